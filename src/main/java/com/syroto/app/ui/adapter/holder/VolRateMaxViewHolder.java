/*
 * Fills one row of voltage statistics: the highest and lowest values with their dates, and a pass
 * rate. Each figure is labelled with the item's description plus a fixed suffix. The views come
 * from VolRateMaxViewHolder_ViewBinding.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.VoltageRateMaxItem;

/**
 * @类的功能描述:电压 最高/最低记录及合格率 Holder
 */
public class VolRateMaxViewHolder extends BaseViewHolder<VoltageRateMaxItem> {


    private static final String TAG = "VolRateMaxViewHolder";
    @BindView(R.id.tv_vol_des1)
    TextView tvVolDes1;
    @BindView(R.id.tv_vol_maxvalue)
    TextView tvVolMaxvalue;
    @BindView(R.id.tv_vol_maxdate)
    TextView tvVolMaxdate;
    @BindView(R.id.tv_vol_des2)
    TextView tvVolDes2;
    @BindView(R.id.tv_vol_minvalue)
    TextView tvVolMinvalue;
    @BindView(R.id.tv_vol_mindate)
    TextView tvVolMindate;
    @BindView(R.id.tv_vol_des3)
    TextView tvVolDes3;
    @BindView(R.id.tv_vol_rate)
    TextView tvVolRate;

    public VolRateMaxViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Every text view is set on each call, so a reused row shows none of the previous item's
     * values.
     */
    public void bind(VoltageRateMaxItem data) {
        tvVolDes1.setText(data.getDesp() + "最大值V");
        tvVolDes2.setText(data.getDesp() + "最低值V");
        tvVolDes3.setText(data.getDesp() + "合格率%");
        // Joining with an empty string turns the value into its string form, so setText receives
        // text rather than a number. A null boxed value would show as "null".
        tvVolMaxvalue.setText(""+data.getMaxValue());
        // A null or empty date string is replaced by an em dash, so the cell is never blank.
        tvVolMaxdate.setText((data.getMaxValueDate() == null || "".equals(data.getMaxValueDate())) ? "—" : data.getMaxValueDate());
        tvVolMinvalue.setText(""+data.getMinValue());
        tvVolMindate.setText((data.getMinValueDate() == null || "".equals(data.getMinValueDate())) ? "—" : data.getMinValueDate());
        tvVolRate.setText(""+data.getRate());

    }


}
