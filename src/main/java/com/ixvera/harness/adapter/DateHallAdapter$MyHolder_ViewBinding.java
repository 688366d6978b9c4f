/*
 * Connects the member-card row holder of DateHallAdapter to the views of its layout.
 * ButterKnife.bind in the holder's constructor creates this binding, and the Unbinder it returns
 * can later release the views. The binding keeps its holder only until unbind, which may run once.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

/**
 * Fills all 5 holder fields from the row view by id. Any missing or mistyped view throws when the
 * holder is created.
 */
public class DateHallAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear it; null afterwards marks the binding as spent.
   */
  private DateHallAdapter.MyHolder target;

  public DateHallAdapter$MyHolder_ViewBinding(DateHallAdapter.MyHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    DateHallAdapter.MyHolder target = this.target;
    // A second unbind finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvAddress = null;
    target.tvCompany = null;
  }
}
