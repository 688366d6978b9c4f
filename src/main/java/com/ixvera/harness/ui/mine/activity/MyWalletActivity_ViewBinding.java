/*
 * Connects MyWalletActivity's annotated fields and its onViewClicked handler to the views under a
 * given root. The constructor finds each required view, casts it and stores it in the activity's
 * field. For the five clickable views it also keeps a reference and adds a debouncing listener
 * that passes the tapped view to onViewClicked. unbind undoes all of this: it nulls the activity
 * fields and removes and drops those listeners, and it can run only once.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View viewRecharge;

  private View viewCashOut;

  private View viewRecord;

  private View viewBack;

  private View viewBayVip;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string is used in the
    // error message.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    // Kept so that unbind can remove this listener later.
    viewRecharge = view;
    // The debouncing listener ignores rapid repeated taps; all five views use the same
    // onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "field 'tvCashOut' and method 'onViewClicked'");
    target.tvCashOut = Utils.castView(view, R.id.tv_cash_out, "field 'tvCashOut'", TextView.class);
    viewCashOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rlvVipList = Utils.findRequiredViewAsType(source, R.id.rlv_vip_list, "field 'rlvVipList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bay_vip, "field 'tvBayVip' and method 'onViewClicked'");
    target.tvBayVip = Utils.castView(view, R.id.tv_bay_vip, "field 'tvBayVip'", TextView.class);
    viewBayVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvVipNo = Utils.findRequiredViewAsType(source, R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvRecharge = null;
    target.tvCashOut = null;
    target.llRecord = null;
    target.viewTop = null;
    target.imgBack = null;
    target.centerTitle = null;
    target.tvLimitTime = null;
    target.webView = null;
    target.rlvVipList = null;
    target.tvBayVip = null;
    target.llParent = null;
    target.tvVipInfo = null;
    target.tvVip = null;
    target.tvVipNo = null;
    target.tvTime = null;
    target.imgVip = null;

    // Removing the listeners stops the views from holding handlers that refer to the activity.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewCashOut.setOnClickListener(null);
    viewCashOut = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBayVip.setOnClickListener(null);
    viewBayVip = null;
  }
}
