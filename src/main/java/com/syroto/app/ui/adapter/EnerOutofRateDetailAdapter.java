/*
 * Lists EnerOutofItem entries in the item_outof_max layout. Each row view gets an
 * EnerOutofRateDetailViewHolder, and bindViewHolder passes the item to that holder's bind only
 * when the holder has that type. The position argument is not used.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.EnerOutofBalanceDetail;
import com.syroto.app.ui.adapter.holder.EnerOutofRateDetailViewHolder;

/**
 * 越限详情适配器
 */

public class EnerOutofRateDetailAdapter extends BaseAdapter<EnerOutofBalanceDetail.EnerOutofItem> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new EnerOutofRateDetailViewHolder(view,viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, EnerOutofBalanceDetail.EnerOutofItem item, int pos) {
        if(holder instanceof  EnerOutofRateDetailViewHolder){
            ((EnerOutofRateDetailViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_outof_max;
    }
}
