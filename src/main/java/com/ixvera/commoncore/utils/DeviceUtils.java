/*
 * Returns the DisplayMetrics from the given context's resources; the context must not be null.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Title: 设备信息
 */
public class DeviceUtils {

    public static DisplayMetrics getScreenDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
