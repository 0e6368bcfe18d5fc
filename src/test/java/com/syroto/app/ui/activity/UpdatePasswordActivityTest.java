/*
 * Robolectric tests for the password-change screen, reached from settings by a "group" user. The
 * submit helper fills the three fields on the same screen, taps update and returns the newest
 * toast, so several submits can run in a row. A successful change stores the new password on the
 * server, clears the access token and goes to login. Every input check and a wrong old password
 * leave the stored password unchanged, and a "user" account never sees the button.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {
    /**
     * mServer is kept from TestServer.start so the tests can read the stored password back after a
     * submit.
     */
    private StandInServer mServer;

    @Before
    public void setUp() {
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        // Idling before stop lets any work still queued by the last submit finish while the server
        // is still running.
        TestServer.idle();
        TestServer.stop();
    }

    private Activity open() {
        // The screen is reached the way a person reaches it, through the settings screen opened
        // for the "group" account.
        Activity set = SettingActivityTest.settings("group");
        TestServer.tap(set.findViewById(R.id.btn_pwd));
        return TestServer.next(set);
    }

    /** Types the three fields, taps the button and answers the toast. */
    private static String submit(Activity a, String old, String pwd, String confirm) {
        ((EditText) a.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) a.findViewById(R.id.et_new_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_confirm_new_pwd)).setText(confirm);
        TestServer.tap(a.findViewById(R.id.btn_update_pwd));
        TestServer.idle();
        // The newest toast is read after the idle, so each submit returns its own message even
        // when earlier submits left toasts behind.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void groupUserChangesPassword() {
        Activity a = open();
        assertEquals("密码修改成功", submit(a, "123456", "654321", "654321"));
        assertEquals("654321", mServer.store().user("group").password);
        assertNull(AppCookie.getAccessToken());
        assertEquals(LoginActivity.class, TestServer.next(a).getClass());
    }

    @Test
    public void inputChecksAndWrongOldPassword() {
        Activity a = open();
        assertEquals("请输入原密码", submit(a, "", "654321", "654321"));
        // A new password made of a single space is rejected as missing, like an empty one.
        assertEquals("请输入新密码", submit(a, "123456", " ", "654321"));
        // An empty confirmation is reported as a mismatch, not as a missing field.
        assertEquals("两次输入的新密码不一致", submit(a, "123456", "654321", ""));
        assertEquals("两次输入的新密码不一致", submit(a, "123456", "654321", "654322"));
        assertEquals("原密码错误", submit(a, "111111", "654321", "654321"));
        // None of the rejected submits changed the server's stored password, which is still the
        // starting value.
        assertEquals("123456", mServer.store().user("group").password);
    }

    @Test
    public void onlyGroupUsersSeeTheButton() {
        // For a "user" account the settings screen hides the password button with GONE.
        assertEquals(View.GONE, SettingActivityTest.settings("user").findViewById(R.id.btn_pwd).getVisibility());
    }
}
