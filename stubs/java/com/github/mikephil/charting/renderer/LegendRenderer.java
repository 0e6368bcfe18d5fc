// Stand-in for MPAndroidChart 3.0.x LegendRenderer (library not served here): builds the legend entries from the data and draws them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds legend entries from the chart data and lays them out in rows, always horizontally; unlike
 * the library renderer, it ignores the legend's orientation and direction settings.
 */
public class LegendRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Legend mLegend;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        mViewPortHandler = viewPortHandler;
        mLegend = legend;
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * One entry per data set (its label and colour); a pie set gives one per slice (slice label);
     * a set with several colours gives one per colour, labelled on the last.
     */
    public void computeLegend(ChartData<?> data) {
        List<LegendEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<?> set = data.getDataSetByIndex(i);
            List<Integer> colors = set.getColors();
            if (set instanceof IPieDataSet) {
                IPieDataSet pie = (IPieDataSet) set;
                for (int j = 0; j < pie.getEntryCount(); j++) {
                    entries.add(new LegendEntry(pie.getEntryForIndex(j).getLabel(), pie.getColor(j)));
                }
            } else {
                for (int j = 0; j < colors.size(); j++) {
                    entries.add(new LegendEntry(j == colors.size() - 1 ? set.getLabel() : null, colors.get(j)));
                }
            }
        }
        // Entries are replaced on every call here, whereas the library keeps entries set as a
        // custom legend and appends any extra entries.
        mLegend.setEntries(entries);
    }

    private void applyPaint() {
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
    }

    private float entryWidth(LegendEntry e) {
        float w = mLegend.getFormSize() + mLegend.getXEntrySpace();
        return e.label == null ? w : w + mLegend.getFormToTextSpace() + Utils.calcTextWidth(mLegendLabelPaint, e.label);
    }

    /** Entry indices per line; lines break at the width only with word wrap. */
    private List<List<Integer>> lines(float maxWidth) {
        List<List<Integer>> lines = new ArrayList<>();
        List<Integer> line = new ArrayList<>();
        float width = 0f;
        LegendEntry[] entries = mLegend.getEntries();
        for (int i = 0; i < entries.length; i++) {
            float w = entryWidth(entries[i]);
            if (mLegend.isWordWrapEnabled() && !line.isEmpty() && width + w > maxWidth) {
                lines.add(line);
                line = new ArrayList<>();
                width = 0f;
            }
            line.add(i);
            width += w;
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }
        return lines;
    }

    private float lineHeight() {
        return Math.max(Utils.calcTextHeight(mLegendLabelPaint), mLegend.getFormSize());
    }

    /** Height the legend takes at the given chart width (0 when disabled). */
    public float getNeededHeight(float chartWidth) {
        if (!mLegend.isEnabled()) {
            return 0f;
        }
        applyPaint();
        return lines(chartWidth - 2 * mLegend.getXOffset()).size() * lineHeight() + mLegend.getYOffset();
    }

    public void renderLegend(Canvas c) {
        if (!mLegend.isEnabled()) {
            return;
        }
        applyPaint();
        float chartW = mViewPortHandler.getChartWidth(), chartH = mViewPortHandler.getChartHeight();
        List<List<Integer>> lines = lines(chartW - 2 * mLegend.getXOffset());
        float lh = lineHeight();
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = mLegend.getYOffset();
                break;
            case CENTER:
                y = (chartH - lines.size() * lh) / 2f;
                break;
            default:
                y = chartH - mLegend.getYOffset() - lines.size() * lh;
        }
        LegendEntry[] entries = mLegend.getEntries();
        Paint.FontMetrics fm = mLegendLabelPaint.getFontMetrics();
        float form = mLegend.getFormSize();
        for (List<Integer> line : lines) {
            float lineW = 0f;
            for (int i : line) {
                lineW += entryWidth(entries[i]);
            }
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (chartW - lineW) / 2f;
                    break;
                case RIGHT:
                    x = chartW - mLegend.getXOffset() - lineW;
                    break;
                default:
                    x = mLegend.getXOffset();
            }
            float cy = y + lh / 2f;
            for (int i : line) {
                LegendEntry e = entries[i];
                mLegendFormPaint.setColor(e.formColor);
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    c.drawCircle(x + form / 2f, cy, form / 2f, mLegendFormPaint);
                } else {
                    c.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mLegendFormPaint);
                }
                if (e.label != null) {
                    c.drawText(e.label, x + form + mLegend.getFormToTextSpace(), cy - (fm.ascent + fm.descent) / 2f, mLegendLabelPaint);
                }
                x += entryWidth(e);
            }
            y += lh;
        }
    }
}
