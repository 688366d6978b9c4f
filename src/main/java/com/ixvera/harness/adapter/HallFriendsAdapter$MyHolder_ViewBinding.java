/*
 * Connects the row holder of HallFriendsAdapter to its avatar, name and friend-tag views.
 * ButterKnife.bind in the holder's constructor creates the binding, and unbind drops the holder's
 * references, at most once.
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
public class HallFriendsAdapter$MyHolder_ViewBinding implements Unbinder {
  private HallFriendsAdapter.MyHolder target;

  public HallFriendsAdapter$MyHolder_ViewBinding(HallFriendsAdapter.MyHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error message for a missing view or a view of another
    // type.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
  }

  @Override
  public void unbind() {
    HallFriendsAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call throws above.
    this.target = null;

    target.imgHeader = null;
    target.tvName = null;
    target.tvFriend = null;
  }
}
