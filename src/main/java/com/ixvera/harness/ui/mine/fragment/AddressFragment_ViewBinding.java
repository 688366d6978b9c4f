/*
 * Binds the address fragment's nine text views from its layout and routes clicks on the
 * set-default, delete and edit views to one onViewClicked method, which tells them apart by the
 * clicked view. The three clickable views are also held here so that unbind can detach their
 * listeners; unbind must follow the constructor and may run only once.
 */
package com.ixvera.harness.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  /**
   * Kept only so that unbind can remove this view's listener after the target's field is cleared.
   */
  private View viewSettingDefault;

  private View viewDelete;

  private View viewEditor;

  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvZipCode = Utils.findRequiredViewAsType(source, R.id.tv_zip_code, "field 'tvZipCode'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    View view;
    // The view is found untyped first so it can both be cast into the field and given a listener;
    // a missing id throws, and the message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_setting_default, "field 'tvSettingDefault' and method 'onViewClicked'");
    target.tvSettingDefault = Utils.castView(view, R.id.tv_setting_default, "field 'tvSettingDefault'", TextView.class);
    viewSettingDefault = view;
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onViewClicked'");
    target.tvEditor = Utils.castView(view, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    viewEditor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvDetailAddress = null;
    target.tvZipCode = null;
    target.tvArea = null;
    target.tvState = null;
    target.tvSettingDefault = null;
    target.tvDelete = null;
    target.tvEditor = null;

    // Listeners are removed after the fields are nulled, so a later click cannot call
    // onViewClicked on the fragment.
    viewSettingDefault.setOnClickListener(null);
    viewSettingDefault = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewEditor.setOnClickListener(null);
    viewEditor = null;
  }
}
