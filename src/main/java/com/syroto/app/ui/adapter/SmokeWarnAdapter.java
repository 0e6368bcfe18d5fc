/*
 * Shows SmokeWarnEvent entries as timeline rows. Each row's position-based type is passed to
 * SmokeWarnViewHolder, and bind gives it the event.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.SmokeWarnEvent;
import com.syroto.app.ui.adapter.holder.SmokeWarnViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

/**
 * 烟雾告警,复用红外告警
 */
public class SmokeWarnAdapter extends BaseAdapter<SmokeWarnEvent> {
    @Override
    public int getItemViewType(int position) {
        // Position 0 of 3 is the start row, position 1 a middle row and position 2 the end row.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        // Declared with the general holder type, so bindViewHolder has to check the class before
        // it can call bind.
        return new SmokeWarnViewHolder(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, SmokeWarnEvent item, int position) {
        if (holder instanceof SmokeWarnViewHolder) {
            SmokeWarnViewHolder viewHolder = (SmokeWarnViewHolder) holder;
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // Shares its row layout with ThermalWarnAdapter.
        return R.layout.item_thermal_warn;
    }
    
}
