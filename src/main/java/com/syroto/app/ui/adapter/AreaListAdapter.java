/*
 * Adapter for area groups drawn as a timeline. The view type of each row comes from its place in
 * the list, yet every row uses item_area_list and AreaViewHolder ignores that type.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.ui.adapter.holder.AreaViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class AreaListAdapter extends BaseAdapter<AreaGroup> {
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }

    @Override
    public AreaViewHolder createViewHolder(View view, int viewType) {
        return new AreaViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, AreaGroup item, int position) {
        if (holder instanceof AreaViewHolder) {
            ((AreaViewHolder)holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_area_list;
    }
}
