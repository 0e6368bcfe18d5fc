// Stand-in for MPAndroidChart 3.0.x RadarChartRenderer (library not served here): web, one polygon per set, labels around the web.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the radar web, one polygon per data set, values and axis labels, without the animation
 * phase that the library applies to the points.
 */
public class RadarChartRenderer extends DataRenderer {
    protected RadarChart mChart;
    protected Paint mWebPaint;
    protected Paint mLabelPaint;

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Pixel point of axis index i at value v. */
    public MPPointF point(int i, float v) {
        MPPointF center = mChart.getCenterOffsets();
        float d = (v - mChart.getYAxis().mAxisMinimum) * mChart.getFactor();
        double rad = Math.toRadians(mChart.getRotationAngle() + mChart.getSliceAngle() * i);
        return new MPPointF(center.x + (float) (d * Math.cos(rad)), center.y + (float) (d * Math.sin(rad)));
    }

    private int axes() {
        IRadarDataSet max = mChart.getData().getMaxEntryCountSet();
        return max == null ? 0 : max.getEntryCount();
    }

    /** Spokes from the centre and one inner ring per y axis label. */
    public void drawWeb(Canvas c) {
        int n = axes();
        YAxis y = mChart.getYAxis();
        MPPointF center = mChart.getCenterOffsets();
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        // Every spoke is drawn here; the library skips spokes according to the chart's web line
        // skip count.
        for (int i = 0; i < n; i++) {
            MPPointF p = point(i, y.mAxisMaximum);
            c.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
        }
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
        mWebPaint.setColor(mChart.getWebColorInner());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        for (int k = 0; k < y.mEntryCount; k++) {
            for (int i = 0; i < n; i++) {
                MPPointF a = point(i, y.mEntries[k]), b = point((i + 1) % n, y.mEntries[k]);
                c.drawLine(a.x, a.y, b.x, b.y, mWebPaint);
            }
        }
    }

    @Override
    public void drawData(Canvas c) {
        Paint p = getPaintRender();
        for (IRadarDataSet set : mChart.getData().getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                MPPointF pt = point(j, set.getEntryForIndex(j).getY());
                if (j == 0) {
                    path.moveTo(pt.x, pt.y);
                } else {
                    path.lineTo(pt.x, pt.y);
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                p.setStyle(Paint.Style.FILL);
                p.setColor(set.getFillColor());
                p.setAlpha(set.getFillAlpha());
                c.drawPath(path, p);
            }
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(set.getLineWidth());
            p.setColor(set.getColor());
            c.drawPath(path, p);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        RadarData data = mChart.getData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IRadarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                RadarEntry e = set.getEntryForIndex(j);
                MPPointF pt = point(j, e.getY());
                drawValue(c, set.getValueFormatter(), e.getY(), e, i, pt.x, pt.y - Utils.convertDpToPixel(5f), set.getValueTextColor(j));
            }
        }
    }

    /** The x axis labels (the formatter gets the axis index) just outside the web. */
    public void drawLabels(Canvas c) {
        XAxis x = mChart.getXAxis();
        if (!x.isEnabled() || !x.isDrawLabelsEnabled()) {
            return;
        }
        mLabelPaint.setTypeface(x.getTypeface());
        mLabelPaint.setTextSize(x.getTextSize());
        mLabelPaint.setColor(x.getTextColor());
        MPPointF center = mChart.getCenterOffsets();
        float distance = mChart.getRadius() + mLabelPaint.getTextSize() / 2f + x.getXOffset();
        for (int i = 0; i < axes(); i++) {
            double rad = Math.toRadians(mChart.getRotationAngle() + mChart.getSliceAngle() * i);
            String label = x.getFormattedLabel(i);
            float w = Utils.calcTextWidth(mLabelPaint, label);
            float px = center.x + (float) ((distance + w / 2f * Math.abs(Math.cos(rad))) * Math.cos(rad));
            float py = center.y + (float) (distance * Math.sin(rad));
            c.drawText(label, px, py - (mLabelPaint.ascent() + mLabelPaint.descent()) / 2f + x.getYOffset(), mLabelPaint);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        RadarData data = mChart.getData();
        RectF r = mViewPortHandler.getContentRect();
        for (Highlight h : indices) {
            IRadarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            RadarEntry e = set == null ? null : set.getEntryForIndex((int) h.getX());
            if (e == null) {
                continue;
            }
            MPPointF pt = point((int) h.getX(), e.getY());
            h.setDraw(pt.x, pt.y);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Paint p = getPaintHighlight();
            p.setColor(set.getHighLightColor());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt.x, r.top, pt.x, r.bottom, p);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(r.left, pt.y, r.right, pt.y, p);
            }
            if (set.isDrawHighlightCircleEnabled()) {
                p.setColor(set.getColor());
                // The highlight circle uses the set colour and a fixed 4dp radius, while the
                // library reads the set's highlight circle radii and colours.
                c.drawCircle(pt.x, pt.y, Utils.convertDpToPixel(4f), p);
            }
        }
    }
}
