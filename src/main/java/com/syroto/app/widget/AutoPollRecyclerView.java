/*
 * Scrolls a RecyclerView continuously by posting one Runnable to itself. start() sets the running
 * flag and schedules the task, which scrolls a few pixels and reschedules itself as long as the
 * flag holds. stop() clears the flag and removes the pending post, and detaching from the window
 * calls stop() too.
 */
package com.syroto.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Self-scrolling list (marquee). start() starts it, stop() stops it; the adapter usually gives a
 * huge item count to loop.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * 16 ms is roughly one frame at 60 fps, giving about two pixels of movement per frame.
     */
    private static final long TIME_AUTO_POLL = 16;
    private static final int STEP = 2;
    private boolean mRunning;

    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            // Both axes are passed, so the list scrolls along whichever axis its layout manager
            // supports.
            scrollBy(STEP, STEP);
            postDelayed(this, TIME_AUTO_POLL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first drops any pending post, so repeated start() calls never leave two tasks
        // running at double speed.
        if (mRunning) stop();
        mRunning = true;
        postDelayed(mPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mPollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detach keeps the task from posting itself again on a view that has left
        // the window.
        stop();
        super.onDetachedFromWindow();
    }
}
