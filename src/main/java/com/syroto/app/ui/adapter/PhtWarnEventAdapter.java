/*
 * Shows ExceptionItem events in a timeline. TimelineView sets each row's type from its position
 * and the item count, and PhtWarnEventViewHolder binds the event.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.ExceptionItem;
import com.syroto.app.ui.adapter.holder.PhtWarnEventViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class PhtWarnEventAdapter extends BaseAdapter<ExceptionItem> {

  @Override public int getItemViewType(int position) {
    // The type is computed from the total count, so end rows change type as the list grows or
    // shrinks.
    return TimelineView.getTimeLineViewType(position, getItemCount());
  }

  @Override public PhtWarnEventViewHolder createViewHolder(View v, int viewType) {
    // Unlike the other timeline adapters here, the holder is built without the view type.
    return new PhtWarnEventViewHolder(v);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, ExceptionItem item, int position) {
    // Holders of any other class are skipped without binding.
    if (holder instanceof PhtWarnEventViewHolder) {
      ((PhtWarnEventViewHolder) holder).bind(item);
    }
  }

  @Override public int getViewLayoutId(int viewType) {
    return R.layout.item_pht_warn_event;
  }
}
