/*
 * Robolectric tests that log a user in, walk from the Mine tab into settings and the screens it
 * opens, drive them by clicks and typed text, then check both the views and the test server's
 * store (server.store, user(uid)) from the base class. settings() keeps its ActivityController in
 * settingsCtl so a later step can pause and resume that same screen. open() launches the intent
 * the preceding click started, so it must follow that click directly. The list helpers lay a
 * RecyclerView out at a fixed size so rows have view holders before they are read. The
 * wallet-records part seeds ledger rows and turns the month picker's wheels.
 */
package com.ixvera.harness.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.lib.WheelView;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.R;
import com.ixvera.harness.im.TChatActivity;
import com.ixvera.harness.ui.date.BlackListActivity;
import com.ixvera.harness.ui.mine.activity.AboutUsActivity;
import com.ixvera.harness.ui.mine.activity.AddGroupChatActivity;
import com.ixvera.harness.ui.mine.activity.BindPhoneNewActivity;
import com.ixvera.harness.ui.mine.activity.ManagerActivity;
import com.ixvera.harness.ui.mine.activity.MyAccountActivity;
import com.ixvera.harness.ui.mine.activity.MyWalletActivity;
import com.ixvera.harness.ui.mine.activity.ReportActivity;
import com.ixvera.harness.ui.mine.activity.SettingActivity;
import com.ixvera.harness.ui.mine.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.IMStore;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;

/** Wallet records by month; settings, black list, report, manager console. */
public class SettingsJobsTest extends JobTestBase {

    /**
     * Controller of the settings screen built by the last settings() call, null before it; the
     * cache test resumes it to see the phone number re-read.
     */
    private ActivityController<SettingActivity> settingsCtl;

    /** Mine tab ▸ gear, as user uid. */
    private SettingActivity settings(int uid) {
        MainActivity main = start(loginAs(uid));
        click(main, R.id.rl_main_mine);
        settle();
        click(main, R.id.iv_setting);
        // Under Robolectric the tap only queues the intent; it is taken off the queue, checked to
        // target SettingActivity, and the screen is built from it so its extras reach the screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // Stored in the field, not a local, so a test can pause and resume this exact instance
        // later.
        settingsCtl = Robolectric.buildActivity(SettingActivity.class, next).setup();
        settle();
        return settingsCtl.get();
    }

    /** Taps a row and opens the screen it starts. */
    private static <T extends Activity> T open(Activity a, int id, Class<T> cls) {
        click(a, id);
        // Each started intent can be read once, so this must be the start caused by the click just
        // made.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Without a measure and layout pass the RecyclerView binds no view holders and
     * findViewHolderForAdapterPosition returns null; 1080 by 6000 px gives a tall area so many
     * rows get bound.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    private static int count(Activity a, int id) {
        // Reads the adapter's count, so it counts every loaded row whether bound or not and needs
        // no layout.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int id, int pos) {
        // A position that was not bound inside the 6000 px area gives a null holder and so a
        // NullPointerException.
        return list(a, id).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Scrolls the list to its end and pulls up past it, as a finger would. */
    public static void pullUp(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Item count minus one is the last loaded index, so the list sits at its end before the
        // pull.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        SmartRefreshLayout l = a.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // A down at y 2000 and an up at y 0 with the same timestamp read as a 2000 px upward drag
        // on the refresh layout itself, meant to trigger loading the next page.
        l.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        l.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
        // Lets the load request and its response run before the caller counts rows.
        settle();
    }

    private static PopupWindow popup() {
        // Null until some popup has been shown in the test; otherwise the newest one from any
        // screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void writeCache(int bytes) throws Exception {
        // A zero-filled file of known size gives the cache label a known value: 2048 bytes shows
        // as 2.00KB and 4096 as 4.00KB.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin").toPath(), new byte[bytes]);
    }

    @Test
    public void settingsShowPhoneWechatStateAndCache() throws Exception {
        writeCache(2048);
        SettingActivity s = settings(102);
        // The WeChat state comes from a server request, so the label is empty until it answers.
        waitFor(() -> text(s, R.id.tv_wchat).length() > 0);
        assertEquals("未绑定", text(s, R.id.tv_wchat));
        assertEquals("13800000102", text(s, R.id.tv_phone));
        assertEquals("2.00KB", text(s, R.id.tv_cache_size));
        // img_setting is the manager entry; it stays hidden for user 102 and shows for user 101 in
        // the manager tests.
        assertEquals(View.GONE, s.findViewById(R.id.img_setting).getVisibility());
        user(102).put("wechat_bound", true);
        // A fresh screen built after changing the stored user shows the state is fetched again on
        // create, not kept from the first screen.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> "已绑定".equals(text(again, R.id.tv_wchat)));
    }

    @Test
    public void bindWechatWithPhoneCode() throws Exception {
        SettingActivity s = settings(102);
        waitFor(() -> "未绑定".equals(text(s, R.id.tv_wchat)));
        // With no WeChat package installed the tap stops at a toast before any authorisation.
        click(s, R.id.rl_bind_wechat);
        assertEquals("您的手机上没有安装微信!", lastToast());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // A package named com.tencent.mm in the shadow package manager passes the installed check.
        shadowOf(s.getPackageManager()).installPackage(wx);
        click(s, R.id.rl_bind_wechat);
        settle();
        assertNull(popup()); // the Umeng auth stand-in reports WeChat unavailable
        // A WeChat authorisation cannot complete here: hand the app's own listener what WeChat returns.
        Field f = SettingActivity.class.getDeclaredField("umAuthListener");
        // The listener is private, so it is read by reflection; renaming the field breaks this
        // test.
        f.setAccessible(true);
        ((UMAuthListener) f.get(s)).onComplete(SHARE_MEDIA.WEIXIN, 2, Collections.singletonMap("openid", "wx-o-102"));
        // An auth result carrying an openid opens the bind popup, with the account's phone filled
        // in and locked.
        PopupWindow p = popup();
        assertTrue(p.isShowing());
        View v = p.getContentView();
        EditText phone = v.findViewById(R.id.et_phone);
        assertEquals("13800000102", phone.getText().toString());
        assertFalse(phone.isEnabled());
        v.findViewById(R.id.tv_get_code).performClick();
        // The countdown text shows the code request went out, so a code is stored for this phone
        // by the next line.
        waitFor(() -> ((TextView) v.findViewById(R.id.tv_get_code)).getText().toString().endsWith("s后重新获取"));
        // The wrong code just has to differ from the stored one: 0000, or 1111 when the stored
        // code is 0000.
        String code = server.store.codes.get("13800000102");
        ((EditText) v.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        v.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A rejected code must leave the binding unset on the server.
        assertFalse(user(102).getBooleanValue("wechat_bound"));
        ((EditText) v.findViewById(R.id.et_code)).setText(code);
        v.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "绑定成功".equals(lastToast()));
        // Success closes the popup, updates the label and stores the openid from the auth map.
        assertFalse(p.isShowing());
        assertEquals("已绑定", text(s, R.id.tv_wchat));
        assertEquals("wx-o-102", user(102).getString("wx_openid"));
    }

    @Test
    public void blackListRemovalAndEmptyView() {
        // Puts zyqim108 on zyqim102's IM black list; removal below must clear both this list and
        // the server's black_list.
        IMStore.addToBlackList("zyqim102", "zyqim108");
        BlackListActivity b = open(settings(102), R.id.tv_black, BlackListActivity.class);
        waitFor(() -> count(b, R.id.rec_black_list) == 1);
        assertEquals(View.GONE, b.findViewById(R.id.llyt_no_data).getVisibility());
        // The row's take-out button removes the only entry, after which the empty view replaces
        // the list.
        row(b, R.id.rec_black_list, 0).findViewById(R.id.tv_take_out).performClick();
        waitFor(() -> b.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertEquals("已移出黑名单", lastToast());
        assertTrue(server.store.list("black_list").isEmpty());
        assertFalse(IMStore.getBlackList("zyqim102").contains("zyqim108"));
    }

    @Test
    public void reportIsStoredAndConfirmed() {
        ReportActivity r = open(settings(102), R.id.tv_report, ReportActivity.class);
        ((WheelView) r.findViewById(R.id.wv_report)).setCurrentItem(2);
        ((EditText) r.findViewById(R.id.et_report)).setText("总是发广告");
        click(r, R.id.tv_submit);
        // The confirm popup only appears after the server answers, so the report is stored by
        // then.
        waitFor(() -> popup() != null && popup().isShowing());
        JSONObject rep = (JSONObject) server.store.list("reports").get(0);
        assertEquals(102, rep.getIntValue("uid"));
        assertEquals("骚扰信息", rep.getString("report"));
        assertEquals("总是发广告", rep.getString("report_content"));
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        // Confirming the popup closes the report screen.
        assertTrue(r.isFinishing());
    }

    /** Ten more users, 访客0 to 访客9: the manager's user list gets a second page. */
    private void visitors() {
        for (int i = 0; i < 10; i++) {
            // Cloning user 103 gives each visitor a full profile; the top-level puts go to the
            // copy, so user 103 keeps its own uid, mobile and nickname.
            JSONObject c = user(103).clone();
            c.put("uid", 300 + i);
            // Gives 13900000300 up to 13900000309, eleven digits each, one per visitor.
            c.put("mobile", "1390000030" + i);
            c.put("user_nickname", "访客" + i);
            server.store.users.put(300 + i, c);
        }
    }

    @Test
    public void managerConsoleUsersGroupsSearch() {
        visitors();
        SettingActivity s = settings(101);
        assertEquals(View.VISIBLE, s.findViewById(R.id.img_setting).getVisibility());
        ManagerActivity m = open(s, R.id.img_setting, ManagerActivity.class);
        // A page holds 15 users; pulling up fetches the second page with the remaining two.
        waitFor(() -> count(m, R.id.rec_chat) == 15);
        pullUp(m, R.id.rec_chat);
        waitFor(() -> count(m, R.id.rec_chat) == 17); // every user but the manager
        ((EditText) m.findViewById(R.id.edt_search)).setText(user(104).getString("user_nickname"));
        // Typing a nickname filters the list through the search; only user 104 matches.
        waitFor(() -> count(m, R.id.rec_chat) == 1);
        row(m, R.id.rec_chat, 0).performClick();
        Intent chat = shadowOf(m).getNextStartedActivity();
        assertEquals(TChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("zyqim104", chat.getStringExtra("tim_id"));
        // A user row opens a chat with type 1 and that user's IM id; a group row below opens type
        // 2 with the group id.
        assertEquals(1, chat.getIntExtra("type", 0));
        click(m, R.id.ll_group);
        waitFor(() -> count(m, R.id.rec_chat) == 1);
        row(m, R.id.rec_chat, 0).performClick();
        chat = shadowOf(m).getNextStartedActivity();
        assertEquals("g1001", chat.getStringExtra("tim_id"));
        assertEquals(2, chat.getIntExtra("type", 0));
        click(m, R.id.tv_add_group);
        assertEquals(AddGroupChatActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        // The console's own gear leads to the web page, unlike the settings gear that led here.
        click(m, R.id.img_setting);
        assertEquals(WebActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void managerReturnReloadsPageOneOrTheSearchAndSearchPullsEnd() {
        visitors();
        settings(101);
        // Built without an intent; settings(101) has already logged in the manager.
        ActivityController<ManagerActivity> c = Robolectric.buildActivity(ManagerActivity.class).setup();
        ManagerActivity m = c.get();
        waitFor(() -> count(m, R.id.rec_chat) == 15);
        pullUp(m, R.id.rec_chat);
        waitFor(() -> count(m, R.id.rec_chat) == 17);
        c.pause().resume(); // back from a chat: page 1 again, page 2 not appended twice
        settle();
        // Exactly 15 shows the list was replaced by page one, not that page appended to the old
        // rows.
        assertEquals(15, count(m, R.id.rec_chat));
        ((EditText) m.findViewById(R.id.edt_search)).setText("访客");
        // 访客 matches the ten visitors, fewer than one page of 15.
        waitFor(() -> count(m, R.id.rec_chat) == 10);
        c.pause().resume(); // the search results stay
        settle();
        assertEquals(10, count(m, R.id.rec_chat));
        pullUp(m, R.id.rec_chat);
        // The layout's last child is taken as the load-more footer.
        SmartRefreshLayout l = m.findViewById(R.id.refresh_layout);
        assertEquals(View.GONE, l.getChildAt(l.getChildCount() - 1).getVisibility()); // the load-more footer ends
        assertEquals(10, count(m, R.id.rec_chat));
    }

    @Test
    public void managerListsRefusedToOrdinaryUser() {
        settings(102);
        // As ordinary user 102 the server refuses the lists, so the toast appears and the adapter
        // stays empty.
        ManagerActivity m = Robolectric.buildActivity(ManagerActivity.class).setup().get();
        waitFor(() -> "没有管理权限".equals(lastToast()));
        assertEquals(0, count(m, R.id.rec_chat));
    }

    @Test
    public void clearCacheRateAboutAndNewPhone() throws Exception {
        writeCache(4096);
        SettingActivity s = settings(102);
        assertEquals("4.00KB", text(s, R.id.tv_cache_size));
        // Clearing shows 0.00K, not 0.00KB: the zero size is formatted apart from other sizes.
        click(s, R.id.rl_delete_cache);
        assertEquals("0.00K", text(s, R.id.tv_cache_size));
        assertEquals("缓存已清除", lastToast());
        click(s, R.id.tv_scoring);
        // The rate row starts a market URI for the app's own package.
        assertEquals("market://details?id=com.ixvera.harness", shadowOf(s).getNextStartedActivity().getDataString());
        AboutUsActivity about = open(s, R.id.tv_about_us, AboutUsActivity.class);
        assertEquals("当前版本：V1.0", text(about, R.id.tv_version));
        // The same settings screen opens a second row; open() only needs the intent that click
        // started.
        BindPhoneNewActivity b = open(s, R.id.rl_bind_phone, BindPhoneNewActivity.class);
        ((EditText) b.findViewById(R.id.edt_phone)).setText("13900000999");
        click(b, R.id.tv_get_code);
        // The code is stored under the new number once the request is answered.
        waitFor(() -> server.store.codes.containsKey("13900000999"));
        ((EditText) b.findViewById(R.id.edt_code)).setText(server.store.codes.get("13900000999"));
        click(b, R.id.tv_sure);
        waitFor(b::isFinishing);
        assertEquals("13900000999", user(102).getString("mobile"));
        // Resuming the original settings screen re-reads the user, so the new number shows without
        // rebuilding it.
        settingsCtl.pause().resume();
        assertEquals("13900000999", text(s, R.id.tv_phone));
    }

    // ---- wallet records by month ----

    private void ledger(int n, long when) {
        // Rows get create_time when, when minus 1, and so on in seconds, all for user 102 and with
        // check "1", which shows no pending badge.
        for (int i = 0; i < n; i++) {
            JSONObject l = new JSONObject();
            l.put("uid", 102);
            l.put("remark", "充值");
            l.put("change_money", "+1.00");
            l.put("check", "1");
            l.put("create_time", when - i);
            server.store.list("ledger").add(l);
        }
    }

    /** Opens the month picker, turns its wheels to year/month and confirms. */
    private static void pickMonth(Activity a, int year, int month) {
        click(a, R.id.ll_wallet_detail_time);
        Dialog d = ShadowDialog.getLatestDialog();
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        // The first WheelView found is taken as the year and the second as the month; year minus
        // 2020 gives the year index, so 2021 is item 1, and the month wheel is zero-based, so 3 is
        // item 2.
        int w = 0;
        for (View v : all) {
            if (v instanceof WheelView && w < 2) ((WheelView) v).setCurrentItem(w++ == 0 ? year - 2020 : month - 1);
        }
        // Clicks every view reading 确定, which confirms the picker.
        for (View v : all) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) v.performClick();
        }
        settle();
    }

    private static void collect(View v, java.util.List<View> out) {
        // Adds a view before its children, so views come out in layout order and the year wheel
        // precedes the month wheel.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void walletRecordsByMonthPagingAndEmptyView() {
        // Seconds, the unit create_time is stored in.
        long now = System.currentTimeMillis() / 1000;
        ledger(17, now);
        // Only the 17 current rows exist yet, so only they become pending.
        for (Object o : server.store.list("ledger")) ((JSONObject) o).put("check", "审核中"); // this month's rows
        ledger(1, 1615000000L); // 2021-03-06
        MainActivity main = start(loginAs(102));
        click(main, R.id.rl_main_mine);
        settle();
        MyWalletActivity w = open(main, R.id.tv_wallet, MyWalletActivity.class);
        MyAccountActivity a = open(w, R.id.ll_record, MyAccountActivity.class);
        // The records screen opens on the current month and shows 15 of its 17 rows.
        waitFor(() -> count(a, R.id.rec_account) == 15);
        assertEquals(View.VISIBLE, row(a, R.id.rec_account, 0).findViewById(R.id.tv_state_shenhe).getVisibility());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()), text(a, R.id.tv_wallet_detail_time));
        pullUp(a, R.id.rec_account);
        waitFor(() -> count(a, R.id.rec_account) == 17);
        // The older single row's month lists just that row, without the badge since its check
        // stays "1".
        pickMonth(a, 2021, 3);
        assertEquals("2021-03", text(a, R.id.tv_wallet_detail_time));
        waitFor(() -> count(a, R.id.rec_account) == 1);
        assertEquals(View.GONE, row(a, R.id.rec_account, 0).findViewById(R.id.tv_state_shenhe).getVisibility());
        pickMonth(a, 2020, 10);
        // A month with no rows shows the empty view and hides the refresh layout.
        waitFor(() -> a.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.refresh_layout).getVisibility());
        // back on this month, load-more works again
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence plus one for pickMonth.
        pickMonth(a, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1);
        waitFor(() -> count(a, R.id.rec_account) == 15);
        pullUp(a, R.id.rec_account);
        waitFor(() -> count(a, R.id.rec_account) == 17);
    }
}
