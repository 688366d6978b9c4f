package com.ixvera.harness.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.ui.regist.AgreementActivity;

/**
 * Login entry that splash, force-offline and logout send the user to. No carrier one-key login is
 * available here, so it offers the phone and verification code login and the user agreement.
 */
public class OneKeyLoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void initData() {
        TextView tvPhoneLogin = findViewById(R.id.tv_phone_login);
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        tvPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AgreementActivity.class));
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
