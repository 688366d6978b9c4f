/*
 * Binds SingleChatActivity's views and sends taps on the clear-history and complaint text views to
 * its shared onViewClicked handler. The constructor fills every field from the given root, or from
 * the window's decor view when no root is given, and records the two clickable views. unbind nulls
 * all seven view fields and removes both listeners through those records. A second unbind throws
 * because the target has already been cleared.
 */
package com.ixvera.harness.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class SingleChatActivity_ViewBinding implements Unbinder {
    private SingleChatActivity target;

    /**
     * Kept so unbind can detach the clear-history listener.
     */
    private View clearChatHistoryView;

    /**
     * Kept so unbind can detach the complaint listener.
     */
    private View jumpComplainView;

    @UiThread
    public SingleChatActivity_ViewBinding(SingleChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleChatActivity_ViewBinding(final SingleChatActivity target, View source) {
        this.target = target;

        View view;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        // One lookup supplies both the field and the click target, and the description names both
        // for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_clear_chat_history, "field 'tvClearChatHistory' and method 'onViewClicked'");
        target.tvClearChatHistory = Utils.castView(view, R.id.tv_clear_chat_history, "field 'tvClearChatHistory'", TextView.class);
        clearChatHistoryView = view;
        // Debounced, so quick repeat taps do not open the confirmation dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump_complain, "field 'tvJumpComplain' and method 'onViewClicked'");
        target.tvJumpComplain = Utils.castView(view, R.id.tv_jump_complain, "field 'tvJumpComplain'", TextView.class);
        jumpComplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remark box gets no click listener here; the activity adds its own text watcher.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleChatActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.tvClearChatHistory = null;
        target.tvJumpComplain = null;
        target.etRemark = null;

        // Both listeners are cleared so that the views no longer call back into the finished
        // activity.
        clearChatHistoryView.setOnClickListener(null);
        clearChatHistoryView = null;
        jumpComplainView.setOnClickListener(null);
        jumpComplainView = null;
    }
}
