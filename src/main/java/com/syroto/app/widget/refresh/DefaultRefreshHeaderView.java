/*
 * Draws the refresh header as a small animated scene that reacts to the callbacks RefreshLayout
 * makes. onBegin and onComplete reset the scene, and onPull turns the sun and wheels in step with
 * the pull fraction. onRefreshing starts a one-second looping animator. mAnimator is the only
 * running state: stopAnimation cancels and clears it, then puts the backgrounds and the rider back
 * at rest, so each new phase starts from the same picture.
 */
package com.syroto.app.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.syroto.app.R;

/**
 * Default pull header: the sun and wheels turn as you pull; while refreshing the rider keeps moving
 * before a scrolling background until onComplete.
 */
public class DefaultRefreshHeaderView extends BaseRefreshHeaderView {
    ImageView sunImg;
    ImageView riderImg;
    ImageView leftWheelImg;
    ImageView rightWheelImg;
    ImageView leftBackImg;
    ImageView rightBackImg;

    /**
     * getConfig returns this same instance every time, so RefreshLayout reads maxOffset from it;
     * isOverlay is never set here.
     */
    private final HeaderConfig mConfig = new HeaderConfig();
    private ValueAnimator mAnimator;

    public DefaultRefreshHeaderView(Context context) {
        this(context, null);
    }

    public DefaultRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this);
        ButterKnife.bind(this, this);
        // Pulling down to the header height (80dp) starts a refresh
        mConfig.maxOffset = (int) (80 * getResources().getDisplayMetrics().density);
    }

    /**
     * At density 2 maxOffset is 160px; since RefreshLayout halves finger travel, that takes about
     * 320px of drag past the touch slop.
     */
    @Override
    public HeaderConfig getConfig() {
        return mConfig;
    }

    @Override
    public void onBegin() {
        // A new drag must not run against a loop left over from a refresh, so the animator is
        // stopped first.
        stopAnimation();
    }

    @Override
    public void onPull(float percent) {
        // RefreshLayout clamps percent to 0..1, so percent 0.5 gives the sun 90° and the wheels
        // 180°.
        sunImg.setRotation(percent * 180);
        leftWheelImg.setRotation(percent * 360);
        rightWheelImg.setRotation(percent * 360);
    }

    /**
     * Nothing to do here: the layout then calls onRefreshing or simply animates closed.
     */
    @Override
    public void onRelease() {
    }

    @Override
    public void onRefreshing() {
        // Clearing any previous animator first means a second onRefreshing replaces the loop
        // instead of stacking a second one.
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1000);
        // The loop is infinite and linear, and at f=1 the angles (360°, 720°) and the sine match
        // f=0, so the wrap shows no jump.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            // The width is read on every frame, so a resize during a refresh is followed.
            int width = getWidth();
            sunImg.setRotation(f * 360);
            leftWheelImg.setRotation(f * 720);
            rightWheelImg.setRotation(f * 720);
            // The rider bobs 4px once a second: at f=0.25 it is 4px down, at f=0.75 4px up.
            riderImg.setTranslationY((float) Math.sin(f * Math.PI * 2) * 4);
            // Two backgrounds scroll left end to end; the right one normally waits outside the view
            leftBackImg.setTranslationX(-f * width);
            // With width 1000 and f=0.3, the left background sits at -300 and the right at 700, so
            // the right begins where the left ends; at f=1 the right is at 0, where the left
            // started.
            rightBackImg.setTranslationX(width - f * width);
        });
        mAnimator.start();
    }

    @Override
    public void onComplete() {
        stopAnimation();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // These are the rest positions: the right background is parked one width to the right,
        // matching f=0 in the loop.
        leftBackImg.setTranslationX(0);
        rightBackImg.setTranslationX(getWidth());
        riderImg.setTranslationY(0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // getWidth is 0 before the first layout, so the right background is parked again once the
        // real width is known.
        rightBackImg.setTranslationX(w);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite animator is cancelled here so it stops updating views after they leave the
        // window.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
