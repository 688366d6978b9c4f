package com.ixvera.harness.ui.login;

import android.content.Intent;
import android.view.View;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;

/**
 * Shown to a user whose profile is awaiting review (is_certify 0); the app cannot be used until
 * the review has passed.
 */
public class LoginIdentifyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_identify;
    }

    @Override
    protected void initData() {
        initTitle("资料审核");
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As the splash does for a state to be read again: the login's answer stores the
                // current review state and leads on from there.
                startActivity(new Intent(mContext, OneKeyLoginActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
