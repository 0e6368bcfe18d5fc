/*
 * Checks the current-unbalance list: the c1 meters are ordered by their highest Series.unbalance
 * value this month, and the top meter's row shows that maximum rounded to two decimals. Tapping
 * that row opens a detail screen whose day list has one entry for each day from the 1st of the
 * month up to today. Last, the device picker narrows the list to meter m1 alone. Every expectation
 * is worked out from the store that the app's requests read.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.EnergyScreens.child;
import static com.syroto.app.ui.activity.EnergyScreens.energy;
import static com.syroto.app.ui.activity.EnergyScreens.entry;
import static com.syroto.app.ui.activity.EnergyScreens.month;
import static com.syroto.app.ui.activity.EnergyScreens.pick;
import static com.syroto.app.ui.activity.EnergyScreens.r2;
import static com.syroto.app.ui.activity.EnergyScreens.range;
import static com.syroto.app.ui.activity.EnergyScreens.row;
import static com.syroto.app.ui.activity.EnergyScreens.rows;
import static com.syroto.app.ui.activity.EnergyScreens.tap;
import static com.syroto.app.ui.activity.EnergyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.Series;
import server.StandInServer;
import server.Store;

/** The month's highest current unbalance per meter, a meter's days and the device filter. */
@RunWith(RobolectricTestRunner.class)
public class EnerOutofBalanceRateActivityTest {
    /**
     * Store handle the expected order and maxima are computed from.
     */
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
    public void unbalanceListDetailAndFilter() {
        // Page 2, entry 2: the unbalance list.
        Activity list = entry(energy("user"), 2, 2);
        List<Store.Device> meters = new ArrayList<>();
        // Only c1 meters are collected, since those are the ones the logged-in user's list shows.
        for (Store.Device d : mServer.store().devices()) if ("meter".equals(d.kind) && "c1".equals(d.companyId)) meters.add(d);
        // The comparator takes b before a, so the order is descending; max is recomputed on every
        // comparison, and List.sort keeps tied meters in their original order.
        meters.sort((a, b) -> Double.compare(max(b), max(a)));
        Store.Device top = meters.get(0);
        // child(…, 0) is the first laid-out row, which is the top of the list, whereas row finds a
        // row by its name.
        assertEquals(top.name, text(child(list.findViewById(R.id.recycler_view), 0), R.id.id_name));
        // r2(…) + "" turns the double into a string, so 12.5 reads as "12.5", not "12.50"; the
        // comparison is an exact match on the text.
        assertEquals(r2(max(top)) + "", text(row(list, top.name), R.id.tv_elec1));

        Activity detail = tap(list, row(list, top.name).findViewById(R.id.ll_all_item_detail));
        assertEquals(top.name, text(detail.getWindow().getDecorView(), R.id.tv_outof_search));
        RecyclerView days = detail.findViewById(R.id.rv_outof_total);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(mServer.store().now());
        // If the server's instant falls on the 17th, the day list holds 17 items.
        assertEquals(now.get(Calendar.DAY_OF_MONTH), days.getAdapter().getItemCount());

        // the picker hands back the device number, which this list filters by
        pick(list, R.id.tv_to_device, 0);
        assertEquals(1, rows(list));
        // row returns null when no row shows that name, so this confirms the one remaining row is
        // m1's.
        assertNotNull(row(list, mServer.store().device("m1").name));
    }

    /**
     * Highest unbalance for the device from the start of the month up to the server's instant.
     */
    private double max(Store.Device d) {
        Store s = mServer.store();
        return range(s, d, month(s), t -> Series.unbalance(d, t))[0];
    }
}
