/*
 * Reaches the area list through the home side menu and checks its rows, an area's device list, a
 * device's detail, an area's alarm list and the area search screen. The row, text and open helpers
 * are package-visible and are reused by DeviceListActivityTest. Each step that starts a screen
 * taps a view, idles the main looper and then takes the next started activity from TestServer.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall h800dp screen lets the rows read here be laid out, since
 * findViewHolderForAdapterPosition returns null for a position with no laid-out view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AreaListActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Pending main-looper work runs while the server is still up, before it is stopped.
        TestServer.idle();
        TestServer.stop();
    }

    private static Activity areas(String user) {
        Activity home = MainActivityTest.home(user);
        MainActivityTest.menu(home, R.id.btn_area_list);
        return TestServer.next(home);
    }

    /**
     * Throws a NullPointerException if the position has no view holder, that is when the row is
     * not laid out.
     */
    static View row(Activity a, int id, int pos) {
        return ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a row's view and opens the screen it starts. */
    static Activity open(Activity a, View row, int id) {
        TestServer.tap(row.findViewById(id));
        TestServer.idle();
        return TestServer.next(a);
    }

    @Test
    public void areaDevicesAndTheirDetail() {
        Activity list = areas("group");
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The group user sees three areas.
        assertEquals(3, rv.getAdapter().getItemCount());
        View g1 = row(list, R.id.recycler_view, 0);
        assertEquals("1号厂房", text(g1, R.id.tv_area_name));
        // Tapping the row's device view opens that area's devices, and the new screen's header
        // repeats the area name.
        Activity devices = open(list, g1, R.id.tv_area_device);
        assertEquals("1号厂房", text(devices.getWindow().getDecorView(), R.id.tv_item_dev_city));
        RecyclerView drv = devices.findViewById(R.id.recycler_view);
        // e1, e2, b1, m1, t1, h1, f1, s1
        assertEquals(8, drv.getAdapter().getItemCount());
        View first = row(devices, R.id.recycler_view, 0);
        assertEquals("1号配电柜", text(first, R.id.tv_item_device_name));
        Activity detail = open(devices, first, R.id.rl_all_search);
        View root = detail.getWindow().getDecorView();
        // Section views share one layout, so each value is read from that section's own
        // tv_section_value.
        assertEquals("SE2001001", text(root.findViewById(R.id.sv_id), R.id.tv_section_value));
        assertEquals("在线", text(root.findViewById(R.id.sv_online), R.id.tv_section_value));
        // Only the shape of the date is checked, since its value depends on the clock.
        assertTrue(text(root.findViewById(R.id.sv_date), R.id.tv_section_value).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void areaAlarmsListTheAreasOpenEvents() {
        Activity list = areas("user");
        // The first area's alarm view opens its event list, and the warning label there carries
        // the count of open events.
        Activity alarms = open(list, row(list, R.id.recycler_view, 0), R.id.tv_area_error);
        assertEquals("报警（3)", ((TextView) alarms.findViewById(R.id.tv_event_warn)).getText().toString());
    }

    @Test
    public void searchNeedsAKeywordAndFindsAreas() {
        Activity list = areas("user");
        MainActivityTest.click(list, R.id.iv_menu);
        Activity search = TestServer.next(list);
        SearchView sv = search.findViewById(R.id.sv_title);
        TextView field = sv.findViewById(R.id.search_src_text);
        // An empty query only shows a toast and does not search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不为空!", ShadowToast.getTextOfLatestToast());
        // setQuery with false does not submit, so the editor action is sent to run the search, and
        // idle lets the results load.
        sv.setQuery("厂房", false);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idle();
        // Two areas match the keyword, and the second of them is 2号厂房.
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Activity devices = open(search, row(search, R.id.recycler_view, 1), R.id.tv_area_device);
        assertEquals("2号厂房", text(devices.getWindow().getDecorView(), R.id.tv_item_dev_city));
    }
}
