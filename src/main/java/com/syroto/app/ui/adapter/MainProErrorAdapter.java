/*
 * Feeds ProvinceExceptionItem rows to a list that repeats without end once it has more than three
 * items. getItemCount then reports Integer.MAX_VALUE, and getItem and getItemViewType map any
 * position back into the data by remainder.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.ProvinceExceptionItem;
import com.syroto.app.ui.adapter.holder.MainProErrorViewHolder;

public class MainProErrorAdapter extends BaseAdapter<ProvinceExceptionItem> {

  @Override public ProvinceExceptionItem getItem(int position) {
    // Example: with 5 items, position 12 reads index 2. The list must not be empty here.
    int index = position % getList().size();
    return getList().get(index);
  }

  /**
   * Lists of more than 3 report Integer.MAX_VALUE rows, so the items repeat through getItem's wrap.
   */
  @Override public int getItemCount() {
    if (getList().size() > 3) {
      return Integer.MAX_VALUE;
    } else {
      return super.getItemCount();
    }
  }

  @Override public int getItemViewType(int position) {
    int count = getList().size();
    // With no items the divisor falls back to 1, so the remainder is 0 instead of a division by
    // zero.
    int finalPos = position % (count <= 0 ? 1 : count);
    // The base class receives a wrapped position inside the real list.
    return super.getItemViewType(finalPos);
  }

  @Override public MainProErrorViewHolder createViewHolder(View v, int viewType) {
    return new MainProErrorViewHolder(v, viewType);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, ProvinceExceptionItem item,
      int position) {
    if (holder instanceof MainProErrorViewHolder) {
      ((MainProErrorViewHolder) holder).bind(item);
    }
  }

  @Override public int getViewLayoutId(int viewType) {
    return R.layout.item_main_pro_error;
  }
}
