/*
 * Robolectric tests for the data-monitoring tab of the electrical-safety module, using
 * ElecSafeActivityTest's helpers. For the "user" account they check the online and offline lists
 * and the alarm popup behind a row's badge. They then check the area picker opened from the
 * toolbar title, whose result is fed back by hand and filters both lists. For "demo" the title
 * stays fixed and cannot be tapped, and relay buttons are disabled. The same fragment views are
 * read again after each change, so the lists refresh in place.
 */
package com.syroto.app.ui.fragment;

import static com.syroto.app.ui.activity.ElecSafeActivityTest.count;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.fragment;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.open;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.row;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.shows;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.tab;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.ui.activity.ElecSafeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataMonitorFragmentTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click guard reset before the next test
        TestServer.idle();
        TestServer.stop();
    }

    @Test
    public void devicesOnlineAndOfflineByArea() {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        // Tab 2 holds DataMonitorFragment. Its online and offline child fragments are looked up
        // once, and their views are reused after later taps.
        tab(safe, 2);
        View monitor = fragment(safe, DataMonitorFragment.class).getView();
        View on = fragment(safe, MonitorOnlineFragment.class).getView();
        View off = fragment(safe, MonitorOfflineFragment.class).getView();
        // Unlike the humidity module, this count label uses ASCII parentheses, and the assertion
        // matches it exactly.
        assertEquals("在线(3)", text(monitor, R.id.tv_moni_online));
        assertEquals("1号配电柜", text(row(on, 0), R.id.tv_moni_name));
        assertEquals("报警", text(row(on, 0), R.id.tv_moni_state2));
        // the badge tells the open event
        TestServer.tap(row(on, 0).findViewById(R.id.tv_moni_state2));
        TestServer.idle();
        // The popup is read from the application's shadow because the fragment does not hold it.
        // It carries the open residual-current event.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("剩余电流超限（356mA）", text(pop.getContentView(), R.id.tv_pop_warn_content));
        TestServer.tap(monitor.findViewById(R.id.tv_moni_offline));
        TestServer.idle();
        // One device is offline, and its tv_monit button is disabled.
        assertEquals(1, count(off));
        assertEquals("电缆沟探测器", text(row(off, 0), R.id.tv_moni_name));
        assertFalse(row(off, 0).findViewById(R.id.tv_monit).isEnabled());

        // the title picks an area: 全部区域 first, then the company's areas
        TestServer.tap(monitor.findViewById(R.id.toolbar_title));
        Activity areas = TestServer.next(safe);
        View list = areas.getWindow().getDecorView();
        // Four rows: the all-areas entry followed by the company's three areas.
        assertEquals(4, count(list));
        assertEquals("全部区域", text(row(list, 0), R.id.tv_item_se_name));
        TestServer.tap(row(list, 1).findViewById(R.id.layout_search));
        // Robolectric does not deliver results from a finished screen on its own, so the picker's
        // result code and intent are handed to safe by hand.
        shadowOf(safe).receiveResult(areas.getIntent(), shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        TestServer.idle();
        assertEquals("1号厂房", text(monitor, R.id.toolbar_title));
        // With the first area picked, two devices stay online and none are offline, so the offline
        // list shows its empty message.
        assertEquals(2, count(on));
        assertEquals(0, count(off));
        assertTrue(shows(off, "暂无离线设备"));
    }

    @Test
    public void demoPicksNoAreaAndSwitchesNothing() {
        ElecSafeActivity safe = open("demo", R.id.btn_home_safe);
        tab(safe, 2);
        View monitor = fragment(safe, DataMonitorFragment.class).getView();
        assertEquals("数据监测", text(monitor, R.id.toolbar_title));
        // For "demo" the title keeps the module name and is disabled, so no area picker can open.
        assertFalse(monitor.findViewById(R.id.toolbar_title).isEnabled());
        // 织机配电柜 has a relay, but not for the demo account
        View first = row(fragment(safe, MonitorOnlineFragment.class).getView(), 0);
        assertEquals("织机配电柜", text(first, R.id.tv_moni_name));
        // The relay button is disabled even though this device has a relay.
        assertFalse(first.findViewById(R.id.tv_monit).isEnabled());
    }
}
