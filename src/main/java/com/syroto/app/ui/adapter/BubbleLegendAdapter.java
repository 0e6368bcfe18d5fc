/*
 * Adapter for chart legend entries drawn as a timeline list. The timeline view type of each row is
 * passed into BubbleLegendHolder, and every row uses item_legend.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.ui.adapter.holder.BubbleLegendHolder;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.vipulasri.timelineview.TimelineView;

public class BubbleLegendAdapter extends BaseAdapter<LegendEntry> {
    @Override
    public int getItemViewType(int position) {
        // The type depends on the position and getItemCount(), so the first and last entries get
        // different timeline types from the middle ones.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }

    @Override
    public BubbleLegendHolder createViewHolder(View view, int viewType) {
        return new BubbleLegendHolder(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, LegendEntry item, int position) {
        if (holder instanceof BubbleLegendHolder) {
            ((BubbleLegendHolder)holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_legend;
    }
}
