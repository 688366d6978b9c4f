/*
 * Fills the four TextView fields of a SystemMsgAdapter.MyHolder by id from its row view when
 * constructed, and clears them in unbind. The holder's constructor triggers this through
 * ButterKnife.bind, and each lookup throws if its view is missing.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class SystemMsgAdapter$MyHolder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.MyHolder target;

  public SystemMsgAdapter$MyHolder_ViewBinding(SystemMsgAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMsgAdapter.MyHolder target = this.target;
    // unbind works only once: the stored target is dropped before the fields are cleared, so a
    // repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvShow = null;
  }
}
