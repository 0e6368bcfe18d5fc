/*
 * Lists VoltageRateMaxItem entries in plain rows, with no view type. Each VolRateMaxViewHolder is
 * built from the inflated view and filled by bind.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.VoltageRateMaxItem;
import com.syroto.app.ui.adapter.holder.VolRateMaxViewHolder;

public class VolRateMaxAdapter extends BaseAdapter<VoltageRateMaxItem> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new VolRateMaxViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, VoltageRateMaxItem item, int position) {
        // Casts without a type check. A holder from any source other than createViewHolder would
        // throw ClassCastException here.
        VolRateMaxViewHolder viewHolder = (VolRateMaxViewHolder) holder;
        viewHolder.bind(item);
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_vol_rate_max;
    }
}
