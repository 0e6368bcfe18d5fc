/*
 * Lists TempFiberDevice items. This adapter does not override the row type, and each
 * TempFiberViewHodler is built with the host activity. On bind the holder gets both the row
 * position and the item.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.TempFiberDevice;
import com.syroto.app.ui.adapter.holder.TempFiberViewHodler;

public class TempFiberDeivceAdapter extends BaseAdapter<TempFiberDevice> {
    /**
     * Activity given at construction and passed to each holder when it is created, not on every
     * bind.
     */
    private AppCompatActivity mActivity;

    public TempFiberDeivceAdapter(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new TempFiberViewHodler(itemView, mActivity);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, TempFiberDevice item, int position) {
        if (holder instanceof TempFiberViewHodler) {
            TempFiberViewHodler viewHolder = (TempFiberViewHodler) holder;
            // The position is passed along with the item, so the holder can use the row index as
            // well as the item's data.
            viewHolder.bind(position, item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_temp_fiber_device;
    }
}
