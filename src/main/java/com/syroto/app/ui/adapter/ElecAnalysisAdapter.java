/*
 * Lists ElecAnalysisItem entries in the item_elec_analy layout. Each row view gets an
 * ElecAnalysisViewHolder, and bindViewHolder passes the item to its bind only when the holder is
 * of that type; the position is ignored.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.ElecAnalysisItem;
import com.syroto.app.ui.adapter.holder.ElecAnalysisViewHolder;

public class ElecAnalysisAdapter extends BaseAdapter<ElecAnalysisItem> {
    @Override
    public ElecAnalysisViewHolder createViewHolder(View view, int viewType) {
        return new ElecAnalysisViewHolder(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ElecAnalysisItem item, int pos) {
        if (holder instanceof ElecAnalysisViewHolder){
            ((ElecAnalysisViewHolder)holder).bind(item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_elec_analy;
    }
}
