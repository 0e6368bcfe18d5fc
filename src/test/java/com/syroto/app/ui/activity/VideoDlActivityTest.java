/*
 * Robolectric tests for the direct-stream video screen. The shared openCamera helper walks from
 * login through the thermal list to a named camera and taps one of its buttons. wifiUp fakes a
 * connected WiFi network and sends the connectivity broadcast the screen waits for before it
 * plays. The tests check that the stream view is added, that a button whose input the device lacks
 * shows the playback error, and that after the network drops the pause button clears the error and
 * starts loading again. VideoQnActivityTest reuses both helpers.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VideoDlActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Logs in as user (company c1), opens the thermal module and taps the named camera's action. */
    static Activity openCamera(String name, int action) {
        Activity home = TestServer.login("user");
        TestServer.tap(home.findViewById(R.id.btn_home_ther));
        Activity thermal = TestServer.next(home);
        RecyclerView list = thermal.findViewById(R.id.recycler_view);
        // Only the rows attached to the RecyclerView are scanned, so the named camera must be
        // among the laid-out rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_moni_name)).getText().toString())) {
                TestServer.tap(row.findViewById(action));
                // The screen started by the action tap is returned. If no row has the name, the
                // AssertionError fails the test and names the missing row.
                return TestServer.next(thermal);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The network is up on WiFi: the sticky broadcast the screen waits for. */
    static void wifiUp() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow ConnectivityManager reports a connected WiFi network to any code that asks
        // for the active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is sticky, so a receiver the screen registers later still gets the last
        // connectivity intent.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.idle();
    }

    @Test
    public void playsTheCameraStream() {
        Activity video = openCamera("电缆桥架热成像", R.id.tv_monit);
        assertEquals(VideoDlActivity.class, video.getClass());
        wifiUp();
        ViewGroup layout = video.findViewById(R.id.ll_layout);
        // Playing puts exactly one SurfaceView into ll_layout and hides the loading overlay.
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof SurfaceView);
        assertEquals(View.GONE, video.findViewById(R.id.rl_video_load).getVisibility());
    }

    @Test
    public void inputTheDeviceLacksFails() {
        // This camera has no input for the report button, so the screen shows the error text and
        // never adds a surface.
        Activity video = openCamera("电缆桥架热成像", R.id.tv_moni_report);
        wifiUp();
        TextView error = video.findViewById(R.id.tv_video_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("视频播放失败", error.getText().toString());
        assertEquals(0, ((ViewGroup) video.findViewById(R.id.ll_layout)).getChildCount());
    }

    @Test
    public void pauseRestartsAfterTheNetworkDropped() {
        Activity video = openCamera("电缆桥架热成像", R.id.tv_monit);
        wifiUp();
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network and sending a plain broadcast makes the screen see the
        // connection gone. It then shows the no-network message.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.idle();
        assertEquals("当前无网络连接", ((TextView) video.findViewById(R.id.tv_video_error)).getText().toString());
        TestServer.tap(video.findViewById(R.id.tv_pause));
        // The pause tap hides the error and shows the loading view again, which is how a restart
        // appears on screen.
        assertEquals(View.GONE, video.findViewById(R.id.tv_video_error).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_loading).getVisibility());
    }
}
