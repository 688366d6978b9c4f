/*
 * Binds MainActivity's layout views into the activity's fields and routes clicks on six
 * RelativeLayout rows to its onViewClicked. A constructor looks up each required view by id under
 * a root view and casts it to the field's type. For each clickable row it also keeps a private
 * reference and attaches a debouncing listener. unbind later nulls every bound field on the
 * activity and detaches each stored listener, so a binding is built once and unbound at most once.
 */
package com.ixvera.harness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MainActivity target;

  /**
   * Each of the six row fields keeps the view found in the constructor, so unbind can still remove
   * its listener after the activity's own field has been nulled.
   */
  private View rlMainServiceClick;

  private View rlMainHomeClick;

  private View rlMainTeaClick;

  private View rlMainMineClick;

  private View rlMainVipClick;

  private View rlMainSuiyuanClick;

  /**
   * Uses the window's decor view as the search root, so every id must already be inside the
   * activity's content view when this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted text
    // names the field in that error message.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rbMainHome = Utils.findRequiredViewAsType(source, R.id.rb_main_home, "field 'rbMainHome'", RadioButton.class);
    target.rbMainTea = Utils.findRequiredViewAsType(source, R.id.rb_main_tea, "field 'rbMainTea'", RadioButton.class);
    target.rbMainService = Utils.findRequiredViewAsType(source, R.id.rb_main_service, "field 'rbMainService'", RadioButton.class);
    target.rbMainMine = Utils.findRequiredViewAsType(source, R.id.rb_main_mine, "field 'rbMainMine'", RadioButton.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.ivMessageNum = Utils.findRequiredViewAsType(source, R.id.iv_message_num, "field 'ivMessageNum'", ImageView.class);
    // For clickable rows the untyped view is fetched first and then cast for the field, because
    // the listener and the stored reference only need a View.
    view = Utils.findRequiredView(source, R.id.rl_main_service, "field 'rlMainService' and method 'onViewClicked'");
    target.rlMainService = Utils.castView(view, R.id.rl_main_service, "field 'rlMainService'", RelativeLayout.class);
    rlMainServiceClick = view;
    // All six rows call the same onViewClicked with the clicked view, so the activity has to tell
    // them apart by that view, for example by its id. The debouncing base class shares one enabled
    // flag across all such listeners and drops any click that arrives before its posted re-enable
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mainRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_main_home, "field 'rlMainHome' and method 'onViewClicked'");
    target.rlMainHome = Utils.castView(view, R.id.rl_main_home, "field 'rlMainHome'", RelativeLayout.class);
    rlMainHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_tea, "field 'rlMainTea' and method 'onViewClicked'");
    target.rlMainTea = Utils.castView(view, R.id.rl_main_tea, "field 'rlMainTea'", RelativeLayout.class);
    rlMainTeaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_mine, "field 'rlMainMine' and method 'onViewClicked'");
    target.rlMainMine = Utils.castView(view, R.id.rl_main_mine, "field 'rlMainMine'", RelativeLayout.class);
    rlMainMineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Radio buttons such as this one are only bound as fields and get no listener from this class.
    target.rbMainVip = Utils.findRequiredViewAsType(source, R.id.rb_main_vip, "field 'rbMainVip'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_main_vip, "field 'rlMainVip' and method 'onViewClicked'");
    target.rlMainVip = Utils.castView(view, R.id.rl_main_vip, "field 'rlMainVip'", RelativeLayout.class);
    rlMainVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rbMainSuiyuan = Utils.findRequiredViewAsType(source, R.id.rb_main_suiyuan, "field 'rbMainSuiyuan'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_main_suiyuan, "field 'rlMainSuiyuan' and method 'onViewClicked'");
    target.rlMainSuiyuan = Utils.castView(view, R.id.rl_main_suiyuan, "field 'rlMainSuiyuan'", RelativeLayout.class);
    rlMainSuiyuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMineTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_ticket_num, "field 'tvMineTicketNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before anything else means a second call finds null and throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.rbMainHome = null;
    target.rbMainTea = null;
    target.rbMainService = null;
    target.rbMainMine = null;
    target.vpMain = null;
    target.statusBarView = null;
    target.ivMessageNum = null;
    target.rlMainService = null;
    target.mainRadioGroup = null;
    target.rlMainHome = null;
    target.rlMainTea = null;
    target.rlMainMine = null;
    target.rbMainVip = null;
    target.rlMainVip = null;
    target.rbMainSuiyuan = null;
    target.rlMainSuiyuan = null;
    target.tvMineTicketNum = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // nulled just above. Removing them drops the anonymous listeners that hold a reference to the
    // activity.
    rlMainServiceClick.setOnClickListener(null);
    rlMainServiceClick = null;
    rlMainHomeClick.setOnClickListener(null);
    rlMainHomeClick = null;
    rlMainTeaClick.setOnClickListener(null);
    rlMainTeaClick = null;
    rlMainMineClick.setOnClickListener(null);
    rlMainMineClick = null;
    rlMainVipClick.setOnClickListener(null);
    rlMainVipClick = null;
    rlMainSuiyuanClick.setOnClickListener(null);
    rlMainSuiyuanClick = null;
  }
}
