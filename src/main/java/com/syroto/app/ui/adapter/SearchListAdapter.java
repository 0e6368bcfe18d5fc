/*
 * Generic timeline list that works for any item type T. Each row's position-based view type goes
 * into a SearchViewHolder, and binding passes the item through unchanged.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.ui.adapter.holder.SearchViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class SearchListAdapter<T> extends BaseAdapter<T> {
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public SearchViewHolder<T> createViewHolder(View itemView, int viewType) {
        return new SearchViewHolder<>(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        if (holder instanceof SearchViewHolder) {
            // The instanceof test checks only the raw holder class, so the T argument is
            // unchecked. It matches here because createViewHolder of this same adapter built the
            // holder.
            SearchViewHolder<T> viewHolder = (SearchViewHolder<T>) holder;
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_search_list;
    }
}
