/*
 * Connects MyTicketActivity's annotated fields to their layout ids and routes clicks on the
 * ll_date and ll_sign tabs to onViewClicked through debouncing listeners. Each view is found under
 * the activity's decor view unless another root is given, and a missing id or wrong type fails
 * with the quoted field name. The two clickable views are also kept here, so unbind can detach
 * their listeners after nulling every bound field. unbind may run only once: it clears the target
 * first, and a second call throws IllegalStateException.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTicketActivity_ViewBinding implements Unbinder {
  private MyTicketActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the click listeners after
   * those fields are nulled.
   */
  private View llDateView;
  private View llSignView;

  public MyTicketActivity_ViewBinding(MyTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it.
   */
  public MyTicketActivity_ViewBinding(final MyTicketActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_my_ticket, "field 'mRecyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.vDate = Utils.findRequiredView(source, R.id.v_date, "field 'vDate'");
    // The view is looked up once, then cast for the field and given the click listener. The
    // message names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    // DebouncingOnClickListener passes the click on to onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // vDate is kept as a plain View, so no type check is made.
    target.vSign = Utils.findRequiredView(source, R.id.v_sign, "field 'vSign'");
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTicketActivity target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.mRecyclerView = null;
    target.tvDate = null;
    target.vDate = null;
    target.llDate = null;
    target.tvSign = null;
    target.vSign = null;
    target.llSign = null;
    target.llytNoData = null;
    target.svView = null;
    target.refreshLayout = null;

    // Removing the listeners stops them from calling onViewClicked on the released activity.
    llDateView.setOnClickListener(null);
    llDateView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
  }
}
