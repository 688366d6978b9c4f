package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * System notice with a fixed text. Its button closes it.
 */
public class SystemTipsPopup extends BasePopup {
    TextView tvSure;

    public SystemTipsPopup(Activity context) {
        super(context, 2);
        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_system_tips;
    }
}
