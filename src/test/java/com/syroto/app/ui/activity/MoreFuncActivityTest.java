/*
 * Tests the all-functions screen reached through the home's all button. A function the company has
 * opens its activity, while a missing one shows a toast or does nothing. Opening safety right
 * after the breaker screen must still show the safety figures. The helpers reuse
 * MainActivityTest.home and click and read the class name of the next started activity.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreFuncActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.idle();
        TestServer.stop();
    }

    private static Activity more(String user) {
        return more(MainActivityTest.home(user));
    }

    private static Activity more(Activity home) {
        MainActivityTest.click(home, R.id.btn_home_all);
        // The all button's tap starts the all-functions screen, which next returns as a live
        // activity.
        return TestServer.next(home);
    }

    private static String started(Activity a) {
        // getNextStartedActivity consumes the intent, so each call reads the activity started
        // after the previous read.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void functionsTheCompanyHasOpen() {
        Activity more = more("user");
        MainActivityTest.click(more, R.id.lay_fun4);
        assertEquals(TemperHumidityActivity.class.getName(), started(more));
    }

    @Test
    public void safetyAfterTheBreakerShowsTheSafetyFigures() {
        Activity home = MainActivityTest.home("user");
        // Visiting the breaker screen first checks that safety opened afterwards from the more
        // screen shows the smart-electricity title and not the breaker one.
        MainActivityTest.click(home, R.id.btn_home_breaker);
        Activity more = more(home);
        MainActivityTest.click(more, R.id.lay_fun1);
        Activity safe = TestServer.next(more);
        assertEquals(ElecSafeActivity.class, safe.getClass());
        assertTrue(ElecSafeActivityTest.shows(safe.getWindow().getDecorView(), safe.getString(R.string.title_smart_ele)));
        assertFalse(ElecSafeActivityTest.shows(safe.getWindow().getDecorView(), "智慧断路器"));
    }

    @Test
    public void functionsTheCompanyLacksSaySo() {
        // c2 lacks the second and fourth functions: the second gives a not-yet-open toast, the
        // fourth starts nothing, and energy management still opens.
        Activity more = more("demo");
        MainActivityTest.click(more, R.id.lay_fun2);
        assertEquals("该功能暂未开通", ShadowToast.getTextOfLatestToast());
        MainActivityTest.click(more, R.id.lay_fun4);
        assertNull(shadowOf(more).getNextStartedActivity());
        MainActivityTest.click(more, R.id.lay_fun3);
        assertEquals(EnergyManaActivity.class.getName(), started(more));
    }
}
