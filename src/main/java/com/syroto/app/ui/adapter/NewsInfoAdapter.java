/*
 * Shows News entries in a timeline. Each row's type comes from TimelineView using its position and
 * the item count, and NewsInfoHolder receives that type and binds the news item.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.News;
import com.syroto.app.ui.adapter.holder.NewsInfoHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class NewsInfoAdapter extends BaseAdapter<News> {

  @Override public int getItemViewType(int position) {
    // The type follows the row's place relative to the list's ends, so it shifts when the count
    // changes.
    return TimelineView.getTimeLineViewType(position, getItemCount());
  }

  @Override public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
    return new NewsInfoHolder(v, viewType);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, News news, int position) {
    // Only NewsInfoHolder instances are bound; other holders are left untouched.
    if (holder instanceof NewsInfoHolder) {
      ((NewsInfoHolder) holder).bind(news);
    }
  }

  @Override public int getViewLayoutId(int viewType) {
    return R.layout.item_news;
  }
}
