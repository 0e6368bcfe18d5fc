// Stand-in for MPAndroidChart 3.0.x LineChartRenderer (library not served here): straight segments, fill, circles and highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each line data set as straight segments through its entries, with optional fill, circles
 * and highlight lines; unlike the library, it has no stepped or cubic modes and applies no
 * animation phase.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    private Transformer trans() {
        // Every set is mapped with the left axis transformer here, whichever axis the set depends
        // on.
        return mChart.getTransformer(YAxis.AxisDependency.LEFT);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        RectF r = mViewPortHandler.getContentRect();
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = toPixels(set, trans());
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 2; i < pts.length; i += 2) {
                line.lineTo(pts[i], pts[i + 1]);
            }
            Paint p = getPaintRender();
            if (set.isDrawFilledEnabled() && pts.length > 2) {
                Path fill = new Path(line);
                // The fill always closes down to the bottom of the content area; the library takes
                // the fill edge from the set's fill formatter.
                fill.lineTo(pts[pts.length - 2], r.bottom);
                fill.lineTo(pts[0], r.bottom);
                fill.close();
                p.setStyle(Paint.Style.FILL);
                p.setColor(set.getFillColor());
                p.setAlpha(set.getFillAlpha());
                c.drawPath(fill, p);
            }
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(set.getLineWidth());
            p.setColor(set.getColor());
            c.drawPath(line, p);
            if (set.isDrawCirclesEnabled()) {
                p.setStyle(Paint.Style.FILL);
                for (int j = 0; j < set.getEntryCount(); j++) {
                    p.setColor(set.getCircleColor(j));
                    c.drawCircle(pts[2 * j], pts[2 * j + 1], set.getCircleRadius(), p);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The circle hole is always white here, not the set's hole colour.
                        p.setColor(Color.WHITE);
                        c.drawCircle(pts[2 * j], pts[2 * j + 1], set.getCircleRadius() / 2f, p);
                    }
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        LineData data = mChart.getLineData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            float offset = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
            float[] pts = toPixels(set, trans());
            for (int j = 0; j < set.getEntryCount(); j++) {
                if (!mViewPortHandler.isInBounds(pts[2 * j], pts[2 * j + 1])) {
                    continue;
                }
                Entry e = set.getEntryForIndex(j);
                drawValue(c, set.getValueFormatter(), e.getY(), e, i, pts[2 * j], pts[2 * j + 1] - offset, set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        RectF r = mViewPortHandler.getContentRect();
        for (Highlight h : indices) {
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = data.getEntryForHighlight(h);
            if (set == null || e == null) {
                continue;
            }
            float[] pt = new float[]{e.getX(), e.getY()};
            trans().pointValuesToPixel(pt);
            h.setDraw(pt[0], pt[1]);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Paint p = getPaintHighlight();
            p.setColor(set.getHighLightColor());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt[0], r.top, pt[0], r.bottom, p);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(r.left, pt[1], r.right, pt[1], p);
            }
        }
    }
}
