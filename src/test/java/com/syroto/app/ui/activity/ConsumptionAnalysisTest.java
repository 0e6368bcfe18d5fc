/*
 * Exercises the consumption analysis list at day and month level, along with its month detail, the
 * device picker and the date picker. Expected energy figures come from Series.energy over the date
 * the screen shows. The shown helper reads that date and checks it against both the server's time
 * and the device clock. Date picks go through pickDate, which confirms the dialog and idles so the
 * list reloads before the next read.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.EnergyScreens.child;
import static com.syroto.app.ui.activity.EnergyScreens.energy;
import static com.syroto.app.ui.activity.EnergyScreens.entry;
import static com.syroto.app.ui.activity.EnergyScreens.pick;
import static com.syroto.app.ui.activity.EnergyScreens.r2;
import static com.syroto.app.ui.activity.EnergyScreens.row;
import static com.syroto.app.ui.activity.EnergyScreens.rows;
import static com.syroto.app.ui.activity.EnergyScreens.tap;
import static com.syroto.app.ui.activity.EnergyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import server.Series;
import server.StandInServer;
import server.Store;

/** Consumption analysis by day and month, its detail and the device picker. */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionAnalysisTest {
    private StandInServer mServer;

    @Before
    public void setUp() {
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The date the screen shows, which is the server's day or, once midnight has passed since the
     * server started, the app's own later one (the server then has no readings for it yet).
     */
    private long shown(Activity list, String pattern, long before, long after) throws ParseException {
        // The pattern has no time fields, so parse returns midnight, in the default zone, of the
        // shown day, or of the month's first day for yyyy-MM; the energy sums below start there.
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        String date = text(list.getWindow().getDecorView(), R.id.tv_ele_date);
        assertTrue(date, date.equals(f.format(new Date(before))) || date.equals(f.format(new Date(after))));
        return f.parse(date).getTime();
    }

    @Test
    public void dayAndMonthWithDetailAndDevicePick() throws ParseException {
        Activity list = entry(energy("user"), 1, 0);
        Store s = mServer.store();
        Store.Device m1 = s.device("m1");
        long now = s.now();
        long day = shown(list, "yyyy-MM-dd", now, System.currentTimeMillis());
        // Day energy runs from the shown day's start to now, and the tolerance of 0.001 only
        // absorbs parsing the two-decimal text.
        assertEquals(r2(Series.energy(m1, day, now, now)), Double.parseDouble(text(row(list, m1.name), R.id.tv_elec1)), 0.001);

        TestServer.tap(list.findViewById(R.id.tv_ele_month));
        TestServer.idle();
        long month = shown(list, "yyyy-MM", now, System.currentTimeMillis());
        assertEquals(r2(Series.energy(m1, month, now, now)), Double.parseDouble(text(row(list, m1.name), R.id.tv_elec1)), 0.001);

        Activity detail = tap(list, row(list, m1.name).findViewById(R.id.ll_all_item_detail));
        assertEquals("月用电详情", detail.getTitle().toString());
        double max = 0;
        // Steps one day at a time from the month's start until now, summing each day's energy as
        // of now and keeping the largest. From the 1st at 00:00 it sums the 1st, then the 2nd, and
        // it stops once a day starts at or after now.
        for (long d = month; d < now; d = Series.dayStart(d + 25 * 3600_000L)) max = Math.max(max, Series.energy(m1, d, Series.dayStart(d + 25 * 3600_000L), now));
        View table = child(detail.findViewById(R.id.rv_analy_ele_detail), 0);
        // The first table row of the detail must show that largest day.
        assertEquals(r2(max), Double.parseDouble(text(table, R.id.tv_elec_max_power)), 0.01);

        // one device, then 所有分路 again
        pick(list, R.id.tv_to_device, 1);
        // With one device picked, only its row remains and the picker field shows its name.
        assertEquals(1, rows(list));
        assertEquals("空压机电表", text(list.getWindow().getDecorView(), R.id.tv_to_device));
        pick(list, R.id.tv_to_device, -1);
        assertEquals(3, rows(list));
    }

    @Test
    public void futureDatesCannotBePicked() throws ParseException {
        Activity list = entry(energy("user"), 1, 0);
        // Taken before the picker opens, so the accepted dates span from this moment to the final
        // check.
        long before = System.currentTimeMillis();
        TestServer.tap(list.findViewById(R.id.tv_ele_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date in 2100 lies in the future on any run, so the screen must not end up showing it.
        dialog.getDatePicker().updateDate(2100, 0, 1);
        TestServer.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.idle();
        // no later than the day the picker was opened on
        shown(list, "yyyy-MM-dd", before, System.currentTimeMillis());
    }

    @Test
    public void monthPickerOpensOnThePickedMonth() {
        Activity list = entry(energy("user"), 1, 0);
        // Using last year keeps both January 31 and February 1 in the past.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // Sets the day level to January 31 before the list switches to month level.
        pickDate(list, year, 0, 31);
        TestServer.tap(list.findViewById(R.id.tv_ele_month));
        TestServer.idle();
        // Month 1 is February, since DatePicker months count from zero.
        pickDate(list, year, 1, 1);
        // the picker opens on the 1st of the picked month, not on the day level's 31st (March)
        tap(list, list.findViewById(R.id.tv_ele_date));
        assertEquals(1, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMonth());
    }

    /** Opens the date picker (after the repeat-tap window) and sets the date. */
    private static void pickDate(Activity list, int year, int month, int day) {
        tap(list, list.findViewById(R.id.tv_ele_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(year, month, day);
        // Confirming and idling applies the date and lets the list reload before the caller reads
        // it.
        TestServer.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.idle();
    }
}
