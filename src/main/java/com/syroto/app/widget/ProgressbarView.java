/*
 * Draws colored segments left to right across the padded width, each segment count/total of that
 * width. setProList replaces the data and resets progress to full. setProgress then limits how far
 * the segments are drawn, as a fraction progress/base capped at one, and each call triggers a
 * redraw.
 */
package com.syroto.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented progress bar: each segment takes count/total of the width, drawn in its own color.
 * setProgress(p) draws only the first p/base of it, for the grow animation from 0 to base.
 */
public class ProgressbarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ProgressBean> mList = new ArrayList<>();
    private int mBase;
    private int mProgress;

    public ProgressbarView(Context context) {
        super(context);
    }

    public ProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProList(List<ProgressBean> list, int base) {
        // A null list becomes empty; a non-null list is kept by reference, so later changes to it
        // show on the next redraw.
        mList = list == null ? new ArrayList<ProgressBean>() : list;
        mBase = base;
        // Progress starts equal to base, so a new list draws in full until setProgress lowers it.
        mProgress = base;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With width 300, base 100 and progress 40, shown is 120 px; base at or below zero draws
        // the full width.
        float shown = mBase <= 0 ? width : width * Math.min(1f, (float) mProgress / mBase);
        float x = getPaddingLeft();
        float end = getPaddingLeft() + shown;
        for (ProgressBean bean : mList) {
            // Drawing stops at the first segment whose total is zero or negative, which also
            // avoids dividing by zero.
            if (bean.total <= 0 || x >= end) break;
            // With count 3, total 10 and width 300, the segment is 90 px wide, clipped at the
            // progress end.
            float right = Math.min(end, x + width * (float) bean.count / bean.total);
            mPaint.setColor(bean.color);
            canvas.drawRect(x, getPaddingTop(), right, getHeight() - getPaddingBottom(), mPaint);
            x = right;
        }
    }

    public static class ProgressBean {
        public int percent;
        public int color;
        public int count;
        public int total;

        public ProgressBean(int percent, int color, int count, int total) {
            this.percent = percent;
            this.color = color;
            this.count = count;
            this.total = total;
        }
    }
}
