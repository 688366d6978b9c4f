/*
 * Builds a one-button popup: the constructor reads view right after super(context, 2) returns,
 * finds tv_sure and wires it to dismiss; getLayoutId supplies pop_change_header_img.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * Notice about changing the header picture. Its button closes it.
 */
public class ChangeHeaderImgPopup extends BasePopup {
    TextView tvSure;

    public ChangeHeaderImgPopup(Activity context) {
        super(context, 2);
        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_change_header_img;
    }
}
