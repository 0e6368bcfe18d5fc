/*
 * Shows one fiber temperature event as a timeline row: a gray marker chosen by event type, the
 * creation time to the second, device name and location with "-" fallbacks, and a description
 * joined from channel, partition and content. A disposed event shows its update time and hides the
 * action layout. For an event that is not disposed, the action layout appears only for the two
 * listed role names. A tap on the detail text goes to onViewClicked, which reports action 1016
 * through the base holder.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.TempFiberEvent;
import com.syroto.app.model.bean.User;
import com.syroto.app.util.DensityUtil;
import com.github.vipulasri.timelineview.TimelineView;

import java.text.SimpleDateFormat;

public class TempFiberWarnViewHolder extends BaseViewHolder {

    @BindView(R.id.time_marker)
    TimelineView mTimelineView;
    @BindView(R.id.tv_warn_date)
    TextView tvWarnDate;
    @BindView(R.id.tv_warn_name)
    TextView tvWarnName;
    @BindView(R.id.tv_warn_local)
    TextView tvWarnLocal;
    @BindView(R.id.tv_warn_desp)
    TextView tvWarnDesp;
    @BindView(R.id.tv_warn_detail)
    TextView tvDetail;
    @BindView(R.id.layout_plat)
    LinearLayout eventLayout;
    @BindView(R.id.ll_event_al_date)
    LinearLayout updateLayout;
    @BindView(R.id.tv_warn_al_date)
    TextView tvUpdateDate;

    @BindDrawable(R.drawable.event_error_gray)
    Drawable iconWarnGray;
    @BindDrawable(R.drawable.event_fault_gray)
    Drawable iconFaultGray;

    /**
     * The timeline line shape is fixed from the view type given at creation.
     */
    public TempFiberWarnViewHolder(View contentView, int viewType) {
        super(contentView);
        mTimelineView.initLine(viewType);
    }

    public void bind(TempFiberEvent event) {
        // The 40 dp marker size is converted to pixels for the screen on every bind.
        mTimelineView.setMarkerSize(DensityUtil.dip2px(AppContext.getContext(), 40));
        // type 3 is an alarm, type 4 a fault
        if (event.getType() == 3) {
            mTimelineView.setMarker(iconWarnGray);
        } else if (event.getType() == 4) {
            mTimelineView.setMarker(iconFaultGray);
        }
        // Unlike the smoke event rows, this pattern includes seconds; it uses the device's default
        // locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvWarnDate.setText(sdf.format(event.getCreatedAt()));
        tvWarnName.setText(event.getDeviceName() == null ? "-" : event.getDeviceName());
        tvWarnLocal.setText(event.getDeviceLocation() == null ? "-" : event.getDeviceLocation());
        // The parts are joined with no separators: channel "C1", no partition and content "over
        // limit" give "C1over limit". A null content gives "-" even when a channel or partition is
        // set.
        String content = event.getContent() != null ?
                (event.getChannelName() == null ? "" : event.getChannelName()) +
                        (event.getPartitionName() != null ? event.getPartitionName() : "") +
                        event.getContent() : "-";
        tvWarnDesp.setText(content);
        // A disposed event must have a non-null update time, because formatting null throws.
        if (event.isDisposed()) {
            eventLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.VISIBLE);
            tvUpdateDate.setText(sdf.format(event.getUpdatedAt()));
        } else {
            // This is only a starting value; the role check below sets the final visibility.
            eventLayout.setVisibility(View.VISIBLE);
            updateLayout.setVisibility(View.GONE);

            // getUserInfo must return a user here; a null role name fails both equals checks and
            // hides the action layout.
            User user = AppCookie.getUserInfo();
            if ("ROLE_USER".equals(user.getRname()) ||
                    "ROLE_PLATFORM".equals(user.getRname())) {
                eventLayout.setVisibility(View.VISIBLE);
            }else{
                eventLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registered for the detail text only, but the id check below keeps the handler correct if
     * more ids are added later.
     */
    @OnClick(R.id.tv_warn_detail)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_warn_detail) {
            // The action code is passed to the base holder, which forwards it to whatever handles
            // item actions for this list.
            notifyItemAction(1016);
        }
    }
}
