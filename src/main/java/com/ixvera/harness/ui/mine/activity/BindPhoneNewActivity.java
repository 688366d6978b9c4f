/*
 * Changes the account's mobile number in two server steps: a verification code is requested for
 * the new number, then the number and code are submitted together. Both steps run the same local
 * phone check first. Only a successful change writes the number into the stored preferences and
 * closes the screen. The currently stored number is shown for reference.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.widget.VerifyCodeButton;

import java.io.IOException;

import okhttp3.Call;

/**
 * 修改手机号: a code is sent to the new number, and once the server accepts it the stored mobile
 * changes, which SettingActivity re-reads in onResume.
 */
public class BindPhoneNewActivity extends BaseActivity {

    private EditText edtPhone;
    private EditText edtCode;
    private VerifyCodeButton tvGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_new;
    }

    @Override
    protected void initData() {
        initTitle("更换手机号");
        TextView tvOldPhone = findViewById(R.id.tv_old_phone);
        // Read once when the screen opens, so it shows the number stored before this screen
        // changes it.
        tvOldPhone.setText("当前手机号：" + MyApplication.mPreferenceProvider.getMobile());
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhone();
            }
        });
    }

    /**
     * Shared gate for both requests: it toasts the first problem found, checking for empty before
     * malformed, and returns false so the caller stops before any network call.
     */
    private boolean checkPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return false;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void getCode() {
        String phone = edtPhone.getText().toString().trim();
        if (!checkPhone(phone)) return;
        // The type and is_test values are sent as fixed numbers, and whatever message the server
        // returns is shown as a toast.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GETVERIFICATIONCODE)
                .addParam("mobile", phone)
                .addParam("type", 2)
                .addParam("is_test", 0)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The countdown starts only after the server accepts the send, so a
                        // rejected or failed send leaves the button free for an immediate retry.
                        tvGetCode.startTimer();
                        toast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }
                });
    }

    private void changePhone() {
        final String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        // The phone is checked again here because the field can be edited after the code was sent;
        // the code itself is only checked for being non-empty.
        if (!checkPhone(phone)) return;
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGE_PHONE)
                .addParam("mobile", phone)
                .addParam("code", code)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The number saved is the one typed, captured as a final local for this
                        // callback, not anything read from the reply; SettingActivity picks it up
                        // when it resumes.
                        MyApplication.mPreferenceProvider.setMobile(phone);
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "~连接服务器失败~");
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
