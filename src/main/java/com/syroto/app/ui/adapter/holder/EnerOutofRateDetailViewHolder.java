/*
 * Shows one out-of-balance detail row (day, maximum value with its unit, and time) and reports a
 * tap on the row as item action 1015. Every bind sets both the value colour and the row's selected
 * state, so a recycled row never keeps the previous item's look.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.EnerOutofBalanceDetail;

public class EnerOutofRateDetailViewHolder  extends BaseViewHolder<EnerOutofBalanceDetail.EnerOutofItem>{
    @BindView(R.id.tv_outof_date_max)
    TextView tvOutofDateMax;
    @BindView(R.id.tv_outof_value_max)
    TextView tvOutofValueMax;
    @BindView(R.id.tv_outof_time_max)
    TextView tvOutofTimeMax;
    @BindView(R.id.ll_outof_item)
    LinearLayout llItem;

    public EnerOutofRateDetailViewHolder(View itemView, int viewType) {
        super(itemView);
    }

    @Override
    public void bind(EnerOutofBalanceDetail.EnerOutofItem item) {
        tvOutofDateMax.setText(item.getDay());
        // Value and unit are joined with no space: a max value of 12.5 with unit "%" shows as
        // 12.5%.
        tvOutofValueMax.setText(item.getMaxValue()+item.getUnit());
        tvOutofTimeMax.setText(item.getTime());

        if (item.isShowRed()){
            tvOutofValueMax.setTextColor(Color.parseColor("#f9333d"));
        }else {
            tvOutofValueMax.setTextColor(Color.parseColor("#ccffffff"));
        }
        // The selected state is read from the item, so changing it needs the item's flag updated
        // and the row rebound.
        llItem.setSelected(item.isSelected());
    }

    @OnClick(R.id.ll_outof_item)
    public void onViewClicked() {
        notifyItemAction(1015);
    }
}
