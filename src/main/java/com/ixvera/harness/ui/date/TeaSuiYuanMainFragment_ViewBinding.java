/*
 * Binds the fragment's annotated views and click handler for one root view. The constructor looks
 * up each required view in source, stores it in the fragment's field, and attaches a debouncing
 * listener to the four clickable views (tv_more, tv_suiyuan_btn, ll_near and llyt_vip), each
 * calling onViewClicked. llyt_vip gets only a listener, not a field. unbind nulls every field,
 * removes the listeners and clears the target; a second call throws.
 */
package com.ixvera.harness.ui.date;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class TeaSuiYuanMainFragment_ViewBinding implements Unbinder {
  private TeaSuiYuanMainFragment target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View tvMoreClickView;

  private View tvSuiyuanBtnClickView;

  private View llNearClickView;

  private View llytVipClickView;

  public TeaSuiYuanMainFragment_ViewBinding(TeaSuiYuanMainFragment target, View source) {
    this.target = target;

    target.tvComTip = Utils.findRequiredViewAsType(source, R.id.tv_com_tip, "field 'tvComTip'", TextView.class);
    target.recJoinCom = Utils.findRequiredViewAsType(source, R.id.rec_join_com, "field 'recJoinCom'", RecyclerView.class);
    View view;
    // The description string is used in the error if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectTiaojian = Utils.findRequiredViewAsType(source, R.id.tv_select_tiaojian, "field 'tvSelectTiaojian'", TextView.class);
    target.rlvSelectSuiyuanTiaojian = Utils.findRequiredViewAsType(source, R.id.rlv_select_suiyuan_tiaojian, "field 'rlvSelectSuiyuanTiaojian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_suiyuan_btn, "field 'tvSuiyuanBtn' and method 'onViewClicked'");
    target.tvSuiyuanBtn = Utils.castView(view, R.id.tv_suiyuan_btn, "field 'tvSuiyuanBtn'", TextView.class);
    tvSuiyuanBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThisFunctionSuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_this_function_suiyuan, "field 'tvThisFunctionSuiyuan'", TextView.class);
    target.mslEmptyViewTv = Utils.findRequiredViewAsType(source, R.id.msl_empty_view_tv, "field 'mslEmptyViewTv'", TextView.class);
    target.mslEmptyView = Utils.findRequiredViewAsType(source, R.id.msl_empty_view, "field 'mslEmptyView'", RelativeLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_near, "field 'llNear' and method 'onViewClicked'");
    target.llNear = Utils.castView(view, R.id.ll_near, "field 'llNear'", LinearLayout.class);
    llNearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    // llyt_vip has no matching field in the fragment, so only its listener is wired.
    view = Utils.findRequiredView(source, R.id.llyt_vip, "method 'onViewClicked'");
    llytVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeaSuiYuanMainFragment target = this.target;
    // The target is cleared below, so a second unbind fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComTip = null;
    target.recJoinCom = null;
    target.tvMore = null;
    target.tvSelectTiaojian = null;
    target.rlvSelectSuiyuanTiaojian = null;
    target.tvSuiyuanBtn = null;
    target.tvThisFunctionSuiyuan = null;
    target.mslEmptyViewTv = null;
    target.mslEmptyView = null;
    target.ivSelect = null;
    target.llNear = null;
    target.imgVip = null;
    target.tvLimitTime = null;

    // Detaching listeners stops the views from holding the fragment after unbind.
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
    tvSuiyuanBtnClickView.setOnClickListener(null);
    tvSuiyuanBtnClickView = null;
    llNearClickView.setOnClickListener(null);
    llNearClickView = null;
    llytVipClickView.setOnClickListener(null);
    llytVipClickView = null;
  }
}
