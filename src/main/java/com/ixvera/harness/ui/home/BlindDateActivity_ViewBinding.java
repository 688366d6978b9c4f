/*
 * Binds BlindDateActivity's views into its fields. The one-argument constructor searches the
 * activity's whole window by passing the decor view on as source. The two-argument one does the
 * lookups and checks each view against its field's type. For back, share, address, join-in and the
 * VIP row it attaches a debouncing listener that passes the clicked view to the activity's
 * onViewClicked. Those five views stay referenced here so that unbind, which nulls every field and
 * may run once, can detach their listeners.
 */
package com.ixvera.harness.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.ixvera.harness.widget.JCVideoPlayerStandards;
import com.ixvera.harness.widget.MarqueeView;
import com.youth.banner.Banner;

public class BlindDateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone, and a further unbind throws.
   */
  private BlindDateActivity target;

  /**
   * Held only for unbind, which reaches the click views through these after the activity's fields
   * are nulled.
   */
  private View viewImgBack;

  private View viewImgShare;

  private View viewTvAddress;

  private View viewTvJoinIn;

  private View viewLlVip;

  public BlindDateActivity_ViewBinding(BlindDateActivity target) {
    // The decor view is the root of the activity's window, so every id in its layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public BlindDateActivity_ViewBinding(final BlindDateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted text names the field and method in that
    // message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener lets one click through and ignores more until the re-enable it posts
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view at video_view must be a JCVideoPlayerStandards or a subclass of it; any other type
    // makes the cast check throw.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JCVideoPlayerStandards.class);
    target.cvVideo = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cvVideo'", CardView.class);
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", Banner.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.tvTicketOut = Utils.findRequiredViewAsType(source, R.id.tv_ticket_out, "field 'tvTicketOut'", TextView.class);
    target.tvEndHour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tvEndHour'", TextView.class);
    target.tvEndMinite = Utils.findRequiredViewAsType(source, R.id.tv_end_minite, "field 'tvEndMinite'", TextView.class);
    target.tvEndSecond = Utils.findRequiredViewAsType(source, R.id.tv_end_second, "field 'tvEndSecond'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Address is clickable: the same lookup fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceVip = Utils.findRequiredViewAsType(source, R.id.tv_price_vip, "field 'tvPriceVip'", TextView.class);
    target.tvWaiting = Utils.findRequiredViewAsType(source, R.id.tv_waiting, "field 'tvWaiting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_in, "field 'tvJoinIn' and method 'onViewClicked'");
    target.tvJoinIn = Utils.castView(view, R.id.tv_join_in, "field 'tvJoinIn'", TextView.class);
    viewTvJoinIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recJoinCom = Utils.findRequiredViewAsType(source, R.id.rec_join_com, "field 'recJoinCom'", RecyclerView.class);
    // Must be the app's own MarqueeView class from its widget package.
    target.smvView = Utils.findRequiredViewAsType(source, R.id.smv_view, "field 'smvView'", MarqueeView.class);
    // Bound as a plain View with no type check.
    target.vCompany = Utils.findRequiredView(source, R.id.v_company, "field 'vCompany'");
    target.tvComTip = Utils.findRequiredViewAsType(source, R.id.tv_com_tip, "field 'tvComTip'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    // A whole LinearLayout row receives this click, so a tap anywhere inside it reaches
    // onViewClicked unless a child view consumes it.
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    viewLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvVipLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_limit_time, "field 'tvVipLimitTime'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llPriceVip = Utils.findRequiredViewAsType(source, R.id.ll_price_vip, "field 'llPriceVip'", LinearLayout.class);
    target.llCountTime = Utils.findRequiredViewAsType(source, R.id.ll_count_time, "field 'llCountTime'", LinearLayout.class);
    // Declared as a RelativeLayout, which the view at ll_address must be for the cast check to
    // pass.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BlindDateActivity target = this.target;
    // Guards against a second unbind, which would find every field already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgShare = null;
    target.videoView = null;
    target.cvVideo = null;
    target.bannerDetail = null;
    target.cvBanner = null;
    target.tvTicket = null;
    target.tvTicketOut = null;
    target.tvEndHour = null;
    target.tvEndMinite = null;
    target.tvEndSecond = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.llParent = null;
    target.tvTimeName = null;
    target.tvPrice = null;
    target.tvPriceVip = null;
    target.tvWaiting = null;
    target.tvJoinIn = null;
    target.recJoinCom = null;
    target.smvView = null;
    target.vCompany = null;
    target.tvComTip = null;
    target.imgDetail = null;
    target.llVip = null;
    target.imgVip = null;
    target.tvVipLimitTime = null;
    target.llPrice = null;
    target.llPriceVip = null;
    target.llCountTime = null;
    target.llAddress = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so this
    // binding no longer keeps it reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvJoinIn.setOnClickListener(null);
    viewTvJoinIn = null;
    viewLlVip.setOnClickListener(null);
    viewLlVip = null;
  }
}
