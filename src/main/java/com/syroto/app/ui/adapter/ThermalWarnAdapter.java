/*
 * Timeline list over untyped items: the raw BaseAdapter makes each item an Object, which is passed
 * unchanged to ThermalWarnViewHolder. Row types come from the position in the list.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.ui.adapter.holder.ThermalWarnViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class ThermalWarnAdapter extends BaseAdapter {

    @Override
    public int getItemViewType(int position) {
        // Position 0 of 5 is typed as the start row, position 4 as the end row, and the rest as
        // middle rows.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new ThermalWarnViewHolder(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        if (holder instanceof ThermalWarnViewHolder) {
            ThermalWarnViewHolder viewHolder = (ThermalWarnViewHolder) holder;
            // The item reaches the holder as Object, so the compiler does not check its type here.
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_thermal_warn;
    }
    
}
