/*
 * Settings screen that shows the stored avatar, phone number and cache size, and sends each row
 * tap to another screen, a server call or a popup. Stored profile values come from
 * MyApplication.mPreferenceProvider: initData fills the views from them and onResume refreshes the
 * phone number later. Server calls go through BaseOkHttpClient, whose callbacks update views, show
 * toasts or write stored values back. WEIXIN binding runs in order: UMShareAPI authorization, then
 * BindPhonePopup collecting a phone and code, then bindWeChat. An avatar chosen in the picture
 * selector is uploaded first, and the ids the server returns are then posted by changeMyPic.
 */
package com.ixvera.harness.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DataCleanManager;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.PlatformUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.UpLoadImgSuccess;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.pop.BindPhonePopup;
import com.ixvera.harness.pop.SharePop;
import com.ixvera.harness.ui.date.BlackListActivity;
import com.ixvera.harness.ui.login.OneKeyLoginActivity;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.st_button)
    Switch stButton;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_bind_wechat)
    RelativeLayout rlBindWechat;

    @BindView(R.id.tv_black)
    TextView tvBlack;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_scoring)
    TextView tvScoring;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_share_app)
    TextView tvShareApp;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    @BindView(R.id.tv_wchat)
    TextView tvWchat;
    @BindView(R.id.tv_report)
    TextView tvReport;

    @BindView(R.id.rl_delete_cache)
    RelativeLayout rlDeleteCache;

    @BindView(R.id.ll_change_img)
    LinearLayout llChangeImg;
    /**
     * List last applied by a successful changeMyPic; its first item becomes the header preview.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * Created on the first share tap and reused afterwards; onBackPressed also checks it.
     */
    private SharePop mSharePop;
    /**
     * True only until the first onResume, so that call does not rewrite the phone text that
     * initData just set.
     */
    private boolean isFirst = true;
    /**
     * Set in initData after the share config is applied, and used for the WEIXIN platform-info
     * request.
     */
    private  UMShareAPI mShareAPI;
    /**
     * Built on the first WEIXIN authorization success and reused for later ones, so its click
     * listener is the one attached at creation.
     */
    private BindPhonePopup mBindPhonePopup;

    @Override
    protected void initData() {
        // The WEIXIN row label is filled asynchronously from the server message, and
        // rl_bind_wechat compares against that text.
        initTitle(getString(R.string.setting));
        getWeChatState();
        ImageUtils.getPic(MyApplication.mPreferenceProvider.getHead_img(),imgHeader,mContext, R.mipmap.ic_default_header);
        tvPhone.setText(""+MyApplication.mPreferenceProvider.getMobile());
        // Only user type "2" sees the img_setting entry, which opens ManagerActivity; for other
        // types it keeps its layout visibility.
        if ("2".equals(MyApplication.mPreferenceProvider.getUserType())){
            imgSetting.setVisibility(View.VISIBLE);
        }
        // Any exception from the size lookup is printed and the cache label keeps its layout text.
        try {
            tvCacheSize.setText(""+DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The config must be set before mShareAPI is fetched and used, so getPlatformInfo asks for
        // authorization when it reads user info.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mContext).setShareConfig(config);

        mShareAPI = UMShareAPI.get(mContext);
        // The stored value 1 means shielding is on; 0 or any other value shows the switch off.
        if (MyApplication.mPreferenceProvider.getShield()==1){
            stButton.setChecked(true);
        }else {
            stButton.setChecked(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows initData, which already set the phone, so only later resumes,
        // for example returning from BindPhoneNewActivity, reload the stored mobile.
        if (isFirst){
            isFirst=false;
        }else {
            tvPhone.setText(""+MyApplication.mPreferenceProvider.getMobile());
        }

    }

    @Override
    public void onBackPressed() {
        // An open share popup takes the back press and is closed; the activity is only left when
        // no popup is showing.
        if (mSharePop != null && mSharePop.isShowing()) {
            mSharePop.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.img_setting, R.id.st_button, R.id.rl_bind_phone, R.id.tv_black, R.id.tv_about_us, R.id.tv_scoring, R.id.tv_share_app, R.id.btn_exit,
            R.id.rl_bind_wechat, R.id.tv_report,R.id.rl_delete_cache,R.id.ll_change_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_img:
                // Request code 200 is matched in onActivityResult, which reads img_url and img_uri
                // from the returned Intent.
                startActivityForResult(new Intent(this,SelectPicActivity.class),200);
                break;
            case R.id.img_setting:
                startActivity(new Intent(SettingActivity.this, ManagerActivity.class));
                break;
            case R.id.rl_delete_cache:
                // The size is recomputed after clearing, so the label shows what remains rather
                // than zero by assumption.
                DataCleanManager.clearAllCache(mContext);
                try {
                    tvCacheSize.setText(""+DataCleanManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                toast("缓存已清除");
                break;
            // The Switch has already flipped its checked state on this click; shieldCompanyMate
            // flips it back if the server call fails.
            case R.id.st_button:
                    shieldCompanyMate();
                break;
            case R.id.rl_bind_phone:
                startActivity(new Intent(SettingActivity.this, BindPhoneNewActivity.class));
                break;
            case R.id.tv_black:
                startActivity(new Intent(mContext, BlackListActivity.class));
                break;
            case R.id.tv_report:
                startActivity(new Intent(SettingActivity.this, ReportActivity.class));
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.rl_bind_wechat:
                // Authorization only starts while the label still holds the unbound text that
                // getWeChatState or an earlier bind left there; any other label makes the tap do
                // nothing.
                if ("未绑定".equals(tvWchat.getText().toString().trim())) {
                    if (PlatformUtils.isWeixinAvilible(mContext)) {

                        mShareAPI.getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
                    } else {
                        toast("您的手机上没有安装微信!");
                    }
                }

                break;
            case R.id.tv_scoring:
                // startActivity throws when no app handles the market URI, and the catch turns
                // that into a toast.
                try {
                    //跳转到应用市场
                    Uri uri = Uri.parse("market://details?id=com.ixvera.harness");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the store app open in its own task instead of on top of this
                    // screen's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (Exception e) {

                    toast("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }

                break;
            case R.id.tv_share_app:
                if (mSharePop == null) {
                    mSharePop = new SharePop(mContext);
                }
                // The popup is anchored to the root layout and shown at the bottom edge.
                mSharePop.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_exit:
                // The offline-state request is queued first; its callbacks ignore the result, so
                // logout goes ahead whatever the server answers.
                saveLoginState();
                LoginCheckUtils.clearUserInfo(mContext);
                //一键登录的
                LoginCheckUtils.clearAuthLogin(mContext);

                Intent intent=new Intent(SettingActivity.this, OneKeyLoginActivity.class);
                // CLEAR_TASK with NEW_TASK removes this activity and everything under it, so back
                // from the login screen cannot return to signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;
        }
    }

    /**
     * 获取微信绑定状态
     */
    private void getWeChatState() {
        // Errors and failures are only logged, so the label keeps its previous text when the
        // request does not succeed.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HAS_WECHAT)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("zhefu_TAG", "getWeChatState msg = " + msg);
            }

            @Override
            public void onSuccess(String result, String msg) {
                // The server message itself is shown as the binding status, and rl_bind_wechat
                // compares against that text.
                tvWchat.setText(""+msg);
                LogUtils.e("zhefu_TAG", "getWeChatState result = " + result + " msg = " + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("zhefu_TAG", "getWeChatState onFailure ");
            }
        });
    }

    /**
     * 保存登录态
     */
    private void saveLoginState() {
        // Sends online "0" with an empty register_id, marking the device offline before local
        // login data is cleared.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LOGIN_STATE)
                .addParam("online", "0").addParam("register_id", "")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(String result, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    //友盟授权回调接口
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("TAG", "onStart=" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            switch (share_media) {
                case WEIXIN:
                    // The openid from the authorization map is what bindWeChat later sends as
                    // unionId.
                    String openId = map.get("openid");
                    if (mBindPhonePopup == null) {
                        mBindPhonePopup = new BindPhonePopup(mContext, MyApplication.mPreferenceProvider.getMobile());
                        mBindPhonePopup.setOnClickListener(new BindPhonePopup.onClickListener() {
                            @Override
                            public void onClick(String phone, String code) {
                                bindWeChat(openId, phone, code);
                            }
                        });
                    }
                    // Shown centered over the root layout; its click listener supplies the phone
                    // and code typed by the user.
                    mBindPhonePopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
                    break;
                case QQ:
                    break;
                case SINA:
                    break;
            }
        }


        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("TAG", "onError=" + i);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("TAG", "onCancel=");
        }
    };

    /**
     * 绑定微信
     *
     * @param unionId
     * @param mobile
     * @param code
     */
    private void bindWeChat(String unionId, String mobile, String code) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.WECHAT_BIND_PHONE)
                .addParam("unionId", "" + unionId).addParam("mobile", "" + mobile)
                .addParam("code", "" + code).addParam("type", "5").post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        mBindPhonePopup.dismiss();
                        tvWchat.setText("已绑定");
                        toast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext,"服务器异常");
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }
    //屏蔽同公司成员
    private void shieldCompanyMate() {
        // The state is read once and captured, so the request and both callbacks agree on it. For
        // example, a stored 0 sends shield=1, success stores 1, and failure resets the switch to
        // unchecked.
        final int currentState = MyApplication.mPreferenceProvider.getShield();
        LogUtils.e("zhefu_TAG","shieldCompanyMate MyApplication.mPreferenceProvider.getShield() = "+MyApplication.mPreferenceProvider.getShield());
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHIELD_COMPANY_MATE)
                .addParam("shield", currentState == 0 ? 1 : 0).post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu_TAG","shieldCompanyMate result = "+result+" msg = "+msg+"  MyApplication.mPreferenceProvider.getShield() = "+MyApplication.mPreferenceProvider.getShield());
                        toast(msg);
                        // The stored value only changes after the server accepts, so the next tap
                        // reads the new state and toggles from there.
                        MyApplication.mPreferenceProvider.setShield(currentState == 0 ? 1 : 0);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        // The switch goes back to the stored state, which did not change.
                        stButton.setChecked(currentState == 1);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext,"连接服务器失败");
                        stButton.setChecked(currentState == 1);
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so the header keeps its current image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // An empty or null selection is skipped, so no upload or loading dialog
                    // starts.
                    if (null != localMedias && localMedias.size()>0) {
                        upLoadImg(localMedias);
                    }
                    break;
                case 200:
                    String img_url = data.getStringExtra("img_url");
                    String img_uri = data.getStringExtra("img_uri");
                    // A local file is shown first for quick feedback; if img_url is also present,
                    // the second load replaces it with the remote image.
                    if(!StringUtils.isNullOrEmpty(img_uri)){
                        File file=new File(img_uri);
                        try {
                            Glide.with(mContext)
                                    .load(file)
                                    .error(R.mipmap.ic_default_header)
                                    .placeholder(R.mipmap.ic_default_header)
                                    .into(imgHeader);
                        }catch (Exception e){

                        }
                    }
                    if(!StringUtils.isNullOrEmpty(img_url)){
                        ImageUtils.getPic(img_url,imgHeader,mContext,R.mipmap.ic_default_header);

                    }
                    break;
            }
        }
    }

    /**
     * Shows the loading dialog, builds one File per selected item from its real path and uploads
     * them all under "file[]". The dialog is closed here on error or failure, or later by
     * changeMyPic.
     */
    private void upLoadImg(final List<LocalMedia> list) {
        StyledDialogUtils.getInstance().loading(mContext);
        List<File> files = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i).getRealPath());
            files.add(file);
        }
        BaseOkHttpClient.newBuilder().addFiles("file[]", files).url(NetUrlUtils.UPLOAD_IMAGE)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("zhefu_*******", "upLoadImg  msg = " + msg);
                toast(msg);
                StyledDialogUtils.getInstance().dismissLoading();

            }

            @Override
            public void onSuccess(String result, String msg) {
                // The returned ids are joined with commas in order; for ids "11", "12", "13" the
                // loop builds "11,12,13".
                String id = "";
                LogUtils.e("zhefu_*******", "upLoadImg json = " + result + " msg = " + msg);
                // This checks the original selection, not the response; an empty selection shows
                // the failure toast instead of calling changeMyPic.
                if (null != list && list.size() != 0) {
                    List<UpLoadImgSuccess> upLoadImgSuccessList = JSONUtils.jsonString2Beans(result, UpLoadImgSuccess.class);
                    for (int i = 0; i < upLoadImgSuccessList.size(); i++) {
                        if (i == 0) {
                            id = upLoadImgSuccessList.get(i).getId();
                        } else {
                            id += "," + upLoadImgSuccessList.get(i).getId();
                        }
                    }
                    changeMyPic(list, id);
                } else {
                    toast("上传图片失败");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("zhefu_*******", "upLoadImg  onFailure ");
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });

    }

    private void changeMyPic(final List<LocalMedia> list, String idStr) {
        // Posts the comma-joined ids as "album". On success it marks the album as changed in
        // preferences and shows the first selected item in the header.
        BaseOkHttpClient.newBuilder().addParam("album", idStr).url(NetUrlUtils.CHANGE_PICTURE)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("zhefu_*******", "upLoadImg  msg = " + msg);
                toast(msg);
                StyledDialogUtils.getInstance().dismissLoading();

            }

            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                mSelectList = list;
                MyApplication.mPreferenceProvider.setAlbumChange(true);
                String previewImg = "";
                if (mSelectList.size()>0){
                   // selectPhotoShow turns the first LocalMedia into the path or URL that
                   // ImageUtils loads, with the default header as fallback.
                   previewImg = MyApplication.selectPhotoShow(mContext, mSelectList.get(0));
                    ImageUtils.getPic(previewImg,imgHeader,mContext,R.mipmap.ic_default_header);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("zhefu_*******", "upLoadImg  onFailure ");
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with light-mode icons so they remain visible on the white background.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this,true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields and the @OnClick handler
        // refer to views of the layout present at that point.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout whose view ids must match every @BindView and @OnClick id above.
        return R.layout.activity_setting;
    }
}
