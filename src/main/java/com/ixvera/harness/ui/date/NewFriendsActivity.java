/*
 * Lists friend requests and lets each one be accepted or refused. Every visit to the screen
 * reloads the list in onResume. Both actions go through dealApply, which posts one key and value
 * and reloads the list on success. That way the rows and the empty view always follow the server's
 * latest answer.
 */
package com.ixvera.harness.ui.date;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.NewFriendAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.NewFriendsBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * 新朋友: the friend requests sent to the user, each of which can be accepted or refused.
 */
public class NewFriendsActivity extends BaseActivity {

    private NewFriendAdapter mAdapter;
    private LinearLayout llytNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friends;
    }

    @Override
    protected void initData() {
        initTitle("新朋友");
        llytNoData = findViewById(R.id.llyt_no_data);
        RecyclerView recNewFriends = findViewById(R.id.rec_new_friends);
        recNewFriends.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewFriendAdapter(mContext);
        recNewFriends.setAdapter(mAdapter);
        // The adapter reports actions by request id only; the activity turns that id into whatever
        // each endpoint needs.
        mAdapter.setOnClickListener(new NewFriendAdapter.onClickListener() {
            @Override
            public void onAgree(String id) {
                // Accepting goes by the requester's user id; the row is found by the request id.
                if (mAdapter.getList() == null) return;
                // For example, an id of "12" matches the row whose getId is 12, and that row's
                // user_id is posted. If no row matches, nothing is sent.
                for (NewFriendsBean.DataBean bean : mAdapter.getList()) {
                    if (id.equals("" + bean.getId())) {
                        dealApply(NetUrlUtils.APPLY_FRIENDS, "user_id", "" + bean.getUser_id());
                        return;
                    }
                }
            }

            @Override
            public void onRefuse(String id) {
                // Refusing posts the request id itself, with no lookup.
                dealApply(NetUrlUtils.DEAL_WITH_APPLY, "id", id);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, not only on the first start.
        getApplyList();
    }

    private void getApplyList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_FRIENDS_APPLY_LIST)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        NewFriendsBean bean = JSONUtils.jsonString2Bean(result, NewFriendsBean.class);
                        // An unparsable response leaves the previous rows and empty view as they
                        // were.
                        if (bean == null) return;
                        // The list is set before the empty check, so a null or empty response
                        // clears the rows and shows the no-data view.
                        mAdapter.setList(bean.getData());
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
     * Posts a single key and value to the given endpoint and serves both accept and refuse. The
     * caller chooses which id is sent.
     */
    private void dealApply(String url, String key, String value) {
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam(key, value)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        // Reloads after success so the list shows the server's current requests.
                        // On error or failure only a toast appears and the list is left untouched.
                        getApplyList();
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
