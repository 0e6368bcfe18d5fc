/*
 * Shows DeviceSearch results as timeline rows. getItemViewType classifies each row by its place in
 * the list, createViewHolder passes that type to SearchDeviceViewHolder, and bindViewHolder hands
 * it the item.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.DeviceSearch;
import com.syroto.app.ui.adapter.holder.SearchDeviceViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class SearchDeviceAdapter extends BaseAdapter<DeviceSearch> {
    @Override
    public int getItemViewType(int position) {
        // Rows are typed as first, last, only or middle item. With 4 items, position 0 is the
        // start and position 3 is the end.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public SearchDeviceViewHolder createViewHolder(View itemView, int viewType) {
        return new SearchDeviceViewHolder(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, DeviceSearch item, int position) {
        if (holder instanceof SearchDeviceViewHolder) {
            SearchDeviceViewHolder viewHolder = (SearchDeviceViewHolder) holder;
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // Uses the same row layout as the temperature-humidity and video adapters, so changing it
        // affects all three lists.
        return R.layout.item_data_monitor;
    }
}
