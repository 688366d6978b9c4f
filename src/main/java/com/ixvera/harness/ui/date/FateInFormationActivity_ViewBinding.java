/*
 * Connects FateInFormationActivity's fields to its views by id and sends taps on the
 * private-letter, give-up and tv_qin views to target.onViewClicked. The constructor does all the
 * lookups and sets the listeners. unbind reverses this by clearing every field and listener, and a
 * second call fails. The three stored view references exist only so that unbind can detach their
 * listeners.
 */
package com.ixvera.harness.ui.date;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.youth.banner.Banner;

public class FateInFormationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A second unbind then finds it null and throws instead of clearing twice.
   */
  private FateInFormationActivity target;

  private View viewTvPrivateLetter;

  private View viewTvGiveUp;

  /**
   * tv_qin has no field on the target, so this reference is the only handle on the view whose
   * listener unbind must remove.
   */
  private View viewTvQin;

  public FateInFormationActivity_ViewBinding(FateInFormationActivity target) {
    // Uses the window's decor view as the root. The layout must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FateInFormationActivity_ViewBinding(final FateInFormationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text only names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_interesting, "field 'mRecyclerView'", RecyclerView.class);
    target.recMinePic = Utils.findRequiredViewAsType(source, R.id.rec_mine_pic, "field 'recMinePic'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.rcvLabel = Utils.findRequiredViewAsType(source, R.id.rcv_label, "field 'rcvLabel'", RecyclerView.class);
    // Looked up once as a plain View so the same object can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_private_letter, "field 'tvPrivateLetter' and method 'onViewClicked'");
    target.tvPrivateLetter = Utils.castView(view, R.id.tv_private_letter, "field 'tvPrivateLetter'", TextView.class);
    viewTvPrivateLetter = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables clicks. That flag is shared by all such listeners, so a quick tap on another
    // bound view is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvHuji = Utils.findRequiredViewAsType(source, R.id.tv_huji, "field 'tvHuji'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onViewClicked'");
    target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    viewTvGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click; the target has no field for tv_qin.
    view = Utils.findRequiredView(source, R.id.tv_qin, "method 'onViewClicked'");
    viewTvQin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FateInFormationActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so a reentrant call would also hit the
    // guard.
    this.target = null;

    target.mRecyclerView = null;
    target.recMinePic = null;
    target.banner = null;
    target.tvAddress = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvIncome = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.tvEducation = null;
    target.rcvLabel = null;
    target.tvPrivateLetter = null;
    target.tvMarry = null;
    target.tvHouse = null;
    target.tvHuji = null;
    target.tvStar = null;
    target.llCompanyInfo = null;
    target.tvGiveUp = null;

    // Removing the listeners stops the views from keeping references to the activity after it is
    // released.
    viewTvPrivateLetter.setOnClickListener(null);
    viewTvPrivateLetter = null;
    viewTvGiveUp.setOnClickListener(null);
    viewTvGiveUp = null;
    viewTvQin.setOnClickListener(null);
    viewTvQin = null;
  }
}
