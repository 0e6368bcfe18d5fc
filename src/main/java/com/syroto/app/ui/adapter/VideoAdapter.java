/*
 * Lists ThermalDevice items as timeline rows. Each row's position-based type goes to
 * VideoViewHolder at creation, and bind passes it the device.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.ThermalDevice;
import com.syroto.app.ui.adapter.holder.VideoViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class VideoAdapter extends BaseAdapter<ThermalDevice> {
    @Override
    public int getItemViewType(int position) {
        // With 3 devices, the types are start, middle and end for positions 0, 1 and 2.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public VideoViewHolder createViewHolder(View itemView, int viewType) {
        return new VideoViewHolder(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ThermalDevice item, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // Shares its row layout with the device-search and temperature-humidity adapters.
        return R.layout.item_data_monitor;
    }
}
