/*
 * Lists SmokeBean devices as timeline rows. Each row's type, derived from its position, is given
 * to SmokeViewHolder, which then binds the item.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.SmokeBean;
import com.syroto.app.ui.adapter.holder.SmokeViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class SmokeDeviceAdapter extends BaseAdapter<SmokeBean> {
    @Override
    public int getItemViewType(int position) {
        // A single-item list gets the "only item" type, so its holder can draw the timeline
        // differently from the first and last rows of a longer list.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public SmokeViewHolder createViewHolder(View itemView, int viewType) {
        return new SmokeViewHolder(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, SmokeBean item, int position) {
        if (holder instanceof SmokeViewHolder) {
            SmokeViewHolder viewHolder = (SmokeViewHolder) holder;
            viewHolder.bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // Every row uses this one layout; the view type only changes how the holder draws it.
        return R.layout.item_smoke_gas;
    }
}
