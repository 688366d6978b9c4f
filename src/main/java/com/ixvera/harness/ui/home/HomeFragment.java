/*
 * Home screen fragment that shows a banner carousel and a paged list of entries split into two
 * lists, with pull-to-refresh and load-more driving getBanner and getList through the shared
 * pageIndex and bannerBeans fields. A scan button opens a QR scanner for logged-in users, and
 * onActivityResult dispatches the scanned text to a friend request, an entry page or a group join.
 * A membership chain runs getVip, then getVipList and its payment popup, then payByBalance or
 * getOrderID with payByAli or payByWchat. A successful balance payment reaches dealSuccess, which
 * opens a chat. All network calls are asynchronous, and their callbacks update the views and
 * fields declared here.
 */
package com.ixvera.harness.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DeviceUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.HomeDateAdapter;
import com.ixvera.harness.adapter.HomeSignAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.LazyBaseFragments;
import com.ixvera.harness.bean.reponse.AddFriendsBean;
import com.ixvera.harness.bean.reponse.BannerBean;
import com.ixvera.harness.bean.reponse.HomeListBean;
import com.ixvera.harness.bean.reponse.UserVipBean;
import com.ixvera.harness.bean.reponse.VipListBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.im.TChatActivity;
import com.ixvera.harness.im.TimHelper;
import com.ixvera.harness.pop.SendMsgPayPopup;
import com.ixvera.harness.pop.SystemTipPopup;
import com.ixvera.harness.pop.SystemTipsPopup;
import com.ixvera.harness.ui.chat.activity.HXChatActivity;
import com.ixvera.harness.ui.home.bean.HomeBannerBean;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @function 首页
 */

public class HomeFragment extends LazyBaseFragments {
    private static final String TAG = "HomeFragment";

    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.rec_home_sign)
    RecyclerView recHomeSign;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rec_home_date)
    RecyclerView recHomeDate;
    /**
     * One-based page number sent by getList; refresh resets it to 1 and load-more increments it
     * before the request, and getList treats 1 as the first page when deciding whether to show the
     * empty view.
     */
    private int pageIndex = 1;
    private HomeDateAdapter mHomeDateAdapter;
    private HomeSignAdapter mHomeSignAdapter;
    /**
     * Last parsed banner response, replaced whole by getBanner; banner click positions index into
     * it, so it must stay in the same order as the images handed to the banner.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();
    /**
     * VIP plan list from getVipList; it reaches the payment popup only when that popup is first
     * constructed.
     */
    private List<VipListBean> listBeans;
    /**
     * Created lazily on the first getVipList success and reused afterwards, so later calls only
     * reshow it.
     */
    private SendMsgPayPopup mSendMsgPayPopup;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private SystemTipsPopup mSystemTipsPopup;
    /**
     * Created once in dealSuccess, so its message keeps the amount from the first successful
     * payment.
     */
    private SystemTipPopup mSystemTipPopup;
    @BindView(R.id.img_scan_code)
    ImageView imgScanCode;
    @BindView(R.id.cv_banner)
    CardView cvBanner;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_home, null);
        return mRootView;
    }

    @Override
    public void initData() {

    }


    /**
     * Order matters only for the listeners: initBanner fires the first requests, but their
     * callbacks run later, after initAdapter has installed the adapters they fill.
     */
    @Override
    public void initView() {
        initRefreshLayout();
        initBanner();
        initAdapter();
        ViewGroup.LayoutParams layoutParams = cvBanner.getLayoutParams();
        // Banner card width is the screen width less 36dp; e.g. a 1080px screen where 36dp is
        // 108px gives 972px.
        int width = DeviceUtils.getScreenDisplayMetrics(mContext).widthPixels-ScreenUtils.dip2px(mContext,36);
        layoutParams.width = width;
        // Keeps a 355:120 aspect ratio, multiplying before dividing so integer division loses
        // less: 972*120/355 = 328px.
        layoutParams.height = width*120/355;
        cvBanner.setLayoutParams(layoutParams);
    }

    /**
     * 设置列表刷新数据
     */
    private void initRefreshLayout() {
        // A refresh restarts from page one and reloads both the banner and the list.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageIndex = 1;
            getBanner();
            getList();
        });
        // The page is advanced before the request so getList asks for the next page.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pageIndex++;
            getList();
        });
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Each banner item is cast to HomeBannerBean, so setImages must only ever receive that
        // type, as getBanner builds it; anything else would throw ClassCastException here.
        bannerHome.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                HomeBannerBean bannerBean = (HomeBannerBean) path;
                ImageUtils.getPic(bannerBean.getImgUrl(), imageView, mContext, R.mipmap.ic_default_wide);
            }
        });
        // Hides the page indicator and auto-advances every 3000 ms once start() runs in getBanner.
        bannerHome.setBannerStyle(BannerConfig.NOT_INDICATOR);
        bannerHome.setDelayTime(3000);
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext,BlindDateActivity.class);
                // position indexes into bannerBeans, the list parsed in getBanner. The images were
                // built from that list in the same order, so position i maps to entry i's href.
                intent.putExtra("aid",bannerBeans.get(position).getHref());
                startActivity(intent);
            }
        });
        // Initial loading happens here, so first data appears only after initView has run
        // initBanner.
        getBanner();
        getList();
    }

    /**
     * 初始化适配器
     */

    private void initAdapter() {
        // Shared card width for both adapters: half of the screen width less 52dp; e.g. 1080px
        // with 52dp as 156px gives (1080-156)/2 = 462px.
        int cardWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 52)) / 2;
        mHomeDateAdapter = new HomeDateAdapter(mContext, cardWidth);
        // Opens the entry page with the id and title turned into strings; a null title becomes the
        // text "null".
        mHomeDateAdapter.setOnClickListner(new HomeDateAdapter.onClickListner() {
            @Override
            public void onClick(int pos, int id, String title) {
                Intent intent = new Intent(mContext,BlindDateActivity.class);
                intent.putExtra("aid",""+id);
                intent.putExtra("title",""+title);
                startActivity(intent);
            }
        });
        recHomeDate.setLayoutManager(new LinearLayoutManager(mContext));
        recHomeDate.setAdapter(mHomeDateAdapter);
        // Disabled so the list does not take part in nested scrolling and moves with the enclosing
        // layout.
        recHomeDate.setNestedScrollingEnabled(false);
        mHomeSignAdapter = new HomeSignAdapter(mContext, cardWidth);
        // Same behaviour as the date list: both lists open the entry page with the clicked item's
        // id and title.
        mHomeSignAdapter.setOnClickListner(new HomeSignAdapter.onClickListner() {
            @Override
            public void onClick(int pos, int id, String title) {
                Intent intent = new Intent(mContext,BlindDateActivity.class);
                intent.putExtra("aid",""+id);
                intent.putExtra("title",""+title);
                startActivity(intent);
            }
        });
        recHomeSign.setLayoutManager(new LinearLayoutManager(mContext));
        recHomeSign.setAdapter(mHomeSignAdapter);
        recHomeSign.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.img_scan_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_scan_code:
                // Logged-out users get the login prompt instead of the scanner.
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    LoginCheckUtils.showLoginDialog(mContext,true);

                } else {
                    //打开二维码扫描界面
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(true);
                    config.setShake(true);
                    config.setDecodeBarCode(true);
                    config.setReactColor(R.color.colorAccent);
                    config.setFrameLineColor(R.color.colorAccent);
                    config.setScanLineColor(R.color.colorAccent);
                    // Decoding is limited to the framed area rather than the whole preview.
                    config.setFullScreenScan(false);
                    //不全屏扫描，只在扫描框中扫描
                    intent.putExtra("zxingConfig", config);
                    // Request code 1002 must match the check in onActivityResult, or the scan
                    // result is ignored.
                    startActivityForResult(intent, 1002);
                }
                break;
        }
    }

    /**
     * 获取banner列表
     */
    private void getBanner() {
        // Posts typeid=3 to the banner endpoint; only the success path changes the banner, and
        // errors are just logged.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_BANNER).addParam("typeid", "3").post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                List<BannerBean> beans = JSONUtils.jsonString2Beans(result,BannerBean.class);
                // If the body cannot be parsed, the banner and the list its clicks read are left untouched.
                if(beans == null) return;
                // The list is replaced before the images are built so click positions and images
                // come from the same response.
                bannerBeans = beans;

                List<HomeBannerBean> homeBannerBeans = new ArrayList<>();
                // Only the thumbnail URL is copied into the banner items. Hrefs stay in bannerBeans
                // under the same index.
                for (int i = 0; i < bannerBeans.size(); i++) {
                    HomeBannerBean bean = new HomeBannerBean();
                    bean.setImgUrl(bannerBeans.get(i).getThumb());
                    homeBannerBeans.add(bean);
                }
                // start() is needed after setImages for the banner to render and begin auto-play.
                bannerHome.setImages(homeBannerBeans);
                bannerHome.start();
                LogUtils.e("zhefu_TAG", "getBanner result = " + result + " msg = " + msg);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e("zhefu_TAG", "getBanner onError msg = " + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("zhefu_TAG", "getBanner onFailure = " + e.toString());
            }
        });
    }

    /**
     * Requests the page in pageIndex; both refresh and load-more call this, so every outcome below
     * finishes both spinners.
     */
    private void getList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_HOME_LIST).addParam("page",""+pageIndex).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG_homeList", "result = " + result + " msg = " + msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                HomeListBean listBean = JSONUtils.jsonString2Bean(result,HomeListBean.class);
                // A null, unparsable or empty page shows the no-data view only when it is the
                // first page; on later pages the loaded items stay as they are.
                if(listBean == null || listBean.getData() == null || listBean.getData().size() == 0){
                    if(pageIndex == 1){
                        llytNoData.setVisibility(View.VISIBLE);
                        llList.setVisibility(View.GONE);
                    }
                    return;
                }
                // Any non-empty page swaps the no-data view back for the list.
                if(llytNoData.getVisibility() == View.VISIBLE){
                    llytNoData.setVisibility(View.GONE);
                    llList.setVisibility(View.VISIBLE);
                }
                // Uses the server's current_page string, not pageIndex, to choose replace or
                // append; items with is_big 0 go to the date list and all others to the sign list,
                // e.g. flags [0,1,0] give two date items and one sign item.
                if("1".equals(listBean.getCurrent_page())){
                    List<HomeListBean.DataBean> signDataBeans = new ArrayList<>();
                    List<HomeListBean.DataBean> dateDataBeans = new ArrayList<>();
                    for (int i = 0; i < listBean.getData().size(); i++) {
                        if (listBean.getData().get(i).getIs_big() == 0) {
                            dateDataBeans.add(listBean.getData().get(i));
                        } else {
                            signDataBeans.add(listBean.getData().get(i));
                        }
                    }
                    mHomeDateAdapter.setList(dateDataBeans);
                    mHomeSignAdapter.setList(signDataBeans);
                }else{
                    List<HomeListBean.DataBean> signDataBeans = new ArrayList<>();
                    List<HomeListBean.DataBean> dateDataBeans = new ArrayList<>();
                    for (int i = 0; i < listBean.getData().size(); i++) {
                        if (listBean.getData().get(i).getIs_big() == 0) {
                            dateDataBeans.add(listBean.getData().get(i));
                        } else {
                            signDataBeans.add(listBean.getData().get(i));
                        }
                    }
                    // Later pages are appended to the lists the adapters currently hold, split by
                    // the same is_big rule, then set back on the adapters.
                    List<HomeListBean.DataBean> lastDateBean = mHomeDateAdapter.getBeanList();
                    List<HomeListBean.DataBean> lastSignBean = mHomeSignAdapter.getBeanList();
                    lastDateBean.addAll(dateDataBeans);
                    lastSignBean.addAll(signDataBeans);
                    mHomeDateAdapter.setList(lastDateBean);
                    mHomeSignAdapter.setList(lastSignBean);
                }

            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                LogUtils.e("zhefu_TAG_homeList", "onError msg = " + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                LogUtils.e("zhefu_TAG_homeList", "onFailure = " + e.toString());
            }
        });
    }

    /**
     * 二维扫码回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner request (1002) with a successful result is handled; cancelled scans
        // fall through.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                LogUtils.e("zhefu_scan_result",content);
                if (content == null) return;
                // Expected text is "<value>&<kind>"; e.g. "42&type=user" gives "42" and
                // "type=user" and sends a friend request to 42, while any second part other than
                // type=user or type=write is treated as a group join; parts after the second are
                // ignored.
                String[] strings = content.split("&");
                // 不是本应用生成的二维码
                if (strings.length < 2) return;
                if(("type=user").equals(strings[1])){
                    addFriends(strings[0]);
                }else if(("type=write").equals(strings[1])){
                    Intent intent = new Intent(mContext,BlindDateActivity.class);
                    intent.putExtra("order_sn",strings[0]);
                    startActivity(intent);
                }else{
                    addGroupMember(strings[0]);
                }

            }
        }
    }

    /**
     * 通过二维码加入群聊
     */
    public void addGroupMember(String groupID) {
        // The loading dialog shown here is dismissed in every callback.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_GROUP_BY_CODE).addParam("group_id", groupID).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                // On success, an event with code 18 goes out on the event bus for its subscribers.
                EventBusUtils.post(new MessageEvent<>(18));
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast("~连接服务器失败~");
            }
        });
    }

    /**
     * 添加好友
     *
     * @param userId
     */
    private void addFriends(String userId) {
        // The user id is prefixed and passed to TimHelper.moveBlackList before the friend request,
        // so this runs whatever the request's outcome.
        List<String> stringList = new ArrayList<>();
        stringList.add("zyqim" + userId);
        TimHelper.moveBlackList(mContext, stringList);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.APPLY_FRIENDS).addParam("user_id", userId).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The server message is toasted first, so it appears even if the body cannot be
                // parsed and no chat opens.
                toast(msg);
                LogUtils.e("zhefu_TAG_homeList", "result = " + result + " msg = " + msg);
                AddFriendsBean friendsBean = JSONUtils.jsonString2Bean(result, AddFriendsBean.class);
                if(friendsBean == null) return;
                // Opens the chat with the prefixed id from the response and its remark as the
                // display name.
                Intent intent = new Intent(mContext,TChatActivity.class);
                intent.putExtra("tim_id","zyqim"+friendsBean.getUser_id());
                intent.putExtra("tim_name",friendsBean.getRemark());
                startActivity(intent);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                LogUtils.e("zhefu_TAG_homeList", "onError msg = " + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("添加好友失败");
                LogUtils.e("zhefu_TAG_homeList", "onFailure = " + e.toString());
            }
        });
    }

    /**
     * 获取当前用户的vip信息
     */
    private void getVip(AddFriendsBean friendsBean) {
        // Asks for the current user's VIP status; members go straight to the chat, and others get
        // the plan popup through getVipList.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_VIP).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                UserVipBean vipBean = JSONUtils.jsonString2Bean(result, UserVipBean.class);
                if (vipBean == null) return;
                if (vipBean.getIs_vip() == 1) {
                    // Header and name are stored under the "zyq"-prefixed id before the chat
                    // opens, the same keys dealSuccess uses.
                    MyApplication.mPreferenceProvider.setOthersHeader("zyq" + friendsBean.getUser_id(), friendsBean.getHead_img());
                    MyApplication.mPreferenceProvider.setOthersUserName("zyq" + friendsBean.getUser_id(), friendsBean.getRemark());
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", "zyq" + friendsBean.getUser_id());
                    bundle.putInt("chatType", 1);
                    bundle.putString("type", "1");
                    MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
                } else {
                    getVipList(friendsBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                LogUtils.e("zhefu_TAG", "getVip msg = " + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络连接异常");
                LogUtils.e("zhefu_TAG", "getVip = " + "连接服务器失败");
            }
        });
    }

    /**
     * 获取 vip 列表
     */
    private void getVipList(AddFriendsBean friendsBean) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_VIP_LIST).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                if (result == null) return;
                // listBeans is refreshed on every call, but only the first call passes it into the
                // popup constructor.
                listBeans = JSONUtils.jsonString2Beans(result, VipListBean.class);
                /**
                 * 开通会员
                 */
                if (mSendMsgPayPopup == null) {
                    mSendMsgPayPopup = new SendMsgPayPopup(mContext, listBeans);
                    // Each option dismisses the popup first; balance pays directly, while WeChat
                    // and Alipay first fetch an order id, with type 0 and 1 respectively.
                    mSendMsgPayPopup.setOnClickListener(new SendMsgPayPopup.onClickListener() {
                        @Override
                        public void payByMoney(String vipId, String money) {
                            mSendMsgPayPopup.dismiss();
                            payByBalance(vipId, money, friendsBean);
                        }

                        @Override
                        public void payByWX(String vipId, String money) {
                            mSendMsgPayPopup.dismiss();
                            getOrderID(vipId, money, 0, friendsBean);
                        }

                        @Override
                        public void payByAli(String vipId, String money) {
                            mSendMsgPayPopup.dismiss();
                            getOrderID(vipId, money, 1, friendsBean);
                        }
                    });
                }
                // Shown at the bottom of the screen, anchored on the root layout.
                mSendMsgPayPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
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

    /**
     * 余额支付会员
     */
    private void payByBalance(String vipId, String money, AddFriendsBean friendsBean) {
        // Balance payment posts the chosen plan and price; only success moves on to dealSuccess.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_BY_MONEY_VIP).addParam("vip_id", vipId).addParam("price", money).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "payByBalance result = " + result + " msg = " + msg);
                toast(msg);
                dealSuccess(money,  friendsBean);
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
     * Fetches an order id for the plan and hands the raw response string, as order_sn, to the
     * Alipay call when type is 1 and to the WeChat call otherwise.
     */
    private void getOrderID(String vipId, String money, int type, AddFriendsBean friendsBean) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ORDER_ID).addParam("price", money).addParam("vip_id", vipId).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu", "payByAliMoney result = " + result + " msg = " + msg);
                if (type == 1) {
                    payByAli(result, money, friendsBean);
                } else {
                    payByWchat(result, money, friendsBean);
                }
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
     * 支付宝支付会员
     */
    private void payByAli(String orderId, String money, AddFriendsBean bean) {
        // Posts the order id with pay_type alipay to the shared payment endpoint; failures are
        // toasted.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT).addParam("order_sn", orderId).addParam("pay_type", "alipay").post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {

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

    private void payByWchat(String orderId, String money, AddFriendsBean bean) {
        // Same shared endpoint as payByAli, with pay_type wechat.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT).addParam("order_sn", orderId).addParam("pay_type", "wechat").post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {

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
     * Shows the payment confirmation and, once it is confirmed, opens the chat with the paid-for
     * user.
     */
    private void dealSuccess(String money, AddFriendsBean friendsBean) {
        if (mSystemTipPopup == null) {
            mSystemTipPopup = new SystemTipPopup(mContext, "支付成功，本次支付金额￥" + money + "重新进入时需重新支付费用", "确认");
        }
        mSystemTipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
        // The listener is rebound on every call, so a confirm click uses the latest friendsBean
        // even though the popup itself is reused.
        mSystemTipPopup.setOnClickListener(new SystemTipPopup.onClickListener() {
            @Override
            public void onClick() {
                mSystemTipPopup.dismiss();
                // Stores the other user's header and name, then opens the chat with chatType 1,
                // matching the VIP branch of getVip.
                MyApplication.mPreferenceProvider.setOthersHeader("zyq" + friendsBean.getUser_id(), friendsBean.getHead_img());
                MyApplication.mPreferenceProvider.setOthersUserName("zyq" + friendsBean.getUser_id(), friendsBean.getRemark());
                Bundle bundle = new Bundle();
                bundle.putString("userId", "zyq" + friendsBean.getUser_id());
                bundle.putInt("chatType", 1);
                bundle.putString("type", "1");
                MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
            }
        });
    }
}
