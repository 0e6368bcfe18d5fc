/*
 * Marker popup for energy charts backed by two float arrays indexed by the entry's data value.
 * With level 1 the value is an hour, and only the second array is shown, read at that index. With
 * level 2 it is a day of the month and both arrays are read at day minus one. The first row is
 * hidden when the first array is null or too short for that day. The offsets centre the popup
 * horizontally above the point.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroto.app.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Calendar;

public class CustomElectricMarkerView extends MarkerView {
    private Context mContext;
    private TextView tvDesp;
    private TextView tvContent1;
    private TextView tvContent2;
    private LinearLayout layout;
    private int level;
    float[] mTodayCharge,mYestCharge;
    public CustomElectricMarkerView(Context context, float[] todayCharge, float[] yestCharge, int level) {
        super(context, R.layout.cust_marker_charge_chart);
        this.mContext=context;
        this.level=level;
        tvDesp= findViewById(R.id.tv_desp);
        layout= findViewById(R.id.ll_cus_marker);
        tvContent1= findViewById(R.id.tv_content1);
        tvContent2= findViewById(R.id.tv_content2);
        this.mTodayCharge=todayCharge;
        this.mYestCharge=yestCharge;
    }
    /**
     * Builds unpadded "year-month" strings for this month and the previous one. Calendar.add rolls
     * the year back, so in January the previous month is 12 of the prior year.
     */
    private String[] getCurDateAndLastDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//月份 0-11
        String curDate = year + "-" + month;
        calendar.add(Calendar.MONTH, -1);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;//月份 0-11
        String lastDate = year + "-" + month;
        return new String[]{curDate,lastDate};
    }
    // 每次 MarkerView 重新绘制 调用此方法
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e.getData() != null) {
            // Entry data must be a boxed Integer; any level other than 1 or 2 leaves the texts
            // from the previous highlight.
            int time = (int) e.getData();
            if(level==1) {
                tvDesp.setText("时间：" + time + ":00");
                tvContent1.setVisibility(View.GONE);
                // At level 1 the hour is used directly as a zero-based index, so hour 0 reads the
                // first element.
                tvContent2.setText("电量：" + mYestCharge[time]+"kWh");
            }
            else if(level==2){
                // Checks that index time-1 fits the first array. Day 31 with 30 values gives 30 >
                // 30 false, so the first row is hidden and the second is labelled as a total. Both
                // branches read the second array at time-1.
                if(mTodayCharge!=null&&mTodayCharge.length>time-1) {
                    tvContent1.setVisibility(View.VISIBLE);
                    tvContent1.setText("本月日电量:" + mTodayCharge[time - 1] + "kWh");
                    tvContent2.setText("上月日电量:" + mYestCharge[time -1] + "kWh");
                }else {
                    tvContent1.setVisibility(View.GONE);
                    tvContent2.setText("正向有功总:" + mYestCharge[time -1]+ "kWh");
                }
                tvDesp.setText("日期：" + time+"号");
            }
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the popup left by half its width and up by its height so it sits centred above the
        // point; the int division truncates an odd width.
        return new MPPointF(-(getWidth()/2), -getHeight());
    }
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Falls back to the base positioning, which starts from getOffset.
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }
}
