/*
 * Binds a MineFragment to the views inside a given root view and routes their clicks back to it.
 * The constructor looks up each view by resource ID, casts it to the field's widget type, and
 * stores it in the fragment's field. For clickable views it also keeps a private reference and
 * attaches a debouncing listener that calls the fragment's single onViewClicked method. unbind
 * must run at most once, after which both the fragment's view fields and these references are null
 * and the listeners are removed.
 */
package com.ixvera.harness.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.harness.R;
import com.youth.banner.Banner;

/**
 * The ButterKnife Unbinder returned for a MineFragment; calling unbind releases every view
 * reference this object set up.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, or null once unbind has run; unbind uses this null as its record
   * that it already ran.
   */
  private MineFragment target;

  /**
   * Every field ending in Click holds the same view object that was given a listener, so unbind
   * can remove that listener even after the fragment's own field for the view has been cleared.
   */
  private View ivSettingClick;
  private View tvWalletClick;
  private View tvTicketClick;
  private View tvIdentifyClick;
  private View llCompanyInfoClick;
  private View imgEditInteretClick;
  private View imgEditLimitClick;
  private View tvNatureClick;
  private View imgCodeClick;
  private View tvMyMarkClick;
  private View llVipClick;
  private View tvEnterKefuClick;
  private View tvMyFriendClick;
  private View llEditUserInfoClick;
  private View llChangeImgClick;
  private View tvMyPicClick;
  private View tvChangeClick;
  private View stAgeClick;
  private View stCityClick;
  private View stCompanyClick;

  /**
   * Each lookup searches source's view tree, so source must be the inflated root that contains
   * every ID used here; any missing ID or widget of the wrong type makes ButterKnife throw and
   * stops binding part-way.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType are lookup-only and get no listener, so clicks on
    // them never reach onViewClicked.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // The description string is only used in the exception message if the ID cannot be found,
    // naming both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the given description if
    // the layout uses a different widget type for this ID.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    // Stored before the listener is set so unbind can later reach this exact view to detach it.
    ivSettingClick = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap on settings triggers onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Every clickable view in this class forwards to the same onViewClicked, so the fragment
      // must tell views apart by clickedView's ID; a new clickable view needs a matching branch
      // there.
      @Override
      public void doClick(View clickedView) {
        // target here is the captured constructor parameter, not the field, so this listener keeps
        // its own reference to the fragment until unbind detaches it from the view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    tvWalletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout ID tv_mine_ticket differs from the field name tvTicket; onViewClicked will see
    // tv_mine_ticket as the clicked view's ID.
    view = Utils.findRequiredView(source, R.id.tv_mine_ticket, "field 'tvTicket' and method 'onViewClicked'");
    target.tvTicket = Utils.castView(view, R.id.tv_mine_ticket, "field 'tvTicket'", TextView.class);
    tvTicketClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identify, "field 'tvIdentify' and method 'onViewClicked'");
    target.tvIdentify = Utils.castView(view, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    tvIdentifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewTop is bound as a plain View with no cast, so any widget type with this ID is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.ll_company_info, "field 'llCompanyInfo' and method 'onViewClicked'");
    target.llCompanyInfo = Utils.castView(view, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    llCompanyInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name mRecyclerView does not follow its ID rec_interesting; lookups and error
    // messages go by the ID.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_interesting, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_edit_interet, "field 'imgEditInteret' and method 'onViewClicked'");
    target.imgEditInteret = Utils.castView(view, R.id.img_edit_interet, "field 'imgEditInteret'", ImageView.class);
    imgEditInteretClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_limit, "field 'imgEditLimit' and method 'onViewClicked'");
    target.imgEditLimit = Utils.castView(view, R.id.img_edit_limit, "field 'imgEditLimit'", ImageView.class);
    imgEditLimitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nature, "field 'tvNature' and method 'onViewClicked'");
    target.tvNature = Utils.castView(view, R.id.tv_nature, "field 'tvNature'", TextView.class);
    tvNatureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ID img_mine_code is bound to the field imgCode, so a click here arrives in onViewClicked
    // with that ID.
    view = Utils.findRequiredView(source, R.id.img_mine_code, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = Utils.castView(view, R.id.img_mine_code, "field 'imgCode'", ImageView.class);
    imgCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This run of text fields is display-only; the fragment fills them with values and none of
    // them are clickable through this binding.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvHuji = Utils.findRequiredViewAsType(source, R.id.tv_huji, "field 'tvHuji'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvLimitCity = Utils.findRequiredViewAsType(source, R.id.tv_limit_city, "field 'tvLimitCity'", TextView.class);
    target.tvLimitIncome = Utils.findRequiredViewAsType(source, R.id.tv_limit_income, "field 'tvLimitIncome'", TextView.class);
    target.tvLimitEducation = Utils.findRequiredViewAsType(source, R.id.tv_limit_education, "field 'tvLimitEducation'", TextView.class);
    target.tvLimitMarry = Utils.findRequiredViewAsType(source, R.id.tv_limit_marry, "field 'tvLimitMarry'", TextView.class);
    target.tvLimitAge = Utils.findRequiredViewAsType(source, R.id.tv_limit_age, "field 'tvLimitAge'", TextView.class);
    target.tvLimitHeight = Utils.findRequiredViewAsType(source, R.id.tv_limit_height, "field 'tvLimitHeight'", TextView.class);
    target.tvLimitHouse = Utils.findRequiredViewAsType(source, R.id.tv_limit_house, "field 'tvLimitHouse'", TextView.class);
    target.tvLimitHuji = Utils.findRequiredViewAsType(source, R.id.tv_limit_huji, "field 'tvLimitHuji'", TextView.class);
    target.tvVipLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_limit_time, "field 'tvVipLimitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_mark, "field 'tvMyMark' and method 'onViewClicked'");
    target.tvMyMark = Utils.castView(view, R.id.tv_my_mark, "field 'tvMyMark'", TextView.class);
    tvMyMarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    llVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_kefu, "field 'tvEnterKefu' and method 'onViewClicked'");
    target.tvEnterKefu = Utils.castView(view, R.id.tv_enter_kefu, "field 'tvEnterKefu'", TextView.class);
    tvEnterKefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A second RecyclerView bound for display only; like the others it receives no click listener
    // from this class.
    target.recMinePic = Utils.findRequiredViewAsType(source, R.id.rec_mine_pic, "field 'recMinePic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_friend, "field 'tvMyFriend' and method 'onViewClicked'");
    target.tvMyFriend = Utils.castView(view, R.id.tv_my_friend, "field 'tvMyFriend'", TextView.class);
    tvMyFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_user_info, "field 'llEditUserInfo' and method 'onViewClicked'");
    target.llEditUserInfo = Utils.castView(view, R.id.ll_edit_user_info, "field 'llEditUserInfo'", LinearLayout.class);
    llEditUserInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // imgHeader must be a CircleImageView in the layout; a plain ImageView with this ID makes the
    // cast fail at bind time.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_img, "field 'llChangeImg' and method 'onViewClicked'");
    target.llChangeImg = Utils.castView(view, R.id.ll_change_img, "field 'llChangeImg'", LinearLayout.class);
    llChangeImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_pic, "field 'tvMyPic' and method 'onViewClicked'");
    target.tvMyPic = Utils.castView(view, R.id.tv_my_pic, "field 'tvMyPic'", TextView.class);
    tvMyPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    // The three Switch views below get a click listener rather than a checked-change listener; a
    // Switch flips its checked state before calling its click listener, so onViewClicked already
    // sees the new state.
    view = Utils.findRequiredView(source, R.id.st_age, "field 'stAge' and method 'onViewClicked'");
    target.stAge = Utils.castView(view, R.id.st_age, "field 'stAge'", Switch.class);
    stAgeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_city, "field 'stCity' and method 'onViewClicked'");
    target.stCity = Utils.castView(view, R.id.st_city, "field 'stCity'", Switch.class);
    stCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_company, "field 'stCompany' and method 'onViewClicked'");
    target.stCompany = Utils.castView(view, R.id.st_company, "field 'stCompany'", Switch.class);
    stCompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The Banner and the last RecyclerView are bound without listeners; any banner interaction has
    // to be wired by the fragment itself.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
    // This final lookup also fails the whole constructor if tv_mine_ticket_num is absent, even
    // though every earlier field has already been assigned.
    target.tvMineTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_ticket_num, "field 'tvMineTicketNum'", TextView.class);
  }

  /**
   * Intended to run when the fragment's view is destroyed, so the fragment no longer points at
   * views of a discarded layout.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fields below can still be
    // reached through the local.
    MineFragment target = this.target;
    // A second call finds the field already null and throws; for example unbind, then unbind
    // again, fails with "Bindings already cleared." instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that an exception later in this method still leaves the
    // binder marked as used.
    this.target = null;

    // Every view field the constructor assigned is nulled here, including display-only ones; a
    // field added to the constructor needs a matching line in this block.
    target.llParent = null;
    target.ivSetting = null;
    target.tvWallet = null;
    target.tvTicket = null;
    target.tvIdentify = null;
    target.viewTop = null;
    target.llCompanyInfo = null;
    target.mRecyclerView = null;
    target.imgEditInteret = null;
    target.imgEditLimit = null;
    target.tvNature = null;
    target.imgCode = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvEducation = null;
    target.tvAge = null;
    target.tvCompany = null;
    target.tvIncome = null;
    target.tvHouse = null;
    target.tvHeight = null;
    target.tvMarry = null;
    target.tvHuji = null;
    target.tvStar = null;
    target.tvLimitCity = null;
    target.tvLimitIncome = null;
    target.tvLimitEducation = null;
    target.tvLimitMarry = null;
    target.tvLimitAge = null;
    target.tvLimitHeight = null;
    target.tvLimitHouse = null;
    target.tvLimitHuji = null;
    target.tvVipLimitTime = null;
    target.tvMyMark = null;
    target.llVip = null;
    target.tvEnterKefu = null;
    target.recMinePic = null;
    target.tvMyFriend = null;
    target.tvJob = null;
    target.llEditUserInfo = null;
    target.imgHeader = null;
    target.llChangeImg = null;
    target.tvMyPic = null;
    target.tvChange = null;
    target.imgVip = null;
    target.stAge = null;
    target.stCity = null;
    target.stCompany = null;
    target.banner = null;
    target.rcvView = null;
    target.tvMineTicketNum = null;

    // Removing the listener breaks the link from each view back to the fragment held by the
    // anonymous listener; the Click fields are then nulled, and each clickable view added to the
    // constructor needs its own pair here too.
    ivSettingClick.setOnClickListener(null);
    ivSettingClick = null;
    tvWalletClick.setOnClickListener(null);
    tvWalletClick = null;
    tvTicketClick.setOnClickListener(null);
    tvTicketClick = null;
    tvIdentifyClick.setOnClickListener(null);
    tvIdentifyClick = null;
    llCompanyInfoClick.setOnClickListener(null);
    llCompanyInfoClick = null;
    imgEditInteretClick.setOnClickListener(null);
    imgEditInteretClick = null;
    imgEditLimitClick.setOnClickListener(null);
    imgEditLimitClick = null;
    tvNatureClick.setOnClickListener(null);
    tvNatureClick = null;
    imgCodeClick.setOnClickListener(null);
    imgCodeClick = null;
    tvMyMarkClick.setOnClickListener(null);
    tvMyMarkClick = null;
    llVipClick.setOnClickListener(null);
    llVipClick = null;
    tvEnterKefuClick.setOnClickListener(null);
    tvEnterKefuClick = null;
    tvMyFriendClick.setOnClickListener(null);
    tvMyFriendClick = null;
    llEditUserInfoClick.setOnClickListener(null);
    llEditUserInfoClick = null;
    llChangeImgClick.setOnClickListener(null);
    llChangeImgClick = null;
    tvMyPicClick.setOnClickListener(null);
    tvMyPicClick = null;
    tvChangeClick.setOnClickListener(null);
    tvChangeClick = null;
    stAgeClick.setOnClickListener(null);
    stAgeClick = null;
    stCityClick.setOnClickListener(null);
    stCityClick = null;
    // This is the last clickable view; after this the binder holds no views and no fragment, and
    // any further unbind call throws at the null check above.
    stCompanyClick.setOnClickListener(null);
    stCompanyClick = null;
  }
}
