/*
 * Marker view for pie chart slices that fills a name line, a value line and a colour swatch from
 * the bean carried by the highlighted entry. refreshContent picks the text by that bean's runtime
 * type, and getOffset places the finished marker above the touched point.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.GroupItem;
import com.syroto.app.model.bean.PowerElecDesign;
import com.syroto.app.model.bean.ProvinceAdminIndex;
import com.syroto.app.model.bean.RealtimeData;
import com.syroto.app.model.bean.Top;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class CustomMarkerViewPieChart extends MarkerView {
	private TextView tvName;
	private TextView tvPower;
	private View viewPie;
	private List<RealtimeData> realtimeDataList;
	private DecimalFormat format;

	public CustomMarkerViewPieChart(Context context) {
		super(context, R.layout.cust_marker_pie_chart);
		tvName = findViewById(R.id.tv_marker_name);
		viewPie = findViewById(R.id.view_marker);
		tvPower = findViewById(R.id.tv_marker_power);
		format = new DecimalFormat("###.0");
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
		// Entries with null data, or with data of a type not matched below, keep the text and
		// swatch left by the previous highlight.
		if (e.getData() != null) {
			if(e.getData() instanceof  Top ){
				Top top = (Top)e.getData();
				tvName.setText(top.getDes());
				tvPower.setText("总有功功率：" + top.getValue()+top.getUnit());
				// The swatch shows the icon drawable set on the entry, so the colour comes from
				// whoever built the entries.
				viewPie.setBackground(e.getIcon());
			}else if(e.getData() instanceof  PowerElecDesign ){
				PowerElecDesign p = (PowerElecDesign) e.getData();
				// Going through Float.toString keeps the decimal digits as printed, so a rate of
				// 0.35f times 100.0 gives 35.0 without float rounding noise, shown as
				// "des(35.0%)".
				BigDecimal b1 = new BigDecimal(Float.toString(p.getRate()));
				BigDecimal b2 = new BigDecimal(Float.toString(100));
				String td = p.getDes() + "(" + b1.multiply(b2).floatValue() + "%)";
				tvName.setText(td);
				tvPower.setText("电量："+p.getUseValue() + "kWh");
				viewPie.setBackground(e.getIcon());
			}else if(e.getData() instanceof  GroupItem ){
				GroupItem groupItem = (GroupItem) e.getData();
				tvName.setText(groupItem.getName());
				tvPower.setText("耗电量：" +groupItem.getUseValue() + "kWh");
				viewPie.setBackground(e.getIcon());
			}else if(e.getData() instanceof ProvinceAdminIndex.ProTop ){
				ProvinceAdminIndex.ProTop proTop = (ProvinceAdminIndex.ProTop) e.getData();
				tvName.setText(proTop.getCompanyName());
				tvPower.setText(proTop.getDeviceName()+"：" +proTop.getValue() + proTop.getUnit());
				viewPie.setBackground(e.getIcon());
			}
		}
		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset() {
		// For a 200 px wide marker the x offset is -80, which puts the point 20 px left of the
		// marker's centre. The y offset of -height puts the marker's bottom edge on the point.
		return new MPPointF(-(getWidth() / 2-20), -getHeight());
	}
}
