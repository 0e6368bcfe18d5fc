// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), written from the project's callers:
// the player view as a state machine. It does not decode video. Opening checks that the source
// can be reached (a readable file, an http answer below 400, or a stream server taking a
// connection) and reads its size and length where the platform can; every callback is posted to
// the main looper after the call that caused it returns.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.HashMap;

public class PLVideoTextureView extends FrameLayout {
    private static final int ERROR_IO = -3;
    private static final int INFO_VIDEO_RENDERING_START = 3;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private AVOptions mOptions = new AVOptions();
    private PLOnPreparedListener mOnPrepared;
    private PLOnInfoListener mOnInfo;
    private PLOnVideoSizeChangedListener mOnSizeChanged;
    private PLOnCompletionListener mOnCompletion;
    private PLOnErrorListener mOnError;
    private String mPath;
    private PlayerState mState = PlayerState.IDLE;
    private boolean mWantPlay;
    // each open or stop takes a new id; callbacks of an older one are dropped
    private int mOpenId;
    // {width, height, duration ms} of the open source, 0 where unknown
    private long[] mSource;
    private long mPlayedMs;
    private long mPlayingSince;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mState = PlayerState.COMPLETED;
            mPlayedMs = 0;
            if (mOnCompletion != null) {
                mOnCompletion.onCompletion();
            }
        }
    };

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        mOptions = options;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPrepared = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfo = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        mOnSizeChanged = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletion = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnError = listener;
    }

    /** Opens the source; start() plays it once it is prepared. */
    public void setVideoPath(String path) {
        mPath = path;
        mWantPlay = false;
        open();
    }

    public void start() {
        mWantPlay = true;
        if (mState == PlayerState.PREPARED || mState == PlayerState.PAUSED) {
            play();
        } else if (mState == PlayerState.IDLE || mState == PlayerState.ERROR
                || mState == PlayerState.COMPLETED) {
            open();
        }
    }

    public void pause() {
        mWantPlay = false;
        if (mState == PlayerState.PLAYING) {
            mState = PlayerState.PAUSED;
            mPlayedMs += SystemClock.uptimeMillis() - mPlayingSince;
            mMain.removeCallbacks(mCompletion);
        }
    }

    public void stopPlayback() {
        mOpenId++;
        mWantPlay = false;
        mState = PlayerState.IDLE;
        mMain.removeCallbacks(mCompletion);
    }

    public boolean isPlaying() {
        return mState == PlayerState.PLAYING;
    }

    public PlayerState getPlayerState() {
        return mState;
    }

    private void open() {
        final int id = ++mOpenId;
        final String path = mPath;
        final int timeout = mOptions.getInteger("timeout", 10 * 1000);
        final long openedAt = SystemClock.uptimeMillis();
        mState = PlayerState.PREPARING;
        mMain.removeCallbacks(mCompletion);
        Runnable probe = new Runnable() {
            @Override
            public void run() {
                final long[] source = probe(path, timeout);
                post(id, new Runnable() {
                    @Override
                    public void run() {
                        onOpened(source, (int) (SystemClock.uptimeMillis() - openedAt));
                    }
                });
            }
        };
        // only a source on another host is opened off the main thread
        String host = path != null ? Uri.parse(path).getHost() : null;
        if (host == null || host.isEmpty()) {
            probe.run();
        } else {
            new Thread(probe, "PLVideoTextureView-open").start();
        }
    }

    private void onOpened(long[] source, int preparedTime) {
        if (source == null) {
            mState = PlayerState.ERROR;
            if (mOnError != null) {
                mOnError.onError(ERROR_IO);
            }
            return;
        }
        mSource = source;
        mPlayedMs = 0;
        mState = PlayerState.PREPARED;
        if (mOnPrepared != null) {
            mOnPrepared.onPrepared(preparedTime);
        }
        if (mWantPlay && mState == PlayerState.PREPARED) {
            play();
        }
    }

    private void play() {
        boolean first = mState == PlayerState.PREPARED;
        mState = PlayerState.PLAYING;
        mPlayingSince = SystemClock.uptimeMillis();
        if (mSource[2] > 0) {
            // Completion here is only a timer set to the length still left: a 60000 ms source
            // paused after 20000 ms is reported complete 40000 ms after start() resumes it. The
            // library reports completion when playback reaches the end, while here a source of
            // unknown length (0) never completes.
            mMain.postDelayed(mCompletion, Math.max(0, mSource[2] - mPlayedMs));
        }
        if (first) {
            // The size and rendering-start events are posted just after the first play, from the
            // probed metadata rather than from a decoded frame as in the library; a width or
            // height of 0 is never reported.
            post(mOpenId, new Runnable() {
                @Override
                public void run() {
                    if (mSource[0] > 0 && mSource[1] > 0 && mOnSizeChanged != null) {
                        mOnSizeChanged.onVideoSizeChanged((int) mSource[0], (int) mSource[1]);
                    }
                    if (mOnInfo != null) {
                        mOnInfo.onInfo(INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    private void post(final int id, final Runnable r) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (id == mOpenId) {
                    r.run();
                }
            }
        });
    }

    /** {width, height, duration} of a source that opens, else null. */
    private static long[] probe(String path, int timeout) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        try {
            if (scheme == null || "file".equals(scheme)) {
                File file = new File(scheme == null ? path : uri.getPath());
                if (!file.isFile() || !file.canRead()) {
                    return null;
                }
                return metadata(file.getPath(), false);
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                try {
                    if (conn.getResponseCode() >= 400) {
                        return null;
                    }
                } finally {
                    conn.disconnect();
                }
                return metadata(path, true);
            }
            // a live stream (rtsp, rtmp): its server must take a connection
            int port = uri.getPort() > 0 ? uri.getPort()
                    : "rtsp".equals(scheme) ? 554 : "rtmp".equals(scheme) ? 1935 : -1;
            if (uri.getHost() == null || port < 0) {
                return null;
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(uri.getHost(), port), timeout);
            }
            // A live stream that takes a connection prepares with width, height and length all 0,
            // so here it never reports a video size and plays until it is stopped or paused.
            return new long[3];
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static long[] metadata(String path, boolean remote) {
        long[] out = new long[3];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (remote) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            int[] keys = {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_DURATION};
            for (int i = 0; i < keys.length; i++) {
                String value = retriever.extractMetadata(keys[i]);
                out[i] = value != null ? Long.parseLong(value.trim()) : 0;
            }
        } catch (RuntimeException e) {
            // opened but not readable by the platform: size and length stay unknown
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                // nothing held
            }
        }
        return out;
    }
}
