/*
 * Shows a bind-phone form in a popup. The user enters a phone number, requests a verification code
 * from the server, enters the code and confirms. Confirming does not call the server; it hands the
 * trimmed phone and code to the listener set through setOnClickListener. The popup takes 90% of
 * the display width and dims the host window while it is shown.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.widget.VerifyCodeButton;

import java.io.IOException;

import okhttp3.Call;

/**
 * @Describe 绑定手机号
 */

public class BindPhonePopup extends PopupWindow {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    VerifyCodeButton tvGetCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private Activity mActivity;
    /**
     * Null until setOnClickListener is called; while it is null, confirming does nothing.
     */
    private onClickListener mOnClickListener;

    public BindPhonePopup(Activity activity) {
        mActivity = activity;
        initView();
    }

    /**
     * Used for a known number: the field is filled and locked against editing, focus and key
     * input. initView binds the views, so it must run before etPhone is touched. A null phone
     * shows as the text "null".
     */
    public BindPhonePopup(Activity activity, String phone) {
        mActivity = activity;
        initView();
        etPhone.setText("" + phone);
        etPhone.setEnabled(false);
        etPhone.setFocusableInTouchMode(false);
        etPhone.setKeyListener(null);
    }

    private void initView(){
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.pop_bind_phone, null);
        ButterKnife.bind(this,view);
        setContentView(view);
        setAnimationStyle(R.style.popwindow_anim_style);
        setFocusable(true);
        // Width is 90% of the display width using integer division, so 1080 pixels gives 972.
        setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 9 / 10);
        setHeight( ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_sure:
                bindPhone();
                break;
        }
    }

    private void getCode() {
        // Checks for an empty number first and then its format, each with its own toast, so
        // nothing is sent for a missing or malformed number.
        if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.show(mActivity, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(etPhone.getText().toString().trim())) {
            ToastUtils.show(mActivity, "请输入正确的手机号");
            return;
        }
        String phone = etPhone.getText().toString().trim();

        // Posts the number with fixed type 5 and is_test 0. The button's countdown starts only on
        // success, so failures show a message without starting it.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETVERIFICATIONCODE)
                .addParam("mobile", phone)
                .addParam("type", 5)
                .addParam("is_test", 0)
                .post()
                .build()
                .enqueue(mActivity, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu_TAG","getCode() result = "+result +" msg = " + msg);
                        tvGetCode.startTimer();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mActivity, "~连接服务器失败~");
                    }
                });
    }

    private void bindPhone() {
        // Unlike getCode, this checks only that both fields are non-empty, not the phone format.
        if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.show(mActivity, "请输入手机号");
            return;
        }

        if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtils.show(mActivity, "请输入验证码");
            return;
        }
        // The popup stays open; closing it is left to the listener.
        if(mOnClickListener!=null){
            mOnClickListener.onClick(etPhone.getText().toString().trim(),etCode.getText().toString().trim());
        }
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        //设置背景半透明
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Dims the host window to 0.7 opacity until dismiss restores it to 1.
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //设置背景不透明
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }



    /**
     * Receives the trimmed phone and code when the user confirms.
     */
    public interface onClickListener {
        void onClick(String phone,String code);
    }

}
