/*
 * Uses Robolectric to go through ElecSafeActivity to the first MonitorOnlineFragment row, taps its
 * report link and checks that ReportActivity loads that device's report page. The server is
 * started in setUp and stopped in tearDown, and mServer keeps its base URL so the test can build
 * the expected report address.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ElecSafeActivityTest.fragment;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.open;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.row;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.ui.fragment.MonitorOnlineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private StandInServer mServer;

    @Before
    public void setUp() {
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click guard reset before the next test
        TestServer.idle();
        TestServer.stop();
    }

    @Test
    public void loadsTheDevicesReport() throws Exception {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        tab(safe, 2);
        View row = row(fragment(safe, MonitorOnlineFragment.class).getView(), 0);
        TestServer.tap(row.findViewById(R.id.tv_moni_report));
        ReportActivity report = (ReportActivity) TestServer.next(safe);
        ViewGroup layout = report.findViewById(R.id.layout_report);
        // The WebView is taken as the last child of layout_report, so any view added after it in
        // that layout would break this lookup.
        WebView web = (WebView) layout.getChildAt(layout.getChildCount() - 1);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(mServer.baseUrl() + "report/e1", url);
        // The \\A delimiter makes next() return the whole stream as one token, so the check runs
        // on the full page fetched from the URL the WebView was given.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains("设备编号：SE2001001"));
        }
    }
}
