/*
 * Feeds a looping "TOP n" list of each company's power use today. With more than three entries,
 * the count is reported as Integer.MAX_VALUE and positions wrap onto the data by modulo, so the
 * list can scroll without end.
 */
package com.syroto.app.ui.adapter;

import android.support.annotation.Nullable;

import com.syroto.app.R;
import com.syroto.app.model.bean.ProvinceAdminIndex;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EleTopAdapter extends BaseQuickAdapter<ProvinceAdminIndex.TodayUsePower, BaseViewHolder> {

    public EleTopAdapter(@android.support.annotation.Nullable List<ProvinceAdminIndex.TodayUsePower> data) {
        super(R.layout.item_main_pro_top,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceAdminIndex.TodayUsePower item) {
        helper.setText(R.id.tv_item_top,"TOP"+item.getIndex());
        helper.setText(R.id.tv_item_comp_name,item.getCompanyName());
        helper.setText(R.id.tv_item_ele,item.getValue()+"kWh");
    }

    @Override
    public int getItemCount() {
        // Three or fewer entries are shown once, with no looping.
        if(getData().size()>3){
            return Integer.MAX_VALUE;
        }
        return getData().size();
    }

    @Nullable
    @Override
    public ProvinceAdminIndex.TodayUsePower getItem(int position) {
        // Wraps the position into the data: with five items, position 7 maps to index 2. The data
        // must be non-empty, since its size is the divisor.
        return getData().get(position%getData().size());
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows count toward the cycle length: with one header and five items, position 13
        // takes the type of position 1. The fallback of 1 keeps the divisor non-zero.
        int unRedundantSize = getHeaderLayoutCount() + getData().size();
        return super.getItemViewType(position %(unRedundantSize > 0 ? unRedundantSize : 1));
    }
}
