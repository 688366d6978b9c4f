package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * Payment chooser for a blind date: shows the price and offers WeChat and Alipay. The refund
 * note link asks the host to show its instructions popup.
 */
public class BlindDatePop extends BasePopup {
    TextView tvPrice;
    TextView tvInstructions;
    TextView tvPayWechat;
    TextView tvPayAli;
    ImageView ivClose;
    private onClickListener onClickListener;

    public BlindDatePop(Activity context) {
        super(context, 1);
        tvPrice = view.findViewById(R.id.tv_price);
        tvInstructions = view.findViewById(R.id.tv_instructions);
        tvPayWechat = view.findViewById(R.id.tv_pay_wechat);
        tvPayAli = view.findViewById(R.id.tv_pay_ali);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());
        // The refund note opens over this popup, so this one stays open.
        tvInstructions.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.showPop();
            }
        });
        // A pay choice closes the popup before the host starts its order request.
        tvPayWechat.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.payByWxChat();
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
        return R.layout.pop_blind_date_pay;
    }

    /**
     * The host sets the price before every show of the reused popup.
     */
    public void setPrice(String price) {
        tvPrice.setText("￥" + (price == null ? "" : price));
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void showPop();

        void payByWxChat();

        void payByAli();
    }
}
