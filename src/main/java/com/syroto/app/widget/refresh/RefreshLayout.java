/*
 * Places the header above a single content child and shifts both by mOffset, which touch handling
 * and animateTo change. A drag begins once the finger moves down past touch slop. Each move then
 * sets mOffset and calls onPull. On release, the layout starts refreshing if mOffset reached
 * getMaxOffset, otherwise it animates back to 0. onLayout reads mOffset on every pass, so each
 * change to it is followed by requestLayout. The header sees onBegin, then onPull calls,
 * onRelease, and later onRefreshing or onComplete.
 */
package com.syroto.app.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container (PullRefreshLayout) with one content child. Pulling on once the content
 * is at the top shows the header; releasing past the header's maxOffset refreshes and calls
 * OnRefreshListener.onRefresh(); setRefreshing(false) closes it once the data is back.
 */
public class RefreshLayout extends ViewGroup {
    /**
     * Milliseconds, used both for opening to maxOffset and for closing to 0.
     */
    private static final int ANIM_DURATION = 200;

    private BaseRefreshHeaderView mHeader;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    /**
     * Moved to the point where the slop was crossed, so the offset counts only travel past the
     * slop.
     */
    private float mDownY;
    /** Height of the header now shown */
    private int mOffset;
    private final int mTouchSlop;
    /**
     * At most one open or close animation at a time; animateTo cancels the previous one.
     */
    private ValueAnimator mAnimator;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is in pixels for this display; startDragIfNeeded compares downward travel
        // against it.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A default header is added here, so mHeader is never null in the other methods.
        setHeaderView(new DefaultRefreshHeaderView(context));
    }

    /**
     * The old header is removed before the new one is added, so getContent still finds the one
     * non-header child; mOffset is kept as it is.
     */
    public void setHeaderView(BaseRefreshHeaderView header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Set to true from code it only shows the refreshing state and does not call onRefresh */
    public void setRefreshing(boolean refreshing) {
        // Repeated calls with the same value do nothing, so onFinish runs once for each change to
        // false.
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            mHeader.onRefreshing();
            animateTo(getMaxOffset());
        } else {
            // onFinish is called on every change to false, including when refreshing was set to
            // true from code.
            mHeader.onComplete();
            animateTo(0);
            if (mListener != null) {
                mListener.onFinish();
            }
        }
    }

    /**
     * Returns the first child that is not the header; any later children are neither measured nor
     * laid out; null when there is none.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * For example, the default header gives 160px at density 2; a null config or a maxOffset of 0
     * falls back to the header's measured height, which is only known after onMeasure.
     */
    private int getMaxOffset() {
        HeaderConfig config = mHeader.getConfig();
        return config != null && config.maxOffset > 0 ? config.maxOffset : mHeader.getMeasuredHeight();
    }

    /**
     * canScrollVertically(-1) is true while the content can still scroll up, so a pull is left to
     * the content until it reaches its top.
     */
    private boolean canRefresh() {
        View content = getContent();
        return isEnabled() && !mRefreshing && mListener != null && mListener.enableRefresh()
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // UNSPECIFIED height lets the header take its natural height whatever space the layout
        // has.
        measureChild(mHeader, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        View content = getContent();
        if (content != null) {
            // The content fills the padded area exactly; its height does not shrink by mOffset, so
            // in non-overlay mode its bottom moves past the layout's bottom.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // The header's bottom edge sits at top+mOffset: at offset 0 it is entirely above the view,
        // and with height 200 and offset 80 it spans -120 to 80.
        mHeader.layout(left, top + mOffset - mHeader.getMeasuredHeight(),
                left + mHeader.getMeasuredWidth(), top + mOffset);
        View content = getContent();
        if (content != null) {
            HeaderConfig config = mHeader.getConfig();
            // With isOverlay the content stays at the top and does not move while the header
            // slides in.
            int contentTop = top + (config != null && config.isOverlay ? 0 : mOffset);
            content.layout(left, contentTop, left + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When a refresh is not possible the layout never intercepts, and the content gets every
        // touch.
        if (!canRefresh()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // True only once a drag has started; from then on the rest of the gesture is taken from
        // the child.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // The layout claims the gesture at ACTION_DOWN only when it can refresh, so later
                // moves still reach it when no child took the down.
                return canRefresh();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev.getY());
                }
                if (mDragging) {
                    // Damping: the header shows one pixel for every two the finger moves
                    mOffset = Math.max(0, (int) ((ev.getY() - mDownY) / 2));
                    // A drag of 240px past the slop gives offset 120; with maxOffset 160 that is
                    // 0.75, and 400px gives 200, clamped to 1. Math.max(1, …) keeps the division
                    // off zero.
                    mHeader.onPull(Math.min(1f, mOffset / (float) Math.max(1, getMaxOffset())));
                    // requestLayout lets onLayout move the header and content to the new offset.
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mHeader.onRelease();
                    // The damped offset is compared. For example, a release at 200 with maxOffset
                    // 160 calls setRefreshing first, which animates from 200 back to 160, and only
                    // then calls onRefresh.
                    if (mOffset >= getMaxOffset()) {
                        setRefreshing(true);
                        mListener.onRefresh();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfNeeded(float y) {
        // Only downward movement past the slop starts a drag; upward movement is left to the
        // content.
        if (y - mDownY > mTouchSlop && canRefresh()) {
            mDragging = true;
            mDownY = y;
            mHeader.onBegin();
        }
    }

    /**
     * The animation starts from the current mOffset, so cutting one animation short with another
     * continues from where the header is.
     */
    private void animateTo(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(animation -> {
            mOffset = (int) animation.getAnimatedValue();
            requestLayout();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A running open or close animation is cancelled so it stops requesting layouts after
        // detach.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
