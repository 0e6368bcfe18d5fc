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
 * 默认下拉头：太阳和车轮随下拉转动；刷新时骑车人在滚动的背景前一直前进，直到onComplete。
 */
public class DefaultRefreshHeaderView extends BaseRefreshHeaderView {
    ImageView sunImg;
    ImageView riderImg;
    ImageView leftWheelImg;
    ImageView rightWheelImg;
    ImageView leftBackImg;
    ImageView rightBackImg;

    private final HeaderConfig mConfig = new HeaderConfig();
    private ValueAnimator mAnimator;

    public DefaultRefreshHeaderView(Context context) {
        this(context, null);
    }

    public DefaultRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this);
        ButterKnife.bind(this, this);
        // 下拉到头部的高度（80dp）即触发刷新
        mConfig.maxOffset = (int) (80 * getResources().getDisplayMetrics().density);
    }

    @Override
    public HeaderConfig getConfig() {
        return mConfig;
    }

    @Override
    public void onBegin() {
        stopAnimation();
    }

    @Override
    public void onPull(float percent) {
        sunImg.setRotation(percent * 180);
        leftWheelImg.setRotation(percent * 360);
        rightWheelImg.setRotation(percent * 360);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onRefreshing() {
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            int width = getWidth();
            sunImg.setRotation(f * 360);
            leftWheelImg.setRotation(f * 720);
            rightWheelImg.setRotation(f * 720);
            riderImg.setTranslationY((float) Math.sin(f * Math.PI * 2) * 4);
            // 两张背景首尾相接向左滚动，右边一张平时停在视图外
            leftBackImg.setTranslationX(-f * width);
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
        leftBackImg.setTranslationX(0);
        rightBackImg.setTranslationX(getWidth());
        riderImg.setTranslationY(0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rightBackImg.setTranslationX(w);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
