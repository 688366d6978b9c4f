/*
 * Resolves colour and drawable resources through ContextCompat against the application context
 * from MyApplication, so callers need no Context of their own.
 */
package com.ixvera.harness.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ixvera.harness.MyApplication;

/**
 * Title: 资源工具 (on the application context)
 */
public class UIUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MyApplication.getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(MyApplication.getContext(), drawableRes);
    }
}
