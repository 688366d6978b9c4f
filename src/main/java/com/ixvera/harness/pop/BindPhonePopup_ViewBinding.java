/*
 * Connects BindPhonePopup to its inflated layout. The constructor looks up the four views by ID
 * into the popup's fields and routes clicks on the code and confirm buttons to onViewClicked.
 * unbind reverses this and may be called only once, because a second call throws
 * IllegalStateException.
 */
package com.ixvera.harness.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.ixvera.harness.widget.VerifyCodeButton;

public class BindPhonePopup_ViewBinding implements Unbinder {
  private BindPhonePopup target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f090644;

  private View view7f0906f5;

  public BindPhonePopup_ViewBinding(final BindPhonePopup target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", VerifyCodeButton.class);
    view7f090644 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0906f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhonePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvSure = null;

    view7f090644.setOnClickListener(null);
    view7f090644 = null;
    view7f0906f5.setOnClickListener(null);
    view7f0906f5 = null;
  }
}
