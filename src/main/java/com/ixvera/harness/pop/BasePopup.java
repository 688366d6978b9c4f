/*
 * Base class for popups. The constructor sizes the window by a fill type, inflates the subclass's
 * layout, binds its views and sets that layout as the content. Showing the popup dims the host
 * activity's window, and dismissing it restores the window.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.ixvera.harness.R;

public abstract class BasePopup extends PopupWindow {

    //0 全屏 1 全屏宽度WRAP_CONTENT高度 2 8/10比例长度WRAP_CONTENT高度 3 8/10比例长度7/10比例高度
    private int fillType = 0;

    protected View view;
    private Activity mActivity;

    public BasePopup(Activity activity, int fillType) {
        mActivity = activity;
        this.fillType = fillType;
        // initView reads mActivity and fillType, so both must be assigned first. getLayoutId runs
        // inside this constructor, before a subclass's own field initializers, so it must return a
        // constant and not read subclass fields.
        initView();
        view = LayoutInflater.from(mActivity).inflate(
                getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }


    private void initView(){
        setAnimationStyle(R.style.popwindow_anim_style);
        setFocusable(true);
        switch (fillType) {
            case 0:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case 1:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                // Width is 80% of the display width in pixels using integer division, so 1080
                // gives 864. Type 3 also uses 70% of the height, so 1920 gives 1344.
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 3:
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10);
                break;
            // Unknown fill types get the same size as type 1.
            default:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }
        setOutsideTouchable(false);

    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        //设置背景半透明
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Dims the whole activity window to 0.7 opacity until dismiss sets it back to 1, so every
        // show needs a matching dismiss.
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //设置背景不透明
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

    protected abstract int getLayoutId();


}
