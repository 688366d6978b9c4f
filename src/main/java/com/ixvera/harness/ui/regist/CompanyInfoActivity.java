/*
 * Collects the company name, HR name and HR phone during registration and posts them to the
 * server. A click on the next button runs paramsOk, which validates the name and copies the three
 * trimmed inputs into fields. Only after that succeeds does prefectCompanyInfo send those fields,
 * and a successful response opens the city selection screen. The back button closes the screen.
 */
package com.ixvera.harness.ui.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_hr_name)
    EditText etHrName;
    @BindView(R.id.et_hr_phone)
    EditText etHrPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * The trimmed company name. paramsOk sets it and prefectCompanyInfo sends it as work_unit,
     * along with the trimmed HR name and phone.
     */
    private String work_unit;
    /**
     * The trimmed HR name and phone are sent without any check, unlike the company name, so they
     * may be empty.
     */
    private String hr_name;
    private String hr_mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both clickable views route here, and the view id picks the action.
     */
    @OnClick({R.id.img_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_next://下一步
                if(paramsOk()){//保存公司信息
                    prefectCompanyInfo();
                }
                break;
        }
    }
    /**
     * Checks the trimmed company name in order: not empty, not all digits, not all English. On
     * failure it shows one toast and returns false. On success it stores the name in work_unit,
     * the HR name and phone beside it, and returns true.
     */
    private boolean paramsOk(){
        String compayName = etCompanyName.getText().toString().trim();
        // A name made only of whitespace fails here too, because the text was trimmed first.
        if(StringUtils.isNullOrEmpty(compayName)){
            toast("请输入工作单位");
            return false;
        }
        if(StringUtils.isNumber(compayName)){
            toast("单位名称不能为纯数字");
            return false;
        }
        if(StringUtils.isEnglish(compayName)){
            toast("单位名称不能为纯英文");
            return false;
        }
        work_unit = etCompanyName.getText().toString().trim();
        hr_name = etHrName.getText().toString().trim();
        hr_mobile = etHrPhone.getText().toString().trim();
        return true;
    }
    private void prefectCompanyInfo() {
        // The three values come from the fields that paramsOk just set, so this call depends on a
        // successful paramsOk running first.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.IMPROVECOMPANYINFO)
                .addParam("work_unit",work_unit)
                .addParam("hr_name",hr_name)
                .addParam("hr_mobile",hr_mobile)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // This screen stays on the back stack, since finish is not called after
                        // SelectCityActivity opens.
                        Intent intent = new Intent(mContext,SelectCityActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The server rejected the request, so the message it returned is shown.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // No response arrived at all, so a fixed connection-failure toast is shown
                        // instead of a server message.
                        ToastUtils.show(mContext,"~连接服务器失败~");
                    }
                });
    }
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with light-mode icons, the same setup as the other registration
        // screens.
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

}
