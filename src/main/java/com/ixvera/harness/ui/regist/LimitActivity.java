/*
 * Shows the label rules fetched from the server and then ends registration. initData wires the
 * finish button and starts getLimit, which posts to NEW_USER_LABEL and renders a non-empty reply
 * as HTML in tvLimit. An error toasts the server message, and a connection failure toasts a fixed
 * text. finishRegist stores certify 1 and opens the next screen in a fresh task.
 */
package com.ixvera.harness.ui.regist;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.login.LoginIdentifyActivity;

import java.io.IOException;

import okhttp3.Call;

/**
 * Last registration step, opened once the profile has been saved. It shows the label rules and
 * then leaves registration the way the splash routes a finished profile.
 */
public class LimitActivity extends BaseActivity {

    private TextView tvLimit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limit;
    }

    @Override
    protected void initData() {
        initTitle("规则说明");
        tvLimit = findViewById(R.id.tv_limit);
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRegist();
            }
        });
        getLimit();
    }

    private void getLimit() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.NEW_USER_LABEL)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // A null or empty reply leaves whatever text the layout gave tvLimit.
                        if (!StringUtils.isNullOrEmpty(result)) {
                            tvLimit.setText(Html.fromHtml(result));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("~连接服务器失败~");
                    }
                });
    }

    /**
     * The profile is complete now. A profile awaiting review goes to the review page, any other
     * to the main page; registration leaves the back stack.
     */
    private void finishRegist() {
        // Written before routing. The branch below reads getIsCertify, so the stored value picks
        // the screen: 0 opens LoginIdentifyActivity, and any other value opens MainActivity.
        MyApplication.mPreferenceProvider.setCertify(1);
        Intent intent;
        if (MyApplication.mPreferenceProvider.getIsCertify() == 0) {
            intent = new Intent(mContext, LoginIdentifyActivity.class);
        } else {
            intent = new Intent(mContext, MainActivity.class);
        }
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the next screen
        // cannot return to registration; finish then closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
