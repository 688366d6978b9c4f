/*
 * Shows a short toast from a string or from a string resource; the resource overload looks the
 * text up and passes it to the string overload, so both share its checks.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Title: 吐司
 * A null context or an empty message shows nothing.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Uses the application context when there is one and otherwise the given context.
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId));
    }
}
