/*
 * Displays the signed-in user's QR code by passing the image loader a URL built from the user-code
 * endpoint and the stored user id.
 */
package com.ixvera.harness.ui.mine.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;

/**
 * The signed-in user's own QR code, fetched straight from the image URL.
 */
public class MyQrCodeActivity extends BaseActivity {

    @BindView(R.id.iv_code)
    ImageView ivCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void initData() {
        initTitle("我的二维码");
        // The id goes in as a uid query parameter, and the image loader fetches the URL itself, so
        // this screen has no success or error callback of its own.
        ImageUtils.getPic(NetUrlUtils.GET_USER_CODE + "?uid=" + MyApplication.mPreferenceProvider.getUId(), ivCode, mContext);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
