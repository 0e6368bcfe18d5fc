/*
 * Opens the service-record screen from two rows on tab 1 of ElecSafeActivity, both taken from the
 * same EventWarnFragment view. For the alarm that has a record, the screen hides tv_not_serc and
 * shows the record text and its sender. For the alarm with no records, it shows that notice.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ElecSafeActivityTest.fragment;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.open;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.row;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.tab;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.ui.fragment.EventWarnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceRecordActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click guard reset before the next test
        TestServer.idle();
        TestServer.stop();
    }

    @Test
    public void showsAnEventsRecordsOrSaysThereAreNone() {
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        tab(safe, 1);
        View warn = fragment(safe, EventWarnFragment.class).getView();
        // second open alarm (ev103) has one record
        TestServer.tap(row(warn, 1).findViewById(R.id.tv_warn_local));
        Activity records = TestServer.next(safe);
        // tv_not_serc is GONE when the alarm has records. The next two lines read the single
        // record's text and sender from the window's decor view.
        assertEquals(View.GONE, records.findViewById(R.id.tv_not_serc).getVisibility());
        assertEquals("短信通知企业负责人王建国", text(records.getWindow().getDecorView(), R.id.tv_ser_record));
        assertEquals("系统", text(records.getWindow().getDecorView(), R.id.tv_ser_name));
        // The cancel icon must finish the records screen before the other row is tapped.
        TestServer.tap(records.findViewById(R.id.iv_ser_cancel));
        assertTrue(records.isFinishing());

        ElecSafeActivityTest.later();
        TestServer.tap(row(warn, 0).findViewById(R.id.tv_warn_local));
        Activity none = TestServer.next(safe);
        // The alarm in row 0 has no records, so the same notice becomes VISIBLE.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_not_serc).getVisibility());
    }
}
