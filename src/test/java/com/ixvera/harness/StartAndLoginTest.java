/*
 * Drives the app through Robolectric against the backend that JobTestBase runs on loopback, and
 * checks where the splash routes, the phone-and-code login, forced offline, cleanup when screens
 * close, message broadcasts and logout. Each test sets up state through the preference provider or
 * loginAs/login. It then runs activities and advances the main looper with idle, idleFor, settle
 * or waitFor. Results are read back from the server store, the preferences and the IM layer.
 * splashRoute is the shared entry point: it returns the Intent the splash started, which other
 * tests pass to start.
 */
package com.ixvera.harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvera.harness.ui.date.VipShowActivity;
import com.ixvera.harness.ui.home.DateHallActivity;
import com.ixvera.harness.ui.login.LoginActivity;
import com.ixvera.harness.ui.login.LoginIdentifyActivity;
import com.ixvera.harness.ui.login.OneKeyLoginActivity;
import com.ixvera.harness.ui.regist.InfoImproveActivity;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launch, the phone + code login, force-offline, what every screen does (base classes) and logout. */
public class StartAndLoginTest extends JobTestBase {

    /**
     * Builds a fresh SplashActivity and returns the one Intent it started. Because each call makes
     * a new splash, a test can change preferences between calls and see a different route.
     */
    private Intent splashRoute() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // Checked before the remaining 200 ms run, so a splash that routes too early fails here;
        // together with the next step this pins the delay between 1900 and 2100 ms of looper time.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue("Back must not return to the splash", splash.isFinishing());
        // getNextStartedActivity consumes the Intent, so a second call on the same splash would
        // return null.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashRoutesByLoginAndCertifyState() {
        // With no token stored, the splash sends a guest straight to MainActivity.
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
        // Once a token is stored, routing depends on the certify flags: certify 0 goes to
        // OneKeyLoginActivity, certify 1 with isCertify 0 goes to LoginIdentifyActivity, and both
        // set to 1 go to MainActivity.
        MyApplication.mPreferenceProvider.setToken("t");
        MyApplication.mPreferenceProvider.setCertify(0);
        assertEquals(OneKeyLoginActivity.class.getName(), splashRoute().getComponent().getClassName());
        MyApplication.mPreferenceProvider.setCertify(1);
        MyApplication.mPreferenceProvider.setIsCertify(0);
        assertEquals(LoginIdentifyActivity.class.getName(), splashRoute().getComponent().getClassName());
        MyApplication.mPreferenceProvider.setIsCertify(1);
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void guestIsAskedToLogInOnTheSuiyuanTabOnly() {
        // As a guest, the splash route is fed to start, and no dialog may be showing before the
        // tab is tapped.
        MainActivity main = start(splashRoute());
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        // Tapping this tab as a guest must raise an alert dialog, and the test reads its message
        // text.
        click(main, R.id.rl_main_suiyuan);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("您还未登录，请先登录", shadowOf(prompt).getMessage().toString());
    }

    @Test
    public void loginStoresIdentityAndLogsInToIm() {
        // User 102 already exists on the server, so the login flow leads to MainActivity rather
        // than to registration.
        Intent next = loginAs(102);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", MyApplication.mPreferenceProvider.getUId());
        // The token saved in preferences must be the key under which the server store maps to uid
        // 102.
        assertEquals(Integer.valueOf(102), server.store.tokens.get(MyApplication.mPreferenceProvider.getToken()));
        // The IM account id is the prefix zyqim followed by the uid, the same pattern the other
        // tests use for IMStore calls.
        assertEquals("zyqim102", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void newUserGoesToRegistration() {
        // A phone number the server does not know is registered as a new user, and the login flow
        // sends it to InfoImproveActivity instead of the main screen.
        assertEquals(InfoImproveActivity.class.getName(), login("13912345678").getComponent().getClassName());
    }

    @Test
    public void wrongOrEmptyCodeIsRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13800000102");
        click(a, R.id.btn_login);
        // The missing-code toast is read right after the click, with no waiting, so this refusal
        // happens synchronously.
        assertEquals("请输入验证码", lastToast());
        click(a, R.id.tv_get_code);
        // Requesting a code makes the server store one under the phone; waitFor polls until it
        // appears.
        waitFor(() -> server.store.codes.containsKey("13800000102"));
        ((EditText) a.findViewById(R.id.edt_code)).setText("x" + server.store.codes.get("13800000102"));
        // The issued code prefixed with x can never match, so the server rejects it, the activity
        // stays open and no token is saved.
        click(a, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
    }

    @Test
    public void forceOfflineClearsLoginAndLeadsToLogin() {
        MainActivity main = start(loginAs(102));
        // The latest dialog is remembered so that the wait below can tell when the offline event
        // has shown a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(IMStore.forceOffline());
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The token and uid are already cleared while the dialog is showing, before the user
        // presses anything.
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
        assertEquals("", MyApplication.mPreferenceProvider.getUId());
        // Pressing the positive button sends the user from MainActivity to OneKeyLoginActivity.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(OneKeyLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The activity a dialog was built on. */
    private static Context owner(Dialog d) {
        // Dialogs can carry a wrapper such as a theme wrapper around their activity, so the loop
        // unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper. If it finds no activity, it returns that last context, which never equals an
        // activity in the comparisons below.
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    @Test
    public void closedScreensLeaveTheBusAndForceOffline() {
        loginAs(102);
        // DateHallActivity gets the aid extra it reads; in VipShowActivity the subscriber is its
        // first fragment rather than the activity.
        ActivityController<DateHallActivity> hall = Robolectric.buildActivity(DateHallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DateHallActivity.class).putExtra("aid", "2")).setup();
        ActivityController<VipShowActivity> vip = Robolectric.buildActivity(VipShowActivity.class).setup();
        settle();
        Fragment vipFragment = vip.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(EventBus.getDefault().isRegistered(hall.get()) && EventBus.getDefault().isRegistered(vipFragment));
        // Destroying through the controller runs the full pause, stop and destroy lifecycle, after
        // which neither subscriber may still be registered on EventBus.
        hall.pause().stop().destroy();
        vip.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(hall.get()));
        assertFalse(EventBus.getDefault().isRegistered(vipFragment));
        // A force-offline after the screens are destroyed must not show a dialog on either of
        // them; owner resolves the activity behind each shown dialog.
        assertTrue(IMStore.forceOffline());
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(owner(d) != hall.get() && owner(d) != vip.get());
        }
    }

    @Test
    public void eachMessageBroadcastShowsItsOwnText() {
        // OneKeyLoginActivity shows the msg extra of a MsgInfo broadcast in a popup. Two
        // broadcasts in a row check that the second popup shows the second text, not the first one
        // again.
        OneKeyLoginActivity a = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        for (String msg : new String[]{"第一条消息", "第二条消息"}) {
            a.sendBroadcast(new Intent("MsgInfo").putExtra("msg", msg));
            // idle delivers the broadcast and lets the popup be shown before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(p.isShowing());
            assertEquals(msg, ((TextView) p.getContentView().findViewById(R.id.tv_msg)).getText().toString());
        }
    }

    @Test
    public void logoutEndsSessionAndClearsBackStack() {
        MainActivity main = start(loginAs(102));
        String token = MyApplication.mPreferenceProvider.getToken();
        // Logout path: the mine tab, its settings icon, then the exit button on the settings
        // screen.
        click(main, R.id.rl_main_mine);
        settle();
        click(main, R.id.iv_setting);
        Activity setting = start(shadowOf(main).getNextStartedActivity());
        click(setting, R.id.btn_exit);
        // The old token leaves the server store once the logout request arrives; after that, user
        // 102 is offline, the local token is empty and IM has no logged-in user.
        waitFor(() -> !server.store.tokens.containsKey(token));
        assertEquals(0, user(102).getIntValue("online"));
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
        assertEquals(null, V2TIMManager.getInstance().getLoginUser());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(OneKeyLoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen must open with exactly CLEAR_TASK | NEW_TASK, so Back cannot return to
        // screens of the ended session.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
    }
}
