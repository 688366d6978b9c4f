package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * Shown after a ticket is claimed. Its button closes it, which reaches the host through
 * setOnDismissListener.
 */
public class TicketPop extends BasePopup {
    TextView tvSure;

    public TicketPop(Activity context) {
        super(context, 2);
        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_ticket;
    }
}
