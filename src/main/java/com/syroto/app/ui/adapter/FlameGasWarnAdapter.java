/*
 * Shows FlameGasWarnEvent entries as a timeline in the item_temp_fiber_event layout. The timeline
 * type for each row comes from its position and the total count, and each item is bound into a
 * SmokeWarnViewHolder.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.FlameGasWarnEvent;
import com.syroto.app.ui.adapter.holder.FlameGasWarnViewHolder;
import com.syroto.app.ui.adapter.holder.SmokeWarnViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class FlameGasWarnAdapter extends BaseAdapter<FlameGasWarnEvent> {
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // bindViewHolder tests for this same SmokeWarnViewHolder class, so the class created here
        // and the class tested there must stay in step, or items are never bound.
        return new SmokeWarnViewHolder(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, FlameGasWarnEvent item, int pos) {
        if (holder instanceof SmokeWarnViewHolder) {
            ((SmokeWarnViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_temp_fiber_event;
    }
}
