/*
 * Shows one max/min summary row for either an energy detail or a voltage detail. bind picks the
 * source by runtime type and fills five string fields. It then copies them into the five text
 * views that the ViewBinding class assigns. The fields live on the holder, so a recycled holder
 * given an item of neither type shows whatever the previous bind left there.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.AnalyElecDetail;
import com.syroto.app.model.bean.AnalyVolDetail;

public class AnalyDetailViewHolder<T1> extends BaseViewHolder<T1> {
    @BindView(R.id.tv_elec_title)
    TextView tvElecTitle;
    @BindView(R.id.tv_elec_max_power)
    TextView tvElecMaxPower;
    @BindView(R.id.tv_elec_max_time)
    TextView tvElecMaxTime;
    @BindView(R.id.tv_elec_min_power)
    TextView tvElecMinPower;
    @BindView(R.id.tv_elec_min_time)
    TextView tvElecMinTime;
    @BindView(R.id.ll_all_analy_detail)
    LinearLayout layout;
    /**
     * Display strings cached on the holder; they persist across binds when the holder is recycled.
     */
    private String title;
    private String maxValue;
    private String maxTime;
    private String minValue;
    private String minTime;

    public AnalyDetailViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bind(T1 data) {
        if (data instanceof AnalyElecDetail){
            //用电量
            AnalyElecDetail elecDetail = (AnalyElecDetail) data;
            title="正向有功总";
            maxValue=elecDetail.getMaxValue()+"";
            maxTime=elecDetail.getMaxValueDate();
            minValue=elecDetail.getMinValue()+"";
            minTime=elecDetail.getMinValueDate();
            // An empty date string from the energy detail is shown as a dash; any other value,
            // including null, is passed through as is.
            if ("".equals(maxTime))
                maxTime="—";
            if ("".equals(minTime))
                minTime="—";
            // Only the energy branch sets full-width, wrap-height params. The voltage branch never
            // resets them, so they stay on a recycled holder.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutParams);
        }else if (data  instanceof AnalyVolDetail){
            //电压
            AnalyVolDetail analyVolDetail = (AnalyVolDetail) data;
            // The title comes from the first list entry. With an empty or missing list, this branch
            // clears the fields.
            if (analyVolDetail.getList() != null && analyVolDetail.getList().size()>0) {
                title = analyVolDetail.getList().get(0).getDes();
                maxValue =analyVolDetail.getMaxValue()+"";
                // Keeps only the second space-separated token of the date string, so a value of
                // the form "day time" shows just its time part.
                maxTime = analyVolDetail.getMaxValueDate().split(" ")[1];
                minValue = analyVolDetail.getMinValue()+"";
                minTime = analyVolDetail.getMinValueDate().split(" ")[1];
            } else {
                title = "";
                maxValue = "";
                maxTime = "";
                minValue = "";
                minTime = "";
            }
        }
        tvElecTitle.setText(title);
        tvElecMaxPower.setText(maxValue);
        tvElecMaxTime.setText(maxTime);
        tvElecMinPower.setText(minValue);
        tvElecMinTime.setText(minTime);

    }
}
