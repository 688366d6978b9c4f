/*
 * Wires the IncomeActivity screen's views into the activity's fields. It also sends clicks on the
 * back image, the income, house, marriage, education and two age-range rows, and the next button
 * to the single target.onViewClicked handler. The constructor looks up each view by id in the
 * source view and casts it to the field's type. For each clickable view it keeps a reference in a
 * private field so unbind can later remove that view's listener. unbind runs after the constructor
 * and may run only once; it nulls the activity's fields and detaches every listener.
 */
package com.ixvera.harness.ui.regist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which also marks the binding
   * as cleared.
   */
  private IncomeActivity target;

  /**
   * Views that received a click listener, held only so unbind can reach them and set their
   * listeners back to null. The text views are not kept because nothing is attached to them.
   */
  private View imgBackClick;
  private View llIncomeClick;
  private View llHouseClick;
  private View llMarryClick;
  private View llAgeBeginClick;
  private View llAgeEndClick;
  private View btnIncomeNextClick;
  private View llEducationClick;

  public IncomeActivity_ViewBinding(IncomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent from source, naming
    // the field and method from the description string. A layout missing any of these ids
    // therefore fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // Each listener is a debouncing one, so a click that arrives while an earlier one is still
    // being debounced is dropped. All eight forward the clicked view to the same onViewClicked,
    // which must tell the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views are only looked up and typed, with no listener, so the activity can write the
    // chosen values into them.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    llIncomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'onViewClicked'");
    target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    llHouseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_marry, "field 'llMarry' and method 'onViewClicked'");
    target.llMarry = Utils.castView(view, R.id.ll_marry, "field 'llMarry'", LinearLayout.class);
    llMarryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgeMin = Utils.findRequiredViewAsType(source, R.id.tv_age_min, "field 'tvAgeMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age_begin, "field 'llAgeBegin' and method 'onViewClicked'");
    target.llAgeBegin = Utils.castView(view, R.id.ll_age_begin, "field 'llAgeBegin'", LinearLayout.class);
    llAgeBeginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgeMax = Utils.findRequiredViewAsType(source, R.id.tv_age_max, "field 'tvAgeMax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age_end, "field 'llAgeEnd' and method 'onViewClicked'");
    target.llAgeEnd = Utils.castView(view, R.id.ll_age_end, "field 'llAgeEnd'", LinearLayout.class);
    llAgeEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_next, "field 'btnIncomeNext' and method 'onViewClicked'");
    target.btnIncomeNext = Utils.castView(view, R.id.btn_income_next, "field 'btnIncomeNext'", Button.class);
    btnIncomeNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onViewClicked'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    llEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method null the
    // activity's views, while a second unbind call sees null and throws.
    IncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvIncome = null;
    target.llIncome = null;
    target.tvHouse = null;
    target.llHouse = null;
    target.tvMarry = null;
    target.llMarry = null;
    target.tvAgeMin = null;
    target.llAgeBegin = null;
    target.tvAgeMax = null;
    target.llAgeEnd = null;
    target.btnIncomeNext = null;
    target.tvEducation = null;
    target.llEducation = null;

    // Listeners are detached so the views no longer reference the activity through the anonymous
    // listener classes, which capture target.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    llIncomeClick.setOnClickListener(null);
    llIncomeClick = null;
    llHouseClick.setOnClickListener(null);
    llHouseClick = null;
    llMarryClick.setOnClickListener(null);
    llMarryClick = null;
    llAgeBeginClick.setOnClickListener(null);
    llAgeBeginClick = null;
    llAgeEndClick.setOnClickListener(null);
    llAgeEndClick = null;
    btnIncomeNextClick.setOnClickListener(null);
    btnIncomeNextClick = null;
    llEducationClick.setOnClickListener(null);
    llEducationClick = null;
  }
}
