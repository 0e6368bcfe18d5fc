/*
 * Shows EnerHarmonicItem entries with one layout and one holder type, and hands each item to
 * HamonicViewHolder.bind.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.EnerHarmonicItem;
import com.syroto.app.ui.adapter.holder.HamonicViewHolder;

public class HarmonicAdapter extends BaseAdapter<EnerHarmonicItem> {

  @Override public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
    return new HamonicViewHolder(v);
  }

  /**
   * The cast has no type check; it holds because createViewHolder makes every holder a
   * HamonicViewHolder.
   */
  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, EnerHarmonicItem item, int position) {
    ((HamonicViewHolder) holder).bind(item);
  }

  @Override public int getViewLayoutId(int viewType) {
    return R.layout.item_harmonic_total;
  }
}
