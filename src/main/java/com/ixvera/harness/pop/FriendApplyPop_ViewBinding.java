/*
 * Binds FriendApplyPop's close icon and its agree and refuse rows. Each view is looked up by id,
 * cast to its field type, stored on the popup and given a click listener that forwards to
 * onViewClicked. The three views are also kept here so that unbind, which may run only once, can
 * clear both the popup's fields and the listeners.
 */
package com.ixvera.harness.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class FriendApplyPop_ViewBinding implements Unbinder {
  private FriendApplyPop target;

  private View imgCloseClickView;

  private View agreeClickView;

  private View refuseClickView;

  @UiThread
  public FriendApplyPop_ViewBinding(FriendApplyPop target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this throw at bind time, with a message naming both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    // The debouncing listener lets one click through and ignores the rest until its posted reset
    // runs, so a double tap cannot fire agree twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse' and method 'onViewClicked'");
    target.llRefuse = Utils.castView(view, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    refuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendApplyPop target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.llAgree = null;
    target.llRefuse = null;

    // Detaching the listeners stops the views from keeping the popup reachable through the
    // anonymous listeners.
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    refuseClickView.setOnClickListener(null);
    refuseClickView = null;
  }
}
