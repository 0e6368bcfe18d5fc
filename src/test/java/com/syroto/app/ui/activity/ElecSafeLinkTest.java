/*
 * Checks how ElecSafeActivity handles a fault link for a company. Before login it sends the user
 * to LoginActivity, for a company other than the current one it sends them to MainActivity, and
 * for the current company it opens on the events page. The single test runs these cases in order
 * on one server, because the login in the middle changes the outcome.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ElecSafeLinkTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        TestServer.stop();
    }

    /** The host opens the safety screen with a link's data URI; a screen finished in onCreate is not shown. */
    private static ElecSafeActivity open(String companyId) {
        // The data URI holds only a query (type and companyId), with no scheme or host.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("?type=fault&companyId=" + companyId));
        ActivityController<ElecSafeActivity> host = Robolectric.buildActivity(ElecSafeActivity.class, link).create();
        // A screen that finishes in onCreate skips the rest of its lifecycle, just as the host
        // would never show it.
        if (!host.get().isFinishing()) {
            host.start().postCreate(null).resume().visible();
        }
        TestServer.idle();
        return host.get();
    }

    @Test
    public void linkOpensTheEventsOfTheCurrentCompanyOnly() {
        // Before any login, the link goes to LoginActivity.
        assertEquals(LoginActivity.class, TestServer.next(open("c1")).getClass());
        TestServer.login("user");
        assertEquals(MainActivity.class, TestServer.next(open("c2")).getClass());
        ElecSafeActivity safe = open("c1");
        // For c1 the pager opens on page 1, the events page.
        assertEquals(1, ((ViewPager) safe.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
