/*
 * Lists the user's system messages in a RecyclerView and offers a right-title action that marks
 * them all read. The list request runs once on open and again after a successful mark-all-read, so
 * the screen picks up the server's new state. Marking read also zeroes the unread count kept in
 * preferences and posts an event on the shared bus before reloading.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.SystemMsgAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.SystemMsgListBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 系统消息: the list of system messages; "一键已读" marks them all read.
 */
public class SystemMsgActivity extends BaseActivity {

    /**
     * Created once in initData and reused; each load replaces its whole list through setList
     * rather than appending.
     */
    private SystemMsgAdapter mAdapter;
    private LinearLayout llytNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void initData() {
        initTitle("系统消息");
        llytNoData = findViewById(R.id.llyt_no_data);
        RecyclerView recSystemMsg = findViewById(R.id.rec_system_msg);
        recSystemMsg.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SystemMsgAdapter(mContext);
        recSystemMsg.setAdapter(mAdapter);
        // right_title from the shared title bar is relabelled here, so its click goes straight to
        // clearMsg with no confirmation step.
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("一键已读");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMsg();
            }
        });
        getMsgList();
    }

    private void getMsgList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_SYSTEM_MSG_LIST)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // An unparseable reply yields null and returns early, leaving the previous
                        // list and empty-view state unchanged.
                        SystemMsgListBean bean = JSONUtils.jsonString2Bean(result, SystemMsgListBean.class);
                        if (bean == null) return;
                        mAdapter.setList(bean.getData());
                        // A missing or empty data list shows the empty view and any item hides it,
                        // so the view tracks the latest successful load.
                        boolean empty = bean.getData() == null || bean.getData().isEmpty();
                        llytNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * 系统消息一键已读: the stored unread count drops to 0 and the main badge is refreshed.
     */
    private void clearMsg() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CLEAR_MSG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        // The stored count is written before the event is posted, so a subscriber
                        // that reads the preference on receipt sees 0.
                        MyApplication.mPreferenceProvider.setSystemMsgCount(0);
                        EventBusUtils.post(new MessageEvent<Integer>(1));
                        // Reloading after success lets the list show the read state the server now
                        // reports; on error or failure, neither the count nor the list changes.
                        getMsgList();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }
                });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
