/*
 * Draws bar charts through the charting library's BarChartRenderer, but lays out each value label
 * with a StaticLayout and centres it above its point. The constructor builds its own bar, value
 * and highlight paints, and the getters return those paints. applyValueTextStyle copies a data
 * set's typeface and text size onto the value paint. drawValue then stores the label colour on
 * that paint and copies colour, size and typeface into a new TextPaint for each label.
 */
package com.syroto.app.widget.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarNewLineDataRender extends BarChartRenderer{
    protected Paint mRenderPaint;
    protected Paint mDrawPaint;
    protected Paint mValuePaint;
    protected Paint mHighlightPaint;
    protected ChartAnimator mAnimator;
    public BarNewLineDataRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mAnimator = animator;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mDrawPaint = new Paint(Paint.DITHER_FLAG);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(2f);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
    }
    @Override
    protected boolean isDrawingValuesAllowed(ChartInterface chart) {
        // Values are drawn only while the entry count is below the max visible count scaled by the
        // current horizontal zoom. For example, 50 entries with a max of 40 give 50 < 40 at scaleX
        // 1, so no labels; zooming to 2 gives 50 < 80, so labels appear.
        return chart.getData().getEntryCount() < chart.getMaxVisibleCount() * mViewPortHandler.getScaleX();
    }
    @Override
    public Paint getPaintValues() {
        return mValuePaint;
    }
    @Override
    public Paint getPaintHighlight() {
        return mHighlightPaint;
    }
    @Override
    public Paint getPaintRender() {
        return mRenderPaint;
    }
    @Override
    protected void applyValueTextStyle(IDataSet dataSet) {
        mValuePaint.setTypeface(dataSet.getValueTypeface());
        mValuePaint.setTextSize(dataSet.getValueTextSize());
    }
    @Override
    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry,
                          int dataSetIndex, float x, float y, int color) {
        // The colour arrives on each call, so it is stored on mValuePaint before being copied. The
        // TextPaint is rebuilt for every label and carries only colour, size, typeface and
        // anti-aliasing.
        mValuePaint.setColor(color);
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(mValuePaint.getColor());
        textPaint.setTextSize(mValuePaint.getTextSize());
        textPaint.setTypeface(mValuePaint.getTypeface());
        textPaint.setAntiAlias(true);
        String str = formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler);
        // The layout is as wide as the measured text, cast to int, and ALIGN_CENTER centres each
        // line within that width. A multiplier of 1.0 with 0 extra keeps normal line spacing.
        StaticLayout layout = new StaticLayout(str, 0, str.length(), textPaint, (int) textPaint.measureText(str), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        // Saving and restoring around the translate keeps the shift from affecting later drawing
        // on the same canvas.
        c.save();
        // getWidth() is an int, so this division truncates; a width of 31 gives 15.
        float halfWidth = layout.getWidth()/2;//获取宽度的一半
        float height = layout.getHeight();//获取高度
        // Puts the layout's bottom edge at y with its middle at x. For example, x=100, y=200,
        // width 40 and height 20 put the top-left corner at (80,180).
        c.translate(x - halfWidth, y - height);// 位置移动
        layout.draw(c);
        c.restore();
    }
}
