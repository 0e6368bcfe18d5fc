/*
 * Shows one fiber partition's maximum, minimum and average temperature as three lines on one
 * chart. initData reads the device, channel and partition names and the TempFiberPart from the
 * extras that TempFiberPartActivity puts, shows a loading dialog and asks the presenter for the
 * data. The result arrives in showChart or onResponseError, and both cancel the loading dialog.
 * showChart turns the arrays into entries, setChartData styles one line each into the shared
 * dataSets field, and drawLineChart sets up the axes, marker and legend and redraws.
 */
package com.syroto.app.ui.activity;

import android.graphics.Color;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.FiberRealtimeData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempFiberPart;
import com.syroto.app.present.TempFiberChartPresent;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.TempFiberView;
import com.syroto.app.widget.chart.CustomFiberMarkerView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TempFiberChartActivity extends MvpActivity<TempFiberChartPresent> implements TempFiberView.FiberChartView{

    private static final String TAG = "TempFiberChartActivity";
    @BindView(R.id.chart_fiber)
    LineChart chartFiber;

    /**
     * Built afresh for each response in showChart and filled by setChartData; it holds zero to
     * three lines, in the order max, min, average.
     */
    private List<ILineDataSet> dataSets;
    private String deviceId;
    private String channelName;
    private TempFiberPart tempFiberPart;
    private String partName;
    @Override
    protected TempFiberChartPresent createPresenter() {
        return new TempFiberChartPresent(TempFiberChartActivity.this);
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // The chart shows this text while it has no data, which stays the case when showChart
        // returns early on empty arrays.
        chartFiber.setNoDataText("暂无数据");
        chartFiber.setNoDataTextColor(Color.parseColor("#ffffff"));

    }

    @Override
    protected void initData() {
        super.initData();
        if(getIntent()!=null){
            deviceId = getIntent().getStringExtra("deviceId");
            channelName = getIntent().getStringExtra("channelName");
            partName = getIntent().getStringExtra("partName");
            // These keys must match those put in TempFiberPartActivity.onViewClicked; the channel
            // id and partition id for the request come from this object, not from the string
            // extras.
            tempFiberPart = (TempFiberPart) getIntent().getSerializableExtra("item");
            showLoading(R.string.label_being_loading);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date date = new Date(System.currentTimeMillis());
            String dateStr = sdf.format(date);
            // The title joins today's date in year.month.day form with the channel and partition
            // names passed in the intent.
            setTitle(dateStr+" "+channelName+" "+partName+" 温度曲线图");
            mPresenter.getChartDetail(deviceId,tempFiberPart.getChannelId(),tempFiberPart.getId());
        }
    }

    @Override
    public void showChart(final FiberRealtimeData chart) {
        cancelLoading();
        float[] vs = chart.getMaxTempList();
        float[] vs1 = chart.getMinTempList();
        float[] vs2 = chart.getAvgTempList();
        // Returns without touching the chart only when all three lists are empty.
        if (vs.length == 0 && vs1.length == 0 && vs2.length == 0) {
            return;
        }
        Date[] ds = chart.getTimeList();
        List<Entry> yVals = new ArrayList<>();
        List<Entry> yVals1 = new ArrayList<>();
        List<Entry> yVals2 = new ArrayList<>();
        // Each entry's x value is its sample index, not a time; the formatter in drawLineChart
        // maps it back to ds, and the index is also stored as the entry's data object. The loop
        // runs over the time list, so each value array needs at least ds.length elements: with 5
        // times, indexes 0 to 4 are read from every array.
        for(int i=0;i<ds.length;i++){
            yVals.add(new Entry(i,vs[i],i));
            yVals1.add(new Entry(i,vs1[i],i));
            yVals2.add(new Entry(i,vs2[i],i));
        }


        // This list is rebuilt before the setChartData calls because setChartData appends to the
        // field. The call order fixes the legend order and colours.
        dataSets = new ArrayList<>();
        setChartData(yVals,"最高温度", R.color.chart_l6);
        setChartData(yVals1,"最低温度", R.color.chart_l5);
        setChartData(yVals2,"平均温度", R.color.chart_l4);
        drawLineChart(dataSets,ds,vs,vs1,vs2);
    }

    /**
     * Appends one styled line to dataSets and adds nothing for an empty list. The colorRes
     * argument is a colour resource id, not an index.
     */
    private void setChartData(List<Entry> yVals,String label,int colorRes){
        if (yVals.size() == 0) {
            return;
        }
        LineDataSet lineDataSet = new LineDataSet(yVals, label);
        // One colour resource serves the line, its fill and its point circles, so a single colour
        // marks each series in the chart and the legend.
        lineDataSet.setColor(getResources().getColor(colorRes)); //线的颜色
        lineDataSet.setFillColor(getResources().getColor(colorRes));

        lineDataSet.setCircleColor(getResources().getColor(colorRes));

        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawHighlightIndicators(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        dataSets.add(lineDataSet);
    }

    /**
     * Applies the prepared sets to chartFiber and configures it; the three raw arrays and dateArr
     * are handed to the marker view as well.
     */
    private void drawLineChart(List<ILineDataSet> dataSets, final Date[] dateArr, float[] vs, float[] vs1, float[] vs2) {
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(false);
        chartFiber.setData(lineData);
        //设置X轴缩放
        chartFiber.setScaleEnabled(false);
        chartFiber.animateX(1400);
        XAxis xAxis = chartFiber.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setGranularity(1f);
        // Fewer than 20 samples get unforced labels, e.g. 12 times allow up to 12 labels at whole
        // indexes because of granularity 1. From 20 samples on, exactly 20 labels are forced and
        // spread evenly, so they can sit between indexes.
        if(dateArr.length<20){
            xAxis.setLabelCount(dateArr.length,false);
        }else{
            xAxis.setLabelCount(20,true);
        }

        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero: 3.7 reads dateArr[3], and -0.5 also becomes 0
                // and reads dateArr[0]; values at or past the array length give an empty label.
                int i = (int) value;
                if (i < dateArr.length && i >= 0) {
                    return sdf.format(dateArr[i]);
                } else {
                    return "";
                }
            }
        });
        chartFiber.getAxisRight().setEnabled(false);
        chartFiber.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));
        CustomFiberMarkerView mv = new CustomFiberMarkerView(AppContext.getContext(),vs,vs1,vs2,dateArr);
        mv.setChartView(chartFiber);
        chartFiber.setMarker(mv);
        final Legend legend = chartFiber.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#FFFFFF"));
        Description description = chartFiber.getDescription();
        description.setEnabled(false);
        // Clears any highlight left from earlier data before notifyDataSetChanged recomputes the
        // chart's ranges and invalidate redraws it.
        chartFiber.highlightValues(null);
        chartFiber.notifyDataSetChanged();
        chartFiber.invalidate();
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    protected int getContentView() {
        return R.layout.act_fiber_chart;
    }
}
