/*
 * Marker popup that compares two hourly lists of PowerChargeChartItem, labelled today and
 * yesterday. refreshContent treats the entry's data as an hour and shows it as "hour:00". For each
 * list it shows the kW value of items whose time parses to that hour, and hides that row when none
 * match. Positioning is left to the base MarkerView.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.PowerChargeChartItem;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class CustomChargeMarkerView extends MarkerView {
    private Context mContext;
    private TextView tvDesp;
    private TextView tvContent1;
    private TextView tvContent2;
    private LinearLayout layout;
    List<PowerChargeChartItem> mTodayCharge,mYestCharge;
    public CustomChargeMarkerView(Context context, List<PowerChargeChartItem> todayCharge,List<PowerChargeChartItem> yestCharge) {
        super(context, R.layout.cust_marker_charge_chart);
        this.mContext=context;
        tvDesp= findViewById(R.id.tv_desp);
        layout= findViewById(R.id.ll_cus_marker);
        tvContent1= findViewById(R.id.tv_content1);
        tvContent2= findViewById(R.id.tv_content2);
        this.mTodayCharge=todayCharge;
        this.mYestCharge=yestCharge;

    }
    // 每次 MarkerView 重新绘制 调用此方法
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e.getData() != null) {
            // Entry data must be a boxed Integer holding the hour; any other type throws
            // ClassCastException.
            int time = (int) e.getData();
            tvDesp.setText("时间：" + time+":00");
            int count=0;
            for(PowerChargeChartItem  item:mTodayCharge) {
                // Item times must be plain integer strings: "9" and "09" both parse to 9, while
                // text such as "9:00" throws NumberFormatException.
                if(time==Integer.parseInt(item.getTime())){
                    tvContent1.setVisibility(View.VISIBLE);
                    // When several items share the hour, each overwrites the text, so the last
                    // match is shown; count only records that at least one matched.
                    tvContent1.setText("今日："+item.getValue()+"kW");
                    count++;
                }
            }
            if(count==0){tvContent1.setVisibility(View.GONE);}
            // Yesterday's row is hidden when no item exists for this hour.
            count=0;
            for(PowerChargeChartItem  item:mYestCharge) {
                if(time==Integer.parseInt(item.getTime())){
                    tvContent2.setVisibility(View.VISIBLE);
                    tvContent2.setText("昨日："+item.getValue()+"kW");
                    count++;
                }
            }
            if(count==0){tvContent2.setVisibility(View.GONE);}
        }
        super.refreshContent(e, highlight);
    }
}
