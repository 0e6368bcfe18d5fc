/*
 * Marker popup that lists matching readings from several groups. refreshContent formats the time
 * of the highlighted entry's AnalyChargeDetailItem as HH:mm in GMT+8. It then rebuilds ll_marker,
 * adding one row for every item in every AnalyVolDetail group of mList whose time formats to the
 * same HH:mm. Each row shows description, value and unit. Groups whose list is null are skipped.
 * The offsets put the popup 20 pixels beside the point and flip sides near the top and left edges.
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
import com.syroto.app.model.bean.AnalyVolDetail;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class CustomAnalyVolMarkerView extends MarkerView {
    private TextView tvContent,tvTime;
    private Context mContext;
    private IAxisValueFormatter xAxisValueFormatter;
    private DecimalFormat format;
    private LinearLayout layout;
    /**
     * The list is held by reference, so later changes by the caller are seen on the next refresh.
     */
    List<AnalyVolDetail> mList;
    public CustomAnalyVolMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter,List<AnalyVolDetail> mList) {
        super(context, R.layout.custom_marker_view_layout);
        this.mContext=context;
        this.mList=mList;
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent= findViewById(R.id.tvContent);
        tvTime= findViewById(R.id.tvTime);
        layout= findViewById(R.id.ll_marker);
        format = new DecimalFormat("###.0");

    }
    // 每次 MarkerView 重新绘制 调用此方法
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Fixing the zone makes both the heading and the matching independent of the device zone;
        // an instant at 01:30 UTC shows as 09:30.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        if (e.getData() != null) {
            AnalyChargeDetailItem item = (AnalyChargeDetailItem) e.getData();
            tvTime.setText("时间:" + sdf.format(item.getCreatedAt()));
            // Removing old rows first keeps rows from an earlier highlight from piling up.
            layout.removeAllViews();
            for (AnalyVolDetail volDetail : mList) {
                // A group without a list contributes no rows instead of failing the loop.
                if (volDetail.getList() == null) {
                    continue;
                }
                for (AnalyChargeDetailItem data : volDetail.getList()) {
                    // Matches at minute resolution across all groups, in list order. If two groups
                    // each hold an item at 09:30, two rows appear, one per group.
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
        // Runs after the rows are rebuilt so the base class measures the popup with them.
        super.refreshContent(e, highlight);
    }
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth()+20), -getHeight());
    }
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Near the left edge the popup goes right of the point, and near the top it goes below.
        // Otherwise it sits left and above, 20 pixels clear horizontally.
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
