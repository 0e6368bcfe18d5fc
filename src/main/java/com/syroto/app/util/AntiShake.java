package com.syroto.app.util;

import android.os.SystemClock;

/**
 * Debounce: repeated clicks on the same id within a short time are ignored.
 */
public class AntiShake {
    private static final long WINDOW = 1000;
    private static int mLastId;
    private static long mLastTime;

    /**
     * True when the same id was checked less than WINDOW ms ago; the caller drops that click.
     */
    public static synchronized boolean check(int id) {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = id == mLastId && now - mLastTime < WINDOW;
        mLastId = id;
        mLastTime = now;
        return repeat;
    }
}
