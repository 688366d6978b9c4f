/*
 * Covers the home tab of MainActivity: the banner, the paged activity lists with their empty view,
 * and what the scan icon does with user, group and write-off codes. open starts MainActivity as a
 * visitor or a member, and home looks up the HomeFragment view on each call. item forces a measure
 * and layout so a RecyclerView row exists before it is read. scan taps the icon, checks the
 * scanner request and feeds a result back through receiveResult, after which tests check toasts,
 * started intents and the store.
 */
package com.ixvera.harness.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.HomeDateAdapter;
import com.ixvera.harness.adapter.HomeSignAdapter;
import com.ixvera.harness.im.TChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.IMStore;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The home list and the scanner paths of the home tab. */
public class HomeJobsTest extends JobTestBase {

    private MainActivity main;

    /**
     * uid 0 builds MainActivity directly without a login, giving the visitor view; any other uid
     * logs in through loginAs.
     */
    private void open(int uid) {
        main = uid == 0 ? Robolectric.buildActivity(MainActivity.class).setup().get() : start(loginAs(uid));
        settle();
    }

    /**
     * The view is looked up on each call rather than cached, so it always belongs to the current
     * main; a missing fragment fails the test.
     */
    private View home() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no home fragment");
    }

    /**
     * A RecyclerView outside a window has no size, so it is measured 1080 wide and up to 4000 tall
     * and laid out, which creates the view holders before the lookup.
     */
    public static View item(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        return h.itemView;
    }

    /** Taps the scan icon and hands the scanner's result back as the camera would. */
    private void scan(String text) {
        scan(Activity.RESULT_OK, text);
    }

    private void scan(int resultCode, String text) {
        // getNextStartedActivityForResult removes the scanner request from the for-result queue;
        // the scanner must be started with a zxingConfig extra.
        assertTrue(home().findViewById(R.id.img_scan_code).performClick());
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNotNull(started.intent.getSerializableExtra("zxingConfig"));
        // The same start also sits in the plain started-activity queue, so it is dropped there,
        // leaving next() to return only what the scan result leads to.
        Intent peek = shadowOf(main).peekNextStartedActivity();
        if (peek != null && CaptureActivity.class.getName().equals(peek.getComponent().getClassName())) next();
        // The content is handed back in codedContent with the given result code, as the scanner
        // would return it.
        shadowOf(main).receiveResult(started.intent, resultCode, new Intent().putExtra("codedContent", text));
        settle();
    }

    /**
     * Consumes the next started intent, or null when nothing was started.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Pages the home lists, opens an activity from a card and from the banner, and shows the empty
     * view after a refresh with no data.
     */
    @Test
    public void bannerListPagingEmptyViewAndTaps() {
        // Cloning activity 0 as ids 5 to 13 adds nine, so there are more than the ten that fit on
        // the first page.
        JSONArray acts = server.store.list("activities");
        for (int i = 5; i <= 13; i++) {
            JSONObject c = acts.getJSONObject(0).clone();
            c.put("id", i);
            acts.add(c);
        }
        open(0);
        View v = home();
        // The banner's first child is its ViewPager, which has two pages.
        ViewPager pager = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner_home)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView date = v.findViewById(R.id.rec_home_date);
        HomeDateAdapter dates = (HomeDateAdapter) date.getAdapter();
        HomeSignAdapter signs = (HomeSignAdapter) ((RecyclerView) v.findViewById(R.id.rec_home_sign)).getAdapter();
        // page 1: the ten latest, all is_big 0
        assertEquals(10, dates.getBeanList().size());
        assertEquals(0, signs.getBeanList().size());
        assertEquals("户外徒步交友", ((TextView) item(date, 0).findViewById(R.id.tv_title_left)).getText().toString());
        // swipe up: page 2 is appended (one more date, both is_big 1 activities)
        SmartRefreshLayout refresh = v.findViewById(R.id.refresh_layout);
        // Scrolling the content child to its end and then dragging up 1400 pixels triggers
        // load-more.
        refresh.getChildAt(1).scrollBy(0, 100000);
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 100, 0));
        settle();
        // Page two adds one date, making 11, and both is_big 1 activities to the sign list, while
        // the first date stays in place.
        assertEquals(11, dates.getBeanList().size());
        assertEquals(2, signs.getBeanList().size());
        assertEquals("户外徒步交友", dates.getBeanList().get(0).getTitle());
        // a card opens the activity with its id and title
        item(date, 0).findViewById(R.id.ll_left).performClick();
        Intent i = next();
        assertEquals(BlindDateActivity.class.getName(), i.getComponent().getClassName());
        // The card passes its aid and title as strings.
        assertEquals("3", i.getStringExtra("aid"));
        assertEquals("户外徒步交友", i.getStringExtra("title"));
        // a banner opens the activity its href names
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.getChildAt(0).performClick();
        assertEquals("1", next().getStringExtra("aid"));
        // pull to refresh with nothing left: the empty view
        acts.clear();
        assertTrue(refresh.autoRefresh());
        settle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.llyt_no_data).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_list).getVisibility());
    }

    /**
     * Scanning a user code when no request exists makes both users friends on the server and in
     * IM, tells 106 by a system message, and opens the chat.
     */
    @Test
    public void scanUserCodeAddsFriendAndOpensChat() {
        open(102);
        // no request between them: scanning 106's code makes them friends at once, and tells 106
        scan("106&type=user");
        assertEquals("已添加好友", lastToast());
        Intent chat = next();
        assertEquals(TChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("zyqim106", chat.getStringExtra("tim_id"));
        boolean friends = false;
        for (Object o : server.store.list("friends")) {
            JSONObject f = (JSONObject) o;
            friends |= f.getIntValue("user_id") == 102 && f.getIntValue("friend_id") == 106;
        }
        assertTrue(friends);
        assertTrue(IMStore.getFriends("zyqim106").contains("zyqim102"));
        // The last system message must go from 102 to 106.
        JSONObject told = (JSONObject) server.store.list("system_msgs").get(server.store.list("system_msgs").size() - 1);
        assertEquals(106, told.getIntValue("to_id"));
        assertEquals(102, told.getIntValue("user_id"));
    }

    /**
     * A group code adds the member to that group's members on the server, and the server refuses a
     * second join.
     */
    @Test
    public void scanGroupCodeJoinsGroup() {
        open(103);
        scan("g1002&type=group");
        assertEquals("已加入群聊 读书分享会", lastToast());
        boolean member = false;
        for (Object o : server.store.list("groups")) {
            JSONObject g = (JSONObject) o;
            if (!"g1002".equals(g.getString("group_id"))) continue;
            for (Object m : g.getJSONArray("members")) member |= ((JSONObject) m).getIntValue("uid") == 103;
        }
        assertTrue(member);
        // scanning it again is refused by the server
        scan("g1002&type=group");
        assertEquals("你已在该群聊中", lastToast());
    }

    /**
     * A write-off scan opens the activity for the order, a tap marks the ticket written off and
     * closes the page, and a second scan shows it done with a button that does nothing.
     */
    @Test
    public void writeOffScannedTicketOnce() {
        open(101);
        // The code's number is passed as order_sn to BlindDateActivity.
        scan("5005&type=write");
        Intent i = next();
        assertEquals("5005", i.getStringExtra("order_sn"));
        BlindDateActivity a = start(i);
        TextView join = a.findViewById(R.id.tv_join_in);
        assertEquals("核销", join.getText().toString());
        assertEquals("周末咖啡相亲会", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        join.performClick();
        settle();
        assertEquals("核销成功", lastToast());
        assertTrue(a.isFinishing());
        // ticket looks tickets up by their aid field.
        assertEquals(1, ticket(5005).getIntValue("is_write"));
        // the second scan shows it written off and the button does nothing
        scan("5005&type=write");
        BlindDateActivity b = start(next());
        join = b.findViewById(R.id.tv_join_in);
        assertEquals("已核销", join.getText().toString());
        join.performClick();
        settle();
        assertFalse(b.isFinishing());
    }

    /**
     * Texts that are not a number joined to an "&type=" part are ignored, as is a cancelled scan,
     * even though the scanner is still started each time.
     */
    @Test
    public void scanTextsOutsideTheAppsFormatAreIgnored() {
        open(102);
        String groups = server.store.list("groups").toJSONString();
        String toast = lastToast();
        scan("https://example.org/x");
        scan("");
        // Neither the web address nor the empty text starts any screen, and the groups list stays
        // byte-for-byte the same.
        assertNull(next());
        assertEquals(groups, server.store.list("groups").toJSONString());
        // a cancelled scan does nothing either
        scan(Activity.RESULT_CANCELED, "105&type=user");
        assertNull(next());
        assertEquals(toast, lastToast());
    }

    /**
     * Returns the first ticket whose aid field equals the argument and fails the test when there
     * is none.
     */
    private JSONObject ticket(int aid) {
        for (Object o : server.store.list("tickets")) {
            if (((JSONObject) o).getIntValue("aid") == aid) return (JSONObject) o;
        }
        throw new AssertionError("no ticket " + aid);
    }
}
