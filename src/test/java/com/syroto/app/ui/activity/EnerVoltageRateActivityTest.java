/*
 * Checks the voltage-rate screen, which is entry 1 on energy page 2. It opens on meter m1, and its
 * phase A row shows this month's highest reading and the share of samples between 198 and 235.4
 * inclusive, both recomputed here from Series. The second test moves every c1 meter to c2 after
 * the energy screen is open, so the rate screen finds no device and answers with toasts.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.EnergyScreens.child;
import static com.syroto.app.ui.activity.EnergyScreens.energy;
import static com.syroto.app.ui.activity.EnergyScreens.entry;
import static com.syroto.app.ui.activity.EnergyScreens.month;
import static com.syroto.app.ui.activity.EnergyScreens.tap;
import static com.syroto.app.ui.activity.EnergyScreens.text;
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
import org.robolectric.shadows.ShadowToast;

import server.Series;
import server.StandInServer;
import server.Store;

/** The month's voltage extremes and qualification rate of the first meter. */
@RunWith(RobolectricTestRunner.class)
public class EnerVoltageRateActivityTest {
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
    public void firstMeterRates() {
        Activity rate = entry(energy("user"), 2, 1);
        Store s = mServer.store();
        Store.Device m1 = s.device("m1");
        // With no device chosen yet, the device field shows the first meter, m1.
        assertEquals(m1.name, text(rate.getWindow().getDecorView(), R.id.tv_to_device));
        long now = s.now();
        double max = 0;
        int n = 0, ok = 0;
        // Walks each tick from the start of the month up to now, skipping those without a sample;
        // n counts only the ticks that have one.
        for (long t : Series.ticks(month(s), now)) {
            if (!Series.has(m1, t, now)) continue;
            double v = Series.read(m1, 9, t);
            max = Math.max(max, v);
            n++;
            // Both bounds are inclusive, so a reading of exactly 198 or 235.4 counts as qualified.
            if (v >= 198 && v <= 235.4) ok++;
        }
        View phaseA = child(rate.findViewById(R.id.rv_vol_rate_max), 0);
        // Rounds to one decimal, so 231.46 becomes 231.5.
        assertEquals(Math.round(max * 10) / 10.0, Double.parseDouble(text(phaseA, R.id.tv_vol_maxvalue)), 0.001);
        // The share as a percentage with two decimals: ok = 95 and n = 100 give round(9500.0) /
        // 100.0 = 95.0.
        assertEquals(Math.round(ok * 10000.0 / n) / 100.0, Double.parseDouble(text(phaseA, R.id.tv_vol_rate)), 0.001);
    }

    @Test
    public void companyWithoutMeters() {
        Activity energy = energy("user");
        // The meters are moved after energy() but before entry, so only the rate screen sees a
        // company with no meters.
        for (Store.Device d : mServer.store().devices()) if ("meter".equals(d.kind) && "c1".equals(d.companyId)) d.companyId = "c2";
        Activity rate = entry(energy, 2, 1);
        assertEquals("暂无设备数据", ShadowToast.getTextOfLatestToast());
        // Tapping the date field with no device selected gives the second toast.
        tap(rate, rate.findViewById(R.id.tv_ele_date));
        assertEquals("暂无所选设备", ShadowToast.getTextOfLatestToast());
    }
}
