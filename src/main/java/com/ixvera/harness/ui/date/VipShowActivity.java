/*
 * Shows the VIP purchase fragment as a standalone screen. When data is initialized, it adds a
 * BayVipFragment with its back button enabled into the activity's frame container. It also
 * supplies its layout, a white status bar color and dark status bar text through overridden hooks.
 */
package com.ixvera.harness.ui.date;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.ui.home.BayVipFragment;

public class VipShowActivity extends BaseActivity {
    private BayVipFragment vipFragment;

    @BindView(R.id.flyt_beautiful_store_search)
    FrameLayout flytBeautifulStoreSearch;


    @Override
    protected void initData() {
        showFragment();
    }


    private void showFragment() {
        // Passing true makes the fragment show its back arrow, whose click finishes this activity.
        vipFragment = new BayVipFragment(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.flyt_beautiful_store_search, vipFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_show;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_FFFFFF;
    }


    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }


}
