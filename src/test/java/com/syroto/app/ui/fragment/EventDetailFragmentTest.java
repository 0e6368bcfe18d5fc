/*
 * Robolectric tests for the events tab of the electrical-safety module, using
 * ElecSafeActivityTest's helpers. EventDetailFragment holds alarm and fault child lists. Its
 * toolbar menu switches them from open to processed events, which changes the title, the row
 * counts and the row button text. Leaving the tab and coming back resets the view to open events.
 * A "user" account sees its own handling controls, and "demo" sees service records instead.
 */
package com.syroto.app.ui.fragment;

import static com.syroto.app.ui.activity.ElecSafeActivityTest.count;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.fragment;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.open;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.row;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.tab;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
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
public class EventDetailFragmentTest {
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
    public void openAndProcessedAlarmsAndFaults() {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        // Tab 1 holds EventDetailFragment. The warn view found here is read again after the
        // switch, so the list changes in place.
        tab(safe, 1);
        EventDetailFragment events = fragment(safe, EventDetailFragment.class);
        View warn = fragment(safe, EventWarnFragment.class).getView();
        assertEquals("报警（2)", text(events.getView(), R.id.tv_event_warn));
        assertEquals("故障（2)", text(events.getView(), R.id.tv_event_error));
        // Two open alarms are listed. Each row's detail button offers handling.
        assertEquals(2, count(warn));
        View first = row(warn, 0);
        assertEquals("1号配电柜", text(first, R.id.tv_warn_name));
        assertEquals("处理", text(first, R.id.tv_warn_detail));
        // ROLE_USER handles events itself
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_plat).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_warn_service).getVisibility());

        // The fault tab is found through the activity's view tree, and the idle lets the fault
        // list load before it is read.
        TestServer.tap(safe.findViewById(R.id.tv_event_error));
        TestServer.idle();
        View error = fragment(safe, EventErrorFragment.class).getView();
        assertEquals("温度传感器断线", text(row(error, 0), R.id.tv_warn_desp));

        ((Toolbar) events.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_screen, 0);
        // The screening menu opens a popup that only the application's shadow exposes. Tapping its
        // processed option reloads both lists.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestServer.tap(popup.getContentView().findViewById(R.id.tv_menu_event_disp));
        TestServer.idle();
        assertEquals("已处理事件", text(events.getView(), R.id.toolbar_title));
        // Processed events give three alarm rows, and their button shows the handling details. The
        // fault list's top row also changes to a different fault.
        assertEquals(3, count(warn));
        assertEquals("处理详情", text(row(warn, 0), R.id.tv_warn_detail));
        assertEquals("剩余电流互感器故障", text(row(error, 0), R.id.tv_warn_desp));
    }

    @Test
    public void leavingTheTabDropsTheProcessedSwitch() {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        tab(safe, 1);
        EventDetailFragment events = fragment(safe, EventDetailFragment.class);
        ((Toolbar) events.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_screen, 0);
        TestServer.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_menu_event_disp));
        TestServer.idle();
        // Moving to tab 0 and back to tab 1 must drop the processed switch, bringing back the open
        // title and two rows.
        tab(safe, 0);
        tab(safe, 1);
        assertEquals("未处理事件", text(events.getView(), R.id.toolbar_title));
        View warn = fragment(safe, EventWarnFragment.class).getView();
        assertEquals(2, count(warn));
        assertEquals("处理", text(row(warn, 0), R.id.tv_warn_detail));
    }

    @Test
    public void demoGetsServiceRecordsOnOpenEvents() {
        // For "demo" the first open alarm hides layout_plat and shows the service-record text
        // instead.
        ElecSafeActivity safe = open("demo", R.id.btn_home_safe);
        tab(safe, 1);
        View first = row(fragment(safe, EventWarnFragment.class).getView(), 0);
        assertEquals("织机配电柜", text(first, R.id.tv_warn_name));
        assertEquals(View.GONE, first.findViewById(R.id.layout_plat).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_warn_service).getVisibility());
    }
}
