/*
 * Lists RealtimeData entries in the expand_item layout; DQAdapter creates one of these for each of
 * its rows as the nested list. The Activity given at construction is passed along with each item
 * to ExpandItemViewHolder.bind.
 */
package com.syroto.app.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.RealtimeData;
import com.syroto.app.ui.adapter.holder.ExpandItemViewHolder;

public class ExpandItemAdapter extends BaseAdapter<RealtimeData> {

    private Activity activity;

    /**
     * The activity is stored as given and reaches every row's bind; the adapter itself does
     * nothing else with it.
     */
    public ExpandItemAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ExpandItemViewHolder createViewHolder(View view, int viewType) {
        return new ExpandItemViewHolder(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, RealtimeData item, int pos) {
        if (holder instanceof ExpandItemViewHolder) {
            ((ExpandItemViewHolder) holder).bind(item, this.activity);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.expand_item;
    }
}
