package com.ixvera.harness.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.bean.reponse.MyWalletBean;
import com.ixvera.harness.ui.login.OneKeyLoginActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Title: 登录状态
 * Logged in means a stored login token (the identity BaseOkHttpClient sends).
 */
public class LoginCheckUtils {

    private static AlertDialog loginDialog;

    private static PreferenceProvider provider(Context context) {
        if (MyApplication.mPreferenceProvider == null && context != null) {
            MyApplication.mPreferenceProvider = new PreferenceProvider(context);
        }
        return MyApplication.mPreferenceProvider;
    }

    public static boolean checkUserIsLogin(Context context) {
        PreferenceProvider provider = provider(context);
        return provider != null && !provider.getToken().isEmpty();
    }

    /**
     * Asks the user to log in; the positive button opens the login screen. While one prompt shows,
     * further calls show no second one.
     *
     * @param cancelable whether Back and a touch outside close the prompt
     */
    public static void showLoginDialog(final Context context, boolean cancelable) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        loginDialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您还未登录，请先登录")
                .setCancelable(cancelable)
                .setPositiveButton("去登录", (dialog, which) -> {
                    Intent intent = new Intent(context, OneKeyLoginActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .create();
        loginDialog.setCanceledOnTouchOutside(cancelable);
        loginDialog.setOnDismissListener(dialog -> loginDialog = null);
        loginDialog.show();
    }

    /**
     * Clears the logged-in user's stored values, token included; checkUserIsLogin is false at once.
     * The IM session of that user ends too.
     */
    public static void clearUserInfo(Context context) {
        PreferenceProvider provider = provider(context);
        if (provider != null) {
            provider.clearUserInfo();
        }
        TUIKit.logout(null);
    }

    /**
     * 一键登录: no carrier one-key login runs here, so its only state is the stored login, which
     * is cleared the same way.
     */
    public static void clearAuthLogin(Context context) {
        clearUserInfo(context);
    }

    /**
     * Stores the wallet answer's membership: only is_vip 1 counts. A null bean changes nothing.
     */
    public static void saveVIPState(MyWalletBean bean) {
        if (bean == null || MyApplication.mPreferenceProvider == null) {
            return;
        }
        MyApplication.mPreferenceProvider.setIsVip(bean.getIs_vip() == 1 ? 1 : 0);
    }
}
