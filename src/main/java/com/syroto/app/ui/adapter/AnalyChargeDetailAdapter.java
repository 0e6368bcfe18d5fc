/*
 * List adapter that inflates item_analy_elec_detail for every row, whatever the view type, and
 * passes each item to AnalyChargeDetailViewHolder.bind.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.ui.adapter.holder.AnalyChargeDetailViewHolder;

public class AnalyChargeDetailAdapter<T> extends BaseAdapter<T> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new AnalyChargeDetailViewHolder<T>(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        // The type check guards the raw cast; a holder of any other type is left unbound rather
        // than causing a ClassCastException.
        if (holder instanceof AnalyChargeDetailViewHolder) {
            ((AnalyChargeDetailViewHolder)holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_analy_elec_detail;
    }
}
