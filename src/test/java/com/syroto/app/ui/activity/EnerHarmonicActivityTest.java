/*
 * Opens the harmonic screen, which is entry 0 on energy page 2, and compares meter m1's row with
 * today's maximum of Series.thdV computed from the same store, rounded to two decimals. It then
 * taps the row to open the meter's detail screen and checks that the screen names the meter and
 * that its bar chart has data. Last, it uses the device picker to narrow the list to one row and
 * then back to all three.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.EnergyScreens.energy;
import static com.syroto.app.ui.activity.EnergyScreens.entry;
import static com.syroto.app.ui.activity.EnergyScreens.pick;
import static com.syroto.app.ui.activity.EnergyScreens.r2;
import static com.syroto.app.ui.activity.EnergyScreens.range;
import static com.syroto.app.ui.activity.EnergyScreens.row;
import static com.syroto.app.ui.activity.EnergyScreens.rows;
import static com.syroto.app.ui.activity.EnergyScreens.tap;
import static com.syroto.app.ui.activity.EnergyScreens.text;
import static com.syroto.app.ui.activity.EnergyScreens.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.github.mikephil.charting.charts.BarChart;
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

/** Harmonic distortion per meter, a meter's detail and the device filter. */
@RunWith(RobolectricTestRunner.class)
public class EnerHarmonicActivityTest {
    /**
     * Store handle used to work out expected values from the same readings the app receives.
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
    public void harmonicListDetailAndFilter() {
        // Page 2 is the quality grid, and entry 0 on it is the harmonic list.
        Activity list = entry(energy("user"), 2, 0);
        Store s = mServer.store();
        Store.Device m1 = s.device("m1");
        // range returns {max, min}, so [0] is today's highest value; r2 rounds, turning 3.14159
        // into 3.14, which is then compared against the displayed text within 0.001.
        assertEquals(r2(range(s, m1, today(s), t -> Series.thdV(m1, 0, t))[0]), Double.parseDouble(text(row(list, m1.name), R.id.tv_elec1)), 0.001);

        // tap waits out the repeat-tap window before clicking, so a second tap on the same list
        // still registers.
        Activity detail = tap(list, row(list, m1.name).findViewById(R.id.ll_all_item_detail));
        assertEquals(m1.name, text(detail.getWindow().getDecorView(), R.id.tv_harmonic_search));
        assertNotNull(((BarChart) detail.findViewById(R.id.chart_vol_harmonic)).getData());

        // one device; 所有分路 sends no device and lists them all again
        pick(list, R.id.tv_to_device, 0);
        // Picking the picker's row 0 leaves a single device in the list.
        assertEquals(1, rows(list));
        // -1 taps tv_search_device, which sends no device and lists every meter again.
        pick(list, R.id.tv_to_device, -1);
        assertEquals(3, rows(list));
    }
}
