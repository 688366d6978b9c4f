/*
 * Builds the six tab pages into one pager and drives it from the tab bar's rows. Every change goes
 * through selectTab, which moves the pager, caps the suiyuan page's lifecycle and sets each radio
 * button. The mine row requires a login first. Each resume recomputes the message badge from
 * stored counts and requests the admission-ticket count for the mine row. Event type 1 recomputes
 * the badge again, and type 2185 switches to the vip tab.
 */
package com.ixvera.harness;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.chat.ServiceFragment;
import com.ixvera.harness.ui.date.TeaFragment;
import com.ixvera.harness.ui.date.TeaSuiYuanMainFragment;
import com.ixvera.harness.ui.home.BayVipFragment;
import com.ixvera.harness.ui.home.HomeFragment;
import com.ixvera.harness.ui.mine.fragment.MineFragment;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.ixvera.harness.widget.NoScrollViewPager;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Hosts the six tabs in vp_main. The pager keeps every page alive and still calls
 * setUserVisibleHint, so the tab fragments load their data once they are first shown.
 */
public class MainActivity extends BaseActivity {

    /** Page order in vp_main; each row of the tab bar opens the page of the same name. */
    private static final int TAB_HOME = 0;
    private static final int TAB_TEA = 1;
    private static final int TAB_SUIYUAN = 2;
    private static final int TAB_VIP = 3;
    private static final int TAB_SERVICE = 4;
    private static final int TAB_MINE = 5;

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rb_main_home)
    RadioButton rbMainHome;
    @BindView(R.id.rb_main_tea)
    RadioButton rbMainTea;
    @BindView(R.id.rb_main_service)
    RadioButton rbMainService;
    @BindView(R.id.rb_main_mine)
    RadioButton rbMainMine;
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_message_num)
    ImageView ivMessageNum;
    @BindView(R.id.rl_main_service)
    RelativeLayout rlMainService;
    @BindView(R.id.main_radio_group)
    RadioGroup mainRadioGroup;
    @BindView(R.id.rl_main_home)
    RelativeLayout rlMainHome;
    @BindView(R.id.rl_main_tea)
    RelativeLayout rlMainTea;
    @BindView(R.id.rl_main_mine)
    RelativeLayout rlMainMine;
    @BindView(R.id.rb_main_vip)
    RadioButton rbMainVip;
    @BindView(R.id.rl_main_vip)
    RelativeLayout rlMainVip;
    @BindView(R.id.rb_main_suiyuan)
    RadioButton rbMainSuiyuan;
    @BindView(R.id.rl_main_suiyuan)
    RelativeLayout rlMainSuiyuan;
    @BindView(R.id.tv_mine_ticket_num)
    TextView tvMineTicketNum;

    /**
     * Pages in tab order. getItem returns these same instances, so index i here must be the page
     * for TAB_ constant i.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * The suiyuan page instance the fragment manager actually holds; selectTab switches its
     * maximum lifecycle between STARTED and RESUMED.
     */
    private Fragment mSuiyuanPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Gives the placeholder view the status bar's height, so with a transparent status bar the
        // content starts below it.
        statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        statusBarView.requestLayout();

        // The order of adding fixes each page's index, which must match TAB_HOME through TAB_MINE.
        mFragments.add(new HomeFragment());
        mFragments.add(new TeaFragment());
        mFragments.add(new TeaSuiYuanMainFragment());
        mFragments.add(new BayVipFragment(false));
        mFragments.add(new ServiceFragment());
        mFragments.add(new MineFragment());

        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint calls LazyBaseFragments
        // loads on. Every page stays attached, so no fragment view is created twice.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        vpMain.setAdapter(adapter);
        // A limit of size - 1, here 5, keeps every other page alive whichever page is current, so
        // switching tabs never tears a page down.
        vpMain.setOffscreenPageLimit(mFragments.size() - 1);
        // The suiyuan page asks a guest to log in when it resumes: it is added now, held at
        // STARTED, and resumed only while its tab is the current one (selectTab).
        adapter.startUpdate(vpMain);
        // Instantiating inside a start and finish update commits the page before selectTab caps
        // it. If the manager already holds a fragment under this position's tag, that fragment is
        // returned instead.
        mSuiyuanPage = (Fragment) adapter.instantiateItem(vpMain, TAB_SUIYUAN);
        adapter.finishUpdate(vpMain);
        // Starting on home also caps the suiyuan page at STARTED and checks only the home button.
        selectTab(TAB_HOME);
        showMessageNum();
    }

    @OnClick({R.id.rl_main_home, R.id.rl_main_tea, R.id.rl_main_suiyuan, R.id.rl_main_vip,
            R.id.rl_main_service, R.id.rl_main_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_home:
                selectTab(TAB_HOME);
                break;
            case R.id.rl_main_tea:
                selectTab(TAB_TEA);
                break;
            case R.id.rl_main_suiyuan:
                selectTab(TAB_SUIYUAN);
                break;
            case R.id.rl_main_vip:
                selectTab(TAB_VIP);
                break;
            case R.id.rl_main_service:
                selectTab(TAB_SERVICE);
                break;
            case R.id.rl_main_mine:
                // The mine page shows the signed-in user's own data only.
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    // Returns before selectTab, so the pager and the checked button stay on the
                    // current tab.
                    LoginCheckUtils.showLoginDialog(mContext, true);
                    return;
                }
                selectTab(TAB_MINE);
                break;
        }
    }

    /**
     * The radio buttons sit in separate rows, so the group cannot uncheck them; each is set here.
     */
    private void selectTab(int index) {
        // false jumps straight to the page without the scroll animation.
        vpMain.setCurrentItem(index, false);
        // commitNow applies the cap before the buttons change, so leaving the suiyuan tab pauses
        // that page and entering it resumes it. Allowing state loss lets this run even after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction().setMaxLifecycle(mSuiyuanPage,
                index == TAB_SUIYUAN ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED).commitNowAllowingStateLoss();
        // Exactly one button ends up checked: index 3 checks only rbMainVip and unchecks the other
        // five.
        rbMainHome.setChecked(index == TAB_HOME);
        rbMainTea.setChecked(index == TAB_TEA);
        rbMainSuiyuan.setChecked(index == TAB_SUIYUAN);
        rbMainVip.setChecked(index == TAB_VIP);
        rbMainService.setChecked(index == TAB_SERVICE);
        rbMainMine.setChecked(index == TAB_MINE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both badges are refreshed on every return, since login state and stored counts can
        // change while another screen is shown.
        showMessageNum();
        getAdmissionTicket();
    }

    /**
     * The message badge shows while unread system or chat messages are stored.
     */
    private void showMessageNum() {
        // Adds the two stored counts: 2 system and 3 chat messages give 5, which shows the dot for
        // a logged-in user. A total of 0, or a guest, hides it.
        int count = MyApplication.mPreferenceProvider.getSystemMsgCount()
                + MyApplication.mPreferenceProvider.getIMMsgCount();
        ivMessageNum.setVisibility(count > 0 && LoginCheckUtils.checkUserIsLogin(mContext)
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Ticket badge on the mine row: "0" or a guest hides it, any other count is shown.
     */
    private void getAdmissionTicket() {
        // A guest gets no request and no badge.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            tvMineTicketNum.setVisibility(View.GONE);
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADMISSION_TICKET)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // A null view or an empty body leaves the badge as it was.
                        if (tvMineTicketNum == null || TextUtils.isEmpty(result)) return;
                        // Reads the num field from the JSON body; a body holding num 3 gives "3",
                        // which is shown as text.
                        String num = JSONUtils.getNoteJson(result, "num");
                        if (TextUtils.isEmpty(num) || "0".equals(num)) {
                            tvMineTicketNum.setVisibility(View.GONE);
                        } else {
                            tvMineTicketNum.setVisibility(View.VISIBLE);
                            tvMineTicketNum.setText(num);
                        }
                    }

                    // Errors and network failures leave the badge unchanged.
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        // The base class handles the event first. The switch then reacts only to types 1 and 2185
        // and ignores all others.
        super.onReceiveEvent(event);
        switch (event.getType()) {
            case 1:     // unread counts were stored
                showMessageNum();
                break;
            case 2185:  // the suiyuan page asks for the vip page
                // Goes through selectTab, so the suiyuan page is capped at STARTED as its tab is
                // left.
                selectTab(TAB_VIP);
                break;
        }
    }

    @Override
    protected int getStatusBarColor() {
        // Transparent, so the sized placeholder view shows in the status bar area.
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery before the base teardown runs.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
