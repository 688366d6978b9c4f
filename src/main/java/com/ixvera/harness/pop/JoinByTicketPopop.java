package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * Payment chooser: balance, WeChat or Alipay, with the amount shown on top. The price given to
 * the constructor stays until setPrice changes it.
 */
public class JoinByTicketPopop extends BasePopup {
    TextView tvPrice;
    TextView tvPayMoney;
    TextView tvPayWechat;
    TextView tvPayAli;
    ImageView ivClose;
    private onClickListener onClickListener;

    public JoinByTicketPopop(Activity context, String price) {
        super(context, 1);
        tvPrice = view.findViewById(R.id.tv_price);
        tvPayMoney = view.findViewById(R.id.tv_pay_money);
        tvPayWechat = view.findViewById(R.id.tv_pay_wechat);
        tvPayAli = view.findViewById(R.id.tv_pay_ali);
        ivClose = view.findViewById(R.id.iv_close);
        // Applied after super, because getLayoutId runs inside the super constructor.
        setPrice(price);
        ivClose.setOnClickListener(v -> dismiss());
        // No host dismisses this popup, so each choice closes it before reporting.
        tvPayMoney.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.payByMoney();
            }
        });
        tvPayWechat.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.payByWchat();
            }
        });
        tvPayAli.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.payByAli();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_join_by_ticket;
    }

    public void setPrice(String price) {
        tvPrice.setText("￥" + (price == null ? "" : price));
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void payByMoney();

        void payByWchat();

        void payByAli();
    }
}
