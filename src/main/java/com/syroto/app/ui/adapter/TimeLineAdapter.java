/*
 * Shows TimeLineModel entries as timeline rows. getItemViewType classifies each row by position
 * and count, createViewHolder passes that type to TimeLineViewHolder, and bindViewHolder hands it
 * the model.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.base.BaseListActivity;
import com.syroto.app.model.TimeLineModel;
import com.syroto.app.ui.adapter.holder.TimeLineViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class TimeLineAdapter extends BaseAdapter<TimeLineModel> {


    private BaseListActivity activity;

    @Override
    public int getItemViewType(int position) {
        // A one-item list gets the "only item" type rather than start or end, so the holder can
        // draw a row with no line above or below it.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public TimeLineViewHolder createViewHolder(View itemView, int viewType) {
        return new TimeLineViewHolder(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, TimeLineModel item, int position) {
        if (holder instanceof TimeLineViewHolder) {
            TimeLineViewHolder viewHolder = (TimeLineViewHolder) holder;
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // One padded timeline layout serves every row type.
        return R.layout.item_timeline_line_padding;
    }
}
