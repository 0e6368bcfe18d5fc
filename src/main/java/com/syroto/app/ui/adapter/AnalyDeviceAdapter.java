/*
 * List adapter that inflates item_device_list for every row and passes each item to
 * AnalyDeviceViewHolder.bind.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.ui.adapter.holder.AnalyDeviceViewHolder;

public class AnalyDeviceAdapter<T> extends BaseAdapter<T> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new AnalyDeviceViewHolder<>(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        // Only AnalyDeviceViewHolder instances are bound; the position argument is not used.
        if (holder instanceof AnalyDeviceViewHolder) {
            ((AnalyDeviceViewHolder)holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_device_list;
    }
}
