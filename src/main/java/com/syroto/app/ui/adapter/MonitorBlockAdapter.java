/*
 * Shows ItemTerminal entries as a timeline. TimelineView picks each row's type from its position
 * and the item count, and MonitorBlockViewHolder gets that type at creation and the item at bind.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.ItemTerminal;
import com.syroto.app.ui.adapter.holder.MonitorBlockViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class MonitorBlockAdapter extends BaseAdapter<ItemTerminal> {


  @Override public int getItemViewType(int position) {
    // Because the type depends on the item count, the end rows can change type when the list
    // changes size.
    return TimelineView.getTimeLineViewType(position, getItemCount());
  }

  @Override public MonitorBlockViewHolder createViewHolder(View v, int viewType) {
    return new MonitorBlockViewHolder(v, viewType);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, ItemTerminal data, int position) {
    // The instanceof check skips binding for holders of other classes.
    if (holder instanceof MonitorBlockViewHolder) {
      ((MonitorBlockViewHolder) holder).bind(data);
    }
  }

  @Override public int getViewLayoutId(int viewType) {
    return R.layout.item_block_moni;
  }
}
