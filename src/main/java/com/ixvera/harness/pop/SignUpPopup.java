package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * Sign-up success notice. It has no listener, so its own button closes it.
 */
public class SignUpPopup extends BasePopup {
    TextView tvSure;

    public SignUpPopup(Activity context) {
        super(context, 2);
        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_sign_up;
    }
}
