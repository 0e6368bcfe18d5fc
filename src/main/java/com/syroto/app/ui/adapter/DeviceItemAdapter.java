/*
 * Lists DeviceData rows in the device_item layout. createViewHolder makes a DeviceItemViewHolder
 * for each row view, and bindViewHolder hands each item to it, leaving holders of any other type
 * untouched.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.DeviceData;
import com.syroto.app.ui.adapter.holder.DeviceItemViewHolder;

public class DeviceItemAdapter extends BaseAdapter<DeviceData> {
    @Override
    public DeviceItemViewHolder createViewHolder(View view, int viewType) {
        return new DeviceItemViewHolder(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, DeviceData item, int pos) {
        if (holder instanceof DeviceItemViewHolder) {
            ((DeviceItemViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.device_item;
    }
}
