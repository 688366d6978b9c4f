/*
 * Binds InterestingPopDetailAdapter.MyHolder's single radio button to the row view with id
 * rbt_button, and nulls it on unbind.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class InterestingPopDetailAdapter$MyHolder_ViewBinding implements Unbinder {
  private InterestingPopDetailAdapter.MyHolder target;

  public InterestingPopDetailAdapter$MyHolder_ViewBinding(InterestingPopDetailAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.rbtButton = Utils.findRequiredViewAsType(source, R.id.rbt_button, "field 'rbtButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    InterestingPopDetailAdapter.MyHolder target = this.target;
    // Unbinding twice throws, because the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtButton = null;
  }
}
