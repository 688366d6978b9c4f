/*
 * Binds ReportActivity's four view fields from the layout and routes taps on the submit view to
 * onViewClicked. unbind clears them again. Only the submit view keeps a separate reference here,
 * so its listener can still be detached after the activity's fields are nulled.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.bigkoo.pickerview.lib.WheelView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View tvSubmitView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the decor view as the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.etReport = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'etReport'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends one report request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wv_report, "field 'mWheelView'", WheelView.class);
  }

  /**
   * Throws on a second call, since target is nulled on the first.
   */
  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.etReport = null;
    target.tvSubmit = null;
    target.mWheelView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
