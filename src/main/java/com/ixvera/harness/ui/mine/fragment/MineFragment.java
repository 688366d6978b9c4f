/*
 * Shows the signed-in user's own profile page: personal details, partner criteria, interests,
 * photo album banner, label toggles, VIP state and a ticket count, each filled from its own server
 * request. Loading runs in a chain: getConfigInfo stores lookup tables in configInfoBean and then
 * calls getUserInfo, whose result goes to initViewData, which maps stored ids to names through
 * those tables. Several screens write into shared state (userInfoBean, conditionBean,
 * mInterestingBeanList): the edit popups report back through callbacks that either redraw directly
 * or request the user info again. The switch handlers, label rows and intro editor post single
 * changes and then update the screen from the reply.
 */
package com.ixvera.harness.ui.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.ImageAdapter;
import com.ixvera.harness.adapter.InterestingAdapter;
import com.ixvera.harness.adapter.MyLabelAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.LazyBaseFragments;
import com.ixvera.harness.bean.reponse.ConfigInfoBean;
import com.ixvera.harness.bean.reponse.InterestingPopBean;
import com.ixvera.harness.bean.reponse.MyLabelBean;
import com.ixvera.harness.bean.reponse.MyWalletBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.im.TimHelper;
import com.ixvera.harness.pop.ChangeHeaderImgPopup;
import com.ixvera.harness.pop.CompanyInfoPop;
import com.ixvera.harness.pop.ConditionPopup;
import com.ixvera.harness.pop.EditeUserInfoPopup;
import com.ixvera.harness.pop.InterestingPopup;
import com.ixvera.harness.pop.PersonNaturePop;
import com.ixvera.harness.ui.chat.activity.HXChatActivity;
import com.ixvera.harness.ui.mine.activity.IdentifyActivity;
import com.ixvera.harness.ui.mine.activity.MyCodeActivity;
import com.ixvera.harness.ui.mine.activity.MyFriendsActivity;
import com.ixvera.harness.ui.mine.activity.MyMarkActivity;
import com.ixvera.harness.ui.mine.activity.MyTicketActivity;
import com.ixvera.harness.ui.mine.activity.MyWalletActivity;
import com.ixvera.harness.ui.mine.activity.SelectPicActivity;
import com.ixvera.harness.ui.mine.activity.SettingActivity;
import com.ixvera.harness.ui.mine.bean.KefuBean;
import com.ixvera.harness.ui.mine.bean.UserInfoBean;
import com.ixvera.harness.ui.regist.bean.ConditionBean;
import com.ixvera.harness.utils.TimerUtil;
import com.ixvera.harness.widget.UserViewInfo;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.RequestCallback;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的
 */
public class MineFragment extends LazyBaseFragments {
    private static final String TAG = "MineFragment";
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * Interest grid; the adapter is filled by initViewData and by the interest edit click.
     */
    @BindView(R.id.rec_interesting)
    RecyclerView mRecyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_huji)
    TextView tvHuji;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_my_pic)
    TextView tvMyPic;
    @BindView(R.id.rec_mine_pic)
    RecyclerView recMinePic;
    @BindView(R.id.tv_limit_city)
    TextView tvLimitCity;
    @BindView(R.id.tv_limit_income)
    TextView tvLimitIncome;
    @BindView(R.id.tv_limit_age)
    TextView tvLimitAge;
    @BindView(R.id.tv_limit_height)
    TextView tvLimitHeight;
    @BindView(R.id.tv_limit_house)
    TextView tvLimitHouse;
    @BindView(R.id.tv_limit_marry)
    TextView tvLimitMarry;
    @BindView(R.id.tv_limit_huji)
    TextView tvLimitHuji;
    @BindView(R.id.tv_limit_education)
    TextView tvLimitEducation;
    /**
     * The three switches below map to shieldCompanyMate types 3 (st_city), 2 (st_age) and 1
     * (st_company).
     */
    @BindView(R.id.st_city)
    Switch stCity;
    @BindView(R.id.st_age)
    Switch stAge;
    @BindView(R.id.img_edit_interet)
    ImageView imgEditInteret;
    @BindView(R.id.img_edit_limit)
    ImageView imgEditLimit;
    @BindView(R.id.img_mine_code)
    ImageView imgCode;
    @BindView(R.id.tv_mine_ticket_num)
    TextView tvMineTicketNum;
    @BindView(R.id.tv_vip_limit_time)
    TextView tvVipLimitTime;
    @BindView(R.id.ll_change_img)
    LinearLayout llChangeImg;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.st_company)
    Switch stCompany;
    @BindView(R.id.tv_my_friend)
    TextView tvMyFriend;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_mine_ticket)
    TextView tvTicket;
    @BindView(R.id.ll_edit_user_info)
    LinearLayout llEditUserInfo;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_enter_kefu)
    TextView tvEnterKefu;
    @BindView(R.id.tv_my_mark)
    TextView tvMyMark;
    /**
     * Label list; each row has yes/no children handled in initAdapter.
     */
    @BindView(R.id.rcv_view)
    RecyclerView rcvView;

    /**
     * Set together with intPosition and currentImgId by the image adapter's click callback in
     * initView.
     */
    private String strImgTop = "";
    private int intPosition = 0;
    private InterestingPopup mInterestingPopup;
    private ConditionPopup mConditionPopup;
    private EditeUserInfoPopup userInfoPopup;
    private InterestingAdapter mInterestingAdapter;
    /**
     * Interests as popup items; rebuilt from userInfoBean in initViewData and before opening the
     * interest popup, and replaced by the list the popup returns.
     */
    private List<InterestingPopBean.ListBean> mInterestingBeanList = new ArrayList<>();
    private ImageAdapter mImageAdapter;
    /**
     * Partner-criteria draft handed to ConditionPopup; filled by initViewData from the server and
     * replaced by whatever the popup returns.
     */
    private ConditionBean conditionBean = new ConditionBean();
    private CompanyInfoPop mCompanyInfoPop;
    private PersonNaturePop mPersonNaturePop;
    /**
     * Rebuilt on every banner click from the image adapter's list, so the preview always matches
     * the current album.
     */
    ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    private UserViewInfo userViewInfo;
    private String currentImgId = "";
    private ChangeHeaderImgPopup mChangeHeaderImgPopup;
    /**
     * Null until the first getUserInfo succeeds and its result parses; the interest, more-info and
     * switch handlers return early while it is null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Lookup tables for house, marriage, income and education ids; stays null if the config
     * request fails or its reply doesn't parse, and then initViewData leaves the id-based fields
     * as they were.
     */
    private ConfigInfoBean configInfoBean;
    private MyLabelAdapter myLabelAdapter;
    /**
     * True only until the first onResume, which then skips the VIP and album refresh.
     */
    private boolean isFirst = true;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_mine, null);
        return mRootView;
    }

    @Override
    public void initView() {

        // The top spacer takes the status bar's height so the page content starts below the status
        // bar.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        mInterestingPopup = new InterestingPopup(mContext);
        // The popup returns the chosen interests; they are kept and the user info is fetched again
        // so the grid redraws from the server copy.
        mInterestingPopup.setOnClickListener(mInterestingBeanList -> {
            this.mInterestingBeanList = mInterestingBeanList;
            getUserInfo();
        });
        mConditionPopup = new ConditionPopup(mContext);
        // The chosen criteria are shown at once and kept as the draft for the next opening;
        // nothing is sent to the server from here.
        mConditionPopup.setOnClickListener(conditionBean -> {
            initInfo(conditionBean);
            this.conditionBean = conditionBean;
        });
        userInfoPopup = new EditeUserInfoPopup(mContext);
        // The popup's callback carries no data, so the whole profile is fetched again to show the
        // edits.
        userInfoPopup.setOnClickListener(() -> {
            getUserInfo();
        });
        // Turning off nested scrolling lets the grid move with the page's own scroll instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        // Interests are laid out five per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mInterestingAdapter = new InterestingAdapter(mContext);
        mRecyclerView.setAdapter(mInterestingAdapter);

        // Album thumbnails scroll sideways in one row.
        recMinePic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mImageAdapter = new ImageAdapter(mContext);
        mImageAdapter.setOnClickListener((currentImgId, strImgTop, intPosition) -> {
            this.intPosition = intPosition;
            this.strImgTop = strImgTop;
            this.currentImgId = currentImgId;
        });
        recMinePic.setAdapter(mImageAdapter);

        initBanner();

        initAdapter();
    }

    private void initAdapter() {
        myLabelAdapter = new MyLabelAdapter();
        rcvView.setLayoutManager(new LinearLayoutManager(mContext));
        rcvView.setAdapter(myLabelAdapter);
        // Each tap builds a one-entry JSON object keyed by the row's attribute id, 0 for the no
        // child and 1 for the yes child; for example attribute id 7 tapped on yes sends {"7":1}.
        // The row position goes along so only that row is redrawn on success.
        myLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyLabelBean labelBean = myLabelAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_no:
                    JSONObject object = new JSONObject();
                    object.put(String.valueOf(labelBean.getAttribute_id()), 0);
                    submitLabelState(object.toString(), 0, position);
                    break;
                case R.id.ll_yes:
                    JSONObject object1 = new JSONObject();
                    object1.put(String.valueOf(labelBean.getAttribute_id()), 1);
                    submitLabelState(object1.toString(), 1, position);
                    break;
            }
        });
    }


    private void initBanner() {
        // Each banner item is cast to AlbumBean because initViewData passes the album list as the
        // banner images.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                UserInfoBean.AlbumBean bean = (UserInfoBean.AlbumBean) o;
                ImageUtils.getPic(bean.getPath(), imageView, mContext, R.mipmap.ic_default_wide);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The preview list is built from the image adapter's list, which initViewData sets
                // to the same album as the banner, so index i points at the tapped picture.
                mThumbViewInfoList.clear();
                for (int ii = 0; ii < mImageAdapter.getBeanList().size(); ii++) {
                    userViewInfo = new UserViewInfo(mImageAdapter.getBeanList().get(ii).getPath());
                    mThumbViewInfoList.add(userViewInfo);
                }
                GPreviewBuilder.from(mContext)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(i)
                        .setSingleFling(true)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        // No page indicator; slides change every 3000 ms.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setDelayTime(3000);
    }

    /**
     * 初始化筛选条件数据
     *
     * @param bean
     */
    private void initInfo(ConditionBean bean) {
        tvLimitCity.setText(bean.getCity());
        tvLimitIncome.setText(bean.getInCome());
        tvLimitEducation.setText(bean.getEducation());
        tvLimitMarry.setText(bean.getMarry());
        tvLimitAge.setText(bean.getAgeMin() + "-" + bean.getAgeMax());
        tvLimitHeight.setText(bean.getHeight() + "-" + bean.getHeightMax());
        tvLimitHouse.setText(bean.getHouse());
        tvLimitHuji.setText(bean.getHuji());
    }


    /**
     * The server list replaces the adapter's data as a whole; on error or failure only a log line
     * is written and the current rows stay.
     */
    public void getMyLabel() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_USER_LABEL)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        List<MyLabelBean> list = JSONUtils.jsonString2Beans(result, MyLabelBean.class);
                        myLabelAdapter.setNewInstance(list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("zhefu_TAG", "getVip msg = " + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("zhefu_TAG", "getVip = 连接服务器失败");
                    }
                });
    }

    /**
     * attribute is the one-entry JSON built in initAdapter, select is 0 or 1, position is the
     * tapped row. A loading dialog covers the request and is closed in every callback.
     */
    public void submitLabelState(String attribute, int select, int position) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SUBMIT_LABEL_STATE)
                .post()
                .addParam("attribute", attribute)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Only a successful reply changes the row's stored value and redraws that
                        // one row; a failed request leaves the row as it was.
                        myLabelAdapter.getData().get(position).setValue(select);
                        myLabelAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LogUtils.e("zhefu_TAG", "getVip msg = " + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LogUtils.e("zhefu_TAG", "getVip = 连接服务器失败");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ticket count is fetched on every resume.
        getAdmissionTicket();
        // The first resume fetches only the ticket count; each later resume also fetches the VIP
        // state and, when the album-changed flag is set, the user info.
        if (isFirst) {
            isFirst = false;
        } else {
            getVip();
            changeIMG();
        }
    }

    /**
     * 用户打开可视区域 才可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getMyLabel();
        }
    }

    @Override
    public void initData() {
        // The preview loader is set up here, before any banner click can start GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new com.ixvera.harness.widget.ImageLoader());

        //获取常量设置
        getConfigInfo();

        // The VIP request runs alongside the config and user info chain; the two don't depend on
        // each other.
        getVip();

    }

    @OnClick({R.id.img_edit_interet, R.id.img_edit_limit, R.id.img_header, R.id.img_mine_code, R.id.iv_setting,
            R.id.tv_change, R.id.tv_my_pic, R.id.tv_nature, R.id.st_company, R.id.st_city, R.id.st_age,
            R.id.tv_identify, R.id.tv_wallet, R.id.tv_my_friend, R.id.tv_mine_ticket, R.id.ll_change_img,
            R.id.ll_edit_user_info, R.id.ll_vip, R.id.tv_enter_kefu, R.id.tv_my_mark})
    public void onViewClicked(View view) {
        // One handler for all bound clicks; each case either opens a screen, opens a popup or
        // sends a request.
        switch (view.getId()) {
            case R.id.img_mine_code://二维码
                startActivity(new Intent(mContext, MyCodeActivity.class));
                break;
            case R.id.iv_setting://设置
                MyApplication.openActivity(mContext, SettingActivity.class);
                break;
            case R.id.img_edit_interet://编辑兴趣
                // Needs the loaded profile. The popup item list is rebuilt from the current
                // interests so the popup opens with them selected; with no interests it gets an
                // empty list.
                if (userInfoBean == null) return;
                mInterestingBeanList.clear();
                if (userInfoBean.getInterest() != null && userInfoBean.getInterest().size() > 0) {
                    for (int i = 0; i < userInfoBean.getInterest().size(); i++) {
                        InterestingPopBean.ListBean bean = new InterestingPopBean.ListBean();
                        bean.setName(userInfoBean.getInterest().get(i).getName());
                        bean.setAid(userInfoBean.getInterest().get(i).getAid());
                        bean.setType(userInfoBean.getInterest().get(i).getType());
                        mInterestingBeanList.add(bean);
                    }
                    mInterestingAdapter.setListData(userInfoBean.getInterest());
                }
                mInterestingPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0, mInterestingBeanList);
                break;
            case R.id.img_edit_limit://编辑择偶条件
                // The popup opens with the current draft, which is either the server values from
                // initViewData or the last popup result.
                mConditionPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0, conditionBean);
                break;
            case R.id.tv_change://更多信息
            case R.id.ll_edit_user_info:
                if (userInfoBean == null) return;
                userInfoPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0, userInfoBean);
                break;
            // The switch has already toggled when the click arrives, so its new checked state is
            // sent: checked sends 1, unchecked 0. For example, turning st_city on calls
            // shieldCompanyMate(3, 1).
            case R.id.st_company:
                if (stCompany.isChecked()) shieldCompanyMate(1, 1);
                else shieldCompanyMate(1, 0);
                break;
            case R.id.st_city:
                if (stCity.isChecked()) shieldCompanyMate(3, 1);
                else shieldCompanyMate(3, 0);
                break;
            case R.id.st_age:
                if (stAge.isChecked()) shieldCompanyMate(2, 1);
                else shieldCompanyMate(2, 0);
                break;
            case R.id.tv_nature://个人性格
                // The popup is built once and kept. Each opening loads it with tvNature's text
                // minus its prefix, so the user edits only the intro itself.
                if (mPersonNaturePop == null) {
                    mPersonNaturePop = new PersonNaturePop(mContext);
                    mPersonNaturePop.setOnClickListener(new PersonNaturePop.onClickListener() {
                        @Override
                        public void onClick(String strIntroduce) {
                            changeIntroduce(strIntroduce);
                        }
                    });
                }
                mPersonNaturePop.setText(tvNature.getText().toString().replace("个人介绍:", ""));
                mPersonNaturePop.showAtLocation(llParent, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_my_pic:
            case R.id.ll_change_img://更换轮播图
                // Request code 200 is the one onActivityResult checks for the header picture.
                startActivityForResult(new Intent(getContext(), SelectPicActivity.class), 200);
                break;
            case R.id.tv_identify://认证
                startActivity(new Intent(mContext, IdentifyActivity.class));
                break;
            case R.id.tv_mine_ticket:
                startActivity(new Intent(mContext, MyTicketActivity.class));
                break;
            case R.id.ll_vip:
            case R.id.tv_wallet://我的钱包
                startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
            case R.id.tv_my_friend://我的好友
                startActivity(new Intent(mContext, MyFriendsActivity.class));
                break;
            // The SDK is set up first; setQYUserInfo opens the service screen only after the user
            // info is accepted.
            case R.id.tv_enter_kefu://客服
                //初始化七鱼
                Unicorn.initSdk();
                //构造用户信息
                setQYUserInfo();
                break;
            case R.id.tv_my_mark:
                startActivity(new Intent(mContext, MyMarkActivity.class));
                break;
        }
    }

    /**
     * The user id from preferences logs in to the service SDK, and the name and head image are
     * sent as profile items. On success the service screen opens with a source naming this page
     * and the user id; onException goes to onFailed, which does nothing, so no screen opens.
     */
    private void setQYUserInfo() {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = MyApplication.mPreferenceProvider.getUId(); // 用于登录SDK
        // 以下传递用户资料
        userInfo.data = userInfoData(MyApplication.mPreferenceProvider.getUser_name(),
                MyApplication.mPreferenceProvider.getHead_img()).toJSONString();
        // 更新自己的用户信息
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                String title = "我的页面";
                ConsultSource source = new ConsultSource("android_mine_fragment", title,
                        "用户id:" + MyApplication.mPreferenceProvider.getUId());
                Unicorn.openServiceActivity(getContext(), "在线客服", source);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
                onFailed(0);
            }
        });
    }

    /**
     * Builds exactly two items, real_name and avatar, neither hidden, indexed, labelled or linked.
     */
    private JSONArray userInfoData(String nickname, String avatar) {
        JSONArray array = new JSONArray();
        array.add(userInfoDataItem("real_name", nickname, false, -1, null, null));
        array.add(userInfoDataItem("avatar", avatar, false, -1, null, null));

        return array;
    }

    /**
     * key and value are always written; the other fields are added only when set: hidden only when
     * true, index only when 0 or more, label and href only when not empty. For example ("avatar",
     * url, false, -1, null, null) gives {"key":"avatar","value":url}.
     */
    private JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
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
     * 类型:(1:屏蔽同公司,2:年龄筛选,3:附近的人)
     */
    private void shieldCompanyMate(int type, int selected) {
        if (userInfoBean == null) return;
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHIELD_COMPANY_MATE);
        // All three current flags are added from the loaded profile first, then the flag named by
        // type is added again with selected; any other type adds nothing more.
        builder.addParam("shield", userInfoBean.getIs_shield());
        builder.addParam("is_select_age", userInfoBean.getIs_select_age());
        builder.addParam("is_near", userInfoBean.getIs_near());
        switch (type) {
            case 1:
                builder.addParam("shield", selected);
                break;
            case 2:
                builder.addParam("is_select_age", selected);
                break;
            case 3:
                builder.addParam("is_near", selected);
                break;
        }
        builder.post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        // On success the profile is fetched again, so initViewData sets all three
                        // switches from the server's values; on error the switch keeps the user's
                        // toggle.
                        getUserInfo();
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
     * 更换头像
     */
    private void changeHeaderPic(String headImg, String url) {
        // On success only the preference copy of the head image is updated, with url; headImg is
        // the value sent to the server.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGE_HEADER_IMG)
                .addParam("head_img", headImg)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        MyApplication.mPreferenceProvider.setHead_img(url);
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
     * 获得客服
     */
    private void getKefu() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_GET_KEFU)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // No reply data or no im_id means no chat can open, so a message is shown
                        // and nothing else happens.
                        KefuBean bean = JSONUtils.jsonString2Bean(result, KefuBean.class);
                        if (bean == null || bean.getIm_id() == null) {
                            toast("暂无客服存在");
                            return;
                        }
                        // The service account's name and head image are cached under its im_id
                        // before the chat opens, so the chat screen can show them.
                        MyApplication.mPreferenceProvider.setOthersUserName(bean.getIm_id(), bean.getUser_name());
                        MyApplication.mPreferenceProvider.setOthersHeader(bean.getIm_id(), bean.getHead_img());
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", bean.getIm_id());
                        bundle.putInt("chatType", 1);
                        bundle.putString("type", "2");
                        bundle.putBoolean("isKefu", true);
                        MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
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

    private void getConfigInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CONFIG_INFO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu_config_info", "result = " + result + " msg = " + msg);
                        // The identity image from the config is saved to preferences when the
                        // reply parses.
                        configInfoBean = JSONUtils.jsonString2Bean(result, ConfigInfoBean.class);
                        if (configInfoBean != null) {
                            MyApplication.mPreferenceProvider.setIdentifyImg(configInfoBean.getIdentity());
                        }
                        // getUserInfo runs even when the config didn't parse, so the profile still
                        // loads, just without id-to-name mapping; on error or failure the user
                        // info is not requested from this chain.
                        getUserInfo();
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
     * 获取用户信息
     */
    private void getUserInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_USER_INFO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu_TAG", "getUserInfo result = " + result + " msg = " + msg);
                        // The parsed result is kept even when null; initViewData then returns
                        // without changing the screen.
                        userInfoBean = JSONUtils.jsonString2Bean(result, UserInfoBean.class);
                        initViewData(userInfoBean);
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

    public void getAdmissionTicket() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADMISSION_TICKET)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The badge is hidden when the count is "0" and shown with the count
                        // otherwise; an empty reply or a failed request leaves it as it was.
                        if (result != null && !TextUtils.isEmpty(result)) {
                            String num = JSONUtils.getNoteJson(result, "num");
                            if ("0".equals(num)) {
                                tvMineTicketNum.setVisibility(View.GONE);
                            } else {
                                tvMineTicketNum.setVisibility(View.VISIBLE);
                                tvMineTicketNum.setText(num);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    public void getVip() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_MY_WALLET)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        MyWalletBean bean = JSONUtils.jsonString2Bean(result, MyWalletBean.class);
                        if (bean == null) return;
                        // is_vip 1 saves VIP state 1 and shows the part of the VIP end text before
                        // its first space with the gold crown; anything else saves 0 and shows the
                        // non-member text with the gray crown.
                        if (bean.getIs_vip() == 1) {//是
                            MyApplication.mPreferenceProvider.setIsVip(1);
                            String[] split = bean.getVip_last_time_text().split(" ");
                            tvVipLimitTime.setText(split[0]);
                            imgVip.setImageResource(R.mipmap.icon_mine_crown);
                        } else {
                            MyApplication.mPreferenceProvider.setIsVip(0);
                            tvVipLimitTime.setText("非会员");
                            imgVip.setImageResource(R.mipmap.icon_mine_crown_gray);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("zhefu_TAG", "getVip msg = " + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("zhefu_TAG", "getVip = 连接服务器失败");
                    }
                });
    }

    /**
     * 更改个人介绍
     */
    private void changeIntroduce(String strIntroduce) {
        // On success tvNature is set locally with the same prefix initViewData uses, so the next
        // popup opening can strip it again; the profile is not fetched again.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGE_INTRODUCE)
                .addParam("introduce", strIntroduce)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        tvNature.setText("个人介绍:" + strIntroduce);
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
     * 个人信息
     */
    private void initViewData(UserInfoBean bean) {
        // Fills every profile and criteria view and resets conditionBean from the server values,
        // so criteria edited only in the popup are replaced here. Fields that map ids through
        // configInfoBean keep their old text when no entry matches.
        if (bean == null) return;
        tvName.setText(StringUtils.getString(bean.getUser_nickname()));

        //屏蔽
        MyApplication.mPreferenceProvider.setShield(bean.getIs_shield());
        MyApplication.mPreferenceProvider.setCertify(bean.getCertify());

        List<UserInfoBean.AlbumBean> album = bean.getAlbum();

        // The head image is saved before TimHelper is told to update it.
        MyApplication.mPreferenceProvider.setHead_img(bean.getHead_img());
        TimHelper.updataHeaderImg();
        // The album is saved to preferences even when null or empty, but the banner and thumbnail
        // list change only when it has items, so old pictures stay on screen after the album is
        // emptied.
        MyApplication.mPreferenceProvider.setAlbum(new Gson().toJson(album));
        if (album != null && album.size() > 0) {
            banner.setImages(album);
            banner.start();
            mImageAdapter.setBeanList(album);
        }


        tvAddress.setText(StringUtils.getStringDefault(bean.getAddress(), "未知"));
        tvEducation.setText(StringUtils.getStringDefault(bean.getEducation(), "未知"));
        // An age of 0 shows "--"; for example 28 shows "28" followed by the age unit.
        tvAge.setText(bean.getAge() == 0 ? "--" : bean.getAge() + "岁");
        tvCompany.setText(StringUtils.getStringDefault(bean.getCompany(), "未知"));
        tvJob.setText(StringUtils.getStringDefault(bean.getPosition(), "未知"));
        tvIncome.setText(StringUtils.getString(bean.getIncome()));
        //房子ID
        if (bean.getHouse() != 0) {
            if (configInfoBean != null && configInfoBean.getHouse() != null && configInfoBean.getHouse().size() > 0) {
                for (int i = 0; i < configInfoBean.getHouse().size(); i++) {
                    if (configInfoBean.getHouse().get(i).getAid() == (bean.getHouse())) {
                        tvHouse.setText(configInfoBean.getHouse().get(i).getName() + "");
                    }
                }
            }
        } else {
            tvHouse.setText("不限");
        }
        //身高
        tvHeight.setText(StringUtils.getString(bean.getHeight() + ""));
        //婚姻
        if (!bean.getMarriage_history().equals("0")) {
            if (configInfoBean != null && configInfoBean.getMarriage() != null) {
                for (int i = 0; i < configInfoBean.getMarriage().size(); i++) {
                    if ((configInfoBean.getMarriage().get(i).getAid() + "").equals(bean.getMarriage_history()))
                        tvMarry.setText(configInfoBean.getMarriage().get(i).getTitle());
                }
            }
        } else {
            tvMarry.setText("不限");
        }
        //户籍
        tvHuji.setText(StringUtils.getString(bean.getHousehold_register()));
        //星座
        if (!StringUtils.isNullOrEmpty(bean.getBirthday())) {
            // Birthday must split on "-" into exactly three parts; the second and third are read
            // as month and day for the constellation. Any other shape leaves tvStar as it was.
            String[] split = bean.getBirthday().split("-");
            if (split.length == 3) {
                tvStar.setText(TimerUtil.getConstellation(Integer.parseInt(split[1]), Integer.parseInt(split[2])));
            }
        }
        //个人性格
        tvNature.setText(StringUtils.isNullOrEmpty(bean.getIntroduce()) ? "个人介绍:暂无" : "个人介绍:" + bean.getIntroduce());
        //我的兴趣爱好
        mInterestingBeanList.clear();
        if (bean.getInterest() != null && bean.getInterest().size() > 0) {
            for (int i = 0; i < bean.getInterest().size(); i++) {
                InterestingPopBean.ListBean bean1 = new InterestingPopBean.ListBean();
                bean1.setName(bean.getInterest().get(i).getName());
                bean1.setAid(bean.getInterest().get(i).getAid());
                bean1.setType(bean.getInterest().get(i).getType());
                mInterestingBeanList.add(bean1);
            }
            mInterestingAdapter.setListData(bean.getInterest());
        }
        // "0" means no region; the region text itself is stored as the draft's city.
        if (!bean.getMate_region().equals("0")) {
            conditionBean.setCity(bean.getMate_region() + "");
            tvLimitCity.setText(StringUtils.getString(bean.getMate_region()));
        } else {
            conditionBean.setCity("不限");
            tvLimitCity.setText("不限");
        }
        //收入ID
        if (!bean.getMate_income().equals("0")) {
            if (configInfoBean != null && configInfoBean.getIncome() != null && configInfoBean.getIncome().size() > 0) {
                for (int i = 0; i < configInfoBean.getIncome().size(); i++) {
                    if (configInfoBean.getIncome().get(i).getIncome().equals(bean.getMate_income())) {
                        conditionBean.setInComeID(configInfoBean.getIncome().get(i).getAid());
                    }
                }
            }
            conditionBean.setInCome(StringUtils.getString(bean.getMate_income()));
            tvLimitIncome.setText(StringUtils.getString(bean.getMate_income()));
        } else {
            conditionBean.setInCome("不限");
            conditionBean.setInComeID(0);
            tvLimitIncome.setText("不限");
        }
        //最低学历
        if (!bean.getMate_education().equals("0")) {
            if (configInfoBean != null && configInfoBean.getEdu() != null && configInfoBean.getEdu().size() > 0) {
                for (int i = 0; i < configInfoBean.getEdu().size(); i++) {
                    if (configInfoBean.getEdu().get(i).getEducation().equals(bean.getMate_education())) {
                        conditionBean.setEducationID(configInfoBean.getEdu().get(i).getAid());
                    }
                }
            }
            conditionBean.setEducation(bean.getMate_education() + "以上");
            tvLimitEducation.setText(bean.getMate_education() + "以上");
        } else {
            conditionBean.setEducation("不限");
            conditionBean.setEducationID(0);
            tvLimitEducation.setText("不限");
        }
        //婚姻状态
        if (bean.getMate_history() != 0) {
            if (configInfoBean != null && configInfoBean.getMarriage() != null) {
                for (int i = 0; i < configInfoBean.getMarriage().size(); i++) {
                    if (configInfoBean.getMarriage().get(i).getAid() == bean.getMate_history()) {
                        tvLimitMarry.setText(configInfoBean.getMarriage().get(i).getTitle());
                        conditionBean.setMarry(configInfoBean.getMarriage().get(i).getTitle());
                        conditionBean.setMarryID(configInfoBean.getMarriage().get(i).getAid());
                    }
                }
            }
        } else {
            conditionBean.setMarry("不限");
            conditionBean.setMarryID(0);
            tvLimitMarry.setText("不限");
        }

        //年龄
        String age_start, age_end;
        // Each end of the range falls back to the placeholder when 0, e.g. 22 and 0 show "22 - "
        // followed by the placeholder; the same strings go into the draft.
        if (bean.getAge_start() == 0) age_start = "不限";
        else age_start = bean.getAge_start() + "";
        if (bean.getAge_end() == 0) age_end = "不限";
        else age_end = bean.getAge_end() + "";
        tvLimitAge.setText(age_start + " - " + age_end);
        conditionBean.setAgeMin(age_start);
        conditionBean.setAgeMax(age_end);
        //身高
        String mate_height, mate_height_end;
        // Height range uses the same rule as the age range.
        if (bean.getMate_height() == 0) mate_height = "不限";
        else mate_height = bean.getMate_height() + "";
        if (bean.getMate_height_end() == 0) mate_height_end = "不限";
        else mate_height_end = bean.getMate_height_end() + "";
        tvLimitHeight.setText(mate_height + " - " + mate_height_end);
        conditionBean.setHeight(mate_height);
        conditionBean.setHeightMax(mate_height_end);

        //房产
        if (bean.getMate_house() != 0) {
            if (configInfoBean != null && configInfoBean.getHouse() != null && configInfoBean.getHouse().size() > 0) {
                for (int i = 0; i < configInfoBean.getHouse().size(); i++) {
                    if (configInfoBean.getHouse().get(i).getAid() == (bean.getMate_house())) {
                        tvLimitHouse.setText(configInfoBean.getHouse().get(i).getName() + "");
                        conditionBean.setHouse(configInfoBean.getHouse().get(i).getName() + "");
                        conditionBean.setHouseID(configInfoBean.getHouse().get(i).getAid());
                    }
                }
            }
        } else {
            conditionBean.setHouse("不限");
            conditionBean.setHouseID(0);
            tvLimitHouse.setText("不限");
        }


        //户籍
        if (!bean.getMate_household_register().equals("0")) {
            conditionBean.setHuji(StringUtils.getString(bean.getMate_household_register()));
            tvLimitHuji.setText(StringUtils.getString(bean.getMate_household_register()));
        } else {
            tvLimitHuji.setText("不限");
            conditionBean.setHuji("不限");
        }
        //屏蔽
        //0-允许显示公司 1-屏蔽同公司
        if (bean.getIs_shield() == 1)
            stCompany.setChecked(true);
        else stCompany.setChecked(false);

        //是否开启年龄筛选 0不开启，1开启
        if (bean.getIs_select_age() == 1) stAge.setChecked(true);
        else stAge.setChecked(false);

        //是否附近的人 0不是， 1是
        if (bean.getIs_near() == 1) stCity.setChecked(true);
        else stCity.setChecked(false);

        // The three flags are saved so other screens can read them from preferences.
        MyApplication.mPreferenceProvider.setShield(bean.getIs_shield());
        MyApplication.mPreferenceProvider.setIsNear(bean.getIs_near());
        MyApplication.mPreferenceProvider.setIsSelectedAge(bean.getIs_select_age());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the header picture request (code 200) with an OK result is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                String strImgPath = data.getStringExtra("img_url");
                String strPath = data.getStringExtra("img_uri");
                // A local file path, when present, is loaded first; the exception from Glide is
                // ignored, so a bad path just leaves the default image.
                if (!StringUtils.isNullOrEmpty(strPath)) {
                    File selectPicFile = new File(strPath);
                    try {
                        Glide.with(mContext).load(selectPicFile).error(R.mipmap.ic_default_header)
                                .placeholder(R.mipmap.ic_default_header).into(imgHeader);
                    } catch (Exception e) {
                    }

                }
                // A remote URL, when present, loads after the local file into the same view, so it
                // is the image that ends up shown.
                if (!StringUtils.isNullOrEmpty(strImgPath))
                    ImageUtils.getPic(strImgPath, imgHeader, mContext, R.mipmap.ic_default_header);
            }
        }
    }

    private void changeIMG() {
        // Runs only when another screen has set the album-changed flag; the flag is cleared before
        // the request so the reload happens once per change.
        if (!MyApplication.mPreferenceProvider.getAlbumChange()) return;
        MyApplication.mPreferenceProvider.setAlbumChange(false);
        getUserInfo();
    }
}
