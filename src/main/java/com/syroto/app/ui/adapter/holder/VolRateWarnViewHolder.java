/*
 * Fills one voltage alarm row with a date, a threshold text and a state icon. The icon is red when
 * the item is in alarm and green otherwise. The views come from VolRateWarnViewHolder_ViewBinding.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.VoltageRateRange;

/**
 * @类的功能描述: 电压告警Holder
 */
public class VolRateWarnViewHolder extends BaseViewHolder<VoltageRateRange> {


    @BindView(R.id.tv_volwarn_date)
    TextView tvVolwarnDate;
    @BindView(R.id.tv_volwarn_range)
    TextView tvVolwarnRange;
    @BindView(R.id.iv_volwarn_state)
    ImageView ivVolwarnState;

    public VolRateWarnViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(VoltageRateRange data){
        tvVolwarnDate.setText(data.getDate());
        tvVolwarnRange.setText(data.getThresholdValue());

        // The icon is set in both branches, so a reused row never keeps the previous item's state
        // icon.
        if(data.isAlarmState()){
            ivVolwarnState.setImageResource(R.drawable.ic_red_l);
        }else{
            ivVolwarnState.setImageResource(R.drawable.ic_green);
        }


    }

}
