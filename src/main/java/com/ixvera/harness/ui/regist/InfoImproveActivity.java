/*
 * Registration screen that collects whether the user has an invite code, the code itself and a
 * gender, then posts them and moves to the next screen. Clicks on the gender rows and the invite
 * radio buttons update gender, invite_code_type and the checked states. The next button validates
 * the input, stores the gender in preferences and calls complateInfo. The server's success
 * response picks the next screen from whichever invite radio is checked at that moment.
 */
package com.ixvera.harness.ui.regist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

public class InfoImproveActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rbt_invite_code)
    RadioButton rbtInviteCode;
    @BindView(R.id.edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.rbt_no_code)
    RadioButton rbtNoCode;
    @BindView(R.id.rbt_man)
    RadioButton rbtMan;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.rbt_women)
    RadioButton rbtWomen;
    @BindView(R.id.ll_women)
    LinearLayout llWomen;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * 1 for man, 2 for woman, set by the ll_man and ll_women rows. It starts as 1, so a user who
     * picks neither row is sent as 1.
     */
    private int gender = 1;
    /**
     * Filled from the text box only when the invite code radio is checked at next, and reset to
     * empty when the no code radio is checked.
     */
    private String inviteCode = "";
    private int invite_code_type = 2;//有邀请码 无邀请码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_improve;
    }

    @Override
    protected void initData()
    {

    }


    @OnClick({R.id.btn_next, R.id.rbt_invite_code, R.id.rbt_no_code, R.id.img_back,R.id.ll_man, R.id.ll_women})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_man:
                rbtMan.setChecked(true);
                rbtWomen.setChecked(false);
                gender = 1;
                break;
            case R.id.ll_women:
                rbtMan.setChecked(false);
                rbtWomen.setChecked(true);
                gender = 2;
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rbt_invite_code:
                // The two radio buttons are unchecked against each other here in code.
                // invite_code_type becomes 1 on any click of this button, whatever its checked
                // state after the click.
                if (rbtInviteCode.isChecked()) {
                    rbtNoCode.setChecked(false);
                }
                invite_code_type = 1;
                break;
            case R.id.rbt_no_code:
                if (rbtNoCode.isChecked()) {
                    rbtInviteCode.setChecked(false);
                }
                invite_code_type = 2;
                break;
            case R.id.btn_next:
                // The text is read before the branch but used only when the invite code radio is
                // checked. An empty box then stops with a toast, and nothing is stored or sent.
                String s = edtInviteCode.getText().toString();

                if (rbtInviteCode.isChecked()) {
                    if (StringUtils.isNullOrEmpty(s)) {
                        toast("请输入单位邀请码");
                        return;
                    } else {
                        inviteCode = s;
                    }

                } else if (rbtNoCode.isChecked()) {
                    inviteCode = "";
                }
                // Sex is saved locally before the request, so it stays stored even if the request
                // later fails. If neither invite radio is checked, inviteCode keeps its previous
                // value.
                MyApplication.mPreferenceProvider.setSex(gender);

                complateInfo();
                break;
        }
    }


    /**
     * Posts invite_code_type, invite_code and sex to the improve-information endpoint. The values
     * are read when the builder runs, not when the response arrives.
     */
    private void complateInfo()
    {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.IMPROVEINFORMATION)
                .addParam("invite_code_type", invite_code_type)
                .addParam("invite_code", inviteCode)
                .addParam("sex", gender)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu", "result = " + result + "" + " msg = " + msg);
                        // The radio is read at response time, so a change made while the request
                        // is in flight changes the destination. This activity is not finished, so
                        // back returns here.
                        if (rbtInviteCode.isChecked()) {
                            //有邀请码跳转 选择城市
                            MyApplication.openActivity(mContext, SelectCityActivity.class);
                        } else {
                            //没有邀请码跳转 设计公司/单位
                            MyApplication.openActivity(mContext, CompanyInfoActivity.class);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("zhefu", "code = " + code + " msg = " + msg);
                        // Server-reported errors show the server's message, while a connection
                        // failure in onFailure shows a fixed message.
                        toast(msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("zhefu", "连接服务器失败");
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }
                });
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this call returns. Binding an activity searches its
        // decor view, so the layout has to be attached before this call.
        ButterKnife.bind(this);
    }



}
