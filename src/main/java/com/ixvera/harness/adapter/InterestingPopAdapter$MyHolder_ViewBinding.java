/*
 * Looks up the holder's two views in the inflated row by id and stores them in its fields, then
 * clears those fields again on unbind. ButterKnife.bind in InterestingPopAdapter.MyHolder is what
 * creates this binder.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class InterestingPopAdapter$MyHolder_ViewBinding implements Unbinder {
  private InterestingPopAdapter.MyHolder target;

  public InterestingPopAdapter$MyHolder_ViewBinding(InterestingPopAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change fails when the holder is created rather than later.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.recInterePop = Utils.findRequiredViewAsType(source, R.id.rec_intere_pop, "field 'recInterePop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InterestingPopAdapter.MyHolder target = this.target;
    // A second unbind is rejected. The target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.recInterePop = null;
  }
}
