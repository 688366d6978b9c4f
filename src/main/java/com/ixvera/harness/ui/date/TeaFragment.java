/*
 * Shows a two-column, pull-to-refresh grid of profiles, filled page by page from one of three list
 * endpoints: a visitor list when no user is logged in, a general list, or a same-city list that
 * the location button toggles. The listType field picks between the general and same-city lists,
 * and each list has its own page counter that refresh resets and load-more advances. All three
 * list requests write the shared listBeans field and append to the list the adapter already holds.
 * A count request decides whether the random button is enabled, and pressing it checks the count
 * again before one random profile is fetched into the second grid slot. Every user action first
 * checks login and otherwise shows a login dialog and stops.
 */
package com.ixvera.harness.ui.date;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.DateHallAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.LazyBaseFragments;
import com.ixvera.harness.bean.reponse.BlindDataListBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaFragment extends LazyBaseFragments {
    private static final String TAG = "TeaFragment";
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_random)
    TextView tvRandom;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_tea)
    RecyclerView recDateHall;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 0 selects the general list (getList, pageIndex), 1 the same-city list (getSeamCity,
     * pageIndexCity); item click, refresh and load-more all branch on it.
     */
    private int listType = 0;
    private DateHallAdapter mDateHallAdapter;
    /**
     * Page sent by getListVisit; at 1 it decides between the empty view and the first fill of the
     * grid.
     */
    private int indexPageVisit = 1;
    /**
     * Page sent as "page" by getList; set to 1 by refresh and advanced or wrapped by load-more.
     */
    private int pageIndex = 1;
    /**
     * Page sent as "page" by getSeamCity, kept apart from pageIndex so each list resumes at its
     * own page.
     */
    private int pageIndexCity = 1;
    /**
     * Last parsed list response, from whichever endpoint answered most recently. Load-more reads
     * its last_page and the detail intent reads its total. Null until a response is parsed.
     */
    private BlindDataListBean listBeans;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the returned root is the fragment's view.
        mRootView = inflater.inflate(R.layout.frag_tea, null);
        return mRootView;
    }

    @Override
    public void initView() {

        // Two columns, so items fill the grid two per row.
        recDateHall.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDateHallAdapter = new DateHallAdapter(mContext);
        // Item clicks need a login; the detail screen gets the item id, its grid position, the
        // last response total and, only in same-city mode, an isCity flag.
        mDateHallAdapter.setOnClickListener(new DateHallAdapter.onClickListener() {
            @Override
            public void onClick(String id, int position) {
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);

                    return;
                }
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                if (listType == 1) {
                    intent.putExtra("isCity", true);
                }
                // Before any response has been parsed listBeans is null, so 0 is sent.
                intent.putExtra("total", listBeans == null ? 0 : listBeans.getTotal());
                intent.putExtra("id", "" + id);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        recDateHall.setAdapter(mDateHallAdapter);
        // Refresh clears the adapter and sets all three counters to 1 before fetching, so the new
        // first page replaces the old items instead of being appended.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    // Both finish calls are needed here because no request runs to end the
                    // spinner.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    return;
                }
                // Clearing must come before the request, since each success handler appends to
                // whatever the adapter holds.
                mDateHallAdapter.clearList();
                indexPageVisit = 1;
                pageIndex = 1;
                pageIndexCity = 1;
                switch (listType) {
                    case 0:
                        getList();
                        break;
                    case 1:
                        getSeamCity();
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    return;
                }
                // After the last page, or with no page parsed yet, paging starts over from the first one
                switch (listType) {
                    case 0:
                        // Example: pageIndex 2 with last_page 3 becomes 3; pageIndex 3 with
                        // last_page 3 wraps to 1, and page 1 is appended after the items already
                        // shown.
                        if (listBeans == null || pageIndex == listBeans.getLast_page()) {
                            pageIndex = 1;
                        } else {
                            pageIndex = pageIndex + 1;
                        }
                        getList();
                        break;
                    case 1:
                        if (listBeans == null || pageIndexCity == listBeans.getLast_page()) {
                            pageIndexCity = 1;
                        } else {
                            pageIndexCity = pageIndexCity + 1;
                        }
                        getSeamCity();
                        break;
                }
            }
        });
    }

    /**
     * Both buttons come here through the binding's click listeners; branching is on the view id.
     */
    @OnClick({R.id.tv_location, R.id.tv_random})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    return;
                }
                // Any exception from the scroll is ignored so the mode switch still happens.
                try {
                    recDateHall.scrollToPosition(0);
                } catch (Exception e) {
                }
                // The counters are not reset on a switch, so the newly chosen list is fetched at
                // the page it last reached.
                mDateHallAdapter.clearList();
                if (listType == 0) {
                    listType = 1;
                    // The background colour marks which mode is active.
                    tvLocation.setBackgroundResource(R.drawable.shape_blue_3dp_deebff);
                    getSeamCity();
                } else {
                    listType = 0;
                    tvLocation.setBackgroundResource(R.drawable.shape_blue_3dp_7ab8fb);
                    getList();
                }
                break;
            case R.id.tv_random:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    return;
                }
                // The count is asked for again here, so the random request only goes out while the
                // server still reports a zero count.
                getTime();
                break;
        }
    }

    @Override
    public void onResume() {
        // Items shown before a user was blacklisted elsewhere are taken out when the fragment
        // comes back.
        super.onResume();
        // Drop blacklisted users from the list already shown
        String blackList = MyApplication.mPreferenceProvider.getBlackList();
        // The stored blacklist is a JSON array of id strings; an empty string means nothing to
        // filter, so parsing is skipped.
        if (!"".equals(blackList)) {
            List<String> blackIds = JSONUtils.jsonString2Beans(blackList, String.class);
            List<BlindDataListBean.DataBean> dataBeans = mDateHallAdapter.getListBeans();
            for (int i = 0; i < blackIds.size(); i++) {
                for (int j = 0; j < dataBeans.size(); j++) {
                    // Ids are compared as text, so a numeric id matches its string entry.
                    if (("" + dataBeans.get(j).getId()).equals(blackIds.get(i))) {
                        dataBeans.remove(j);
                    }
                }
                // The adapter's own list, already edited in place, is handed back to it after each
                // blacklist id.
                mDateHallAdapter.addList(dataBeans);
            }
        }
    }

    /**
     * A logged-in user gets the random-button state and the general list; anyone else gets the
     * visitor list only.
     */
    @Override
    public void initData() {
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            getTimes();
            getList();
        } else {
            getListVisit();
        }
    }

    /**
     * Sets only the random button state: enabled with the strong red background when the count
     * field is 0, disabled with the pale background for any other value, unparsable JSON, a server
     * error or a network failure.
     */
    public void getTimes() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_BIND_COUNT).post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("devlog_TAG********", "tea getList result = " + result + " msg = " + msg);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt with a default of 0 means a missing or non-numeric field
                            // counts as 0 and enables the button.
                            int fate = jsonObject.optInt("fate", 0);
                            if (fate == 0) {
                                tvRandom.setClickable(true);
                                tvRandom.setBackgroundResource(R.drawable.shape_red_3dp_ff7272);
                            } else {
                                tvRandom.setClickable(false);
                                tvRandom.setBackgroundResource(R.drawable.shape_red_3dp_ffb3b3);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tvRandom.setClickable(false);
                            tvRandom.setBackgroundResource(R.drawable.shape_red_3dp_ffb3b3);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("devlog", "code = " + code + " msg = " + msg);
                        tvRandom.setBackgroundResource(R.drawable.shape_red_3dp_ffb3b3);
                        tvRandom.setClickable(false);
                        // Only the error path shows the server message; a network failure only
                        // disables the button.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("devlog", "连接服务器失败");
                        tvRandom.setBackgroundResource(R.drawable.shape_red_3dp_ffb3b3);
                        tvRandom.setClickable(false);
                    }

                });
    }

    /**
     * Same request and failure handling as getTimes, but a zero count goes straight on to
     * getSuiYuan instead of only enabling the button.
     */
    public void getTime() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_BIND_COUNT).post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("devlog_TAG********", "tea getList result = " + result + " msg = " + msg);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Example: fate 0 fetches a random profile; fate 1 disables the button
                            // without fetching.
                            int fate = jsonObject.optInt("fate", 0);
                            if (fate == 0) {

                                getSuiYuan();
                            } else {
                                tvRandom.setClickable(false);
                                tvRandom.setBackgroundResource(R.drawable.shape_red_3dp_ffb3b3);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tvRandom.setClickable(false);
                            tvRandom.setBackgroundResource(R.drawable.shape_red_3dp_ffb3b3);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("devlog", "code = " + code + " msg = " + msg);
                        tvRandom.setBackgroundResource(R.drawable.shape_red_3dp_ffb3b3);
                        tvRandom.setClickable(false);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("devlog", "连接服务器失败");
                        tvRandom.setBackgroundResource(R.drawable.shape_red_3dp_ffb3b3);
                        tvRandom.setClickable(false);
                    }

                });
    }

    /**
     * Posts the current pageIndex and appends the parsed page, minus blacklisted ids, to the
     * adapter's list.
     */
    private void getList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BLIND_DATE_LIST).addParam("page", pageIndex).post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String result, String msg) {
                        // The spinners are stopped first so every early return below still ends
                        // them.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        LogUtils.e("devlog_TAG********", "tea getList result = " + result + " msg = " + msg);
                        // This overwrites the shared listBeans even when parsing fails; a null
                        // here makes the next load-more start at page 1.
                        listBeans = JSONUtils.jsonString2Bean(result, BlindDataListBean.class);
                        // An empty or unparsable page leaves the grid unchanged.
                        if (listBeans == null || listBeans.getData().size() == 0) {
                            return;
                        }
                        listBeans = removeBlackList(listBeans);
                        List<BlindDataListBean.DataBean> dataBeans = mDateHallAdapter.getListBeans();
                        // Appending to the adapter's own list keeps earlier pages, in page order.
                        dataBeans.addAll(listBeans.getData());
                        mDateHallAdapter.addList(dataBeans);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("devlog", "code = " + code + " msg = " + msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("devlog", "连接服务器失败");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }

                });
    }

    /**
     * Removes matching entries from the bean's data list in place and returns the same bean, not a
     * copy.
     */
    private BlindDataListBean removeBlackList(BlindDataListBean bean) {
        String blackList = MyApplication.mPreferenceProvider.getBlackList();
        if (!"".equals(blackList)) {
            // Each stored entry is checked against every item of this page.
            List<String> blackIds = JSONUtils.jsonString2Beans(blackList, String.class);
            for (int i = 0; i < blackIds.size(); i++) {
                for (int j = 0; j < bean.getData().size(); j++) {
                    if (("" + bean.getData().get(j).getId()).equals(blackIds.get(i))) {
                        bean.getData().remove(j);
                    }
                }
            }
        }
        return bean;
    }

    /**
     * Visitor-mode fetch: page 1 decides between the empty view and the grid, later pages only
     * append.
     */
    private void getListVisit() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BLIND_DATE_LIST_VISIT).addParam("page", indexPageVisit).post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String result, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        LogUtils.e("devlog_TAG*******", "getListVisit result = " + result + " msg = " + msg);
                        listBeans = JSONUtils.jsonString2Bean(result, BlindDataListBean.class);
                        if (indexPageVisit == 1) {
                            if (listBeans == null || listBeans.getData().size() == 0) {
                                // With nothing on page 1 the empty view replaces the grid.
                                llytNoData.setVisibility(View.VISIBLE);
                                recDateHall.setVisibility(View.GONE);
                                return;
                            }
                            // The grid is shown again only if an earlier empty result had hidden
                            // it.
                            if (llytNoData.getVisibility() == View.VISIBLE) {
                                llytNoData.setVisibility(View.GONE);
                                recDateHall.setVisibility(View.VISIBLE);
                            }

                            // On page 1 the parsed data is passed straight to the adapter rather
                            // than appended to its list.
                            mDateHallAdapter.addList(listBeans.getData());

                        } else {
                            // On later pages an empty or unparsable page changes nothing on
                            // screen.
                            if (listBeans == null || listBeans.getData().size() == 0) {
                                return;
                            }
                            List<BlindDataListBean.DataBean> dataBeans = mDateHallAdapter.getListBeans();
                            dataBeans.addAll(listBeans.getData());
                            mDateHallAdapter.addList(dataBeans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("devlog", "code = " + code + " msg = " + msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("devlog", "连接服务器失败");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }

                });
    }

    /**
     * Same handling as getList but posts pageIndexCity to the same-city endpoint and applies no
     * blacklist filter.
     */
    private void getSeamCity() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BLIND_DATE_LIST_SEAM_CITY).addParam("page", pageIndexCity).post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String result, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        LogUtils.e("devlog********", "getSeamCity result = " + result + " msg = " + msg);
                        // listBeans is shared, so load-more in same-city mode compares against
                        // this response's last_page.
                        listBeans = JSONUtils.jsonString2Bean(result, BlindDataListBean.class);
                        if (listBeans == null || listBeans.getData().size() == 0) {
                            return;
                        }
                        List<BlindDataListBean.DataBean> dataBeans = mDateHallAdapter.getListBeans();
                        dataBeans.addAll(listBeans.getData());
                        mDateHallAdapter.addList(dataBeans);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("devlog", "code = " + code + " msg = " + msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("devlog", "连接服务器失败");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }

                });
    }

    /**
     * Asks for a random pick, returned as a JSON array of which only the first element is used. It
     * is placed into the list the adapter shows.
     */
    private void getSuiYuan() {
        // The answer is parsed as a plain list of items, not the paged wrapper, so listBeans and
        // load-more paging stay as they were.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BLIND_DATE_LIST_RANDOM).post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("devlog*********", "getSuiYuan result = " + result + " msg = " + msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<BlindDataListBean.DataBean> dataBeanList = JSONUtils.jsonString2Beans(result, BlindDataListBean.DataBean.class);
                        // An empty or unparsable answer leaves the grid as it is.
                        if (dataBeanList == null || dataBeanList.isEmpty()) {
                            return;
                        }
                        // Move the random pick to the second slot of the shown list, removing any earlier copy
                        List<BlindDataListBean.DataBean> shown = mDateHallAdapter.getListBeans();
                        for (int i = 0; i < shown.size(); i++) {
                            // A copy of the pick already in the grid is dropped so the pick
                            // appears only once.
                            if (shown.get(i).getId() == dataBeanList.get(0).getId()) {
                                shown.remove(i);
                            }
                        }
                        // Example: with 5 items shown the pick goes to index 1, behind the first
                        // item; with an empty list it becomes the only item.
                        if (shown.size() > 0)
                            shown.add(1, dataBeanList.get(0));
                        else
                            shown.add(dataBeanList.get(0));
                        // The adapter's list was changed directly, so the adapter has to be told
                        // to redraw.
                        mDateHallAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("devlog", "code = " + code + " msg = " + msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("devlog", "连接服务器失败");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }

                });
    }
}
