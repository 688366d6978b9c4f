package com.ixvera.harness.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * A tip with one button. The title line shows only when a title is given. The texts are fixed
 * when the popup is built; the listener is read at click time, so a host may replace it before
 * every show.
 */
public class SystemTipPopup extends BasePopup {
    TextView tvTitle;
    TextView tvContent;
    TextView tvSure;
    private onClickListener onClickListener;

    public SystemTipPopup(Activity context, String content, String buttonText) {
        this(context, null, content, buttonText);
    }

    public SystemTipPopup(Activity context, String title, String content, String buttonText) {
        super(context, 2);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvSure = view.findViewById(R.id.tv_sure);
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        tvSure.setText(buttonText);
        // Closes on tap, then reports. Hosts that also dismiss in onClick are harmless.
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_system_tip;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick();
    }
}
