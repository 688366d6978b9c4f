package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

/**
 * Fills the holder field from the row view by id. Any missing or mistyped view throws when the
 * holder is created.
 */
public class InterestingAdapter$MyHolder_ViewBinding implements Unbinder {
  private InterestingAdapter.MyHolder target;

  public InterestingAdapter$MyHolder_ViewBinding(InterestingAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
  }

  @Override
  public void unbind() {
    InterestingAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInterest = null;
  }
}
