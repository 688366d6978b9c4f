/*
 * Shows the send-red-packet layout. ButterKnife binds its title bar, amount input, amount and
 * title texts, a divider view and the pay button into the annotated fields.
 */
package com.ixvera.harness.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.widget.TitleBar;

/**
 * 发红包. Nothing starts this screen; it holds what its binding binds.
 */
public class SendRedPacketActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_redpacket_money)
    EditText etRedpacketMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    protected void initData() {
    }

    /**
     * ButterKnife routes taps on tv_go_pay here, passing the tapped view.
     */
    @OnClick(R.id.tv_go_pay)
    public void onViewClicked(View v) {
    }
}
