/*
 * Exercises the tea tab of MainActivity with its member grid, the profile and block screens, under
 * Robolectric against the test server's store. openTea starts MainActivity from a given intent,
 * switches to the tab and keeps the TeaFragment view in tea. shown reads member ids straight from
 * the DateHallAdapter, and pullUp drives the SmartRefreshLayout with touch events to load the next
 * page. Tests seed or change store users, tokens and preferences before opening, then compare
 * shown ids, started intents and store records. text is package-visible and is reused by
 * SuiyuanJobsTest.
 */
package com.ixvera.harness.ui.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Store;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.DateHallAdapter;
import com.ixvera.harness.bean.reponse.BlindDataListBean;
import com.previewlibrary.GPreviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.IMStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The tea tab, member profiles and blocking. */
public class TeaJobsTest extends JobTestBase {

    private MainActivity main;
    private View tea;

    /**
     * Taking the intent lets a test log in first and change preferences, such as the local block
     * list, before the activity starts.
     */
    private void openTea(Intent next) {
        main = start(next);
        click(main, R.id.rl_main_tea);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeaFragment) tea = f.getView();
        }
        settle();
    }

    /**
     * Carries no extras, so whether the tab sees a member depends on the login state left by
     * earlier calls.
     */
    private Intent mainIntent() {
        return new Intent(MyApplication.getContext(), MainActivity.class);
    }

    /**
     * Reads the adapter's whole list in adapter order, including rows that are off screen, rather
     * than the visible views.
     */
    private List<Integer> shown() {
        List<Integer> ids = new ArrayList<>();
        RecyclerView rv = tea.findViewById(R.id.rlv_tea);
        for (BlindDataListBean.DataBean b : ((DateHallAdapter) rv.getAdapter()).getListBeans()) ids.add(b.getId());
        return ids;
    }

    /** Pulls the list up past its end, as a finger would. */
    private void pullUp() {
        // Scrolling to the last row first puts the list at its end, so the drag is taken as
        // load-more rather than as a scroll.
        RecyclerView rv = tea.findViewById(R.id.rlv_tea);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        SmartRefreshLayout l = tea.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // A down at y 2000 and an up at y 0 make a 2000-pixel upward drag; both events share one
        // timestamp.
        l.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        l.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
        settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sixteen extra members fill more than one page; local blocks and the user's own id are
     * filtered, and loading past the last page starts again from the first.
     */
    @Test
    public void recommendedMembersSkipLocallyBlockedAndWrapAfterLastPage() {
        // Each copy of 105 gets its own uid from 201 to 216 and a distinct mobile.
        for (int i = 0; i < 16; i++) {
            JSONObject u = Store.copy(user(105));
            u.put("uid", 201 + i);
            u.put("mobile", "1390000" + (201 + i));
            server.store.users.put(201 + i, u);
        }
        Intent next = loginAs(102);
        // The block list is a JSON array of uid strings in preferences, and 103 is hidden even
        // though the server still returns that member.
        MyApplication.mPreferenceProvider.saveBlackList("[\"103\"]");
        openTea(next);
        RecyclerView rv = tea.findViewById(R.id.rlv_tea);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        int first = shown().size();
        // The first page may hold 14 or 15 members, so the test records the count in first and
        // uses it later.
        assertTrue(first == 14 || first == 15);
        pullUp();
        List<Integer> all = shown();
        // After the second page, all 19 ids are distinct and exclude the blocked 103 and the
        // user's own 102.
        assertEquals(19, all.size());
        assertEquals(19, new HashSet<>(all).size());
        assertFalse(all.contains(103));
        assertFalse(all.contains(102));
        // A pull past the last page appends the first page again, so the list grows to 19 + first
        // and its tail repeats the opening ids in the same order.
        pullUp();
        assertEquals(19 + first, shown().size());
        assertEquals(all.subList(0, first), shown().subList(19, 19 + first));

        // a tap opens the profile with the uid as text
        rv.scrollToPosition(0);
        settle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The profile gets the uid as a string extra.
        assertEquals("" + all.get(0), detail.getStringExtra("id"));
        // The total extra is 20, one more than the 19 shown, so it is not the adapter size.
        assertEquals(20, detail.getIntExtra("total", 0));
    }

    @Test
    public void loadMoreAfterFailedFirstPageStartsOver() {
        Intent next = loginAs(102);
        Map<String, Integer> tokens = new HashMap<>(server.store.tokens);
        // With the tokens gone, the login token is rejected and the first page comes back empty;
        // the saved copy restores them.
        server.store.tokens.clear();
        openTea(next);
        assertEquals(0, shown().size());
        server.store.tokens.putAll(tokens);
        pullUp();
        // Four members is the first page for user 102, not a second page.
        assertEquals(4, shown().size());
    }

    @Test
    public void visitorGetsVisitorListOrEmptyView() {
        openTea(mainIntent());
        assertEquals(8, shown().size());
        assertEquals(View.GONE, tea.findViewById(R.id.llyt_no_data).getVisibility());
        click(main, R.id.tv_location);
        assertEquals("您还未登录，请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Uncertified members are dropped from the visitor list, so clearing is_certify everywhere
        // leaves nothing to show.
        for (JSONObject u : server.store.users.values()) u.put("is_certify", 0);
        openTea(mainIntent());
        assertEquals(0, shown().size());
        assertEquals(View.VISIBLE, tea.findViewById(R.id.llyt_no_data).getVisibility());
        assertEquals(View.GONE, tea.findViewById(R.id.rlv_tea).getVisibility());
    }

    @Test
    public void sameCityToggle() {
        openTea(loginAs(102));
        assertEquals(4, shown().size());
        click(main, R.id.tv_location);
        settle();
        assertEquals(3, shown().size());
        assertEquals(new HashSet<>(List.of(101, 105, 107)), new HashSet<>(shown()));
        click(main, R.id.tv_location);
        settle();
        assertEquals(new HashSet<>(List.of(101, 103, 105, 107)), new HashSet<>(shown()));
    }

    @Test
    public void randomPickInsertedSecondOncePerDay() {
        openTea(loginAs(102));
        List<Integer> before = shown();
        View random = tea.findViewById(R.id.tv_random);
        assertTrue(random.isClickable());
        click(main, R.id.tv_random);
        // waitFor polls the store because the pick is written asynchronously; settle then lets the
        // list redraw.
        waitFor(() -> user(102).containsKey("fate_pick"));
        settle();
        int pick = user(102).getIntValue("fate_pick");
        assertEquals(LocalDate.now().toString(), user(102).getString("fate_date"));
        List<Integer> after = shown();
        assertEquals(pick, (int) after.get(1));
        assertEquals(new HashSet<>(before), new HashSet<>(after));
        assertEquals(before.size(), after.size());

        // a second try the same day is refused: the button greys out and the list stays
        assertTrue(random.performClick());
        settle();
        assertFalse(random.isClickable());
        assertEquals(after, shown());
        // a new start of the tab shows the button disabled at once
        openTea(mainIntent());
        assertFalse(tea.findViewById(R.id.tv_random).isClickable());
    }

    @Test
    public void profileShowsMemberFromEitherIdForm() {
        // Only 101 gets partner limits, so 103 shows the unlimited text for height and city while
        // 101 shows "160 - 180" and a house requirement.
        user(101).put("mate_height", 160);
        user(101).put("mate_height_end", 180);
        user(101).put("mate_house", 1);
        loginAs(102);
        // Position 1 picks "103" out of the array.
        Intent i = new Intent(MyApplication.getContext(), PersonDetailActivity.class)
                .putExtra("id", "[\"105\",\"103\"]").putExtra("position", 1);
        PersonDetailActivity a = start(i);
        waitFor(() -> "广州".equals(text(a, R.id.tv_city)));
        assertEquals("星河科技", text(a, R.id.tv_company));
        assertEquals("射手座", text(a, R.id.tv_star));
        assertEquals("未婚", text(a, R.id.tv_marry));
        assertEquals("不限 - 不限", text(a, R.id.tv_limit_height));
        assertEquals("不限", text(a, R.id.tv_limit_city));
        assertEquals("个人介绍：你好，我是王静。", text(a, R.id.tv_nature));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rec_mine_pic)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rec_interesting)).getAdapter().getItemCount());
        // the album photo opens the preview with the member's images, shown through the installed loader
        click(a, R.id.img_top);
        Intent pv = shadowOf(a).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), pv.getComponent().getClassName());
        assertEquals(1, pv.getParcelableArrayListExtra("imagePaths").size());
        // The preview activity's root has the image pager at child 0 and the "1/1" counter at
        // child 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) start(pv).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("1/1", ((TextView) root.getChildAt(1)).getText().toString());
        ImageView photo = (ImageView) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // The drawable is set only once the image loader delivers the photo, so waiting for it
        // shows the loader is installed.
        waitFor(() -> photo.getDrawable() != null);

        // Copying i keeps the other extras while the id switches to the plain "101" form.
        PersonDetailActivity b = start(new Intent(i).putExtra("id", "101").putExtra("position", 0));
        waitFor(() -> "深圳".equals(text(b, R.id.tv_city)));
        assertEquals("160 - 180", text(b, R.id.tv_limit_height));
        assertEquals("已购房", text(b, R.id.tv_limit_house));
        assertEquals("白羊座", text(b, R.id.tv_star));
        assertEquals("不限", text(b, R.id.tv_limit_income));

        // an unknown member: the server refuses and the screen closes
        PersonDetailActivity c = start(new Intent(i).putExtra("id", "999"));
        waitFor(c::isFinishing);
        assertEquals("用户不存在", lastToast());
    }

    @Test
    public void blockEndsFriendshipAndClosesProfile() {
        loginAs(102);
        PersonDetailActivity p = start(new Intent(MyApplication.getContext(), PersonDetailActivity.class).putExtra("id", "103"));
        waitFor(() -> "广州".equals(text(p, R.id.tv_city)));
        click(p, R.id.ll_black);
        Intent req = shadowOf(p).getNextStartedActivity();
        assertEquals(BlackActivity.class.getName(), req.getComponent().getClassName());
        assertEquals("103", req.getStringExtra("id"));

        BlackActivity b = start(req);
        // Confirming without choosing is refused with a toast and the screen stays open.
        click(b, R.id.right_title);
        assertEquals("请先选择一项", lastToast());
        click(b, R.id.ll_black);
        click(b, R.id.right_title);
        // After a choice, the confirmation is a popup, and its tv_sure button completes the block.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertTrue(tip.getContentView().findViewById(R.id.tv_sure).performClick());
        waitFor(b::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        // The local block list holds exactly ["103"], the same form the first test seeds by hand.
        assertEquals("[\"103\"]", MyApplication.mPreferenceProvider.getBlackList());
        assertTrue(IMStore.getBlackList("zyqim102").contains("zyqim103"));
        for (Object o : server.store.list("friends")) {
            JSONObject f = (JSONObject) o;
            // The product of the two ids matches a 102–103 friend row in either order, so no such
            // row may remain.
            assertFalse(f.getIntValue("user_id") * f.getIntValue("friend_id") == 102 * 103);
        }

        // Handing RESULT_OK back to the profile closes it.
        shadowOf(p).receiveResult(req, Activity.RESULT_OK, null);
        assertTrue(p.isFinishing());

        // the tea list no longer shows the blocked member
        openTea(mainIntent());
        assertEquals(3, shown().size());
        assertFalse(shown().contains(103));
    }
}
