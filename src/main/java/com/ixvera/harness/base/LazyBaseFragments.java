/*
 * Base fragment that inflates and binds its root view once, reuses it when the view is recreated,
 * and holds loadData back until the view is ready and the fragment is visible. onViewCreated sets
 * isPrepared and setUserVisibleHint sets isVisible, and each then calls onVisible, so whichever
 * arrives second triggers loadData.
 */
package com.ixvera.harness.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvera.commoncore.utils.ToastUtils;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LazyBaseFragments extends Fragment {
    /**
     * Taken from getActivity in onCreate; it is null before that.
     */
    protected Activity mContext;

    /**
     * 是否可见
     */
    protected boolean isVisible;
    /**
     * 是否预备好
     */
    private boolean isPrepared;
    /**
     * 视图的根节点.
     */
    protected View mRootView;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 根视图只创建一次，之后直接复用
        if (mRootView == null) {
            // initView and then initData run only on the first creation; later calls return the
            // cached root unchanged.
            mRootView = bindLayout(inflater);
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
            initData();
            return mRootView;
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // mRootView 为空时使用传入的视图
        if (mRootView == null) {
            mRootView = view;
        }
        super.onViewCreated(view, savedInstanceState);

        isPrepared = true;

        if (isRegisteredEventBus())
            EventBusUtils.register(this);

        // Covers the case where setUserVisibleHint(true) arrived before the view existed:
        // isVisible is already true, so loading starts here.
        onVisible();
    }

    /**
     * Pairs with the event bus registration in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisteredEventBus())
            EventBusUtils.unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so a detached fragment cannot trigger loadData from a visibility hint.
        isPrepared = false;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint sets isVisible to false, which cancels a load still waiting for visibility
        // until a later true hint.
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    private void onVisible() {
        if (isVisible && isPrepared) {
            loadData();
            // Both flags are reset after loading, so a later visible hint alone does not reload;
            // isPrepared becomes true again only when onViewCreated runs again.
            isVisible = false;
            isPrepared = false;
        }
    }

    protected void onInvisible() {

    }

    protected void loadData() {
    }

    /**
     * 初始化view
     * 此方法执行在initData之前
     */
    public abstract void initView();

    /**
     * 初始化数据
     * 此方法执行在initView之后
     */
    public abstract void initData();

    /**
     * Must return the inflated root; it is stored in mRootView and bound by ButterKnife.
     */
    public abstract View bindLayout(LayoutInflater inflater);

    protected void showProgress() {
    }

    protected void closeProgress() {
    }

    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
    }

    protected void toast(String message) {
        // Uses mContext, so it passes null if called before onCreate.
        ToastUtils.show(mContext, message);
    }
}
