/*
 * Binds EnerOutofBalance rows whose inner layout scrolls sideways, keeping each bound row at the
 * same horizontal offset. setType and setOpenType store mType and mState, which each bind passes
 * into the holder, and setmFix stores the offset. On bind, each row's idMoveLayout is scrolled to
 * mFix and collected in mMoveViewList, which getMoveViewList returns as the adapter's own list.
 */
package com.syroto.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.EnerOutofBalance;
import com.syroto.app.ui.adapter.holder.EnergyOutofBalanceViewHolder;
import com.syroto.app.util.DensityUtil;

import java.util.ArrayList;

public class EnergyOutofBalanceAdapter extends BaseAdapter<EnerOutofBalance> {

    private ArrayList<View> mMoveViewList = new ArrayList<>();
    private int mType;//判断隐藏影藏条目
    EnergyOutofBalanceViewHolder mHolder;
    private int mState;//判断选择类型
    private Context mContext;
    /**
     * Horizontal offset in pixels applied to each row's move layout on bind; it is 0 until setmFix
     * is called.
     */
    private int mFix;

    public int getmFix() {
        return mFix;
    }

    public void setmFix(int mFix) {
        this.mFix = mFix;
    }

    public void setOpenType(int type){
        mState=type;
    }


    public EnergyOutofBalanceAdapter(Context context) {
        mContext=context;
    }

    @Override
    public EnergyOutofBalanceViewHolder createViewHolder(View view, int viewType) {
        // Column width is the screen width minus dip2px of 90, halved and cut to int. For example,
        // 1080 and 270 give 405.
        int width= (int) ((DensityUtil.getScreenW(mContext)-DensityUtil.dip2px(mContext,90))/2);
        return new EnergyOutofBalanceViewHolder(view, viewType,width);
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, EnerOutofBalance item, int pos) {
        if (holder instanceof EnergyOutofBalanceViewHolder) {
            mHolder= (EnergyOutofBalanceViewHolder) holder;
            mHolder.bind(item,mType,mState);
            LinearLayout moveLayout = mHolder.idMoveLayout;
            // Applying mFix here makes a freshly bound or recycled row start at the shared offset
            // rather than at its own earlier scroll.
            moveLayout.scrollTo(mFix,0);
            // The list only grows, so a reused row view can be added again on each bind.
            mMoveViewList.add(moveLayout);
        }
    }

    /**
     * A changed value reaches only rows bound afterwards; rows already on screen keep the old one
     * until they are rebound.
     */
    public void setType(int type){
        mType=type;
    }

    public ArrayList<View> getMoveViewList(){
        return mMoveViewList;
    }


    @Override
    public int getViewLayoutId(int viewType) {
        return  R.layout.item_analy_elc;
    }
}
