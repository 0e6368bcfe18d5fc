/*
 * Marker view for temperature and humidity charts whose data object is fixed at construction.
 * refreshContent uses the highlighted entry's x value as an index into that object's date and
 * value arrays. The object's runtime type picks the layout: one latest-temperature line, up to
 * three maximum, average and minimum lines, or one line whose label and unit come from the type
 * argument.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.TemperArea;
import com.syroto.app.model.bean.TemperPoint;
import com.syroto.app.model.bean.TemphumChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class CustomTemperMarkerView extends MarkerView {
	private Context mContext;
	private Object obj;
	private TextView tvContent;

	private TextView tvContent1;
	private TextView tvContent2;

	private LinearLayout layout;
	private TextView tvTime;
	/**
	 * Used only for TemphumChart data: 1 labels the value as temperature, 2 as humidity and 3 as
	 * voltage. Any other value leaves the previous content text.
	 */
	private int type;


	public CustomTemperMarkerView(Context context, Object obj, int type) {
		super(context, R.layout.custom_marker_view_layout);
		this.mContext = context;
		this.obj = obj;
		this.type = type;

		tvTime = findViewById(R.id.tvTime);
		layout = findViewById(R.id.ll_marker);
		tvContent = findViewById(R.id.tvContent);
		tvContent1 = findViewById(R.id.tvContent1);
		tvContent2 = findViewById(R.id.tvContent2);
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// Entry data only gates the update, and all values are read from obj rather than from the
		// entry.
		if (e.getData() != null) {
			// The x value is cast to int, so entries must sit at whole-number x positions that
			// match array indices; for example x = 3.0 reads element 3 of each array.
			int xindex = (int) e.getX();
			if (obj instanceof TemperPoint) {
				tvContent.setVisibility(View.VISIBLE);
				tvContent1.setVisibility(View.GONE);
				tvContent2.setVisibility(View.GONE);
				TemperPoint tempPoint = (TemperPoint) obj;
				tvTime.setText("时间：" + tempPoint.getDs()[xindex]);
				tvContent.setText("最新温度：" + tempPoint.getVs()[xindex] + "℃");
			} else if (obj instanceof TemperArea) {
				TemperArea tempArea = (TemperArea) obj;
				tvTime.setText("时间：" + tempArea.getDs()[xindex]);
				// Each of the three lines is shown only when its array has data. A line whose
				// array is empty is not hidden here and keeps whatever visibility the layout or an
				// earlier refresh gave it.
				if (tempArea.getMaxVal().length > 0) {
					tvContent.setVisibility(View.VISIBLE);
					tvContent.setText("最高温度：" + tempArea.getMaxVal()[xindex] + "℃");
				}
				if (tempArea.getAvgVal().length > 0) {
					tvContent1.setVisibility(View.VISIBLE);
					tvContent1.setText("平均温度：" + tempArea.getAvgVal()[xindex] + "℃");
				}
				if (tempArea.getMinVal().length > 0) {
					tvContent2.setVisibility(View.VISIBLE);
					tvContent2.setText("最低温度：" + tempArea.getMinVal()[xindex] + "℃");
				}
			} else if (obj instanceof TemphumChart) {
				tvContent.setVisibility(View.VISIBLE);
				tvContent1.setVisibility(View.GONE);
				tvContent2.setVisibility(View.GONE);
				TemphumChart temphumChart = (TemphumChart) obj;
				tvTime.setText("时间：" + temphumChart.getDs()[xindex]);

				if(type == 1){
					tvContent.setText("温度：" + temphumChart.getVs()[xindex] + "℃");
				}else if(type == 2){
					tvContent.setText("湿度：" + temphumChart.getVs()[xindex] + "%RH");
				}else if(type==3){
					tvContent.setText("电压：" + temphumChart.getVs()[xindex] + "mV");
				}
			}
		}
		super.refreshContent(e, highlight);
	}
}
