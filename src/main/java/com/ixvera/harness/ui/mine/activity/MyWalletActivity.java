/*
 * Shows the user's wallet balance and membership state, lists membership plans, and lets the user
 * buy a plan with the wallet balance, WeChat or Alipay. initData sets up the WebView and plan
 * list, then starts four separate asynchronous requests (plans, wallet, intro HTML, membership
 * info), and each callback fills only its own views. A purchase runs from onViewClicked to a
 * popup, then either to payByBalance, or to getOrderID followed by payByWchat and wxPay, or
 * payByAli and aliPay. The local VIP flag in MyApplication.mPreferenceProvider is set on payment
 * success and overwritten by every wallet load in initViewData.
 */
package com.ixvera.harness.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.VipListAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.WxPayBean;
import com.ixvera.harness.bean.reponse.MyWalletBean;
import com.ixvera.harness.bean.reponse.VipListBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.http.PayListenerUtils;
import com.ixvera.harness.http.PayResultListener;
import com.ixvera.harness.pop.JoinByTicketPopop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_cash_out)
    TextView tvCashOut;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.rlv_vip_list)
    RecyclerView rlvVipList;
    @BindView(R.id.tv_bay_vip)
    TextView tvBayVip;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_vip_no)
    TextView tvVipNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    private JoinByTicketPopop mJoinByTicketPopop;
    private String mBalance = "";
    IWXAPI wxApi;
    /**
     * Lets onResume skip the first resume, so the wallet is not requested twice on start.
     */
    private boolean isFirst = true;
    /**
     * Last parsed wallet response; null until a load succeeds, and the cash-out tap is ignored
     * while it is null.
     */
    private MyWalletBean myWalletBean;
    /**
     * Registered in initData and removed in onDestroy; success only sets the local VIP flag and
     * does not reload the wallet views.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            MyApplication.mPreferenceProvider.setIsVip(1);
            toast("支付成功");
        }

        @Override
        public void onPayError() {
            toast("支付失败");
        }

        @Override
        public void onPayCancel() {
            toast("取消支付");
        }
    };
    /**
     * Holds the plan list and the plan the user picked; the buy button and the popup callbacks
     * read that selection from here.
     */
    private VipListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void initData() {
        PayListenerUtils.getInstance(this).addListener(payResultListener);

        // Sets the spacer view's height to the status bar height, so the header content sits below
        // the status bar.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        WebSettings webSetting = webView.getSettings();
        // JavaScript is on so the intro HTML that getIntroduce loads can run its scripts; zoom and
        // zoom controls are off.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);

        rlvVipList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new VipListAdapter(mContext);
        rlvVipList.setAdapter(mAdapter);

        // These four requests do not depend on one another, and their callbacks may arrive in any
        // order.
        getVipList();
        getData();
        getIntroduce();
        getInfo();
    }

    private void getData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_WALLET)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("wallet_TAG", "result = " + result + " msg = " + msg);
                // A parse that yields null is passed on and ignored by initViewData, but it still
                // replaces an earlier good value.
                myWalletBean = JSONUtils.jsonString2Bean(result, MyWalletBean.class);
                initViewData(myWalletBean);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ToastUtils.show(mContext, "获取余额失败");
            }
        });
    }

    private void getVipList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_VIP_LIST)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                if (result == null) {
                    return;
                }
                // A null body, a failed parse or an empty list returns early and leaves the
                // adapter's current list as it is.
                List<VipListBean> listBeans = JSONUtils.jsonString2Beans(result, VipListBean.class);
                if (listBeans == null || listBeans.size() == 0) {
                    return;
                }
                List<VipListBean> newListBeans = new ArrayList<>();
                for (int i = listBeans.size() - 1; i >= 0; i--) {
                    newListBeans.add(listBeans.get(i));
                }
                mAdapter.setListBeans(listBeans);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    private void getIntroduce() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_WALLET_INTRODUCE)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("wallet_TAG", "getIntroduce() result = " + result + " msg = " + msg);
                // The server's HTML is shown as is, decoded as UTF-8, with no base URL for
                // relative links.
                webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ToastUtils.show(mContext, "获取余额失败");
            }
        });
    }

    private void getInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_VIP_INFO)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("wallet_TAG", "getInfo() result = " + result + " msg = " + msg);
                // The raw response string is shown as text with no parsing.
                tvVipInfo.setText(result);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ToastUtils.show(mContext, "获取余额失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes, such as coming back from recharge or cash-out, the balance and VIP
        // state are reloaded.
        if (isFirst) {
            isFirst = false;
        } else {
            getData();
        }
    }

    @OnClick({R.id.tv_bay_vip, R.id.tv_cash_out, R.id.img_back,
            R.id.tv_recharge, R.id.ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(MyWalletActivity.this, RechargeActivity.class));
                break;
            case R.id.tv_cash_out:
                // The balance must be loaded first, so the tap is ignored until then.
                if (myWalletBean == null) return;
                startActivity(new Intent(MyWalletActivity.this, CashOutActivity.class)
                        .putExtra("allMoney", myWalletBean.getUser_money()));
                break;
            case R.id.tv_bay_vip:
                // A plan must be selected first; otherwise a toast is shown and no popup opens.
                if (mAdapter.getVipListBean() == null) {
                    toast("请选择会员类型");
                    return;
                }
                // The popup is created only once, with the price of the plan selected at that
                // moment.
                if (mJoinByTicketPopop == null) {
                    mJoinByTicketPopop = new JoinByTicketPopop(mContext, mAdapter.getVipListBean().getMonth_price() + "");
                    mJoinByTicketPopop.setOnClickListener(new JoinByTicketPopop.onClickListener() {
                        @Override
                        public void payByMoney() {
                            // Each callback reads the adapter's selection when the button is
                            // tapped, so it uses the current plan, not the one used to create the
                            // popup.
                            payByBalance(mAdapter.getVipListBean().getId() + "", mAdapter.getVipListBean().getMonth_price() + "");
                        }

                        @Override
                        public void payByWchat() {
                            getOrderID(mAdapter.getVipListBean().getId() + "", mAdapter.getVipListBean().getMonth_price() + "", 0);
                        }

                        @Override
                        public void payByAli() {
                            getOrderID(mAdapter.getVipListBean().getId() + "", mAdapter.getVipListBean().getMonth_price() + "", 1);
                        }
                    });
                }
                // The price is set again each time because the constructor only saw the first
                // selection.
                mJoinByTicketPopop.setPrice(mAdapter.getVipListBean().getMonth_price());
                mJoinByTicketPopop.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_record:
                startActivity(new Intent(MyWalletActivity.this, MyAccountActivity.class));
                break;
        }
    }


    /**
     * 余额支付
     */
    private void payByBalance(String id, String price) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_BY_MONEY_VIP)
                .addParam("vip_id", id)
                .addParam("price", price)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The flag is set before getData runs; when the wallet reloads, initViewData
                // overwrites it with the server's is_vip.
                MyApplication.mPreferenceProvider.setIsVip(1);
                LogUtils.e("wallet_TAG", "payByBalance result = " + result + " msg = " + msg);
                toast(msg);
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    /**
     * @param type 1支付宝   0微信
     */
    private void getOrderID(String id, String price, int type) {
        // The server turns plan id and price into an order; the response string is taken to be the
        // order number passed to the next step.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ORDER_ID)
                .addParam("price", price)
                .addParam("vip_id", id)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("wallet", "payByAliMoney result = " + result + " msg = " + msg);
                // Only 1 chooses Alipay; 0, like any other value, goes the WeChat way.
                if (type == 1) {
                    payByAli(result);
                } else {
                    payByWchat(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "网络异常，请稍后再试...");
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void payByAli(String orderSn) {
        // Both payment ways use the same endpoint and differ only in pay_type; here the response
        // string is handed to the Alipay SDK as order info.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT)
                .addParam("order_sn", orderSn)
                .addParam("pay_type", "alipay")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                aliPay(result);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    /**
     * 微信支付
     */
    private void payByWchat(String orderSn) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT)
                .addParam("order_sn", orderSn)
                .addParam("pay_type", "wechat")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The WeChat sign parameters come from the server as JSON; a failed parse would
                // leave wxPay with null.
                WxPayBean wxPayBean = JSONUtils.jsonString2Bean(result, WxPayBean.class);
                wxPay(wxPayBean);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxPay(WxPayBean pay) {
        //初始化
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        //注册APPID
        wxApi.registerApp(pay.getAppid());
        // The WXAPI instance is made and registered with the server-supplied appid on every
        // payment.
        PayReq request = new PayReq();
        request.appId = pay.getAppid();        //appid
        request.partnerId = pay.getPartnerid();//商户号
        request.prepayId = pay.getPrepayid();    //预支付交易会话ID
        // Fixed value that WeChat's app payment request expects in the package field.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = pay.getNoncestr();   //随机字符串
        request.timeStamp = pay.getTimestamp(); //时间戳
        request.sign = pay.getSign();           //签名
        // Hands the request to WeChat and returns right away; the outcome is not handled in this
        // method.
        wxApi.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void aliPay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, one per
        // payment.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            // The second argument asks the Alipay SDK to show its own loading indicator.
            Map<String, String> result = alipay.payV2(orderInfo, true);

            // Toasts and the preference write are posted back to the UI thread.
            mContext.runOnUiThread(() -> {
                // Only resultStatus "9000" counts as success; every other status shows the cancel
                // toast.
                if (result.get("resultStatus").equals("9000")) {
                    MyApplication.mPreferenceProvider.setIsVip(1);
                    toast("支付成功");
                } else {
                    toast("支付取消！");
                }
            });
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initData so the listener stops getting payment events after
        // this screen is gone.
        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
    }

    private void initViewData(MyWalletBean myWalletBean) {
        // A null response changes no view and leaves the stored VIP flag as it was.
        if (myWalletBean == null) return;
        // is_vip equal to 1 means member; any other value takes the non-member branch and clears
        // the flag.
        if (myWalletBean.getIs_vip() == 1) {
            MyApplication.mPreferenceProvider.setIsVip(1);
            tvVip.setVisibility(View.VISIBLE);
            tvVipNo.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvVip.setText(StringUtils.getStringDefault(myWalletBean.getVip(), "会员卡"));
            // Keeps only the text before the first space; for "A B" both views show "A", and with
            // no space the whole string is used.
            String[] split = myWalletBean.getVip_last_time_text().split(" ");
            tvLimitTime.setText(split[0]);
            tvTime.setText("有效期：" + split[0]);
            imgVip.setImageResource(R.mipmap.icon_mine_crown);
        } else {
            MyApplication.mPreferenceProvider.setIsVip(0);
            tvVip.setVisibility(View.GONE);
            tvVipNo.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            tvLimitTime.setText("非会员");
            imgVip.setImageResource(R.mipmap.icon_mine_crown_gray);
        }
        // The balance is shown as returned, with a yen sign in front.
        tvBalance.setText("￥" + myWalletBean.getUser_money());
    }
}
