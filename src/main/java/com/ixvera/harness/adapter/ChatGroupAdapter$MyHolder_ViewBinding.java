/*
 * Also undoes the binding for the manager console's group row holder. unbind sets the image, name
 * and state fields and its own target to null, so the holder lets go of the row's views. Only the
 * first call succeeds; a later one throws.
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
public class ChatGroupAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and a later unbind that finds null throws.
   */
  private ChatGroupAdapter.MyHolder target;

  public ChatGroupAdapter$MyHolder_ViewBinding(ChatGroupAdapter.MyHolder target, View source) {
    this.target = target;

    // If this id is missing or not an ImageView, the quoted field name is reported in the thrown
    // exception.
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGroupAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroup = null;
    target.tvName = null;
    target.tvState = null;
  }
}
