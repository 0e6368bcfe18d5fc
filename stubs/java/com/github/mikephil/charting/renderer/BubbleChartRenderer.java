// Stand-in for MPAndroidChart 3.0.x BubbleChartRenderer (library not served here): one filled circle per entry, sized by the entry size.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The reference diameter is the smaller of one x unit and the content height; a bubble is that
 * times its size (normalized: times the square root of size / largest size of its set).
 */
public class BubbleChartRenderer extends DataRenderer {
    protected BubbleChart mChart;

    public BubbleChartRenderer(BubbleChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    private Transformer trans() {
        // The library uses each set's axis dependency; this stub always uses the left axis.
        return mChart.getTransformer(YAxis.AxisDependency.LEFT);
    }

    private float diameter(IBubbleDataSet set, BubbleEntry e) {
        float[] unit = new float[]{0f, 0f, 1f, 0f};
        trans().pointValuesToPixel(unit);
        float reference = Math.min(Math.abs(unit[2] - unit[0]), mViewPortHandler.contentHeight());
        float max = set.getMaxSize();
        float factor = set.isNormalizeSizeEnabled() ? (max == 0f ? 1f : (float) Math.sqrt(e.getSize() / max)) : e.getSize();
        return reference * factor;
    }

    @Override
    public void drawData(Canvas c) {
        Paint p = getPaintRender();
        p.setStyle(Paint.Style.FILL);
        for (IBubbleDataSet set : mChart.getBubbleData().getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = toPixels(set, trans());
            // Every entry is drawn here. The library skips bubbles outside the viewport and scales
            // positions by the animation phase.
            for (int j = 0; j < set.getEntryCount(); j++) {
                p.setColor(set.getColor(j));
                c.drawCircle(pts[2 * j], pts[2 * j + 1], diameter(set, set.getEntryForIndex(j)) / 2f, p);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        BubbleData data = mChart.getBubbleData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBubbleDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            float[] pts = toPixels(set, trans());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BubbleEntry e = set.getEntryForIndex(j);
                drawValue(c, set.getValueFormatter(), e.getSize(), e, i, pts[2 * j],
                        pts[2 * j + 1] + getPaintValues().getTextSize() / 3f, set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BubbleData data = mChart.getBubbleData();
        for (Highlight h : indices) {
            IBubbleDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            BubbleEntry e = set == null ? null : set.getEntryForXValue(h.getX(), h.getY());
            if (e == null) {
                continue;
            }
            float[] pt = new float[]{e.getX(), e.getY()};
            trans().pointValuesToPixel(pt);
            h.setDraw(pt[0], pt[1]);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Paint p = getPaintHighlight();
            // the set's colour at full alpha
            int j = 0;
            // The library picks the colour by using the entry's x as an index and halves its HSV
            // brightness while keeping its alpha. This stub instead finds the entry's position and
            // drops the alpha.
            while (set.getEntryForIndex(j) != e) {
                j++;
            }
            int color = set.getColor(j);
            p.setColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
            p.setStrokeWidth(set.getHighlightCircleWidth());
            c.drawCircle(pt[0], pt[1], diameter(set, e) / 2f, p);
        }
    }
}
