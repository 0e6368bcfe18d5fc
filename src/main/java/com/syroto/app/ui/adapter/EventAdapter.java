/*
 * Lists Event entries as a timeline in the item_event_detail layout. Each position's view type
 * comes from TimelineView, based on its place among all items, and is handed to the
 * EventViewHolder at creation. bind then fills that holder from the Event.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.base.BaseListActivity;
import com.syroto.app.model.bean.Event;
import com.syroto.app.ui.adapter.holder.EventViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class EventAdapter extends BaseAdapter<Event> {
    private BaseListActivity activity;

    @Override
    public int getItemViewType(int position) {
        // Position and total count decide the type, so the first and last rows can get a different
        // type from the middle ones.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public EventViewHolder createViewHolder(View view, int viewType) {
        return new EventViewHolder(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Event item, int pos) {
        if (holder instanceof EventViewHolder) {
            ((EventViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_event_detail;
    }
}
