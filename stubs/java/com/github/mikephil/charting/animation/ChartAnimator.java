// Stand-in for MPAndroidChart 3.0.x ChartAnimator (library not served here): keeps the last animate call, no animation runs.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected int mDurationX;
    protected int mDurationY;
    protected Easing.EasingOption mEasingY;

    public void animateX(int durationMillis) {
        mDurationX = durationMillis;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        mDurationY = durationMillis;
        mEasingY = easing;
    }
}
