/*
 * Binds the three views that MyMarkActivity annotates to their layout ids, looking each one up in
 * the activity's decor view and checking its type. unbind clears those fields and drops the
 * activity reference, so a second call throws.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMarkActivity_ViewBinding implements Unbinder {
  private MyMarkActivity target;

  public MyMarkActivity_ViewBinding(MyMarkActivity target) {
    // When no root view is given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyMarkActivity_ViewBinding(MyMarkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type.
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.recMyMark = Utils.findRequiredViewAsType(source, R.id.rec_my_mark, "field 'recMyMark'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMarkActivity target = this.target;
    // The cleared target is the marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytNoData = null;
    target.recMyMark = null;
    target.refreshLayout = null;
  }
}
