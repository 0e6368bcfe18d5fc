/*
 * Lists VoltageRateRange entries in plain rows with one layout. Each VolRateWarnViewHolder is
 * built from the inflated view and receives its range on bind.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.VoltageRateRange;
import com.syroto.app.ui.adapter.holder.VolRateWarnViewHolder;

public class VolRateWarnAdapter extends BaseAdapter<VoltageRateRange> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new VolRateWarnViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, VoltageRateRange item, int position) {
        // The unchecked cast relies on createViewHolder having made every holder. Any other holder
        // type throws ClassCastException.
        VolRateWarnViewHolder viewHolder = (VolRateWarnViewHolder) holder;
        viewHolder.bind(item);
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_vol_rate_warn;
    }
}
