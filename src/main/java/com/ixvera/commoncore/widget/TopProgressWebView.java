/*
 * Every constructor calls init, which adds a horizontal ProgressBar as a child of the WebView and
 * installs a plain client. setWebChromeClient always wraps the client it is given: the wrapper
 * first updates the bar and then forwards progress and title callbacks to the caller's client.
 * Callers can therefore set their own client without losing the bar.
 */
package com.ixvera.commoncore.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Title: 顶部带进度条的WebView
 * A thin progress bar along the top follows the page's loading progress and hides at 100.
 */
public class TopProgressWebView extends WebView {

    private ProgressBar progressBar;

    public TopProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public TopProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setBackgroundColor(Color.TRANSPARENT);
        // 3 dp in pixels, rounded: density 2.75 gives 8.25 + 0.5 = 8.75, which the cast makes 8.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        // WebView's LayoutParams take a width, a height and an x, y position; 0, 0 pins the bar to
        // the top-left, and the bar spans the full width.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressBar);
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar hides once progress reaches 100 and shows again when a new load
                    // reports less.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (client != null) {
                    client.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only progress and title reach the caller's client; the other callbacks keep
                // WebChromeClient's defaults.
                if (client != null) {
                    client.onReceivedTitle(view, title);
                }
            }
        });
    }
}
