/*
 * Robolectric tests for the thermal-imaging module, opened from the home screen's thermal button.
 * They check the camera list, the alarm badge and warning list, the path from a camera row to its
 * detail screen and to a curve with three series, and which video screen and flag each row button
 * starts. Camera row 2 is offline and shows no buttons. A popup opens for the alarming camera, and
 * a company with no cameras gets a no-function notice and no new screen. TestServer is started
 * before each test and stopped after it.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ModuleViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.LineChart;
import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.model.bean.ThermalDevice;
import com.syroto.app.ui.fragment.ThermalWarnFragment;
import com.syroto.app.ui.fragment.VideoListFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThermalMonitActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void camerasAlarmsDetailAndCurves() {
        Activity a = open("user", R.id.btn_home_ther);
        RecyclerView cams = list(frag(a, VideoListFragment.class), R.id.recycler_view);
        // The served company has three cameras. Row 0 is the alarming one that both the badge and
        // the warning list refer to.
        assertEquals(3, cams.getAdapter().getItemCount());
        View t1 = row(cams, 0);
        assertEquals("配电房热成像1", text(t1, R.id.tv_moni_name));
        assertEquals("报警", text(t1, R.id.tv_moni_state2));
        assertEquals("1", badge(a));
        String alarms = texts(frag(a, ThermalWarnFragment.class).getView());
        assertTrue(alarms, alarms.contains("A相接头温度超限（85.3℃）"));
        // Only the open joint-temperature alarm may appear, so the transformer-body alarm must be
        // missing from the list text.
        assertTrue(alarms, !alarms.contains("变压器本体温升异常"));

        TestServer.tap(t1);
        Activity detail = TestServer.next(a);
        assertEquals(ThermalMoniDetailActivity.class, detail.getClass());
        assertEquals("TC5001001", text(detail.getWindow().getDecorView(), R.id.tv_ther_detail_id));
        // Row 0 of the detail screen's area list opens that area's curve for today. The curve
        // screen's title and series labels are read straight from the LineChart.
        TestServer.tap(row(detail.findViewById(R.id.rv_the_area), 0).findViewById(R.id.ll_thermal));
        Activity chart = TestServer.next(detail);
        assertEquals("变压器本体温度今日曲线", chart.getTitle().toString());
        LineChart c = chart.findViewById(R.id.chart_temper);
        assertEquals("最高温度", c.getData().getDataSetByIndex(0).getLabel());
        // The chart carries three data sets. The first is labelled with the maximum temperature.
        assertEquals(3, c.getData().getDataSetCount());
    }

    @Test
    public void rowButtonsOpenVideoAndShowTheAlarm() {
        Activity a = open("user", R.id.btn_home_ther);
        RecyclerView cams = list(frag(a, VideoListFragment.class), R.id.recycler_view);
        TestServer.tap(row(cams, 0).findViewById(R.id.tv_monit));
        // getNextStartedActivity reads the started Intent without launching the screen, so its
        // class and extras can be checked directly.
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoQnActivity.class.getName(), video.getComponent().getClassName());
        // The tv_monit button gives flag 0 and the tv_moni_report button gives flag 1. The item
        // extra carries the ThermalDevice of the tapped row, here id t1.
        assertEquals(0, video.getIntExtra("flag", -1));
        assertEquals("t1", ((ThermalDevice) video.getSerializableExtra("item")).getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the double-tap guard
        TestServer.tap(row(cams, 1).findViewById(R.id.tv_moni_report));
        Intent heat = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDlActivity.class.getName(), heat.getComponent().getClassName());
        assertEquals(1, heat.getIntExtra("flag", -1));
        // an offline camera has no buttons
        assertEquals(View.GONE, row(cams, 2).findViewById(R.id.ll_btngroup).getVisibility());

        // Idling drains the work queued by the two button taps before the badge is tapped, so the
        // popup read next belongs to the badge.
        TestServer.idle();
        TestServer.tap(row(cams, 0).findViewById(R.id.tv_moni_state2));
        TestServer.idle();
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("A相接头温度超限（85.3℃）", text(pop.getContentView(), R.id.tv_pop_warn_content));
    }

    @Test
    public void companyWithoutCamerasGetsNoFunction() {
        // The "pht" account's company has no cameras. The thermal tap must therefore start nothing
        // and instead make the home screen's no-function text visible.
        Activity home = TestServer.login("pht");
        TestServer.tap(home.findViewById(R.id.btn_home_ther));
        TestServer.idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_function).getVisibility());
    }
}
