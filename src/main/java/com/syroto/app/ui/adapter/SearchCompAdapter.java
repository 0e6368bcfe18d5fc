/*
 * Shows CompanyCity items as timeline rows. Each row's view type comes from its position in the
 * list and is passed to the SearchCompViewHolder constructor, and binding hands the holder both
 * the item and the activity given to this adapter. All rows inflate the same layout, whatever
 * their type.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.CompanyCity;
import com.syroto.app.ui.adapter.holder.SearchCompViewHolder;
import com.github.vipulasri.timelineview.TimelineView;

public class SearchCompAdapter extends BaseAdapter<CompanyCity> {
    /**
     * Host activity taken at construction and passed to every bind call, so a holder can reach it
     * when the row is shown.
     */
    private AppCompatActivity mActivity;

    public SearchCompAdapter(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both the position and the current item count. With 3 items, position
        // 2 is the last row, but once a fourth item is added it becomes a middle row.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public SearchCompViewHolder createViewHolder(View itemView, int viewType) {
        return new SearchCompViewHolder(itemView, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, CompanyCity item, int position) {
        if (holder instanceof SearchCompViewHolder) {
            SearchCompViewHolder viewHolder = (SearchCompViewHolder) holder;
            viewHolder.bind(item, mActivity);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_search_comp;
    }
}
