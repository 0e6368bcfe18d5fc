// Stand-in for the TimelineView library (com.github.vipulasri.timelineview), written from the
// project's callers: a vertical timeline cell with a marker and the lines above and below it.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    // line types, as getTimeLineViewType gives them to the adapters
    private static final int NORMAL = 0, BEGIN = 1, END = 2, ONLYONE = 3;

    private Drawable mMarker;
    private int mMarkerSize;
    private boolean mStartLine = true;
    private boolean mEndLine = true;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMarkerSize = Math.round(20 * density);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(Math.max(1f, 2 * density));
    }

    /** First row BEGIN, last END, a single row ONLYONE, the rest NORMAL. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return BEGIN;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    /** Hides the line above the marker for the first row and below it for the last. */
    public void initLine(int viewType) {
        mStartLine = viewType != BEGIN && viewType != ONLYONE;
        mEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    public void setMarkerSize(int markerSize) {
        mMarkerSize = markerSize;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + mMarkerSize;
        int h = getPaddingTop() + getPaddingBottom() + mMarkerSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int half = Math.min(mMarkerSize, Math.min(getWidth(), getHeight())) / 2;
        if (mStartLine) {
            canvas.drawLine(cx, 0, cx, cy - half, mLinePaint);
        }
        if (mEndLine) {
            canvas.drawLine(cx, cy + half, cx, getHeight(), mLinePaint);
        }
        if (mMarker != null) {
            mMarker.setBounds(cx - half, cy - half, cx + half, cy + half);
            mMarker.draw(canvas);
        }
    }
}
