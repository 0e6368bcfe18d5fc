package com.syroto.app.widget.chart;

import android.content.Context;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.RealtimeData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

// 解决MarkerView在边界显示不全的问题
public class CustomMarkerView2 extends MarkerView {
	private List<RealtimeData> realtimeDataList;

	private TextView tvContent1;
	private TextView tvContent2;
	private TextView tvContent3;
	private TextView tvContent4;

	private TextView tvTime;
	private DecimalFormat format;

	/**
	 * The list holds the values of every series. The layout has four fixed content rows.
	 */
	public CustomMarkerView2(Context context, List<RealtimeData> realtimeDataList) {
		super(context, R.layout.custom_marker_view2_layout);
		this.realtimeDataList = realtimeDataList;

		tvContent1 = findViewById(R.id.tvContent1);
		tvContent2 = findViewById(R.id.tvContent2);
		tvContent3 = findViewById(R.id.tvContent3);
		tvContent4 = findViewById(R.id.tvContent4);
		tvTime = findViewById(R.id.tvTime);
		format = new DecimalFormat("###.0");
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		// Times are shown in GMT+0.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
		// Every highlighted entry must carry a RealtimeData as its data, because it is read inside
		// this loop.
		tvContent1.setText("");
		tvContent2.setText("");
		tvContent3.setText("");
		tvContent4.setText("");
		for (RealtimeData realtimeData : realtimeDataList) {
			// Values match when their createdAt agrees to the whole second, since the division
			// drops milliseconds. For example, 1500 ms and 1999 ms both give 1.
			if (realtimeData.getCreatedAt().getTime() / 1000 == ((RealtimeData) e.getData()).getCreatedAt().getTime() / 1000) {
				// Types 12 to 15 fill rows 1 to 4 and other types are ignored. A row with no match
				// is left empty.
				if (realtimeData.getType() == 12) {
					tvContent1.setText(realtimeData.getDes() + ": " + realtimeData.getValue() + " " + realtimeData.getUnit());
				}
				if (realtimeData.getType() == 13) {
					tvContent2.setText(realtimeData.getDes() + ": " + realtimeData.getValue() + " " + realtimeData.getUnit());
				}
				if (realtimeData.getType() == 14) {
					tvContent3.setText(realtimeData.getDes() + ": " + realtimeData.getValue() + " " + realtimeData.getUnit());
				}
				if (realtimeData.getType() == 15) {
					tvContent4.setText(realtimeData.getDes() + ": " + realtimeData.getValue() + " " + realtimeData.getUnit());
				}
			}
		}
		if (e.getData() != null) {
			tvTime.setText("时间:" + simpleDateFormat.format(((RealtimeData) e.getData()).getCreatedAt()));
		}
		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset() {
		return new MPPointF(-(getWidth() + 20), -getHeight());
	}

	/**
	 * this method enables to specify an offset for the
	 * MarkerView drawing at the given position on the
	 * chart. With this method, the default implementation specifies an offset relative to the top-left corner of the view, in which the MarkerView gets drawn.
	 *
	 * @param posX         this is the actual position in pixels
	 * @param posY         this is the actual position in pixels
	 * @return the offset for the marker view
	 */
	@Override
	public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
		// Uses a 20 px gap to the side of the point. The marker goes below the point only within
		// one marker height of the top.
		if (posX < this.getWidth()) {
			if (posY < this.getHeight()) {
				return new MPPointF(20, 20);
			} else {
				return new MPPointF(20, -this.getHeight());
			}
		} else {
			if (posY < this.getHeight()) {
				return new MPPointF(-(getWidth() + 20), 20);
			} else {
				return new MPPointF(-(getWidth() + 20), -this.getHeight());
			}
		}
	}
}
