/*
 * Both buttons first pass the trimmed phone number through checkPhone. getCode posts the number
 * for a verification code and starts the button's countdown once the server answers with success.
 * login also needs a non-empty code and shows a loading dialog that every outcome dismisses. On
 * success it hands the parsed answer to saveUser before toNextPage, which must come second because
 * it routes on the certify values saveUser has just stored.
 */
package com.ixvera.harness.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.regist.AgreementActivity;
import com.ixvera.harness.ui.regist.InfoImproveActivity;
import com.ixvera.harness.widget.VerifyCodeButton;
import com.hyphenate.easeui.utils.HuanXInUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * 手机号 + 验证码登录. Stores what the other screens read, logs in to the chat services and routes
 * the user: an unfinished profile to registration, a profile awaiting review to the review page,
 * everyone else to the main page.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Found in initData, where the click handlers that use them are also attached, so no handler
     * runs before these are set.
     */
    private EditText edtPhone;
    private EditText edtCode;
    private VerifyCodeButton tvGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        initTitle("登录");
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        TextView btnLogin = findViewById(R.id.btn_login);
        TextView tvAgreement = findViewById(R.id.tv_agreement);

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AgreementActivity.class));
            }
        });
    }

    /**
     * Empty input and a malformed number are refused before anything is sent.
     */
    private boolean checkPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return false;
        }
        // Checked only once the text is known to be non-empty.
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void getCode() {
        String phone = edtPhone.getText().toString().trim();
        if (!checkPhone(phone)) return;
        // type and is_test are fixed values sent with every code request.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GETVERIFICATIONCODE)
                .addParam("mobile", phone)
                .addParam("type", 1)
                .addParam("is_test", 0)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu_login", "getCode() result = " + result + " msg = " + msg);
                        // The countdown starts only once the server has sent the code.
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

    private void login() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (!checkPhone(phone)) return;
        // The code is checked after the phone, so a bad number is reported first.
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        // Shown only after all checks pass, so an early return never leaves a dialog open; each
        // callback dismisses it before doing anything else.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN)
                .addParam("mobile", phone)
                .addParam("code", code)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        LogUtils.e("zhefu_login", "login() result = " + result + " msg = " + msg);
                        try {
                            saveUser(new JSONObject(result));
                        } catch (JSONException e) {
                            // An answer that is not a JSON object, or that lacks uid or token,
                            // lands here; the user stays on this screen and nothing routes onward.
                            toast("登录失败");
                            return;
                        }
                        toast(msg);
                        toNextPage();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Stores the login answer where the other screens read it, then logs in to the chat
     * services: Tencent IM as "zyqim"+uid, Hyphenate as "zyq"+uid.
     */
    private void saveUser(JSONObject user) throws JSONException {
        // uid and token are read with getString, which throws when they are absent. Both are read
        // before anything is stored, so such an answer stores nothing.
        String uid = user.getString("uid");
        // Falls back to "zyqim" plus the uid, so uid "42" without tencent_id becomes zyqim42.
        String tencentId = user.optString("tencent_id", "zyqim" + uid);
        MyApplication.mPreferenceProvider.setToken(user.getString("token"));
        MyApplication.mPreferenceProvider.setUId(uid);
        MyApplication.mPreferenceProvider.setTencentID(tencentId);
        MyApplication.mPreferenceProvider.setMobile(user.optString("mobile"));
        // The opt readers supply defaults for missing fields: 0 for the numbers and "" for mobile
        // and user_type.
        MyApplication.mPreferenceProvider.setSex(user.optInt("sex"));
        MyApplication.mPreferenceProvider.setCertify(user.optInt("certify"));
        MyApplication.mPreferenceProvider.setIsCertify(user.optInt("is_certify"));
        // Only 1 counts as VIP; 2, -1 or a missing field all store 0.
        MyApplication.mPreferenceProvider.setIsVip(user.optInt("is_vip") == 1 ? 1 : 0);
        MyApplication.mPreferenceProvider.setUserType(user.optString("user_type"));

        // The token passed is the one just stored. The login runs asynchronously and its outcome
        // is only logged, so routing neither waits for it nor depends on it.
        TUIKit.login(tencentId, MyApplication.mPreferenceProvider.getToken(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.e("zhefu_login", "TUIKit login " + tencentId);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("zhefu_login", "TUIKit login error " + errCode + " " + errMsg);
            }
        });
        // Runs right after the Tencent login has been started, without waiting for it.
        HuanXInUtils.logInHuanXIn(mContext, uid);
    }

    /**
     * certify 0: the profile is unfinished, so registration starts. is_certify 0: awaiting
     * review. Anything else opens the main page. The login screens leave the back stack.
     */
    private void toNextPage() {
        Intent intent;
        // certify is tested first, so certify 0 opens registration whatever is_certify holds.
        // certify 1 with is_certify 0 opens the review page, and 1 for both opens the main page.
        if (MyApplication.mPreferenceProvider.getCertify() == 0) {
            intent = new Intent(mContext, InfoImproveActivity.class);
        } else if (MyApplication.mPreferenceProvider.getIsCertify() == 0) {
            intent = new Intent(mContext, LoginIdentifyActivity.class);
        } else {
            intent = new Intent(mContext, MainActivity.class);
        }
        // CLEAR_TASK with NEW_TASK starts the target as the only activity in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void setStatusBar() {
        // After the base setup, the bar is painted white with dark icons so they stay visible.
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
