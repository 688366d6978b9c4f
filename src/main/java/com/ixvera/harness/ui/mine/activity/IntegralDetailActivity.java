/*
 * Shows the 积分明细 title with its empty-data view forced visible. No request is made and no list is
 * filled, so the screen always looks empty.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;

/**
 * 积分明细. No points records exist, so only the empty view shows.
 */
public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initData() {
        initTitle("积分明细");
        // Set on every open, whatever the layout's initial visibility for this view.
        llytNoData.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
