/*
 * Connects MyAccountActivity's annotated fields to views found under a root view, and routes
 * clicks on the month row to onViewClicked. The constructor looks up each required view by id and
 * casts it to the field's type. unbind nulls those fields and detaches the click listener, and it
 * clears the target reference so that a second unbind throws.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    private View llTimeView;

    @UiThread
    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // Without an explicit root, the activity window's decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method in the error raised when the id is not
        // found in the layout.
        view = Utils.findRequiredView(source, R.id.ll_wallet_detail_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_wallet_detail_time, "field 'llTime'", LinearLayout.class);
        // Kept so unbind can remove the listener after the target's fields are cleared.
        llTimeView = view;
        // Debouncing drops a second click that arrives right after the first, so the picker is not
        // opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_time, "field 'tvTime'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.recAccount = Utils.findRequiredViewAsType(source, R.id.rec_account, "field 'recAccount'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAccountActivity target = this.target;
        // Because target is cleared on the first call, this check fails on any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTime = null;
        target.tvTime = null;
        target.llytNoData = null;
        target.recAccount = null;
        target.refreshLayout = null;

        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
