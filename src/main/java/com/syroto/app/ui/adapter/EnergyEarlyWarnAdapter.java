/*
 * Generic timeline list for items of any type T in the item_energy_up layout. Each row's view type
 * comes from its place in the list and is handed to an EnergyEarlyWarnViewHolder, which receives
 * the item on bind.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.ui.adapter.holder.EnergyEarlyWarnViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class EnergyEarlyWarnAdapter<T> extends BaseAdapter<T>  {

    @Override
    public int getItemViewType(int position) {
        // The type depends on the item count, so adding or removing an item can change the type of
        // the first or last row.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new EnergyEarlyWarnViewHolder<T>(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int pos) {
        // The raw cast drops T, so the holder's bind is not type-checked against the adapter's T.
        if (holder instanceof EnergyEarlyWarnViewHolder) {
            ((EnergyEarlyWarnViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_energy_up;
    }
}
