/*
 * Draws x-axis labels from a fixed list of time strings instead of formatting the axis values.
 * drawLabels collects the axis entry values and converts them to pixels with the transformer. For
 * each one inside the viewport it draws the string whose index matches the entry's position. When
 * clipping avoidance is on, it nudges the first and last labels inward.
 */
package com.syroto.app.widget.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererLabels extends XAxisRenderer {

    public XAxisRendererLabels(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    private static final String TAG = "XAxisRendererLabels";

    /**
     * Sixty-five time strings: entry n of the axis shows element n, whatever its numeric value.
     */
    private String xLable[] = new String[]{

            "00:02",
            "00:16",
            "00:46",
            "01:01",
            "01:16",

            "01:32",
            "01:46",
            "02:01",
            "02:17",
            "02:32",

            "02:46",
            "03:02",
            "03:17",
            "03:31",
            "03:45",

            "04:02",
            "04:17",
            "04:30",
            "04:48",
            "05:02",

            "05:16",
            "05:30",
            "05:46",
            "06:02",
            "06:17",

            "06:31",
            "06:45",
            "07:02",
            "07:17",
            "07:30",

            "07:48",
            "08:02",
            "08:16",
            "08:30",
            "08:46",

            "09:01",
            "09:16",
            "09:32",
            "09:46",
            "10:01",

            "10:17",
            "10:32",
            "10:46",
            "11:02",
            "11:17",

            "11:31",
            "11:45",
            "12:02",
            "12:17",
            "12:30",

            "12:48",
            "13:02",
            "13:16",
            "13:30",
            "13:46",

            "14:02",
            "14:17",
            "14:31",
            "14:45",
            "15:02",

            "15:17",
            "15:30",
            "15:48",
            "16:02",
            "16:18",
    };

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {

        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Interleaved x,y pairs, as pointValuesToPixel expects; only the even slots are filled,
        // and the y slots stay zero and are never read.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                // Centered entries sit between tick values, so labels fall mid-interval when
                // centering is on.
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }

        // Converts in place, so from here on positions holds pixel coordinates.
        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {

                // i / 2 turns the pair offset back into the entry index that picks the label.
                String label = xLable[i / 2];

                // To accommodate automatically adding an axis minimum and maximum these custom checks are needed
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    // avoid clipping of the last
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                        // For example, a 60 px label with a right offset of 20, x at 300 and a
                        // chart width of 340 gives 60 > 40 and 360 > 340, so x becomes 270.
                        if (width > mViewPortHandler.offsetRight() * 2
                                && x + width > mViewPortHandler.getChartWidth())
                            x -= width / 2;

                        // avoid clipping of the first
                    } else if (i == 0) {

                        // A lone entry skips the last-label branch and lands here; a 40 px label
                        // moves 20 px right.
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                        x += width / 2;
                    }
                }

                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
            }
        }
    }

}
