/*
 * Adapter for rows whose movable part is scrolled horizontally together. Each bind passes the
 * current mType and mState to AnalyElecViewHolder. It then scrolls the row's idMoveLayout to the
 * shared offset mFix and records that layout in mMoveViewList. Callers read the list through
 * getMoveViewList to move every bound row at once. setType, setOpenType and setmFix affect only
 * rows bound after they are called.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.ui.adapter.holder.AnalyElecViewHolder;

import java.util.ArrayList;

public class AnalyElecAdapter extends BaseAdapter {
    private int mType;
    private int mState;
    AnalyElecViewHolder mHolder;
    /**
     * Horizontal scroll offset in pixels given to each newly bound row so that it lines up with
     * rows already shown.
     */
    private int mFix;
    private ArrayList<View> mMoveViewList = new ArrayList<>();

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_analy_elc;
    }

    public int getmFix() {
        return mFix;
    }

    public void setmFix(int mFix) {
        this.mFix = mFix;
    }

    public void setOpenType(int state) {
        mState = state;
    }

    @Override
    public AnalyElecViewHolder createViewHolder(View view, int viewType) {

        return new AnalyElecViewHolder(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        if (holder instanceof AnalyElecViewHolder) {
            AnalyElecViewHolder viewHolder = (AnalyElecViewHolder) holder;
            // Keeps only the most recently bound holder.
            mHolder=viewHolder;
            viewHolder.bind(item, mType, mState);
            LinearLayout moveLayout = viewHolder.idMoveLayout;
            moveLayout.scrollTo(mFix, 0);
            // Every bind appends the layout, so a recycled row's layout can appear in the list
            // more than once.
            mMoveViewList.add(moveLayout);
        }
    }

    public void setType(int type) {
        mType = type;
    }

    public ArrayList<View> getMoveViewList() {
        return mMoveViewList;
    }
}
