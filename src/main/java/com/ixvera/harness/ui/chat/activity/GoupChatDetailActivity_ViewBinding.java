/*
 * Binds the group detail activity's view fields from a root view and sends five clickable views to
 * onViewClicked. Lookups fail at once if a view id is missing or has the wrong type, so a layout
 * mismatch shows up when the screen opens, not on first use. The five clickable views are kept so
 * unbind can detach their listeners once it has cleared every field on the activity.
 */
package com.ixvera.harness.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.ixvera.harness.widget.MyGridView;
import com.ixvera.harness.widget.TitleBar;

public class GoupChatDetailActivity_ViewBinding implements Unbinder {
  private GoupChatDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners that were set on these views.
   */
  private View tvGroupMemberView;
  private View tvGroupGgView;
  private View ivQacodeView;
  private View tvJumpComplainView;
  private View rlErweiamView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity has set its
   * content view.
   */
  public GoupChatDetailActivity_ViewBinding(GoupChatDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, naming the field in its message, when the
   * id is absent or the view is of another type.
   */
  public GoupChatDetailActivity_ViewBinding(final GoupChatDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBar.class);
    target.rvHeader =
      Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rvHeader'", MyGridView.class);
    View view;
    // A clickable view is looked up once, cast into its field, kept for unbind, and given a
    // DebouncingOnClickListener. That listener drops repeat clicks until the main thread
    // re-enables it, so a double tap opens one screen.
    view = Utils.findRequiredView(source, R.id.tv_group_member, "field 'tvGroupMember' and method 'onViewClicked'");
    target.tvGroupMember = Utils.castView(view, R.id.tv_group_member, "field 'tvGroupMember'", TextView.class);
    tvGroupMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The EditText field is bound to the id tv_group_name; the field name and the id differ.
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'etGroupName'", EditText.class);
    target.rlChangeName =
      Utils.findRequiredViewAsType(source, R.id.rl_change_name, "field 'rlChangeName'", LinearLayout.class);
    target.etZhutiName =
      Utils.findRequiredViewAsType(source, R.id.et_zhuti_name, "field 'etZhutiName'", EditText.class);
    target.rlZhutiName =
      Utils.findRequiredViewAsType(source, R.id.rl_zhuti_name, "field 'rlZhutiName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_group_gg, "field 'tvGroupGg' and method 'onViewClicked'");
    target.tvGroupGg = Utils.castView(view, R.id.tv_group_gg, "field 'tvGroupGg'", TextView.class);
    tvGroupGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qacode, "field 'ivQacode' and method 'onViewClicked'");
    target.ivQacode = Utils.castView(view, R.id.iv_qacode, "field 'ivQacode'", ImageView.class);
    ivQacodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_complain, "field 'tvJumpComplain' and method 'onViewClicked'");
    target.tvJumpComplain = Utils.castView(view, R.id.tv_jump_complain, "field 'tvJumpComplain'", TextView.class);
    tvJumpComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_erweiam, "field 'rlErweiam' and method 'onViewClicked'");
    target.rlErweiam = Utils.castView(view, R.id.rl_erweiam, "field 'rlErweiam'", RelativeLayout.class);
    rlErweiamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first and then detaches the listeners. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    GoupChatDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvHeader = null;
    target.tvGroupMember = null;
    target.tv = null;
    target.etGroupName = null;
    target.rlChangeName = null;
    target.etZhutiName = null;
    target.rlZhutiName = null;
    target.tvGroupGg = null;
    target.ivQacode = null;
    target.ivArrow = null;
    target.tvJumpComplain = null;
    target.rlErweiam = null;

    tvGroupMemberView.setOnClickListener(null);
    tvGroupMemberView = null;
    tvGroupGgView.setOnClickListener(null);
    tvGroupGgView = null;
    ivQacodeView.setOnClickListener(null);
    ivQacodeView = null;
    tvJumpComplainView.setOnClickListener(null);
    tvJumpComplainView = null;
    rlErweiamView.setOnClickListener(null);
    rlErweiamView = null;
  }
}
