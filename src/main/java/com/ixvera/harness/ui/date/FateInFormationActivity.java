/*
 * Shows another user's profile and runs the paid purchase flow for it. initData reads the user id
 * from the intent and fetches the config option lists first, and only then the profile detail, so
 * that initViewData can turn the house and marriage ids in the detail into names. Tapping tv_qin
 * fetches a price and shows BlindDatePop. Picking a payment type there runs createOrder, then
 * paymentOrder, then the WeChat or the Alipay SDK. WeChat results return through
 * payResultListener, which is registered in initData and removed in onDestroy; Alipay results are
 * handled inline in aliPay.
 */
package com.ixvera.harness.ui.date;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.ImageAdapter;
import com.ixvera.harness.adapter.InterestingAdapter;
import com.ixvera.harness.adapter.LabelShowAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.WxPayBean;
import com.ixvera.harness.bean.reponse.BlindDetailBean;
import com.ixvera.harness.bean.reponse.ConfigInfoBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.http.PayListenerUtils;
import com.ixvera.harness.http.PayResultListener;
import com.ixvera.harness.im.TimHelper;
import com.ixvera.harness.pop.BlindDatePop;
import com.ixvera.harness.pop.InstructionsPop;
import com.ixvera.harness.pop.PaymentShowPop;
import com.ixvera.harness.utils.TimerUtil;
import com.ixvera.harness.widget.FlowLayoutManager;
import com.ixvera.harness.widget.UserViewInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.netease.nimlib.sdk.RequestCallback;
import com.previewlibrary.GPreviewBuilder;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FateInFormationActivity extends BaseActivity {
    /**
     * Cleared and refilled from the album on every banner click, then handed to the image
     * previewer; userViewInfo only ends up holding the last entry added.
     */
    ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    @BindView(R.id.rec_interesting)
    RecyclerView mRecyclerView;
    private InterestingAdapter mInterestingAdapter;
    /**
     * Profile owner's id from the userId extra, 0 if absent; it is sent to fetch the detail and
     * again as form_id when creating an order.
     */
    private int mUserId;
    private BlindDatePop mBlindDatePop;
    private PaymentShowPop mPaymentShowPop;
    private InstructionsPop instructionsPop;
    /**
     * Price string from the AMOUNT_BLIND_DATE response; createOrder sends it unchanged, so it is
     * whatever the most recent successful price fetch returned.
     */
    private String mBlindPrice;
    @BindView(R.id.rec_mine_pic)
    RecyclerView recMinePic;
    private ImageAdapter mImageAdapter;
    private UserViewInfo userViewInfo;
    /**
     * 标签
     */
    private LabelShowAdapter labelShowAdapter;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rcv_label)
    RecyclerView rcvLabel;
    @BindView(R.id.tv_private_letter)
    TextView tvPrivateLetter;
    /**
     * Assigned only in initViewData with a non-null record; the banner click handler reads its
     * album, and the banner only receives images after this is set.
     */
    private BlindDetailBean blindDetailBean;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_huji)
    TextView tvHuji;
    @BindView(R.id.tv_star)
    TextView tvStar;

    /**
     * Option lists used to map numeric house and marriage ids to display text; if this is null,
     * those two views keep their previous text.
     */
    private ConfigInfoBean configInfoBean;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;
    IWXAPI wxApi;
    /**
     * Handles the outcome of WeChat payments delivered through PayListenerUtils; Alipay outcomes
     * are handled in aliPay instead.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            mPaymentShowPop.showAtLocation(tvPrivateLetter, Gravity.CENTER, 0, 0);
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
    protected int getLayoutId() {
        return R.layout.activity_fate_formation;
    }

    @Override
    protected void initData() {
        // Registered before any payment can start so a result can reach this screen; onDestroy
        // removes the same instance.
        PayListenerUtils.getInstance(this).addListener(payResultListener);
        mUserId = getIntent().getIntExtra("userId", 0);
        String userName = getIntent().getStringExtra("userName");
        initTitle(userName);
        // Starts the chain config then detail. The detail request is made from the config success
        // callback, so a failed config fetch leaves the profile views unfilled.
        getConfigInfo();
        recMinePic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mImageAdapter = new ImageAdapter(mContext);
        mImageAdapter.setOnClickListener((item, extra, position) -> {
        });
        recMinePic.setAdapter(mImageAdapter);

        // The banner, adapters and pops are created here because initViewData and amountBlindDate
        // use them when their responses arrive.
        initBanner();
        initAdapter();
        initPop();
    }

    private void initPop() {
        mBlindDatePop = new BlindDatePop(mContext);
        instructionsPop = new InstructionsPop(mContext);
        mPaymentShowPop = new PaymentShowPop(mContext);


        // showPop opens the instructions pop; the two pay callbacks start an order with pay type
        // wxpay or alipay, the exact strings paymentOrder compares against later.
        mBlindDatePop.setOnClickListener(new BlindDatePop.onClickListener() {
            @Override
            public void showPop() {
                instructionsPop.showAtLocation(tvPrivateLetter, Gravity.CENTER, 0, 0);

            }

            @Override
            public void payByWxChat() {
                createOrder("wxpay");
            }

            @Override
            public void payByAli() {
                createOrder("alipay");

            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setNestedScrollingEnabled(false);
        // Five interests per row; nested scrolling is turned off so this list moves with its
        // scrolling parent rather than scrolling by itself.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mInterestingAdapter = new InterestingAdapter(mContext);
        mRecyclerView.setAdapter(mInterestingAdapter);

        labelShowAdapter = new LabelShowAdapter();
        rcvLabel.setLayoutManager(new FlowLayoutManager());
        rcvLabel.setAdapter(labelShowAdapter);

    }

    /**
     * Loads the option lists initViewData needs. On success they are stored and the detail is
     * requested; a server error shows its message, and a network failure shows a fixed toast, with
     * no detail request in either case.
     */
    private void getConfigInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_CONFIG_INFO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                        configInfoBean = JSONUtils.jsonString2Bean(data, ConfigInfoBean.class);
                        // Requested only here, so the detail is rendered after configInfoBean has
                        // been assigned.
                        getDetail(mUserId);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "获取择偶条件失败");
                    }
                });
    }

    /**
     * 获取详细信息
     */
    private void getDetail(int userId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BLIND_DATE_DETAIL)
                .addParam("user_id", userId)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<BlindDetailBean> blindDetailBeans = JSONUtils.jsonString2Beans(data, BlindDetailBean.class);
                        // The response is a list, and only its first element is shown; an empty or
                        // unparsable list passes null, which initViewData ignores.
                        initViewData(blindDetailBeans == null || blindDetailBeans.isEmpty() ? null : blindDetailBeans.get(0));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void initBanner() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner's items are the AlbumBean objects given to setImages in initViewData,
                // so each path here is an AlbumBean rather than a URL string; ic_default_wide is
                // passed as the default image.
                BlindDetailBean.AlbumBean mPath = (BlindDetailBean.AlbumBean) path;
                ImageUtils.getPic(mPath.getPath(),
                        imageView, mContext, R.mipmap.ic_default_wide);
            }
        });
        // Banner pages come from the same album list as the preview, so the banner position can
        // serve as the preview's start index.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The preview list is rebuilt from the album the banner shows on every click, and
                // the banner position is used as the start index.
                mThumbViewInfoList.clear();
                for (int i = 0; i < blindDetailBean.getAlbum().size(); i++) {
                    userViewInfo = new UserViewInfo(blindDetailBean.getAlbum().get(i).getPath());
                    mThumbViewInfoList.add(userViewInfo);
                }
                GPreviewBuilder.from(mContext)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        // No page indicator; once start is called, pages advance every 3000 ms.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setDelayTime(3000);
    }

    /**
     * Fills the profile views from one detail record; a null record returns at once and leaves
     * every view as it was.
     */
    private void initViewData(BlindDetailBean blindDetailBean) {
        if (blindDetailBean == null) {
            return;
        }
        this.blindDetailBean = blindDetailBean;
        List<BlindDetailBean.AlbumBean> bannerImgs = blindDetailBean.getAlbum();
        TimHelper.updataHeaderImg();

        // With no album images the banner is never given images or started.
        if (bannerImgs != null && bannerImgs.size() > 0) {
            banner.setImages(bannerImgs);
            banner.start();
        }
        tvAddress.setText(StringUtils.getStringDefault(blindDetailBean.getAddress(), "未知"));
        tvEducation.setText(StringUtils.getStringDefault(blindDetailBean.getEducation(), "未知"));
        // An age of 0 counts as unknown and is shown as --; otherwise the number is followed by
        // the age unit, e.g. 28 becomes 28 with the unit appended.
        tvAge.setText(blindDetailBean.getAge() == 0 ? "--" :
                blindDetailBean.getAge() + "岁");
        tvCompany.setText(StringUtils.getStringDefault(blindDetailBean.getCompany(), "未知"));

        tvJob.setText(StringUtils.getStringDefault(blindDetailBean.getPosition(), "未知"));
        tvIncome.setText(StringUtils.getString(blindDetailBean.getIncome()));
        // The interest and label lists are replaced only when non-empty, so an empty list leaves
        // the adapter's current content in place.
        if (blindDetailBean.getInterest() != null && blindDetailBean.getInterest().size() > 0) {
            mInterestingAdapter.setListData(blindDetailBean.getInterest());
        }
        if (blindDetailBean.getAttr() != null && blindDetailBean.getAttr().size() > 0) {
            labelShowAdapter.setNewInstance(blindDetailBean.getAttr());
        }
        // 0 means no requirement and shows fixed text. Otherwise the id is matched against the aid
        // of each config house entry, e.g. house 2 shows the name of the entry whose aid is 2.
        // With no match or no config, the view keeps its previous text.
        if (blindDetailBean.getHouse() != 0) {
            if (configInfoBean != null && configInfoBean.getHouse() != null) {
                for (int i = 0; i < configInfoBean.getHouse().size(); i++) {
                    // The loop does not stop at a match, so if two entries share an aid, the later
                    // entry's name is the one left in the view.
                    if (configInfoBean.getHouse().get(i).getAid() == blindDetailBean.getHouse()) {
                        tvHouse.setText(configInfoBean.getHouse().get(i).getName());
                    }
                }
            }
        } else {
            tvHouse.setText("不限");
        }


        // The height value is turned into text by concatenating it with an empty string before it
        // is passed on.
        tvHeight.setText(StringUtils.getString(blindDetailBean.getHeight() + ""));


        // Same lookup as for the house, but against the marriage list, showing the matching
        // entry's title.
        if (blindDetailBean.getMarriage_history() != 0) {
            if (configInfoBean != null && configInfoBean.getMarriage() != null) {
                for (int i = 0; i < configInfoBean.getMarriage().size(); i++) {
                    if (configInfoBean.getMarriage().get(i).getAid() == blindDetailBean.getMarriage_history()) {
                        tvMarry.setText(configInfoBean.getMarriage().get(i).getTitle());
                    }
                }
            }
        } else {
            tvMarry.setText("不限");
        }
        tvHuji.setText(StringUtils.getString(blindDetailBean.getHousehold_register()));
        // Expects date text of three dash-separated parts: 1995-03-21 passes month 3 and day 21 to
        // getConstellation. Any other part count leaves tvStar unchanged. The month and day parts
        // must be numeric for parseInt.
        if (!StringUtils.isNullOrEmpty(blindDetailBean.getBirthday())) {
            String[] split = blindDetailBean.getBirthday().split("-");
            if (split.length == 3) {
                tvStar.setText(TimerUtil.getConstellation(Integer.parseInt(split[1]), Integer.parseInt(split[2])));
            }
        }
    }


    @OnClick({R.id.tv_qin, R.id.tv_private_letter, R.id.tv_give_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qin:
                amountBlindDate();
                break;
            case R.id.tv_private_letter:
                //开启七鱼客服
                Unicorn.initSdk();
                setQYUserInfo();
                break;

            case R.id.tv_give_up:
                // Only the OK button gets a listener here, and it finishes this activity.
                MessageDialog.show((AppCompatActivity) mContext, "提示",
                        "每天只有一次机会哟", "确定", "取消")
                        .setOnOkButtonClickListener((dialog, v) -> {
                            finish();
                            return false;
                        }).show();
                break;
        }
    }


    /**
     * 设置七鱼客服
     */
    private void setQYUserInfo() {
        // Ties the service session to the logged-in user's id from preferences; name and avatar
        // are sent as the string form of a JSON array.
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = MyApplication.mPreferenceProvider.getUId();
        userInfo.data = userInfoData(MyApplication.mPreferenceProvider.getUser_name(), MyApplication.mPreferenceProvider.getHead_img()).toJSONString();
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void v) {
                // The service screen opens only after the user info is accepted; the consult
                // source carries the user id as text.
                ConsultSource source = new ConsultSource("android_mine_fragment",
                        "我的页面",
                        "用户id:" + MyApplication.mPreferenceProvider.getUId()
                );
                Unicorn.openServiceActivity(mContext, "在线客服", source);

            }

            @Override
            public void onFailed(int i) {
                toast("连接客服失败");
            }

            @Override
            public void onException(Throwable throwable) {
                // Exceptions go down the same path as failures, which shows a toast.
                onFailed(0);
            }
        });
    }

    /**
     * Builds two entries, real_name and avatar. Index -1 and the null label and href make
     * userInfoDataItem leave those keys out.
     */
    private JSONArray userInfoData(String userName, String userPhotoUrl) {
        JSONArray array = new JSONArray();
        array.add(userInfoDataItem("real_name", userName, false, -1, null, null));
        array.add(userInfoDataItem("avatar", userPhotoUrl, false, -1, null, null));
        return array;
    }

    /**
     * 构建七鱼客服用户信息中的单项数据
     */
    private JSONObject userInfoDataItem(String key, Object value, boolean hidden,
                                        int index, String label, String href) {
        // key and value are always written. hidden is added only when true, index only when 0 or
        // more, and label and href only when non-empty, so ("avatar", url, false, -1, null, null)
        // yields just key and value.
        JSONObject item = new JSONObject();
        item.put("key", key);
        item.put("value", value);
        if (hidden) {
            item.put("hidden", true);
        }
        if (index >= 0) {
            item.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            item.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            item.put("href", href);
        }
        return item;
    }

    /**
     * 获取价格
     */
    private void amountBlindDate() {
        // Fetches the current price. On a non-empty response the price is stored for createOrder
        // and passed to the pop, which then opens at the bottom. An empty response opens nothing
        // and keeps the earlier price.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.AMOUNT_BLIND_DATE)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (!TextUtils.isEmpty(data)) {
                            mBlindPrice = JSONUtils.getNoteJson(data, "price");
                            mBlindDatePop.setPrice(mBlindPrice);

                            mBlindDatePop.showAtLocation(tvPrivateLetter, Gravity.BOTTOM, 0, 0);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 生成订单
     */
    private void createOrder(String payType) {
        // Creates an order for this profile's user at the last fetched price; in this activity the
        // pop that leads here opens only after a price has been stored.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CREATE_ORDER)
                .addParam("form_id", mUserId)
                .addParam("price", mBlindPrice)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("ppp", "onSuccess: " + data);
                        String order_sn = JSONUtils.getNoteJson(data, "order_sn");
                        // The order number from the response is passed, with the pay type chosen
                        // in the pop, to fetch the payment parameters.
                        paymentOrder(order_sn, payType);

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
     * Requests payment parameters for an order. For wxpay the response is parsed as a WxPayBean;
     * any other pay type passes the raw response string to Alipay as its order info.
     */
    private void paymentOrder(String orderSn, String payType) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAYMENT_ORDER)
                .addParam("order_sn", orderSn)
                .addParam("pay_type", payType)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if ("wxpay".equals(payType)) {
                            WxPayBean wxPayBean = JSONUtils.jsonString2Bean(data, WxPayBean.class);
                            wxPay(wxPayBean);
                        } else {
                            aliPay(data);
                        }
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
     * 微信支付
     */
    private void wxPay(WxPayBean wxPayBean) {

        // A new API object is created for each payment and registered with the app id from the
        // response before the request is sent.
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp(wxPayBean.getAppid());
        PayReq payReq = new PayReq();
        payReq.appId = wxPayBean.getAppid();
        payReq.partnerId = wxPayBean.getPartnerid();
        payReq.prepayId = wxPayBean.getPrepayid();
        // A fixed package value; every other field, including sign, is copied from the response
        // bean.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wxPayBean.getNoncestr();
        payReq.timeStamp = wxPayBean.getTimestamp();
        payReq.sign = wxPayBean.getSign();
        // Sending only starts the payment; this method neither waits for the outcome nor reads it.
        wxApi.sendReq(payReq);
    }

    /**
     * 阿里支付
     */
    private void aliPay(String orderInfo) {
        // payV2 blocks until the payment screen returns, so it runs on a new thread, and the
        // result is handled back on the UI thread because it touches views.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            runOnUiThread(() -> {
                // Only resultStatus 9000 shows mPaymentShowPop, the same pop as a WeChat success;
                // every other status shows the cancellation toast.
                if (result.get("resultStatus").equals("9000")) {
                    mPaymentShowPop.showAtLocation(tvPrivateLetter, Gravity.CENTER, 0, 0);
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
        // Removes the listener added in initData so PayListenerUtils stops delivering results to
        // this destroyed activity.
        PayListenerUtils.getInstance(this).removeListener(payResultListener);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
