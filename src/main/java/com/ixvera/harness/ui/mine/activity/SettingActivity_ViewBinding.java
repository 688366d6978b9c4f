/*
 * Connects SettingActivity's view fields to the views in its layout and routes twelve of them to
 * the activity's onViewClicked. The constructor looks each id up in the source view, casts it to
 * the field's type and stores it on the target. For clickable views it also keeps its own
 * reference so the listener can be removed later. unbind reverses this by nulling every target
 * field and clearing each stored listener, and it may run only once.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

/**
 * Implements Unbinder so the owner can release the views through one unbind call; target also
 * serves as the bound flag and stays non-null until unbind runs.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each view* field keeps a clickable view apart from the target's field, because unbind nulls
   * the target fields first and still needs these references to detach listeners.
   */
  private View viewImgSetting;

  private View viewStButton;

  private View viewRlBindPhone;

  private View viewRlBindWechat;

  private View viewTvBlack;

  private View viewTvScoring;

  private View viewTvAboutUs;

  private View viewTvShareApp;

  private View viewBtnExit;

  private View viewTvReport;

  private View viewRlDeleteCache;

  private View viewLlChangeImg;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or every required lookup fails.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by every anonymous listener below, which is why unbind has to
   * detach them.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type, and the quoted description names the field in that message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    viewImgSetting = view;
    // DebouncingOnClickListener collapses a rapid second click into the first, so one double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields take a single typed lookup. Clickable views take findRequiredView then
    // castView, so the untyped view can be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.st_button, "field 'stButton' and method 'onViewClicked'");
    // Clicking a Switch toggles its checked state before listeners run, so onViewClicked already
    // sees the new isChecked value.
    target.stButton = Utils.castView(view, R.id.st_button, "field 'stButton'", Switch.class);
    viewStButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The id rl_bind_phone is bound to the field rlPhone, so a layout change to this id must keep
    // that pairing.
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_bind_phone, "field 'rlPhone'", RelativeLayout.class);
    viewRlBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_wechat, "field 'rlBindWechat' and method 'onViewClicked'");
    target.rlBindWechat = Utils.castView(view, R.id.rl_bind_wechat, "field 'rlBindWechat'", RelativeLayout.class);
    viewRlBindWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onViewClicked'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    viewTvBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scoring, "field 'tvScoring' and method 'onViewClicked'");
    target.tvScoring = Utils.castView(view, R.id.tv_scoring, "field 'tvScoring'", TextView.class);
    viewTvScoring = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "field 'tvShareApp' and method 'onViewClicked'");
    target.tvShareApp = Utils.castView(view, R.id.tv_share_app, "field 'tvShareApp'", TextView.class);
    viewTvShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llParent and tvWchat, like the other plain lookups, get no listener and so have no view*
    // field to clean up.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvWchat = Utils.findRequiredViewAsType(source, R.id.tv_wchat, "field 'tvWchat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewTvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_cache, "field 'rlDeleteCache' and method 'onViewClicked'");
    target.rlDeleteCache = Utils.castView(view, R.id.rl_delete_cache, "field 'rlDeleteCache'", RelativeLayout.class);
    viewRlDeleteCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_img, "field 'llChangeImg' and method 'onViewClicked'");
    target.llChangeImg = Utils.castView(view, R.id.ll_change_img, "field 'llChangeImg'", LinearLayout.class);
    viewLlChangeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call finds target null and throws, so the owner must call it exactly once.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released; everything after works from the local
    // copy.
    this.target = null;

    target.imgBack = null;
    target.imgSetting = null;
    target.stButton = null;
    target.centerTitle = null;
    target.rlBack = null;
    target.imgHeader = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.rlBindWechat = null;
    target.tvBlack = null;
    target.tvCacheSize = null;
    target.tvScoring = null;
    target.tvAboutUs = null;
    target.tvShareApp = null;
    target.btnExit = null;
    target.llParent = null;
    target.tvWchat = null;
    target.tvReport = null;
    target.rlDeleteCache = null;
    target.llChangeImg = null;

    // Listeners are removed so the views stop holding anonymous listeners that reference the
    // activity, and then the references themselves are dropped.
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewStButton.setOnClickListener(null);
    viewStButton = null;
    viewRlBindPhone.setOnClickListener(null);
    viewRlBindPhone = null;
    viewRlBindWechat.setOnClickListener(null);
    viewRlBindWechat = null;
    viewTvBlack.setOnClickListener(null);
    viewTvBlack = null;
    viewTvScoring.setOnClickListener(null);
    viewTvScoring = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
    viewTvShareApp.setOnClickListener(null);
    viewTvShareApp = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
    viewRlDeleteCache.setOnClickListener(null);
    viewRlDeleteCache = null;
    viewLlChangeImg.setOnClickListener(null);
    viewLlChangeImg = null;
  }
}
