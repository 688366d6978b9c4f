/*
 * Shows a user list and a group-chat list in one RecyclerView, swapping the adapter when a tab row
 * is tapped, with a search box that queries the same endpoint as the user list. Each source keeps
 * its own page counter: pull-to-refresh resets the active one to 1 and load-more raises it. The
 * active source is chosen first by non-empty search text, then by whether the vUser indicator is
 * visible. Every network callback ends both refresh and load-more animations, replaces the
 * adapter's list on page 1, appends on later pages and rolls the counter back on failure. Tapping
 * a row opens TChatActivity.
 */
package com.ixvera.harness.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.ChatAdapter;
import com.ixvera.harness.adapter.ChatGroupAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.AddGroupUserBean;
import com.ixvera.harness.bean.reponse.ManegerGroupListBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.im.TChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ManagerActivity extends BaseActivity {
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.v_user)
    View vUser;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.v_group)
    View vGroup;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.rec_chat)
    RecyclerView recChat;
    @BindView(R.id.tv_add_group)
    TextView tvAddGroup;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Page numbers start at 1 and are kept separately for the user list, the group list and the
     * search results, so paging one source leaves the others' counters alone.
     */
    private int pageIndexUser = 1;
    private int pageIndexGroup = 1;
    private int pageIndexSearch = 1;
    /**
     * Search results and the plain user list share this adapter, so it holds whichever of the two
     * last answered successfully.
     */
    private ChatAdapter mChatAdapter;
    private ChatGroupAdapter mChatGroupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler through the matching
        // ManagerActivity_ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this,R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this,true);
    }

    @Override
    protected void initData() {
        initTitle(getString(R.string.setting_manager));
        recChat.setLayoutManager(new LinearLayoutManager(mContext));
        mChatAdapter = new ChatAdapter(mContext);
        mChatAdapter.setOnClickListener(new ChatAdapter.onClickListener() {
            @Override
            public void onClick(String im_id, String name, String state) {
                // User rows open a chat with type 1 and the user's id behind a fixed prefix; group
                // rows below use type 2 and pass the id unchanged.
                Intent intent = new Intent(mContext, TChatActivity.class);
                intent.putExtra("tim_id", "zyqim" + im_id);
                intent.putExtra("tim_name", name);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        mChatGroupAdapter = new ChatGroupAdapter(mContext);
        // The screen starts on the user tab with the user adapter attached, and both lists are
        // requested right away.
        recChat.setAdapter(mChatAdapter);
        getFriendsList();
        getGroupList();

        mChatGroupAdapter.setOnClickListener(new ChatGroupAdapter.onClickListener() {
            @Override
            public void onClick(String im_id, String name, String state) {
                Intent intent = new Intent(mContext, TChatActivity.class);
                intent.putExtra("tim_id", im_id);
                intent.putExtra("tim_name", name);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts search paging at page 1. Empty text sends no request, so
                // clearing the box leaves the current list as it is, and that includes the
                // setText("") done when a tab is tapped.
                pageIndexSearch = 1;
                if (!StringUtils.isNullOrEmpty(s + "")) {
                    doSearch(s + "");
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: with search text "abc" a refresh asks for search page 1; with no text
                // and the user tab's indicator visible it asks for user page 1; otherwise it asks
                // for group page 1.
                if (!StringUtils.isNullOrEmpty(edtSearch.getText().toString())) {
                    pageIndexSearch = 1;
                    doSearch(edtSearch.getText().toString());
                } else {
                    if (vUser.getVisibility() == View.VISIBLE) {
                        pageIndexUser = 1;
                        getFriendsList();
                    } else {
                        pageIndexGroup = 1;
                        getGroupList();
                    }
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!StringUtils.isNullOrEmpty(edtSearch.getText().toString())) {
                    // The counter is raised before the request is built, so the callback already
                    // sees the page being fetched and can tell a first page from an appended one.
                    pageIndexSearch++;
                    doSearch(edtSearch.getText().toString());
                } else {
                    if (vUser.getVisibility() == View.VISIBLE) {
                        pageIndexUser++;
                        getFriendsList();
                    } else {
                        pageIndexGroup++;
                        getGroupList();
                    }
                }
            }
        });
    }

    @OnClick({R.id.img_setting, R.id.ll_user, R.id.ll_group, R.id.tv_add_group})
    public void onViewClicked(View view) {
        // Both tab cases restyle the labels and indicators, swap the adapter, show the add-group
        // entry only on the group tab and reload the chosen list from page 1.
        switch (view.getId()) {
            case R.id.img_setting:
                startActivity(new Intent(mContext, WebActivity.class));
                break;
            case R.id.ll_user:
                // Clearing the search first makes later refreshes and load-mores follow the tab
                // instead of the search.
                edtSearch.setText("");
                SoftInputUtils.hideSoftInput(mContext);
                tvUser.setTextColor(Color.parseColor("#76ABFF"));
                tvGroup.setTextColor(Color.parseColor("#999999"));
                vUser.setVisibility(View.VISIBLE);
                vGroup.setVisibility(View.INVISIBLE);
                recChat.setAdapter(mChatAdapter);
                tvAddGroup.setVisibility(View.GONE);
                pageIndexUser = 1;
                getFriendsList();
                break;
            case R.id.ll_group:
                edtSearch.setText("");
                SoftInputUtils.hideSoftInput(mContext);
                tvUser.setTextColor(Color.parseColor("#999999"));
                tvGroup.setTextColor(Color.parseColor("#76ABFF"));
                vUser.setVisibility(View.INVISIBLE);
                vGroup.setVisibility(View.VISIBLE);
                recChat.setAdapter(mChatGroupAdapter);
                tvAddGroup.setVisibility(View.VISIBLE);
                pageIndexGroup = 1;
                getGroupList();
                break;
            case R.id.tv_add_group:
                startActivity(new Intent(mContext, AddGroupChatActivity.class));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both lists from page 1; while search text is entered the search is reloaded
        // instead of the users, so its results stay on screen.
        pageIndexUser = 1;
        pageIndexGroup = 1;
        pageIndexSearch = 1;
        if (!StringUtils.isNullOrEmpty(edtSearch.getText().toString())) {
            doSearch(edtSearch.getText().toString());
        } else {
            getFriendsList();
        }
        getGroupList();
    }

    /**
     * 获取我的朋友列表
     */
    private void getFriendsList() {
        // Asks the user endpoint with an empty search term, sending pageIndexUser as the page; the
        // counter is read when the request is built.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_LIST_ADD_GROUP)
                .addParam("search", "")
                .addParam("page", "" + pageIndexUser)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Both animations are finished because the callback cannot tell whether a refresh
                // or a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<AddGroupUserBean> userList = JSONUtils.jsonString2Beans(result, AddGroupUserBean.class);
                // Page 1 replaces the adapter's list. For page 3, the rows already shown for pages
                // 1 and 2 are taken from the adapter, the new rows are added to them, and the
                // combined list is set back.
                if (pageIndexUser == 1) {
                    mChatAdapter.setAddGroupUserBeanList(userList);
                } else {
                    List<AddGroupUserBean> dataBeanList = mChatAdapter.getAddGroupUserBeanList();
                    dataBeanList.addAll(userList);
                    mChatAdapter.setAddGroupUserBeanList(dataBeanList);
                }
                LogUtils.e("demo_TAG_AddUserActivity", "result = " + result + " msg = " + msg);
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed page is asked for again by the next load-more.
                if (pageIndexUser > 1) pageIndexUser--;
                LogUtils.e("demo_TAG_AddUserActivity", "msg = " + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageIndexUser > 1) pageIndexUser--;
                toast("~连接服务器失败~");
            }
        });
    }

    /**
     * 获取群聊列表
     */
    private void getGroupList() {
        // Fetches one page of group chats. Unlike the user and search requests, a server error
        // here is also shown to the user as a toast.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_GROUP_LIST)
                .addParam("page", "" + pageIndexGroup)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                LogUtils.e("demo_TAG_ManagerActivity", "result = " + result + " msg = " + msg);
                ManegerGroupListBean manegerGroupListBean = JSONUtils.jsonString2Bean(result, ManegerGroupListBean.class);
                // Page 1 hands addList only the new page. Later pages hand it the adapter's
                // current list with the new page appended, so addList gets the whole list each
                // time.
                if (pageIndexGroup == 1) {
                    mChatGroupAdapter.addList(manegerGroupListBean.getData());
                } else {
                    List<ManegerGroupListBean.DataBean> dataBeanList = mChatGroupAdapter.getList();
                    dataBeanList.addAll(manegerGroupListBean.getData());
                    mChatGroupAdapter.addList(dataBeanList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: a load-more moves pageIndexGroup from 2 to 3; if that fails it drops
                // back to 2. A failing page 1 stays at 1.
                if (pageIndexGroup > 1) pageIndexGroup--;
                LogUtils.e("demo_TAG_ManagerActivity", " msg = " + msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageIndexGroup > 1) pageIndexGroup--;
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    /**
     * 搜索用户
     */
    private void doSearch(String s) {
        // Uses the same endpoint as getFriendsList, but with the typed text as the search term and
        // pageIndexSearch as the page.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_LIST_ADD_GROUP)
                .addParam("search", s)
                .addParam("page", pageIndexSearch)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A successful search switches the screen to the user tab because the results go
                // into mChatAdapter. With vUser now visible, refresh and load-more take the user
                // branch once the search text is cleared.
                tvUser.setTextColor(Color.parseColor("#76ABFF"));
                tvGroup.setTextColor(Color.parseColor("#999999"));
                vUser.setVisibility(View.VISIBLE);
                vGroup.setVisibility(View.INVISIBLE);
                recChat.setAdapter(mChatAdapter);
                tvAddGroup.setVisibility(View.GONE);

                List<AddGroupUserBean> userList = JSONUtils.jsonString2Beans(result, AddGroupUserBean.class);
                if (pageIndexSearch == 1) {
                    mChatAdapter.setAddGroupUserBeanList(userList);
                } else {
                    List<AddGroupUserBean> dataBeanList = mChatAdapter.getAddGroupUserBeanList();
                    dataBeanList.addAll(userList);
                    mChatAdapter.setAddGroupUserBeanList(dataBeanList);
                }
                LogUtils.e("demo_TAG_doSearch", "result = " + result + " msg = " + msg);
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only pages above 1 are rolled back, the same rule the user and group requests
                // follow.
                if (pageIndexSearch > 1) pageIndexSearch--;
                LogUtils.e("demo_TAG_AddUserActivity", "msg = " + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageIndexSearch > 1) pageIndexSearch--;
                toast("~连接服务器失败~");
            }
        });
    }
}
