/*
 * Opens the safe or breaker home screen through ElecSafeActivityTest's helpers, taps a device row
 * of an online or offline monitor list, and checks the DataMonitDetailActivity that starts. The
 * mSafe field carries the home activity from first, or from the test body, into detail. Tests
 * cover the realtime readings, a device removed after the list loaded, and the supply curve chart.
 * They also cover the breaker self check for an online and an offline breaker, checking both the
 * toasts and the store.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ElecSafeActivityTest.fragment;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.open;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.row;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.tab;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.ui.fragment.MonitorOfflineFragment;
import com.syroto.app.ui.fragment.MonitorOnlineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DataMonitDetailActivityTest {
    private StandInServer mServer;
    /**
     * Set by each test before detail is called; detail reads its fragments and takes the next
     * activity it started.
     */
    private ElecSafeActivity mSafe;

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

    /** Taps a device row of a monitor list and opens its detail. */
    private DataMonitDetailActivity detail(Class<? extends Fragment> list, int position) {
        // The fragment of the given class is found inside mSafe, and the tap goes to the row's
        // rl_device_item.
        TestServer.tap(row(fragment(mSafe, list).getView(), position).findViewById(R.id.rl_device_item));
        return (DataMonitDetailActivity) TestServer.next(mSafe);
    }

    private DataMonitDetailActivity first(int button) {
        mSafe = open("user", button);
        // Tab 2 holds the online monitor list that the detail is taken from.
        tab(mSafe, 2);
        return detail(MonitorOnlineFragment.class, 0);
    }

    /**
     * Fails if any data set is empty, so labels are only returned for curves that have points.
     */
    private static List<String> labels(LineChart chart) {
        List<String> l = new ArrayList<>();
        for (ILineDataSet set : chart.getData().getDataSets()) {
            assertTrue(set.getEntryCount() > 0);
            l.add(set.getLabel());
        }
        return l;
    }

    @Test
    public void showsRealtimeReadingsByGroup() {
        DataMonitDetailActivity d = first(R.id.btn_home_safe);
        View root = d.getWindow().getDecorView();
        assertEquals("1号配电柜", text(root, R.id.tv_moni_ter_name));
        assertEquals("SE2001001", text(root, R.id.tv_moni_ter_id));
        View volt = row((RecyclerView) d.findViewById(R.id.rc_monit_sup), 0);
        assertEquals("A相电压", text(volt, R.id.tv_moni_desp));
        // Only the reading's form is checked: digits, one decimal and a V suffix.
        assertTrue(text(volt, R.id.tv_moni_data).matches("\\d+\\.\\dV"));
        // The self-check button stays hidden for a device opened from the safe home.
        assertEquals(View.GONE, d.findViewById(R.id.tv_dev_check).getVisibility());
    }

    @Test
    public void deviceGoneSinceTheListOffersNoChart() {
        mSafe = open("user", R.id.btn_home_safe);
        tab(mSafe, 2);
        // e1's id changes after the list has loaded, so the row still shows but the server's
        // detail lookup finds no device.
        mServer.store().device("e1").id = "removed";
        DataMonitDetailActivity d = detail(MonitorOnlineFragment.class, 0);
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, d.findViewById(R.id.rl_ter_sup).getVisibility());
    }

    @Test
    public void curveChartOfTodaysSupplyReadings() {
        DataMonitDetailActivity d = first(R.id.btn_home_safe);
        // The supply view opens ChartActivity, which shows the voltage chart first.
        TestServer.tap(d.findViewById(R.id.tv_ter_sup));
        ChartActivity chart = (ChartActivity) TestServer.next(d);
        assertEquals("电压（V）", text(chart.getWindow().getDecorView(), R.id.tv_unit1));
        List<String> volts = labels(chart.findViewById(R.id.chart_monitor));
        assertEquals(3, volts.size());
        assertTrue(volts.contains("A相电压"));
        // The second unit switches to the other chart, whose data sets include the N phase
        // current.
        TestServer.tap(chart.findViewById(R.id.tv_unit2));
        assertTrue(labels(chart.findViewById(R.id.chart_monitor2)).contains("N相电流"));
    }

    @Test
    public void breakerSelfCheckOnlineOnly() {
        // 空压机断路器 (hardware 53) is the second online breaker
        mSafe = open("user", R.id.btn_home_breaker);
        tab(mSafe, 2);
        DataMonitDetailActivity d = detail(MonitorOnlineFragment.class, 1);
        TestServer.tap(d.findViewById(R.id.tv_dev_check));
        TestServer.idle();
        assertEquals("自检指令已下发", ShadowToast.getTextOfLatestToast());
        // The server records the check on b2, which shows that the command reached it.
        assertNotNull(mServer.store().device("b2").lastCheck);

        // The offline tab then lists b3 first.
        TestServer.tap(mSafe.findViewById(R.id.tv_moni_offline));
        ElecSafeActivityTest.later();
        d = detail(MonitorOfflineFragment.class, 0);
        TestServer.tap(d.findViewById(R.id.tv_dev_check));
        // The offline breaker only gets a toast, and b3 keeps no check time, so nothing was
        // recorded on the server.
        assertEquals("设备离线，无法操作", ShadowToast.getTextOfLatestToast());
        assertNull(mServer.store().device("b3").lastCheck);
    }
}
