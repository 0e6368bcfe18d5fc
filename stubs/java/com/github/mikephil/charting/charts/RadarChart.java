// Stand-in for MPAndroidChart 3.0.x RadarChart (library not served here); written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/** The x axis has one entry per value index; its formatter gets the index. */
public class RadarChart extends PieRadarChartBase<RadarData> {
    private float mWebLineWidth;
    private float mInnerWebLineWidth;
    private int mWebColor;
    private int mWebColorInner;
    private int mWebAlpha;
    private YAxis mYAxis;
    protected YAxisRenderer mYAxisRenderer;
    private Paint mMeasurePaint;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mWebLineWidth = Utils.convertDpToPixel(1.5f);
        mInnerWebLineWidth = Utils.convertDpToPixel(0.75f);
        mWebColor = Color.rgb(122, 122, 122);
        mWebColorInner = Color.rgb(122, 122, 122);
        mWebAlpha = 150;
        mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
        mYAxisRenderer = new YAxisRenderer(mViewPortHandler, mYAxis, null);
        mMeasurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderer = new RadarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void calcMinMax() {
        mYAxis.calculate(mData.getYMin(), mData.getYMax());
        mYAxisRenderer.computeAxis(mYAxis.mAxisMinimum, mYAxis.mAxisMaximum);
        int n = axisCount();
        mXAxis.calculate(0f, Math.max(0, n - 1));
        mXAxis.mEntries = new float[n];
        mXAxis.mCenteredEntries = new float[n];
        for (int i = 0; i < n; i++) {
            mXAxis.mEntries[i] = i;
            mXAxis.mCenteredEntries[i] = i;
        }
        mXAxis.mEntryCount = n;
    }

    private int axisCount() {
        IRadarDataSet max = mData.getMaxEntryCountSet();
        return max == null ? 0 : max.getEntryCount();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        RadarChartRenderer r = (RadarChartRenderer) mRenderer;
        r.drawWeb(canvas);
        super.drawContent(canvas);
        r.drawLabels(canvas);
    }

    /** Half the smaller content side, less room for the labels around the web. */
    @Override
    public float getRadius() {
        float room = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mMeasurePaint.setTextSize(mXAxis.getTextSize());
            room = Math.max(Utils.calcTextWidth(mMeasurePaint, mXAxis.getLongestLabel()), Utils.calcTextHeight(mMeasurePaint))
                    + mXAxis.getXOffset();
        }
        return Math.max(0f, Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f - room);
    }

    /** Pixels per y unit. */
    public float getFactor() {
        return mYAxis.mAxisRange == 0f ? 0f : getRadius() / mYAxis.mAxisRange;
    }

    public float getSliceAngle() {
        return 360f / Math.max(1, mData == null ? 1 : axisCount());
    }

    /** The value (of any set) whose point is nearest to the touch. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // Any touch, even outside the web, yields the point nearest in pixels, unlike the library,
        // which picks the slice from the touch angle and gives null beyond the radius.
        if (mData == null) {
            return null;
        }
        RadarChartRenderer r = (RadarChartRenderer) mRenderer;
        Highlight best = null;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IRadarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                MPPointF p = r.point(j, set.getEntryForIndex(j).getY());
                double d = Math.hypot(p.x - x, p.y - y);
                if (d < bestD) {
                    bestD = d;
                    best = new Highlight(j, set.getEntryForIndex(j).getY(), i);
                }
            }
        }
        return best;
    }

    public YAxis getYAxis() { return mYAxis; }
    /** Widths in dp. */
    public void setWebLineWidth(float width) { mWebLineWidth = Utils.convertDpToPixel(width); }
    public float getWebLineWidth() { return mWebLineWidth; }
    public void setWebLineWidthInner(float width) { mInnerWebLineWidth = Utils.convertDpToPixel(width); }
    public float getWebLineWidthInner() { return mInnerWebLineWidth; }
    public void setWebColor(int color) { mWebColor = color; }
    public int getWebColor() { return mWebColor; }
    public void setWebColorInner(int color) { mWebColorInner = color; }
    public int getWebColorInner() { return mWebColorInner; }
    /** 0 (transparent) to 255 (opaque). */
    public void setWebAlpha(int alpha) { mWebAlpha = alpha; }
    public int getWebAlpha() { return mWebAlpha; }
}
