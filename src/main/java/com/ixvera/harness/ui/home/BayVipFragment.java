/*
 * Shows the VIP purchase screen. It loads the plan list, an HTML introduction, a privilege text
 * and, for a logged-in user, the wallet, then lets the user pay for the selected plan from the
 * balance, by WeChat or by Alipay. For WeChat and Alipay it first asks the server for an order
 * number, then for payment parameters, and hands those to the matching SDK. The Alipay outcome
 * comes from the SDK call, while results reported through PayListenerUtils reach
 * payResultListener. The wallet response is kept in myWalletBean, and it and the payment paths
 * write the VIP flag in MyApplication.mPreferenceProvider, which onResume reads back.
 */
package com.ixvera.harness.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.VipListAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.LazyBaseFragments;
import com.ixvera.harness.bean.WxPayBean;
import com.ixvera.harness.bean.reponse.MyWalletBean;
import com.ixvera.harness.bean.reponse.VipListBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.http.PayListenerUtils;
import com.ixvera.harness.http.PayResultListener;
import com.ixvera.harness.pop.JoinByTicketPopop;
import com.ixvera.harness.ui.mine.activity.CashOutActivity;
import com.ixvera.harness.ui.mine.activity.MyAccountActivity;
import com.ixvera.harness.ui.mine.activity.RechargeActivity;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.hyphenate.easeui.config.MessageEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BayVipFragment extends LazyBaseFragments {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_cash_out)
    TextView tvCashOut;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_vip_no)
    TextView tvVipNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rlv_vip_list)
    RecyclerView rlvVipList;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_bay_vip)
    TextView tvBayVip;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    private String mBalance = "";
    private VipListAdapter mAdapter;
    /**
     * Built on the first buy tap and reused afterwards. Its callbacks read the adapter's selection
     * at click time, so a plan changed later is still the one paid for.
     */
    private JoinByTicketPopop mJoinByTicketPopop;
    /**
     * True until the first onResume, which skips the wallet refresh because initData already
     * requests it.
     */
    private boolean isFirst = true;
    private boolean mIsShowBack;

    // The system recreates the fragment with this constructor; the flag comes back from the arguments.
    public BayVipFragment() {
    }

    /**
     * Stores the flag both in the field and in the arguments, so a copy rebuilt by the no-argument
     * constructor still gets it in initView.
     */
    public BayVipFragment(boolean isShowBack) {
        mIsShowBack = isShowBack;
        Bundle args = new Bundle();
        args.putBoolean("isShowBack", isShowBack);
        setArguments(args);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container.
        mRootView = inflater.inflate(R.layout.frag_bay_vip, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Reading the flag from the arguments, not trusting the field, covers the no-argument
        // construction path, where the field would stay false.
        mIsShowBack = getArguments() != null && getArguments().getBoolean("isShowBack");
        // Registers the payment result listener; onDestroyView removes it, so the two calls must
        // stay paired.
        PayListenerUtils.getInstance(mContext).addListener(payResultListener);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //是否允许执行js
        settings.setSupportZoom(false);  //设置是否支持缩放
        settings.setBuiltInZoomControls(false); //设置是否使用内置缩放机制
        settings.setDisplayZoomControls(false);   //隐藏原生的缩放控件
        rlvVipList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new VipListAdapter(mContext);
        rlvVipList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Fires four independent requests whose callbacks each fill their own views; the wallet
        // request is sent only for a logged-in user.
        getVipList();
        getIntroduce();
        getInfo();
        if (LoginCheckUtils.checkUserIsLogin(mContext))
            getData();
    }

    private void getData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_WALLET).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "result = " + result + " msg = " + msg);
                // Kept in a field because the cash-out click later reads the user's money from it.
                myWalletBean = JSONUtils.jsonString2Bean(result, MyWalletBean.class);
                BayVipFragment.this.initViewData(myWalletBean);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "获取余额失败");
            }
        });
    }

    //获取开通类型
    private void getVipList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_VIP_LIST).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // A null result, or a parsed list that is null or empty, leaves the adapter's
                // current items unchanged.
                if (result == null) return;
                LogUtils.e("zhefu_TAG_******", "getVipList() result = " + result + " msg = " + msg);
                List<VipListBean> listBeans = JSONUtils.jsonString2Beans(result, VipListBean.class);
                if (listBeans != null && listBeans.size() != 0) {
                    //反转列表
                    List<VipListBean> newVipListBeans = new ArrayList<>();
                    for (int i = listBeans.size() - 1; i >= 0; i--) {
                        newVipListBeans.add(listBeans.get(i));
                    }

                    mAdapter.setListBeans(listBeans);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    //获取介绍
    private void getIntroduce() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_WALLET_INTRODUCE).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "getIntroduce() result = " + result + " msg = " + msg);
                // Renders the response as UTF-8 HTML with no base URL, in the WebView that
                // initView set up with JavaScript on.
                webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "获取余额失败");
            }
        });
    }

    //特权详情
    private void getInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_VIP_INFO).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("hhh", "result=" + result);
                // The privilege text is shown exactly as returned, with no parsing.
                tvVipInfo.setText(result);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "获取余额失败");
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sets the header from the stored VIP flag on every resume; for a member, initViewData
        // later replaces this label with the expiry text.
        if (MyApplication.mPreferenceProvider.getIsVip() == 1) {
            tvLimitTime.setText("会员");
            imgVip.setImageResource(R.mipmap.icon_mine_crown);
        } else {
            tvLimitTime.setText("非会员");
            imgVip.setImageResource(R.mipmap.icon_mine_no_crown);
        }
        // Applied on each resume from the flag restored in initView.
        imgBack.setVisibility(mIsShowBack ? View.VISIBLE : View.GONE);
        // Example: the first resume after creation only clears isFirst. Returning from the
        // recharge screen causes a second resume, which fetches the wallet again so a new balance
        // shows.
        if (isFirst) {
            isFirst = false;
        } else {
            if (LoginCheckUtils.checkUserIsLogin(mContext))
                getData();
        }
    }

    private MyWalletBean myWalletBean;

    @OnClick({R.id.tv_bay_vip, R.id.tv_recharge, R.id.tv_cash_out, R.id.ll_record, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bay_vip:
                // A null selection means no plan is chosen, so the buy flow stops with a prompt.
                if (mAdapter.getVipListBean() == null) {
                    toast("请选择会员类型");
                    return;
                }
                if (mJoinByTicketPopop == null) {
                    mJoinByTicketPopop = new JoinByTicketPopop(mContext, "" + mAdapter.getVipListBean().getMonth_price());
                    mJoinByTicketPopop.setOnClickListener(new JoinByTicketPopop.onClickListener() {
                        @Override
                        public void payByMoney() {
                            payByBalance("" + mAdapter.getVipListBean().getId(), "" + mAdapter.getVipListBean().getMonth_price());
                        }

                        @Override
                        public void payByWchat() {
                            getOrderID("" + mAdapter.getVipListBean().getId(), "" + mAdapter.getVipListBean().getMonth_price(), 0);
                        }

                        @Override
                        public void payByAli() {
                            getOrderID("" + mAdapter.getVipListBean().getId(), "" + mAdapter.getVipListBean().getMonth_price(), 1);
                        }
                    });
                }
                // The price is reset on every tap because the popup is created only once and the
                // selected plan may have changed.
                mJoinByTicketPopop.setPrice(mAdapter.getVipListBean().getMonth_price());
                mJoinByTicketPopop.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.tv_cash_out:
                // Passes the user's money from the last wallet response to the cash-out screen.
                startActivity(new Intent(mContext, CashOutActivity.class).putExtra("allMoney", myWalletBean.getUser_money()));
                break;
            case R.id.ll_record:
                startActivity(new Intent(mContext, MyAccountActivity.class));
                break;
            case R.id.img_back:
                // Reachable only when the back arrow is visible, which the hosting activity
                // requests by passing true.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Pays for a plan from the wallet balance by sending the plan id and price.
     */
    private void payByBalance(String vipId, String price) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_BY_MONEY_VIP)
                .addParam("vip_id", vipId)
                .addParam("price", price)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Marks the user as VIP locally at once; the getData call that follows then
                // overwrites the flag with the server's value in initViewData.
                MyApplication.mPreferenceProvider.setIsVip(1);
                LogUtils.e("zhefu_TAG", "payByBalance result = " + result + " msg = " + msg);

                toast(msg);
                getData();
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

    /**
     * Asks the server for an order number for the plan. It then continues with Alipay when type is
     * 1 and with WeChat for any other value; the popup passes 0 for WeChat.
     */
    private void getOrderID(String vipId, String price, final int type) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ORDER_ID)
                .addParam("price", price)
                .addParam("vip_id", vipId)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu", "payByAliMoney result = " + result + " msg = " + msg);
                if (type == 1) {
                    payByAli(result);
                } else {
                    payByWchat(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only the failure paths dismiss the loading dialog.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "网络异常，请稍后再试...");
            }
        });
    }

    /**
     * Trades the order number for an Alipay order string, which aliPay passes to the SDK
     * unchanged.
     */
    private void payByAli(String sn) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT)
                .addParam("order_sn", sn)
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
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    /**
     * Trades the order number for WeChat payment fields, parsed into a WxPayBean for wxPay.
     */
    private void payByWchat(String sn) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT)
                .addParam("order_sn", sn)
                .addParam("pay_type", "wechat")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                WxPayBean wxPayBean = JSONUtils.jsonString2Bean(result, WxPayBean.class);
                wxPay(wxPayBean);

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

    //微信支付
    IWXAPI wxApi;

    private void wxPay(WxPayBean wxPayBean) {
        // On every payment a new API object is created and registered with the app id from the
        // server response before sendReq, so no earlier setup is needed.
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp(wxPayBean.getAppid());
        PayReq payReq = new PayReq();
        payReq.appId = wxPayBean.getAppid();
        payReq.partnerId = wxPayBean.getPartnerid();
        payReq.prepayId = wxPayBean.getPrepayid();
        payReq.packageValue = "Sign=WXPay";  //都填写固定值Sign=WXPay
        payReq.nonceStr = wxPayBean.getNoncestr();
        payReq.timeStamp = wxPayBean.getTimestamp();
        payReq.sign = wxPayBean.getSign();
        wxApi.sendReq(payReq);
    }

    //发送支付宝支付请求
    private void aliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The outcome is
        // posted back to the UI thread before any toast is shown.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            // The second argument asks the SDK to show its loading indicator while it works.
            final Map<String, String> result = alipay.payV2(orderInfo, true);
            mContext.runOnUiThread(() -> {
                // Only resultStatus 9000 counts as success and sets the VIP flag; every other
                // status shows the cancel message.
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


    /**
     * Receives payment outcomes from PayListenerUtils. Only success changes state, by setting the
     * local VIP flag; error and cancel just show a message.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the listener added in initView, so registration follows the view's
        // lifecycle, not the fragment's.
        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
    }

    /**
     * Fills the wallet area from the server bean and stores the server's VIP state, which
     * overrides any flag set locally after a payment.
     */
    private void initViewData(MyWalletBean bean) {
        if (bean == null) return;
        if (bean.getIs_vip() == 1) {
            MyApplication.mPreferenceProvider.setIsVip(1);
            tvVip.setVisibility(View.VISIBLE);
            tvVipNo.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvVip.setText(StringUtils.getStringDefault(bean.getVip(), "会员卡"));
            // Only the part before the first space is shown. For a text like "A B" both labels get
            // "A", and a text without a space is shown whole.
            String[] split = bean.getVip_last_time_text().split(" ");
            tvLimitTime.setText(split[0]);
            tvTime.setText("有效期：" + split[0]);
            imgVip.setImageResource(R.mipmap.icon_mine_crown);
        } else {
            MyApplication.mPreferenceProvider.setIsVip(0);
            tvVip.setVisibility(View.GONE);
            tvVipNo.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            tvLimitTime.setText("非会员");
            // Non-members get the gray crown here, while onResume uses the no-crown icon for the
            // same state.
            imgVip.setImageResource(R.mipmap.icon_mine_crown_gray);
        }
        // The balance is shown with a currency sign in front of the money value as received.
        tvBalance.setText("￥" + bean.getUser_money());
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts this fragment into event bus delivery; onReceiveEvent only passes events on to the
        // base class.
        return true;
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        super.onReceiveEvent(event);
    }
}
