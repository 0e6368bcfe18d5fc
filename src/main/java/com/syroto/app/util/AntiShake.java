package com.syroto.app.util;

import android.os.SystemClock;

import com.syroto.app.context.AppContext;

/**
 * 防抖：同一个 id 在短时间内的重复点击视为无效。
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
