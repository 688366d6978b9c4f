/*
 * Same one-button shape: right after the super call the constructor looks up tv_sure and sets it
 * to dismiss; getLayoutId names pop_company_info.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * Notice about the company information. Its button closes it.
 */
public class CompanyInfoPop extends BasePopup {
    TextView tvSure;

    public CompanyInfoPop(Activity context) {
        super(context, 2);
        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_company_info;
    }
}
