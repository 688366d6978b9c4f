/*
 * Hosts a WebView page. initData titles the screen from the "title" extra, falling back to a fixed
 * console title, turns on JavaScript and attaches a plain WebViewClient. It then loads the "url"
 * extra only when that extra is non-empty. Back steps through the page history before it closes
 * the screen.
 */
package com.ixvera.harness.ui.mine.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;

/**
 * Web page screen of the manager console; shows the page given in "url", if any, titled by
 * "title".
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        initTitle(StringUtils.getStringDefault(getIntent().getStringExtra("title"), "管理后台"));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With no client set, a tapped link would leave the view for an outside browser; the
        // default WebViewClient keeps navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url the view stays blank and nothing else loads.
        if (!StringUtils.isNullOrEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // webView is null until initData assigns it, so the check guards a Back press that comes
        // earlier.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
