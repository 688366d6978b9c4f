package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

/**
 * Fills both holder fields from the row view by id. Any missing or mistyped view throws when the
 * holder is created.
 */
public class DateCompanyAdapter$MyHolder_ViewBinding implements Unbinder {
  private DateCompanyAdapter.MyHolder target;

  public DateCompanyAdapter$MyHolder_ViewBinding(DateCompanyAdapter.MyHolder target, View source) {
    this.target = target;

    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'imgCompany'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DateCompanyAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCompany = null;
    target.tvName = null;
  }
}
