/*
 * Adapter that repeats a small list of safety entries across a fixed number of rows so the list
 * can keep scrolling.
 */
package com.syroto.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syroto.app.R;
import com.syroto.app.model.bean.SafeLastDesp;
import com.syroto.app.ui.adapter.holder.AutoPollViewHolder;

import java.util.List;

/**
 * Loops over dataList for auto-scrolling. The row count is fixed while dataList has entries and
 * positions wrap round the data.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollViewHolder> {
    private List<SafeLastDesp> dataList;
    private Context mContext;
    public AutoPollAdapter(Context context, List<SafeLastDesp> dataList) {
        this.dataList = dataList;
        mContext = context;
    }

    @NonNull
    @Override
    public AutoPollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root layout parameters from the XML are not
        // applied against the RecyclerView.
        return new AutoPollViewHolder(View.inflate(mContext, R.layout.poll_home_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull AutoPollViewHolder holder, int position) {
        if (holder instanceof AutoPollViewHolder) {
            // Positions wrap round the data: with 3 entries, position 7 shows entry 7 % 3 = 1.
            holder.bind(dataList.get(position%dataList.size()));
        }
    }

    /**
     * Returns 200 rows while there is data, so 3 entries each appear about 66 times. An empty list
     * returns 0, so onBindViewHolder is never asked to take a modulo by zero.
     */
    @Override
    public int getItemCount() {
        //这里我们把它设为200个条目
        return dataList.isEmpty() ? 0 : 200;
    }
}
