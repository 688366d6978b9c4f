/*
 * Binds the three views that MyFriendsActivity marks with @BindView and clears them again on
 * unbind.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class MyFriendsActivity_ViewBinding implements Unbinder {
  private MyFriendsActivity target;

  public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
    // With no source view given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendsActivity_ViewBinding(MyFriendsActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type.
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.recMyMark = Utils.findRequiredViewAsType(source, R.id.rec_my_mark, "field 'recMyMark'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytNoData = null;
    target.recMyMark = null;
    target.llParent = null;
  }
}
