/*
 * Robolectric tests that drive the registration screens step by step against the in-process
 * backend in server, and check what each step writes to the user's stored record. Each test begins
 * with login(mobile) and starts the activity that login leads to. It then moves forward by taking
 * the next started intent with next() and starting it, so every step runs in its own activity. The
 * record u is fetched once from server.store and read again after later steps without being
 * fetched again. The helpers reach into picker dialogs, the bottom-menu popup and RecyclerView
 * rows, and hand a picked photo back as an activity result.
 */
package com.ixvera.harness.ui.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.R;
import com.ixvera.harness.ui.login.LoginActivity;
import com.ixvera.harness.ui.login.LoginIdentifyActivity;
import com.ixvera.harness.ui.login.OneKeyLoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;

/** Registration and the agreement page. */
public class RegistrationTest extends JobTestBase {

    /**
     * Depth-first search in child order. The root itself wins if it matches; otherwise the first
     * match in any child's subtree wins, and null comes back when nothing matches. This tree order
     * is what lets confirmDialog treat the first NumberPicker found as the first wheel.
     */
    private static View find(View root, Predicate<View> p) {
        if (p.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Confirms the picker dialog showing, after setting its second wheel (when given). */
    private static void confirmDialog(int secondWheel) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View root = d.getWindow().getDecorView();
        // A negative secondWheel leaves the wheels as the dialog opened them. Otherwise the second
        // wheel is set to that index, so confirmDialog(0) picks its first entry.
        if (secondWheel >= 0) {
            // The second wheel is the first NumberPicker in tree order that is not the first one.
            // This needs a dialog with at least two wheels, or the cast target below is null.
            View first = find(root, x -> x instanceof NumberPicker);
            ((NumberPicker) find(root, x -> x instanceof NumberPicker && x != first)).setValue(secondWheel);
        }
        // The confirm button is found by its label text rather than an id, anywhere under the
        // dialog's decor view.
        View ok = find(root, x -> x instanceof TextView && "确定".equals(((TextView) x).getText().toString()));
        assertNotNull(ok);
        ok.performClick();
        settle();
    }

    private static void clickRow(RecyclerView rv, int position) {
        // A RecyclerView has no view holders until it is measured and laid out, so it gets a fixed
        // 1080 by 3000 pixel size first. A position outside that area still has no holder, and the
        // line below then throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Taps row `position` of the activity's bottom menu, opened by the row `opener`. */
    private static void pick(Activity a, int opener, int position) throws Exception {
        click(a, opener);
        // getDeclaredField looks only at the activity's own class, so the popup field must be
        // declared there under exactly this name. Otherwise NoSuchFieldException ends the test.
        Field f = a.getClass().getDeclaredField("mMenuWindow");
        f.setAccessible(true);
        PopupWindow pop = (PopupWindow) f.get(a);
        assertTrue(pop.isShowing());
        clickRow(pop.getContentView().findViewById(R.id.rv_menu), position);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static Intent next(Activity a, Class<?> expected) {
        // The start is waited for because it can follow a server reply. getNextStartedActivity
        // then removes it from the queue, so a later call on the same activity sees only later
        // starts.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Hands a picked photo back the way the photo app does. */
    private static void pickPhoto(Activity a) throws Exception {
        click(a, R.id.img_add_pic);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, req.requestCode);
        File f = File.createTempFile("photo", ".png");
        // The file only has to exist with PNG leading bytes and a PNG mime type; it is not a
        // complete image.
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setMimeType("image/png");
        // putIntentResult packs the list into a result intent in the form the picker library
        // reads. receiveResult delivers it with the original request, so the request code checked
        // above must match.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(m))));
        // Any activity started while the result is handled is drained here, so the next call to
        // next() sees only what the following click starts.
        while (shadowOf(a).peekNextStartedActivity() != null) {
            shadowOf(a).getNextStartedActivity();
        }
    }

    @Test
    public void registrationSavesTheWholeProfile() throws Exception {
        // Step one with no invite code leads to the company page, and tapping the women row stores
        // sex 2.
        Activity step1 = start(login("13912345678"));
        JSONObject u = server.store.userByMobile("13912345678");
        click(step1, R.id.ll_women);
        click(step1, R.id.rbt_no_code);
        click(step1, R.id.btn_next);
        Activity company = start(next(step1, CompanyInfoActivity.class));
        assertEquals(2, u.getIntValue("sex"));

        type(company, R.id.et_company_name, "远山设计院");
        click(company, R.id.btn_next);
        Activity city = start(next(company, SelectCityActivity.class));
        assertEquals("远山设计院", u.getString("company"));

        click(city, R.id.ll_city);
        confirmDialog(-1);
        click(city, R.id.ll_huji);
        confirmDialog(1);
        click(city, R.id.ll_birthday);
        confirmDialog(-1);
        // The birthday dialog is confirmed at a default the test does not fix, so the row's text
        // is captured here and compared with the stored value later.
        String birthday = text(city, R.id.tv_birthday);
        // Height row 25 ends up as "165" in the assertions below.
        pick(city, R.id.ll_height, 25);
        type(city, R.id.et_job, "设计师");
        click(city, R.id.btn_city_next);
        Activity income = start(next(city, IncomeActivity.class));

        // Income, education, house and marriage rows 2, 1, 0 and 1 come back as "3", "2", "1" and
        // "2", one above the row index. Age rows 7 and 17 come back as "25" and "35".
        pick(income, R.id.ll_income, 2);
        pick(income, R.id.ll_education, 1);
        pick(income, R.id.ll_house, 0);
        pick(income, R.id.ll_marry, 1);
        pick(income, R.id.ll_age_begin, 7);
        pick(income, R.id.ll_age_end, 17);
        click(income, R.id.btn_income_next);
        Activity picture = start(next(income, RegistPictureActivity.class));
        assertEquals("完善资料", text(picture, R.id.center_title));

        type(picture, R.id.edt_user_name, "林晓");
        type(picture, R.id.edt_user_nickname, "晓晓");
        pickPhoto(picture);
        click(picture, R.id.btn_next);
        Activity interest = start(next(picture, InterestingActivity.class));
        RecyclerView tags = interest.findViewById(R.id.rec_regist_interest);
        // Tag rows 1 and 7 are stored as interest ids [2,8].
        clickRow(tags, 1);
        clickRow(tags, 7);
        click(interest, R.id.btn_finish);
        Activity limit = start(next(interest, LimitActivity.class));

        // By the time the limit page opens, every earlier step has reached the server, so the
        // whole profile can be checked on the record at once. certify is already 1, before the
        // limit page's own finish button is tapped.
        assertEquals("郑州市", u.getString("address"));
        assertEquals("洛阳市", u.getString("household_register"));
        assertEquals("河南省", u.getString("province"));
        assertEquals(birthday, u.getString("birthday"));
        assertEquals("165", u.getString("height"));
        assertEquals("设计师", u.getString("position"));
        assertEquals("3", u.getString("income"));
        assertEquals("2", u.getString("education"));
        assertEquals("1", u.getString("house"));
        assertEquals("2", u.getString("marriage_history"));
        assertEquals("25", u.getString("age_start"));
        assertEquals("35", u.getString("age_end"));
        assertEquals("林晓", u.getString("user_name"));
        assertEquals("晓晓", u.getString("user_nickname"));
        assertEquals("[2,8]", u.getJSONArray("interest").toJSONString());
        assertEquals(1, u.getJSONArray("album").size());
        assertEquals(1, u.getIntValue("certify"));

        click(limit, R.id.btn_finish);
        Activity review = start(next(limit, LoginIdentifyActivity.class));

        // the review passes on the server: the button leads through the login to the home screen
        u.put("is_certify", 1);
        // With is_certify set, the review page's button finishes the page and opens the one-key
        // login, whose phone link leads to LoginActivity. A fresh login(...) then leads straight
        // to MainActivity.
        click(review, R.id.tv_know);
        assertTrue(review.isFinishing());
        Activity entry = start(next(review, OneKeyLoginActivity.class));
        click(entry, R.id.tv_phone_login);
        next(entry, LoginActivity.class);
        assertEquals(MainActivity.class.getName(), login("13912345678").getComponent().getClassName());
    }

    @Test
    public void stepOneChecksTheInviteCode() {
        Activity a = start(login("13912345679"));
        JSONObject u = server.store.userByMobile("13912345679");
        click(a, R.id.rbt_invite_code);
        // An empty invite code is refused on the page itself, so its toast can be asserted without
        // waiting.
        click(a, R.id.btn_next);
        assertEquals("请输入单位邀请码", lastToast());
        type(a, R.id.edt_invite_code, "NOPE");
        click(a, R.id.btn_next);
        // An unknown code is refused by the server, so its toast arrives later and has to be
        // waited for, and no activity is started.
        waitFor(() -> "邀请码无效".equals(lastToast()));
        assertNull(shadowOf(a).peekNextStartedActivity());
        type(a, R.id.edt_invite_code, "XH2026");
        click(a, R.id.btn_next);
        // A valid code skips the company page and goes to city selection, copying the company name
        // and user type from the matching company. No sex row was tapped, so the stored 1 is what
        // the page sends by default.
        next(a, SelectCityActivity.class);
        assertEquals("星河科技", u.getString("company"));
        assertEquals("2", u.getString("user_type"));
        assertEquals(1, u.getIntValue("sex"));
    }

    @Test
    public void laterStepsRefuseMissingOrBadInput() throws Exception {
        start(login("13912345670"));
        Activity company = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        // Each case pairs a company name with the toast it must produce: empty, digits only and
        // Latin letters only are all refused.
        for (String[] c : new String[][]{{"", "请输入工作单位"}, {"12345", "单位名称不能为纯数字"},
                {"Acme", "单位名称不能为纯英文"}}) {
            type(company, R.id.et_company_name, c[0]);
            click(company, R.id.btn_next);
            assertEquals(c[1], lastToast());
        }
        Activity city = start(new Intent(company, SelectCityActivity.class));
        click(city, R.id.btn_city_next);
        assertEquals("请输入您的职业", lastToast());

        // Later steps are started directly with an empty JSON object as the carried "UserInfo"
        // extra.
        Activity income = start(new Intent(city, IncomeActivity.class).putExtra("UserInfo", "{}"));
        // A start age row above the end age row gives an inverted range, which the page refuses.
        pick(income, R.id.ll_age_begin, 20);
        pick(income, R.id.ll_age_end, 10);
        click(income, R.id.btn_income_next);
        assertEquals("年龄选择不合理！", lastToast());

        Activity picture = start(new Intent(city, RegistPictureActivity.class).putExtra("UserInfo", "{}"));
        type(picture, R.id.edt_user_name, "林晓");
        type(picture, R.id.edt_user_nickname, "晓晓");
        click(picture, R.id.btn_next);
        assertEquals("请至少上传一张照片", lastToast());

        Activity interest = start(new Intent(city, InterestingActivity.class).putExtra("UserInfo", "{}"));
        click(interest, R.id.btn_finish);
        assertEquals("请选择情绪标签", lastToast());
        // No refused step started another activity. The profile was never completed on the server,
        // so certify stays 0.
        for (Activity a : new Activity[]{company, city, income, picture, interest}) {
            assertNull(shadowOf(a).peekNextStartedActivity());
        }
        assertEquals(0, server.store.userByMobile("13912345670").getIntValue("certify"));
    }

    @Test
    public void hrContactProvinceAndTagsSurviveTheSteps() throws Exception {
        start(login("13912345671"));
        JSONObject u = server.store.userByMobile("13912345671");
        Activity company = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        type(company, R.id.et_company_name, "远山设计院");
        type(company, R.id.et_hr_name, "王芳");
        type(company, R.id.et_hr_phone, "13800001111");
        click(company, R.id.btn_next);
        Activity city = start(next(company, SelectCityActivity.class));
        assertEquals("王芳", u.getString("hr_name"));
        assertEquals("13800001111", u.getString("hr_mobile"));

        // current city 郑州市 (河南省), then a household city in 河北省
        click(city, R.id.ll_city);
        confirmDialog(-1);
        click(city, R.id.ll_huji);
        ((NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                x -> x instanceof NumberPicker)).setValue(4);
        confirmDialog(0);
        assertEquals("石家庄市", text(city, R.id.tv_huji));
        type(city, R.id.et_job, "设计师");
        click(city, R.id.btn_city_next);
        // The UserInfo passed on keeps the current city's province, not the household city's.
        String info = next(city, IncomeActivity.class).getStringExtra("UserInfo");
        assertEquals("河南省", JSONObject.parseObject(info).getString("province"));

        // every tag tapped once in a grid two rows high, so rows are recycled on the way down
        Activity interest = start(new Intent(city, InterestingActivity.class).putExtra("UserInfo", info));
        RecyclerView tags = interest.findViewById(R.id.rec_regist_interest);
        // With only 80 pixels of height, just a couple of rows are laid out at a time. Each
        // position is therefore scrolled into view and laid out again before its holder is
        // fetched. The stored ids 1 to 9 show that no tap was lost or undone when holders were
        // reused.
        for (int p = 0; p < 9; p++) {
            tags.scrollToPosition(p);
            tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
            tags.layout(0, 0, 1080, 80);
            tags.findViewHolderForAdapterPosition(p).itemView.performClick();
        }
        click(interest, R.id.btn_finish);
        next(interest, LimitActivity.class);
        assertEquals("[1,2,3,4,5,6,7,8,9]", u.getJSONArray("interest").toJSONString());
        assertEquals("河南省", u.getString("province"));
    }

    @Test
    public void birthdayRowWithoutTheConfigDoesNothing() {
        // With the server stopped, the config fetch fails, so tapping the birthday row only shows
        // the failure toast and opens no dialog.
        server.stop();
        Activity city = start(new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class));
        click(city, R.id.ll_birthday);
        assertEquals("获取择偶条件失败", lastToast());
    }

    @Test
    public void agreementShowsTheServerText() {
        Activity login = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        click(login, R.id.tv_agreement);
        Activity a = start(shadowOf(login).getNextStartedActivity());
        // The agreement text comes from the server, so the page is polled until it shows up.
        waitFor(() -> text(a, R.id.tv_agree).contains("注册即表示你同意遵守本协议"));
        // The server text is HTML, and the page must show it without its paragraph tags.
        assertTrue(!text(a, R.id.tv_agree).contains("<p>"));
    }
}
