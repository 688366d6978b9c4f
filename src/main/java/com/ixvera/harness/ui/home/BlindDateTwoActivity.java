/*
 * Shows one date event's detail screen in one of two modes chosen by the intent: with a non-empty
 * "order_sn" extra it loads an existing order and the join button submits that order for
 * write-off, otherwise it loads the event by its "aid" extra and the join button starts sign-up
 * and payment. Each mode posts one request whose JSON response fills dateSignDetailBean and the
 * views, starts the muted cover video, and loads HTML into the WebView that the three tabs then
 * swap. Sign-up payment goes through balance, WeChat or Alipay; the WeChat result returns through
 * a listener registered in initData and removed in onDestroy, while balance and Alipay report back
 * in their own callbacks. Every successful payment path ends by showing the same SignUpPopup, and
 * the music volume saved before muting is put back in onDestroy.
 */
package com.ixvera.harness.ui.home;

import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.WxPayBean;
import com.ixvera.harness.bean.reponse.DateSignDetailBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.http.PayListenerUtils;
import com.ixvera.harness.http.PayResultListener;
import com.ixvera.harness.pop.JoinByTicketPopop;
import com.ixvera.harness.pop.JoinDatePopup;
import com.ixvera.harness.pop.SharePop;
import com.ixvera.harness.pop.SignUpPopup;
import com.ixvera.harness.widget.JCVideoPlayerStandards;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class BlindDateTwoActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.video_view)
    JCVideoPlayerStandards videoView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;//活动时间
    @BindView(R.id.tv_time_length)
    TextView tvTimeLength;//活动时长
    @BindView(R.id.tv_join_in)
    TextView tvJoinIn;//报名 VIP可免费
    @BindView(R.id.tv_discount)
    TextView tvDiscount;//免费价格
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_activity_detail)
    TextView tvActivityDetail;
    @BindView(R.id.tv_activity_introduce)
    TextView tvActivityIntroduce;
    @BindView(R.id.tv_ticket_detail)
    TextView tvTicketDetail;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * Popups are created on first use and then reused, so any text or listener passed when one is
     * built is fixed by the first tap.
     */
    private SharePop mSharePop;
    private SignUpPopup mSignUpPopup;
    private JoinDatePopup mJoinDatePopup;//报名支付方式选择
    private JoinByTicketPopop mJoinByTicketPopop;//支付方式
    /**
     * Event id from the intent, sent as "aid" when loading the detail and as "on_id" when creating
     * an order or paying by balance.
     */
    private String aid;
    /**
     * Non-empty only in write-off mode, where the same order number is sent both to load the
     * detail and to submit the write-off.
     */
    private String order_sn;
    /**
     * A new instance is created and registered on every WeChat payment and kept in this field.
     */
    IWXAPI wxApi;
    /**
     * While true, the join button does nothing in sign-up mode. It starts true so taps before the
     * detail arrives are ignored, and initViewData clears it only when the event's end time has
     * not passed.
     */
    private boolean clickFlag = true;
    /**
     * Null until a detail request succeeds; the tabs check for null, and the sign-up branch of the
     * join button relies on clickFlag turning false only after this is set.
     */
    private DateSignDetailBean dateSignDetailBean;
    /**
     * The -1 start value means nothing has been muted yet, which onDestroy checks before
     * restoring.
     */
    private int mMusicVolume = -1; // 静音前的媒体音量，onDestroy 时恢复
    /**
     * Receives WeChat payment results for the request sent in wxPay through the registry from
     * PayListenerUtils; success shows the same sign-up popup as the other payment paths, while
     * error and cancel only show a toast.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            if (mSignUpPopup == null) {
                mSignUpPopup = new SignUpPopup(mContext);
            }
            mSignUpPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
        }

        @Override
        public void onPayError() {
            toast("\u652f\u4ed8\u5931\u8d25");
        }

        @Override
        public void onPayCancel() {
            toast("\u53d6\u6d88\u652f\u4ed8");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_date_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this bind call runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registered before any payment can start; onDestroy removes it so a later result no
        // longer reaches this finished activity.
        PayListenerUtils.getInstance(this).addListener(payResultListener);
        //webView基本设置
        WebSettings settings = webView.getSettings();
        //是否执行js
        settings.setJavaScriptEnabled(true);
        // Zoom is turned off along with its on-screen controls, so the tab HTML renders at a fixed
        // scale.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        aid = getIntent().getStringExtra("aid");
        order_sn = getIntent().getStringExtra("order_sn");
        // The order number fixes the mode for the whole screen: present means write-off detail,
        // absent means sign-up detail by aid.
        if (!StringUtils.isNullOrEmpty(order_sn)) {
            getDetail();
        } else {
            getSignUpDetail();
        }

    }

    /**
     * One handler serves all six bound views; back finishes the activity and share opens the share
     * popup at the bottom of the screen.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.tv_ticket_detail,
            R.id.tv_activity_detail, R.id.tv_join_in, R.id.tv_activity_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                if (mSharePop == null) {
                    mSharePop = new SharePop(mContext);
                }
                mSharePop.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_ticket_detail:
                // The three tabs share one WebView. Each tab highlights its own label, greys the
                // other two, and loads its HTML field from the detail bean; until the detail has
                // loaded the tabs do nothing.
                if (dateSignDetailBean == null) break;
                tvActivityDetail.setTextColor(Color.parseColor("#999999"));
                tvActivityIntroduce.setTextColor(Color.parseColor("#999999"));
                tvTicketDetail.setTextColor(Color.parseColor("#76ABFF"));
                webView.loadDataWithBaseURL(null, dateSignDetailBean.getNotice(), "text/html", "utf-8", null);
                break;

            case R.id.tv_activity_detail:
                if (dateSignDetailBean == null) break;
                tvActivityDetail.setTextColor(Color.parseColor("#76ABFF"));
                tvActivityIntroduce.setTextColor(Color.parseColor("#999999"));
                tvTicketDetail.setTextColor(Color.parseColor("#999999"));
                webView.loadDataWithBaseURL(null, dateSignDetailBean.getDetail(), "text/html", "utf-8", null);
                break;
            case R.id.tv_activity_introduce:
                if (dateSignDetailBean == null) break;
                tvActivityDetail.setTextColor(Color.parseColor("#999999"));
                tvActivityIntroduce.setTextColor(Color.parseColor("#76ABFF"));
                tvTicketDetail.setTextColor(Color.parseColor("#999999"));
                webView.loadDataWithBaseURL(null, dateSignDetailBean.getIntroduce(), "text/html", "utf-8", null);
                break;
            case R.id.tv_join_in: //报名 VIP可免费
                // Reads the intent extra again instead of the field; both hold the same value. In
                // write-off mode the tap submits at once, without checking clickFlag or whether
                // the detail has loaded.
                if (!StringUtils.isNullOrEmpty(getIntent().getStringExtra("order_sn"))) {
                    writeOption();
                } else {
                    // Returning here has the same effect as breaking, since this is the last case.
                    if (clickFlag) {
                        return;
                    }
                    // The bean is set at this point because clickFlag only becomes false inside
                    // initViewData, after the detail response. An is_buy of 1 skips payment and
                    // shows the sign-up popup directly.
                    if (dateSignDetailBean.getIs_buy() == 1) {
                        if (mSignUpPopup == null) {
                            mSignUpPopup = new SignUpPopup(mContext);
                        }
                        mSignUpPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
                    } else {
                        if (mJoinDatePopup == null) {
                            // The prompt embeds the price with ".00" removed, so "99.00" shows as
                            // "99"; replace drops every ".00" occurrence, and a price such as
                            // "99.50" stays unchanged.
                            mJoinDatePopup = new JoinDatePopup(mContext,
                                    "\u5148\u62a5\u540d\u9700\u652f\u4ed8\uffe5" + dateSignDetailBean.getPrice().replace(".00", "") + "\u662f\u5426\u62a5\u540d"
                                    , "\u652f\u4ed8");
                            mJoinDatePopup.setOnClickListener(new JoinDatePopup.onClickListener() {
                                @Override
                                public void onClick() {
                                    if (mJoinByTicketPopop == null) {
                                        // The payment sheet receives the price string, falling
                                        // back to "0.00" when StringUtils reports it empty.
                                        mJoinByTicketPopop = new JoinByTicketPopop(mContext, StringUtils.isNullOrEmpty(dateSignDetailBean.getPrice() + "") ? "0.00" : dateSignDetailBean.getPrice() + "");
                                        mJoinByTicketPopop.setOnClickListener(new JoinByTicketPopop.onClickListener() {
                                            @Override
                                            public void payByMoney() {
                                                // Balance payment uses no client SDK; the server
                                                // performs the charge and its response alone decides
                                                // success.
                                                payMoney();
                                            }

                                            @Override
                                            public void payByWchat() {
                                                // 0 selects WeChat and 1 selects Alipay; both first
                                                // create an order on the server.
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
                            });
                        }
                        mJoinDatePopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
                    }
                }
                break;
        }
    }

    /**
     * Sign-up mode request: posts the event id, parses the response into the shared bean and hands
     * it to initViewData. Server errors toast the server's message, and network failures toast a
     * fixed message.
     */
    private void getSignUpDetail() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_DATE_DETAIL)
                .addParam("aid", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "getSignUpDetail result = " + result + " msg = " + msg);

                // Stored in the field before the views are filled, so the tabs and the join button
                // can use it afterwards.
                dateSignDetailBean = JSONUtils.jsonString2Bean(result, DateSignDetailBean.class);
                initViewData(dateSignDetailBean);

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            }
        });
    }

    /**
     * Fills the sign-up view from the bean, first deciding from the end time whether joining is
     * still open.
     */
    private void initViewData(DateSignDetailBean dateSignDetailBean) {
        //标题
        String title = dateSignDetailBean.getTitle();
        tvTitle.setText(title);
        //视频播放封面
        String thumb = dateSignDetailBean.getThumb();
        // The cover goes through ImageUtils here, while initViewWrite loads the same field with
        // Glide directly.
        ImageUtils.getPic(thumb, videoView.thumbImageView, mContext);

        // Any conversion or parse error is caught below; clickFlag then keeps its current value
        // and the rest of the setup still runs.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The converted end time is parsed to the second, so the activity counts as ended
            // only once its end time has passed.
            String stampToDate = DateUtils.stampToDate(dateSignDetailBean.getEnd_time());
            int result = DateUtils.compareTime(new Date(System.currentTimeMillis()), sdf.parse(stampToDate));
            // A result of 1 is treated as the end time having passed. Example: an end time one
            // hour ago gives 1, so the button gets the ended background, stays disabled, and the
            // method returns before the video, time, address, prices and HTML are filled.
            if (result == 1) {//当前时间大于传递进来的时间
                tvJoinIn.setBackgroundResource(R.drawable.shape_blue_cirlce_deebff);
                clickFlag = true;
                return;
            } else {
                clickFlag = false;
            }
        } catch (Exception e) {
            LogUtils.e("zhefu_time**********", "Exception = " + e.toString());
        }
        // Sets the whole music stream volume to zero before autoplay starts. This affects every
        // app using that stream, not only this video, until onDestroy puts the volume back.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(mContext.AUDIO_SERVICE);
        // The saved level is what onDestroy restores; FLAG_PLAY_SOUND makes the system play its
        // volume-change sound.
        mMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
        //视频URL
        String video_url = dateSignDetailBean.getVideo_url();
        // The source is set and playback starts immediately, after the stream has already been
        // muted.
        videoView.setUp(video_url, null, 0, "");
        videoView.startPlayLocic();
        //活动时间
        String activity_time = dateSignDetailBean.getActivity_time();
        tvTime.setText(StringUtils.getString(activity_time));
        //活动时长
        String duration = dateSignDetailBean.getDuration();
        tvTimeLength.setText(StringUtils.getString(duration));
        //地址
        String address = dateSignDetailBean.getAddress();
        tvAddress.setText(StringUtils.getString(address));

        //免费
        String price = dateSignDetailBean.getPrice();
        // The join button shows the price behind a fixed prefix, and tvDiscount below shows the
        // vip price the same way.
        tvJoinIn.setText(StringUtils.getString("\uffe5" + price));
        //活动原价
        String vip_price = dateSignDetailBean.getVip_price();
        tvDiscount.setText(StringUtils.getString("\uffe5" + vip_price));
        // Starts with the detail HTML, the same field the activity-detail tab loads.
        webView.loadDataWithBaseURL(null, dateSignDetailBean.getDetail(), "text/html", "utf-8", null);
    }

    /**
     * Write-off mode request: posts the order number and passes the parsed bean to initViewWrite,
     * handling errors the same way as getSignUpDetail.
     */
    private void getDetail() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WEITE_DETAIL)
                .addParam("order_sn", order_sn)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "result = " + result + " msg = " + msg);

                dateSignDetailBean = JSONUtils.jsonString2Bean(result, DateSignDetailBean.class);
                initViewWrite(dateSignDetailBean);

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            }
        });
    }

    /**
     * Fills the view for write-off mode like initViewData, but with no end-time check and no
     * change to clickFlag, since the join button in this mode ignores that flag.
     */
    private void initViewWrite(DateSignDetailBean dateSignDetailBean) {
        // Hides the price row because the join button in this mode submits the existing order
        // instead of paying.
        llPrice.setVisibility(View.GONE);
        //标题
        String title = dateSignDetailBean.getTitle();
        tvTitle.setText(title);
        //视频播放封面
        String thumb = dateSignDetailBean.getThumb();


        Glide.with(mContext).load(thumb).into(videoView.thumbImageView);

        // Same muting as initViewData, so onDestroy restores the volume saved here.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(mContext.AUDIO_SERVICE);
        mMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
        //视频URL
        String video_url = dateSignDetailBean.getVideo_url();
        videoView.setUp(video_url, null, 0, "");
        videoView.startPlayLocic();
        //活动时间
        String activity_time = dateSignDetailBean.getActivity_time();
        tvTime.setText(StringUtils.getString(activity_time));
        //活动时长
        String duration = dateSignDetailBean.getDuration();
        tvTimeLength.setText(StringUtils.getString(duration));
        //地址
        String address = dateSignDetailBean.getAddress();
        tvAddress.setText(StringUtils.getString(address));

        // The join button gets a fixed label in place of a price.
        tvJoinIn.setText("\u6838\u9500");
        //活动原价
        String vip_price = dateSignDetailBean.getVip_price();
        tvDiscount.setText(StringUtils.getString("\uffe5" + vip_price));
        webView.loadDataWithBaseURL(null, dateSignDetailBean.getDetail(), "text/html", "utf-8", null);
    }

    /**
     * Submits the write-off for order_sn and only toasts the server's message; the screen is not
     * reloaded afterwards.
     */
    private void writeOption() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WEITE_OPTION)
                .addParam("order_sn", order_sn)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "result = " + result + " msg = " + msg);
                toast(msg);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            }
        });
    }

    /**
     * Pays from balance by posting the event id; on success it toasts the server's message and
     * shows the sign-up popup.
     */
    private void payMoney() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_BY_MONEY_HALL)
                .addParam("on_id", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "result = " + result + " msg = " + msg);
                toast(msg);

                if (mSignUpPopup == null) {
                    mSignUpPopup = new SignUpPopup(mContext);
                }
                mSignUpPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            }
        });
    }


    /**
     * 0微信，1支付宝
     *
     * @param type
     */
    private void getOrderId(int type) {
        // Creates the order for the event, takes the response body as the order number and hands
        // it on. Any type other than 1 goes to WeChat.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ORDER_ID_HALL)
                .addParam("on_id", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "getOrderId result = " + result + " msg = " + msg);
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
                ToastUtils.show(mContext, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            }
        });
    }

    /**
     * Posts the order number with pay type "alipay"; the response string is passed unchanged to
     * the Alipay SDK as its order info.
     */
    private void payByAli(String result) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_MONEY_HALL)
                .addParam("order_sn", result)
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
                ToastUtils.show(mContext, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            }
        });
    }

    /**
     * Posts the order number with pay type "wechat" and parses the response into the WeChat pay
     * parameters.
     */
    private void payByWchat(String result) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_MONEY_HALL)
                .addParam("order_sn", result)
                .addParam("pay_type", "wechat")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Each WxPayBean field is copied one to one onto the PayReq in wxPay.
                WxPayBean wxPayBean = JSONUtils.jsonString2Bean(result, WxPayBean.class);

                wxPay(wxPayBean);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            }
        });
    }


    /**
     * 微信支付
     *
     * @param wxPayBean 微信支付参数
     */
    private void wxPay(WxPayBean wxPayBean) {
        // The API is registered with the app id the server returned, so registration matches the
        // order being paid.
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp(wxPayBean.getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        // packageValue is the fixed value the WeChat app pay request expects; every other field
        // comes from the server response.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        // Only hands the request to WeChat; the outcome arrives later through payResultListener.
        wxApi.sendReq(request);
    }

    private void aliPay(String params) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and the popup or
        // toast is posted back to the UI thread.
        Runnable payRunnable = () -> {
            PayTask payTask = new PayTask(mContext);
            Map<String, String> result = payTask.payV2(params, true);
            mContext.runOnUiThread(() -> {
                String resultStatus = result.get("resultStatus");
                // Only status "9000" counts as success; every other status gets the same toast.
                if (resultStatus.equals("9000")) {
                    if (mSignUpPopup == null) {
                        mSignUpPopup = new SignUpPopup(mContext);
                    }
                    mSignUpPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
                } else {
                    toast("\u652f\u4ed8\u53d6\u6d88\uff01");
                }
            });
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player lives in the shared JCMediaManager instance, so it is checked for null and
        // paused only while it is playing.
        if (JCMediaManager.instance().mediaPlayer != null && JCMediaManager.instance().mediaPlayer.isPlaying()) {
            JCMediaManager.instance().mediaPlayer.pause();
        }
        videoView.changeUiToPlayingShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
        LogUtils.e("zhefu_video_onDestroy*********", "onDestroy");
        // Releasing the shared player here keeps the next screen from inheriting this video.
        if (JCMediaManager.instance().mediaPlayer != null) {
            JCMediaManager.instance().releaseMediaPlayer();
        }
        // -1 means neither init method muted the stream; otherwise the saved level is restored
        // with no flags, so no sound or volume UI appears.
        if (mMusicVolume >= 0) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, mMusicVolume, 0);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Sets a white status bar and switches on the light status bar appearance.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
