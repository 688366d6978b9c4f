/*
 * Binds ManagerActivity's twelve view fields to views found under a root view. It also attaches
 * click listeners to the settings icon, the two tab rows and the add-group text, each forwarding
 * to the activity's onViewClicked. The four clickable views are kept in fields of their own so
 * unbind can remove their listeners after nulling the activity's fields. Views marked as required
 * make the constructor throw if the layout lacks them.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to reject a second call.
   */
  private ManagerActivity target;

  private View imgSettingClickable;
  private View llUserClickable;
  private View llGroupClickable;
  private View tvAddGroupClickable;

  public ManagerActivity_ViewBinding(ManagerActivity target) {
    // Searches the activity's decor view, so the views are only found once the layout has been set
    // as content.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerActivity_ViewBinding(final ManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    // vUser and vGroup are bound as plain Views; the activity reads vUser's visibility to know
    // which tab is active.
    target.vUser = Utils.findRequiredView(source, R.id.v_user, "field 'vUser'");
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    llUserClickable = view;
    // The listeners pass on the clicked view, and onViewClicked switches on its id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.vGroup = Utils.findRequiredView(source, R.id.v_group, "field 'vGroup'");
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onViewClicked'");
    target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    llGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recChat = Utils.findRequiredViewAsType(source, R.id.rec_chat, "field 'recChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_group, "field 'tvAddGroup' and method 'onViewClicked'");
    target.tvAddGroup = Utils.castView(view, R.id.tv_add_group, "field 'tvAddGroup'", TextView.class);
    tvAddGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails at once instead of
    // touching fields that are already null.
    this.target = null;

    target.imgSetting = null;
    target.tvUser = null;
    target.vUser = null;
    target.llUser = null;
    target.tvGroup = null;
    target.vGroup = null;
    target.llGroup = null;
    target.recChat = null;
    target.tvAddGroup = null;
    target.edtSearch = null;
    target.refreshLayout = null;
    target.llytNoData = null;

    // Removing the listeners ends the views' reference to the activity through the forwarding
    // callbacks.
    imgSettingClickable.setOnClickListener(null);
    imgSettingClickable = null;
    llUserClickable.setOnClickListener(null);
    llUserClickable = null;
    llGroupClickable.setOnClickListener(null);
    llGroupClickable = null;
    tvAddGroupClickable.setOnClickListener(null);
    tvAddGroupClickable = null;
  }
}
