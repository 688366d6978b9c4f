/*
 * Lists the user's tickets from the GET_TICKET endpoint, page by page, in a vertical list inside a
 * scroll view. When the screen is opened with a coupon id, that id is sent with each request to
 * narrow the list. Refresh, load-more and each later return to the screen call getTicketList with
 * a page number and the isLoadMore flag. Its callback either appends to the adapter's list or
 * replaces it, and switches to the empty layout when page 1 has no items. List rows open the
 * matching event screen or a code screen, and takeTicket posts a claim and shows a TicketPop popup
 * when it succeeds.
 */
package com.ixvera.harness.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.ixvera.harness.adapter.TicketSignAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.MyTicketBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.pop.TicketPop;
import com.ixvera.harness.ui.home.BlindDateActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MyTicketActivity extends BaseActivity {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rec_my_ticket)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.v_date)
    View vDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.v_sign)
    View vSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.sv_view)
    ScrollView svView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * pageIndex and isLoadMore drive getTicketList: the page to request, and whether its result is
     * appended to the list or replaces it.
     */
    private int pageIndex = 1;
    private boolean isLoadMore = false;
    /**
     * Page number that getTicketSignList sends.
     */
    private int pageIndexSign = 1;
    private boolean isLoadMoreSign = false;
    private boolean isFirst = true;


    private TicketSignAdapter mSignAdapter;
    /**
     * Taken from the launching intent's mCouponId extra. When it is non-empty, each ticket request
     * carries it as coupon_id.
     */
    private String mCouponId;
    /**
     * Created on the first successful takeTicket and reused on later ones.
     */
    private TicketPop mTicketPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ticket;
    }

    @Override
    protected void initData() {
        initTitle("我的卡券");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // May be null if the extra is missing. getTicketList then sends no coupon_id.
        mCouponId = getIntent().getStringExtra("mCouponId");
        mSignAdapter = new TicketSignAdapter(mContext);
        mRecyclerView.setAdapter(mSignAdapter);
        // onDetail opens BlindDateActivity with the row's aid and title, and onCode opens
        // MyCodeActivity with the order number.
        mSignAdapter.setOnClickListener(new TicketSignAdapter.onClickListener() {
            @Override
            public void onDetail(String title, String aid) {
                Intent intent = new Intent(mContext, BlindDateActivity.class);
                intent.putExtra("aid", aid + "");
                intent.putExtra("title", title + "");
                startActivity(intent);
            }

            @Override
            public void onCode(String order_sn) {
                startActivity(new Intent(mContext, MyCodeActivity.class)
                        .putExtra("order_sn", order_sn));
            }
        });
        // The first request is sent before the listeners are attached. Its callback only touches
        // refreshLayout to stop animations, which is harmless when none are running.
        getTicketList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh drops back to page 1 and replaces the list.
                isLoadMore = false;
                pageIndex = 1;
                getTicketList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and lowered again in onError or onFailure,
                // so the same page is asked for next time.
                pageIndex++;
                isLoadMore = true;
                getTicketList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the onResume that follows initData, so the first page is not fetched twice. Every
        // later return reloads from page 1, as a refresh does.
        if (isFirst) {
            isFirst = false;
        } else {
            isLoadMore = false;
            pageIndex = 1;
            getTicketList();
        }
    }

    @OnClick({R.id.ll_date, R.id.ll_sign})
    public void onViewClicked(View view) {
        view.getId();
    }

    private void getTicketList() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // coupon_id is added only for a non-empty mCouponId. Otherwise the request carries just
        // the page.
        if (!TextUtils.isEmpty(mCouponId)) {
            builder.addParam("coupon_id", mCouponId);
        }
        builder.url(NetUrlUtils.GET_TICKET)
                .addParam("page", pageIndex)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        LogUtils.e("zhefu_TAG", "getTicketList result = " + result + " msg = " + msg);
                        List<MyTicketBean> ticketBeanList = JSONUtils.jsonString2Beans(result, MyTicketBean.class);
                        if (ticketBeanList == null || ticketBeanList.size() == 0) {
                            // Only an empty page 1 switches to the no-data layout. For example, an
                            // empty page 3 leaves the list as it was and leaves pageIndex at 3.
                            if (pageIndex == 1) {
                                // 为空
                                llytNoData.setVisibility(View.VISIBLE);
                                svView.setVisibility(View.GONE);
                            }
                        } else {
                            // Shows the scroll view again if an earlier empty first page had
                            // hidden it.
                            if (llytNoData.getVisibility() == View.VISIBLE) {
                                // 恢复更新布局的
                                llytNoData.setVisibility(View.GONE);
                                svView.setVisibility(View.VISIBLE);
                            }
                            if (isLoadMore) {
                                // Load-more appends the new page to the adapter's current list and
                                // gives the combined list back. Otherwise the new page replaces
                                // the list.
                                List<MyTicketBean> dataBeanList = mSignAdapter.getDataBeanList();
                                dataBeanList.addAll(ticketBeanList);
                                mSignAdapter.setDataBeanList(dataBeanList);
                            } else {
                                mSignAdapter.setDataBeanList(ticketBeanList);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed page is asked for again by the next load-more.
                        if (isLoadMore) pageIndex--;
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (isLoadMore) pageIndex--;
                        ToastUtils.show(mContext, "连接服务器失败");
                    }
                });
    }

    /**
     * Posts pageIndexSign to GET_TICKET_SIGN. On any outcome it stops the refresh animations, and
     * on success it only logs the response.
     */
    private void getTicketSignList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_TICKET_SIGN)
                .addParam("page", pageIndexSign)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                LogUtils.e("zhefu_TAG", "getTicketSignList result = " + result + " msg = " + msg);
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }


    /**
     * Posts the aid to TAKE_TICKET. On success it shows the server message and pops TicketPop
     * centred over llParent, and on failure it only shows a toast.
     */
    private void takeTicket(String aid, int position) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.TAKE_TICKET)
                .addParam("aid", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "takeTicket result = " + result + " msg = " + msg);
                toast(msg);
                // The popup and its dismiss listener are set up once, then shown again on each
                // later success.
                if (mTicketPop == null) {
                    mTicketPop = new TicketPop(mContext);
                    mTicketPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                }
                mTicketPop.showAtLocation(llParent, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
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
}
