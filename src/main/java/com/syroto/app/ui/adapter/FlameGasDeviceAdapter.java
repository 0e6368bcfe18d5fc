/*
 * Lists FlameGas devices as a timeline in the item_smoke_gas layout. getItemViewType asks
 * TimelineView for a type based on the row's position and the item count, createViewHolder hands
 * that type to a FlameGasViewHolder, and bindViewHolder passes each item to it.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.FlameGas;
import com.syroto.app.ui.adapter.holder.FlameGasViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class FlameGasDeviceAdapter extends BaseAdapter<FlameGas> {
    @Override
    public int getItemViewType(int position) {
        // Recomputed from getItemCount, so the last row's type shifts when items are added or
        // removed.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public FlameGasViewHolder createViewHolder(View view, int viewType) {
        return new FlameGasViewHolder(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, FlameGas item, int pos) {
        if (holder instanceof FlameGasViewHolder) {
            ((FlameGasViewHolder)holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_smoke_gas;
    }
}
