package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * Asks whether to sign up for a paid activity. The message and the button text come from the
 * host; confirming closes this popup and reports onClick.
 */
public class JoinDatePopup extends BasePopup {
    TextView tvContent;
    TextView tvSure;
    TextView tvCancel;
    private onClickListener onClickListener;

    public JoinDatePopup(Activity context, String message, String buttonText) {
        super(context, 2);
        tvContent = view.findViewById(R.id.tv_content);
        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvContent.setText(message);
        tvSure.setText(buttonText);
        tvCancel.setOnClickListener(v -> dismiss());
        // The host opens the payment chooser next, so this popup closes first.
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_join_date;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick();
    }
}
