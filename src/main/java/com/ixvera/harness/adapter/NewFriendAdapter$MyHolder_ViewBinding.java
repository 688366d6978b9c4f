/*
 * Binds the six views of NewFriendAdapter.MyHolder from the row view by id and nulls them all on
 * unbind. The six views are the avatar, name, info text, agree and refuse buttons, and the root
 * layout.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class NewFriendAdapter$MyHolder_ViewBinding implements Unbinder {
  private NewFriendAdapter.MyHolder target;

  public NewFriendAdapter$MyHolder_ViewBinding(NewFriendAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated item_new_friends row or holds a
    // view of another type. All six ids must therefore exist in that layout.
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewFriendAdapter.MyHolder target = this.target;
    // Only one unbind is allowed. A second call throws IllegalStateException because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroup = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvAgree = null;
    target.tvRefuse = null;
    target.rlRootview = null;
  }
}
