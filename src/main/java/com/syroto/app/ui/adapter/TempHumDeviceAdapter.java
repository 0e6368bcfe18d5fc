/*
 * Lists TempHumDevice items as timeline rows. Each row's type, derived from its position and the
 * item count, reaches TempHumViewHolder at creation, and bind gives it the device.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.TempHumDevice;
import com.syroto.app.ui.adapter.holder.TempHumViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class TempHumDeviceAdapter extends BaseAdapter<TempHumDevice> {
    @Override
    public int getItemViewType(int position) {
        // Because the count is part of the type, adding items can change the type of an existing
        // row.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public TempHumViewHolder createViewHolder(View itemView, int viewType) {
        return new TempHumViewHolder(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, TempHumDevice item, int position) {
        if (holder instanceof TempHumViewHolder) {
            TempHumViewHolder viewHolder = (TempHumViewHolder) holder;
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // Same row layout as the device-search and video adapters.
        return R.layout.item_data_monitor;
    }
}
