/*
 * Fetches one device's monitoring time series through the presenter and plots them on two line
 * charts, one shown at a time and switched by the two tab labels. initData reads the device number
 * and type from the intent, titles the tabs and starts the request. The presenter answers through
 * onfinishChart or onResponseError. onfinishChart builds the style table, orders the series by
 * their first record's type and lines each series up on the time slots of the longest one. It then
 * routes each series to the upper or lower chart and hands both sets to drawLineChart. The fields
 * maxCount, maxKey and xValues are shared between onfinishChart and the x-axis formatter, so
 * labels must be filled before a chart draws.
 */
package com.syroto.app.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.LineStyleData;
import com.syroto.app.model.bean.MonitorRealtimeData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.ChartPresent;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.ChartView;
import com.syroto.app.widget.chart.CustomMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Implements ChartView so that ChartPresent can hand back the fetched series or an error to this
 * screen.
 */
public class ChartActivity2 extends MvpActivity<ChartPresent> implements ChartView {


    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;
    /**
     * 0 means the upper chart is visible and 1 the lower; changeIndex compares against it so
     * re-tapping the current tab does nothing.
     */
    private int curTabIndex = 0;
    private static final String TAG = "ChartActivity";
    @BindView(R.id.chart_monitor)         //电压，温度，功率,硅堆
    LineChart chartMonitor;
    @BindView(R.id.chart_monitor2)     //电流，余流，功率因数，绕组 mA
    LineChart chartMonitor2;

    SimpleDateFormat dateFormat ;

    /**
     * Keyed by the integer value of each series key; rebuilt on every data callback because its
     * contents depend on type.
     */
    Map<Integer, LineStyleData> styleMap;
    /**
     * Only ever raised in onfinishChart; it sizes the label work in drawLineChart and bounds the
     * alignment loops.
     */
    private int maxCount;  //x轴最大点
    private String maxKey; //存维度最多的id
    int type = 0; //测点类型
    /**
     * Indexed by an entry's x position; the axis formatter reads it directly, so every plotted x
     * must stay below its length.
     */
    private String[] xValues;     //x轴的时间数组
    /**
     * Cleared after the first series with data, so only that series writes the x labels.
     */
    private boolean isSaveXValue = true; //是否保存x轴数值

    @Override
    protected ChartPresent createPresenter() {
        return new ChartPresent(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The same HH:mm format in GMT+8 is used for both the axis labels and the minute matching
        // between series, so both sides of a comparison always agree.
        dateFormat =new SimpleDateFormat("HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        curTabIndex = 0;

        // Matches curTabIndex 0, so the upper tab starts highlighted.
        tvUnit1.setSelected(true); //默认第1个图表高亮

        if (getIntent() != null) {
            String deviceNo = getIntent().getStringExtra("deviceNo");
            type = getIntent().getIntExtra("type", 0);
            // Type 1 titles the tabs with voltage/current, 2 and 4 with temperature/residual
            // current, and any other value with power/power factor.
            if (type == 1) {   //电力参数
                tvUnit1.setText("电压（V）");
                tvUnit2.setText("电流（A）");
            } else if (type == 2 || type == 4) {  //4 硅堆
                tvUnit1.setText("温度（℃）");
                tvUnit2.setText("剩余电流（mA）");

            } else {
                tvUnit1.setText("功率（kW）");
                tvUnit2.setText("功率因数");
            }
            // This local shadows the field and formats today's date in the device's default time
            // zone, not GMT+8.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            setTitle(dateFormat.format(new Date(System.currentTimeMillis())));


            // The dialog stays up until onfinishChart or onResponseError calls cancelLoading.
            showLoading("正在获取数据...");
            mPresenter.getChartDetail(deviceNo, type);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_chart;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    /**
     * Shows one chart, hides the other, replays its 1400 ms x animation and clears any highlight
     * so an old marker does not linger.
     */
    private void changeIndex(int index) {

        if (curTabIndex != index) {
            //目前只有温度，功率，电压（上），电流，功率因数（下）
            if (index == 0) {  //上图
                tvUnit1.setSelected(true);
                tvUnit2.setSelected(false);

                chartMonitor.animateX(1400);

                chartMonitor.setVisibility(View.VISIBLE);
                chartMonitor2.setVisibility(View.GONE);
                chartMonitor.highlightValues(null);


            } else {//下图
                tvUnit1.setSelected(false);
                tvUnit2.setSelected(true);

                chartMonitor2.animateX(1400);

                chartMonitor.setVisibility(View.GONE);
                chartMonitor2.setVisibility(View.VISIBLE);
                chartMonitor2.highlightValues(null);


            }

            curTabIndex = index;

        }

    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    /**
     * Map keys must be decimal integer strings because each key is parsed to look up its style; a
     * key with no style entry gives a null style.
     */
    @Override
    public void onfinishChart(Map<String, List<MonitorRealtimeData>> maps) {
        cancelLoading();

        // Only placeholder text and colour are set here; no chart data is assigned.
        if (maps == null || maps.size() == 0) {
            if (chartMonitor != null) {
                chartMonitor.setNoDataText("暂无数据");
                chartMonitor.setNoDataTextColor(Color.parseColor("#ffffff"));

            }

            if (chartMonitor2 != null) {
                chartMonitor2.setNoDataText("暂无数据");
                chartMonitor2.setNoDataTextColor(Color.parseColor("#ffffff"));
            }

        } else {

            // Must run before the loop below, which looks up every series in styleMap.
            initLineChartStyle();  //获取完数据再初始化
            // After this the map iterates in ascending first-record type, which decides which
            // series fills the x labels and the order of lines in each legend.
            maps = sortMapByValue(maps);  //按首条数据的类型从小到大排序

            Map<String, List<MonitorRealtimeData>> upperMap = new TreeMap<>();
            Map<String, List<MonitorRealtimeData>> lowerMap = new TreeMap<>();

            List<ILineDataSet> dataSetList1 = new ArrayList<>(); //电压，温度，功率,硅堆
            List<ILineDataSet> dataSetList2 = new ArrayList<>(); //  电流，余流，功率因数，绕组 mA

            // Strict greater-than keeps the first longest key on ties: lengths 3, 5, 5 give
            // maxCount 5 and the key of the second list.
            for (Map.Entry<String, List<MonitorRealtimeData>> entry : maps.entrySet()) {
                int count = entry.getValue().size();
                if (count > maxCount) {
                    maxCount = count;
                    maxKey = entry.getKey();  //存储最长的id
                }
            }

            // maxKey is assigned only when a list is longer than maxCount, so if every list is
            // empty on the first response it stays null.
            if (maxKey == null) {  //所有维度都无数据
                chartMonitor.setNoDataText("暂无数据");
                chartMonitor.setNoDataTextColor(Color.parseColor("#ffffff"));
                chartMonitor2.setNoDataText("暂无数据");
                chartMonitor2.setNoDataTextColor(Color.parseColor("#ffffff"));
                return;
            }

            //获取x轴数据
            List<MonitorRealtimeData> lists = maps.get(maxKey);
            // One label slot per record of the longest list.
            xValues = new String[lists.size()];
            for (Map.Entry<String, List<MonitorRealtimeData>> entry : maps.entrySet()) {

                List<Entry> entryList = new ArrayList<>();

                //获取到对应维度值
                LineStyleData lineStyleData = styleMap.get(Integer.parseInt(entry.getKey()));


                List<MonitorRealtimeData> subLists = entry.getValue();
                int subCount = subLists.size();


                if (entry.getValue() != null && subCount > 0) { //有数据

                    // A list as long as the longest one is plotted record by record, each at its
                    // own index.
                    if (maxCount == subCount) { //说明数据点个数一样
                        for (int i = 0; i < maxCount; i++) {
                            MonitorRealtimeData monitorRealtimeData = subLists.get(i);
                            monitorRealtimeData.setDes(lineStyleData.getLabel());

                            String x = dateFormat.format(monitorRealtimeData.getCreatedAt());

                            if (isSaveXValue) {
                                xValues[i] = x;
                            }
                            entryList.add(new Entry(i, monitorRealtimeData.getValue(), monitorRealtimeData));
                        }
                    } else {  //说明数据点个数不一样,根据时间匹配
                        // A shorter list is matched by minute: for each slot of the longest list,
                        // the first record with the same HH:mm is plotted there. For example,
                        // slots 10:00, 10:05 and 10:10 against records at 10:00 and 10:10 give
                        // points at x 0 and 2, and slot 1 gets none.
                        for (int j = 0; j < maxCount; j++) {
                            MonitorRealtimeData monitorRealtimeData = lists.get(j);
                            String x = dateFormat.format(monitorRealtimeData.getCreatedAt());

                            String x2 = "00:00";
                            if (j + 1 < maxCount) {
                                x2 = dateFormat.format(lists.get(j + 1).getCreatedAt());
                            }
                            if (isSaveXValue) {
                                xValues[j] = x;
                            }

                            //每次循环利用分钟 x更新
                            for (MonitorRealtimeData subMonitor : subLists) {
                                //拼接东8时间HH:mm
                                String y = dateFormat.format(subMonitor.getCreatedAt());

                                // The label is set on every record scanned, not only on the one
                                // that matches.
                                subMonitor.setDes(lineStyleData.getLabel());

                                // A later record in the same minute is never plotted, because the
                                // scan stops at the first match.
                                if (x.equals(y)) {
                                    entryList.add(new Entry(j, subMonitor.getValue(), subMonitor));
                                    break;
                                }
                            }


                        }
                    }
                    // Freezes the labels after the first series that has data.
                    isSaveXValue = false;
                    // The style label names the line in the legend.
                    LineDataSet lineDataSet = new LineDataSet(entryList, lineStyleData.getLabel());
                    lineDataSet.setColor(lineStyleData.getColor());  //单条折线颜色
                    lineDataSet.setFillColor(lineStyleData.getColor());
                    lineDataSet.setCircleColor(lineStyleData.getColor());  //圆点颜色
                    lineDataSet.setCircleRadius(2f);
                    lineDataSet.setDrawCircleHole(false);
                    lineDataSet.setValueTextColor(Color.parseColor("#FFFFFF"));
                    lineDataSet.setLineWidth(2f);
                    lineDataSet.setCubicIntensity(3f);
                    lineDataSet.setDrawCircles(true);
                    lineDataSet.setHighlightEnabled(true); //开启高亮
                    lineDataSet.setDrawHighlightIndicators(true);
                    lineDataSet.setDrawVerticalHighlightIndicator(true); //显示竖线

                    // ori 0 sends the series to the upper chart and anything else to the lower
                    // one; the raw list goes with it for the marker.
                    if (lineStyleData.getOri() == 0) {  //上图(电压/电流/...)
                        dataSetList1.add(lineDataSet);
                        upperMap.put(entry.getKey(), entry.getValue());
                    } else { //下图(功率因数)
                        dataSetList2.add(lineDataSet);
                        lowerMap.put(entry.getKey(), entry.getValue());
                    }
                }  else{ //无数据
                    entryList.add(new Entry(0, 0f));
                }


            }

            // Both charts are redrawn even when one of them received no series.
            drawLineChart(dataSetList1, upperMap, chartMonitor);
            drawLineChart(dataSetList2, lowerMap, chartMonitor2);


        }

    }


    /**
     * Maps each series key to a LineStyleData of key, label, colour and chart (0 upper, 1 lower).
     * Label and colour are taken by position within each key group, so each name array needs as
     * many items as its group and line_color at least eight. The colour index restarts at 0 for
     * every group, so keys 9 and 5 both get colorData[0].
     */
    private void initLineChartStyle() {

        int[] colorData = getResources().getIntArray(R.array.line_color);  //折线颜色

        styleMap = new HashMap<>();   //键值对，方便取值

        // Type 4 uses its own key set and name array; every other type shares the three groups
        // below.
        if (type != 4) { //不是硅堆
            Integer[] em1 = {9, 10, 11, 12, 13, 14, 15};  //电压、功率
            Integer[] em2 = {5, 6, 7, 8, 63};  //电流
            Integer[] em3 = {19, 16, 17, 18, 23, 20, 21, 22}; //漏电流，功率因数

            String[] nm1 = getResources().getStringArray(R.array.ter_sup);
            String[] nm2 = getResources().getStringArray(R.array.ele_sup);
            String[] nm3 = getResources().getStringArray(R.array.charge_sup);


            for (int i = 0; i < em1.length; i++) {

                // Keys 9, 10 and 11 go to the upper chart and 12 to 15 to the lower.
                if (em1[i] == 9 || em1[i] == 10 || em1[i] == 11) {  //上图
                    styleMap.put(em1[i], new LineStyleData(em1[i], nm1[i], colorData[i], 0));

                } else {
                    styleMap.put(em1[i], new LineStyleData(em1[i], nm1[i], colorData[i], 1));
                }


            }
            for (int i = 0; i < em2.length; i++) {

                // Key 63 goes to the lower chart and 5 to 8 to the upper.
                if (em2[i] == 63) {  //下图
                    styleMap.put(em2[i], new LineStyleData(em2[i], nm2[i], colorData[i], 1));

                } else {
                    styleMap.put(em2[i], new LineStyleData(em2[i], nm2[i], colorData[i], 0));
                }


            }
            for (int i = 0; i < em3.length; i++) {

                // Keys 19, 16, 17 and 18 go to the upper chart and 23, 20, 21 and 22 to the lower.
                if (em3[i] == 19 || em3[i] == 16 || em3[i] == 17 || em3[i] == 18) {  //上图
                    styleMap.put(em3[i], new LineStyleData(em3[i], nm3[i], colorData[i], 0));

                } else {
                    styleMap.put(em3[i], new LineStyleData(em3[i], nm3[i], colorData[i], 1));
                }


            }

        } else {
            Integer[] em1 = {201, 202, 203, 204, 101};  //硅堆绕组1/2/3/4 剩余电流
            String[] nm1 = getResources().getStringArray(R.array.ele_sup1);

            for (int i = 0; i < em1.length; i++) {

                // Key 101 goes to the lower chart and 201 to 204 to the upper.
                if (em1[i] == 101) {  //剩余电流
                    styleMap.put(em1[i], new LineStyleData(em1[i], nm1[i], colorData[i], 1));

                } else {
                    styleMap.put(em1[i], new LineStyleData(em1[i], nm1[i], colorData[i], 0));
                }


            }
        }
    }


    /**
     * Gives one chart its data sets, then styles its axes, marker and legend and redraws it; the
     * map is the raw series behind those data sets, passed on to the marker.
     */
    private void drawLineChart(List<ILineDataSet> dataSetList, Map<String, List<MonitorRealtimeData>> map, LineChart chart) {
        LineData lineData = new LineData(dataSetList);
        lineData.setDrawValues(false);//不显示数值
        chart.setData(lineData);
        // Turns off pinch and double-tap scaling.
        chart.setScaleEnabled(false);

        chart.animateX(1400);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);//不显示X轴网格线
        xAxis.setLabelRotationAngle(-45);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);

        final Calendar calendar = Calendar.getInstance();

        final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // The axis value is truncated to an index into xValues, so the labels must already be
        // filled when the chart draws.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                int index = (int) value;
                Log.e(TAG, "getFormattedValue: " + index);
                return xValues[index];
            }
        });

        //标签数最多20个
        if (maxCount < 20) {
            // The count is forced and capped at 20. With maxCount 40 the 20 labels spread over 0
            // to 39 about 2.05 apart, and the truncated index shows, for example, xValues[2] at
            // 2.05.
            xAxis.setLabelCount(maxCount, true);
        } else {
            xAxis.setLabelCount(20, true);
        }

        YAxis right = chart.getAxisRight();
        // Only the left axis is drawn.
        right.setEnabled(false);

        chart.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF")); //左侧配置

        //markerView 必须依附到相应的LineChart控件
        CustomMarkerView markerView = new CustomMarkerView(AppContext.getContext()
                , new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "ss";
            }
        }, sortMapByValue(map));

        // The marker gets the series map reordered by first-record type; its formatter always
        // returns the same fixed text.
        markerView.setChartView(chart);

        chart.setMarker(markerView);
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE); //设置图例样式
        legend.setTextColor(Color.parseColor("#FFFFFF"));
        //不显示描述
        Description description = chart.getDescription();
        description.setEnabled(false);

        // Drops any highlight left from earlier data before notifying the chart and redrawing it.
        chart.highlightValues(null); //高亮清空
        chart.notifyDataSetChanged();
        chart.invalidate();
    }


    /**
     * 按每组首条数据的类型从小到大排序
     */
    public static Map<String, List<MonitorRealtimeData>> sortMapByValue(Map<String, List<MonitorRealtimeData>> map) {
        // With zero or one entry the same map instance is returned; otherwise a new LinkedHashMap
        // keeps the sorted order.
        if (map.size() <= 1) {
            return map;
        }

        Map<String, List<MonitorRealtimeData>> sortMap = new LinkedHashMap<>();
        List<Map.Entry<String, List<MonitorRealtimeData>>> entryList = new ArrayList<>(
                map.entrySet());
        // Collections.sort is stable, so entries with equal first types keep their incoming order.
        Collections.sort(entryList, new MapValueComparator());

        Iterator<Map.Entry<String, List<MonitorRealtimeData>>> iter = entryList.iterator();
        Map.Entry<String, List<MonitorRealtimeData>> tmpEntry = null;
        while (iter.hasNext()) {
            tmpEntry = iter.next();
            sortMap.put(tmpEntry.getKey(), tmpEntry.getValue());
        }
        return sortMap;
    }

    /**
     * Orders entries by the type of each list's first record; empty lists sort last.
     */
    static class MapValueComparator implements Comparator<Map.Entry<String, List<MonitorRealtimeData>>> {

        @Override
        public int compare(Map.Entry<String, List<MonitorRealtimeData>> me1, Map.Entry<String, List<MonitorRealtimeData>> me2) {

            // When both lists have records, only their first record's type is compared.
            if (me1.getValue().size() > 0 && me2.getValue().size() > 0) {
                int type1 = me1.getValue().get(0).getType();
                int type2 = me2.getValue().get(0).getType();
                if (type1 < type2) {
                    return -1;
                } else if (type1 == type2) {
                    return 0;
                } else {
                    return 1;
                }
            }
            // false sorts before true, so a non-empty list comes before an empty one and two empty
            // lists compare equal. An empty me1 against a non-empty me2 gives compare(true,
            // false), which is 1.
            return Boolean.compare(me1.getValue().size() <= 0, me2.getValue().size() <= 0);
        }
    }

    @OnClick({R.id.tv_unit1, R.id.tv_unit2})
    public void onViewClicked(View view) {
        // Any other id falls through to 0, the upper chart.
        int position = 0;
        switch (view.getId()) {
            case R.id.tv_unit1:
                position = 0;
                break;
            case R.id.tv_unit2:
                position = 1;
                break;
        }

        changeIndex(position);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the upper chart's children and reference are released here.
        if (chartMonitor != null) {
            chartMonitor.removeAllViews();
            chartMonitor = null;
        }


    }
}
