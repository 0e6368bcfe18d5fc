/*
 * Robolectric tests of the energy dashboard and its early-warning list. The main test recomputes
 * the expected month total, warning count and days since the last warning from the server's Store,
 * then compares them with the dashboard texts. It then opens the warning list and checks its size
 * and first row. Two more tests change server state after login, a removed company and an expired
 * token, and check the toast and where the app goes.
 */
package com.syroto.app.ui.fragment;

import static com.syroto.app.ui.activity.EnergyScreens.energy;
import static com.syroto.app.ui.activity.EnergyScreens.month;
import static com.syroto.app.ui.activity.EnergyScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;
import com.syroto.app.ui.activity.EnergyEarlyWarnActivity;
import com.syroto.app.ui.activity.EnergyScreens;
import com.syroto.app.ui.activity.LoginActivity;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Series;
import server.StandInServer;
import server.Store;

/** The energy dashboard and its warnings. */
@RunWith(RobolectricTestRunner.class)
public class PowerMonitorFragmentTest {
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
     * Reads the text of a view by id; the view must be a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a squeezed title shows
    public void dashboardAndWarnings() {
        Activity energy = energy("user");
        Store store = mServer.store();
        // the company name set after the first layout shows at full size: it fits the bar
        TextView title = EnergyScreens.tab(energy, 0).getView().findViewById(R.id.toolbar_title);
        assertEquals(store.company("c1").name, title.getText().toString());
        assertEquals(1f, title.getTextScaleX(), 0f);
        // Expected values come from the same Store the server answers from, so the test follows
        // whatever data it was seeded with.
        long now = store.now();
        double total = 0;
        List<Store.Event> warns = new ArrayList<>();
        for (Store.Device d : store.devices()) {
            if (!"c1".equals(d.companyId)) continue;
            // && binds tighter than ||, so a device counts if it is a meter, or a breaker whose
            // hardwareType is not 51; a breaker of type 51 adds nothing. Energy runs from
            // month(store) to now.
            if ("meter".equals(d.kind) || d.breaker && d.hardwareType != 51) total += Series.energy(d, month(store), now, now);
            // Only events of company c1's meters become warnings; breaker events are left out.
            for (Store.Event e : store.events()) if (e.dev.equals(d.id) && "meter".equals(d.kind)) warns.add(e);
        }
        // Newest first, so warns.get(0) is the latest warning; the test needs at least one, or
        // get(0) throws.
        warns.sort((a, b) -> b.time.compareTo(a.time));
        int count = 0;
        // The count shown covers only warnings at or after month(store), while the list checked
        // below holds every warning.
        for (Store.Event e : warns) if (e.time.getTime() >= month(store)) count++;
        assertEquals(count + "起", text(energy, R.id.tv_analy_count));
        // Whole days between the two day starts, 86400000 ms each: day starts 172800000 ms apart
        // give "2天".
        assertEquals((Series.dayStart(now) - Series.dayStart(warns.get(0).time.getTime())) / 86400000L + "天", text(energy, R.id.tv_analy_day));
        // The delta is 0.05 * 32 = 1.6 between the summed and the shown total.
        assertEquals(total, Double.parseDouble(text(energy, R.id.tv_curmonth_total)), 0.05 * 32);

        // tap returns the activity the tap started, so its class shows which screen opened.
        Activity list = tap(energy, energy.findViewById(R.id.rl_early_warn));
        assertEquals(EnergyEarlyWarnActivity.class, list.getClass());
        RecyclerView rv = list.findViewById(R.id.rv_analy_warn);
        assertEquals(warns.size(), rv.getAdapter().getItemCount());
        // The first row holds the content of the latest warning, matching the newest-first sort
        // above.
        assertEquals(warns.get(0).content, ((TextView) EnergyScreens.child(rv, 0).findViewById(R.id.tv_up_desp)).getText().toString());
    }

    @Test
    public void serverErrorShowsItsMessage() {
        // the company is gone on the server: its message shows and the month chart stays empty
        Activity home = TestServer.login("user");
        // Changed after login, so the login succeeds and only the dashboard's request for c1
        // fails.
        mServer.store().company("c1").id = "c1-removed";
        Activity energy = tap(home, home.findViewById(R.id.btn_home_monit));
        assertEquals("企业不存在", ShadowToast.getTextOfLatestToast());
        // No data was set on the month chart once the request failed.
        assertNull(((BarChart) energy.findViewById(R.id.chart_month_elec)).getData());
    }

    @Test
    public void expiredSessionGoesToLogin() {
        Activity home = TestServer.login("user");
        // Replaces the saved token after login, so the dashboard's first request carries
        // "expired".
        AppCookie.saveAccessToken("expired");
        Activity energy = tap(home, home.findViewById(R.id.btn_home_monit));
        assertEquals("认证信息超时，请重新登录。", ShadowToast.getTextOfLatestToast());
        // The next started activity must be LoginActivity, so the expired session sends the user
        // back to log in.
        assertEquals(LoginActivity.class.getName(), shadowOf(energy).getNextStartedActivity().getComponent().getClassName());
    }
}
