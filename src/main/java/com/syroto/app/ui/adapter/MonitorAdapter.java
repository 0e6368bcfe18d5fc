/*
 * Shows Device entries in a timeline layout. Each row's type comes from TimelineView based on its
 * position and the item count, and MonitorViewHolder receives that type and binds the device.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.Device;
import com.syroto.app.ui.adapter.holder.MonitorViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class MonitorAdapter extends BaseAdapter<Device> {

  @Override public int getItemViewType(int position) {
    // The result depends on the total count, so the first and last rows change type when items are
    // added or removed.
    return TimelineView.getTimeLineViewType(position, getItemCount());
  }

  @Override public MonitorViewHolder createViewHolder(View v, int viewType) {
    return new MonitorViewHolder(v, viewType);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, Device data, int position) {
    // A holder of any other type is left unbound.
    if (holder instanceof MonitorViewHolder) {
      ((MonitorViewHolder) holder).bind(data);
    }
  }

  @Override public int getViewLayoutId(int viewType) {
    return R.layout.item_data_monitor;
  }
}
