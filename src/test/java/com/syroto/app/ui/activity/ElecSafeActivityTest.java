/*
 * Tests the electrical-safety screen and provides helpers that the other activity tests in this
 * package import statically. open logs in through TestServer and enters the screen from a home
 * button. tab and fragment reach the tab pages and their nested lists, row, count and text read
 * RecyclerView rows laid out at a fixed size, and later and shows deal with click timing and
 * visibility. The tests check company c1's overview counts in both safety and breaker mode, the
 * legend colours, where each tile navigates, a layout specific to one user, a company with no
 * monitors and an expired token. Sticky EventBus events outlive an activity, so open clears them
 * before each login.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;
import com.syroto.app.ui.fragment.EventErrorFragment;
import com.syroto.app.ui.fragment.MonitorOfflineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ElecSafeActivityTest {
    /**
     * Handle to the store the app's requests are answered from, so a test can edit devices before
     * the screen loads.
     */
    private StandInServer mServer;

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

    /** Logs in and taps a home button (btn_home_safe or btn_home_breaker). */
    public static ElecSafeActivity open(String user, int button) {
        // sticky tab requests and counts of an earlier test stay on the bus otherwise
        EventBus.getDefault().removeAllStickyEvents();
        // login returns the home activity; the button tapped on it must be one that starts
        // ElecSafeActivity, or the cast below fails.
        Activity home = TestServer.login(user);
        TestServer.tap(home.findViewById(button));
        return (ElecSafeActivity) TestServer.next(home);
    }

    /** Taps a bottom tab. */
    public static void tab(ElecSafeActivity safe, int index) {
        // getTabAt returns the tab's view, and tapping it moves the pager; the idle lets the page
        // load its data before callers look at it.
        TestServer.tap(((SmartTabLayout) safe.findViewById(R.id.viewpager_tab)).getTabAt(index));
        TestServer.idle();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(ElecSafeActivity safe, Class<T> type) {
        // Checks each top-level fragment first and then one level of children, but only for
        // fragments that are added; deeper nesting is not searched, and null comes back if nothing
        // matches.
        for (Fragment f : safe.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            if (f.isAdded())
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return (T) c;
        }
        return null;
    }

    /** The row at a position of a list (recycler_view under the view), laid out. */
    public static View row(View list, int position) {
        // Finds recycler_view under the given view, so a decor view or a fragment's root both
        // work.
        return row((RecyclerView) list.findViewById(R.id.recycler_view), position);
    }

    public static View row(RecyclerView rv, int position) {
        // lay the list out tall enough for the row
        rv.scrollToPosition(position);
        // scrollToPosition comes first so that the exact 720×4000 layout places the target row
        // among the bound holders; a position past the adapter's items leaves the holder null, and
        // reading itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(View list) {
        // Counts the adapter's items rather than laid-out children, so rows below the visible area
        // are included.
        return ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    public static String text(View v, int id) {
        // The id must resolve to a TextView under v; a missing id throws NullPointerException and
        // any other view type throws ClassCastException.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Lets the double-tap guard's second pass, so the same button may be tapped again. */
    public static void later() {
        // Moves the main looper's clock one second ahead, which runs delayed tasks such as the
        // click guard's re-enable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether a shown TextView under the view reads the text. */
    public static boolean shows(View v, String s) {
        // A hidden view stops the search for its whole subtree, so text inside a gone container
        // counts as not shown; the match is exact on getText().toString().
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    private static String text(Activity a, int id) {
        // Private overload that searches the activity's whole decor view.
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void overviewCountsTheCompanysMonitors() {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        // The expected figures come from the store's seed data for company c1: 4 in total, 3
        // online and 1 offline.
        assertEquals("4路", text(safe, R.id.total));
        assertEquals("3路", text(safe, R.id.online));
        assertEquals("1路", text(safe, R.id.offline));
        assertEquals("2起", text(safe, R.id.errorNum));
        assertEquals("2起", text(safe, R.id.faultNum));
        assertEquals("1起", text(safe, R.id.earlyWarnNum));
        // event tab badge: open alarms + open faults
        assertEquals("4", text(((SmartTabLayout) safe.findViewById(R.id.viewpager_tab)).getTabAt(1), R.id.txt_badge));
    }

    @Test
    public void bubbleLegendShowsEachColour() throws InterruptedException {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        RecyclerView legend = safe.findViewById(R.id.rc_legend);
        // the bubble clock ticks on its own thread, the first time after a second
        for (int i = 0; i < 500 && (legend.getAdapter() == null || legend.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(10);
            TestServer.idle();
        }
        // Each legend circle's background is a GradientDrawable, and the default colour of its
        // ColorStateList is what is compared.
        int first = ((GradientDrawable) row(legend, 0).findViewById(R.id.view_cir_l).getBackground()).getColor().getDefaultColor();
        int second = ((GradientDrawable) row(legend, 1).findViewById(R.id.view_cir_l).getBackground()).getColor().getDefaultColor();
        assertNotEquals(first, second);
    }

    @Test
    public void breakerModeCountsBreakers() {
        // The breaker button opens the same activity in breaker mode, with its own title and
        // breaker-only counts (3 in total, 2 online).
        ElecSafeActivity safe = open("user", R.id.btn_home_breaker);
        assertEquals("智慧断路器", text(safe, R.id.toolbar_title));
        assertEquals("3路", text(safe, R.id.total));
        assertEquals("2路", text(safe, R.id.online));
        assertEquals("1起", text(safe, R.id.errorNum));
        assertEquals("1起", text(safe, R.id.faultNum));
    }

    /** A list nested in a tab's host shows under the host's tabs, with no bar of its own. */
    private static void listUnderTabs(ElecSafeActivity safe, Class<? extends Fragment> type) {
        // fragment returns null if the type isn't present, which makes getView throw here.
        View list = fragment(safe, type).getView();
        assertTrue(list.findViewById(R.id.recycler_view).isShown());
        // isShown needs the view and every one of its ancestors to be visible, so a toolbar hidden
        // anywhere up the chain passes.
        assertFalse(list.findViewById(R.id.toolbar).isShown());
    }

    @Test
    public void tilesOpenTheirTabs() {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        // layout3 moves the pager to page 2 and selects the offline sub-tab there.
        TestServer.tap(safe.findViewById(R.id.layout3));
        TestServer.idle();
        assertEquals(2, safe.getViewPager().getCurrentItem());
        assertTrue(safe.findViewById(R.id.tv_moni_offline).isSelected());
        // the monitor sub-tab leaves the event sub-tab alone
        assertTrue(safe.findViewById(R.id.tv_event_warn).isSelected());
        listUnderTabs(safe, MonitorOfflineFragment.class);
        // layout_error moves to page 1 with the error sub-tab selected; the assertion after it
        // shows the monitor page's offline selection is kept.
        TestServer.tap(safe.findViewById(R.id.layout_error));
        TestServer.idle();
        assertEquals(1, safe.getViewPager().getCurrentItem());
        assertTrue(safe.findViewById(R.id.tv_event_error).isSelected());
        listUnderTabs(safe, EventErrorFragment.class);
        assertTrue(safe.findViewById(R.id.tv_moni_offline).isSelected());
    }

    @Test
    public void phtSeesPowerInsteadOfFaults() {
        // Logging in as pht changes the layout: the power tile shows and the error tile is gone.
        ElecSafeActivity safe = open("pht", R.id.btn_home_safe);
        assertEquals(View.VISIBLE, safe.findViewById(R.id.layout_power).getVisibility());
        assertEquals(View.GONE, safe.findViewById(R.id.layout_error).getVisibility());
    }

    @Test
    public void companyWithoutMonitorsShowsZeros() {
        // Every c1 safety device is set to breaker before open, since the counts load as the
        // screen opens; safety mode then finds no monitors.
        for (Store.Device d : mServer.store().devices())
            if ("c1".equals(d.companyId) && "safety".equals(d.kind)) d.breaker = true;
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        assertEquals("0路", text(safe, R.id.total));
        // rl_home_nor is hidden when there are zero monitors.
        assertEquals(View.GONE, safe.findViewById(R.id.rl_home_nor).getVisibility());
    }

    @Test
    public void expiredTokenReturnsToLogin() {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        // The token is replaced after the overview has loaded, so the first request the events tab
        // makes is the one that comes back rejected.
        AppCookie.saveAccessToken("expired");
        tab(safe, 1);
        assertEquals("认证信息超时，请重新登录。", ShadowToast.getTextOfLatestToast());
        // The rejection shows the toast and starts LoginActivity from safe.
        assertEquals(LoginActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
    }
}
