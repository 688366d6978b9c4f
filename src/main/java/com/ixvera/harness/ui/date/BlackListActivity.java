/*
 * Shows the server-side block list and lets the user take someone off it. initData sets up the
 * RecyclerView with a BlackFriendAdapter whose onTakeOut callback calls takeOutBlack, then loads
 * the list with getBlackList. takeOutBlack posts the user id, lifts the IM block on the prefixed
 * id through TimHelper on success, and reloads the list, so the screen follows the server after
 * each removal. When the response parses to null or holds no entries, the empty-state layout is
 * shown and the RecyclerView is hidden.
 */
package com.ixvera.harness.ui.date;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.BlackFriendAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.NewFriendsBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.im.TimHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 黑名单列表
 */
public class BlackListActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rec_black_list)
    RecyclerView recBlackList;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Created in initData; within this class its onTakeOut callback is the only path into
     * takeOutBlack.
     */
    private BlackFriendAdapter blackFriendAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void initData() {
        initTitle("黑名单");
        recBlackList.setLayoutManager(new LinearLayoutManager(mContext));
        blackFriendAdapter = new BlackFriendAdapter(mContext);
        // Each row's take-out action passes that row's user_id straight to takeOutBlack, with no
        // confirmation step here.
        blackFriendAdapter.setOnClickListener(new BlackFriendAdapter.onClickListener() {
            @Override
            public void onTakeOut(String user_id) {
                takeOutBlack(user_id);
            }
        });
        recBlackList.setAdapter(blackFriendAdapter);
        getBlackList();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getBlackList() {
        // Sent as a JSON post with no parameters, and the whole result is parsed in one piece on
        // success.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BLACK_LIST).json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("devlog_TAG********", "getBlackList result = " + result + " msg = " + msg);
                NewFriendsBean bean = JSONUtils.jsonString2Bean(result, NewFriendsBean.class);
                // A body that fails to parse gives null and is treated like an empty list.
                // Example: 0 entries show llytNoData and hide recBlackList, while 3 entries go to
                // the adapter.
                if (bean == null || bean.getData().size() == 0) {
                    llytNoData.setVisibility(View.VISIBLE);
                    recBlackList.setVisibility(View.GONE);
                } else {
                    // The adapter gets the parsed list as it is, and the visibility of the two
                    // views is not touched on this path.
                    blackFriendAdapter.setList(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error and failure paths only log and toast, so the current list stays on
                // screen.
                LogUtils.e("devlog", "code = " + code + " msg = " + msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("devlog", "连接服务器失败");
                ToastUtils.show(mContext, "~连接服务器失败~");
            }
        });
    }

    private void takeOutBlack(String user_id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.TAKE_OUT_BLACK_LIST).addParam("user_id", user_id).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("devlog_TAG********", "tea getList result = " + result + " msg = " + msg);
                // The server's message is shown, then the IM block on "zyqim" + user_id is lifted,
                // the same prefix BlackActivity uses when blocking.
                toast(msg);
                List<String> ids = new ArrayList<>();
                ids.add("zyqim" + user_id);
                TimHelper.moveBlackList(mContext, ids);
                // Reloading from the server instead of removing the row locally keeps the list
                // equal to the server's copy.
                getBlackList();
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e("devlog", "code = " + code + " msg = " + msg);
                toast(msg);
            }

            // A network failure leaves the IM block list unchanged, because TimHelper is only
            // called on success.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("devlog", "连接服务器失败");
                ToastUtils.show(mContext, "~连接服务器失败~");
            }
        });
    }
}
