/*
 * Connects IdentifyActivity's view fields to views in a layout and routes clicks on three of them
 * to the activity's onViewClicked. The constructor looks up each view by id inside source, casts
 * it to the field's type and assigns it. The views that got click listeners are also kept in
 * fields of their own so unbind can detach them. unbind may run once per instance: it drops the
 * target, nulls every bound field and removes the listeners.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class IdentifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how a second unbind call is
   * detected.
   */
  private IdentifyActivity target;

  private View rlBackClickable;
  private View rightTitleClickable;
  private View imgEducationPicClickable;

  public IdentifyActivity_ViewBinding(IdentifyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyActivity_ViewBinding(final IdentifyActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // A view that is both a field and a click source is looked up once, cast for the field,
    // remembered for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickable = view;
    // Each listener passes on the view that was clicked, so the activity tells the three click
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_education_pic, "field 'imgEducationPic' and method 'onViewClicked'");
    target.imgEducationPic = Utils.castView(view, R.id.img_education_pic, "field 'imgEducationPic'", ImageView.class);
    imgEducationPicClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'etIdcardNumber'", EditText.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdentifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.rightTitle = null;
    target.imgEducationPic = null;
    target.etName = null;
    target.etIdcardNumber = null;
    target.imgTop = null;

    rlBackClickable.setOnClickListener(null);
    rlBackClickable = null;
    rightTitleClickable.setOnClickListener(null);
    rightTitleClickable = null;
    imgEducationPicClickable.setOnClickListener(null);
    imgEducationPicClickable = null;
  }
}
