/*
 * Marker popup for daily load entries. refreshContent reads a ChargeDayItem from the highlighted
 * entry and shows the day of month plus average, maximum and minimum load in kW; the constructor
 * makes all four rows visible. The offsets put the popup 20 pixels beside the point and flip sides
 * near the top and left edges. A MarkerViewOnclick listener can be stored and read back through
 * the setter and getter.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.AnalyChargeMonthDetail;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class CustomAnalyChaMarkerView extends MarkerView {
    private TextView tvContent,tvContent2,tvContent3,tvTime;
    private Context mContext;
    MarkerViewOnclick markerViewOnclick;

    public CustomAnalyChaMarkerView(Context context) {
        super(context, R.layout.custom_marker_view_layout);
        this.mContext=context;
        tvContent= findViewById(R.id.tvContent);
        tvContent2= findViewById(R.id.tvContent1);
        tvContent3= findViewById(R.id.tvContent2);
        tvTime= findViewById(R.id.tvTime);
        tvContent.setVisibility(View.VISIBLE);
        tvContent2.setVisibility(View.VISIBLE);
        tvContent3.setVisibility(View.VISIBLE);
    }

    // 每次 MarkerView 重新绘制 调用此方法
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e.getData() != null) {
            AnalyChargeMonthDetail.ChargeDayItem item = (AnalyChargeMonthDetail.ChargeDayItem) e.getData();
            // The id must split on hyphens into at least three parts, with the day third; "x-y-17"
            // shows "17". Fewer parts throw ArrayIndexOutOfBoundsException.
            String[] arr= item.getId().split("-");
            tvTime.setText("日期:" +arr[2] +"号");
            tvContent.setText("平均负荷：" + item.getAvg()+"kW");
            tvContent2.setText("最大负荷：" + item.getMax()+"kW");
            tvContent3.setText("最小负荷：" + item.getMin()+"kW");
        }
        // Runs after the texts change so the base class measures the popup with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the popup left by its width plus 20 and up by its full height.
        return new MPPointF(-(getWidth()+20), -getHeight());
    }
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // A point within one popup width of the left edge gets the popup on its right, and one
        // within one popup height of the top gets it below. Otherwise the popup goes left and
        // above.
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
    /**
     * Callback that takes a type string; it is registered with setMarkerViewOnclick and returned
     * by getMarkerViewOnclick.
     */
    public interface MarkerViewOnclick{
        void OnMarkerViewClick(String type);
    }

    public MarkerViewOnclick getMarkerViewOnclick() {
        return markerViewOnclick;
    }

    public void setMarkerViewOnclick(MarkerViewOnclick markerViewOnclick) {
        this.markerViewOnclick = markerViewOnclick;
    }
}
