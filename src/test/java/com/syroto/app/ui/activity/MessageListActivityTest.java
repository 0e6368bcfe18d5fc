/*
 * Checks the unread-message flag the app stores under msgReadState in the app_cookie shared
 * preferences. The flag is 0 after a settings fetch that already counts every message, 1 after a
 * fetch that finds more messages than the saved settings knew, and 0 again once the message list
 * opens. The list then shows as many rows as the refreshed settings' total count.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static int readState() {
        // Reads the stored value directly; -1 means the flag was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_cookie", Context.MODE_PRIVATE).getInt("msgReadState", -1);
    }

    @Test
    public void newMessagesAreFlaggedUntilTheListIsOpened() {
        TestServer.login("user");
        // Launching LoginActivity with a saved session fetches the settings again and writes the
        // flag.
        Robolectric.buildActivity(LoginActivity.class).setup();
        TestServer.idle();
        assertEquals(0, readState());
        // The last settings fetch knew one message less than the server holds now.
        AppSetting known = AppCookie.getAppSetting();
        known.setMsgTotalCount(known.getMsgTotalCount() - 1);
        AppCookie.saveAppSetting(known);
        // The relaunch compares the lowered saved count with the server's count and sets the flag
        // to 1.
        Activity relaunch = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestServer.idle();
        assertEquals(1, readState());

        Activity home = TestServer.next(relaunch);
        MainActivityTest.menu(home, R.id.btn_message);
        Activity list = TestServer.next(home);
        assertEquals(0, readState());
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals((int) AppCookie.getAppSetting().getMsgTotalCount(), rv.getAdapter().getItemCount());
        // Opening the list cleared the flag; its first row carries the alarm-reminder title.
        assertEquals("报警提醒", ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
