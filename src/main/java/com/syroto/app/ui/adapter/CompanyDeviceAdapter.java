/*
 * Adapter for company devices drawn as a timeline. Each row's timeline type is worked out from its
 * position and passed to CompanyDeviceViewHolder, and every row inflates
 * layout_company_device_item.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.base.BaseListActivity;
import com.syroto.app.model.bean.CompanyDevice;
import com.syroto.app.ui.adapter.holder.CompanyDeviceViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class CompanyDeviceAdapter extends BaseAdapter<CompanyDevice> {
    private BaseListActivity activity;
    @Override
    public int getItemViewType(int position) {
        // The first and last positions get their own timeline types; with a single item, that item
        // is both first and last.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }

    @Override
    public CompanyDeviceViewHolder createViewHolder(View view, int viewType) {
        // The viewType given here is the timeline type from getItemViewType, so the holder can
        // adjust its line for that position.
        return new CompanyDeviceViewHolder(view, viewType);
    }



    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, CompanyDevice item, int position) {
        if (holder instanceof CompanyDeviceViewHolder) {
            ((CompanyDeviceViewHolder)holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.layout_company_device_item;
    }
}
