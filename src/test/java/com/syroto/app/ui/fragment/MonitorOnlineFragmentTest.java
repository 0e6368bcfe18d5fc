/*
 * Robolectric tests of the online device list on the monitor tab of ElecSafeActivity. Each test
 * starts a fresh TestServer, logs in as "user", opens the list and taps a row's tv_monit switch.
 * The test reads the sheet that tap opens through ShadowDialog, then checks the result in the
 * latest toast and in the server's store. The store is also changed between steps to force the
 * failure path.
 */
package com.syroto.app.ui.fragment;

import static com.syroto.app.ui.activity.ElecSafeActivityTest.fragment;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.later;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.open;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.row;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.tab;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.ui.activity.ElecSafeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MonitorOnlineFragmentTest {
    /**
     * Replaced in each setUp; its store() is read to check relay states and sent commands, and
     * written to take a device offline.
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

    /** The online list of the monitor tab. */
    private View online(ElecSafeActivity safe) {
        // Index 2 selects the monitor tab; the fragment is looked up only after the switch, so it
        // belongs to that tab.
        tab(safe, 2);
        return fragment(safe, MonitorOnlineFragment.class).getView();
    }

    /** Taps the switch of a row and returns the sheet it opens. */
    private static Dialog tapSwitch(View list, int position) {
        // idle() runs the queued work, so the sheet that getLatestDialog returns is the one this
        // tap opened.
        TestServer.tap(row(list, position).findViewById(R.id.tv_monit));
        TestServer.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static View sheetItem(Dialog sheet, int i) {
        // The sheet's actions are the children of ll_sheet_items in order, so i = 0 is the first
        // action offered.
        return ((ViewGroup) sheet.findViewById(R.id.ll_sheet_items)).getChildAt(i);
    }

    @Test
    public void switchesARelayOffAfterReadingItsState() {
        View list = online(open("user", R.id.btn_home_safe));
        // 1号配电柜 is on: the sheet offers to switch it off
        Dialog sheet = tapSwitch(list, 0);
        assertEquals("继电器当前为打开状态", text(sheet.getWindow().getDecorView(), R.id.tv_sheet_title));
        assertEquals("关闭继电器", ((android.widget.TextView) sheetItem(sheet, 0)).getText().toString());
        // Tapping the first action sends the switch-off; after idle the toast and e1's relayStatus
        // of 0 in the store show the server applied it.
        TestServer.tap(sheetItem(sheet, 0));
        TestServer.idle();
        assertEquals("继电器已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(0, mServer.store().device("e1").relayStatus);
        // a device without a relay has no switch
        assertFalse(row(list, 1).findViewById(R.id.tv_monit).isEnabled());
    }

    @Test
    public void breakerSheetCancelsOrSwitches() {
        View list = online(open("user", R.id.btn_home_breaker));
        // hardware 51 gets both actions at once; cancel sends nothing
        Dialog sheet = tapSwitch(list, 0);
        assertEquals("合闸", ((android.widget.TextView) sheetItem(sheet, 0)).getText().toString());
        TestServer.tap(sheet.findViewById(R.id.tv_sheet_cancel));
        assertEquals(0, mServer.store().commands().size());
        later();
        sheet = tapSwitch(list, 0);
        // Index 1 is the second action on the breaker sheet; its toast and b1's relayStatus of 0
        // show the open command reached the server.
        TestServer.tap(sheetItem(sheet, 1));
        TestServer.idle();
        assertEquals("分闸成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, mServer.store().device("b1").relayStatus);
    }

    @Test
    public void deviceGoneOfflineCannotBeRead() {
        View list = online(open("user", R.id.btn_home_safe));
        // The list is already loaded, so row 0 (e1) still offers its switch, but the state read
        // that the tap starts now fails.
        mServer.store().device("e1").online = false;
        tapSwitch(list, 0);
        assertEquals("获取继电器状态失败", ShadowToast.getTextOfLatestToast());
    }
}
