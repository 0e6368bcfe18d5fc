/*
 * Plots one real-time series, temperature, humidity or voltage, chosen by the intent's "type"
 * extra, for the item whose id comes in "id". initData sets the title and legend text from the
 * type, shows loading and asks the presenter for the chart; showChartInfo or onResponseError
 * closes the loading dialog. showChartInfo builds a single styled line from the values, and
 * drawLineChart sets up the axes, a label formatter over the time strings, and the marker.
 */
package com.syroto.app.ui.activity;

import android.graphics.Color;
import android.util.Log;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TemphumChart;
import com.syroto.app.present.TempHumChartPresent;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.TempHumView;
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.chart.CustomTemperMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class TempHumChartActivity extends MvpActivity<TempHumChartPresent> implements TempHumView.TempHumChartView {
    @BindView(R.id.toolbar_title)
    ScaleTextView toolbarTitle;
    @BindView(R.id.chart_temper)
    LineChart chartTemper;

    private String id;
    /**
     * The values 1, 2 and 3 select the series, and the type is also passed to
     * CustomTemperMarkerView; a missing extra reads as 0.
     */
    private int type;
    private String des;
    private String legendDes;

    @Override
    protected TempHumChartPresent createPresenter() {
        return new TempHumChartPresent(TempHumChartActivity.this);
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initView() {
        super.initView();

        chartTemper.setNoDataTextColor(Color.parseColor("#ffffff"));
        chartTemper.setNoDataText("暂无数据");
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            type = getIntent().getIntExtra("type", 0);
            // Only types 1 and 2 set legendDes; type 3 sets just the title, and any other value,
            // including the default 0, leaves both null.
            if (type == 1) {
                des = "温度实时曲线";
                legendDes = "温度";
            } else if (type == 2) {
                des = "湿度实时曲线";
                legendDes = "湿度";
            } else if (type == 3) {
                des = "电压实时曲线";
            }
            setTitle(des);
            showLoading(R.string.rc_waiting);
            mPresenter.getChartInfo(id, type);
        }
    }

    @Override
    public void showChartInfo(final TemphumChart chart) {
        cancelLoading();
        float[] vs = chart.getVs();
        // An empty value array returns before setData, so the chart keeps its no-data text.
        if (vs.length <= 0) {
            return;
        }
        List<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < vs.length; i++) {
            // The x value is the sample index, and each entry carries the whole chart response as
            // its data object.
            yVals.add(new Entry(i, vs[i], chart));
        }
        LineDataSet lineDataSet = new LineDataSet(yVals, legendDes);
        lineDataSet.setColor(getResources().getColor(R.color.chart_l1)); //线的颜色
        lineDataSet.setFillColor(getResources().getColor(R.color.chart_l1));

        lineDataSet.setCircleColor(getResources().getColor(R.color.chart_l1));

        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setDrawCircleHole(false);
        // Circles are drawn only for a single sample, which has no line segment to show it; with
        // two or more samples only the line is drawn.
        if (vs.length == 1) {
            lineDataSet.setDrawCircles(true);
        } else {
            lineDataSet.setDrawCircles(false);
        }
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawHighlightIndicators(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        drawLineChart(dataSets, chart.getDs(), chart);
    }

    private void drawLineChart(List<ILineDataSet> dataSets, final String[] xValues, final Object object) {
        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(false);
        chartTemper.setData(lineData);
        //设置X轴缩放
        chartTemper.setScaleEnabled(false);
        chartTemper.animateX(1400);
        XAxis xAxis = chartTemper.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setGranularity(1f);
        Log.e("TempHumChartActivity:",""+xValues.length);
        // Up to 20 labels, never forced: 8 time strings allow up to 8 labels, and 50 allow up to
        // 20 at whole-number positions because of granularity 1.
        if (xValues.length < 20) {
            xAxis.setLabelCount(xValues.length, false);
        } else {
            xAxis.setLabelCount(20, false);
        }
        xAxis.setTextSize(9f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The bounds test runs on the float before the cast: with 12 strings, 11.5 shows
                // xValues[11] and -0.5 shows an empty label. If the time array is shorter than the
                // value array, the extra points get empty labels.
                if (value < xValues.length && 0 <= value) {
                    return xValues[(int) value];
                } else {
                    return "";
                }
            }
        });
        chartTemper.getAxisRight().setEnabled(false);
        chartTemper.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));
        // The marker receives the raw response and the type, not just the chart's entries.
        CustomTemperMarkerView mv = new CustomTemperMarkerView(this, object, type);
        mv.setChartView(chartTemper);
        chartTemper.setMarker(mv);
        final Legend legend = chartTemper.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#FFFFFF"));
        Description description = chartTemper.getDescription();
        description.setEnabled(false);
        // Clears any earlier highlight, then notifyDataSetChanged recalculates ranges from the new
        // data and invalidate redraws.
        chartTemper.highlightValues(null);
        chartTemper.notifyDataSetChanged();
        chartTemper.invalidate();
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    protected int getContentView() {
        return R.layout.act_temper_chart;
    }

}
