/*
 * Holds one row in a timeline of FlameGas warning events. The constructor sets up the timeline
 * line once from the view type. Each bind then sets a 40 dp marker showing the gray warning icon.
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
import com.syroto.app.model.bean.FlameGasWarnEvent;
import com.syroto.app.util.DensityUtil;
import com.github.vipulasri.timelineview.TimelineView;

import java.text.SimpleDateFormat;

/**
 * Extends BaseViewHolder with no type argument, so bind takes its FlameGasWarnEvent as a plain
 * parameter rather than through a bound type.
 */
public class FlameGasWarnViewHolder extends BaseViewHolder {

    @BindView(R.id.time_marker)
    TimelineView mTimelineView;

    @BindView(R.id.tv_warn_date)
    TextView tvWarnDate;

    @BindView(R.id.tv_warn_name)
    TextView tvWarnName;

    @BindView(R.id.tv_warn_desp)
    TextView tvWarnDesp;

    @BindView(R.id.tv_warn_local)
    TextView tvWarnLocal;

    @BindView(R.id.tv_warn_al_date)
    TextView tvUpdateDate;

    @BindView(R.id.tv_warn_detail)
    TextView tvDetail;

    @BindView(R.id.layout_plat)
    LinearLayout eventLayout;

    @BindView(R.id.ll_event_al_date)
    LinearLayout updateLayout;

    @BindDrawable(R.drawable.event_error_gray)
    Drawable iconWarnGray;

    @BindDrawable(R.drawable.event_fault_gray)
    Drawable iconFaultGray;


    public FlameGasWarnViewHolder(View itemView, int viewType) {
        super(itemView);
        // The line is set up once per holder from the viewType the adapter passes, not on each
        // bind.
        mTimelineView.initLine(viewType);
    }

    public void bind(FlameGasWarnEvent item) {
        // The size is converted from 40 dp to pixels through the application context on every
        // bind, so it follows the current screen density.
        mTimelineView.setMarkerSize(DensityUtil.dip2px(AppContext.getContext(), 40));
        // Every event gets the same gray warning drawable as its marker, whatever its content.
        mTimelineView.setMarker(iconWarnGray);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
