/*
 * Writes error-level logs, replacing a null tag or message with fixed text.
 */
package com.ixvera.commoncore.utils;

import android.util.Log;

/**
 * Title: 日志
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag == null ? "LogUtils" : tag, msg == null ? "null" : msg);
    }
}
