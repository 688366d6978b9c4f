/*
 * Robolectric tests for the Mine tab and the screens it opens: profile display, popup editors,
 * switches, album editing, follows, identity check and the user's code. mine() builds
 * MainActivity, switches to the Mine tab and stores the fragment's root view. text() and tapMine()
 * read from that root, so each test calls mine() first, except where it starts a screen directly.
 * Popup editors are driven through the latest shown PopupWindow and by finding views by their
 * exact text. Each test checks the user record in the harness server store after the save request
 * settles.
 */
package com.ixvera.harness.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.R;
import com.ixvera.harness.ui.mine.activity.IdentifyActivity;
import com.ixvera.harness.ui.mine.activity.MyCodeActivity;
import com.ixvera.harness.ui.mine.activity.MyMarkActivity;
import com.ixvera.harness.ui.mine.activity.SelectPicActivity;
import com.ixvera.harness.ui.mine.fragment.MineFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The mine tab and profile editing. */
public class MineJobsTest extends JobTestBase {

    /**
     * Kept so that tests can pause and resume MainActivity around a child screen.
     */
    private ActivityController<MainActivity> main;
    /**
     * Root view of the Mine fragment; it is null until mine() has run.
     */
    private View root;

    /** Logs in, opens the Mine tab and waits for the profile. */
    private MainActivity mine(int uid) {
        // The login intent from loginAs is the one MainActivity is built with.
        main = Robolectric.buildActivity(MainActivity.class, loginAs(uid)).setup();
        MainActivity a = main.get();
        settle();
        click(a, R.id.rl_main_mine);
        // Finds the Mine fragment among the attached fragments; if none matches, root stays as
        // before.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) root = f.getView();
        }
        // Waits for a non-empty name, which marks the profile request as applied to the views.
        waitFor(() -> text(R.id.tv_name).length() > 0);
        settle();
        return a;
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void tapMine(int id) {
        // The assertion fails when the view has no click listener, because performClick returns
        // false in that case.
        assertTrue(root.findViewById(id).performClick());
        settle();
    }

    private static void press(Object in, int id) {
        // Accepts either an Activity or a View as the place to look up the id, so popups and
        // screens share one helper.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View v) {
        // Measures 1080 px wide and up to 6000 px tall, then lays out. RecyclerView makes no child
        // views until layout, so tests that read rows call this first.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private static View byText(View v, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the target,
        // or null if none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view showing this text (or its nearest ancestor that listens). */
    private static void tap(View root, String text) {
        // Layout comes first so list rows exist before the search.
        layout(root);
        View v = byText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click goes to the nearest ancestor with a listener, because option rows often listen
        // on a container rather than on their label.
        v.performClick();
        settle();
    }

    /** Opens a row's picker pop on the pop p and taps the value. */
    private static void choose(View p, int row, String value) {
        // The row opens a second picker popup, and tap() looks the value up in that newest popup.
        press(p, row);
        settle();
        tap(pop(), value);
    }

    private static View pop() {
        // Each call returns the most recently shown popup and fails if it is no longer showing.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    private static int count(View rv) {
        return ((RecyclerView) rv).getAdapter().getItemCount();
    }

    /** Hands the picker's result in as the photo app does (PictureSelector's result intent). */
    private static void pick(Activity a) throws Exception {
        // The screen must have asked for a picture with the picker's request code, and that
        // request is answered here.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, req.requestCode);
        File f = File.createTempFile("pick", ".png");
        // A real temporary file with a few header bytes, so the upload has a file to read.
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setMimeType("image/png");
        // Feeds the result back the way the picker library packs its selection into an intent.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        settle();
    }

    @Test
    public void showsMyProfile() {
        JSONObject u = user(102);
        u.put("is_vip", 1);
        // VIP expiry is 30 days ahead in epoch seconds, so the expiry label shows a yyyy-MM-dd
        // date.
        u.put("vip_last_time", System.currentTimeMillis() / 1000 + 86400 * 30);
        u.put("is_near", 1);
        u.put("mate_income", "3");
        u.put("age_start", 25);
        mine(102);
        assertEquals("陈浩", text(R.id.tv_name));
        assertEquals("个人介绍:你好，我是陈浩。", text(R.id.tv_nature));
        assertEquals("租房", text(R.id.tv_house));
        assertEquals("未婚", text(R.id.tv_marry));
        assertEquals("本科", text(R.id.tv_education));
        assertEquals("狮子座", text(R.id.tv_star));
        assertEquals(2, count(root.findViewById(R.id.rec_interesting)));
        assertEquals(1, count(root.findViewById(R.id.rec_mine_pic)));
        // The stored mate_income "3" is shown as the 10000-20000 range.
        assertEquals("10000-20000", text(R.id.tv_limit_income));
        // age_start 25 with no upper bound shows "25 - 不限".
        assertEquals("25 - 不限", text(R.id.tv_limit_age));
        assertEquals("不限", text(R.id.tv_limit_city));
        // is_near 1 turns on the city switch, while the company switch follows a different flag.
        assertTrue(((Switch) root.findViewById(R.id.st_city)).isChecked());
        assertFalse(((Switch) root.findViewById(R.id.st_company)).isChecked());
        assertTrue(text(R.id.tv_vip_limit_time).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_mine_ticket_num).getVisibility());
        // The ticket badge is visible and shows one ticket.
        assertEquals("1", text(R.id.tv_mine_ticket_num));
        assertEquals(3, count(root.findViewById(R.id.rcv_view)));
        // no loading dialog is left over the screen
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
    }

    @Test
    public void answersAPersonalityQuestion() {
        mine(101);
        View rv = root.findViewById(R.id.rcv_view);
        // Row views exist only after layout, so the second question row can then be clicked.
        layout(rv);
        assertEquals(0, user(101).getJSONObject("labels").getIntValue("2"));
        ((ViewGroup) rv).getChildAt(1).findViewById(R.id.ll_yes).performClick();
        // Answering yes on the second row sets label "2" to 1 and leaves label "1" as it was.
        waitFor(() -> user(101).getJSONObject("labels").getIntValue("2") == 1);
        assertEquals(1, user(101).getJSONObject("labels").getIntValue("1"));
    }

    @Test
    public void editsInterests() {
        mine(101);
        tapMine(R.id.img_edit_interet);
        View p = pop();
        // A second tap on a chosen interest turns it off.
        tap(p, "跑步");      // chosen before: now off
        tap(p, "游泳");
        press(p, R.id.tv_sure);
        waitFor(() -> user(101).getJSONArray("interest").contains(2));
        // The saved list keeps the remaining interest first and adds the new one after it.
        assertEquals(Arrays.asList(6, 2), user(101).getJSONArray("interest"));
        settle();
        assertEquals(2, count(root.findViewById(R.id.rec_interesting)));
    }

    @Test
    public void editsBasicInfoAndNeedsNicknameAndJob() {
        mine(101);
        tapMine(R.id.ll_edit_user_info);
        View p = pop();
        EditText nick = p.findViewById(R.id.tv_nick_name);
        EditText job = p.findViewById(R.id.tv_job);
        // Validation checks the nickname before the job, so each empty field gets its own toast in
        // turn.
        nick.setText("");
        press(p, R.id.tv_sure);
        assertEquals("请输入昵称", lastToast());
        nick.setText("小雨");
        job.setText("");
        press(p, R.id.tv_sure);
        assertEquals("请输入职业", lastToast());
        job.setText("设计总监");
        choose(p, R.id.ll_income, "10000-20000");
        press(p, R.id.tv_sure);
        waitFor(() -> "小雨".equals(text(R.id.tv_name)));
        assertEquals("设计总监", user(101).getString("position"));
        // Picking the 10000-20000 income saves the code "3", the same one the profile maps back to
        // that range.
        assertEquals("3", user(101).getString("income"));
        // The birthday was not touched, so its seeded value is sent back unchanged.
        assertEquals("1995-04-12", user(101).getString("birthday"));
        assertEquals("10000-20000", text(R.id.tv_income));
        assertEquals("设计总监", text(R.id.tv_job));
    }

    @Test
    public void editsTheIntroduction() {
        mine(101);
        tapMine(R.id.tv_nature);
        View p = pop();
        EditText et = p.findViewById(R.id.et_introduce);
        assertEquals("你好，我是林晓雨。", et.getText().toString());
        // A single space counts as empty, so blank-only text is refused.
        et.setText(" ");
        press(p, R.id.tv_sure);
        assertEquals("请输入个人介绍", lastToast());
        et.setText("喜欢爬山");
        press(p, R.id.tv_sure);
        waitFor(() -> "个人介绍:喜欢爬山".equals(text(R.id.tv_nature)));
        assertEquals("喜欢爬山", user(101).getString("introduce"));
    }

    @Test
    public void switchChangesOnlyItsOwnFlag() {
        user(101).put("is_near", 1);
        mine(101);
        tapMine(R.id.st_company);
        // The company switch writes is_shield only; the other flags keep their values.
        waitFor(() -> user(101).getIntValue("is_shield") == 1);
        assertEquals(1, user(101).getIntValue("is_near"));
        assertEquals(0, user(101).getIntValue("is_select_age"));
        tapMine(R.id.st_city);
        waitFor(() -> user(101).getIntValue("is_near") == 0);
        assertEquals(1, user(101).getIntValue("is_shield"));
        settle();
        assertTrue(((Switch) root.findViewById(R.id.st_company)).isChecked());
        assertFalse(((Switch) root.findViewById(R.id.st_city)).isChecked());
    }

    @Test
    public void addsAnAlbumPhotoInOrder() throws Exception {
        MainActivity a = mine(102);
        tapMine(R.id.tv_my_pic);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectPicActivity.class.getName(), req.intent.getComponent().getClassName());
        // MainActivity is paused while the picture screen runs, the way it would be on a device.
        main.pause();
        SelectPicActivity sp = start(req.intent);
        // Saving before any change is refused with a toast.
        press(sp, R.id.right_title);
        assertEquals("请先修改图片", lastToast());
        RecyclerView grid = sp.findViewById(R.id.rlv_photo);
        layout(grid);
        // Two cells after layout; the second one starts the picker.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).findViewById(R.id.img_pic).performClick();
        pick(sp);
        press(sp, R.id.right_title);
        waitFor(sp::isFinishing);
        JSONArray album = user(102).getJSONArray("album");
        assertEquals(2, album.size());
        // The stored album now has two ids with 9102 at index 0.
        assertEquals(9102, album.getIntValue(0));
        assertEquals(Activity.RESULT_OK, shadowOf(sp).getResultCode());
        // The saved result is handed back to MainActivity by hand, and resuming it refreshes the
        // album strip.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(sp).getResultIntent());
        main.resume();
        waitFor(() -> count(root.findViewById(R.id.rec_mine_pic)) == 2);
    }

    @Test
    public void deletingAPhotoKeepsTheRest() {
        user(102).put("album", new JSONArray(Arrays.asList(9101, 9102, 9103)));
        MainActivity a = mine(102);
        tapMine(R.id.ll_change_img);
        SelectPicActivity sp = start(shadowOf(a).getNextStartedActivityForResult().intent);
        RecyclerView grid = sp.findViewById(R.id.rlv_photo);
        layout(grid);
        // Deleting the first of three photos leaves the other two in their order.
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        press(sp, R.id.right_title);
        waitFor(sp::isFinishing);
        assertEquals(Arrays.asList(9102, 9103), user(102).getJSONArray("album"));
        // The result carries the URL of this user's photo file.
        assertTrue(shadowOf(sp).getResultIntent().getStringExtra("img_url").endsWith("photo_102.png"));
    }

    @Test
    public void showsMyQrCode() throws Exception {
        MainActivity a = mine(101);
        tapMine(R.id.img_mine_code);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyCodeActivity.class.getName(), next.getComponent().getClassName());
        // No extras means the code screen shows the user's own code, unlike the ticket code, which
        // is opened with order_sn.
        assertNull(next.getExtras());
        // the screen shows the code image the server draws for this user
        ImageView code = start(next).findViewById(R.id.img_user_code);
        waitFor(() -> code.getDrawable() != null);
    }

    @Test
    public void listsMyFollowsAndOpensOne() {
        MainActivity a = mine(102);
        tapMine(R.id.tv_my_mark);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyMarkActivity.class.getName(), next.getComponent().getClassName());
        MyMarkActivity m = start(next);
        RecyclerView rv = m.findViewById(R.id.rec_my_mark);
        assertEquals(2, count(rv));
        layout(rv);
        assertNotNull(byText(rv, "王静"));
        // The second row opens that person's profile for a result.
        rv.getChildAt(1).performClick();
        ShadowActivity.IntentForResult open = shadowOf(m).getNextStartedActivityForResult();
        // The request code and the id extra are both 101 here.
        assertEquals(101, open.requestCode);
        assertEquals("101", open.intent.getStringExtra("id"));
        assertTrue(open.intent.getComponent().getClassName().endsWith("PersonDetailActivity"));
    }

    @Test
    public void noFollowsShowsTheEmptyView() {
        mine(101);
        MyMarkActivity m = start(new Intent(root.getContext(), MyMarkActivity.class));
        assertEquals(View.VISIBLE, m.findViewById(R.id.llyt_no_data).getVisibility());
        // With no follows, the empty view shows and the list is hidden.
        assertEquals(View.GONE, m.findViewById(R.id.rec_my_mark).getVisibility());
    }

    @Test
    public void returningReloadsTheFirstPageOfFollows() {
        JSONArray marks = new JSONArray();
        // Sixteen follows alternating between 101 and 103 fill one page of 15 plus one row on page
        // 2.
        for (int i = 0; i < 16; i++) marks.add(i % 2 == 0 ? 101 : 103);
        user(102).put("marks", marks);
        loginAs(102);
        ActivityController<MyMarkActivity> c = Robolectric.buildActivity(MyMarkActivity.class).setup();
        View rv = c.get().findViewById(R.id.rec_my_mark);
        waitFor(() -> count(rv) == 15);
        SettingsJobsTest.pullUp(c.get(), R.id.rec_my_mark);
        waitFor(() -> count(rv) == 16);
        c.pause().resume(); // back from a profile
        settle();
        // Resuming reloads page 1 (16 → 15); the second pull-up shows that paging starts again
        // from page 2.
        assertEquals(15, count(rv));
        SettingsJobsTest.pullUp(c.get(), R.id.rec_my_mark);
        waitFor(() -> count(rv) == 16);
    }

    @Test
    public void submitsIdentityVerification() throws Exception {
        MainActivity a = mine(101);
        tapMine(R.id.tv_identify);
        IdentifyActivity id = start(shadowOf(a).getNextStartedActivity());
        ((EditText) id.findViewById(R.id.et_name)).setText("林晓雨");
        ((EditText) id.findViewById(R.id.et_idcard_number)).setText("44030119950412002");
        press(id, R.id.right_title);
        // A 17-character number fails the format check.
        assertEquals("请输入正确的身份证号", lastToast());
        ((EditText) id.findViewById(R.id.et_idcard_number)).setText("44030119950412002x");
        // An 18-character number ending in lower-case x passes the format check. The photo check
        // then fails.
        press(id, R.id.right_title);
        assertEquals("请上传证件照片", lastToast());
        press(id, R.id.img_education_pic);
        pick(id);
        press(id, R.id.right_title);
        waitFor(id::isFinishing);
        JSONObject card = user(101).getJSONObject("id_card_info");
        assertEquals("林晓雨", card.getString("name"));
        // The trailing x is stored upper-case.
        assertEquals("44030119950412002X", card.getString("id_card"));
    }

    @Test
    public void editsMateConditions() {
        mine(101);
        tapMine(R.id.img_edit_limit);
        View p = pop();
        choose(p, R.id.ll_income, "10000-20000");
        choose(p, R.id.ll_marry, "离异");
        press(p, R.id.tv_sure);
        waitFor(() -> "10000-20000".equals(text(R.id.tv_limit_income)));
        // The fields picked in the popup are saved as codes: income "3", marital history "2".
        assertEquals("3", user(101).getString("mate_income"));
        assertEquals("2", user(101).getString("mate_history"));
        assertEquals("0", user(101).getString("mate_education"));
        // the education aid and the 不限 places go as the ids the server keeps
        assertEquals("0", user(101).getString("mate_region"));
        // Fields left at 不限 are saved as "0".
        assertEquals("0", user(101).getString("mate_household_register"));
        assertEquals("离异", text(R.id.tv_limit_marry));
    }

    @Test
    public void reversedBoundsAreRefusedAndSavedIncomeIsKept() {
        // The saved income and education codes must survive an edit that does not touch them.
        user(101).put("mate_income", "4");
        user(101).put("mate_education", "2");
        mine(101);
        tapMine(R.id.img_edit_limit);
        View p = pop();
        // heights 142 to 141 with the ages left at 不限: refused, nothing sent
        choose(p, R.id.ll_height_min, "142");
        // A maximum below the minimum is refused before any request, so mate_height stays 0.
        choose(p, R.id.ll_height_max, "141");
        press(p, R.id.tv_sure);
        assertEquals("身高数据不合理", lastToast());
        settle();
        assertEquals(0, user(101).getIntValue("mate_height"));
        choose(p, R.id.ll_height_max, "不限");
        choose(p, R.id.ll_age_min, "20");
        // Ages 20 to 18 are refused in the same way; with the maximum changed to 21 the save goes
        // through.
        choose(p, R.id.ll_age_max, "18");
        press(p, R.id.tv_sure);
        assertEquals("年龄数据不合理", lastToast());
        settle();
        assertEquals(0, user(101).getIntValue("age_start"));
        choose(p, R.id.ll_age_max, "21");
        press(p, R.id.tv_sure);
        waitFor(() -> "21".equals(user(101).getString("age_end")));
        assertEquals("20", user(101).getString("age_start"));
        assertEquals("4", user(101).getString("mate_income"));
        assertEquals("2", user(101).getString("mate_education"));
    }

    @Test
    public void customerServiceIsUnavailable() {
        MainActivity a = mine(101);
        tapMine(R.id.tv_enter_kefu);
        settle();
        // Customer service starts no screen and does not close the main screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void picksANewBirthday() {
        mine(101);
        tapMine(R.id.ll_edit_user_info);
        View p = pop();
        press(p, R.id.ll_birthday);
        // Confirms the date dialog's current selection, which must differ from the stored birthday
        // for the save check to mean anything.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String picked = ((TextView) p.findViewById(R.id.tv_birthday)).getText().toString();
        assertFalse(picked.equals("1995-04-12"));
        press(p, R.id.tv_sure);
        waitFor(() -> picked.equals(user(101).getString("birthday")));
    }
}
