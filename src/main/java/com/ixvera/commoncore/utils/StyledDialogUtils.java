package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Title: 加载框
 * One modal loading dialog at a time: a second loading() while one shows keeps it. dismissLoading()
 * does nothing when nothing shows and may be called from any thread.
 */
public class StyledDialogUtils {

    private static StyledDialogUtils instance;

    private ProgressDialog dialog;

    private StyledDialogUtils() {
    }

    public static synchronized StyledDialogUtils getInstance() {
        if (instance == null) {
            instance = new StyledDialogUtils();
        }
        return instance;
    }

    public void loading(final Context context) {
        if (context == null) {
            return;
        }
        runOnMain(() -> {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });
    }

    public void dismissLoading() {
        runOnMain(() -> {
            if (dialog == null) {
                return;
            }
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                // The window of a destroyed activity is already gone.
            }
            dialog = null;
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
