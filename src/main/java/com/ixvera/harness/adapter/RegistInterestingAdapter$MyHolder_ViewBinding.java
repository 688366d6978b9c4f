/*
 * Binds RegistInterestingAdapter.MyHolder's radio button and label from the row view by id, and
 * releases both on unbind.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class RegistInterestingAdapter$MyHolder_ViewBinding implements Unbinder {
  private RegistInterestingAdapter.MyHolder target;

  public RegistInterestingAdapter$MyHolder_ViewBinding(RegistInterestingAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws while the holder is built if either id is missing from the row or holds another view
    // type.
    target.rbRegistInterest = Utils.findRequiredViewAsType(source, R.id.rb_regist_interest, "field 'rbRegistInterest'", RadioButton.class);
    target.tvRegistInterest = Utils.findRequiredViewAsType(source, R.id.tv_regist_interest, "field 'tvRegistInterest'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistInterestingAdapter.MyHolder target = this.target;
    // A second unbind throws, because target is set to null before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRegistInterest = null;
    target.tvRegistInterest = null;
  }
}
