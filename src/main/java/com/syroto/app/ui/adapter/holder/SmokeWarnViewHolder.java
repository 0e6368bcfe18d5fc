/*
 * Shows one smoke alarm event as a timeline row with a fixed gray alarm marker, its creation time,
 * device name, location and content text. When the event's error status is 1, a restored label and
 * the recovery time are also shown; in every other case both are hidden, so a recycled row drops
 * any earlier restored state.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.SmokeWarnEvent;
import com.syroto.app.util.DensityUtil;
import com.github.vipulasri.timelineview.TimelineView;

import java.text.SimpleDateFormat;

public class SmokeWarnViewHolder extends BaseViewHolder {

    @BindView(R.id.time_marker_ther)
    TimelineView mTimelineView;
    @BindView(R.id.tv_ther_date)
    TextView tvWarnDate;
    @BindView(R.id.tv_ther_name)
    TextView tvWarnName;
    @BindView(R.id.tv_ther_desp)
    TextView tvWarnDesp;
    @BindView(R.id.tv_ther_local)
    TextView tvWarnLocal;
    @BindView(R.id.tv_ther_state)
    TextView tvState;

    @BindView(R.id.ll_ther_restore)
    LinearLayout llTherRestore;
    @BindView(R.id.tv_ther_res)
    TextView tvTherRes;

    @BindDrawable(R.drawable.event_error_gray)
    Drawable iconWarnGray;
    @BindDrawable(R.drawable.event_fault_gray)
    Drawable iconFaultGray;

    /**
     * The timeline line shape is fixed from the view type given at creation and is not updated on
     * rebind.
     */
    public SmokeWarnViewHolder(View itemView, int viewType) {
        super(itemView);
        mTimelineView.initLine(viewType);

    }

    public void bind(SmokeWarnEvent event) {
        // The 40 dp marker size is turned into pixels for the current screen density on each bind.
        mTimelineView.setMarkerSize(DensityUtil.dip2px(AppContext.getContext(), 40));
        // The same gray alarm icon is used for every event, whatever its status.
        mTimelineView.setMarker(iconWarnGray);
        // The pattern stops at minutes and uses the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The creation time must be non-null, because formatting null throws.
        tvWarnDate.setText(sdf.format(event.getCreatedAt()));
        tvWarnName.setText(event.getDeviceName());
        tvWarnLocal.setText(event.getLocation());
        tvWarnDesp.setText(event.getContent());
        if (event.getErrorStatus() == 1) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已恢复");
            llTherRestore.setVisibility(View.VISIBLE);
            // A missing recovery time is shown as "-" instead of being formatted.
            tvTherRes.setText(event.getRecoverAt() == null ? "-" : sdf.format(event.getRecoverAt()));
        } else {
            tvState.setVisibility(View.GONE);
            llTherRestore.setVisibility(View.GONE);
        }
    }

}
