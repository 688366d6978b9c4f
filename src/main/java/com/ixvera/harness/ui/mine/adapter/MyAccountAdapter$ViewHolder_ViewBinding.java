/*
 * Wires the four text views of one account row holder from its inflated row and clears them again;
 * the constructor must run before unbind, and unbind works only once.
 */
package com.ixvera.harness.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class MyAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAccountAdapter.ViewHolder target;

  public MyAccountAdapter$ViewHolder_ViewBinding(MyAccountAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted text
    // names the field in that error.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvStateShenhe = Utils.findRequiredViewAsType(source, R.id.tv_state_shenhe, "field 'tvStateShenhe'", TextView.class);
    target.tvStateGet = Utils.findRequiredViewAsType(source, R.id.tv_state_get, "field 'tvStateGet'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvStateShenhe = null;
    target.tvStateGet = null;
    target.tvMoney = null;
  }
}
