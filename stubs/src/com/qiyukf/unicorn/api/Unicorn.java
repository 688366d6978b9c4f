// Stand-in for Qiyu customer service (a service, not served): Unicorn. There is no service to reach:
// setUserInfo reports failure through the callback (on the main looper) and openServiceActivity
// opens nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

public class Unicorn {
    /** Failure code reported when the service cannot be reached (NIM's "timeout"). */
    static final int CODE_UNAVAILABLE = 408;
    private static boolean initialized;

    public static void initSdk() {
        initialized = true;
    }

    public static void setUserInfo(final YSFUserInfo userInfo, final RequestCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userInfo == null || userInfo.userId == null || userInfo.userId.isEmpty()) {
                callback.onException(new IllegalArgumentException("userId is empty"));
            } else if (!initialized) {
                callback.onException(new IllegalStateException("SDK not initialized"));
            } else {
                callback.onFailed(CODE_UNAVAILABLE);
            }
        });
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.w("Unicorn", "customer service unavailable: " + title);
    }
}
