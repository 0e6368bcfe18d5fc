package com.syroto.app.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.MonitorRealtimeData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Lists every series value recorded in the same clock minute as the highlighted entry, with one
 * generated row for each value.
 */
public class CustomMarkerView extends MarkerView {
	private Context mContext;
	private TextView tvContent;
	private TextView tvTime;
	private LinearLayout layout;
	Map<String, List<MonitorRealtimeData>> mMap;
	private DecimalFormat format;

	@SuppressWarnings("unused")
	private IAxisValueFormatter xAxisValueFormatter;

	/**
	 * The map holds one list per series. Entries passed to this marker must carry a
	 * MonitorRealtimeData as their data.
	 */
	public CustomMarkerView(Context context,IAxisValueFormatter xAxisValueFormatter,Map<String, List<MonitorRealtimeData>> map) {
		super(context, R.layout.custom_marker_view_layout);
		this.mContext = context;
		this.mMap = map;
		this.xAxisValueFormatter = xAxisValueFormatter;
		tvContent = findViewById(R.id.tvContent);
		tvTime = findViewById(R.id.tvTime);
		layout = findViewById(R.id.ll_marker);
		format = new DecimalFormat("###.0");
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		// Times are formatted in GMT+8, so the minute shown and the minute used for matching are
		// both wall-clock minutes in that zone.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		if (e.getData() != null) {
			MonitorRealtimeData bean = (MonitorRealtimeData) e.getData();
			tvTime.setText("时间:" + simpleDateFormat.format(bean.getCreatedAt()));
			// Rows from the previous highlight are removed first, because otherwise they would
			// pile up on each refresh.
			layout.removeAllViews();
			// one line for every series value recorded at the same minute
			for (Map.Entry<String, List<MonitorRealtimeData>> entry : mMap.entrySet()) {
				List<MonitorRealtimeData> list = entry.getValue();
				int size = list.size();
				for (int j = 0; j < size; j++) {
					MonitorRealtimeData bean1 = list.get(j);
					// Matching compares only the "HH:mm" strings. For example, values at 09:05 on
					// two different days both format to "09:05" and both get a row.
					if (simpleDateFormat.format(bean.getCreatedAt()).equals(simpleDateFormat.format(bean1.getCreatedAt()))) {
						ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						TextView textView = new TextView(mContext);
						textView.setText(""+bean1.getDes()+":"+bean1.getValue()+bean1.getUnit());
						textView.setTextColor(Color.parseColor("#333333"));
						textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
						textView.setLayoutParams(params);
						layout.addView(textView);
					}
				}
			}
		}
		// Runs after the rows are added so that the base class measures the marker at its new
		// height.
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
	 * @param posX this is the actual position in pixels
	 * @param posY this is the actual position in pixels
	 * @return the offset for the marker view
	 */
	@Override
	public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
		// Uses the same quadrant rule as the other markers: 20 px gap to the side, and below the
		// point only within one marker height of the top.
		if (posX < this.getWidth()) {
			if (posY < this.getHeight()) {
				return new MPPointF(20, 20);
			} else {
				return new MPPointF(20, -this.getHeight() );
			}
		} else {
			if (posY < this.getHeight()) {
				return new MPPointF(-(getWidth() +20), 20);
			} else {
				return new MPPointF(-(getWidth() + 20), -this.getHeight() );
			}
		}
	}
}
