package entity;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时：start 后先回调一次 onTick，之后每 interval 一次，到时回调 onFinish。
 * 回调在创建它的线程的 Looper 上；该线程没有 Looper 时（如 Timer 线程）在一个共用的后台线程上。
 * cancel 可在 onTick 内或其它线程调用。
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
