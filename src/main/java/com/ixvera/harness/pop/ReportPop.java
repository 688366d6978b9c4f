package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * Shown after a report is accepted. Confirming closes the popup first and then reports onClick,
 * so a host that finishes itself there leaks no window.
 */
public class ReportPop extends BasePopup {
    TextView tvSure;
    private onClickListener onClickListener;

    public ReportPop(Activity context) {
        super(context, 2);
        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_report;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick();
    }
}
