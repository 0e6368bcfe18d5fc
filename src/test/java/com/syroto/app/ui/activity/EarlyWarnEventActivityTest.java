/*
 * Tests the early-warning list reached from the safety screen's early-warning tile. The test
 * disposes the only open warning straight from its row, switches the list's menu filter to
 * processed warnings, and then passes the list's result back so the home tile recounts. It borrows
 * login, row lookup and text reading from ElecSafeActivityTest. The store behind mServer is read
 * directly to confirm that event ev107 is marked disposed. The steps depend on their order: each
 * tap is followed by an idle so the request and the reload finish before anything is checked.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ElecSafeActivityTest.count;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.open;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.row;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EarlyWarnEventActivityTest {
    /**
     * Store handle from TestServer.start, read after UI actions to check what the screen changed.
     */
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
    public void disposesAWarningAndFiltersProcessedOnes() {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        // Tapping the early-warning tile on the safety overview starts the list screen, which
        // TestServer.next then returns.
        TestServer.tap(safe.findViewById(R.id.layout_early_warn));
        Activity early = TestServer.next(safe);
        // The same decor view is used before and after the filter change, so count and row always
        // read the adapter's current contents.
        View list = early.getWindow().getDecorView();
        assertEquals(1, count(list));
        assertEquals("办公楼总箱", text(row(list, 0), R.id.tv_warn_name));
        // Here the row's detail action disposes the warning itself: the toast and the store change
        // are checked without taking another screen from TestServer.next.
        TestServer.tap(row(list, 0).findViewById(R.id.tv_warn_detail));
        TestServer.idle();
        assertEquals("事件处理成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(mServer.store().event("ev107").disposed);
        // A disposed warning leaves the open list, so its one row drops to zero.
        assertEquals(0, count(list));

        // The menu icon shows a popup window, and tv_menu_event_disp inside it switches the list
        // to processed warnings.
        TestServer.tap(early.findViewById(R.id.iv_menu));
        TestServer.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_menu_event_disp));
        TestServer.idle();
        assertEquals("已处理预警", text(list, R.id.toolbar_title));
        // Two processed rows: ev107, just disposed, plus one other warning that was already
        // disposed.
        assertEquals(2, count(list));
        // Processed rows hide the detail action, so row 0 offers nothing to tap.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_warn_detail).getVisibility());

        // the home tile reloads on the screen's result
        shadowOf(safe).receiveResult(early.getIntent(), shadowOf(early).getResultCode(), null);
        TestServer.idle();
        // With ev107 disposed, the early-warning tile falls from 1起 (the figure in
        // ElecSafeActivityTest's overview test) to 0起.
        assertEquals("0起", text(safe.getWindow().getDecorView(), R.id.earlyWarnNum));
    }
}
