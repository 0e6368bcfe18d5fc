/*
 * Robolectric tests for the recorder-stream video screen, opened through VideoDlActivityTest's
 * helpers for the first thermal camera. The settle helper waits for the player to leave its
 * preparing state before reading it. The tests check that the stream plays, that a stopped server
 * gives the error state and retry message, and that losing the network after playback shows the
 * no-network message and hides the loading view.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoQnActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The player opens the stream on its own thread: idle until it has answered (at most a minute). */
    private static PLVideoTextureView settle(Activity video) throws InterruptedException {
        PLVideoTextureView player = video.findViewById(R.id.video_view);
        // The wait is capped at 6000 turns of 10 ms, which is 60 seconds. It ends as soon as the
        // state is no longer PREPARING, and each turn idles so the player's callbacks on the main
        // thread can run.
        for (int i = 0; i < 6000 && player.getPlayerState() == PlayerState.PREPARING; i++) {
            Thread.sleep(10);
            TestServer.idle();
        }
        // A last idle applies any UI updates posted with the final state change, even when the
        // loop never ran.
        TestServer.idle();
        return player;
    }

    @Test
    public void playsTheRecorderStream() throws Exception {
        Activity video = VideoDlActivityTest.openCamera("配电房热成像1", R.id.tv_monit);
        assertEquals(VideoQnActivity.class, video.getClass());
        VideoDlActivityTest.wifiUp();
        assertEquals(PlayerState.PLAYING, settle(video).getPlayerState());
        assertEquals(View.GONE, video.findViewById(R.id.rl_video_load).getVisibility());
    }

    @Test
    public void unreachableStreamShowsTheError() throws Exception {
        Activity video = VideoDlActivityTest.openCamera("配电房热成像1", R.id.tv_moni_report);
        // The server is stopped before wifiUp starts playback, so the player cannot reach the
        // stream and must end in ERROR.
        TestServer.stop();
        VideoDlActivityTest.wifiUp();
        assertEquals(PlayerState.ERROR, settle(video).getPlayerState());
        TextView error = video.findViewById(R.id.tv_video_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("视频播放出错，请点击按钮重试!", error.getText().toString());
    }

    @Test
    public void lostNetworkShowsTheMessage() throws Exception {
        Activity video = VideoDlActivityTest.openCamera("配电房热成像1", R.id.tv_monit);
        VideoDlActivityTest.wifiUp();
        // Settling first makes the network drop arrive while the stream is up rather than while it
        // is still preparing.
        settle(video);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.idle();
        TextView error = video.findViewById(R.id.tv_video_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("当前无网络连接", error.getText().toString());
        assertEquals(View.GONE, video.findViewById(R.id.video_loading).getVisibility());
    }
}
