/*
 * Sets the title and loads the page from intent extras once, in initData; a missing or empty url
 * leaves the view blank. The back row steps back through the web history and finishes the activity
 * only when there is none. The status bar is white with dark icons.
 */
package com.ixvera.harness;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.harness.base.BaseActivity;

/**
 * Shows the web page in the "url" extra under the "title" extra.
 */
public class NormalWebViewActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.webVi_message_details)
    TopProgressWebView webViMessageDetails;
    @BindView(R.id.view_title)
    View view_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web_view;
    }

    @Override
    protected void initData() {
        centerTitle.setText(StringUtils.getString(getIntent().getStringExtra("title")));
        String url = getIntent().getStringExtra("url");
        if (!StringUtils.isNullOrEmpty(url)) {
            webViMessageDetails.loadUrl(url);
        }
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        // After following two links, back goes back twice before the activity closes.
        if (webViMessageDetails.canGoBack()) {
            webViMessageDetails.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void setStatusBar() {
        // Runs after the base styling, so the white bar with dark icons replaces it.
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
