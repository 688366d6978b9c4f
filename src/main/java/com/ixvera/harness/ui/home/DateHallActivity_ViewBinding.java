/*
 * Binds views in a DateHallActivity's layout to the activity's fields and sends clicks on the
 * back, share and location images to its onViewClicked method. The constructor looks up each view
 * by id, fails if a required one is missing or has the wrong type, and keeps the three clickable
 * views here. unbind nulls every bound field and detaches the three listeners; a second call
 * throws.
 */
package com.ixvera.harness.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.ixvera.harness.widget.JCVideoPlayerStandards;
import com.ixvera.harness.widget.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DateHallActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which is how a
   * repeated call is detected.
   */
  private DateHallActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still reach them
   * to remove listeners after the activity's fields are nulled.
   */
  private View imgBackClickView;
  private View imgShareClickView;
  private View imgLocationClickView;

  public DateHallActivity_ViewBinding(DateHallActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DateHallActivity_ViewBinding(final DateHallActivity target, View source) {
    this.target = target;

    View view;
    target.recDateHall = Utils.findRequiredViewAsType(source, R.id.rec_date_hall, "field 'recDateHall'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // Looked up untyped first so one reference can be cast into the field and also receive the
    // listener; the description names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a double tap calls onViewClicked once; all three images share that handler, which must tell
    // them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tv_card_count, "field 'tvCardCount'", TextView.class);
    target.recPerson = Utils.findRequiredViewAsType(source, R.id.rec_person, "field 'recPerson'", RecyclerView.class);
    target.smvView = Utils.findRequiredViewAsType(source, R.id.smv_view, "field 'smvView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    imgLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNewFriends = Utils.findRequiredViewAsType(source, R.id.ll_new_friends, "field 'llNewFriends'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JCVideoPlayerStandards.class);
    target.cvVideo = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cvVideo'", CardView.class);
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", Banner.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
  }

  @Override
  public void unbind() {
    DateHallActivity target = this.target;
    // Because target is cleared just below, a second unbind fails here with a clear exception
    // rather than a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recDateHall = null;
    target.llParent = null;
    target.imgBack = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.llytNoData = null;
    target.tvCardCount = null;
    target.recPerson = null;
    target.smvView = null;
    target.imgShare = null;
    target.imgLocation = null;
    target.llNewFriends = null;
    target.videoView = null;
    target.cvVideo = null;
    target.bannerDetail = null;
    target.cvBanner = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding on to it.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
    imgLocationClickView.setOnClickListener(null);
    imgLocationClickView = null;
  }
}
