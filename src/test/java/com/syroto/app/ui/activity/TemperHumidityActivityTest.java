/*
 * Robolectric tests drive the temperature-and-humidity module from the home screen against data
 * served by TestServer. They read the online and offline tab counts, the alarm badge and the
 * warning list, and follow an online row into its detail screen and on to the humidity curve. They
 * also check that tapping a row's state badge shows a popup only for an alarming device. Each test
 * starts the server in setUp and stops it in tearDown, so every test opens the module from
 * scratch.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ModuleViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.ui.fragment.TempHumListFragment;
import com.syroto.app.ui.fragment.TempHumWarnFragment;
import com.syroto.app.ui.fragment.TemperHumOfflineFragment;
import com.syroto.app.ui.fragment.TemperHumOnlineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemperHumidityActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void devicesAlarmsReadingsAndCurve() {
        // open, frag, text, texts, badge, list and row come from the statically imported
        // ModuleViews. The numbers asserted below (two online, one offline, one open alarm) are
        // what the server returns for the "user" account.
        Activity a = open("user", R.id.btn_home_temp);
        View tabs = frag(a, TempHumListFragment.class).getView();
        assertEquals("在线（2）", text(tabs, R.id.tv_moni_online));
        assertEquals("离线（1）", text(tabs, R.id.tv_moni_offline));
        assertEquals("1", badge(a));
        String alarms = texts(frag(a, TempHumWarnFragment.class).getView());
        // The warning list must hold both the open over-limit alarm and a recovered one, so the
        // check runs on the joined text of the whole fragment. Passing that text as the message
        // prints it when the check fails.
        assertTrue(alarms, alarms.contains("温度超上限（38.2℃）") && alarms.contains("已恢复"));

        View h1 = row(list(frag(a, TemperHumOnlineFragment.class), R.id.recycler_view), 0);
        assertTrue(h1.findViewById(R.id.tv_temphum_real).isShown());
        // The reading view is tapped only after the isShown check, because a hidden view would not
        // stand for what a person can reach.
        TestServer.tap(h1.findViewById(R.id.tv_temphum_real));
        Activity detail = TestServer.next(a);
        View d = detail.getWindow().getDecorView();
        assertEquals("配电房温湿度", text(d, R.id.tv_temp_detail_name));
        assertEquals("1号厂房", text(d, R.id.tv_temp_detail_area));
        assertTrue(text(d, R.id.tv_hum_data).endsWith("%RH"));
        TestServer.tap(d.findViewById(R.id.ll_hum));
        // The idle lets the tap's queued work run before TestServer.next looks for the chart
        // screen the tap started.
        TestServer.idle();
        Activity chart = TestServer.next(detail);
        assertEquals("湿度实时曲线", chart.getTitle().toString());
        assertEquals("湿度", ((LineChart) chart.findViewById(R.id.chart_temper)).getData().getDataSetByIndex(0).getLabel());
        // The offline tab is filled only after its tab is tapped and the looper idles, so the
        // offline device name is searched for after both steps.
        TestServer.tap(tabs.findViewById(R.id.tv_moni_offline));
        TestServer.idle();
        assertTrue(texts(frag(a, TemperHumOfflineFragment.class).getView()).contains("档案室温湿度"));
    }

    @Test
    public void alarmBadgeShowsTheExceptionAndNormalBadgeNothing() {
        Activity a = open("user", R.id.btn_home_temp);
        RecyclerView rv = list(frag(a, TemperHumOnlineFragment.class), R.id.recycler_view);
        assertEquals("正常", text(row(rv, 1), R.id.tv_moni_state2));
        // Row 1 is the normal device: tapping its badge must open no popup. This is checked before
        // row 0 is tapped, because getLatestPopupWindow would otherwise return row 0's popup.
        TestServer.tap(row(rv, 1).findViewById(R.id.tv_moni_state2));
        TestServer.idle();
        assertNull(shadowOf(a.getApplication()).getLatestPopupWindow());
        TestServer.tap(row(rv, 0).findViewById(R.id.tv_moni_state2));
        TestServer.idle();
        assertEquals("温度超上限（38.2℃）",
                text(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_pop_warn_content));
    }
}
