/*
 * Connects an EditeUserInfoPopup object to the views of its inflated layout. The constructor looks
 * up each required view by id and stores it in the matching popup field. Ten of these views also
 * get a click listener that forwards to the popup's single onViewClicked handler. Each clickable
 * view is kept in a private field here so that unbind can later detach its listener. Construction
 * runs on the UI thread after the layout exists. unbind empties every popup field and listener,
 * and a second call to it throws.
 */
package com.ixvera.harness.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class EditeUserInfoPopup_ViewBinding implements Unbinder {
  /**
   * The popup being bound. unbind sets this to null, and that null also marks that the bindings
   * were already cleared.
   */
  private EditeUserInfoPopup target;

  /**
   * This field and the other ...ClickView fields hold the views that received listeners, so unbind
   * can detach them after it has nulled the popup's own fields.
   */
  private View cityClickView;

  private View incomeClickView;

  private View educationClickView;

  private View marryClickView;

  private View hujiClickView;

  private View houseClickView;

  private View cancelClickView;

  private View sureClickView;

  private View birthdayClickView;

  private View heightClickView;

  @UiThread
  public EditeUserInfoPopup_ViewBinding(EditeUserInfoPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type, so a layout change fails at bind time instead of as a later null
    // pointer.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The view is fetched once as a plain View, then cast for the field and reused as the click
    // target, so the field and the listener always refer to the same object.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    cityClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so one fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable rows share this one handler, and the popup tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    incomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onViewClicked'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    educationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_marry, "field 'llMarry' and method 'onViewClicked'");
    target.llMarry = Utils.castView(view, R.id.ll_marry, "field 'llMarry'", LinearLayout.class);
    marryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHuji = Utils.findRequiredViewAsType(source, R.id.tv_huji, "field 'tvHuji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_huji, "field 'llHuji' and method 'onViewClicked'");
    target.llHuji = Utils.castView(view, R.id.ll_huji, "field 'llHuji'", LinearLayout.class);
    hujiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'onViewClicked'");
    target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    houseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel and sure have no separate text child: the clickable view is the field itself, so it
    // is found and cast directly.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Nickname and job are EditText fields with no click listener, so no view is kept for them in
    // this binding.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", EditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onViewClicked'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    heightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llParent is bound as a field only and gets no listener.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so a repeat call sees null and
    // throws instead of touching views that were already cleared.
    EditeUserInfoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the popup's fields drops its references to the view tree.
    target.tvCity = null;
    target.llCity = null;
    target.tvIncome = null;
    target.llIncome = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.tvMarry = null;
    target.llMarry = null;
    target.tvHuji = null;
    target.llHuji = null;
    target.tvHouse = null;
    target.llHouse = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.tvNickName = null;
    target.tvJob = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvHeight = null;
    target.llHeight = null;
    target.llParent = null;

    // Removing each listener cuts the path from the view back to the popup through the anonymous
    // listener. Each view is then dropped from this binding as well.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    incomeClickView.setOnClickListener(null);
    incomeClickView = null;
    educationClickView.setOnClickListener(null);
    educationClickView = null;
    marryClickView.setOnClickListener(null);
    marryClickView = null;
    hujiClickView.setOnClickListener(null);
    hujiClickView = null;
    houseClickView.setOnClickListener(null);
    houseClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    heightClickView.setOnClickListener(null);
    heightClickView = null;
  }
}
