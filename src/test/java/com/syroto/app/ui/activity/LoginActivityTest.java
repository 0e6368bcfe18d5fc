package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        Activity home = TestServer.login("user");
        assertEquals(MainActivity.class, home.getClass());
    }

    @Test
    public void adminIsRefused() {
        assertNull(TestServer.login("admin"));
        assertNull(AppCookie.getAccessToken());
        assertEquals("该账号无权使用本应用", ShadowToast.getTextOfLatestToast());
    }
}
