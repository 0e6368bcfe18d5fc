/*
 * Drives the login screen against the test server that setUp starts and tearDown stops for each
 * test. It covers routing each role to its own home, resuming a saved session, a wrong password
 * followed by the right one, refusing an account that has no access, and returning to the login
 * form once the server stops accepting the token. AppCookie keeps the access token and app
 * settings between steps, so some steps clear one of them on purpose to control what the next
 * launch sees.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void logsInAndRoutesByRole() {
        assertEquals(MainActivity.class, TestServer.login("user").getClass());
        // Clearing the saved token makes the next login begin from the form instead of from the
        // session just stored for the previous role.
        AppCookie.saveAccessToken(null);
        assertEquals(PhtAdminMainActivity.class, TestServer.login("phtadmin").getClass());
        AppCookie.saveAccessToken(null);
        assertEquals(ProvinceMainActivity.class, TestServer.login("province").getClass());
    }

    @Test
    public void savedSessionOpensHomeAfterFetchingSettings() {
        TestServer.login("province");
        // Only the settings are dropped and the token stays, so the relaunched LoginActivity has
        // to fetch the settings itself before it routes the saved session to its home.
        AppCookie.saveAppSetting(null);
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drains the posted work so the settings request and its callback finish before anything
        // is asserted.
        TestServer.idle();
        assertTrue(launcher.isFinishing());
        assertNotNull(AppCookie.getAppSetting());
        assertEquals(ProvinceMainActivity.class, TestServer.next(launcher).getClass());
    }

    @Test
    public void wrongPasswordThenRightOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText("user");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("654321");
        TestServer.tap(login.findViewById(R.id.btn_login));
        TestServer.idle();
        assertEquals("用户名或密码错误,请检查后重新登录", ShadowToast.getTextOfLatestToast());
        // A failed attempt starts no activity, so the same screen can take the second attempt.
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        TestServer.tap(login.findViewById(R.id.btn_login));
        TestServer.idle();
        assertEquals(MainActivity.class, TestServer.next(login).getClass());
    }

    @Test
    public void adminIsRefused() {
        // For this account login yields no screen at all and leaves no token behind.
        assertNull(TestServer.login("admin"));
        assertNull(AppCookie.getAccessToken());
        assertEquals("该账号无权使用本应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedTokenBringsBackTheLoginForm() {
        Activity main = TestServer.login("user");
        // the server restarts and no longer knows the session's token
        TestServer.start();
        // Opening the area list sends a request with the token the restarted server no longer
        // knows.
        MainActivityTest.menu(main, R.id.btn_area_list);
        Activity areas = TestServer.next(main);
        // The refused request finishes the screen that made it, shows the timeout toast and opens
        // the login form.
        assertTrue(areas.isFinishing());
        assertEquals("认证信息超时，请重新登录。", ShadowToast.getTextOfLatestToast());
        Activity login = TestServer.next(areas);
        assertEquals(LoginActivity.class, login.getClass());
        // the form stays: the refused session is not used again
        assertNull(AppCookie.getAccessToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
