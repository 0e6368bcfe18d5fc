package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class CompanyArchivesActivityTest {
    private StandInServer mServer;

    @Before
    public void setUp() {
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Logs in and taps 企业档案 in the home's side menu. */
    private static Activity open(String user) {
        Activity home = MainActivityTest.home(user);
        MainActivityTest.menu(home, R.id.btn_comp_archives);
        return TestServer.next(home);
    }

    private static String value(Activity a, int row) {
        return ((TextView) a.findViewById(row).findViewById(R.id.tv_section_left_value)).getText().toString();
    }

    @Test
    public void showsTheUsersCompany() {
        Activity a = open("user");
        // The expected company is found through the user's companyId, so the test follows whatever
        // company the store assigns.
        Store.Company c = mServer.store().company(mServer.store().user("user").companyId);
        assertEquals(c.name, value(a, R.id.tv_comp_name));
        assertEquals(c.contactPhone, value(a, R.id.tv_comp_tel));
        // mainTotal is compared as the plain string that Java concatenation gives.
        assertEquals(c.mainTotal + "", value(a, R.id.tv_comp_maincount));
    }
}
