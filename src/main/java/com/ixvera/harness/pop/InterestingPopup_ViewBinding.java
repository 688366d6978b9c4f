/*
 * Binds InterestingPopup's cancel and sure texts and its interest RecyclerView. The two texts get
 * click listeners that forward to onViewClicked, while the list is only stored. The clickable
 * views are kept here so that unbind, allowed once, can detach their listeners after nulling the
 * popup's fields.
 */
package com.ixvera.harness.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class InterestingPopup_ViewBinding implements Unbinder {
  private InterestingPopup target;

  private View cancelClickView;

  private View sureClickView;

  @UiThread
  public InterestingPopup_ViewBinding(InterestingPopup target, View source) {
    this.target = target;

    View view;
    // The tv_cancel view is stored in the field spelled tvCancle, and the error message names that
    // field if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancel, "field 'tvCancle'", TextView.class);
    cancelClickView = view;
    // The debouncing listener lets one fast double tap on sure reach onViewClicked once, so it
    // starts only one changeInterest request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recInteresting = Utils.findRequiredViewAsType(source, R.id.rec_interesting, "field 'recInteresting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestingPopup target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvSure = null;
    target.recInteresting = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
