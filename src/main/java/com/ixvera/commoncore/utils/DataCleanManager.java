/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed
 * recursively and formatted with a KB, MB or GB suffix. Clearing deletes the files inside and
 * keeps the two root folders.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Title: 缓存清理
 * The caches are the app's internal and external cache directories.
 */
public class DataCleanManager {

    /**
     * The context must be non-null here; an unavailable external cache dir comes back null, and
     * getFolderSize counts it as 0.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        if (context == null) {
            return;
        }
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
            // The cache directories themselves stay.
            return true;
        }
        // Plain files are deleted one by one; the recursive caller ignores this boolean.
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or a denied read, which then adds nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * e.g. 0 -> "0.00K", 2048 -> "2.00KB", 3 MB -> "3.00MB".
     */
    private static String getFormatSize(double size) {
        // Each unit step divides by 1024 and rounds half up to two places: 1,610,612,736 bytes
        // gives 1572864 KB, then 1536 MB, then 1.5 GB, so "1.50GB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.00K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
