/*
 * Shows a month-by-month, paged list of wallet records. initData sets up the RecyclerView adapter,
 * the month picker and the pull-to-refresh layout, then requests page 1 of the current month.
 * getData posts the month and page to the wallet detail endpoint, and one callback serves both
 * first loads and load-more. The picker, refresh and load-more listeners set pageIndex, isLoadMore
 * and currentChosedTime before each call, and these decide whether results replace or extend the
 * adapter's list. A page shorter than 15 rows turns load-more off until a refresh or a new month
 * turns it back on.
 */
package com.ixvera.harness.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.MyWalletDetailBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.mine.adapter.MyAccountAdapter;
import com.ixvera.harness.ui.mine.bean.AccountListBean;
import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class MyAccountActivity extends BaseActivity {


    @BindView(R.id.ll_wallet_detail_time)
    LinearLayout llTime;
    @BindView(R.id.tv_wallet_detail_time)
    TextView tvTime;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rec_account)
    RecyclerView recAccount;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private TimePickerView mTimePickerView;
    /**
     * Formats to a year-month string with a two-digit month; the same text is shown in tvTime and
     * sent as the date parameter.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    private MyAccountAdapter adapter;

    /**
     * Month currently listed; refresh and load-more reuse it so paging stays within one month.
     */
    private String currentChosedTime;
    /**
     * 1-based page sent to the server; it is raised before a load-more request and reset to 1 on
     * refresh or when a new month is picked.
     */
    private int pageIndex = 1;
    /**
     * True only while the request in flight came from load-more; it decides between appending and
     * replacing in onSuccess and whether a failure rolls pageIndex back.
     */
    private boolean isLoadMore = false;
    private AccountListBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initData() {
        initTitle(getString(R.string.wallet_record));
        recAccount.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyAccountAdapter(mContext);
        recAccount.setAdapter(adapter);
        initTimePicker();
        initRefreshLayout();
        // Starts on the month containing today, matching the picker's default end date.
        currentChosedTime = mSdf.format(System.currentTimeMillis());
        tvTime.setText(currentChosedTime);
        getData(currentChosedTime);

    }

    private void getData(String time) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_WALLET_DETAIL)
                .addParam("date", time)
                .addParam("page", pageIndex + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The same callback answers both pull-to-refresh and load-more, so both
                        // indicators are stopped whichever one started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        LogUtils.e("zhefu_TAG", "getData result = " + result + " msg = " + msg);

                        MyWalletDetailBean bean = JSONUtils.jsonString2Bean(result, MyWalletDetailBean.class);
                        // A null or empty data list counts as no records.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            // Restores the list after an earlier empty month swapped in the
                            // no-data view.
                            if (llytNoData.getVisibility() == View.VISIBLE) {
                                llytNoData.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            // Fewer than 15 rows is read as the last page. A page of 9 rows turns
                            // load-more off, while a full page of 15 leaves it on. The next
                            // load-more may then come back empty and fall into the else branch,
                            // which changes nothing while isLoadMore is true.
                            if (bean.getData().size() < 15) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            if (isLoadMore) {
                                // Appends the new page to the rows the adapter already holds and
                                // hands the combined list back, so page 2 follows page 1 in order.
                                List<MyWalletDetailBean.DetialBean> beanList = adapter.getBeanList();
                                beanList.addAll(bean.getData());
                                adapter.addList(beanList);
                            } else {
                                // A first page or a refresh replaces whatever rows were shown
                                // before.
                                adapter.addList(bean.getData());
                            }
                        } else {
                            // Only an empty first page shows the no-data view; an empty load-more
                            // page leaves the rows already listed in place.
                            if (!isLoadMore) {
                                refreshLayout.setVisibility(View.GONE);
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }


                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed page is asked for again by the next load-more.
                        if (isLoadMore) pageIndex--;
                        ToastUtils.show(mContext, msg);
                    }

                    // Network-level failure, as opposed to a server-reported error code, so the
                    // toast text is built locally instead of taken from the server.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (isLoadMore) pageIndex--;
                        ToastUtils.show(mContext, "获取" + getString(R.string.wallet_record) + "失败");
                    }
                });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Light status bar with dark icons, drawn over the white color.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @OnClick({R.id.ll_wallet_detail_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_wallet_detail_time:
                // Passing tvTime makes it arrive as v in onTimeSelect, which writes the chosen
                // month into it.
                mTimePickerView.show(tvTime);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the click handler through MyAccountActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /*
     * 时间选择器
     * */
    private void initTimePicker() {
        /*
         * 范围设置在 2020年9月至 现在
         * */
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, which is why 8 is passed for the month named in the
        // range comment above.
        startDate.set(2020, 8, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        mTimePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (v != null)
                    ((TextView) v).setText(mSdf.format(date));
                currentChosedTime = mSdf.format(date);
                // A new month always restarts at page 1 and replaces the list.
                pageIndex = 1;
                isLoadMore = false;
                // A short page of the month shown before may have switched load-more off.
                refreshLayout.setEnableLoadMore(true);
                getData(currentChosedTime);
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enabled because a short page of this month may have switched load-more off;
                // the list is then replaced from page 1.
                refreshLayout.setEnableLoadMore(true);
                isLoadMore = false;
                pageIndex = 1;
                getData(currentChosedTime);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Advanced before the request is sent; the error callbacks step it back if the
                // request fails.
                pageIndex++;
                getData(currentChosedTime);
            }
        });
    }
}
