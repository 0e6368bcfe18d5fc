/*
 * Checks the smoke and gas detector screens using the ModuleViews helpers. The assertions cover
 * the online and offline counts in the tab labels, the first device's state, the badge text and
 * the alarm lists. The smoke test also shows that the alarm list holds nothing until its tab is
 * selected.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ModuleViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.ui.fragment.FlameGasListFragment;
import com.syroto.app.ui.fragment.FlameGasOfflineFragment;
import com.syroto.app.ui.fragment.FlameGasWarnFragment;
import com.syroto.app.ui.fragment.SmokeListFragment;
import com.syroto.app.ui.fragment.SmokeOfflineFragment;
import com.syroto.app.ui.fragment.SmokeOnlineFragment;
import com.syroto.app.ui.fragment.SmokeWarnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The smoke (SmokeActivity) and gas (FlameGasActivity) detector screens. */
@RunWith(RobolectricTestRunner.class)
public class SmokeActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void smokeDetectorsAndAlarms() {
        Activity a = open("user", R.id.btn_home_smoke);
        View tabs = frag(a, SmokeListFragment.class).getView();
        assertEquals("在线（2）", text(tabs, R.id.tv_moni_online));
        assertEquals("离线（1）", text(tabs, R.id.tv_moni_offline));
        // The first online smoke detector must show the alarm state label, and the badge must read
        // "1".
        assertEquals("报警", text(row(list(frag(a, SmokeOnlineFragment.class), R.id.recycler_view), 0), R.id.tv_moni_state2));
        assertEquals("1", badge(a));
        // the alarm page loads when it is first shown
        RecyclerView alarms = list(frag(a, SmokeWarnFragment.class), R.id.recycler_view);
        // The count is 0 before tab(a, 1) and 2 after it, and the second alarm is shown as
        // recovered.
        assertEquals(0, alarms.getAdapter().getItemCount());
        tab(a, 1);
        assertEquals(2, alarms.getAdapter().getItemCount());
        assertEquals("已恢复", text(row(alarms, 1), R.id.tv_ther_state));
    }

    @Test
    public void gasDetectorsAndAlarms() {
        Activity a = open("user", R.id.btn_home_gas);
        View tabs = frag(a, FlameGasListFragment.class).getView();
        assertEquals("在线（2）", text(tabs, R.id.tv_moni_online));
        // Tapping the offline label switches the list. idle lets FlameGasOfflineFragment load
        // before its texts are searched for the old boiler-room detector.
        TestServer.tap(tabs.findViewById(R.id.tv_moni_offline));
        TestServer.idle();
        assertTrue(texts(frag(a, FlameGasOfflineFragment.class).getView()).contains("旧锅炉房燃气探测"));
        assertEquals("1", badge(a));
        tab(a, 1);
        View gs1 = row(list(frag(a, FlameGasWarnFragment.class), R.id.recycler_view), 0);
        assertEquals("热处理炉燃气探测", text(gs1, R.id.tv_ther_name));
        assertEquals("可燃气体浓度超限（25%LEL）", text(gs1, R.id.tv_ther_desp));
    }

    @Test
    public void companyWithoutOfflineDetectorsShowsEmptyList() {
        // User pht's company has no offline smoke detectors, so the label counts 0 and the offline
        // list shows label_empty_data.
        Activity a = open("pht", R.id.btn_home_smoke);
        View tabs = frag(a, SmokeListFragment.class).getView();
        assertEquals("离线（0）", text(tabs, R.id.tv_moni_offline));
        TestServer.tap(tabs.findViewById(R.id.tv_moni_offline));
        TestServer.idle();
        String shown = texts(frag(a, SmokeOfflineFragment.class).getView());
        // The collected text is passed as the failure message, so a failing run shows what the
        // fragment actually displayed.
        assertTrue(shown, shown.contains(a.getString(R.string.label_empty_data)));
    }
}
