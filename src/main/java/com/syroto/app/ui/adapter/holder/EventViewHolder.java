/*
 * Fills a timeline row for an Event. The constructor sets up the timeline line for the given
 * lineType. bind picks the marker icon by event type, formats the time and shows name and content.
 * It then uses the user's role from AppCookie, plus the disposed flag, to choose which action
 * buttons show. Button taps become action codes for the base holder's notifyItemAction.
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
import com.syroto.app.model.bean.Event;
import com.syroto.app.util.DensityUtil;
import com.github.vipulasri.timelineview.TimelineView;

import java.text.SimpleDateFormat;

public class EventViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.time_marker)
    TimelineView mTimelineView;
    @BindView(R.id.tv_warn_date)
    TextView tvWarnDate;
    @BindView(R.id.tv_warn_name)
    TextView tvWarnName;
    @BindView(R.id.tv_warn_desp)
    TextView tvWarnDesp;
    @BindView(R.id.tv_warn_detail)
    TextView tvWarnDetail;
    @BindView(R.id.tv_warn_local)
    TextView tvWarnLocal;
    @BindView(R.id.layout_plat)
    LinearLayout layoutPlat;
    @BindView(R.id.tv_warn_service)
    TextView tvService;
    @BindDrawable(R.drawable.event_error_gray)
    Drawable iconWarnGray;
    @BindDrawable(R.drawable.event_fault_gray)
    Drawable iconFaultGray;
    @BindDrawable(R.drawable.event_warn)
    Drawable iconEarlyWarn;

    public EventViewHolder(View view, int lineType) {
        super(view);
        // initLine runs right after super(view), so mTimelineView must already be bound at this
        // point.
        mTimelineView.initLine(lineType);
    }


    public void bind(Event event) {
        mTimelineView.setMarkerSize(DensityUtil.dip2px(AppContext.getContext(), 40));

        // Type 3 uses iconWarnGray, type 4 uses iconFaultGray and type 2 uses iconEarlyWarn. Any
        // other type keeps whatever marker the row had before.
        if (event.getType() == 3) {
            mTimelineView.setMarker(iconWarnGray);
        } else if (event.getType() == 4) {
            mTimelineView.setMarker(iconFaultGray);
        } else if (event.getType() == 2) {
            mTimelineView.setMarker(iconEarlyWarn);
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        tvWarnDate.setText(simpleDateFormat.format(event.getCreatedAt()));
        tvWarnName.setText(event.getDeviceName());
        tvWarnDesp.setText(event.getContent());

        // Platform and user roles show the platform group, and the operation role shows the
        // service button. The demo role decides by the disposed flag: a disposed event shows the
        // platform group and an open one shows the service button. Other role names change neither
        // view.
        if (AppCookie.getUserInfo().getRname().equals("ROLE_PLATFORM") || AppCookie.getUserInfo().getRname().equals("ROLE_USER")) {
            layoutPlat.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.GONE);
        } else if (AppCookie.getUserInfo().getRname().equals("ROLE_OPERATION")) {
            layoutPlat.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
        } else if (AppCookie.getUserInfo().getRname().equals("ROLE_DEMO")) {
            if (event.isDisposed()) {
                layoutPlat.setVisibility(View.VISIBLE);
                tvService.setVisibility(View.GONE);
            }else{
                layoutPlat.setVisibility(View.GONE);
                tvService.setVisibility(View.VISIBLE);
            }
        }


        // A disposed type-2 event hides the detail button. A disposed event of another type shows
        // it.
        if (event.isDisposed()) {
            tvWarnDetail.setVisibility(event.getType() == 2 ? View.GONE : View.VISIBLE);
            tvWarnDetail.setText("处理详情");

        } else {
            // An open event always shows the detail button, so a row recycled from a disposed
            // type-2 event gets the button back.
            tvWarnDetail.setVisibility(View.VISIBLE);
            tvWarnDetail.setText("处理");
        }

    }

    /**
     * The detail button reports 1001. The local and service buttons both report 1002.
     */
    @OnClick({R.id.tv_warn_detail, R.id.tv_warn_local, R.id.tv_warn_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_warn_detail:
                notifyItemAction(1001);
                break;
            case R.id.tv_warn_local:
                notifyItemAction(1002);
                break;
            case R.id.tv_warn_service:
                notifyItemAction(1002);
                break;
        }
    }
}
