/*
 * Shows one system message in full. initData sets a fixed page title and copies the "title" and
 * "content" intent extras into two text views. setStatusBar paints the bar white with dark icons.
 */
package com.ixvera.harness.ui.mine.activity;

import android.widget.TextView;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;

/**
 * Full text of one system message, from the "title" and "content" extras.
 */
public class SystemMsgDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

    @Override
    protected void initData() {
        initTitle("消息详情");
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        // Either extra may be absent from the launching intent, so each passes through
        // StringUtils.getString before reaching its view.
        tvTitle.setText(StringUtils.getString(getIntent().getStringExtra("title")));
        tvContent.setText(StringUtils.getString(getIntent().getStringExtra("content")));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base status bar setup, so these two calls decide the final colour and
        // icon style.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
