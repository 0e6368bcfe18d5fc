package com.syroto.app.widget.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syroto.app.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.SimpleDateFormat;
import java.util.Date;

// 解决MarkerView在边界显示不全的问题
public class CustomFiberMarkerView extends MarkerView {
	private Context mContext;
	private TextView tvContent;
	private TextView tvContent2;
	private TextView tvContent3;
	private TextView tvTime;
	private float[] maxData;
	private float[] minData;
	private float[] avgData;
	private Date[] dateArr;

	/**
	 * The four arrays are read with the same index, so each must have an element at every index
	 * stored in an entry's data.
	 */
	public CustomFiberMarkerView(Context context, float[] maxData, float[] minData, float[] avgData, Date[] dateArr) {
		super(context, R.layout.custom_marker_view_layout);
		this.mContext = context;
		this.maxData = maxData;
		this.minData = minData;
		this.avgData = avgData;
		this.dateArr = dateArr;
		tvContent = findViewById(R.id.tvContent);
		tvContent2 = findViewById(R.id.tvContent1);
		tvContent3 = findViewById(R.id.tvContent2);
		tvTime = findViewById(R.id.tvTime);
		tvContent.setVisibility(View.VISIBLE);
		tvContent2.setVisibility(View.VISIBLE);
		tvContent3.setVisibility(View.VISIBLE);
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		if (e.getData() != null) {
			// The entry's data must be an Integer index into the arrays. An entry without data
			// keeps the text left by the previous highlight.
			int i = (Integer) e.getData();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			tvTime.setText("发生时间:" + simpleDateFormat.format(dateArr[i]));
			tvContent.setText("最高温度：" + maxData[i] + "℃");
			tvContent2.setText("最低温度：" + minData[i] + "℃");
			tvContent3.setText("平均温度：" + avgData[i] + "℃");
		}
		// Runs after the texts are set because the base class measures and lays out the view for
		// the new content.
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
		// Keeps the marker inside the chart. Within one marker width of the left edge it is drawn
		// 20 px to the right of the point, otherwise to the left with a 20 px gap. Within one
		// marker height of the top it is drawn 20 px below the point, otherwise above it.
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
