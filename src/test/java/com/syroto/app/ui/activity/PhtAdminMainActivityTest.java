/*
 * Tests the home of the phtadmin role against the server store: the overview counts, the side
 * menu's update check, the warning list and pull-to-refresh with an expired session. Expected
 * numbers are computed from the store, not fixed, so the test follows whatever data the store
 * holds. They are the online and offline safety devices of the user's company and the company's
 * type 3 and 4 events.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class PhtAdminMainActivityTest {
    private StandInServer mServer;

    @Before
    public void setUp() {
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger pulled down the refresh layout and let go. */
    private static void pull(View v) {
        // Every event shares one timestamp; only the actions and y positions differ.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes down at y 0, moves to 300 and then 1500, and lifts at 1500, far enough
        // that the layout starts a refresh, which the expired-session test depends on.
        float[] ys = {0, 300, 1500, 1500};
        for (int i = 0; i < actions.length; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 10, ys[i], 0));
    }

    @Test
    public void overviewAndWarningList() {
        Activity a = TestServer.login("phtadmin");
        assertEquals(PhtAdminMainActivity.class, a.getClass());
        Store.Company c = mServer.store().company(mServer.store().user("phtadmin").companyId);
        int on = 0, off = 0, alarms = 0;
        for (Store.Device d : mServer.store().devices())
            if (d.companyId.equals(c.id) && "safety".equals(d.kind)) {
                if (d.online) on++; else off++;
            }
        for (Store.Event e : mServer.store().events()) {
            Store.Device d = mServer.store().device(e.dev);
            // Alarms are events of type 3 or 4 on the company's safety devices, disposed or not;
            // the warning list must hold all of them.
            if (d.companyId.equals(c.id) && "safety".equals(d.kind) && (e.type == 3 || e.type == 4)) alarms++;
        }
        // The refresh layout's parent holds the screen's own toolbar, so the title isn't looked up
        // in the side menu.
        View content = (View) a.findViewById(R.id.pht_refresh).getParent();
        assertEquals(c.name, text(content, R.id.toolbar_title));
        // labe1 shows the online count and labe2 the offline count, each followed by the unit
        // suffix.
        assertEquals(on + "台", text(a.getWindow().getDecorView(), R.id.labe1));
        assertEquals(off + "台", text(a.getWindow().getDecorView(), R.id.labe2));
        assertEquals(View.GONE, a.findViewById(R.id.btn_contact).getVisibility());

        // the toolbar's navigation button opens the side menu; this build is the latest
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionCode = 30;
        Toolbar bar = content.findViewById(R.id.toolbar);
        // Tapping every ImageButton child of the toolbar reaches the navigation button without
        // relying on its index.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) TestServer.tap(bar.getChildAt(i));
        // With versionCode set to 30, the update check reports that this is already the latest
        // version.
        TestServer.tap(a.findViewById(R.id.btn_update));
        assertEquals("当前已是最新版本。", SettingActivityTest.message(ShadowDialog.getLatestDialog()));

        TestServer.tap(a.findViewById(R.id.tv_look_more));
        Activity list = TestServer.next(a);
        assertEquals(PhtWarnEventActivity.class, list.getClass());
        // The warning list receives the company's id as the companyId extra.
        assertEquals(c.id, list.getIntent().getStringExtra("companyId"));
        assertEquals(alarms, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void pullWithExpiredSessionReturnsToLogin() {
        Activity a = TestServer.login("phtadmin");
        // A token the server doesn't know makes the refresh request fail authentication.
        AppCookie.saveAccessToken("expired");
        pull(a.findViewById(R.id.pht_refresh));
        TestServer.idle();
        assertEquals("认证信息超时，请重新登录。", ShadowToast.getTextOfLatestToast());
        // The failed refresh shows the timeout toast, starts LoginActivity and finishes this
        // screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
