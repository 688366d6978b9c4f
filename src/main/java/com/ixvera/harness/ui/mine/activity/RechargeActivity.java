/*
 * Lets the user choose a top-up amount and a payment channel, then runs a three-step chain.
 * getOrderID creates an order on the server. Its order number goes to bayMoneyAli or payByWchat,
 * which fetch the channel's payment parameters. Those are passed to aliPay or wxPay, which hand
 * them to the Alipay or WeChat SDK. The two radio buttons are the shared state that picks the
 * channel, and they are read only when the order response arrives. Alipay reports its outcome
 * directly, while WeChat outcomes come back through payResultListener, which is registered in
 * initData and removed in onDestroy.
 */
package com.ixvera.harness.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.WxPayBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.http.PayListenerUtils;
import com.ixvera.harness.http.PayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.rbt_select_alipay)
    RadioButton rbtSelectAlipay;
    @BindView(R.id.rbt_select_wxpay)
    RadioButton rbtSelectWxpay;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.tv_fivety)
    TextView tvFivety;
    @BindView(R.id.tv_hundred)
    TextView tvHundred;
    @BindView(R.id.tv_thousand)
    TextView tvThousand;
    @BindView(R.id.tv_other)
    TextView tvOther;

    /**
     * Replaced by a new instance on every wxPay call; nothing else reads it.
     */
    IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        // Must stay paired with removeListener in onDestroy so the shared PayListenerUtils
        // instance stops calling into a destroyed activity.
        PayListenerUtils.getInstance(this).addListener(payResultListener);
        initTitle(getString(R.string.wallet_recharge));
    }

    /**
     * Every id listed here is routed to this method by the view binder, so a new clickable view
     * needs both an entry here and a case below.
     */
    @OnClick({R.id.rl_alipay, R.id.rl_wxpay, R.id.btn_recharge, R.id.tv_ten, R.id.tv_fivety, R.id.tv_hundred, R.id.tv_thousand, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The rows toggle both radio buttons by hand so that exactly one is checked after a
            // row tap; the button left checked decides the channel later.
            case R.id.rl_alipay:
                rbtSelectWxpay.setChecked(false);
                rbtSelectAlipay.setChecked(true);
                break;
            case R.id.rl_wxpay:
                rbtSelectWxpay.setChecked(true);
                rbtSelectAlipay.setChecked(false);
                break;
            case R.id.btn_recharge:
                // Trimming makes whitespace-only input count as empty. Only emptiness is checked,
                // so the text, for example "50", is sent unparsed as order_money.
                String money = edtMoney.getText().toString().trim();
                if(TextUtils.isEmpty(money)){
                    toast(getString(R.string.recharge_input_money));
                    return;
                }
                getOrderID(money);
                break;
            // The preset tiles overwrite the field with a fixed amount, and tv_other clears it so
            // the user can type their own.
            case R.id.tv_ten:
                edtMoney.setText("10");
                break;
            case R.id.tv_fivety:
                edtMoney.setText("50");
                break;
            case R.id.tv_hundred:
                edtMoney.setText("100");
                break;
            case R.id.tv_thousand:
                edtMoney.setText("1000");
                break;
            case R.id.tv_other:
                edtMoney.setText("");
                break;
        }
    }

    /**
     * Creates the order with the fixed order_type "1" and pay_type "none", then starts the channel
     * step with the order_sn returned by the server.
     */
    private void getOrderID(String money) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_ORDER_MINE)
                .addParam("order_type","1")
                .addParam("order_money",money)
                .addParam("pay_type","none")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // A response without order_sn yields "", which is still passed on to
                            // the payment step.
                            String orderSn = object.optString("order_sn","");
                            LogUtils.e("zhefu","getOrderID result = " + result + " msg = " + msg);
                            // Anything other than a checked Alipay button, including neither
                            // button being checked, takes the WeChat branch.
                            if(rbtSelectAlipay.isChecked()){
                                bayMoneyAli(orderSn);
                            }else {
                                payByWchat(orderSn);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // onError carries a server-reported failure and its message, which is shown as
                    // is.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    // onFailure is the I/O path, such as no connection, and shows a fixed
                    // network-error toast.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }

    /**
     * The success body is not parsed here; the whole result string is treated as the signed order
     * info that the Alipay SDK expects.
     */
    private void bayMoneyAli(String sn) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BAY_MONEY_ALI)
                .addParam("order_sn",sn)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu","payByAliMoney result = " + result + " msg = " + msg);
                        aliPay(result);
                    }

                    @Override
                    public void onError(int code, String msg) {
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
     * The success body is parsed into WxPayBean, whose fields become the WeChat pay request.
     */
    private void payByWchat(String sn) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BAY_MONEY_WECHAT)
                .addParam("order_sn",sn)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu","payByAliMoney result = " + result + " msg = " + msg);
                        WxPayBean payBean = JSONUtils.jsonString2Bean(result,WxPayBean.class);
                        wxPay(payBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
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
     * Registers the app id from the server response, then sends the pay request. The outcome is
     * not returned here but arrives later through payResultListener.
     */
    private void wxPay(WxPayBean wxPayBean) {
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp(wxPayBean.getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        // The WeChat app-pay request takes this fixed package value rather than a value from the
        // server.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        wxApi.sendReq(request);
    }

    /**
     * payV2 blocks until the user leaves the Alipay screen, so it runs on its own thread. Passing
     * true asks the SDK to show its loading UI.
     */
    private void aliPay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // Toasts must be shown on the UI thread. A resultStatus of "9000" is success, and
            // every other status gets the cancel toast.
            mContext.runOnUiThread(() -> {
                if (result.get("resultStatus").equals("9000")) {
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
     * Receives WeChat pay outcomes dispatched by PayListenerUtils and turns each into a toast.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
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
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Combined with the light-status-bar flag, this gives a white bar with dark icons.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
