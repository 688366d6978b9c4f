/*
 * Shows the user's followed people as a two-column grid, filled page by page from the GET_MY_MARK
 * endpoint. initData wires the refresh and load-more listeners and the adapter, then asks for page
 * 1. Pull-to-refresh, load-more and each later return to the screen all go through getList and
 * differ only in pageIndex and isLoadMore. The response callback reads isLoadMore to append to or
 * replace the adapter's list, switches between the grid and the empty layout, and turns load-more
 * off once a page comes back short. Tapping a card opens that person's detail screen.
 */
package com.ixvera.harness.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.DateHallAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.MyMarkBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MyMarkActivity extends BaseActivity {
    @BindView(R.id.rec_my_mark)
    RecyclerView recMyMark;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    // 我的关注
    private int pageIndex = 1;
    /**
     * True only while a load-more request is in flight. onSuccess reads it to choose append over
     * replace, and the error paths read it to roll pageIndex back.
     */
    private boolean isLoadMore = false;
    /**
     * Lets onResume tell the first resume after creation from a later return to the screen.
     */
    private boolean isFirst = true;
    /**
     * Holds the list shown in the grid. The load-more path reads the list from it, adds to it and
     * hands it back.
     */
    private DateHallAdapter mDateHallAdapter;

    @Override
    protected void initData() {
        initTitle("我的关注");
        // The listeners and the adapter must exist before the first response arrives, because the
        // callback writes into mDateHallAdapter and refreshLayout.
        initView();
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume comes right after initData's request and is skipped. Every later
        // return to this screen reloads the list from page 1, as a refresh does.
        if (isFirst) {
            isFirst = false;
        } else {
            pageIndex = 1;
            isLoadMore = false;
            refreshLayout.setEnableLoadMore(true);
            getList();
        }
    }
    private void initView() {
        // A refresh starts again at page 1 and turns load-more back on, because a short or empty
        // earlier page may have switched it off.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                pageIndex = 1;
                isLoadMore = false;
                refreshLayout.setEnableLoadMore(true);
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent. onError and onFailure
                // lower it again, so a failed page is not skipped.
                pageIndex++;
                isLoadMore = true;
                getList();
            }
        });
        // Two cards per row.
        recMyMark.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDateHallAdapter = new DateHallAdapter(mContext);
        mDateHallAdapter.setOnClickListener(new DateHallAdapter.onClickListener() {
            @Override
            public void onClick(String uid, int position) {
                // Opens the detail screen for the tapped card, passing its uid as the string extra
                // id and its list position, with request code 101.
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                intent.putExtra("id", uid + "");
                intent.putExtra("position", position);
                startActivityForResult(intent, 101);
            }
        });
        recMyMark.setAdapter(mDateHallAdapter);
    }

    /**
     * Posts type 1 and the current pageIndex. Every outcome stops both the refresh and the
     * load-more animation, whichever one is running.
     */
    private void getList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_MY_MARK)
                .addParam("type", "1")
                .addParam("page", pageIndex)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG_MyMarkActivity", "result = " + result + " msg = " + msg);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (isLoadMore) {
                    // 上拉加载
                    List<MyMarkBean> markBeanList = JSONUtils.jsonString2Beans(result, MyMarkBean.class);
                    // Fewer than 15 items marks the last page. For example, a page of 9 turns
                    // load-more off, while a full page of 15 leaves it on for one more request.
                    if (markBeanList.size() < 15) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // Appends the new page to the list the adapter already holds, then passes the
                    // combined list back to the adapter to redraw.
                    List<MyMarkBean> dataBeanList = mDateHallAdapter.getMarkBeanList();
                    dataBeanList.addAll(markBeanList);
                    mDateHallAdapter.addMarkList(dataBeanList);
                } else {
                    // 下拉刷新
                    List<MyMarkBean> markBeanList = JSONUtils.jsonString2Beans(result, MyMarkBean.class);
                    // An empty first page hides the grid, shows the no-data layout and stops
                    // load-more, since there is nothing to page through.
                    if (markBeanList == null || markBeanList.size() == 0) {
                        // 数据为空
                        llytNoData.setVisibility(View.VISIBLE);
                        recMyMark.setVisibility(View.GONE);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        // Brings the grid back if an earlier empty response had hidden it.
                        if (llytNoData.getVisibility() == View.VISIBLE) {
                            // 恢复更新布局的
                            llytNoData.setVisibility(View.GONE);
                            recMyMark.setVisibility(View.VISIBLE);
                        }
                        if (markBeanList.size() < 15) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        mDateHallAdapter.addMarkList(markBeanList);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A failed page is asked for again by the next load-more.
                if (isLoadMore) pageIndex--;
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (isLoadMore) pageIndex--;
                toast("~连接服务器失败~");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_mark;
    }
}
