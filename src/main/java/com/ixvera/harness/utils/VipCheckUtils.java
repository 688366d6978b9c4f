package com.ixvera.harness.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.ixvera.harness.ui.date.VipShowActivity;

/**
 * Title: 会员校验
 */
public class VipCheckUtils {

    /**
     * Tells the user the feature needs membership; the positive button opens the VIP purchase screen.
     */
    public static void showRegisterVipDialog(final Context context) {
        if (context == null) {
            return;
        }
        // Showing a dialog on a finishing or destroyed activity throws a BadTokenException, so the
        // call is dropped instead.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("该功能仅限会员使用，是否开通会员？")
                .setPositiveButton("开通会员", (dialog, which) -> {
                    Intent intent = new Intent(context, VipShowActivity.class);
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
