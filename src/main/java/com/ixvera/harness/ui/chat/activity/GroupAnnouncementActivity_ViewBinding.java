/*
 * Binds the announcement activity's title bar and text field from a root view. It has no click
 * bindings, and unbind clears both fields.
 */
package com.ixvera.harness.ui.chat.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.ixvera.harness.widget.TitleBar;

public class GroupAnnouncementActivity_ViewBinding implements Unbinder {
  private GroupAnnouncementActivity target;

  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.etGonggao = Utils.findRequiredViewAsType(source, R.id.et_gonggao, "field 'etGonggao'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupAnnouncementActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etGonggao = null;
  }
}
