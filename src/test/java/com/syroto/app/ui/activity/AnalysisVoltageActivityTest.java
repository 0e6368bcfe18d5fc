package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.EnergyScreens.child;
import static com.syroto.app.ui.activity.EnergyScreens.energy;
import static com.syroto.app.ui.activity.EnergyScreens.entry;
import static com.syroto.app.ui.activity.EnergyScreens.header;
import static com.syroto.app.ui.activity.EnergyScreens.pick;
import static com.syroto.app.ui.activity.EnergyScreens.r2;
import static com.syroto.app.ui.activity.EnergyScreens.range;
import static com.syroto.app.ui.activity.EnergyScreens.row;
import static com.syroto.app.ui.activity.EnergyScreens.rows;
import static com.syroto.app.ui.activity.EnergyScreens.tab;
import static com.syroto.app.ui.activity.EnergyScreens.tap;
import static com.syroto.app.ui.activity.EnergyScreens.text;
import static com.syroto.app.ui.activity.EnergyScreens.today;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.model.bean.AnalyChargeDetailItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.Series;
import server.StandInServer;
import server.Store;

/** Today's voltage and power-factor extremes per meter (AnalysisVoltageActivity, AnalysisPowerActivity), a row's detail, paging and a pick. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisVoltageActivityTest {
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
    public void voltageAndPowerFactorLists() {
        Activity energy = energy("user");
        Store s = mServer.store();
        Store.Device m1 = s.device("m1"), m2 = s.device("m2");
        Activity volt = entry(energy, 1, 2);
        // Entry 1, 2 of the energy grid must start the voltage screen itself, just as entry 1, 3
        // below must start the power factor one.
        assertEquals(AnalysisVoltageActivity.class, volt.getClass());
        assertEquals("电压", volt.getTitle().toString());
        assertEquals(r2(range(s, m1, today(s), t -> Series.read(m1, 9, t))[0]) + "", text(row(volt, m1.name), R.id.tv_elec1));
        // sorting by phase A keeps the voltage rows; the second tap is ascending, after the meter without readings
        header(volt, R.id.rv_analy_ele, 0);
        header(volt, R.id.rv_analy_ele, 0);
        // Uses the unrounded values with <=, so an equal reading leaves m1 as the expected leader.
        boolean m1Low = range(s, m1, today(s), t -> Series.read(m1, 9, t))[0] <= range(s, m2, today(s), t -> Series.read(m2, 9, t))[0];
        // Position 1, not 0, is read because the second tap sorts ascending and position 0 then
        // holds the meter with no readings today.
        View first = child(volt.findViewById(R.id.recycler_view), 1);
        assertEquals(m1Low ? m1.name : m2.name, text(first, R.id.id_name));
        // a row opens the meter's voltage detail of today
        Activity detail = tap(volt, row(volt, m1.name).findViewById(R.id.ll_all_item_detail));
        assertEquals("电压详情", detail.getTitle().toString());
        View phaseA = child(detail.findViewById(R.id.rv_analy_ele_detail), 0);
        assertEquals(r2(range(s, m1, today(s), t -> Series.read(m1, 9, t))[0]), Double.parseDouble(text(phaseA, R.id.tv_elec_max_power)), 0.01);
        // each point is labelled with its own reading's time
        LineChart chart = detail.findViewById(R.id.chart_analy_line);
        XAxis axis = chart.getXAxis();
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        // For every entry, the item carried as its data must format to the same HH:mm as the axis
        // label at its x, tying each label to its own reading's time.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            assertEquals(hm.format(((AnalyChargeDetailItem) e.getData()).getCreatedAt()), axis.getValueFormatter().getFormattedValue(e.getX(), axis));
        }

        Activity pf = entry(energy, 1, 3);
        assertEquals(AnalysisPowerActivity.class, pf.getClass());
        View row = row(pf, m1.name);
        // The power factor list shows index 1 of each range result, whereas the voltage list uses
        // index 0; this holds for both series read here.
        assertEquals(r2(range(s, m1, today(s), t -> Series.read(m1, 20, t))[1]) + "", text(row, R.id.tv_elec1));
        assertEquals(r2(range(s, m1, today(s), t -> Series.read(m1, 21, t))[1]) + "", text(row, R.id.tv_elec2));
        Activity pfDetail = tap(pf, row.findViewById(R.id.ll_all_item_detail));
        assertEquals("功率因数详情", pfDetail.getTitle().toString());
        View pfA = child(pfDetail.findViewById(R.id.rv_analy_ele_detail), 0);
        // The detail's phase A minimum must equal the list's second column as text, so both
        // screens must format the value the same way.
        assertEquals(text(row, R.id.tv_elec2), text(pfA, R.id.tv_elec_min_power));
    }

    @Test
    public void sortedPagesAndPickAfterPaging() {
        Activity energy = energy("user");
        // every device of the store a meter of the user's company: two pages
        List<Store.Device> all = mServer.store().devices();
        // Each device's kind, company and hardware type are set before entry opens the list, so
        // the first request already reflects them.
        for (Store.Device d : all) {
            d.kind = "meter";
            d.companyId = "c1";
            d.hardwareType = 10;
        }
        Activity volt = entry(energy, 1, 2);
        header(volt, R.id.rv_analy_ele, 0);
        // a swipe to the bottom loads the next page
        ((RecyclerView) volt.findViewById(R.id.recycler_view)).scrollBy(0, 100000);
        TestServer.idle();
        // the second page keeps the sort, so it brings the other meters
        Set<String> names = new HashSet<>();
        for (Store.Device d : all) if (row(volt, d.name) != null) names.add(d.name);
        // Row count and distinct names both equal the device count, so across the two pages every
        // device appears and no row is extra.
        assertEquals(all.size(), rows(volt));
        assertEquals(all.size(), names.size());

        // Picking the first device narrows the list to that single meter, whose name must match
        // the label shown in the picker field.
        pick(volt, R.id.tv_to_device, 0);
        assertEquals(1, rows(volt));
        assertEquals(text(volt.getWindow().getDecorView(), R.id.tv_to_device), text(child(volt.findViewById(R.id.recycler_view), 0), R.id.id_name));
    }

    @Test
    public void breakerModeListsTheBreakers() {
        Activity home = TestServer.login("user");
        Activity safe = tap(home, home.findViewById(R.id.btn_home_breaker));
        RecyclerView grid = tab(safe, 3).getView().findViewById(R.id.rv_analysis);
        // In breaker mode the analysis grid of tab 3 holds five entries, and its entry 3, 2 leads
        // to the voltage list.
        assertEquals(5, grid.getAdapter().getItemCount());
        Activity volt = entry(safe, 3, 2);
        Store s = mServer.store();
        Store.Device b2 = s.device("b2");
        // Only two breakers appear in the voltage list, with b2 among them.
        assertEquals(2, rows(volt));
        // breakers show the line voltage in the fourth column
        assertEquals(r2(range(s, b2, today(s), t -> Series.read(b2, 122, t))[0]) + "", text(row(volt, b2.name), R.id.tv_elec4));
    }
}
