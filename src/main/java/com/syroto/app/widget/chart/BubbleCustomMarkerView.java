/*
 * Marker popup for bubble chart entries, inflated from custom_marker_bubble. refreshContent fills
 * its text views from the BubbleChartData attached to the highlighted entry. It then lets the base
 * class lay the popup out. The offset methods place the popup beside the touched point and flip
 * sides near the top and left edges.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.BubbleChartData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class BubbleCustomMarkerView extends MarkerView {
    private IAxisValueFormatter xAxisValueFormatter;
    private TextView tvContent,tvContent1,tvTime;
    private DecimalFormat format;

    public BubbleCustomMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_bubble);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent= findViewById(R.id.tv_bu_cont1);
        tvTime= findViewById(R.id.tv_bu);
        tvContent1= findViewById(R.id.tv_bu_cont);

    }

    // 每次 MarkerView 重新绘制 调用此方法
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // When an entry has no attached data, the text views keep whatever they showed for the
        // previous highlight.
        if (e.getData() != null) {
            // Attached data must be a BubbleChartData; any other type throws ClassCastException
            // here.
            BubbleChartData item = (BubbleChartData) e.getData();
            tvTime.setText(item.getType());
            tvContent.setText("报警次数：" + item.getEventCount()+"起");
            tvContent1.setText("设备数：" + item.getDeviceSize()+"个");
            tvContent1.setVisibility(View.VISIBLE);
        }
        // The base call comes last because it measures and lays out the view, which must happen
        // after the text has changed.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth()+20), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The popup goes right of the point when the point is nearer the left edge than the
        // popup's width, and below when nearer the top than its height. With width 200 and height
        // 100, a point at (150,300) gets (20,-100): right of and above the point.
        if (posX < this.getWidth()) {
            if (posY < this.getHeight()){
                return new MPPointF(20, 20);
            }else {
                return new MPPointF(20, -this.getHeight());
            }
        } else {
            if (posY < this.getHeight()){
                return new MPPointF(-(this.getWidth()+20), 20);
            }else {
                return new MPPointF(-(this.getWidth()+20), -this.getHeight());
            }
        }
    }
}
