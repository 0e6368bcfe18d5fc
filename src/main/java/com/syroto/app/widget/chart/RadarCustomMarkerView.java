/*
 * Shows a tooltip bubble on a radar chart comparing last month's and this month's alarm device
 * counts for the touched category. refreshContent reads the RadarItem attached to the highlighted
 * entry. It looks up items of the same type in the two month lists held in radarData and fills the
 * two rows and the title. The offset methods then place the laid-out bubble beside the point and
 * flip it to whichever side keeps it on screen.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.SafeHomeRadarData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class RadarCustomMarkerView extends MarkerView {

    /**
     * Row for the last-month count; tvContent1 holds this month's count and tvTime holds the
     * title.
     */
    private TextView tvContent;
    private TextView tvContent1;
    private TextView tvTime;

    private DecimalFormat format;
    private SafeHomeRadarData radarData;

    private Drawable curDraw;
    private Drawable lastDraw;

    /**
     * radarData is kept by reference, so later changes to its month lists show up on the next
     * refresh.
     */
    public RadarCustomMarkerView(Context context, SafeHomeRadarData radarData) {
        super(context, R.layout.custom_marker_bubble);
        this.radarData = radarData;
        tvContent = findViewById(R.id.tv_bu_cont1);
        tvTime = findViewById(R.id.tv_bu);
        tvContent1 = findViewById(R.id.tv_bu_cont);

        lastDraw = context.getResources().getDrawable(R.drawable.shape_rec_last_month);

        curDraw = context.getResources().getDrawable(R.drawable.shape_rec_cur_month);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Entries without attached data skip the text update and keep whatever the bubble showed
        // before.
        if (e.getData() != null) {

            // Throws ClassCastException if an entry carries data of another type.
            SafeHomeRadarData.RadarItem data = (SafeHomeRadarData.RadarItem) e.getData();
            int dataType = data.getType();
            // The same view is reused for every highlight, so both rows are cleared first to avoid
            // showing a previous category's count.
            tvContent.setText("");
            tvContent1.setText("");

            // If several items share the type, the last match wins; if none matches, the row is
            // left empty.
            for (SafeHomeRadarData.RadarItem lastItem : radarData.getLastMonthList()) {

                if (dataType == lastItem.getType()) {
                    tvContent.setText("上月报警设备数：" + lastItem.getDeviceCount() + "台");
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(lastDraw, null, null, null);
                    tvContent.setCompoundDrawablePadding(10);
                }
            }

            for (SafeHomeRadarData.RadarItem curItem : radarData.getQueryMonthList()) {

                if (dataType == curItem.getType()) {
                    tvContent1.setText("本月报警设备数：" + curItem.getDeviceCount() + "台");
                    tvContent1.setCompoundDrawablesWithIntrinsicBounds(curDraw, null, null, null);
                    tvContent1.setCompoundDrawablePadding(10);
                }
            }

            tvTime.setText(data.getDes() + "报警");
            tvContent1.setVisibility(View.VISIBLE);
        }

        // MarkerView's refresh measures and lays out the view, so getWidth and getHeight in the
        // offset methods reflect the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() + 20), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // With a 200x100 bubble, a point at (150, 50) is near both the left and top edges, so the
        // bubble goes right of and below it at (20, 20).
        if (posX < getWidth()) {
            if (posY < getHeight()) {
                return new MPPointF(20, 20);
            } else {
                return new MPPointF(20, -getHeight());
            }
        } else {
            if (posY < getHeight()) {
                return new MPPointF(-(getWidth() + 20), 20);
            } else {
                return new MPPointF(-(getWidth() + 20), -getHeight());
            }
        }

    }

}
