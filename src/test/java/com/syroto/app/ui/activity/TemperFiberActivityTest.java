/*
 * Covers the fiber temperature module opened by btn_home_fiber. The tests go through the device
 * list and its alarm popup, expanding a device into partitions, a partition's detail screen and
 * its chart. They also cover disposing an alarm as user, the hidden dispose control for the group
 * role, and an expired token during dispose. mServer.store() exposes the server's event records,
 * so tests check ev901's disposed flag on the server as well as in the UI.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ModuleViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;
import com.syroto.app.ui.fragment.TempFiberListFragment;
import com.syroto.app.ui.fragment.TempFiberWarnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TemperFiberActivityTest {
    private StandInServer mServer;

    @Before
    public void setUp() {
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void partitionReadingsAndCurve() {
        Activity a = open("user", R.id.btn_home_fiber);
        View dev = row(list(frag(a, TempFiberListFragment.class), R.id.rv_tf_device), 0);
        assertEquals("电缆隧道测温主机", text(dev, R.id.tv_tf_device));
        assertEquals("报警", text(dev, R.id.tv_tf_state2));
        // Tapping the alarm label opens a popup window. After idle, the application shadow returns
        // it as the latest popup, and its time field must be visible.
        TestServer.tap(dev.findViewById(R.id.tv_tf_state2));
        TestServer.idle();
        View pop = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("分区温度超限（72.5℃）", text(pop, R.id.tv_pop_warn_content));
        assertEquals(View.VISIBLE, pop.findViewById(R.id.tv_pop_warn_time).getVisibility());
        // rl_expand_channel expands the device's partition list. Row 1 of rv_tf_channel is channel
        // 1, partition 2, and its label has two spaces between the parts.
        TestServer.tap(dev.findViewById(R.id.rl_expand_channel));
        TestServer.idle();
        View part = row(dev.findViewById(R.id.rv_tf_channel), 1);
        assertEquals("通道1  分区2", ((TextView) part).getText().toString());
        TestServer.tap(part);
        Activity detail = TestServer.next(a);
        View d = detail.getWindow().getDecorView();
        assertEquals("分区2", text(d, R.id.tv_part_name));
        assertEquals("200m~400m", text(d, R.id.tv_part_range));
        // Only checks that the maximum is something other than "-", not what its value is.
        assertFalse("-".equals(text(d, R.id.tv_temp_max)));
        TestServer.tap(d.findViewById(R.id.tv_temp_chart));
        TestServer.idle();
        Activity chart = TestServer.next(detail);
        // Only the end of the title is fixed: the channel 1, partition 2 temperature-curve part.
        // Whatever comes before it is not checked.
        assertTrue(chart.getTitle().toString().endsWith(" 通道1 分区2 温度曲线图"));
        assertEquals(3, ((LineChart) chart.findViewById(R.id.chart_fiber)).getData().getDataSetCount());
    }

    @Test
    public void disposeAnAlarm() {
        Activity a = open("user", R.id.btn_home_fiber);
        assertEquals("1", badge(a));
        RecyclerView rv = list(frag(a, TempFiberWarnFragment.class), R.id.recycler_view);
        TestServer.tap(row(rv, 0).findViewById(R.id.tv_warn_detail));
        TestServer.idle();
        assertEquals("事件处理成功", ShadowToast.getTextOfLatestToast());
        // The server must record ev901 as disposed. The row then shows the event date instead of
        // layout_plat, and badge returns null once the alarm is handled.
        assertTrue(mServer.store().event("ev901").disposed);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.ll_event_al_date).getVisibility());
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.layout_plat).getVisibility());
        assertNull(badge(a));
    }

    @Test
    public void onlyUserAndPlatformRolesDispose() {
        // The group role sees the same alarm text, but layout_plat stays GONE, so this role is
        // given no way to dispose.
        Activity a = open("group", R.id.btn_home_fiber);
        View ev901 = row(list(frag(a, TempFiberWarnFragment.class), R.id.recycler_view), 0);
        assertTrue(text(ev901, R.id.tv_warn_desp).endsWith("分区温度超限（72.5℃）"));
        assertEquals(View.GONE, ev901.findViewById(R.id.layout_plat).getVisibility());
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        Activity a = open("user", R.id.btn_home_fiber);
        // Replacing the stored token makes the dispose request fail authentication. The app shows
        // the timeout toast and starts LoginActivity, and ev901 stays undisposed on the server.
        AppCookie.saveAccessToken("expired");
        TestServer.tap(row(list(frag(a, TempFiberWarnFragment.class), R.id.recycler_view), 0).findViewById(R.id.tv_warn_detail));
        TestServer.idle();
        assertEquals("认证信息超时，请重新登录。", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(mServer.store().event("ev901").disposed);
    }
}
