// Stand-in for MPAndroidChart 3.0.x PieChartRenderer (library not served here): slices (ring segments with a hole), labels and values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws pie slices as ring segments, then entry labels and values at mid-slice; the library's
 * centre text, transparent circle, slice spacing and values placed outside the slices are not
 * drawn here.
 */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mLabelPaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Entry labels always use this white 13dp paint; the chart's own entry label colour, size
        // and typeface settings are not read.
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    private float holeRadius() {
        return mChart.isDrawHoleEnabled() ? mChart.getRadius() * mChart.getHoleRadius() / 100f : 0f;
    }

    /** Start angle of each slice, plus the end angle of the last. */
    private float[] angles(IPieDataSet set, float sum) {
        float[] a = new float[set.getEntryCount() + 1];
        a[0] = mChart.getRotationAngle();
        for (int j = 0; j < set.getEntryCount(); j++) {
            a[j + 1] = a[j] + (sum == 0f ? 0f : set.getEntryForIndex(j).getY() / sum * 360f);
        }
        return a;
    }

    /** Point at the given angle and distance from the centre. */
    private MPPointF polar(float angle, float distance) {
        MPPointF center = mChart.getCenterCircleBox();
        double rad = Math.toRadians(angle);
        return new MPPointF(center.x + (float) (distance * Math.cos(rad)), center.y + (float) (distance * Math.sin(rad)));
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        float[] a = angles(set, data.getYValueSum());
        float r = mChart.getRadius(), hole = holeRadius();
        Paint p = getPaintRender();
        p.setStyle(Paint.Style.FILL);
        for (int j = 0; j < set.getEntryCount(); j++) {
            float sweep = a[j + 1] - a[j];
            if (sweep <= 0f) {
                continue;
            }
            float shift = mChart.needsHighlight(j) ? set.getSelectionShift() : 0f;
            MPPointF c0 = polar(a[j] + sweep / 2f, shift);
            Path path = new Path();
            if (sweep >= 360f) {
                path.addCircle(c0.x, c0.y, r, Path.Direction.CW);
                if (hole > 0f) {
                    path.addCircle(c0.x, c0.y, hole, Path.Direction.CCW);
                }
            } else {
                path.arcTo(new RectF(c0.x - r, c0.y - r, c0.x + r, c0.y + r), a[j], sweep);
                if (hole > 0f) {
                    path.arcTo(new RectF(c0.x - hole, c0.y - hole, c0.x + hole, c0.y + hole), a[j] + sweep, -sweep);
                } else {
                    path.lineTo(c0.x, c0.y);
                }
                path.close();
            }
            p.setColor(set.getColor(j));
            c.drawPath(path, p);
        }
        if (hole > 0f && Color.alpha(mChart.getHoleColor()) > 0) {
            MPPointF center = mChart.getCenterCircleBox();
            mHolePaint.setColor(mChart.getHoleColor());
            c.drawCircle(center.x, center.y, hole, mHolePaint);
        }
    }

    /** Entry labels and values in the middle of each slice. */
    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        float[] a = angles(set, sum);
        float r = mChart.getRadius(), hole = holeRadius();
        float distance = hole > 0f ? (r + hole) / 2f : r * 0.7f;
        boolean values = set.isDrawValuesEnabled() && isDrawingValuesAllowed(mChart);
        boolean labels = mChart.isDrawEntryLabelsEnabled();
        if (values) {
            applyValueTextStyle(set);
        }
        for (int j = 0; j < set.getEntryCount(); j++) {
            PieEntry e = set.getEntryForIndex(j);
            MPPointF pt = polar((a[j] + a[j + 1]) / 2f, distance);
            float lineH = Utils.calcTextHeight(mLabelPaint);
            if (labels && e.getLabel() != null) {
                c.drawText(e.getLabel(), pt.x, values ? pt.y : pt.y + lineH / 3f, mLabelPaint);
            }
            if (values) {
                float value = mChart.isUsePercentValuesEnabled() && sum != 0f ? e.getY() / sum * 100f : e.getY();
                drawValue(c, set.getValueFormatter(), value, e, 0, pt.x, labels ? pt.y + lineH : pt.y, set.getValueTextColor(j));
            }
        }
    }

    /** The highlighted slice moves out in drawData; here only its marker point is recorded. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        float[] a = angles(set, data.getYValueSum());
        float r = mChart.getRadius(), hole = holeRadius();
        for (Highlight h : indices) {
            int j = (int) h.getX();
            if (j < 0 || j >= set.getEntryCount()) {
                continue;
            }
            MPPointF pt = polar((a[j] + a[j + 1]) / 2f, (hole > 0f ? (r + hole) / 2f : r * 0.7f) + set.getSelectionShift());
            h.setDraw(pt.x, pt.y);
        }
    }

    /** Index of the slice under the point, or -1. */
    public int getIndexForPoint(float x, float y) {
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        MPPointF center = mChart.getCenterCircleBox();
        double d = Math.hypot(x - center.x, y - center.y);
        if (d > mChart.getRadius() || d < holeRadius()) {
            return -1;
        }
        float[] a = angles(set, data.getYValueSum());
        float angle = (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
        angle = ((angle - a[0]) % 360f + 360f) % 360f + a[0];
        for (int j = 0; j < set.getEntryCount(); j++) {
            if (angle >= a[j] && angle < a[j + 1]) {
                return j;
            }
        }
        return -1;
    }
}
