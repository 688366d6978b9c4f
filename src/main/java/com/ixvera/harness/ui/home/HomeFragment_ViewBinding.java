/*
 * Binds HomeFragment's views from its root view. Only the scan-code image takes clicks, which a
 * debouncing listener forwards to the fragment's onViewClicked. unbind nulls every bound field,
 * detaches that one listener and throws if it is called twice.
 */
package com.ixvera.harness.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The only click view, kept so unbind can remove its listener.
   */
  private View viewImgScanCode;

  /**
   * Each id must exist in source with the field's type, or the lookup throws.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.recHomeSign = Utils.findRequiredViewAsType(source, R.id.rec_home_sign, "field 'recHomeSign'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.recHomeDate = Utils.findRequiredViewAsType(source, R.id.rec_home_date, "field 'recHomeDate'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_scan_code, "field 'imgScanCode' and method 'onViewClicked'");
    target.imgScanCode = Utils.castView(view, R.id.img_scan_code, "field 'imgScanCode'", ImageView.class);
    viewImgScanCode = view;
    // Debounced, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound after the click setup; the order does not matter here, since each lookup is
    // independent of the others.
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Nulling this.target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytNoData = null;
    target.refreshLayout = null;
    target.bannerHome = null;
    target.recHomeSign = null;
    target.llList = null;
    target.recHomeDate = null;
    target.llParent = null;
    target.imgScanCode = null;
    target.cvBanner = null;

    // Detaching the listener lets the fragment be released along with the anonymous class that
    // holds it.
    viewImgScanCode.setOnClickListener(null);
    viewImgScanCode = null;
  }
}
