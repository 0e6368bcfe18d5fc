package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    private static Activity open() {
        Activity a = Robolectric.buildActivity(CompanyArchivesActivity.class, new Intent()).setup().get();
        TestServer.idle();
        return a;
    }

    private static String value(Activity a, int row) {
        return ((TextView) a.findViewById(row).findViewById(R.id.tv_section_left_value)).getText().toString();
    }

    @Test
    public void showsTheUsersCompany() {
        TestServer.login("user");
        Activity a = open();
        Store.Company c = mServer.store().company(mServer.store().user("user").companyId);
        assertEquals(c.name, value(a, R.id.tv_comp_name));
        assertEquals(c.contactPhone, value(a, R.id.tv_comp_tel));
        assertEquals(c.mainTotal + "", value(a, R.id.tv_comp_maincount));
    }

    @Test
    public void userWithoutOneCompanySeesTheServersMessage() {
        TestServer.login("platform");
        open();
        assertEquals("当前用户未绑定企业", ShadowToast.getTextOfLatestToast());
    }
}
