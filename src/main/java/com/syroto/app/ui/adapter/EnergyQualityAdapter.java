/*
 * Binds EnerHarmonic rows into the item_analy_elc layout with a shared sideways scroll. setType
 * and setOpenType store mType and mState, which each bind passes into the EnergyQualityViewHolder,
 * and setmFix stores the offset that each bound row's idMoveLayout is scrolled to. Bound row
 * layouts collect in mMoveViewList, which getMoveViewList returns as is.
 */
package com.syroto.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.model.bean.EnerHarmonic;
import com.syroto.app.ui.adapter.holder.EnergyQualityViewHolder;

import java.util.ArrayList;

/**
 * 能耗质量适配器
 */

public class EnergyQualityAdapter extends BaseAdapter<EnerHarmonic> {

    private ArrayList<View> mMoveViewList = new ArrayList<>();
    private int mType;//判断隐藏影藏条目
    EnergyQualityViewHolder mHolder;
    private int mState;//判断选择类型
    /**
     * Horizontal offset in pixels; getmFix returns what setmFix last stored, or 0 before any call.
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

    @Override
    public EnergyQualityViewHolder createViewHolder(View view, int viewType) {
        return new EnergyQualityViewHolder(view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder,EnerHarmonic item, int pos) {
        if (holder instanceof EnergyQualityViewHolder) {
            // mHolder is overwritten on each bind, so it refers only to the most recently bound
            // holder.
            mHolder= (EnergyQualityViewHolder) holder;
            mHolder.bind(item,mType,mState);
            // keep the row scrolled to the shared horizontal offset
            LinearLayout moveLayout = mHolder.idMoveLayout;
            moveLayout.scrollTo(mFix,0);
            // Each bind appends, so a recycled row view can be listed more than once.
            mMoveViewList.add(moveLayout);

        }
    }

    public void setType(int type){
        mType=type;
    }

    /**
     * Returns the adapter's own list, so the caller and the adapter see the same entries.
     */
    public ArrayList<View> getMoveViewList(){
        return mMoveViewList;
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return  R.layout.item_analy_elc;
    }
}
