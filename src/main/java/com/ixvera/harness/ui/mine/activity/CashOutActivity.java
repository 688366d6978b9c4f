/*
 * Validates a withdrawal amount against the balance string passed in by the caller, posts it to
 * the withdrawal endpoint and closes on success. Tapping tv_cash_all copies the balance text into
 * the input unchanged.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 提现: takes an amount up to the balance passed in "allMoney". The callers reload the balance in
 * onResume, so nothing is returned.
 */
public class CashOutActivity extends BaseActivity {

    private EditText edtMoney;
    private String allMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_out;
    }

    @Override
    protected void initData() {
        initTitle("提现");
        // A missing extra becomes "0", which makes every positive amount fail the balance check
        // below.
        allMoney = StringUtils.getStringDefault(getIntent().getStringExtra("allMoney"), "0");
        TextView tvAllMoney = findViewById(R.id.tv_all_money);
        tvAllMoney.setText("账户余额：￥" + allMoney);
        edtMoney = findViewById(R.id.edt_money);
        findViewById(R.id.tv_cash_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtMoney.setText(allMoney);
            }
        });
        findViewById(R.id.btn_cash_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashOut();
            }
        });
    }

    /**
     * Checks run in order: the input must parse as a double, be above zero and not exceed the
     * balance. For example, with a balance of "12.50", "20" is refused as too large, empty text,
     * "0" and "abc" all show 请输入提现金额, and "12.5" goes through.
     */
    private void cashOut() {
        String money = edtMoney.getText().toString().trim();
        double value;
        double balance;
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            toast("请输入提现金额");
            return;
        }
        try {
            balance = Double.parseDouble(allMoney);
        } catch (NumberFormatException e) {
            balance = 0;
        }
        if (value <= 0) {
            toast("请输入提现金额");
            return;
        }
        if (value > balance) {
            toast("提现金额不能大于账户余额");
            return;
        }
        // The trimmed text as typed is sent, not the parsed value, so "12.50" reaches the server
        // with its original formatting.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.TAKE_MONEY_OUT.trim())
                .addParam("money", money)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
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
