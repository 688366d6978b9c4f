/*
 * Wires BlackActivity's annotated fields to views under the activity's decor view and routes taps
 * on the two option rows to onViewClicked. The constructor looks up each id with
 * Utils.findRequiredView, which fails at once if a view is missing or of the wrong type. It keeps
 * the two row views so unbind can detach their listeners. unbind nulls the target, every bound
 * field and both listeners, and a second call throws IllegalStateException.
 */
package com.ixvera.harness.ui.date;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class BlackActivity_ViewBinding implements Unbinder {
  private BlackActivity target;

  /**
   * Kept only so unbind can clear the click listener set on this row.
   */
  private View llNoInterestingView;

  private View llBlackView;

  public BlackActivity_ViewBinding(BlackActivity target) {
    // With no explicit root, views are searched from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BlackActivity_ViewBinding(final BlackActivity target, View source) {
    this.target = target;

    target.rbtInsteresting = Utils.findRequiredViewAsType(source, R.id.rbt_insteresting, "field 'rbtInsteresting'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_no_insteresting, "field 'llNoInsteresting' and method 'onViewClicked'");
    target.llNoInsteresting = Utils.castView(view, R.id.ll_no_insteresting, "field 'llNoInsteresting'", LinearLayout.class);
    llNoInterestingView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbtBlack = Utils.findRequiredViewAsType(source, R.id.rbt_black, "field 'rbtBlack'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_black, "field 'llBlack' and method 'onViewClicked'");
    target.llBlack = Utils.castView(view, R.id.ll_black, "field 'llBlack'", LinearLayout.class);
    llBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlackActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtInsteresting = null;
    target.llNoInsteresting = null;
    target.rbtBlack = null;
    target.llBlack = null;
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llParent = null;

    llNoInterestingView.setOnClickListener(null);
    llNoInterestingView = null;
    llBlackView.setOnClickListener(null);
    llBlackView = null;
  }
}
