/*
 * Fills InstructionsPop's refund text and close icon fields from the inflated view, and clears
 * them again in unbind. No click listeners are installed here, because the popup sets its own
 * close listener after binding. A second unbind throws.
 */
package com.ixvera.harness.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class InstructionsPop_ViewBinding implements Unbinder {
  private InstructionsPop target;

  @UiThread
  public InstructionsPop_ViewBinding(InstructionsPop target, View source) {
    this.target = target;

    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefund = null;
    target.ivClose = null;
  }
}
