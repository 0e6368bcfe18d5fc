package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.EnergyScreens.child;
import static com.syroto.app.ui.activity.EnergyScreens.energy;
import static com.syroto.app.ui.activity.EnergyScreens.entry;
import static com.syroto.app.ui.activity.EnergyScreens.header;
import static com.syroto.app.ui.activity.EnergyScreens.month;
import static com.syroto.app.ui.activity.EnergyScreens.r2;
import static com.syroto.app.ui.activity.EnergyScreens.range;
import static com.syroto.app.ui.activity.EnergyScreens.row;
import static com.syroto.app.ui.activity.EnergyScreens.tap;
import static com.syroto.app.ui.activity.EnergyScreens.text;
import static com.syroto.app.ui.activity.EnergyScreens.today;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.Series;
import server.StandInServer;
import server.Store;

/** Load analysis with its day and month detail. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisChargeActivityTest {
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
    public void loadByDayAndMonthWithDetails() {
        // The list starts at day level, so the expected values below are computed with range over
        // today's readings.
        Activity list = entry(energy("user"), 1, 1);
        Store s = mServer.store();
        Store.Device m1 = s.device("m1");
        double[] load = range(s, m1, today(s), t -> Series.power(m1, t));
        View row = row(list, m1.name);
        // Both columns come from one range result, rounded by r2 and compared as the text that
        // Java string concatenation gives.
        assertEquals(r2(load[0]) + "", text(row, R.id.tv_elec1));
        assertEquals(r2(load[1]) + "", text(row, R.id.tv_elec2));

        // The list is still at day level here, so the row's detail area opens the day detail
        // screen.
        Activity day = tap(list, row.findViewById(R.id.ll_all_item_detail));
        assertEquals("日负荷详情", day.getTitle().toString());
        assertEquals(r2(load[0]) + "", text(day.getWindow().getDecorView(), R.id.tv_charge_content1));

        TestServer.tap(list.findViewById(R.id.tv_ele_month));
        // Lets the month reload finish; the row is then looked up again by name rather than
        // reusing the earlier view.
        TestServer.idle();
        Activity month = tap(list, row(list, m1.name).findViewById(R.id.ll_all_item_detail));
        assertEquals("月负荷详情", month.getTitle().toString());
        // the day curve first shows the month's first day; tapping today on the month curve loads today's
        LineChart dayCurve = month.findViewById(R.id.chart_analy_day);
        assertEquals(samples(s, m1, month(s)), dayCurve.getData().getDataSetByIndex(0).getEntryCount());
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(s.now());
        // The day of the month doubles as the x value highlighted on the month curve, so today's
        // point is the one selected; on the 14th, for example, x is 14.
        int dom = now.get(Calendar.DAY_OF_MONTH);
        ((LineChart) month.findViewById(R.id.chart_analy_chm_line)).highlightValue(new Highlight(dom, 0, 0), true);
        // Highlighting loads the picked day, and that load must finish before the date label and
        // the day curve are read.
        TestServer.idle();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()), text(month.getWindow().getDecorView(), R.id.tv_mon_chm_date));
        assertEquals(samples(s, m1, today(s)), dayCurve.getData().getDataSetByIndex(0).getEntryCount());
    }

    /** Readings the device has on the day. */
    private static int samples(Store s, Store.Device d, long day) {
        // Counts the ticks from the day's start to that day's end, capped at the server's now, at
        // which the device has a reading. Adding 25 hours before dayStart lands in the next day
        // even on a 23- or 25-hour day, and the minus one keeps the next midnight out. For today
        // at 09:30, only ticks up to 09:30 count.
        long now = s.now();
        int n = 0;
        for (long t : Series.ticks(day, Math.min(now, Series.dayStart(day + 25 * 3600_000L) - 1))) if (Series.has(d, t, now)) n++;
        return n;
    }

    @Test
    public void headerSortsInTheTappedDirection() {
        Activity list = entry(energy("user"), 1, 1);
        // The first tap on a column sorts it descending, so the meter with the largest value
        // leads.
        header(list, R.id.rv_analy_ele, 1);
        assertEquals("总进线电表", names(list)[0]);
        header(list, R.id.rv_analy_ele, 1);
        // ascending: the offline meter without readings today comes first
        assertEquals("办公照明电表,空压机电表,总进线电表", String.join(",", names(list)));
        // another column's tap resets this one to no order, so its next tap sorts descending again
        header(list, R.id.rv_analy_ele, 0);
        header(list, R.id.rv_analy_ele, 1);
        assertEquals("总进线电表", names(list)[0]);
    }

    /**
     * Collects the name text of every adapter position in display order, so whole orderings can be
     * compared as one string.
     */
    private static String[] names(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        String[] n = new String[rv.getAdapter().getItemCount()];
        for (int i = 0; i < n.length; i++) n[i] = text(child(rv, i), R.id.id_name);
        return n;
    }
}
