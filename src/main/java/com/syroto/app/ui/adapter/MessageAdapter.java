/*
 * Shows Message entries as a timeline. Each row's view type comes from TimelineView, based on the
 * row's position and the total count, and createViewHolder passes that type on to
 * MessageViewHolder.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.base.BaseListActivity;
import com.syroto.app.model.bean.Message;
import com.syroto.app.ui.adapter.holder.MessageViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class MessageAdapter extends BaseAdapter<Message> {

  private BaseListActivity activity;

  @Override public int getItemViewType(int position) {
    // The type depends on where the row sits relative to the list's ends, so adding or removing
    // items can change it for existing rows.
    return TimelineView.getTimeLineViewType(position, getItemCount());
  }

  @Override public MessageViewHolder createViewHolder(View v, int viewType) {
    // The timeline view type goes to the holder along with the view.
    return new MessageViewHolder(v, viewType);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, Message message, int position) {
    if (holder instanceof MessageViewHolder) {
      ((MessageViewHolder) holder).bind(message);
    }
  }

  @Override public int getViewLayoutId(int viewType) {
    return R.layout.layout_message_item;
  }
}
