/*
 * Shows the user agreement screen. After the title is set, one POST request fetches the agreement
 * text from a fixed address, and the HTML it returns is rendered into the bound text view. A
 * server error shows the returned message, and a connection failure shows a fixed toast.
 */
package com.ixvera.harness.ui.regist;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvAgree, which the request callback later writes to.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initTitle("用户协议");
        getPrivacy();
    }
    private void getPrivacy() {
        BaseOkHttpClient.newBuilder()
                .url("http://www.regist-service.example/index/index/hw_note")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Html.fromHtml turns the markup in result into styled text, so tags in
                        // the response show as formatting rather than as raw text.
                        tvAgree.setText(Html.fromHtml(result));
                        LogUtils.e("zhefu_register","result = "+result+" msg = "+msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext,"~连接服务器失败~");
                    }
                });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar in light mode, the same setup as the other registration screens.
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

}
