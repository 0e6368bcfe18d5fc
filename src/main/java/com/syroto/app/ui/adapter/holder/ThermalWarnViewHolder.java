/*
 * Shows one warning event on a timeline row, for either a thermal event or a
 * temperature-and-humidity event. bind sets the timeline marker to a gray icon, formats the event
 * time, and fills in name, location and description. The recovered label and the recovery-time row
 * depend on the event type and its status flag, and data of any other type leaves the text views
 * untouched.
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
import com.syroto.app.model.bean.TempHumEvent;
import com.syroto.app.model.bean.ThermalEvent;
import com.syroto.app.util.DensityUtil;
import com.github.vipulasri.timelineview.TimelineView;

import java.text.SimpleDateFormat;

public class ThermalWarnViewHolder extends BaseViewHolder {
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
  @BindView(R.id.tv_ther_res)
  TextView tvTherRes;
  @BindView(R.id.ll_ther_restore)
  LinearLayout llTherRestore;
  @BindDrawable(R.drawable.event_error_gray)
  Drawable iconWarnGray;
  @BindDrawable(R.drawable.event_fault_gray)
  Drawable iconFaultGray;

  public ThermalWarnViewHolder(View itemView, int type) {
    super(itemView);
    // This call runs right after super(itemView), so mTimelineView must already be set when super
    // returns, or the line throws.
    mTimelineView.initLine(type);
  }

  @Override
  public void bind(Object data) {
    // The marker size is 40 dp converted to pixels for the device density, and it is set again on
    // every bind.
    mTimelineView.setMarkerSize(DensityUtil.dip2px(AppContext.getContext(), 40.0F));
    mTimelineView.setMarker(iconWarnGray);
    // Times show year first, down to the minute, on a 24-hour clock.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    if (data instanceof ThermalEvent) {
      ThermalEvent item = (ThermalEvent) data;
      // Thermal events never show the recovery-time row; only the recovered label depends on
      // status 1.
      llTherRestore.setVisibility(View.GONE);
      tvWarnDate.setText(sdf.format(item.getHappenDate()));
      tvWarnName.setText(item.getDeviceName());
      tvWarnLocal.setText(item.getLocation());
      tvWarnDesp.setText(item.getContent());
      if (item.getStatus() == 1) {
        tvState.setVisibility(View.VISIBLE);
        tvState.setText("已恢复");
      } else {
        tvState.setVisibility(View.GONE);
      }
    } else if (data instanceof TempHumEvent) {
      TempHumEvent item = (TempHumEvent) data;
      tvWarnDate.setText(sdf.format(item.getCreatedAt()));
      tvWarnName.setText(item.getDeviceName());
      tvWarnLocal.setText(item.getLocation());
      tvWarnDesp.setText(item.getContent());
      // For a temperature-and-humidity event, errorStatus 1 shows both the recovered label and the
      // recovery-time row, and any other value hides both.
      if (item.getErrorStatus() == 1) {
        tvState.setVisibility(View.VISIBLE);
        tvState.setText("已恢复");
        llTherRestore.setVisibility(View.VISIBLE);
        // A missing recovery time shows - instead of passing null to format.
        tvTherRes.setText(item.getRecoverAt() == null ? "-" : sdf.format(item.getRecoverAt()));
      } else {
        tvState.setVisibility(View.GONE);
        llTherRestore.setVisibility(View.GONE);
      }
    }
  }
}
