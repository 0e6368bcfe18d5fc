/*
 * Fills one harmonic row with two header labels built from the item description, three phase
 * values A, B and C, and the time each maximum occurred.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.EnerHarmonicItem;

public class HamonicViewHolder extends BaseViewHolder<EnerHarmonicItem> {

    @BindView(R.id.tv_harmo_pro1)
    TextView tvHarmoPro1;

    @BindView(R.id.tv_harmo_pro2)
    TextView tvHarmoPro2;

    @BindView(R.id.tv_harmo_avalue)
    TextView tvHarmoAvalue;

    @BindView(R.id.tv_harmo_bvalue)
    TextView tvHarmoBvalue;

    @BindView(R.id.tv_harmo_cvalue)
    TextView tvHarmoCvalue;

    @BindView(R.id.tv_harmo_adate)
    TextView tvHarmoAdate;

    @BindView(R.id.tv_harmo_bdate)
    TextView tvHarmoBdate;

    @BindView(R.id.tv_harmo_cdate)
    TextView tvHarmoCdate;

    public HamonicViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(EnerHarmonicItem item) {
        // The description picks the unit. One containing the substring 含量 gets the percent suffix,
        // so a description X含量 becomes X含量最大值（%）. Any other description gets the (A) suffix.
        if (item.getDesc().contains("含量")) {
            tvHarmoPro1.setText(item.getDesc() + "最大值（%）");
        } else {
            tvHarmoPro1.setText(item.getDesc() + "最大值（A）");
        }
        tvHarmoPro2.setText(item.getDesc()+"最大值发生时间");
        // Appending an empty string hands setText a String. If a getter returns a number, this
        // shows it as digits instead of reaching the int overload, which expects a resource id.
        tvHarmoAvalue.setText(item.getValueGetA()+"");
        tvHarmoBvalue.setText(item.getValueGetB()+"");
        tvHarmoCvalue.setText(item.getValueGetC()+"");
        // An empty date string is shown as a dash. Any other value, null included, is passed to
        // setText as it is.
        tvHarmoAdate.setText("".equals(item.getValueADate()) ? "—": item.getValueADate());
        tvHarmoBdate.setText("".equals(item.getValueBDate()) ? "—": item.getValueBDate());
        tvHarmoCdate.setText("".equals(item.getValueCDate()) ? "—": item.getValueCDate());
    }
}
