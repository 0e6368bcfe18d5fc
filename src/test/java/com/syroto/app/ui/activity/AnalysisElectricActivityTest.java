package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.EnergyScreens.child;
import static com.syroto.app.ui.activity.EnergyScreens.energy;
import static com.syroto.app.ui.activity.EnergyScreens.entry;
import static com.syroto.app.ui.activity.EnergyScreens.header;
import static com.syroto.app.ui.activity.EnergyScreens.r2;
import static com.syroto.app.ui.activity.EnergyScreens.range;
import static com.syroto.app.ui.activity.EnergyScreens.row;
import static com.syroto.app.ui.activity.EnergyScreens.tap;
import static com.syroto.app.ui.activity.EnergyScreens.text;
import static com.syroto.app.ui.activity.EnergyScreens.today;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Series;
import server.StandInServer;
import server.Store;

/** Today's current extremes per meter, sorted by the tapped column, and a meter's detail. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisElectricActivityTest {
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
    public void currentListSortAndDetail() {
        Activity list = entry(energy("user"), 1, 4);
        Store store = mServer.store();
        Store.Device m1 = store.device("m1"), m2 = store.device("m2");
        // The value kept in a is reused at the end, where the detail's first row must report it as
        // its maximum.
        double a = range(store, m1, today(store), t -> Series.read(m1, 12, t))[0];
        View row = row(list, m1.name);
        assertEquals(r2(a) + "", text(row, R.id.tv_elec1));
        assertEquals(r2(range(store, m1, today(store), t -> Series.read(m1, 15, t))[0]) + "", text(row, R.id.tv_elec4));

        // the N column sorts by the neutral current, highest first
        header(list, R.id.rv_analy_ele, 3);
        // Compares the two-decimal values, counting a tie for m1, and only the first row of the
        // sorted list is checked.
        boolean m1First = r2(range(store, m1, today(store), t -> Series.read(m1, 15, t))[0]) >= r2(range(store, m2, today(store), t -> Series.read(m2, 15, t))[0]);
        assertEquals(m1First ? m1.name : m2.name, text(child(list.findViewById(R.id.recycler_view), 0), R.id.id_name));

        // The row is looked up again by name because the sort has moved it.
        Activity detail = tap(list, row(list, m1.name).findViewById(R.id.ll_all_item_detail));
        assertEquals("电流详情", detail.getTitle().toString());
        View phaseA = child(detail.findViewById(R.id.rv_analy_ele_detail), 0);
        assertEquals("A相电流", text(phaseA, R.id.tv_elec_title));
        // Compared as numbers with a tolerance of 0.01, so a formatting difference such as
        // trailing zeros does not fail the check.
        assertEquals(r2(a), Double.parseDouble(text(phaseA, R.id.tv_elec_max_power)), 0.01);
    }
}
