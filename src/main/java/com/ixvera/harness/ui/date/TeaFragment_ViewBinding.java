/*
 * Looks up the fragment's views by id when constructed and sends clicks on the location and random
 * buttons to onViewClicked through debouncing listeners. unbind clears those fields and listeners
 * and works only once; a second call throws.
 */
package com.ixvera.harness.ui.date;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeaFragment_ViewBinding implements Unbinder {
  private TeaFragment target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View tvLocationView;
  private View tvRandomView;

  public TeaFragment_ViewBinding(final TeaFragment target, View source) {
    this.target = target;

    View view;
    // A required view must exist in source; the description names the field and method that use
    // it.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Both buttons route to the same method, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_random, "field 'tvRandom' and method 'onViewClicked'");
    target.tvRandom = Utils.castView(view, R.id.tv_random, "field 'tvRandom'", TextView.class);
    tvRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no click handling and are only looked up and cast.
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.recDateHall = Utils.findRequiredViewAsType(source, R.id.rlv_tea, "field 'recDateHall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeaFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes any later unbind call fail.
    this.target = null;

    target.tvLocation = null;
    target.tvRandom = null;
    target.llytNoData = null;
    target.recDateHall = null;
    target.refreshLayout = null;

    // Removing the listeners stops clicks from reaching a fragment whose views are now null.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvRandomView.setOnClickListener(null);
    tvRandomView = null;
  }
}
