// Stand-in for EaseUI's EaseChatRow (the app's modified EaseUI library, not served): the base row of
// a chat list. It inflates the subclass's layout into itself and finds the shared views by id:
// bubble (becomes rightBubbleLayout and leftBubbleLayout; else the first child), tv_userid, tv_ack,
// progress_bar, msg_status (the last two are added hidden when the layout lacks them).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected Context context;
    protected Context activity;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected View rightBubbleLayout;
    protected View leftBubbleLayout;
    protected TextView usernickView;
    protected TextView ackedView;
    protected View progressBar;
    protected View statusView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        onInflateView();
        View bubble = findViewById(R.id.bubble);
        if (bubble == null && getChildCount() > 0) {
            bubble = getChildAt(0);
        }
        rightBubbleLayout = bubble;
        leftBubbleLayout = bubble;
        usernickView = findViewById(R.id.tv_userid);
        ackedView = findViewById(R.id.tv_ack);
        progressBar = findViewById(R.id.progress_bar);
        if (progressBar == null) {
            progressBar = new ProgressBar(context);
            progressBar.setVisibility(GONE);
            addView(progressBar);
        }
        statusView = findViewById(R.id.msg_status);
        if (statusView == null) {
            statusView = new ImageView(context);
            statusView.setVisibility(GONE);
            addView(statusView);
        }
        onFindViewById();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();
}
