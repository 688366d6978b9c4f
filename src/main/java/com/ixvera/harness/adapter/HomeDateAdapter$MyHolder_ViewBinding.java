/*
 * Connects the two-card row holder of HomeDateAdapter to its views. Each side has the card
 * container that the adapter sizes and makes clickable, plus its picture, title, time and address.
 * ButterKnife.bind in the holder's constructor creates the binding, and unbind releases all ten
 * views, at most once.
 */
package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

/**
 * Fills all 10 holder fields from the row view by id. Any missing or mistyped view throws when the
 * holder is created.
 */
public class HomeDateAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeDateAdapter.MyHolder target;

  public HomeDateAdapter$MyHolder_ViewBinding(HomeDateAdapter.MyHolder target, View source) {
    this.target = target;

    // llLeft and llRight are looked up as LinearLayout because the adapter's bindCard takes them
    // as that type and sizeCard rewrites their layout params.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    target.tvAddressLeft = Utils.findRequiredViewAsType(source, R.id.tv_address_left, "field 'tvAddressLeft'", TextView.class);
    // The right side mirrors the left with the same five kinds of view, so the adapter fills
    // either card through one method.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tvTimeRight'", TextView.class);
    target.tvAddressRight = Utils.findRequiredViewAsType(source, R.id.tv_address_right, "field 'tvAddressRight'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDateAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws rather than running twice.
    this.target = null;

    // Once these are null, the adapter fails if it binds this holder again.
    target.llLeft = null;
    target.imgLeft = null;
    target.tvTitleLeft = null;
    target.tvTimeLeft = null;
    target.tvAddressLeft = null;
    target.llRight = null;
    target.imgRight = null;
    target.tvTitleRight = null;
    target.tvTimeRight = null;
    target.tvAddressRight = null;
  }
}
