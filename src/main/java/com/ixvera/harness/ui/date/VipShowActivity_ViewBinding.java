/*
 * Binds and releases the activity's frame container field. The constructors look the view up by
 * id, using the window's decor view when no source view is given, and unbind clears the field
 * again.
 */
package com.ixvera.harness.ui.date;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class VipShowActivity_ViewBinding implements Unbinder {
  private VipShowActivity target;

  @UiThread
  public VipShowActivity_ViewBinding(VipShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipShowActivity_ViewBinding(VipShowActivity target, View source) {
    this.target = target;

    target.flytBeautifulStoreSearch = Utils.findRequiredViewAsType(source, R.id.flyt_beautiful_store_search, "field 'flytBeautifulStoreSearch'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipShowActivity target = this.target;
    // A second unbind call throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flytBeautifulStoreSearch = null;
  }
}
