/*
 * Checks through the application context whether a package is installed, and converts Baidu BD-09
 * coordinates to Gaode GCJ-02 by shifting the point, nudging its polar radius and angle, then
 * converting back.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixvera.harness.MyApplication;

/**
 * Title: 地图工具
 */
public class MapUtils {

    /**
     * Scale applied to the coordinates inside the sine and cosine corrections below.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * True when the app with that package name is installed.
     */
    public static boolean isInstallPackage(String packageName) {
        Context context = MyApplication.getContext();
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Baidu (BD-09) to Gaode (GCJ-02) coordinates.
     *
     * @return [0] longitude, [1] latitude
     */
    public static double[] bdToGaoDe(double bdLat, double bdLng) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // The order is swapped: latitude is the first argument but the second element returned.
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
