package com.ixvera.harness.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

/**
 * Fills the holder field from the row view by id. Any missing or mistyped view throws when the
 * holder is created.
 */
public class ImageAdapter$MyHolder_ViewBinding implements Unbinder {
  private ImageAdapter.MyHolder target;

  public ImageAdapter$MyHolder_ViewBinding(ImageAdapter.MyHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
  }
}
