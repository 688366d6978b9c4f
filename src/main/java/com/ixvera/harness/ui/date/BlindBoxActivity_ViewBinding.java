/*
 * Wires the blind-box screen's views to its activity with ButterKnife. The constructor looks up
 * seven views by id, stores three of them as ImageView fields on the activity, and sends clicks on
 * all seven to the activity's single onViewClicked handler. Each view is also kept in a field here
 * so that unbind can later detach its listener and drop the reference. unbind may run at most
 * once; after it, the activity's bound fields are null.
 */
package com.ixvera.harness.ui.date;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class BlindBoxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and treats a null value as proof of an earlier call.
   */
  private BlindBoxActivity target;

  /**
   * Held only so unbind can remove each click listener; the three rl views have no field on the
   * activity, so these are the only references to them.
   */
  private View ivSelectOneView;
  private View ivSelectTwoView;
  private View ivSelectThreeView;
  private View rlSelectOneView;
  private View rlSelectTwoView;
  private View rlSelectThreeView;
  private View tvOpenView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this constructor runs.
   */
  public BlindBoxActivity_ViewBinding(BlindBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlindBoxActivity_ViewBinding(final BlindBoxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_select_one, "field 'ivSelectOne' and method 'onViewClicked'");
    target.ivSelectOne = Utils.castView(view, R.id.iv_select_one, "field 'ivSelectOne'", ImageView.class);
    ivSelectOneView = view;
    // The debouncing listener drops clicks that arrive before the current click has finished being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_two, "field 'ivSelectTwo' and method 'onViewClicked'");
    target.ivSelectTwo = Utils.castView(view, R.id.iv_select_two, "field 'ivSelectTwo'", ImageView.class);
    ivSelectTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_three, "field 'ivSelectThree' and method 'onViewClicked'");
    target.ivSelectThree = Utils.castView(view, R.id.iv_select_three, "field 'ivSelectThree'", ImageView.class);
    ivSelectThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three containers get only the click handler, so onViewClicked must tell them apart from
    // the image views by view id.
    view = Utils.findRequiredView(source, R.id.rl_select_one, "method 'onViewClicked'");
    rlSelectOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_two, "method 'onViewClicked'");
    rlSelectTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_three, "method 'onViewClicked'");
    rlSelectThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlindBoxActivity target = this.target;
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds these views after unbind.
    target.ivSelectOne = null;
    target.ivSelectTwo = null;
    target.ivSelectThree = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the activity and would keep it reachable from the view.
    ivSelectOneView.setOnClickListener(null);
    ivSelectOneView = null;
    ivSelectTwoView.setOnClickListener(null);
    ivSelectTwoView = null;
    ivSelectThreeView.setOnClickListener(null);
    ivSelectThreeView = null;
    rlSelectOneView.setOnClickListener(null);
    rlSelectOneView = null;
    rlSelectTwoView.setOnClickListener(null);
    rlSelectTwoView = null;
    rlSelectThreeView.setOnClickListener(null);
    rlSelectThreeView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
