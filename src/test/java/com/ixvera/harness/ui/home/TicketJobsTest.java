/*
 * Robolectric tests for the event detail screen, its hall, the online-event screen and the user's
 * ticket list, run against the harness's in-memory server. Each test logs in as a seeded user,
 * starts a screen, clicks its views and then checks both the visible text and the server store
 * rows ("tickets", "orders", "ledger", "activities", "friend_requests"). The payment tests read
 * the activity's private popup fields by reflection, so they depend on those field names. State
 * set on the store before a screen starts, such as quotas, balances and VIP status, is what the
 * screen shows.
 */
package com.ixvera.harness.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.DateHallAdapter;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.ixvera.harness.ui.mine.SettingsJobsTest;
import com.ixvera.harness.ui.mine.activity.MyCodeActivity;
import com.ixvera.harness.ui.mine.activity.MyTicketActivity;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** The activity screen and its hall, my tickets. */
public class TicketJobsTest extends JobTestBase {

    private BlindDateActivity open(int uid, String aid) {
        // The login must come first because the screen reads the signed-in user to pick prices and
        // button states. The "title" extra is a placeholder; the tests read the real title from
        // the detail the server returns.
        loginAs(uid);
        return start(new Intent(RuntimeEnvironment.getApplication(), BlindDateActivity.class)
                .putExtra("aid", aid).putExtra("title", "t"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads a private popup field by name. A null result means the screen never built that popup,
     * which soldOutAndFreeTickets relies on to show the chooser was skipped.
     */
    private static PopupWindow pop(Object owner, String field) throws Exception {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (PopupWindow) f.get(owner);
    }

    /** Taps the join button and picks a payment in the chooser. */
    private static PopupWindow pay(BlindDateActivity a, int choice) throws Exception {
        // The chooser must be showing before the payment row is clicked. settle() then lets the
        // purchase request finish, so callers can check the toast and the store right away.
        a.findViewById(R.id.tv_join_in).performClick();
        PopupWindow p = pop(a, "mJoinByTicketPopop");
        assertTrue(p.isShowing());
        p.getContentView().findViewById(choice).performClick();
        settle();
        return p;
    }

    private JSONObject ticketOf(int uid, int on) {
        // Scans the stored tickets in a straight line and returns the first one matching both user
        // and activity, or null when that user holds no ticket for it.
        for (Object o : server.store.list("tickets")) {
            JSONObject t = (JSONObject) o;
            if (t.getIntValue("uid") == uid && t.getIntValue("on_id") == on) return t;
        }
        return null;
    }

    @Test
    public void detailShowsPricesRemainingAndCountdown() {
        BlindDateActivity a = open(102, "1");
        assertEquals("周末咖啡相亲会", text(a, R.id.tv_title));
        assertEquals("深圳市南山区科技园咖啡馆", text(a, R.id.tv_address));
        // "date weekday time"
        String[] openTime = server.store.list("activities").getJSONObject(0).getString("open_time").split(" ");
        String time = text(a, R.id.tv_time);
        // The time line is built as "date weekday time". Only the two ends are compared with the
        // seeded open_time, so the weekday in the middle is never spelled out here.
        assertTrue(time, time.startsWith(openTime[0] + " 周") && time.endsWith(openTime[1]));
        // a man without VIP: the men's prices; 20 places for men, one sold
        assertEquals("￥99.00", text(a, R.id.tv_price));
        assertEquals("￥59.00", text(a, R.id.tv_price_vip));
        // The price rows show the men's prices because user 102 is a man without VIP.
        assertEquals("19", text(a, R.id.tv_ticket));
        assertEquals("订票", text(a, R.id.tv_join_in));
        assertEquals("订票截止时间：", text(a, R.id.tv_time_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_count_time).getVisibility());
        // The join-member strip holds the two seeded participants of activity 1.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rec_join_com)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_banner).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.smv_view).getVisibility());
    }

    @Test
    public void buyWithBalance() throws Exception {
        BlindDateActivity a = open(102, "1");
        PopupWindow p = pay(a, R.id.tv_pay_money);
        // The chooser repeats the price it will charge, here the non-VIP men's price.
        assertEquals("￥99.00", ((TextView) p.getContentView().findViewById(R.id.tv_price)).getText().toString());
        // The first attempt uses the seeded balance, which cannot cover 99.00, so nothing is
        // stored.
        assertEquals("余额不足，请先充值", lastToast());
        assertNull(ticketOf(102, 1));
        user(102).put("balance", "500.00");
        pay(a, R.id.tv_pay_money);
        assertEquals("购票成功", lastToast());
        // 500.00 − 99.00 = 401.00, and the newest ledger row records the same amount as a debit.
        assertEquals("401.00", user(102).getString("balance"));
        // is_write 0 marks the new ticket as not yet checked off at the door.
        assertEquals(0, ticketOf(102, 1).getIntValue("is_write"));
        assertEquals("已购票", text(a, R.id.tv_join_in));
        JSONObject row = (JSONObject) server.store.list("ledger").get(server.store.list("ledger").size() - 1);
        assertEquals("-99.00", row.getString("change_money"));
    }

    @Test
    public void soldOutAndFreeTickets() throws Exception {
        // the men's quota of activity 1 is gone: the server refuses, nothing is charged
        server.store.list("activities").getJSONObject(0).put("man_num", 1);
        // With man_num at 1 and one men's ticket already sold, remaining = 1 − 1 = 0, which the
        // ticket counter shows.
        user(104).put("balance", "500.00");
        BlindDateActivity a = open(104, "1");
        assertEquals("0", text(a, R.id.tv_ticket));
        pay(a, R.id.tv_pay_money);
        assertEquals("门票已售罄", lastToast());
        assertEquals("500.00", user(104).getString("balance"));
        assertNull(ticketOf(104, 1));
        // a woman with VIP pays the women's VIP price, 0: "免费", booked without the chooser
        user(103).put("is_vip", 1);
        // vip_last_time is in epoch seconds; now + 86400 keeps the membership active for one more
        // day.
        user(103).put("vip_last_time", System.currentTimeMillis() / 1000 + 86400);
        a = open(103, "1");
        assertEquals("免费", text(a, R.id.tv_join_in));
        a.findViewById(R.id.tv_join_in).performClick();
        settle();
        // No chooser field exists, because a zero price books straight from the join button.
        assertNull(pop(a, "mJoinByTicketPopop"));
        assertEquals("0.00", ticketOf(103, 1).getString("price"));
        assertEquals("已购票", text(a, R.id.tv_join_in));
    }

    @Test
    public void alipayAndWechatCreateUnpaidOrders() throws Exception {
        BlindDateActivity a = open(102, "1");
        pay(a, R.id.tv_pay_ali);
        // The first third-party payment is cancelled in this environment; waiting for its toast
        // keeps the second order from overlapping it.
        waitFor(() -> "支付取消！".equals(lastToast()));
        pay(a, R.id.tv_pay_wechat);
        // Orders are stored in click order, so index 0 is the first choice and index 1 the second.
        assertEquals(2, server.store.list("orders").size());
        JSONObject ali = server.store.list("orders").getJSONObject(0);
        JSONObject wx = server.store.list("orders").getJSONObject(1);
        assertEquals("alipay", ali.getString("pay_type"));
        assertEquals("wechat", wx.getString("pay_type"));
        assertEquals("99.00", wx.getString("money"));
        // Status 0 is an unpaid order. Since neither order was paid, no ticket exists and the
        // button still offers booking.
        assertEquals(0, wx.getIntValue("status"));
        assertNull(ticketOf(102, 1));
        assertEquals("订票", text(a, R.id.tv_join_in));
    }

    @Test
    public void hallListsParticipantsAndFriendRequests() {
        JSONObject q = new JSONObject();
        q.put("id", 91);
        q.put("user_id", 104);
        q.put("to_id", 102);
        q.put("on_id", 2);
        server.store.list("friend_requests").add(q);
        // The clone keeps to_id 102 and on_id 2, so both requests target user 102 at activity 2
        // and differ only in sender and id.
        q = q.clone();
        q.put("id", 92);
        q.put("user_id", 103);
        server.store.list("friend_requests").add(q);
        BlindDateActivity a = open(102, "2");
        // Activity 2's booking is closed and 102 holds a ticket for it, so the button leads into
        // the hall instead of booking.
        assertEquals("进入会场", text(a, R.id.tv_join_in));
        a.findViewById(R.id.tv_join_in).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("2", i.getStringExtra("aid"));
        DateHallActivity h = start(i);
        RecyclerView grid = h.findViewById(R.id.rec_date_hall);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The top strip lists the two pending friend requests, while the grid lists the three hall
        // members.
        RecyclerView strip = h.findViewById(R.id.rec_person);
        assertEquals(2, strip.getAdapter().getItemCount());
        HomeJobsTest.item(grid, 0).performClick();
        Intent p = shadowOf(h).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), p.getComponent().getClassName());
        // The detail intent carries both the person's id and the activity id, so the profile knows
        // which hall it came from.
        assertEquals("103", p.getStringExtra("id"));
        assertEquals("2", p.getStringExtra("aid"));
    }

    @Test
    public void joinButtonFollowsBookingWindowAndUserType() {
        BlindDateActivity a = open(102, "3");
        // Activity 3's booking window has not opened: the label counts down to the start and
        // clicking starts nothing.
        assertEquals("订票", text(a, R.id.tv_join_in));
        assertEquals("距离订票开始：", text(a, R.id.tv_time_name));
        a.findViewById(R.id.tv_join_in).performClick();
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());
        // Activity 4 is over, so the button shows the ended state.
        assertEquals("活动结束", text(open(102, "4"), R.id.tv_join_in));
        // booking closed without a ticket: the sold-out look, the button does nothing
        a = open(106, "2");
        // User 106 has no ticket for activity 2, whose booking has closed.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_ticket_out).getVisibility());
        a.findViewById(R.id.tv_join_in).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // partner staff: no booking, only the opening countdown
        assertEquals("活动未开始", text(open(101, "1"), R.id.tv_join_in));
    }

    @Test
    public void mapAndShareHaveNoAppHere() throws Exception {
        BlindDateActivity a = open(102, "1");
        a.findViewById(R.id.tv_address).performClick();
        PopupWindow map = pop(a, "mMapPopup");
        // Tapping the address opens the map chooser. The map app is not installed here, so picking
        // it only toasts.
        assertTrue(map.isShowing());
        map.getContentView().findViewById(R.id.ll_gaode).performClick();
        assertEquals("您未安装高德地图", lastToast());
        settle();
        a.findViewById(R.id.img_share).performClick();
        PopupWindow share = pop(a, "mSharePop");
        share.getContentView().findViewById(R.id.tv_share_wechat).performClick();
        // the share text is handed to WeChat (absent here; on a device without it a toast says so)
        Intent send = shadowOf(a).getNextStartedActivity();
        // The share goes out as an ACTION_SEND aimed at the WeChat package, and the share popup
        // closes after the pick.
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertFalse(share.isShowing());
    }

    @Test
    public void myTicketsListDetailAndCode() {
        // Goes through the Mine tab's ticket entry, so the intent the tab builds is what gets
        // tested.
        MainActivity main = start(loginAs(102));
        main.findViewById(R.id.rl_main_mine).performClick();
        settle();
        main.findViewById(R.id.tv_mine_ticket).performClick();
        MyTicketActivity t = start(shadowOf(main).getNextStartedActivity());
        RecyclerView list = t.findViewById(R.id.rec_my_ticket);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = HomeJobsTest.item(list, 0);
        assertEquals("读书分享会", ((TextView) row.findViewById(R.id.tv_ticket_name)).getText().toString());
        // The first row is the ticket that is already checked off, with its price shown without a
        // currency sign.
        assertEquals("已核销", ((TextView) row.findViewById(R.id.tv_ticket_state)).getText().toString());
        assertEquals("29.00", ((TextView) row.findViewById(R.id.tv_ticket_price)).getText().toString());
        assertEquals("未核销", ((TextView) HomeJobsTest.item(list, 1).findViewById(R.id.tv_ticket_state)).getText().toString());
        row.findViewById(R.id.tv_ticket_detail).performClick();
        Intent d = shadowOf(t).getNextStartedActivity();
        assertEquals(BlindDateActivity.class.getName(), d.getComponent().getClassName());
        // Detail opens the ticket's activity (aid 4) and code opens the code screen for its order
        // number, which then loads the code image.
        assertEquals("4", d.getStringExtra("aid"));
        row.findViewById(R.id.tv_ticket_code).performClick();
        Intent c = shadowOf(t).getNextStartedActivity();
        assertEquals(MyCodeActivity.class.getName(), c.getComponent().getClassName());
        assertEquals("5007", c.getStringExtra("order_sn"));
        ImageView code = start(c).findViewById(R.id.img_user_code);
        waitFor(() -> code.getDrawable() != null);
    }

    @Test
    public void returningReloadsTheFirstPageOfTickets() {
        for (int i = 0; i < 14; i++) {
            // Fourteen copies of the first stored ticket give user 102 sixteen rows against a page
            // of 15, so a second page holds exactly one row.
            JSONObject t = server.store.list("tickets").getJSONObject(0).clone();
            t.put("aid", 6000 + i);
            server.store.list("tickets").add(t);
        }
        loginAs(102);
        ActivityController<MyTicketActivity> c = Robolectric.buildActivity(MyTicketActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.rec_my_ticket);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        ((ScrollView) c.get().findViewById(R.id.sv_view)).fullScroll(View.FOCUS_DOWN);
        // fullScroll brings the list's end into view so the pull-up can trigger loading page 2.
        SettingsJobsTest.pullUp(c.get(), R.id.rec_my_ticket);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        c.pause().resume(); // back from a ticket's detail
        settle();
        // Resuming must reload page 1 in place of the grown list, so the count drops from 16 back
        // to 15 with no duplicates.
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void onlineEventSignUpWithBalance() throws Exception {
        loginAs(102);
        BlindDateTwoActivity a = start(new Intent(RuntimeEnvironment.getApplication(), BlindDateTwoActivity.class)
                .putExtra("aid", "1"));
        assertEquals("周末咖啡相亲会", text(a, R.id.tv_title));
        assertEquals("深圳市南山区科技园咖啡馆", text(a, R.id.tv_address));
        // On the online-event screen the join button shows the price itself.
        assertEquals("￥99.00", text(a, R.id.tv_join_in));
        // The same three clicks run twice: join, confirm in the sign-up popup, pay by balance. The
        // first pass fails on the seeded balance, and the balance is topped up before the second.
        for (int i = 0; i < 2; i++) {
            a.findViewById(R.id.tv_join_in).performClick();
            pop(a, "mJoinDatePopup").getContentView().findViewById(R.id.tv_sure).performClick();
            pop(a, "mJoinByTicketPopop").getContentView().findViewById(R.id.tv_pay_money).performClick();
            settle();
            if (i == 0) {
                assertEquals("余额不足，请先充值", lastToast());
                assertNull(ticketOf(102, 1));
                user(102).put("balance", "500.00");
            }
        }
        assertEquals("购票成功", lastToast());
        assertEquals("401.00", user(102).getString("balance"));
        assertEquals(0, ticketOf(102, 1).getIntValue("is_write"));
        // After a successful purchase the sign-up popup is shown.
        assertTrue(pop(a, "mSignUpPopup").isShowing());
    }

    /**
     * Turns the hours, minutes and seconds labels into total seconds; for example, 01:02:03 gives
     * 3600 + 120 + 3 = 3723.
     */
    private static long secondsLeft(Activity a) {
        return Long.parseLong(text(a, R.id.tv_end_hour)) * 3600 + Long.parseLong(text(a, R.id.tv_end_minite)) * 60
                + Long.parseLong(text(a, R.id.tv_end_second));
    }

    @Test
    public void writeOffScreenOpensTheMapAndAReloadKeepsOneCountdown() throws Exception {
        // with the map app installed, the write-off screen (order_sn) hands it the venue
        PackageInfo map = new PackageInfo();
        // Installing a fake package with this name makes the map app count as present.
        map.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        loginAs(101);
        // Started with order_sn instead of aid, this is the write-off screen for that order,
        // opened by partner staff user 101.
        BlindDateActivity w = start(new Intent(RuntimeEnvironment.getApplication(), BlindDateActivity.class)
                .putExtra("order_sn", "5005"));
        w.findViewById(R.id.tv_address).performClick();
        pop(w, "mMapPopup").getContentView().findViewById(R.id.ll_gaode).performClick();
        // With the app present, choosing it starts a route intent on its URI scheme and shows no
        // toast.
        assertTrue(shadowOf(w).getNextStartedActivity().getDataString().startsWith("androidamap://route"));
        // the detail reloaded (event 289) while the countdown runs: still one second a second
        BlindDateActivity a = open(102, "1");
        // Event 289 makes the detail reload while its countdown is already running.
        EventBusUtils.post(new MessageEvent(289));
        settle();
        long left = secondsLeft(a), t0 = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - t0 > 3000);
        // Over just over 3 s, one timer loses about 3 s; the bound of 4 allows for rounding. A
        // second timer left over from the reload would make it fall about twice as fast.
        assertTrue(left - secondsLeft(a) <= 4);
    }

    @Test
    public void onlineEventTabsWaitForTheDetailAndTheVolumeComesBack() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Sets a known media volume first so the test can check that the screen restores it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        loginAs(102);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BlindDateTwoActivity.class);
        BlindDateTwoActivity a = start(new Intent(i).putExtra("aid", "99"));
        // Activity 99 does not exist, so the detail never loads.
        assertEquals("活动不存在", lastToast());
        // The three tab clicks with no loaded detail must not crash the screen.
        click(a, R.id.tv_ticket_detail);
        click(a, R.id.tv_activity_detail);
        click(a, R.id.tv_activity_introduce);
        // the page mutes the media stream while it is open and puts it back when it closes
        ActivityController<BlindDateTwoActivity> c = Robolectric.buildActivity(BlindDateTwoActivity.class,
                new Intent(i).putExtra("aid", "1")).setup();
        settle();
        // While the screen is open the media stream is muted to 0, and destroying it brings back
        // the earlier 5.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        c.pause().stop().destroy();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private static int hallListeners() throws Exception {
        // Reads the library's private static listener list by reflection.
        Field f = TUIKit.class.getDeclaredField("sListeners");
        f.setAccessible(true);
        int n = 0;
        // Counts only the listeners whose class is nested in DateHallActivity, so listeners
        // registered elsewhere do not affect the comparison.
        for (Object l : (List<?>) f.get(null)) n += l.getClass().getEnclosingClass() == DateHallActivity.class ? 1 : 0;
        return n;
    }

    private static int hallLoadMore(DateHallActivity h, DateHallAdapter grid) {
        SmartRefreshLayout refresh = h.findViewById(R.id.refresh_layout);
        // Scrolls the refresh layout's content to its end so that a drag can only mean load-more.
        refresh.getChildAt(1).scrollBy(0, 100000);
        // A synthetic down at y 1500 and an up at y 100 make an upward drag of 1400 px, which the
        // refresh layout takes as a pull-up.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 100, 0));
        settle();
        return grid.getItemCount();
    }

    @Test
    public void hallRegionSwitchReloadsFromPageOneAndLetsGoOfItsListener() throws Exception {
        // 16 more tickets of 104 (深圳): 19 members besides 102, 15 a page
        for (int n = 0; n < 16; n++) {
            // The new rows give user 104 sixteen more tickets for activity 2. Page 1 shows 15
            // members, and page 2 brings the total to 19.
            JSONObject t = new JSONObject();
            t.put("aid", 6000 + n);
            t.put("on_id", 2);
            t.put("uid", 104);
            server.store.list("tickets").add(t);
        }
        loginAs(102);
        // Baseline listener count before the hall exists; the same count must hold after the hall
        // is destroyed.
        int listeners = hallListeners();
        ActivityController<DateHallActivity> c = Robolectric.buildActivity(DateHallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DateHallActivity.class).putExtra("aid", "2")).setup();
        settle();
        DateHallActivity h = c.get();
        DateHallAdapter grid = (DateHallAdapter) ((RecyclerView) h.findViewById(R.id.rec_date_hall)).getAdapter();
        assertEquals(15, grid.getItemCount());
        // Before any filter the first member is 103.
        assertEquals(103, grid.getHallBeanList().get(0).getId());
        // the region switch keeps 102's city (深圳): 103 (广州) goes, and comes back
        click(h, R.id.img_location);
        // Once the region filter is on, only members in 102's city remain, so 104 comes first; the
        // second tap lifts the filter.
        settle();
        assertEquals(104, grid.getHallBeanList().get(0).getId());
        click(h, R.id.img_location);
        settle();
        assertEquals(103, grid.getHallBeanList().get(0).getId());
        // page 2, then back on the page or event 289: the list reloads from page 1, no repeats
        assertEquals(19, hallLoadMore(h, grid));
        // Resuming after page 2 must reload from page 1 (15 rows), not append a page and repeat
        // rows. The same check then runs again for event 289.
        c.pause().resume();
        settle();
        assertEquals(15, grid.getItemCount());
        assertEquals(19, hallLoadMore(h, grid));
        EventBusUtils.post(new MessageEvent(289));
        settle();
        assertEquals(15, grid.getItemCount());
        c.pause().stop().destroy();
        // Destroying the hall must remove the listener it registered, so the count returns to the
        // baseline.
        assertEquals(listeners, hallListeners());
    }
}
