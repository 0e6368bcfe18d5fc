/*
 * Tests the province-level home: its title, company and open-alarm counts, alarm list, map
 * markers, side menu, and reload by tapping the title. The screen runs clock threads of its nested
 * TimerThread class. setUp records the clocks already alive, and tearDown interrupts and joins
 * only those started since, so one test neither leaks its clocks nor stops another's. An open
 * alarm is an undisposed type 3 or 4 event on a safety device, and tests mark store events
 * disposed to change what the screen loads.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ProvinceMainActivityTest {
    private StandInServer mServer;
    /** Clock threads other tests left running. */
    private Set<Thread> mOthers;

    @Before
    public void setUp() {
        mServer = TestServer.start();
        mOthers = clocks();
    }

    @After
    public void tearDown() throws InterruptedException {
        // ends the clocks this test started: each returns once interrupted
        Set<Thread> mine = clocks();
        mine.removeAll(mOthers);
        for (Thread t : mine) t.interrupt();
        // Each join is bounded at 60 s, so a clock that doesn't end can't hang the run.
        for (Thread t : mine) t.join(60_000);
        TestServer.stop();
    }

    /** The clock threads of the province screen that still run. */
    private static Set<Thread> clocks() {
        Set<Thread> s = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.isAlive() && t.getClass().getName().endsWith("ProvinceMainActivity$TimerThread")) s.add(t);
        return s;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen's own title (the side menu holds a toolbar of its own). */
    private static TextView title(Activity a) {
        // Searching from the menu button's parent finds the home bar's title and not the side
        // menu's.
        return ((View) a.findViewById(R.id.iv_user).getParent()).findViewById(R.id.toolbar_title);
    }

    /** Open alarms and faults of the safety devices: what the area's alarm list holds. */
    private List<Store.Event> openAlarms() {
        List<Store.Event> l = new ArrayList<>();
        for (Store.Event e : mServer.store().events())
            if ("safety".equals(mServer.store().device(e.dev).kind) && (e.type == 3 || e.type == 4) && !e.disposed) l.add(e);
        return l;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a squeezed title shows
    public void areaOverviewAndSideMenu() {
        Activity a = TestServer.login("province");
        assertEquals(ProvinceMainActivity.class, a.getClass());
        assertEquals("江苏省用电安全大数据监控中心", title(a).getText().toString());
        // A text scale of 1 means the title was not squeezed to fit the bar.
        assertEquals(1f, title(a).getTextScaleX(), 0f);
        // a home's bar holds 菜单 and the title only
        assertNull(((Toolbar) title(a).getParent()).getNavigationIcon());
        assertEquals(mServer.store().companies().size() + "个", text(a, R.id.tv_pro_comp_count));
        assertEquals(openAlarms().size() + "起", text(a, R.id.tv_pro_error_count));
        RecyclerView list = a.findViewById(R.id.rv_auto);
        // The auto-scrolling list's data holds every open alarm exactly once.
        assertEquals(openAlarms().size(), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        TextureMapView map = a.findViewById(R.id.map_pro);
        // The map shows one marker per company in the store.
        assertEquals(mServer.store().companies().size(), map.getMap().getMapScreenMarkers().size());

        TestServer.tap(a.findViewById(R.id.iv_user));
        // With the side menu open, device archives and contact are hidden for this role.
        assertEquals(View.GONE, a.findViewById(R.id.btn_dev_archives).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_contact).getVisibility());
        TestServer.tap(a.findViewById(R.id.btn_update));
        assertEquals("有新版本更新，请及时升级。", SettingActivityTest.message(ShadowDialog.getLatestDialog()));
        TestServer.tap(a.findViewById(R.id.btn_settings));
        assertEquals(SettingActivity.class, TestServer.next(a).getClass());
    }

    @Test
    public void titleTapReloadsAndEndsTheOldClock() throws InterruptedException {
        Activity a = TestServer.login("province");
        Set<Thread> started = clocks();
        started.removeAll(mOthers);
        // Logging in starts exactly one new clock.
        assertEquals(1, started.size());

        List<Store.Event> open = openAlarms();
        // Disposing one alarm before the tap makes the count drop by one, which shows the tap
        // fetched fresh data.
        open.get(0).disposed = true;
        TestServer.tap(title(a));
        TestServer.idle();
        // Evaluated left to right, the subtraction runs before the concatenation: five open alarms
        // give "4起".
        assertEquals(open.size() - 1 + "起", text(a, R.id.tv_pro_error_count));
        TextureMapView map = a.findViewById(R.id.map_pro);
        assertEquals(mServer.store().companies().size(), map.getMap().getMapScreenMarkers().size());

        Thread old = started.iterator().next();
        // the screen interrupted it; it ends on its own thread, so wait for that (not a fixed time)
        old.join(60_000);
        // The old clock must end after the reload, and exactly one clock must run in its place.
        assertFalse(old.isAlive());
        Set<Thread> now = clocks();
        now.removeAll(mOthers);
        assertEquals(1, now.size());
    }

    @Test
    public void fewAlarmsShowOnceEach() {
        List<Store.Event> open = openAlarms();
        // Disposes every open alarm after the first two; subList(2, size) needs at least two open
        // alarms in the store.
        for (Store.Event e : open.subList(2, open.size())) e.disposed = true;
        RecyclerView list = TestServer.login("province").findViewById(R.id.rv_auto);
        // A 4000 px tall layout leaves room for more rows, so a count of two shows each alarm
        // appears once and isn't repeated to fill the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void noOpenAlarmToastsEmptyAndShowsTheRest() {
        for (Store.Event e : openAlarms()) e.disposed = true;
        Activity a = TestServer.login("province");
        // With no open alarm the screen shows the empty-data toast exactly once and a zero count,
        // and the company count still appears.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.label_empty_data), ShadowToast.getTextOfLatestToast());
        assertEquals("0起", text(a, R.id.tv_pro_error_count));
        assertEquals(mServer.store().companies().size() + "个", text(a, R.id.tv_pro_comp_count));
    }
}
