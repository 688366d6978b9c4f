/*
 * Asks PackageManager for WeChat's package info; a missing package throws NameNotFoundException,
 * which becomes false, as does a null context.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Title: 第三方平台
 */
public class PlatformUtils {

    /**
     * True when WeChat is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
