/*
 * Connects a BlindDateTwoActivity to its layout. The constructor looks up fifteen views by id and
 * stores them in the activity's fields. It attaches click handlers to six of those views, and each
 * handler forwards the clicked view to the activity's onViewClicked. The six clickable views are
 * also held here so that unbind can later detach their listeners. unbind clears every field the
 * constructor set, and it may run only once because a second call throws.
 */
package com.ixvera.harness.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.harness.R;
import com.ixvera.harness.widget.JCVideoPlayerStandards;

public class BlindDateTwoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it to tell a repeated call apart from the first.
     */
    private BlindDateTwoActivity target;

    /**
     * These six fields hold exactly the views that got click listeners, so that unbind can reach
     * them. The other bound views need no reference here, because clearing the activity's fields
     * is enough for them.
     */
    private View view7f090256;
    private View view7f090271;
    private View view7f09066f;
    private View view7f0905e4;
    private View view7f0905e5;
    private View view7f090703;

    /**
     * Uses the window's decor view as the search root, so every id must already be present in the
     * activity's content view when this runs.
     */
    public BlindDateTwoActivity_ViewBinding(BlindDateTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlindDateTwoActivity_ViewBinding(final BlindDateTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent. A layout missing any of these views therefore fails here, instead of leaving a
        // null field to fail later.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView and throws with the given
        // description if it is not.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f090256 = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap triggers the handler
        // once. The tapped view is passed on so one shared handler can tell the six buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no listener are found and type-checked in a single call, and no extra
        // reference to them is kept.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JCVideoPlayerStandards.class);
        view = Utils.findRequiredView(source, R.id.tv_join_in, "field 'tvJoinIn' and method 'onViewClicked'");
        target.tvJoinIn = Utils.castView(view, R.id.tv_join_in, "field 'tvJoinIn'", TextView.class);
        view7f09066f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_detail, "field 'tvActivityDetail' and method 'onViewClicked'");
        target.tvActivityDetail = Utils.castView(view, R.id.tv_activity_detail, "field 'tvActivityDetail'", TextView.class);
        view7f0905e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_introduce, "field 'tvActivityIntroduce' and method 'onViewClicked'");
        target.tvActivityIntroduce = Utils.castView(view, R.id.tv_activity_introduce, "field 'tvActivityIntroduce'", TextView.class);
        view7f0905e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ticket_detail, "field 'tvTicketDetail' and method 'onViewClicked'");
        target.tvTicketDetail = Utils.castView(view, R.id.tv_ticket_detail, "field 'tvTicketDetail'", TextView.class);
        view7f090703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tv_time_length, "field 'tvTimeLength'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BlindDateTwoActivity target = this.target;
        // A second call finds target already null and throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view, including the video player and the
        // web view.
        target.imgBack = null;
        target.imgShare = null;
        target.videoView = null;
        target.tvJoinIn = null;
        target.tvActivityDetail = null;
        target.tvActivityIntroduce = null;
        target.tvTicketDetail = null;
        target.llParent = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvTimeLength = null;
        target.tvAddress = null;
        target.tvDiscount = null;
        target.webView = null;
        target.llPrice = null;

        // Detaching each listener removes the anonymous handlers' references back to the activity
        // before the stored view itself is released.
        view7f090256.setOnClickListener(null);
        view7f090256 = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f09066f.setOnClickListener(null);
        view7f09066f = null;
        view7f0905e4.setOnClickListener(null);
        view7f0905e4 = null;
        view7f0905e5.setOnClickListener(null);
        view7f0905e5 = null;
        view7f090703.setOnClickListener(null);
        view7f090703 = null;
    }
}
