package com.ixvera.harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixvera.harness.ui.login.LoginActivity;
import com.ixvera.harness.ui.login.LoginIdentifyActivity;
import com.ixvera.harness.ui.login.OneKeyLoginActivity;
import com.ixvera.harness.ui.regist.InfoImproveActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** J01 launch and the phone + code login. */
public class StartAndLoginTest extends JobTestBase {

    private Intent splashRoute() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue("Back must not return to the splash", splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashRoutesByLoginAndCertifyState() {
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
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
    public void loginStoresIdentityAndLogsInToIm() {
        Intent next = loginAs(102);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", MyApplication.mPreferenceProvider.getUId());
        assertEquals(Integer.valueOf(102), server.store.tokens.get(MyApplication.mPreferenceProvider.getToken()));
        assertEquals("zyqim102", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void newUserGoesToRegistration() {
        assertEquals(InfoImproveActivity.class.getName(), login("13912345678").getComponent().getClassName());
    }

    @Test
    public void wrongOrEmptyCodeIsRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13800000102");
        click(a, R.id.btn_login);
        assertEquals("请输入验证码", lastToast());
        click(a, R.id.tv_get_code);
        waitFor(() -> server.store.codes.containsKey("13800000102"));
        ((EditText) a.findViewById(R.id.edt_code)).setText("x" + server.store.codes.get("13800000102"));
        click(a, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
    }
}
