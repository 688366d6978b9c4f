/*
 * Connects SelectCityActivity's annotated fields to views in a given root and routes clicks on the
 * back icon, the four rows and the next button to onViewClicked. The constructor looks up each
 * view by id, casts it to the field's type and, for clickable ones, keeps the view so unbind can
 * later remove its listener and clear every field. unbind may run only once per binding.
 */
package com.ixvera.harness.ui.regist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that was already released.
   */
  private SelectCityActivity target;

  /**
   * Clickable views are kept separately because unbind nulls the activity's fields before
   * detaching listeners.
   */
  private View imgBackClick;

  private View llCityClick;

  private View llHujiClick;

  private View llBirthdayClick;

  private View llHeightClick;

  private View btnCityNextClick;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // Debouncing listeners ignore a second click arriving before the first one has been handled,
    // so fast taps do not start IncomeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuji = Utils.findRequiredViewAsType(source, R.id.tv_huji, "field 'tvHuji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_huji, "field 'llHuji' and method 'onViewClicked'");
    target.llHuji = Utils.castView(view, R.id.ll_huji, "field 'llHuji'", LinearLayout.class);
    llHujiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onViewClicked'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    llHeightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city_next, "field 'btnCityNext' and method 'onViewClicked'");
    target.btnCityNext = Utils.castView(view, R.id.btn_city_next, "field 'btnCityNext'", Button.class);
    btnCityNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvHuji = null;
    target.llHuji = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvHeight = null;
    target.llHeight = null;
    target.btnCityNext = null;
    target.etJob = null;

    // Removing listeners lets the views drop their references to the activity through the click
    // callbacks.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    llCityClick.setOnClickListener(null);
    llCityClick = null;
    llHujiClick.setOnClickListener(null);
    llHujiClick = null;
    llBirthdayClick.setOnClickListener(null);
    llBirthdayClick = null;
    llHeightClick.setOnClickListener(null);
    llHeightClick = null;
    btnCityNextClick.setOnClickListener(null);
    btnCityNextClick = null;
  }
}
