/*
 * Wires SelectPicActivity to its layout. The constructor looks up each annotated view by id and
 * stores it in the activity's field. For the back area, the right title and the add-photo image it
 * also attaches a debouncing click listener that forwards to onViewClicked. Those three clickable
 * views are kept here so unbind can detach their listeners and clear every reference.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.ixvera.harness.widget.CustomRecyclerView;

public class SelectPicActivity_ViewBinding implements Unbinder {
  private SelectPicActivity target;

  private View rlBackView;

  private View rightTitleView;

  private View ivAddPhotoView;

  /**
   * Uses the activity window's decor view as the root to search, so binding must happen after the
   * content view is set.
   */
  public SelectPicActivity_ViewBinding(SelectPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPicActivity_ViewBinding(final SelectPicActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the view id is missing from the
    // layout.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPicActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.rlvPhoto = null;
    target.ivAddPhoto = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the released activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
  }
}
