package com.ixvera.harness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.backend.BackendServer;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.login.LoginActivity;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.tencent.imsdk.v2.IMStore;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Starts the backend replacement for each test and points the app's one setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected BackendServer server;

    /**
     * The app's static state lives on from test to test in one JVM: an empty IM (before the server
     * mirrors its state into it), a new default event bus (screens of earlier tests stay registered
     * on the old one), ButterKnife's click gate opened (it reopens only on a looper that ran), and
     * no loading or login dialog of an earlier test.
     */
    @Before
    public void startServer() throws Exception {
        IMStore.reset();
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        setStatic(StyledDialogUtils.class, "instance", null);
        setStatic(LoginCheckUtils.class, "loginDialog", null);
        server = BackendServer.start(0, Paths.get("stubs/backend/data.json"));
        System.setProperty(BaseOkHttpClient.SERVER_PROPERTY, server.url());
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Requests still in flight answer first, so none of their callbacks runs in the next test. */
    @After
    public void stopServer() {
        settle();
        server.stop();
        System.clearProperty(BaseOkHttpClient.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets queued requests answer and their callbacks run. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected JSONObject user(int uid) {
        return server.store.users.get(uid);
    }

    /** Logs in through the app's own LoginActivity with the code the server issued; returns the next screen's intent. */
    protected Intent login(String mobile) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_phone)).setText(mobile);
        click(a, R.id.tv_get_code);
        waitFor(() -> server.store.codes.containsKey(mobile));
        ((EditText) a.findViewById(R.id.edt_code)).setText(server.store.codes.get(mobile));
        click(a, R.id.btn_login);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Logs in as a seeded user (mobile 1380000 + uid). */
    protected Intent loginAs(int uid) {
        return login(String.format("1380000%04d", uid));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
