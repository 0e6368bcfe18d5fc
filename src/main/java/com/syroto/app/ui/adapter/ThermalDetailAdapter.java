/*
 * Generic list that binds any item type T into ThermalDetailViewHolder rows using one layout.
 * There is no position-based view type, and the holder is built from the view alone.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.ui.adapter.holder.ThermalDetailViewHolder;

public class ThermalDetailAdapter<T> extends BaseAdapter<T> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new ThermalDetailViewHolder<>(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        if (holder instanceof ThermalDetailViewHolder) {
            // The raw cast is unchecked. It holds because createViewHolder in this adapter is the
            // only source of these holders.
            ThermalDetailViewHolder<T> viewHolder = (ThermalDetailViewHolder) holder;
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_thermal_detail;
    }
}
