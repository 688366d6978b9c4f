/*
 * Drives the Suiyuan tab of MainActivity under Robolectric against the test server's store,
 * checking company and label picks, the match run, the blind-box screen and the match profile
 * page. Each test seeds or edits store data and then opens the tab through openSuiyuan, which
 * keeps the activity in main and the tab's fragment view in page. It then taps rows and buttons
 * and reads back adapter data, toasts, preferences, started intents and store records. A match
 * result is only reachable through the intent that matchedBox takes after runMatch, and the box
 * and profile screens are started from captured intents. Preferences changed in one step, such as
 * labels or the VIP flag, carry into later openSuiyuan calls within the same test.
 */
package com.ixvera.harness.ui.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.SuiYuanSelectAdapter;
import com.ixvera.harness.bean.reponse.SuiyuanQianShiBean;
import com.ixvera.harness.bean.reponse.YuanShowBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/** Suiyuan match, blind box, the match page and the VIP badge. */
public class SuiyuanJobsTest extends JobTestBase {

    /**
     * Replaced by every openSuiyuan call, so clicks after a reopen go to the new activity.
     */
    private MainActivity main;
    /**
     * Root view of the Suiyuan fragment; views fetched from an earlier page must be looked up
     * again after a reopen.
     */
    private View page;

    /**
     * Starts a fresh logged-in MainActivity, switches to the Suiyuan tab and captures the
     * fragment's view, then settles so asynchronous loads can fill the adapters before the test
     * reads them.
     */
    private void openSuiyuan(int uid) {
        main = start(loginAs(uid));
        click(main, R.id.rl_main_suiyuan);
        // The last matching fragment wins; if none matches, page keeps the value from the previous
        // call.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeaSuiYuanMainFragment) page = f.getView();
        }
        settle();
    }

    private RecyclerView companies() {
        return page.findViewById(R.id.rec_join_com);
    }

    /**
     * Idling first lets pending layout run so the view holder exists, since a holder that is not
     * laid out comes back null. Idling afterwards runs whatever the click posted. The assertTrue
     * fails when the row has no click listener, because performClick then returns false.
     */
    private static void tapRow(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rv.findViewHolderForAdapterPosition(position).itemView.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the bean behind a row rather than its view, so the check does not depend on how
     * selection is drawn; 1 means picked and 0 means not.
     */
    private static int selected(RecyclerView rv, int position) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<SuiyuanQianShiBean, ?>) rv.getAdapter())
                .getData().get(position).getSelected();
    }

    /**
     * Appends companies with aid 3 and 4, each with a name and abbreviation derived from its aid,
     * so the list reaches the four rows the first test expects.
     */
    private void addCompanies() {
        for (int aid = 3; aid <= 4; aid++) {
            JSONObject c = new JSONObject();
            c.put("aid", aid);
            c.put("work_unit", "公司" + aid);
            c.put("abbreviation", "司" + aid);
            c.put("thumb", "company_1.png");
            server.store.list("companies").add(c);
        }
    }

    /** Taps 随缘 and lets the 4 s animation run out. */
    private void runMatch() {
        click(main, R.id.tv_suiyuan_btn);
        // Five seconds clears the four-second animation with a margin, so its end handling has run
        // before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call consumes one match
     * and a second call needs another runMatch first.
     */
    private YuanShowBean matchedBox() {
        Intent box = shadowOf(main).getNextStartedActivity();
        assertNotNull(box);
        assertEquals(BlindBoxActivity.class.getName(), box.getComponent().getClassName());
        return (YuanShowBean) box.getSerializableExtra("bean");
    }

    /**
     * Picks are capped at three both on the tab and in the company picker, and the picker's result
     * comes back to the tab.
     */
    @Test
    public void prepareMatchAtMostThreeCompanies() {
        addCompanies();
        openSuiyuan(102);
        RecyclerView rv = companies();
        assertEquals(4, rv.getAdapter().getItemCount());
        // The fourth tap is refused with a toast and row 3 stays unpicked, while rows 0 to 2 are
        // picked.
        for (int i = 0; i < 4; i++) tapRow(rv, i);
        assertEquals("最多选择3个", lastToast());
        assertEquals(0, selected(rv, 3));
        // A second tap on a picked row unpicks it, leaving rows 0 and 1 as the two picks the
        // picker request carries as selectList.
        tapRow(rv, 2);
        assertEquals(0, selected(rv, 2));

        // labels are toggled and kept locally; "nearby" toggles the local flag
        RecyclerView labels = page.findViewById(R.id.rlv_select_suiyuan_tiaojian);
        assertEquals(3, labels.getAdapter().getItemCount());
        // The label picks are saved in preferences as one comma-joined string; rows 0 and 2 give
        // "1,3".
        tapRow(labels, 0);
        tapRow(labels, 2);
        assertEquals("1,3", MyApplication.mPreferenceProvider.getLabelContent());
        click(main, R.id.ll_near);
        assertEquals(1, MyApplication.mPreferenceProvider.getIsNear());

        // "more" opens the company picker with the picks, which returns 109
        click(main, R.id.tv_more);
        Intent req = shadowOf(main).getNextStartedActivity();
        assertEquals(FateSelectActivity.class.getName(), req.getComponent().getClassName());
        assertEquals(List.of("1", "2"), req.getSerializableExtra("selectList"));
        // Starting the picker from the captured intent hands it the same selectList, so the tab's
        // picks show as preselected.
        FateSelectActivity sel = start(req);
        RecyclerView all = sel.findViewById(R.id.rec_company);
        assertEquals(1, selected(all, 0));
        // With two picks preset, row 3 makes a third and row 2 is refused as a fourth.
        tapRow(all, 3);
        tapRow(all, 2);
        assertEquals("最多选择3个企业", lastToast());
        // Unpicking row 0 leaves two picks, which is what right_title returns with RESULT_SELECT.
        tapRow(all, 0);
        click(sel, R.id.right_title);
        assertTrue(sel.isFinishing());
        assertEquals(FateSelectActivity.RESULT_SELECT, shadowOf(sel).getResultCode());
        // receiveResult delivers the picker's result to the tab as onActivityResult would, and
        // idling lets the list refresh before it is read.
        shadowOf(main).receiveResult(req, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // the picks come first, in pick order
        assertEquals(1, selected(rv, 0));
        assertEquals(1, selected(rv, 1));
        assertEquals(0, selected(rv, 2));
        assertEquals(4, rv.getAdapter().getItemCount());
        // The returned itemBean extra is a list of SuiyuanQianShiBean, the same bean type as the
        // tab's rows.
        assertEquals(SuiyuanQianShiBean.class, ((List<?>) shadowOf(sel).getResultIntent().getSerializableExtra("itemBean")).get(0).getClass());
    }

    /**
     * Selecting and then unselecting label 0 saves an empty label choice, and a fresh tab must
     * restore it as unselected.
     */
    @Test
    public void labelsAllDeselectedStayOffOnReturn() {
        openSuiyuan(102);
        RecyclerView labels = page.findViewById(R.id.rlv_select_suiyuan_tiaojian);
        tapRow(labels, 0);
        tapRow(labels, 0);
        openSuiyuan(102);
        labels = page.findViewById(R.id.rlv_select_suiyuan_tiaojian);
        assertEquals(0, ((SuiYuanSelectAdapter) labels.getAdapter()).getData().get(0).getSelected());
    }

    /**
     * Runs the match with no pick, with a pick that has no candidates, and with picks that yield a
     * box, with and without labels.
     */
    @Test
    public void runMatchNoneOrBlindBox() {
        openSuiyuan(102);
        RecyclerView rv = companies();
        runMatch();
        assertEquals("请选择随缘单位", lastToast());
        // only the own (all male) company: no one suitable
        tapRow(rv, 1);
        runMatch();
        assertEquals("没有找到合适的人选，换个单位再试试", lastToast());
        // The popup is dismissed on a failed match and no blind box is started, so the next test
        // step begins from a clean queue.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // the company of the women: a box of up to 3
        tapRow(rv, 1);
        tapRow(rv, 0);
        runMatch();
        List<YuanShowBean.UserListBean> users = matchedBox().getUser_list();
        // Three of the four candidates are drawn, so the exact ids vary and only membership is
        // checked.
        assertEquals(3, users.size());
        for (YuanShowBean.UserListBean u : users) assertTrue(List.of(101, 103, 105, 107).contains(u.getId()));
        // with the labels 会做饭 + 喜欢旅行: only the women with both
        RecyclerView labels = page.findViewById(R.id.rlv_select_suiyuan_tiaojian);
        // The selected labels narrow the candidates to 103 and 107, which shows that a box can
        // hold fewer than three.
        tapRow(labels, 1);
        tapRow(labels, 2);
        runMatch();
        users = matchedBox().getUser_list();
        assertEquals(2, users.size());
        for (YuanShowBean.UserListBean u : users) assertTrue(List.of(103, 107).contains(u.getId()));
    }

    /**
     * Opening a box needs the VIP preference flag and a chosen slot, and a successful open uses up
     * the day's match.
     */
    @Test
    public void openBlindBoxNeedsVip() {
        // vip_last_time is in epoch seconds, and adding 86400 puts the expiry one day ahead, so
        // the server treats 102 as VIP during the match.
        user(102).put("is_vip", 1);
        user(102).put("vip_last_time", System.currentTimeMillis() / 1000 + 86400);
        openSuiyuan(102);
        tapRow(companies(), 0);
        runMatch();
        // One captured intent is reused to start two separate box screens, so both show the same
        // bean.
        Intent boxIntent = shadowOf(main).getNextStartedActivity();
        YuanShowBean bean = (YuanShowBean) boxIntent.getSerializableExtra("bean");

        // a non-VIP gets the VIP prompt whatever is picked
        MyApplication.mPreferenceProvider.setIsVip(0);
        BlindBoxActivity box = start(boxIntent);
        click(box, R.id.rl_select_two);
        click(box, R.id.tv_open);
        // The non-VIP path stops at the membership prompt: nothing is started and the box stays
        // open.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该功能仅限会员使用，是否开通会员？", shadowOf(d).getMessage().toString());
        assertNull(shadowOf(box).getNextStartedActivity());
        assertFalse(box.isFinishing());

        MyApplication.mPreferenceProvider.setIsVip(1);
        box = start(boxIntent);
        click(box, R.id.tv_open);
        assertEquals("请先选择", lastToast());
        // rl_select_two stands for user_list index 1, which the following checks compare against.
        click(box, R.id.rl_select_two);
        click(box, R.id.tv_open);
        waitFor(box::isFinishing);
        Intent fate = shadowOf(box).getNextStartedActivity();
        assertEquals(FateInFormationActivity.class.getName(), fate.getComponent().getClassName());
        assertEquals(bean.getUser_list().get(1).getId(), fate.getIntExtra("userId", 0));
        assertEquals(bean.getUser_list().get(1).getUser_name(), fate.getStringExtra("userName"));
        // The pick is also recorded on the server as yuan_pick for user 102.
        assertEquals(bean.getUser_list().get(1).getId(), user(102).getIntValue("yuan_pick"));

        // today's use is gone: the button greys out on the next visit
        openSuiyuan(102);
        assertEquals("每天限用一次哦", ((TextView) page.findViewById(R.id.tv_suiyuan_btn)).getText().toString());
    }

    /**
     * The match profile shows member 103, opens a preview from the album, offers a paid blind date
     * at the store's price, and asks before giving up.
     */
    @Test
    public void matchPageAndBlindDatePrice() {
        loginAs(102);
        FateInFormationActivity a = start(new Intent(MyApplication.getContext(), FateInFormationActivity.class)
                .putExtra("userId", 103).putExtra("userName", "王静"));
        // City text appears only after the profile request returns, so the waitFor gates the
        // remaining checks.
        waitFor(() -> "广州".equals(TeaJobsTest.text(a, R.id.tv_address)));
        assertEquals("射手座", TeaJobsTest.text(a, R.id.tv_star));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rcv_label)).getAdapter().getItemCount());
        // a tap on the album banner previews the album from that photo
        assertTrue(((ViewGroup) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick());
        assertEquals(1, shadowOf(a).getNextStartedActivity().getParcelableArrayListExtra("imagePaths").size());

        click(a, R.id.tv_qin);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String price = ((TextView) pop.getContentView().findViewById(R.id.tv_price)).getText().toString();
        assertEquals("￥" + server.store.data.getString("blind_date_price"), price);
        // The payment choice creates an order before the payment is cancelled, so the store holds
        // a record even though the toast reports cancellation.
        assertTrue(pop.getContentView().findViewById(R.id.tv_pay_ali).performClick());
        waitFor(() -> "支付取消！".equals(lastToast()));
        // The loop keeps the last entry, the order just created, which must be for 103 by 102 with
        // status 0.
        JSONObject order = null;
        for (Object o : server.store.list("orders")) order = (JSONObject) o;
        assertEquals(103, order.getIntValue("form_id"));
        assertEquals(102, order.getIntValue("uid"));
        assertEquals(0, order.getIntValue("status"));

        click(a, R.id.tv_give_up);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("每天只有一次机会哟", shadowOf(d).getMessage().toString());
        // The negative button only closes the dialog, and the positive one closes the page.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(a.isFinishing());
        click(a, R.id.tv_give_up);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * A non-VIP sees the "非会员" label, and tapping the badge switches MainActivity to the VIP tab,
     * page index 3 of the main pager.
     */
    @Test
    public void vipBadgeShowsVipTab() {
        openSuiyuan(102);
        assertEquals("非会员", ((TextView) page.findViewById(R.id.tv_limit_time)).getText().toString());
        click(main, R.id.llyt_vip);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_vip)).isChecked());
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }
}
