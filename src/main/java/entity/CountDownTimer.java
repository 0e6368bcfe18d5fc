package entity;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown: after start, onTick once, then every interval, and onFinish at the end. Callbacks run
 * on the creating thread's Looper; if that thread has none (e.g. a Timer thread), on one shared
 * background thread. cancel may be called inside onTick or from another thread.
 */
public abstract class CountDownTimer {
    private static HandlerThread sThread;

    private final long mMillisInFuture;
    private final long mInterval;
    private final Handler mHandler;
    private final Runnable mStep = this::step;
    private long mStopTime;
    private boolean mCancelled;

    public CountDownTimer(long millisInFuture, long interval) {
        mMillisInFuture = millisInFuture;
        mInterval = interval;
        Looper looper = Looper.myLooper();
        mHandler = new Handler(looper != null ? looper : backgroundLooper());
    }

    private static synchronized Looper backgroundLooper() {
        if (sThread == null) {
            sThread = new HandlerThread("CountDownTimer");
            sThread.setDaemon(true);
            sThread.start();
        }
        return sThread.getLooper();
    }

    public abstract void onTick(long left);

    public abstract void onFinish();

    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mStep);
    }

    public synchronized final CountDownTimer start() {
        mCancelled = false;
        mHandler.removeCallbacks(mStep);
        mStopTime = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mStep);
        return this;
    }

    private synchronized void step() {
        if (mCancelled) {
            return;
        }
        long left = mStopTime - SystemClock.elapsedRealtime();
        if (left <= 0) {
            onFinish();
            return;
        }
        long tickStart = SystemClock.elapsedRealtime();
        onTick(left);
        if (mCancelled) {
            return;
        }
        long delay = Math.min(left, mInterval) - (SystemClock.elapsedRealtime() - tickStart);
        mHandler.postDelayed(mStep, Math.max(0, delay));
    }
}
