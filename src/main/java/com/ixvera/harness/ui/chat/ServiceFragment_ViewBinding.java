/*
 * Butter Knife binding for ServiceFragment. The constructor finds each required view in source and
 * assigns it to the fragment's fields. For three clickable views it also installs a debouncing
 * listener that forwards to target.onViewClicked. unbind clears those fields and listeners and
 * then nulls the target, so a second unbind throws IllegalStateException. The constructor needs
 * the fragment's layout already in source, because every lookup is required.
 */
package com.ixvera.harness.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * These three views are kept so that unbind can remove the click listener from the same view it
   * was set on.
   */
  private View viewLlMyMoney;

  private View viewTvWallate;

  private View viewRlltMain;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_my_money, "field 'llMyMoney' and method 'onViewClicked'");
    target.llMyMoney = Utils.castView(view, R.id.ll_my_money, "field 'llMyMoney'", LinearLayout.class);
    viewLlMyMoney = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share one handler, which tells them apart by the view passed
        // in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallate, "field 'tvWallate' and method 'onViewClicked'");
    target.tvWallate = Utils.castView(view, R.id.tv_wallate, "field 'tvWallate'", TextView.class);
    viewTvWallate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.tvAccounMoney = Utils.findRequiredViewAsType(source, R.id.tv_accoun_money, "field 'tvAccounMoney'", TextView.class);
    target.rcvMessageGroupList = Utils.findRequiredViewAsType(source, R.id.rcv_message_group_list, "field 'rcvMessageGroupList'", RecyclerView.class);
    target.rcvMessageList = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcvMessageList'", RecyclerView.class);
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rllt_main, "field 'rlltMain' and method 'onViewClicked'");
    target.rlltMain = Utils.castView(view, R.id.rllt_main, "field 'rlltMain'", RelativeLayout.class);
    viewRlltMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vMsg = Utils.findRequiredView(source, R.id.v_msg, "field 'vMsg'");
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // The target being null marks the binding as already cleared, so a repeated unbind fails
    // loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyMoney = null;
    target.tvWallate = null;
    target.tvMessageContent = null;
    target.tvMsgCount = null;
    target.tvAccounMoney = null;
    target.rcvMessageGroupList = null;
    target.rcvMessageList = null;
    target.viewHeight = null;
    target.llParent = null;
    target.rlltMain = null;
    target.vMsg = null;

    // Removing the listeners stops the views, which may outlive the binding, from calling back
    // into the fragment.
    viewLlMyMoney.setOnClickListener(null);
    viewLlMyMoney = null;
    viewTvWallate.setOnClickListener(null);
    viewTvWallate = null;
    viewRlltMain.setOnClickListener(null);
    viewRlltMain = null;
  }
}
