/*
 * Connects a VipListAdapter.MyHolder to its row. The constructor finds the radio button and three
 * text views by id and stores them in the holder's fields, throwing if any is missing or of
 * another type, and unbind clears them.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class VipListAdapter$MyHolder_ViewBinding implements Unbinder {
  private VipListAdapter.MyHolder target;

  public VipListAdapter$MyHolder_ViewBinding(VipListAdapter.MyHolder target, View source) {
    this.target = target;

    target.rbtView = Utils.findRequiredViewAsType(source, R.id.rbt_view, "field 'rbtView'", RadioButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    VipListAdapter.MyHolder target = this.target;
    // unbind works once: the target is dropped first, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtView = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvTimeLimit = null;
  }
}
