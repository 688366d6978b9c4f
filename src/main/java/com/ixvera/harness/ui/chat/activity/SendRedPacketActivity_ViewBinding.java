/*
 * Binds the red-packet send screen's views onto fields of SendRedPacketActivity and sends taps on
 * the pay button to the activity's onViewClicked. The constructor looks up every required view
 * under a root view, which is the window's decor view when no root is given. It keeps the pay
 * button so that unbind can later clear the activity's view fields and detach that listener.
 * unbind works once per binding; a second call finds the target already cleared and throws.
 */
package com.ixvera.harness.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.ixvera.harness.widget.TitleBar;

public class SendRedPacketActivity_ViewBinding implements Unbinder {
    private SendRedPacketActivity target;

    /**
     * Holds the pay button's view so unbind can remove the click listener set in the constructor.
     */
    private View view7f090648;

    @UiThread
    public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target) {
        // Uses the whole window as the search root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendRedPacketActivity_ViewBinding(final SendRedPacketActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etRedpacketMoney = Utils.findRequiredViewAsType(source, R.id.et_redpacket_money, "field 'etRedpacketMoney'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // Looks the pay button up once and uses it both for the tvGoPay field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
        target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
        view7f090648 = view;
        // ButterKnife's debouncing listener drops rapid repeat taps before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendRedPacketActivity target = this.target;
        // Reading and then nulling target makes a repeated unbind fail fast rather than touch
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etRedpacketMoney = null;
        target.tvMoney = null;
        target.tvTitle = null;
        target.view = null;
        target.tvGoPay = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        view7f090648.setOnClickListener(null);
        view7f090648 = null;
    }
}
