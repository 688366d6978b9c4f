/*
 * Also undoes the binding: unbind clears the three view fields of the blocked-user row holder and
 * drops its own target, so the holder no longer keeps the row's views. Unbinding works once, and a
 * second call throws.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

/**
 * Fills all 3 holder fields from the row view by id. Any missing or mistyped view throws when the
 * holder is created.
 */
public class BlackFriendAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private BlackFriendAdapter.MyHolder target;

  public BlackFriendAdapter$MyHolder_ViewBinding(BlackFriendAdapter.MyHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the id is missing or the view has
    // another type.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTakeOut = Utils.findRequiredViewAsType(source, R.id.tv_take_out, "field 'tvTakeOut'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackFriendAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvName = null;
    target.tvTakeOut = null;
  }
}
