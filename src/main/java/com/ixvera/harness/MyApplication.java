package com.ixvera.harness;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.socialize.UMShareAPI;

/**
 * Title: Application
 * Creates the shared PreferenceProvider and keeps the application context before any screen
 * runs, then starts the chat, customer service and share SDKs.
 */
public class MyApplication extends Application {

    /**
     * 腾讯IM SDKAppID
     */
    private static final int TIM_SDK_APP_ID = 1400000000;

    public static PreferenceProvider mPreferenceProvider;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mPreferenceProvider = new PreferenceProvider(this);
        initSdk();
    }

    /**
     * TUIKit first, so TUIKit.getAppContext() is set before any chat view; a user still logged in
     * from an earlier run goes back into IM under the stored Tencent id.
     */
    private void initSdk() {
        TUIKit.init(this, TIM_SDK_APP_ID, TUIKitConfigs.getConfigs());
        String tencentId = mPreferenceProvider.getTencentID();
        if (!TextUtils.isEmpty(mPreferenceProvider.getToken()) && !TextUtils.isEmpty(tencentId)) {
            TUIKit.login(tencentId, mPreferenceProvider.getToken(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogUtils.e("MyApplication", "TUIKit login " + tencentId);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogUtils.e("MyApplication", "TUIKit login error " + errCode + " " + errMsg);
                }
            });
        }
        // 七鱼客服
        Unicorn.initSdk();
        // 友盟分享
        UMShareAPI.get(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void openActivity(Context context, Class<?> clazz) {
        openActivity(context, clazz, null);
    }

    /**
     * The bundle's values become the intent's extras (flat, not nested).
     */
    public static void openActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The best local path of a picked item: the cropped file, then the compressed one, then the
     * real path, then the path the picker reports.
     */
    public static String selectPhotoShow(Context context, LocalMedia media) {
        if (media == null) {
            return "";
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath() == null ? "" : media.getPath();
    }
}
