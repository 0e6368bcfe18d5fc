// Stand-in for ExpandableLayout (net.cachapa.expandablelayout), written from the project's callers:
// a frame that shows its child at a fraction of its height, animates that fraction between 0
// (collapsed) and 1 (expanded) and reports each step to the listener.
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /**
     * Fixed in this stub, whereas the library lets el_duration or setDuration change it.
     */
    private static final int DURATION = 300;

    private float mExpansion;
    private Interpolator mInterpolator;
    private ValueAnimator mAnimator;
    private OnExpansionUpdateListener mListener;

    /**
     * The XML attributes the library reads (el_expanded, el_duration, android:orientation) are
     * ignored here, so the layout always starts collapsed and hidden and only expands vertically.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        mListener = listener;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        animateTo(1f, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        animateTo(0f, animate);
    }

    private void animateTo(final float target, boolean animate) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (target == mExpansion) {
            return;
        }
        if (!animate) {
            setExpansion(target, target == 0f ? State.COLLAPSED : State.EXPANDED);
            return;
        }
        final int moving = target == 0f ? State.COLLAPSING : State.EXPANDING;
        mAnimator = ValueAnimator.ofFloat(mExpansion, target);
        mAnimator.setDuration(DURATION);
        // Without a set interpolator the ValueAnimator default, accelerate-decelerate, applies,
        // whereas the library defaults to a fast-out-slow-in interpolator.
        if (mInterpolator != null) {
            mAnimator.setInterpolator(mInterpolator);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((float) animation.getAnimatedValue(), moving);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    setExpansion(target, target == 0f ? State.COLLAPSED : State.EXPANDED);
                }
            }
        });
        mAnimator.start();
    }

    private void setExpansion(float expansion, int state) {
        mExpansion = expansion;
        setVisibility(expansion == 0f && state == State.COLLAPSED ? GONE : VISIBLE);
        requestLayout();
        if (mListener != null) {
            mListener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // children measure at full height; this frame shows the expanded fraction of it
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = Math.max(0, Math.round(getMeasuredHeight() * mExpansion));
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }
}
