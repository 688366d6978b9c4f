/*
 * Binds the views of a person-detail layout into the fields of a PersonDetailFragment, and routes
 * clicks on the top image and on the black row to the fragment's onViewClicked. The constructor
 * does all lookups and listener wiring against a given root view. unbind undoes this by clearing
 * every bound field and removing both listeners. It may run only once per binding.
 */
package com.ixvera.harness.ui.date;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.youth.banner.Banner;

public class PersonDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null; that null is the marker that bindings
   * are already cleared.
   */
  private PersonDetailFragment target;

  /**
   * Kept apart from target.imgTop so that unbind can still reach the view and remove its listener
   * after the fragment's field has been set to null.
   */
  private View imgTopClickView;

  private View llBlackClickView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so a layout lacking any of these ids fails here rather than later; the quoted string only
   * names the field in that error.
   */
  public PersonDetailFragment_ViewBinding(final PersonDetailFragment target, View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.recInteresting = Utils.findRequiredViewAsType(source, R.id.rec_interesting, "field 'recInteresting'", RecyclerView.class);
    // The untyped view is fetched first because the same instance is cast into the field, stored
    // for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
    imgTopClickView = view;
    // The debouncing listener suppresses rapid repeat taps; both clickable views call the same
    // fragment method, which must tell them apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvHuji = Utils.findRequiredViewAsType(source, R.id.tv_huji, "field 'tvHuji'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvLimitCity = Utils.findRequiredViewAsType(source, R.id.tv_limit_city, "field 'tvLimitCity'", TextView.class);
    target.tvLimitIncome = Utils.findRequiredViewAsType(source, R.id.tv_limit_income, "field 'tvLimitIncome'", TextView.class);
    target.tvLimitEducation = Utils.findRequiredViewAsType(source, R.id.tv_limit_education, "field 'tvLimitEducation'", TextView.class);
    target.tvLimitMarry = Utils.findRequiredViewAsType(source, R.id.tv_limit_marry, "field 'tvLimitMarry'", TextView.class);
    target.tvLimitAge = Utils.findRequiredViewAsType(source, R.id.tv_limit_age, "field 'tvLimitAge'", TextView.class);
    target.tvLimitHeight = Utils.findRequiredViewAsType(source, R.id.tv_limit_height, "field 'tvLimitHeight'", TextView.class);
    target.tvLimitHouse = Utils.findRequiredViewAsType(source, R.id.tv_limit_house, "field 'tvLimitHouse'", TextView.class);
    target.tvLimitHuji = Utils.findRequiredViewAsType(source, R.id.tv_limit_huji, "field 'tvLimitHuji'", TextView.class);
    target.recMinePic = Utils.findRequiredViewAsType(source, R.id.rec_mine_pic, "field 'recMinePic'", RecyclerView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    // Same pattern as the top image: the view is fetched once, cast for the field, stored in
    // llBlackClickView and given the shared click handler.
    View view2 = Utils.findRequiredView(source, R.id.ll_black, "field 'llBlack' and method 'onViewClicked'");
    target.llBlack = Utils.castView(view2, R.id.ll_black, "field 'llBlack'", LinearLayout.class);
    llBlackClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The banner is bound last, after both listeners are wired; it has no click handling here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    PersonDetailFragment target = this.target;
    // A second call fails fast instead of silently clearing fields that are already null; target
    // is nulled before the fields so the check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.llCompanyInfo = null;
    target.tvNature = null;
    target.recInteresting = null;
    target.imgTop = null;
    target.tvCity = null;
    target.tvEducation = null;
    target.tvAge = null;
    target.tvCompany = null;
    target.tvIncome = null;
    target.tvHouse = null;
    target.tvHeight = null;
    target.tvMarry = null;
    target.tvHuji = null;
    target.tvStar = null;
    target.tvLimitCity = null;
    target.tvLimitIncome = null;
    target.tvLimitEducation = null;
    target.tvLimitMarry = null;
    target.tvLimitAge = null;
    target.tvLimitHeight = null;
    target.tvLimitHouse = null;
    target.tvLimitHuji = null;
    target.recMinePic = null;
    target.tvJob = null;
    target.llBlack = null;
    target.banner = null;

    // Listeners are removed last through the stored views, because the fragment's own fields were
    // already cleared above.
    imgTopClickView.setOnClickListener(null);
    imgTopClickView = null;
    llBlackClickView.setOnClickListener(null);
    llBlackClickView = null;
  }
}
