package com.syroto.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.syroto.app.R;
import com.syroto.app.TestServer;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.LongToDoubleFunction;

import org.robolectric.shadows.ShadowActivity;

import server.Series;
import server.Store;

/**
 * Drives the energy screens from the app's start for the energy screen tests, and works out from the
 * stored readings what they should show.
 */
public final class EnergyScreens {
    private EnergyScreens() {
    }

    /** Signs in and taps 用能监控 on the home grid. */
    public static Activity energy(String user) {
        Activity home = TestServer.login(user);
        return tap(home, home.findViewById(R.id.btn_home_monit));
    }

    /** Switches the energy screen to a tab and returns that page's fragment. */
    public static Fragment tab(Activity energy, int page) {
        TestServer.tap(((SmartTabLayout) energy.findViewById(R.id.viewpager_tab)).getTabAt(page));
        TestServer.idle();
        return ((FragmentPagerItemAdapter) ((android.support.v4.view.ViewPager) energy.findViewById(R.id.viewpager)).getAdapter()).getPage(page);
    }

    /** Taps an entry of the analysis (page 1) or quality (page 2) grid and opens its screen. */
    public static Activity entry(Activity energy, int page, int pos) {
        RecyclerView grid = tab(energy, page).getView().findViewById(R.id.rv_analysis);
        return tap(energy, child(grid, pos).findViewById(R.id.rl_analy_item));
    }

    /** Clicks a view (after the repeat-tap window) and opens the screen it starts (null if none). */
    public static Activity tap(Activity from, View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.tap(v);
        TestServer.idle();
        return TestServer.next(from);
    }

    /** Row i of a list, laid out. */
    public static View child(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.getChildAt(i);
    }

    /** The list row that shows the device name, or null. */
    public static View row(Activity a, String name) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        for (int i = 0; child(rv, i) != null; i++) {
            TextView n = rv.getChildAt(i).findViewById(R.id.id_name);
            if (n != null && name.equals(n.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    /** Number of list rows. */
    public static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** Text of view id in a row or screen. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the sortable header title col of an analysis table. */
    public static void header(Activity a, int tableId, int col) {
        ViewGroup head = (ViewGroup) ((ViewGroup) a.findViewById(tableId)).getChildAt(0);
        TestServer.tap(((ViewGroup) head.getChildAt(1)).getChildAt(col));
        TestServer.idle();
    }

    /** Opens the device picker with the view id, taps its row i (-1: 所有分路) and hands the result back. */
    public static void pick(Activity host, int viewId, int i) {
        Activity picker = tap(host, host.findViewById(viewId));
        View v = i < 0 ? picker.findViewById(R.id.tv_search_device)
                : child(picker.findViewById(R.id.recycler_view), i).findViewById(R.id.rl_all_search);
        TestServer.tap(v);
        ShadowActivity p = shadowOf(picker);
        shadowOf(host).receiveResult(picker.getIntent(), p.getResultCode(), p.getResultIntent());
        TestServer.idle();
    }

    public static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Start of the day of the server's instant. */
    public static long today(Store s) {
        return Series.dayStart(s.now());
    }

    public static long month(Store s) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(today(s));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /** {max, min} of a reading over the samples the device has from from until the server's instant. */
    public static double[] range(Store s, Store.Device d, long from, LongToDoubleFunction f) {
        long now = s.now();
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (long t : Series.ticks(from, now)) {
            if (!Series.has(d, t, now)) continue;
            max = Math.max(max, f.applyAsDouble(t));
            min = Math.min(min, f.applyAsDouble(t));
        }
        return new double[]{max, min};
    }
}
