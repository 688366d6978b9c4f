/*
 * Shows one dating event, picked by the "aid" intent extra, and drives a single action button
 * whose behaviour is kept in clickInt. Loading is chained: ticket prices are requested first, and
 * only after that answer (or failure) does the screen load either the redemption detail, when an
 * "order_sn" extra is present, or the normal event detail, so the renderers always read whatever
 * ticketBean holds by then. initViewData compares the device clock with the detail's times to pick
 * the button state and may start a one-second countdown; a Timer thread posts ticks to
 * timeHandler, and reaching zero reloads the detail. Buying goes through balance, WeChat or
 * Alipay; balance and Alipay reload the detail on success, as do the registered pay listener's
 * success callback and an event of type 289.
 */
package com.ixvera.harness.ui.home;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.DateCompanyAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.WxPayBean;
import com.ixvera.harness.bean.reponse.DateDetialOnLineBean;
import com.ixvera.harness.bean.reponse.MyWalletBean;
import com.ixvera.harness.bean.reponse.TicketInfoBean;
import com.ixvera.harness.bean.reponse.UserVipBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.http.PayListenerUtils;
import com.ixvera.harness.http.PayResultListener;
import com.ixvera.harness.pop.JoinByTicketPopop;
import com.ixvera.harness.pop.JoinDatePopup;
import com.ixvera.harness.pop.SharePop;
import com.ixvera.harness.pop.SystemTipPopup;
import com.ixvera.harness.ui.home.bean.HomeBannerBean;
import com.ixvera.harness.ui.mine.activity.MyWalletActivity;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.ixvera.harness.widget.JCVideoPlayerStandards;
import com.ixvera.harness.widget.MarqueeView;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.MapUtils;
import com.hyphenate.easeui.widget.pop.MapPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class BlindDateActivity extends BaseActivity {

    /**
     * Each view below is bound by ButterKnife.bind in onCreate and is used from initData, the
     * network callbacks and the click handler.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.video_view)
    JCVideoPlayerStandards videoView;
    @BindView(R.id.cv_video)
    CardView cvVideo;
    @BindView(R.id.banner_detail)
    Banner bannerDetail;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.tv_ticket_out)
    TextView tvTicketOut;
    /**
     * These three views show the countdown as zero-padded hours, minutes and seconds; timeHandler
     * rewrites them on every tick.
     */
    @BindView(R.id.tv_end_hour)
    TextView tvEndHour;
    @BindView(R.id.tv_end_minite)
    TextView tvEndMinite;
    @BindView(R.id.tv_end_second)
    TextView tvEndSecond;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_vip)
    TextView tvPriceVip;
    @BindView(R.id.tv_waiting)
    TextView tvWaiting;
    /**
     * The single action button: initViewData and initViewWrite set its text, background and
     * clickInt together, and onViewClicked acts on clickInt alone.
     */
    @BindView(R.id.tv_join_in)
    TextView tvJoinIn;
    /**
     * Shown or hidden together with vCompany and tvComTip, depending on whether the detail lists
     * any enterprises.
     */
    @BindView(R.id.rec_join_com)
    RecyclerView recJoinCom;
    @BindView(R.id.smv_view)
    MarqueeView smvView;
    @BindView(R.id.v_company)
    View vCompany;
    @BindView(R.id.tv_com_tip)
    TextView tvComTip;
    @BindView(R.id.img_detail)
    ImageView imgDetail;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_vip_limit_time)
    TextView tvVipLimitTime;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_price_vip)
    LinearLayout llPriceVip;
    @BindView(R.id.ll_count_time)
    LinearLayout llCountTime;
    /**
     * Address row; the booking states and redemption mode make it visible, and tapping tvAddress
     * opens the map picker.
     */
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;

    /**
     * Each popup here is created on first use and reused on later clicks.
     */
    private SharePop mSharePop;
    private SystemTipPopup systemTipPopup;
    private DateCompanyAdapter mDateCompanyAdapter;
    /**
     * Built with the amount passed on first creation; later clicks show the same instance, so that
     * amount is kept until the activity ends.
     */
    private JoinByTicketPopop mJoinByTicketPopop;
    private JoinDatePopup mJoinDatePopup;
    private MapPopup mMapPopup;//选择地图弹框
    /**
     * Last event detail parsed from either the detail or the redemption request; onViewClicked
     * checks it for null before buying, and the map callbacks read its coordinates.
     */
    private DateDetialOnLineBean detialOnLineBean;

    /**
     * Set by startRun and cancelled at zero or in onDestroy; a cancelled Timer cannot be scheduled
     * again.
     */
    private Timer mTimer;
    /**
     * Remaining countdown split into parts; initViewData sets all three from FormatSec's output
     * right before each startRun, and computeTime lowers them by one second per tick.
     */
    private long mHour = 11, mMin = 56, mSecond = 32;
    /**
     * Created without an explicit Looper, so it handles messages on the thread that builds the
     * activity; the Timer thread only posts messages with what == 1 and all view updates happen
     * here.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick decrements before it displays, so the first tick, which runs with no delay,
            // already shows one second less: parts 1, 2, 5 appear as 01:02:04.
            if (msg.what == 1) {
                computeTime();
                tvEndHour.setText(getTv(mHour));
                tvEndMinite.setText(getTv(mMin));
                tvEndSecond.setText(getTv(mSecond));
                // At 00:00:00 the detail is reloaded so the button moves to its next state;
                // dropping queued ticks stops them from repeating the reload, since computeTime
                // keeps returning zero at that point.
                if (mSecond == 0 && mHour == 0 && mMin == 0) {
                    getDateDetail();
                    if (mTimer != null) {
                        mTimer.cancel();
                        // 已取消的 Timer 不能再次调度，下次倒计时需新建
                        mTimer = null;
                    }
                    timeHandler.removeMessages(1);
                }
            }
        }
    };
    /**
     * Replaced in initData by the "aid" extra, which is null when the extra is absent; it is sent
     * as "aid" to the detail requests and as "on_id" to the buying requests.
     */
    private String aid = "";
    /**
     * Starts as the "title" extra and is replaced by the detail's title; it is passed on when
     * opening DateHallActivity.
     */
    private String title = "";
    /**
     * 时间模型
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * No case of the click switch handles -1 or 5, so until a detail is shown, and after
     * redemption, the button does nothing beyond the login check.
     */
    private int clickInt = -1;//0 门票购买抢购 1 主体不可点  2 进入会场  4 核销  5 已核销

    /**
     * A non-empty value switches the screen into redemption mode in getTicketInfo and is the code
     * sent by writeOption.
     */
    private String order_sn = ""; // 核销码
    /**
     * Stays -1 unless initViewWrite mutes the music stream; onDestroy restores the volume only
     * when this is 0 or more.
     */
    private int mMusicVolume = -1; // 静音前的媒体音量
    /**
     * Prices are read as strings; zero checks parse them with Double.parseDouble, and if
     * getTicketInfo fails this stays the initial empty bean.
     */
    private TicketInfoBean ticketBean = new TicketInfoBean(); // 金额详情 ; 请求失败时价格为空，显示暂无
    /**
     * Created again on every WeChat payment in wxPay.
     */
    IWXAPI wxApi;
    // 支付结果回调
    private PayResultListener payResultListener = new PayResultListener() {
        // Reloading the detail after a successful payment moves the button out of the buying
        // state.
        @Override
        public void onPaySuccess() {
            getDateDetail();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens here, once per activity instance, before any bound view is touched by
        // the handlers below.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_date;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true makes this screen receive the events handled by onReceiveEvent.
        return true;
    }

    @Override
    protected void initData() {
        // Registered here and removed in onDestroy, so payment results reach this screen only
        // while it exists.
        PayListenerUtils.getInstance(this).addListener(payResultListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Enterprises are listed in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recJoinCom.setLayoutManager(linearLayoutManager);
        mDateCompanyAdapter = new DateCompanyAdapter(mContext);
        recJoinCom.setAdapter(mDateCompanyAdapter);

        // The banner's image loader must be set before initViewData hands it any images.
        initBanner();

        aid = getIntent().getStringExtra("aid");
        title = getIntent().getStringExtra("title");
        order_sn = getIntent().getStringExtra("order_sn");
        // The ticket request starts the loading chain; the detail is requested only from its
        // callbacks, so prices are in place before the first render.
        getTicketInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels come from the cached preference; getVipState below only saves a fresh value,
        // so a change shows on the next onResume.
        if (1 == MyApplication.mPreferenceProvider.getIsVip()) {
            tvVipLimitTime.setText("会员");
            imgVip.setImageResource(R.mipmap.icon_mine_crown);
        } else {
            tvVipLimitTime.setText("非会员");
            imgVip.setImageResource(R.mipmap.icon_mine_no_crown);
        }
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            // Only logged-in users refresh their membership state.
            getVipState();
        }
    }

    /**
     * 获取会员状态
     */
    private void getVipState() {
        // Reads the wallet, parses it as MyWalletBean and stores the membership state through
        // LoginCheckUtils; errors and network failures are ignored without a message.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_WALLET).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("appdev_TAG_********", "getVipState result = " + result + " msg = " + msg);
                MyWalletBean myWalletBean = JSONUtils.jsonString2Bean(result, MyWalletBean.class);
                LoginCheckUtils.saveVIPState(myWalletBean);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 获取线下活动详情---门票
     */
    private void getTicketInfo() {
        // Success, server error and network failure all continue the same way, so the screen still
        // loads when prices cannot be fetched; in that case ticketBean keeps its previous value
        // and prices show as 暂无.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_TICKET_INFO)
                .addParam("aid", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("appdev_TAG_********", "getTicketInfo result = " + result + " msg = " + msg);
                ticketBean = JSONUtils.jsonString2Bean(result, TicketInfoBean.class);
                if (!StringUtils.isNullOrEmpty(order_sn)) {
                    getWriteDetail(order_sn);
                } else {
                    getDateDetail();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!StringUtils.isNullOrEmpty(order_sn)) {
                    getWriteDetail(order_sn);
                } else {
                    getDateDetail();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (!StringUtils.isNullOrEmpty(order_sn)) {
                    getWriteDetail(order_sn);
                } else {
                    getDateDetail();
                }
            }
        });
    }

    private void initBanner() {
        // The loader casts each item to HomeBannerBean, so only the wrapped URLs built in
        // initViewData may be passed to setImages.
        bannerDetail.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                HomeBannerBean bean = (HomeBannerBean) path;
                ImageUtils.getPic(bean.getImgUrl(), imageView, mContext, R.mipmap.ic_default_wide);
            }
        });
        bannerDetail.setBannerStyle(BannerConfig.NOT_INDICATOR);
        // Pages change every 3000 ms, and no indicator is drawn.
        bannerDetail.setDelayTime(3000);
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.tv_join_in, R.id.tv_address, R.id.ll_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // Created once and reused for later taps.
                if (mSharePop == null)
                    mSharePop = new SharePop(mContext);
                mSharePop.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_vip:
                startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
            case R.id.tv_address:
                // Built once; the callbacks read detialOnLineBean when tapped, so they use the
                // latest detail rather than the one present when the popup was built.
                if (null == mMapPopup) {
                    mMapPopup = new MapPopup(mContext);
                    mMapPopup.setOnClickListener(new MapPopup.onClickListener() {
                        @Override
                        public void openGaode() {
                            //得到高德地图转换后得火星坐标
                            double[] gaode = MapUtils.bdToGaoDe(Double.parseDouble(detialOnLineBean.getLat()), Double.parseDouble(detialOnLineBean.getLng()));
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication=" + "appName" + "&slat=&slon=&sname=我的位置&dlat=" + gaode[1] + "&dlon=" + gaode[0] + "&dname=目的地&dev=0&t=2"));
                            startActivity(intent);
                        }

                        @Override
                        public void openBaidu() {
                            // Baidu's URI gets the stored lat and lng as they are, without
                            // conversion.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=" + detialOnLineBean.getLat() + "," + detialOnLineBean.getLng()));
                            startActivity(intent);
                        }

                        @Override
                        public void openTenxun() {
                            // Uses the same converted pair as the Gaode route, written as
                            // latitude,longitude in tocoord.
                            double[] gaode = MapUtils.bdToGaoDe(Double.parseDouble(detialOnLineBean.getLat()), Double.parseDouble(detialOnLineBean.getLng()));
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord=" + gaode[1] + "," + gaode[0] + "&policy=0&referer=" + "appName"));
                            startActivity(intent);
                        }
                    });
                }
                double latitude = getIntent().getDoubleExtra("latitude", 0.00);
                double longitude = getIntent().getDoubleExtra("longitude", 0.00);
                LogUtils.e("appdev_location_info", "latlng = " + latitude + " longitude = " + longitude);
                mMapPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_join_in:
                // 未登录时登录
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    return;
                }
                switch (clickInt) {
                    case 0: // 抢购
                        // Buying needs a loaded detail; a tap before the first detail arrives does
                        // nothing.
                        if (detialOnLineBean == null) return;
                        /**
                         * 参与活动需要都的费用
                         */
                        if (mJoinByTicketPopop == null) {
                            /**
                             * 根据用户是否为0元券进行传参
                             */
                            String money = "";
                            // The amount depends on sex and membership: sex 1 with VIP uses
                            // vip_price, sex 1 without it uses price, any other sex uses
                            // woman_vip_price or woman_price.
                            if (1 == MyApplication.mPreferenceProvider.getSex()) { // 男
                                if (1 == MyApplication.mPreferenceProvider.getIsVip()) { // 会员
                                    money = ticketBean.getVip_price();
                                } else {
                                    money = ticketBean.getPrice();
                                }
                            } else { // 女
                                if (1 == MyApplication.mPreferenceProvider.getIsVip()) {
                                    money = ticketBean.getWoman_vip_price();
                                } else {
                                    money = ticketBean.getWoman_price();
                                }
                            }
                            // A zero ticket skips the payment choice and goes straight to balance
                            // payment: "0.00" parses to 0.0, so payMoney runs and no popup is
                            // built, which means the next tap checks again.
                            if (!StringUtils.isNullOrEmpty(money) && 0 == Double.parseDouble(money)) { // 0元票不需要选择支付提示
                                payMoney();
                                return;
                            }
                            mJoinByTicketPopop = new JoinByTicketPopop(mContext, money);
                            mJoinByTicketPopop.setOnClickListener(new JoinByTicketPopop.onClickListener() {
                                @Override
                                public void payByMoney() {
                                    payMoney();
                                }

                                @Override
                                public void payByWchat() {
                                    // Type 0 means WeChat; getOrderId sends any type other than 1
                                    // to WeChat.
                                    getOrderId(0);
                                }

                                @Override
                                public void payByAli() {
                                    // Type 1 means Alipay.
                                    getOrderId(1);
                                }
                            });
                        }
                        // Shows the popup built now or on an earlier tap, with the amount it was
                        // built with.
                        mJoinByTicketPopop.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                        break;
                    case 1: // 不可点
                        break;
                    case 2: // 进入会场
                        // Entering the hall only passes title and aid; no ticket request is made
                        // here.
                        Intent intent = new Intent(mContext, DateHallActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("aid", aid);
                        startActivity(intent);
                        break;
                    case 4: // 核销
                        // Redeems the order given by the "order_sn" extra.
                        writeOption(order_sn);
                        break;
                }
                break;
        }
    }

    /**
     * 获取vip信息
     */
    private void getVip() {
        // Members get the ticket popup, built once with the non-member male price or "0.00" when
        // StringUtils reports that price empty; non-members get a tip whose button opens the
        // wallet screen.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_VIP)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                UserVipBean userVipBean = JSONUtils.jsonString2Bean(result, UserVipBean.class);
                if (userVipBean == null) return;
                if (userVipBean.getIs_vip() == 1) {
                    if (mJoinByTicketPopop == null) {
                        mJoinByTicketPopop = new JoinByTicketPopop(mContext, StringUtils.isNullOrEmpty("" + ticketBean.getPrice()) ? "0.00" : ("" + ticketBean.getPrice()));
                        mJoinByTicketPopop.setOnClickListener(new JoinByTicketPopop.onClickListener() {
                            @Override
                            public void payByMoney() {
                                payMoney();
                            }

                            @Override
                            public void payByWchat() {
                                getOrderId(0);
                            }

                            @Override
                            public void payByAli() {
                                getOrderId(1);
                            }
                        });
                    }
                    mJoinByTicketPopop.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                } else {
                    if (systemTipPopup == null) {
                        systemTipPopup = new SystemTipPopup(mContext, "温馨提示", "购票请先激活会员资格,前往购买会员卡", "确定");
                        systemTipPopup.setOnClickListener(new SystemTipPopup.onClickListener() {
                            @Override
                            public void onClick() {
                                startActivity(new Intent(mContext, MyWalletActivity.class));
                            }
                        });
                    }
                    // The tip popup is also built once and centred over the page.
                    systemTipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e("appdev_TAG", "getVip msg = " + msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("appdev_TAG", "getVip = 连接服务器失败");
                toast("网络连接异常");
            }
        });
    }

    private void getDateDetail() {
        // Reloads the whole view from the server and is called from the ticket chain, the
        // countdown end, payments and event 289.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_DATE_DETAIL)
                .addParam("aid", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Parsing and rendering share one try block, so an exception thrown while filling
                // the views shows the failure toast.
                try {
                    detialOnLineBean = JSONUtils.jsonString2Bean(result, DateDetialOnLineBean.class);
                    initViewData(detialOnLineBean);
                    LogUtils.e("appdev_TAG", "getDateDetail result = " + result + " msg = " + msg);
                } catch (Exception e) {
                    toast("获取活动详情失败");
                }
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

    private void initViewData(DateDetialOnLineBean bean) {
        // title is replaced so later hall launches carry the server's title instead of the extra.
        title = StringUtils.getString(bean.getTitle());
        tvTitle.setText(StringUtils.getString(bean.getTitle()));
        if (!StringUtils.isNullOrEmpty(bean.getAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(bean.getAddress() + "");
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        // The marquee text is built only when there are descriptions; otherwise the view keeps its
        // layout visibility.
        if (bean.getDat_desc() != null && bean.getDat_desc().size() > 0) {
            smvView.setVisibility(View.VISIBLE);
            List<String> marqueeTexts = new ArrayList<>();
            String s = "";
            for (int m = 0; m < bean.getDat_desc().size(); m++) {
                // Items are joined with three trailing spaces each, for example "A" and "B" give
                // "A   B   ".
                s = s + bean.getDat_desc().get(m).getContent() + "   ";
            }
            // Doubling five times leaves 32 copies, so the 8-character example becomes 256
            // characters for the marquee.
            for (int m = 0; m < 5; m++) {
                s = s + s;
            }
            marqueeTexts.add(s);
            List<Integer> colors = new ArrayList<>();
            colors.add(R.color.color_333333);
            smvView.setDataAndScroll(marqueeTexts, colors);
        }
        // Unlimited events show the total remaining count; otherwise sex 1 sees the men's count
        // and any other sex the women's.
        if (bean.getIs_unlimited() == 1) {
            tvTicket.setText(ticketBean.getResidue_num());
        } else if (1 == MyApplication.mPreferenceProvider.getSex()) { // 男
            tvTicket.setText(ticketBean.getResidue_man_num());
        } else {
            tvTicket.setText(ticketBean.getResidue_woman_num());
        }
        /**
         * 用户类型是否是合作企业 2是1不是
         */
        try {
            // User type "2" skips buying: the button only waits for the open time, enters the
            // hall, or ends.
            if ("2".equals(MyApplication.mPreferenceProvider.getUserType())) {
                // By the branch comments here, compareTime returns 2 when now is before the given
                // time and 1 when it is after; open_time is a "yyyy-MM-dd HH:mm:ss" string, while
                // begin, abort and end times are epoch seconds.
                int i = DateUtils.compareTime(new Date(System.currentTimeMillis()), DateUtils.YmdHmsToDate(bean.getOpen_time()));
                if (i == 2) {
                    // 开始时间未到
                    clickInt = 1;
                    llCountTime.setVisibility(View.VISIBLE);
                    tvJoinIn.setBackgroundResource(R.drawable.shape_blue_cirlce_deebff);
                    tvJoinIn.setText("活动未开始");
                    tvTimeName.setText("距离活动开始：");
                    llPrice.setVisibility(View.GONE);
                    llPriceVip.setVisibility(View.GONE);
                    try {
                        // The countdown runs to open_time, parsed with this activity's own format;
                        // if the gap is not positive, no countdown starts.
                        Date open_time = simpleDateFormat.parse(bean.getOpen_time());
                        long curLong = DateUtils.secondsBetween(new Date(System.currentTimeMillis()), open_time);
                        if (curLong > 0) {
                            // FormatSec's result is split on ':' and its first three fields become
                            // the parts, so "01:02:05" sets 1, 2 and 5.
                            String s = DateUtils.FormatSec(Integer.parseInt("" + curLong));
                            String[] split = s.split(":");
                            mHour = Integer.parseInt(split[0]);
                            mMin = Integer.parseInt(split[1]);
                            mSecond = Integer.parseInt(split[2]);
                            startRun();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // end_time is epoch seconds, so it is multiplied by 1000 to get milliseconds:
                    // "60" becomes 60000.
                    int i1 = DateUtils.compareTime(new Date(System.currentTimeMillis()), DateUtils.longToDate(Long.parseLong(bean.getEnd_time()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                    // After the end the button is disabled and the price and countdown rows are
                    // hidden.
                    if (i1 == 1) {
                        // 说明在结束时间之后
                        tvJoinIn.setBackgroundResource(R.drawable.shape_blue_cirlce_deebff);
                        llPrice.setVisibility(View.GONE);
                        llPriceVip.setVisibility(View.GONE);
                        llCountTime.setVisibility(View.GONE);
                        tvJoinIn.setText("活动结束");
                        clickInt = 1; // 不可点
                        tvWaiting.setText("下次活动将在近期推出，敬请关注。");
                    } else {
                        // 说明在结束前到开始后
                        clickInt = 2;
                        // Between the open time and the end, enterprise users can enter the hall
                        // without a purchase check.
                        tvJoinIn.setBackgroundResource(R.drawable.shape_blue_circle_76abff);
                        tvJoinIn.setText("进入会场");
                        tvWaiting.setText("活动开始了，缘分在等你！");
                        llPrice.setVisibility(View.GONE);
                        llPriceVip.setVisibility(View.GONE);
                        llCountTime.setVisibility(View.GONE);
                    }
                }
            } else {
                /**
                 * 是否已购票，已购票则隐藏金额选项
                 */
                if (bean.getIs_buy() == 1) {
                    // 已购票 需判断进入哪个状态
                    int i2 = DateUtils.compareTime(new Date(System.currentTimeMillis()), DateUtils.YmdHmsToDate(bean.getOpen_time()));
                    // A bought ticket before the open time counts down to opening with a disabled
                    // "已购票" button; from the open time on, the button enters the hall.
                    if (i2 == 2) {
                        // 开始时间未到
                        clickInt = 1;
                        llCountTime.setVisibility(View.VISIBLE);
                        tvJoinIn.setBackgroundResource(R.drawable.shape_blue_cirlce_deebff);
                        tvJoinIn.setText("已购票");
                        tvTimeName.setText("距离活动开始：");
                        llPrice.setVisibility(View.GONE);
                        llPriceVip.setVisibility(View.GONE);
                        try {
                            Date open_time = simpleDateFormat.parse(bean.getOpen_time());
                            long curLong = DateUtils.secondsBetween(new Date(System.currentTimeMillis()), open_time);
                            if (curLong > 0) {
                                String s = DateUtils.FormatSec(Integer.parseInt("" + curLong));
                                String[] split = s.split(":");
                                mHour = Integer.parseInt(split[0]);
                                mMin = Integer.parseInt(split[1]);
                                mSecond = Integer.parseInt(split[2]);
                                startRun();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The end-time check further down can still switch this state to ended.
                        clickInt = 2;
                        tvJoinIn.setBackgroundResource(R.drawable.shape_blue_circle_76abff);
                        tvJoinIn.setText("进入会场");
                        tvWaiting.setText("活动开始了，缘分在等你！");
                        llPrice.setVisibility(View.GONE);
                        llPriceVip.setVisibility(View.GONE);
                        llCountTime.setVisibility(View.GONE);
                    }
                } else {
                    // 未购票：根据订票开始时间和截止时间切换状态
                    int i1 = DateUtils.compareTime(new Date(System.currentTimeMillis()), DateUtils.longToDate(Long.parseLong(bean.getBegin_time()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                    // Before booking opens the button is disabled; prices and a countdown to
                    // begin_time are shown.
                    if (i1 == 2) {
                        // 订票尚未开始
                        clickInt = 1;
                        tvJoinIn.setBackgroundResource(R.drawable.shape_blue_cirlce_deebff);
                        // A group flag of the string "1" only changes the labels to the group
                        // wording; the flow stays the same.
                        if ("1".equals(bean.getIs_group())) {
                            tvJoinIn.setText("立即拼团");
                            tvTimeName.setText("距离拼团开始：");
                        } else {
                            tvJoinIn.setText("订票");
                            tvTimeName.setText("距离订票开始：");
                        }
                        llAddress.setVisibility(View.VISIBLE);
                        int sex = MyApplication.mPreferenceProvider.getSex();
                        if (sex == 1) {
                            // Prices from the ticket request are shown with a "￥" prefix, or 暂无
                            // when StringUtils reports them empty.
                            tvPrice.setText(StringUtils.isNullOrEmpty("" + ticketBean.getPrice()) ? "暂无" : "￥" + ticketBean.getPrice());
                            tvPriceVip.setText(StringUtils.isNullOrEmpty("" + ticketBean.getVip_price()) ? "暂无" : "￥" + ticketBean.getVip_price());
                        } else {
                            tvPrice.setText(StringUtils.isNullOrEmpty("" + ticketBean.getWoman_price()) ? "暂无" : "￥" + ticketBean.getWoman_price());
                            tvPriceVip.setText(StringUtils.isNullOrEmpty("" + ticketBean.getWoman_vip_price()) ? "暂无" : "￥" + ticketBean.getWoman_vip_price());
                        }

                        try {
                            // begin_time is also epoch seconds, converted to milliseconds before
                            // the countdown gap is taken.
                            Date beginTime = DateUtils.longToDate(Long.parseLong(bean.getBegin_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
                            long curLong = DateUtils.secondsBetween(new Date(System.currentTimeMillis()), beginTime);
                            if (curLong > 0) {
                                String s = DateUtils.FormatSec(Integer.parseInt("" + curLong));
                                String[] split = s.split(":");
                                mHour = Integer.parseInt(split[0]);
                                mMin = Integer.parseInt(split[1]);
                                mSecond = Integer.parseInt(split[2]);
                                startRun();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 需判断购票 截止 开始时间
                        int i3 = DateUtils.compareTime(new Date(System.currentTimeMillis()), DateUtils.longToDate(Long.parseLong(bean.getBegin_time()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                        // Buying is open only after begin_time and before buy_abort_time; this is
                        // the only branch that sets clickInt to 0.
                        if (i3 == 1 && DateUtils.compareTime(new Date(System.currentTimeMillis()), DateUtils.longToDate(Long.parseLong(bean.getBuy_abort_time()) * 1000, "yyyy-MM-dd HH:mm:ss")) == 2) {
                            clickInt = 0;
                            tvJoinIn.setBackgroundResource(R.drawable.shape_blue_circle_76abff);
                            if ("1".equals(bean.getIs_group())) {
                                tvJoinIn.setText("立即拼团");
                                tvTimeName.setText("拼团截止时间：");
                            } else {
                                tvJoinIn.setText("订票");
                                tvTimeName.setText("订票截止时间：");
                            }
                            // The free label is only for members whose vip price parses to zero;
                            // men need sex 1 and women need sex exactly 2.
                            if (1 == MyApplication.mPreferenceProvider.getIsVip()) { // 只有会员才有
                                if (1 == MyApplication.mPreferenceProvider.getSex()) {  //男 0元票
                                    if (!StringUtils.isNullOrEmpty(ticketBean.getVip_price()) && 0 == Double.parseDouble(ticketBean.getVip_price())) {
                                        tvPriceVip.setText("免费");
                                        tvJoinIn.setText("免费");
                                    }
                                }
                                if (2 == MyApplication.mPreferenceProvider.getSex()) { //女
                                    if (!StringUtils.isNullOrEmpty(ticketBean.getWoman_vip_price()) && 0 == Double.parseDouble(ticketBean.getWoman_vip_price())) {
                                        tvPriceVip.setText("免费");
                                        tvJoinIn.setText("免费");
                                    }
                                }
                            }
                            llAddress.setVisibility(View.VISIBLE);
                            int sex = MyApplication.mPreferenceProvider.getSex();
                            if (sex == 1) {
                                tvPrice.setText(StringUtils.isNullOrEmpty(ticketBean.getPrice() + "") ? "暂无" : "￥" + ticketBean.getPrice());
                                tvPriceVip.setText(StringUtils.isNullOrEmpty("" + ticketBean.getVip_price()) ? "暂无" : "￥" + ticketBean.getVip_price());
                            } else {
                                tvPrice.setText(StringUtils.isNullOrEmpty("" + ticketBean.getWoman_price()) ? "暂无" : "￥" + ticketBean.getWoman_price());
                                tvPriceVip.setText(StringUtils.isNullOrEmpty("" + ticketBean.getWoman_vip_price()) ? "暂无" : "￥" + ticketBean.getWoman_vip_price());
                            }
                            try {
                                // The countdown now runs to buy_abort_time, the end of booking.
                                Date buyAbortTime = DateUtils.longToDate(Long.parseLong(bean.getBuy_abort_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
                                long curLong = DateUtils.secondsBetween(new Date(System.currentTimeMillis()), buyAbortTime);
                                if (curLong > 0) {
                                    String s = DateUtils.FormatSec(Integer.parseInt("" + curLong));
                                    String[] split = s.split(":");
                                    mHour = Integer.parseInt(split[0]);
                                    mMin = Integer.parseInt(split[1]);
                                    mSecond = Integer.parseInt(split[2]);
                                    startRun();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 参加会场
                            int i2 = DateUtils.compareTime(new Date(System.currentTimeMillis()), DateUtils.longToDate(Long.parseLong(bean.getBuy_abort_time()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                            if (i2 == 1) {
                                clickInt = 1;
                                tvJoinIn.setText("进入会场");
                                tvTicketOut.setVisibility(View.VISIBLE);
                                llPrice.setVisibility(View.GONE);
                                llPriceVip.setVisibility(View.GONE);
                                llCountTime.setVisibility(View.GONE);
                                tvJoinIn.setBackgroundResource(R.drawable.shape_blue_cirlce_deebff);
                            }
                        }
                    }
                }
                // 活动结束后按钮不可点
                int i3 = DateUtils.compareTime(new Date(System.currentTimeMillis()), DateUtils.longToDate(Long.parseLong(bean.getEnd_time()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                // This check runs after every purchase branch, so once the end time has passed the
                // button is disabled whatever state was set above.
                if (i3 == 1) {
                    // 说明在结束时间之后
                    tvJoinIn.setBackgroundResource(R.drawable.shape_blue_cirlce_deebff);
                    llPrice.setVisibility(View.GONE);
                    llPriceVip.setVisibility(View.GONE);
                    llCountTime.setVisibility(View.GONE);
                    tvJoinIn.setText("活动结束");
                    clickInt = 1; // 不可点
                    tvWaiting.setText("下次活动将在近期推出，敬请关注。");
                }
            }
        } catch (Exception e) {
            // Any parse or conversion failure in the state logic lands here; the button keeps
            // whatever state it reached, and the rest of the view still renders.
            LogUtils.e("appdev_time**********", "Exception = " + e.toString());
        }
        // The string "0" means no video, so the top images are shown as a banner; any other value
        // is played as a video.
        if ("0".equals(bean.getVideo_url())) {
            cvVideo.setVisibility(View.GONE);
            cvBanner.setVisibility(View.VISIBLE);
            List<HomeBannerBean> images = new ArrayList<>();
            if (bean.getTop_images() != null && bean.getTop_images().size() > 0) {
                for (int i = 0; i < bean.getTop_images().size(); i++) {
                    HomeBannerBean homeBannerBean = new HomeBannerBean();
                    homeBannerBean.setImgUrl(bean.getTop_images().get(i));
                    images.add(homeBannerBean);
                }
                // The banner is filled and started only when there is at least one image.
                bannerDetail.setImages(images);
                bannerDetail.start();
            }
        } else {
            cvVideo.setVisibility(View.VISIBLE);
            cvBanner.setVisibility(View.GONE);
            ImageUtils.getPic(bean.getThumb(), videoView.thumbImageView, mContext);
            videoView.setUp(bean.getVideo_url()
                    , null, 0, "");
            // Playback starts right away, using the thumbnail until the video loads.
            videoView.startPlayLocic();
        }
        // open_time is expected as "<day> <clock>"; with exactly two parts the text becomes "<day>
        // <week><clock>", with no space before the clock, and otherwise the raw string is shown.
        String week = DateUtils.dayofweek(DateUtils.YmdHmsToDate(bean.getOpen_time())); //根据时间转化为星期
        String[] split = StringUtils.getString(bean.getOpen_time()).split(" ");
        String date = StringUtils.getString(bean.getOpen_time());
        if (split.length == 2) {
            date = split[0] + " " + week + split[1];
        }
        tvTime.setText(date);
        // The enterprise row and its labels appear only for a non-empty list, which is handed to
        // the adapter through addList.
        if (bean.getEnterprise() != null && bean.getEnterprise().size() > 0) {
            tvComTip.setVisibility(View.VISIBLE);
            recJoinCom.setVisibility(View.VISIBLE);
            vCompany.setVisibility(View.VISIBLE);
            mDateCompanyAdapter.addList(bean.getEnterprise());
        } else {
            tvComTip.setVisibility(View.GONE);
            recJoinCom.setVisibility(View.GONE);
            vCompany.setVisibility(View.GONE);
        }
        // Sizes and loads the long detail image below the page.
        showDetailImg(bean.getImage()); // 处理图片适配问题
    }


    private void getWriteDetail(String order_sn) {
        // Redemption mode: loads the order's event detail and renders it with initViewWrite
        // instead of initViewData.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WEITE_DETAIL)
                .addParam("order_sn", order_sn)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("appdev_TAG", "result = " + result + " msg = " + msg);
                // Kept in detialOnLineBean as well: the map picker reads the venue's coordinates from it.
                detialOnLineBean = JSONUtils.jsonString2Bean(result, DateDetialOnLineBean.class);
                initViewWrite(detialOnLineBean);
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
     * 核销视图显示
     *
     * @param bean
     */
    private void initViewWrite(DateDetialOnLineBean bean) {
        // Unlike initViewData, the address row is always shown here and prices have no "￥" prefix.
        title = StringUtils.getString(bean.getTitle());
        tvTitle.setText(StringUtils.getString(bean.getTitle()));
        llAddress.setVisibility(View.VISIBLE);
        if (!StringUtils.isNullOrEmpty(bean.getAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(bean.getAddress() + "");
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        if (MyApplication.mPreferenceProvider.getSex() == 1) {
            tvPrice.setText(StringUtils.isNullOrEmpty("" + ticketBean.getPrice()) ? "暂无" : "" + ticketBean.getPrice());
            tvPriceVip.setText(StringUtils.isNullOrEmpty("" + ticketBean.getVip_price()) ? "暂无" : "" + ticketBean.getVip_price());
        } else {
            tvPrice.setText(StringUtils.isNullOrEmpty("" + ticketBean.getWoman_price()) ? "暂无" : "" + ticketBean.getWoman_price());
            tvPriceVip.setText(StringUtils.isNullOrEmpty("" + ticketBean.getWoman_vip_price()) ? "暂无" : "" + ticketBean.getWoman_vip_price());
        }

        // is_write 0 makes the button redeem (clickInt 4); any other value shows 已核销, and clickInt
        // 5 does nothing on tap.
        if (bean.getIs_write() == 0) {
            tvJoinIn.setBackgroundResource(R.drawable.shape_blue_circle_76abff);
            tvJoinIn.setText("核销");
            clickInt = 4;
        } else {
            tvJoinIn.setBackgroundResource(R.drawable.shape_blue_cirlce_deebff);
            tvJoinIn.setText("已核销");
            clickInt = 5;
        }
        if ("0".equals(bean.getVideo_url())) {
            cvVideo.setVisibility(View.GONE);
            cvBanner.setVisibility(View.VISIBLE);
            List<HomeBannerBean> images = new ArrayList<>();
            if (bean.getTop_images() != null && bean.getTop_images().size() > 0) {
                for (int i = 0; i < bean.getTop_images().size(); i++) {
                    HomeBannerBean homeBannerBean = new HomeBannerBean();
                    homeBannerBean.setImgUrl(bean.getTop_images().get(i));
                    images.add(homeBannerBean);
                }
                bannerDetail.setImages(images);
                bannerDetail.start();
            }
        } else {
            cvVideo.setVisibility(View.VISIBLE);
            cvBanner.setVisibility(View.GONE);
            ImageUtils.getPic(bean.getThumb(), videoView.thumbImageView, mContext);
            // In this view only, the music stream volume is set to 0 before the video starts
            // playing automatically; onDestroy puts back the volume it had.
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            mMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            videoView.setUp(bean.getVideo_url()
                    , null, 0, "");
            videoView.startPlayLocic();
        }
        // The date line is built the same way as in initViewData: "<day> <week><clock>" when
        // open_time has two space-separated parts.
        String week = DateUtils.dayofweek(DateUtils.YmdHmsToDate(bean.getOpen_time())); //根据时间转化为星期
        String[] split = StringUtils.getString(bean.getOpen_time()).split(" ");
        String date = StringUtils.getString(bean.getOpen_time());
        if (split.length == 2) {
            date = split[0] + " " + week + split[1];
        }
        tvTime.setText(date);
        // The enterprise list is passed to the adapter here without the visibility handling done
        // in initViewData.
        mDateCompanyAdapter.addList(bean.getEnterprise());
        showDetailImg(bean.getImage());
    }

    /**
     * Without image data the detail image keeps its layout size.
     */
    private void showDetailImg(DateDetialOnLineBean.ImageBean image) {
        if (image == null) return;
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // The height follows the image's aspect ratio at full screen width: 750 wide by 1500 high
        // on a 1080 screen gives 2160.
        double height = image.getHeight() / image.getWidth() * screenWidth;
        // Layout params are set before loading so the image is drawn at the computed size.
        imgDetail.getLayoutParams().width = screenWidth;
        imgDetail.getLayoutParams().height = (int) height;
        ImageUtils.getPic(image.getPath(), imgDetail, mContext);
    }


    /**
     * 核销
     */
    private void writeOption(String order_sn) {
        // Redeems the order; on success the server message is shown and the screen closes, while
        // errors leave it open with the message.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WEITE_OPTION)
                .addParam("order_sn", order_sn)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("appdev_TAG", "result = " + result + " msg = " + msg);
                toast(msg);
                finish();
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
     * Uses a ticket for this event (on_id = aid) and opens the hall on success; on a server error
     * it shows the message and then the purchase popup, built once with the non-member male price.
     */
    private void useTicket() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USE_TICKET)
                .addParam("on_id", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("appdev_TAG", "useTicket result = " + result + " msg = " + msg);
                Intent intent = new Intent(mContext, DateHallActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("aid", aid);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                if (mJoinByTicketPopop == null) {
                    mJoinByTicketPopop = new JoinByTicketPopop(mContext, StringUtils.isNullOrEmpty("" + ticketBean.getPrice()) ? "0.00" : ("" + ticketBean.getPrice()));
                    mJoinByTicketPopop.setOnClickListener(new JoinByTicketPopop.onClickListener() {
                        @Override
                        public void payByMoney() {
                            payMoney();
                        }

                        @Override
                        public void payByWchat() {
                            getOrderId(0);
                        }

                        @Override
                        public void payByAli() {
                            getOrderId(1);
                        }
                    });
                }
                mJoinByTicketPopop.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    /**
     * Pays from the in-app balance; on success the detail is reloaded so the button moves to the
     * bought state.
     */
    private void payMoney() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_BY_MONEY_HALL)
                .addParam("on_id", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("appdev_TAG", "payMoney result = " + result + " msg = " + msg);
                toast(msg);
                getDateDetail();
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
     * Creates an order for this event; the result string is the order number passed to the payment
     * request, with type 1 for Alipay and any other value for WeChat.
     */
    private void getOrderId(int type) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ORDER_ID_HALL)
                .addParam("on_id", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("appdev_TAG", "getOrderId result = " + result + " msg = " + msg);
                if (type == 1) {
                    payByAli(result);
                } else {
                    payByWchat(result);
                }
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

    private void payByAli(String result) {
        // Asks the server to sign an Alipay payment for the order; the string returned is handed
        // to the Alipay SDK as it is.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_MONEY_HALL)
                .addParam("order_sn", result)
                .addParam("pay_type", "alipay")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("appdev_TAG", "payByAli result = " + result + " msg = " + msg);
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

    private void payByWchat(String result) {
        // Asks the server for WeChat payment fields, parses them as WxPayBean and sends the
        // request through the WeChat SDK.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_MONEY_HALL)
                .addParam("order_sn", result)
                .addParam("pay_type", "wechat")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("appdev_TAG", "payByAli result = " + result + " msg = " + msg);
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

    /**
     * 微信支付
     *
     * @param bean 订单信息
     */
    private void wxPay(WxPayBean bean) {
        // The API is created without an app id and then registered with the one from the order
        // before the request is sent.
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        // 注册 APP ID
        wxApi.registerApp(bean.getAppid());
        // 请求 API
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments; every
        // other field comes from the server.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        // Only sends the request; this method does not wait for or check the payment result.
        wxApi.sendReq(request);
    }


    /**
     * 支付宝
     */
    private void aliPay(String result) {

        // The string is the signed order built by the server in payByAli.
        final String orderInfo = result;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // payV2 blocks until the payment finishes, which is why it runs on the new thread
                // started below; true asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);//传入订单信息，获得支付信息

                // Results go back to the UI thread because getDateDetail and toast touch the
                // views.
                mContext.runOnUiThread(() -> {
                    // "9000" is the Alipay SDK status for success; any other status shows the
                    // cancel toast.
                    if (result.get("resultStatus").equals("9000")) {//支付成功
                        getDateDetail();
                    } else {
                        toast("支付取消！");
                    }
                });
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 启动时间开始倒数
     */
    private void startRun() {
        // Schedules a tick immediately and then every 1000 ms. A running countdown (a detail
        // reloaded before it ended) is cancelled first, so only one task ticks; a cancelled Timer
        // cannot schedule again, so a new one is made.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so it only posts a message; computeTime and the view
                // updates run in timeHandler.
                Message msg = Message.obtain();
                msg.what = 1;
                timeHandler.sendMessage(msg);
            }
        };
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Removes ticks already queued by an earlier timer so they do not count down the new
        // values.
        timeHandler.removeMessages(1);
        mTimer = new Timer();
        // Delay 0 runs the first tick at once, then every 1000 ms.
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Pads single digits for the countdown: 5 gives "05", 12 gives "12".
     */
    private String getTv(long time) {
        if (time >= 10) {
            return time + "";
        } else {
            return "0" + time;
        }
    }

    /**
     * Subtracts one second and borrows from the larger units: 1:00:00 becomes 0:59:59.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mSecond = 59;
            mMin--;
            if (mMin < 0) {
                // 重新赋值
                mMin = 59;
                mHour--;
                // Going below zero hours leaves all three parts at zero, so the countdown stays at
                // 00:00:00 and the handler sees its end condition.
                if (mHour < 0) {
                    // 倒计时结束
                    mHour = 23;
                    mHour = 0;
                    mMin = 0;
                    mSecond = 0;
                }
            }
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with dark icons so they stay visible.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The media player belongs to JCMediaManager's shared instance, so it is checked for null
        // and paused only when playing.
        if (JCMediaManager.instance().mediaPlayer != null) {
            if (JCMediaManager.instance().mediaPlayer.isPlaying()) {
                JCMediaManager.instance().mediaPlayer.pause();
            }
        }
        // Resets the player's controls to their playing-state layout after pausing.
        videoView.changeUiToPlayingShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so this activity no longer receives payment
        // results.
        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
        // Stops the countdown; ticks already queued are dropped along with the timer.
        timeHandler.removeMessages(1);
        if (mTimer != null)
            mTimer.cancel();
        // Releases the shared player only when one exists.
        if (JCMediaManager.instance().mediaPlayer != null) {
            JCMediaManager.instance().releaseMediaPlayer();
        }
        // Puts back the music volume saved before initViewWrite muted it for autoplay.
        if (mMusicVolume >= 0) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, mMusicVolume, 0);
        }
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        super.onReceiveEvent(event);
        // Type 289 reloads the detail; other event types are left to the base class.
        if (event.getType() == 289) {
            getDateDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Either volume key sets the player's own volume to full on both channels; the key
                // is still passed on, so the system changes the stream volume as usual.
                JCMediaManager.instance().mediaPlayer.setVolume(1.0f, 1.0f);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
