/*
 * Shows this app's installed version name under the 关于我们 title, with a white status bar and dark
 * icons.
 */
package com.ixvera.harness.ui.mine.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;

/**
 * 关于我们: app name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        initTitle("关于我们");
        TextView tvVersion = findViewById(R.id.tv_version);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup keeps the empty default and a null versionName is mapped to empty, so
        // either case shows a bare "当前版本：V" rather than "Vnull".
        tvVersion.setText("当前版本：V" + (version == null ? "" : version));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
