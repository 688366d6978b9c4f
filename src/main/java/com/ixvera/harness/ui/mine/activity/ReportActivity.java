/*
 * Lets the user pick a report reason on a wheel, add optional text, and submit both to the server.
 * initData fills the reason list and sets up the wheel, and the wheel's current index is later
 * used to read the chosen reason back out of that same list. A successful submit shows a ReportPop
 * dialog, whose click closes the activity. The dialog is created on the first success and reused
 * after that.
 */
package com.ixvera.harness.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.pop.ReportPop;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.et_report)
    EditText etReport;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.wv_report)
    WheelView mWheelView;
    private ReportPop mReportPop;
    /**
     * The order of entries must match the wheel's rows, because the selected wheel index is used
     * directly as a list index.
     */
    private List<String> list = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData() {
        initTitle(getString(R.string.setting_report));
        list.add("色情相关");
        list.add("头像、资料等用户个人信息虚假");
        list.add("骚扰信息");
        list.add("其他");
        list.add("诈骗信息");
        list.add("暴恐信息");
        list.add("其他违法行为");
        mWheelView.setAdapter(new ArrayWheelAdapter(list,4));
        // Preselecting row 0 means getCurrentItem is a valid index even if the user never scrolls.
        mWheelView.setCurrentItem(0);
        mWheelView.setTextSize(14);
        mWheelView.setTextColorOut(Color.parseColor("#BFBFBF"));
        mWheelView.setTextColorCenter(Color.parseColor("#333333"));
        mWheelView.setIsOptions(true);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_submit:
                doReport();
                break;
        }
    }

    private void doReport() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REPORT)
                .addParam("report",list.get(mWheelView.getCurrentItem()))
                .addParam("report_content",etReport.getText().toString().trim())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu_TAG","result = " + result + " msg = " + msg);
                        // Created once and reused, so the listener that calls finish is attached
                        // only once.
                        if(mReportPop == null){
                            mReportPop = new ReportPop(mContext);
                            mReportPop.setOnClickListener(new ReportPop.onClickListener() {
                                @Override
                                public void onClick() {
                                    finish();
                                }
                            });
                        }
                        // Centered over the root layout; the activity closes only after the user
                        // clicks inside the popup.
                        mReportPop.showAtLocation(llParent,Gravity.CENTER,0,0);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures show a toast only; the activity stays open so the user
                        // can submit again.
                        ToastUtils.show(mContext, "获取" + getString(R.string.wallet_record)+"失败");
                    }
                });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are usable only after this call.
        ButterKnife.bind(this);
    }
}
