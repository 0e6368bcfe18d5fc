/*
 * Shows TempFiberEvent entries as timeline rows. getItemViewType sets each row's position-based
 * type, TempFiberWarnViewHolder receives it at creation, and bind hands over the event.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.TempFiberEvent;
import com.syroto.app.ui.adapter.holder.TempFiberWarnViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class TempFiberWarnAdapter extends BaseAdapter<TempFiberEvent> {

    @Override
    public int getItemViewType(int position) {
        // With 2 items, position 0 is the start row and position 1 the end row; no middle rows
        // exist.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new TempFiberWarnViewHolder(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, TempFiberEvent item, int position) {
        if (holder instanceof TempFiberWarnViewHolder) {
            TempFiberWarnViewHolder viewHolder = (TempFiberWarnViewHolder) holder;
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // The layout ignores viewType, so all rows share it.
        return R.layout.item_temp_fiber_event;
    }
    
}
