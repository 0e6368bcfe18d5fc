// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib), written from the project's
// callers: a left side menu. attachToActivity moves the activity's content into this view and puts
// this view into the activity's window, so the activity finds the menu's views too. toggle()
// slides the content aside to show the menu, or back to hide it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_CONTENT = 1;

    private static final int DURATION = 250;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private final int mMargin;
    private final int mSlop;
    private int mTouchMode = TOUCHMODE_MARGIN;
    private int mBehindOffset;
    private boolean mFadeEnabled = true;
    private float mFadeDegree;
    private boolean mShowing;
    private float mDownX;

    public SlidingMenu(Context context) {
        super(context);
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBehind.setVisibility(GONE);
        mMargin = Math.round(48 * getResources().getDisplayMetrics().density);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Only LEFT: the menu opens from the left edge. */
    public void setMode(int mode) {
        if (mode != LEFT) {
            throw new IllegalArgumentException("只支持左侧菜单");
        }
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchMode = touchMode;
    }

    /** The callers set no shadow drawable, so no shadow is drawn whatever its width. */
    public void setShadowWidth(int width) {
    }

    /** Width of the content still in view while the menu shows. */
    public void setBehindOffset(int offset) {
        mBehindOffset = offset;
        ((LayoutParams) mBehind.getLayoutParams()).rightMargin = offset;
        mBehind.requestLayout();
    }

    public void setFadeEnabled(boolean enabled) {
        mFadeEnabled = enabled;
    }

    public void setFadeDegree(float degree) {
        mFadeDegree = degree;
    }

    /** Moves the activity's content into this view and this view into the content frame. */
    public void attachToActivity(Activity activity, int slideStyle) {
        if (slideStyle != SLIDING_CONTENT) {
            throw new IllegalArgumentException("只支持 SLIDING_CONTENT");
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            mAbove.addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View menu) {
        mBehind.removeAllViews();
        mBehind.addView(menu, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Shows the menu if hidden, hides it if shown. */
    public void toggle(boolean animate) {
        mShowing = !mShowing;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        float target = mShowing ? Math.max(0, width - mBehindOffset) : 0;
        mAbove.animate().cancel();
        mBehind.animate().cancel();
        if (mShowing) {
            mBehind.setVisibility(VISIBLE);
        }
        if (!animate) {
            mAbove.setTranslationX(target);
            mBehind.setAlpha(1f);
            mBehind.setVisibility(mShowing ? VISIBLE : GONE);
            return;
        }
        if (mShowing && mFadeEnabled) {
            mBehind.setAlpha(1f - mFadeDegree);
        }
        mBehind.animate().alpha(mShowing || !mFadeEnabled ? 1f : 1f - mFadeDegree).setDuration(DURATION);
        mAbove.animate().translationX(target).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                mBehind.setAlpha(1f);
                mBehind.setVisibility(mShowing ? VISIBLE : GONE);
            }
        });
    }

    // A swipe right from the left margin opens the menu; a touch on the content beside the open
    // menu closes it. TOUCHMODE_NONE leaves both to the buttons.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTouchMode == TOUCHMODE_NONE) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            return mShowing && mDownX > mAbove.getTranslationX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mShowing
                && mDownX < mMargin && ev.getX() - mDownX > mSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTouchMode == TOUCHMODE_NONE) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && (mShowing
                ? ev.getX() > mAbove.getTranslationX()
                : mDownX < mMargin && ev.getX() - mDownX > mSlop)) {
            toggle(true);
        }
        return true;
    }
}
