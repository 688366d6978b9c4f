/*
 * Logs the current user out of the EMClient chat service and then logs back in under the given
 * name, with one shared callback for the login. Login is started from both logout callbacks, so it
 * begins only after logout has finished, whether it succeeded or failed. On login success the
 * activity's UI thread dismisses the loading dialog and loads groups and conversations; on failure
 * the dialog is dismissed and nothing is loaded.
 */
package com.hyphenate.easeui.utils;

import android.app.Activity;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class HuanXInUtils {
    /**
     * 环信登录
     * @param name
     */
    public static void logInHuanXIn(Activity activity ,String name) {
        // 退出结束（成功或失败）后才登录，免得未完成的退出结束新会话
        final EMCallBack loginCallBack = new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Posted through the activity so that dismissing the dialog and loading local
                // groups and conversations run on its UI thread.
                activity. runOnUiThread(new Runnable() {
                    public void run() {
                        StyledDialogUtils.getInstance().dismissLoading();
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        LogUtils.e("环信聊天*********","登录聊天服务器成功！");
                    }
                });
            }
            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e("TAG*********","登录聊天服务器失败！");
                StyledDialogUtils.getInstance().dismissLoading();
            }
        };
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.e("TAG","退出聊天服务器成功！");
                // The login id is the given name with a fixed prefix; the same id and password are
                // used on both logout outcomes.
                EMClient.getInstance().login("zyq"+name, "YOUR_PASSWORD", loginCallBack);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("TAG","退出聊天服务器失败！");
                // Login is still attempted when logout fails, so a failed logout never keeps the
                // new session from starting.
                EMClient.getInstance().login("zyq"+name, "YOUR_PASSWORD", loginCallBack);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
