/*
 * Shows one timeline event in a list row: a marker icon picked from the event's type and disposed
 * flag, the creation time, the device name followed by the message text, and a dispose button
 * whose label and color follow the disposed flag. The annotated fields for views, drawables and
 * colors are filled by TimeLineViewHolder_ViewBinding. bind reads them each time a row is shown or
 * reused. Clicks on both buttons reach onClick through that binding's listeners.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.TimeLineModel;
import com.syroto.app.util.DensityUtil;
import com.github.vipulasri.timelineview.TimelineView;

import java.text.SimpleDateFormat;

/**
 * Describe:time line 的 viewHolder
 */
public class TimeLineViewHolder extends BaseViewHolder<TimeLineModel> {
    
       @BindView(R.id.text_timeline_date)
        TextView mDate;
        @BindView(R.id.text_timeline_title)
        TextView mMessage;
        @BindView(R.id.time_marker)
        TimelineView mTimelineView;

        @BindView(R.id.btn_dispose)
        Button disposeBtn;
        @BindView(R.id.btn_map)
        Button mapBtn;
        @BindDrawable(R.drawable.event_fault)
        Drawable iconFault;
        @BindDrawable(R.drawable.event_error)
        Drawable iconGao;
        @BindDrawable(R.drawable.event_warn)
        Drawable iconYu;

        @BindDrawable(R.drawable.event_fault_gray)
        Drawable iconFaultGray;
        @BindDrawable(R.drawable.event_error_gray)
        Drawable iconGaoGray;
        @BindDrawable(R.drawable.event_warn_gray)
        Drawable iconYuGray;


        @BindColor(R.color.blue)
        int colorBlue;
        @BindColor(R.color.gray_light)
        int colorGray;


        /**
         * viewType goes straight to TimelineView.initLine. mTimelineView is used right after
         * super(itemView), so it must already be bound when super returns.
         */
        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            mTimelineView.initLine(viewType);

        }

        public void bind(TimeLineModel timeLineModel) {
            // The marker size is 40 dp converted to pixels for the screen density. It is set on
            // every bind, before the marker drawable is chosen.
            mTimelineView.setMarkerSize(DensityUtil.dip2px(AppContext.getContext(),40));
            // A disposed event gets the gray icon set and a gray "已处理" label. Otherwise it gets
            // the colored icons and a blue "处理" label.
            if (timeLineModel.isDisposed()) {
                // Type 2 maps to iconYu*, type 3 to iconGao* and type 4 to iconFault*. Any other
                // type leaves the marker untouched, so a reused row keeps the marker from its
                // previous bind.
                if (timeLineModel.getType() == 2)
                    mTimelineView.setMarker(iconYuGray);
                else if (timeLineModel.getType() == 3)
                    mTimelineView.setMarker(iconGaoGray);
                else if (timeLineModel.getType() == 4)
                    mTimelineView.setMarker(iconFaultGray);

                disposeBtn.setTextColor(colorGray);
                disposeBtn.setText("已处理");

            } else {
                if (timeLineModel.getType() == 2)
                    mTimelineView.setMarker(iconYu);
                else if (timeLineModel.getType() == 3)
                    mTimelineView.setMarker(iconGao);
                else if (timeLineModel.getType() == 4)
                    mTimelineView.setMarker(iconFault);

                disposeBtn.setTextColor(colorBlue);
                disposeBtn.setText("处理");

            }

            // Visibility is set in both branches because rows are reused. A null time uses GONE,
            // so the row gives up the date's space. A non-null time is formatted to the minute
            // with the pattern yyyy-MM-dd HH:mm, using the default locale and time zone.
            if (timeLineModel.getCreatedAt() != null) {
                mDate.setVisibility(View.VISIBLE);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                mDate.setText(sdf.format(timeLineModel.getCreatedAt()));
            } else {
                mDate.setVisibility(View.GONE);
            }

            // The two strings are joined with no separator. A null from either getter shows as the
            // text "null".
            mMessage.setText(timeLineModel.getDeviceName() + timeLineModel.getContent());
        }

        /**
         * Both button ids are routed here by the binding's debouncing listeners. Every case only
         * breaks, so a click has no effect inside this class.
         */
        @OnClick({R.id.btn_dispose, R.id.btn_map})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_dispose:
                    break;
                case R.id.btn_map:
                    break;
                default:
                    break;
            }
        }
}
