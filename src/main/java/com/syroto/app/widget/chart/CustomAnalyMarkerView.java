/*
 * Marker popup for time-of-day detail. refreshContent takes the AnalyChargeDetailItem attached to
 * the highlighted entry and shows its time as HH:mm. It then rebuilds the ll_marker container.
 * When type is 1 it scans the chargeList given to the constructor and adds one row per item at the
 * same HH:mm, showing description, value and unit. Any other type leaves the container empty. The
 * offsets put the popup 20 pixels beside the point, flipping near the top and left edges.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.AnalyChargeDetailItem;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class CustomAnalyMarkerView extends MarkerView {
    private TextView tvContent,tvTime;
    private Context mContext;
    private IAxisValueFormatter xAxisValueFormatter;
    private DecimalFormat format;
    private LinearLayout layout;
    private int type;
    /**
     * The list is held by reference, so items the caller adds later are searched on the next
     * refresh.
     */
    List<AnalyChargeDetailItem> chargeList;
    public CustomAnalyMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, List<AnalyChargeDetailItem> chargeList, int type) {
        super(context, R.layout.custom_marker_view_layout);
        this.mContext=context;
        this.chargeList=chargeList;
        this.type=type;
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent= findViewById(R.id.tvContent);
        tvTime= findViewById(R.id.tvTime);
        layout= findViewById(R.id.ll_marker);
        format = new DecimalFormat("###.0");
    }
    // 每次 MarkerView 重新绘制 调用此方法
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // No time zone is set, so the device default applies to both the heading and the matching.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        if (e.getData() != null) {
            AnalyChargeDetailItem item = (AnalyChargeDetailItem) e.getData();
            tvTime.setText("时间:" + sdf.format(item.getCreatedAt()));
            // Clearing first makes each refresh show only the rows for the current point instead
            // of appending to earlier ones.
            layout.removeAllViews();
            if(type==1) {
              for(AnalyChargeDetailItem data:chargeList){
                 // Both times go through the same formatter, so matching ignores seconds and date.
                 // Items at 09:05 on different days both match, and the highlighted item matches
                 // itself if it is in the list.
                 if(sdf.format(item.getCreatedAt()).equals(sdf.format(data.getCreatedAt()))){
                     ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                             ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                     TextView tv = new TextView(mContext);
                     tv.setText(data.getDes()+":"+data.getValue()+data.getUnit());
                     tv.setTextColor(Color.parseColor("#333333"));
                     tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                     tv.setLayoutParams(params);
                     layout.addView(tv);

                 }
              }
            }
        }
        // Called after the rows are rebuilt so the base class measures the popup at its new size.
        super.refreshContent(e, highlight);
    }
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth()+20), -getHeight());
    }
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // A point near the left edge puts the popup on its right, and one near the top puts it
        // below. Otherwise it sits to the left and above, offset by its width plus 20.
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
