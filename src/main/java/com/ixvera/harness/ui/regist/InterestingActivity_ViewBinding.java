/*
 * Binds InterestingActivity's back image, recycler view and finish button from a root view.
 * Construction fails if any id is missing or has the wrong type. Both clickable views route taps
 * to target.onViewClicked through debouncing listeners, and the views are kept so unbind can
 * detach those listeners later. unbind nulls every bound field and may run only once; a second
 * call throws.
 */
package com.ixvera.harness.ui.regist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class InterestingActivity_ViewBinding implements Unbinder {
  private InterestingActivity target;

  private View viewImgBack;

  private View viewBtnFinish;

  public InterestingActivity_ViewBinding(InterestingActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InterestingActivity_ViewBinding(final InterestingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept separately because unbind nulls target.imgBack before it removes this view's listener.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_regist_interest, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InterestingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mRecyclerView = null;
    target.btnFinish = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
