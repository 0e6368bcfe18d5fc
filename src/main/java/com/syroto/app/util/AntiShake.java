package com.syroto.app.util;

import android.os.SystemClock;

import com.syroto.app.context.AppContext;

/**
 * Debounce: repeated clicks on the same id within a short time are ignored.
 */
public class AntiShake {
    private static final long WINDOW = 1000;
    private static Object mLastApp;
    private static int mLastId;
    private static long mLastTime;

    /**
     * True when the same id was checked less than WINDOW ms ago; the caller drops that click. A new
     * application instance (a new process, or a new test run in the same JVM) starts afresh.
     */
    public static synchronized boolean check(int id) {
        long now = SystemClock.elapsedRealtime();
        Object app = AppContext.getContext();
        boolean repeat = app == mLastApp && id == mLastId && now - mLastTime < WINDOW;
        mLastApp = app;
        mLastId = id;
        mLastTime = now;
        return repeat;
    }
}
