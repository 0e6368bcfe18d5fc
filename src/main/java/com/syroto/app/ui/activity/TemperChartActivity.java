/*
 * Draws today's temperature curve for a measurement point or a measurement area chosen on an
 * earlier screen. initData reads the "id" extra and a serializable "item". A ThermalDetail.Point
 * leads to getChartInfo, and a ThermalDetail.Area leads to getAreaChartInfo, in both cases after a
 * loading dialog is shown. The presenter returns the results through showPointChart, which builds
 * one series, or showAreaChart, which builds maximum, average and minimum series. Both hand their
 * data sets, the ds label array and the source object to drawLineChart, which configures the axes,
 * marker and legend and redraws the chart.
 */
package com.syroto.app.ui.activity;

import android.graphics.Color;
import android.util.Log;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TemperArea;
import com.syroto.app.model.bean.TemperPoint;
import com.syroto.app.model.bean.ThermalDetail;
import com.syroto.app.present.TemperChartPresent;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.ThermalView;
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.chart.CustomTemperMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 测温曲线图
 */
public class TemperChartActivity extends MvpActivity<TemperChartPresent> implements ThermalView.ThermalTemperChart {
    @BindView(R.id.toolbar_title)
    ScaleTextView toolbarTitle;
    @BindView(R.id.chart_temper)
    LineChart chartTemper;
    private String id;
    private String des;

    /**
     * type and index are copied from the selected item and passed to the presenter as they are.
     */
    private int type;
    private int index;
    @Override
    protected TemperChartPresent createPresenter() {
        return new TemperChartPresent(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.act_temper_chart;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // White no-data text is shown until data is set, and it stays if no request is made or
        // nothing is drawn.
        chartTemper.setNoDataTextColor(Color.parseColor("#ffffff"));
        chartTemper.setNoDataText("暂无数据");
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            toolbarTitle.setText(des);
            Serializable item = getIntent().getSerializableExtra("item");
            // The runtime class of the extra decides which request is sent. If the extra is absent
            // or of another type, no request is made and no loading dialog appears.
            if (item instanceof ThermalDetail.Point) {
                ThermalDetail.Point point = (ThermalDetail.Point) item;
                type = point.getType();
                index = point.getIndex();
                des = point.getDes();
                setTitle(des +"温度今日曲线");
                showLoading(R.string.rc_waiting);
                mPresenter.getChartInfo(id, type, index);
            } else if (item instanceof ThermalDetail.Area) {
                ThermalDetail.Area area = (ThermalDetail.Area) item;
                type = area.getType();
                index = area.getIndex();
                des = area.getDes();
                setTitle(des +"温度今日曲线");
                showLoading(R.string.rc_waiting);
                mPresenter.getAreaChartInfo(id, type, index);
            }
        }
    }

    @Override
    public void showPointChart(TemperPoint point) {
        cancelLoading();
        float[] vs = point.getVs();
        // An empty value array draws nothing, so the chart keeps its no-data text; the loading
        // dialog has already been cancelled above.
        if (vs.length > 0) {
            List<Entry> values = new ArrayList();

            for (int i = 0; i < vs.length; i++) {
                // x is the array index and y is the reading. The whole point object is attached as
                // the entry's data, the same object that is handed to the marker.
                Entry entry = new Entry(i, vs[i], point);
                values.add(entry);
            }
            LineDataSet lineDataSet = new LineDataSet(values, "温度");
            lineDataSet.setColor(getResources().getColor(R.color.chart_l1));
            lineDataSet.setFillColor(getResources().getColor(R.color.chart_l1));
            lineDataSet.setCircleColor(getResources().getColor(R.color.chart_l1));
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setDrawCircleHole(false);
            // Circles are drawn only for a single value, because a one-entry line has no segment
            // and would otherwise be invisible.
            if (vs.length == 1) {
                lineDataSet.setDrawCircles(true);
            } else {
                lineDataSet.setDrawCircles(false);
            }
            // Highlighting with a vertical indicator lets a tap on the curve show the marker for
            // that x position.
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setDrawHighlightIndicators(true);
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            List<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(lineDataSet);
            // ds supplies the x-axis labels, looked up by the same index used for the entries.
            String[] ds = point.getDs();
            drawLineChart(lineDataSets, ds, point);

        }

    }

    /**
     * Builds three series from the same area object, styled alike and differing only in colour and
     * label. Unlike showPointChart there is no length check, so empty arrays produce empty data
     * sets.
     */
    @Override
    public void showAreaChart(TemperArea temperArea) {
        cancelLoading();
        float[] maxVal = temperArea.getMaxVal();
        List<Entry> valuesMax = new ArrayList();
        for (int i = 0; i < maxVal.length; i++) {
            // All three series use the array index as x, so one label array (ds) serves them all.
            Entry entry = new Entry(i, maxVal[i], temperArea);
            valuesMax.add(entry);
        }
        LineDataSet lineDataSetMax = new LineDataSet(valuesMax, "最高温度");
        lineDataSetMax.setColor(getResources().getColor(R.color.chart_l6));
        lineDataSetMax.setFillColor(getResources().getColor(R.color.chart_l6));
        lineDataSetMax.setCircleColor(getResources().getColor(R.color.chart_l6));
        lineDataSetMax.setLineWidth(2f);
        lineDataSetMax.setCircleRadius(2f);
        lineDataSetMax.setDrawCircleHole(false);
        // Same rule as the point chart: circles appear only when a series has exactly one value.
        if (maxVal.length == 1) {
            lineDataSetMax.setDrawCircles(true);
        } else {
            lineDataSetMax.setDrawCircles(false);
        }
        lineDataSetMax.setHighlightEnabled(true);
        lineDataSetMax.setDrawHighlightIndicators(true);
        lineDataSetMax.setDrawVerticalHighlightIndicator(true);

        float[] avgVal = temperArea.getAvgVal();
        List<Entry> valuesAva = new ArrayList();
        for (int i = 0; i < avgVal.length; i++) {
            Entry entry = new Entry(i, avgVal[i], temperArea);
            valuesAva.add(entry);
        }
        LineDataSet lineDataSetAva = new LineDataSet(valuesAva, "平均温度");
        lineDataSetAva.setColor(getResources().getColor(R.color.chart_l5));
        lineDataSetAva.setFillColor(getResources().getColor(R.color.chart_l5));
        lineDataSetAva.setCircleColor(getResources().getColor(R.color.chart_l5));
        lineDataSetAva.setLineWidth(2f);
        lineDataSetAva.setCircleRadius(2f);
        lineDataSetAva.setDrawCircleHole(false);
        if (avgVal.length == 1) {
            lineDataSetAva.setDrawCircles(true);
        } else {
            lineDataSetAva.setDrawCircles(false);
        }
        lineDataSetAva.setHighlightEnabled(true);
        lineDataSetAva.setDrawHighlightIndicators(true);
        lineDataSetAva.setDrawVerticalHighlightIndicator(true);

        float[] minVal = temperArea.getMinVal();
        List<Entry> valuesMin = new ArrayList();
        for (int i = 0; i < minVal.length; i++) {
            Entry entry = new Entry(i, minVal[i], temperArea);
            valuesMin.add(entry);
        }
        LineDataSet lineDataSetMin = new LineDataSet(valuesMin, "最低温度");
        lineDataSetMin.setColor(getResources().getColor(R.color.chart_l4));
        lineDataSetMin.setFillColor(getResources().getColor(R.color.chart_l4));
        lineDataSetMin.setCircleColor(getResources().getColor(R.color.chart_l4));
        lineDataSetMin.setLineWidth(2f);
        lineDataSetMin.setCircleRadius(2f);
        lineDataSetMin.setDrawCircleHole(false);
        if (minVal.length == 1) {
            lineDataSetMin.setDrawCircles(true);
        } else {
            lineDataSetMin.setDrawCircles(false);
        }
        lineDataSetMin.setHighlightEnabled(true);
        lineDataSetMin.setDrawHighlightIndicators(true);
        lineDataSetMin.setDrawVerticalHighlightIndicator(true);

        // The order in which the sets are added (max, average, min) is the order of the legend
        // entries.
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSetMax);
        lineDataSets.add(lineDataSetAva);
        lineDataSets.add(lineDataSetMin);
        String[] ds = temperArea.getDs();
        drawLineChart(lineDataSets, ds, temperArea);

    }

    /**
     * Shared chart setup for both kinds of data. ds must be final because the anonymous axis
     * formatter captures it.
     */
    private void drawLineChart(List<ILineDataSet> lineDataSets, final String[] ds, Object object) {
        LineData data = new LineData(lineDataSets);
        // Values are not printed on the points; the marker shows them when an entry is
        // highlighted.
        data.setDrawValues(false);
        chartTemper.setData(data);
        chartTemper.setScaleEnabled(false);
        // Pinch and double-tap scaling is turned off, and the line is animated along x over 1400
        // ms.
        chartTemper.animateX(1400);
        XAxis xAxis = chartTemper.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        // A granularity of 2 keeps axis labels at least two index steps apart, so at most every
        // other index gets a label.
        xAxis.setGranularity(2f);
        // The number of requested labels is capped at 20: 8 labels request 8, and 48 labels
        // request 20. Passing false lets the library space them freely rather than forcing exactly
        // that count.
        if (ds.length < 20) {
            xAxis.setLabelCount(ds.length, false);
        } else {
            xAxis.setLabelCount(20, false);
        }
        xAxis.setTextSize(9f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);
        xAxis.setLabelRotationAngle(-45);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Logs every formatted value at error level.
                Log.e("value", "getFormattedValue: " + value);
                int position = 0;
                // Negative axis values are clamped to the first label, and others are truncated,
                // so 3.7 maps to ds[3].
                if (value < 0) {
                    position = 0;
                } else {
                    position = (int) value;
                }
                return ds[position];
            }
        });
        chartTemper.getAxisRight().setEnabled(false);
        chartTemper.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));
        // The marker gets the same point or area object that is attached to every entry.
        CustomTemperMarkerView markerView = new CustomTemperMarkerView(this, object, 0);
        markerView.setChartView(chartTemper);
        chartTemper.setMarker(markerView);
        //设置图例
        Legend legend = chartTemper.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#FFFFFF"));
        //不显示描述
        chartTemper.getDescription().setEnabled(false);
        // Clears any highlight left from earlier data before the chart is recomputed and redrawn.
        chartTemper.highlightValues(null);
        chartTemper.notifyDataSetChanged();
        chartTemper.invalidate();
    }


    @Override
    public void onResponseError(ResponseError error) {
        // Dismisses the loading dialog, then shows the server's message as a toast.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
