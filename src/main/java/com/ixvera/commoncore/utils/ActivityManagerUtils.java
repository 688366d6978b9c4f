package com.ixvera.commoncore.utils;

import android.app.Activity;

/**
 * Title: Activity管理
 */
public class ActivityManagerUtils {

    /**
     * Takes an activity off the AppManager stack; anything that is not an activity is ignored.
     */
    public static void remove(Object object) {
        if (object instanceof Activity) {
            AppManager.getInstance().removeActivity((Activity) object);
        }
    }
}
