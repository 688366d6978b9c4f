package com.ixvera.harness.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.harness.R;

/**
 * A message strip at the top of the window. It closes on a tap or by itself three seconds after
 * it is shown.
 */
public class TopTipPopup extends BasePopup {
    TextView tvMsg;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public TopTipPopup(Activity context, String msg) {
        super(context, 1);
        tvMsg = view.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        view.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_top_tip;
    }

    /**
     * A repeated show while it is still visible only restarts the three seconds.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        view.removeCallbacks(hideRunnable);
        if (!isShowing()) {
            super.showAtLocation(parent, gravity, x, y);
        }
        view.postDelayed(hideRunnable, 3000);
    }

    @Override
    public void dismiss() {
        view.removeCallbacks(hideRunnable);
        super.dismiss();
    }
}
