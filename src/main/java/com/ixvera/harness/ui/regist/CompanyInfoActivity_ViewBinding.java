/*
 * Connects CompanyInfoActivity to its layout. The constructor looks up each required view in the
 * source and stores it in the matching field. It also gives the back and next views a debouncing
 * click listener that calls onViewClicked. unbind clears the fields and removes those listeners,
 * and it may run only once.
 */
package com.ixvera.harness.ui.regist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners after the activity
   * fields have been cleared.
   */
  private View imgBackView;

  private View btnNextView;

  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Without an explicit source, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each accepted click reaches doClick with the clicked view, so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etHrName = Utils.findRequiredViewAsType(source, R.id.et_hr_name, "field 'etHrName'", EditText.class);
    target.etHrPhone = Utils.findRequiredViewAsType(source, R.id.et_hr_phone, "field 'etHrPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etCompanyName = null;
    target.etHrName = null;
    target.etHrPhone = null;
    target.btnNext = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
