/*
 * Shows one chart legend row: a small shape tinted with a LegendEntry's form colour, beside that
 * entry's label. The LegendEntry type comes from the MPAndroidChart library.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.github.mikephil.charting.components.LegendEntry;

/**
 * 图例
 */
public class BubbleLegendHolder extends BaseViewHolder<LegendEntry> {

    private static final String TAG = "BubbleLegendHolder";

    @BindView(R.id.view_cir_l)
    View viewCir;

    @BindView(R.id.tv_chart_desp_l)
    TextView tvChartDesp;

    public BubbleLegendHolder(View view, int viewType) {
        super(view);
    }

    @Override
    public void bind(LegendEntry entry) {
        // A null entry returns early and leaves the row showing whatever it held before.
        if (entry == null) {
            return;
        }

        // mutate() gives this view its own drawable state, so tinting one row does not recolour
        // other views that share the same background. The background must be a GradientDrawable,
        // or the cast throws.
        GradientDrawable drawable = (GradientDrawable) viewCir.getBackground().mutate();
        drawable.setColor(entry.formColor);

        tvChartDesp.setText(entry.label);
    }
}
