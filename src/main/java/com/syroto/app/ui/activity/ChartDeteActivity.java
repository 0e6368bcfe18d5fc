/*
 * Shows today's readings for one device as two switchable line charts. initData reads the device
 * number and type from the intent, sets the two tab labels and asks the presenter for chart data.
 * onfinishChart gets a map from numeric string ids to reading lists, builds styleMap, finds
 * minDate and maxDate, and splits the series between the two charts by each style's ori value. It
 * draws only the first chart; the second is drawn the first time its tab is clicked, using
 * dataSets2 and treeMap2. changeIndex swaps which chart is visible. The axis label formatter reads
 * minDate and dateFormat1.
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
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
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public class ChartDeteActivity extends MvpActivity<ChartPresent> implements ChartView {

    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;
    @BindView(R.id.chart_monitor)
    LineChart chartMonitor;
    @BindView(R.id.chart_monitor2)
    LineChart chartMonitor2;
    /**
     * Visible tab: 0 is chartMonitor and tvUnit1, 1 is chartMonitor2 and tvUnit2.
     */
    private int curTabIndex = 0;
    private int maxCount;

    /**
     * Intent extra that picks the tab labels: 1 gives voltage and current, 2 or 4 give temperature
     * and residual current, and anything else gives power and power factor. Type 4 also makes
     * initLineChartStyle style series from the received keys instead of fixed id tables.
     */
    int type = 0;
    private long[] xValues;
    private SimpleDateFormat dateFormat;

    @Override
    protected ChartPresent createPresenter() {
        return new ChartPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_chart;
    }

    @Override
    protected void initView() {
        super.initView();
        chartMonitor.setNoDataText("暂无数据");
        chartMonitor.setNoDataTextColor(Color.parseColor("#ffffff"));
        chartMonitor2.setNoDataText("暂无数据");
        chartMonitor2.setNoDataTextColor(Color.parseColor("#ffffff"));
    }

    private String maxKey;
    /**
     * Series for the second chart, whose style has a nonzero ori. Both are rebuilt on each
     * onfinishChart and stay null until the first result arrives.
     */
    Map<String, List<MonitorRealtimeData>> treeMap2;
    List<ILineDataSet> dataSets2;

    /**
     * Cleared only after the second chart has been drawn. If the second tab is clicked before any
     * data arrives, it stays true, so a later click draws the chart.
     */
    private boolean isFirst = true;

    private int xIndex = 0;

    @Override
    protected void initData() {
        super.initData();
        dateFormat = new SimpleDateFormat("HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Used by the axis formatter to read x values in GMT+0. Each x value already has 8 hours
        // added in onfinishChart, so this shows GMT+8 clock time.
        dateFormat1 = new SimpleDateFormat("HH:mm");
        dateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+0"));

        curTabIndex = 0;
        // Matches curTabIndex 0, so the first label starts out highlighted.
        tvUnit1.setSelected(true);

        if (null != getIntent()) {
            String deviceNo = getIntent().getStringExtra("deviceNo");
            type = getIntent().getIntExtra("type", 0);
            if (type == 1) {
                tvUnit1.setText("电压（V）");
                tvUnit2.setText("电流（A）");
            } else if (type == 2 || type == 4) {
                tvUnit1.setText("温度（℃）");
                tvUnit2.setText("剩余电流（mA）");
            } else {
                tvUnit1.setText("功率（kW）");
                tvUnit2.setText("功率因数");
            }


            // The title is today's date in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String date = format.format(new Date(System.currentTimeMillis()));
            setTitle(date);

            // The loading dialog is closed in either onfinishChart or onResponseError.
            showLoading("正在获取数据...");
            mPresenter.getChartDetail(deviceNo, type);
        }
    }


    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    /**
     * The early return stops a repeat click on the current tab from replaying the animation.
     * Clearing highlights stops a marker from the earlier view from staying on screen.
     */
    private void changeIndex(int index) {
        if (curTabIndex == index) {
            return;
        }
        if (index == 0) {
            tvUnit1.setSelected(true);
            tvUnit2.setSelected(false);
            chartMonitor.animateX(1400);
            chartMonitor.setVisibility(View.VISIBLE);
            chartMonitor2.setVisibility(View.GONE);
            chartMonitor.highlightValues(null);
        } else {
            tvUnit1.setSelected(false);
            tvUnit2.setSelected(true);
            chartMonitor2.animateX(1400);
            chartMonitor.setVisibility(View.GONE);
            chartMonitor2.setVisibility(View.VISIBLE);
            chartMonitor2.highlightValues(null);
        }

        curTabIndex = index;
    }


    @Override
    public void onResponseError(ResponseError resposeError) {
        cancelLoading();
        ToastUtil.showToast(resposeError.getMessage());
    }

    private static final String TAG = "ChartActivity";
    Map<Integer, LineStyleData> styleMap;

    @Override
    public void onfinishChart(Map<String, List<MonitorRealtimeData>> listMap) {
        cancelLoading();
        // On null or empty input the charts keep their no-data text set in initView; loading has
        // already been cancelled.
        if (listMap == null || listMap.size() == 0) {
            return;
        }
        // styleMap must exist before the loop below, which looks up each key with
        // Integer.parseInt. A key that is not numeric, or has no style entry, fails there.
        initLineChartStyle(listMap.keySet());

        // The input is ordered by the type of each list's first reading, with empty lists last.
        // treeMap1 and treeMap2 are TreeMaps, so each chart's map ends up sorted by key string,
        // for example "10" before "9".
        Map<String, List<MonitorRealtimeData>> treeMap = sortMapByValue(listMap);
        Map<String, List<MonitorRealtimeData>> treeMap1 = new TreeMap<>();
        treeMap2 = new TreeMap<>();

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets2 = new ArrayList<>();

        // Takes each non-empty list's first element as its earliest reading and its last element
        // as its latest. For example, series 01:00–09:00 and 00:30–08:00 give minDate 00:30 and
        // maxDate 09:00.
        boolean isInit = true;
        for (Map.Entry<String, List<MonitorRealtimeData>> set : treeMap.entrySet()) {
            List<MonitorRealtimeData> data = set.getValue();
            if (data.size() > 0) {
                long lastDate = data.get(data.size() - 1).getCreatedAt().getTime();
                long firstDate = data.get(0).getCreatedAt().getTime();
                if (isInit) {
                    isInit = false;
                    maxDate = lastDate;
                    minDate = firstDate;
                } else {
                    if (lastDate > maxDate) {
                        maxDate = lastDate;
                    }
                    if (firstDate < minDate) {
                        minDate = firstDate;
                    }
                }
            }
        }

        for (Map.Entry<String, List<MonitorRealtimeData>> set : treeMap.entrySet()) {
            List<Entry> entries = new ArrayList<>();
            LineStyleData styleData = styleMap.get(Integer.parseInt(set.getKey()));
            List<MonitorRealtimeData> data = set.getValue();
            if (set.getValue() != null && data.size() > 0) {
                for (MonitorRealtimeData chartData : data) {
                    chartData.setDes(styleData.getLabel());

                    // Adds 8 hours to the timestamp before using it as x, which matches the GMT+0
                    // formatting on the axis. The reading itself is attached to the Entry as data
                    // for the marker.
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(chartData.getCreatedAt());
                    calendar.add(Calendar.HOUR_OF_DAY,8);

                    entries.add(new Entry(calendar.getTimeInMillis(), chartData.getValue(), chartData));
                }
                LineDataSet dataSet = new LineDataSet(entries, styleData.getLabel());
                dataSet.setColor(styleData.getColor());
                dataSet.setFillColor(styleData.getColor());
                dataSet.setCircleColor(styleData.getColor());
                dataSet.setCircleRadius(2f);
                dataSet.setDrawCircleHole(false);
                dataSet.setValueTextColor(Color.parseColor("#FFFFFF"));
                dataSet.setLineWidth(2f);
                dataSet.setCubicIntensity(3f);
                dataSet.setDrawCircles(true);
                dataSet.setHighlightEnabled(true);
                dataSet.setDrawHighlightIndicators(true);
                dataSet.setDrawVerticalHighlightIndicator(true);

                // ori 0 sends the series to the first chart. Any other value stores it for the
                // second chart, which is drawn later.
                if (styleData.getOri() == 0) {
                    dataSets.add(dataSet);
                    treeMap1.put(set.getKey(), set.getValue());
                } else {
                    dataSets2.add(dataSet);
                    treeMap2.put(set.getKey(), set.getValue());
                }
            } else {
                // This entry goes into a local list that is then discarded, so an empty series
                // appears on neither chart.
                entries.add(new Entry(0, 0));
            }
        }
        drawLineChart(dataSets, treeMap1, chartMonitor);
    }


    /**
     * Raw epoch milliseconds, without the 8-hour shift.
     */
    long maxDate = 0l;
    long minDate = 0l;

    /**
     * Maps each series id to a label, color and chart (ori 0 for the first chart, 1 for the
     * second). For type other than 4, ids come from fixed tables and labels are read from resource
     * arrays by position. Colors restart for each chart: ids 12–15 take colors[i-3], which is
     * colors 0–3, and id 63 at i=4 takes colors[0]. For type 4, labels are empty and keys starting
     * with "1" go to the second chart. Each chart counts its own color index in keySet order.
     */
    private void initLineChartStyle(Set<String> keySet) {
        int[] colors = getResources().getIntArray(R.array.line_color);
        styleMap = new HashMap<>();

        //自定义是图表信息
        if (type != 4) {
            Integer[] terIds = {9, 10, 11, 12, 13, 14, 15};
            Integer[] eleIds = {5, 6, 7, 8, 63};
            Integer[] chargeIds = {16, 17, 18, 19, 20, 21, 22, 23};
            String[] ters = getResources().getStringArray(R.array.ter_sup);
            String[] eles = getResources().getStringArray(R.array.ele_sup);
            String[] charges = getResources().getStringArray(R.array.charge_sup);

            // ter_sup needs at least 7 entries, ele_sup 5 and charge_sup 8, and line_color must
            // cover the largest index used, which is 3 in this branch.
            for (int i = 0; i < terIds.length; i++) {
                if (terIds[i] == 9 || terIds[i] == 10 || terIds[i] == 11) {
                    styleMap.put(terIds[i], new LineStyleData(terIds[i], ters[i], colors[i], 0));
                } else {
                    styleMap.put(terIds[i], new LineStyleData(terIds[i], ters[i], colors[i - 3], 1));
                }
            }
            for (int i = 0; i < eleIds.length; i++) {
                if (eleIds[i] == 63) {
                    styleMap.put(eleIds[i], new LineStyleData(eleIds[i], eles[i], colors[i - 4], 1));
                } else {
                    styleMap.put(eleIds[i], new LineStyleData(eleIds[i], eles[i], colors[i], 0));
                }
            }
            for (int i = 0; i < chargeIds.length; i++) {
                if (chargeIds[i] == 19 || chargeIds[i] == 16 || chargeIds[i] == 17 || chargeIds[i] == 18) {
                    styleMap.put(chargeIds[i], new LineStyleData(chargeIds[i], charges[i], colors[i], 0));
                } else {
                    styleMap.put(chargeIds[i], new LineStyleData(chargeIds[i], charges[i], colors[i - 4], 1));
                }
            }
        } else {
            Integer[] tmlids = {201, 202, 203, 204, 101};
            int[] colortmpls = getResources().getIntArray(R.array.line_color);
            int index = 0;
            int index1 = 0;
            for (String key : keySet) {
                if (key.startsWith("1")) {
                    styleMap.put(Integer.parseInt(key), new LineStyleData(Integer.parseInt(key), "", colors[index1], 1));
                    index1++;
                } else {
                    styleMap.put(Integer.parseInt(key), new LineStyleData(Integer.parseInt(key), "", colortmpls[index], 0));
                    index++;
                }
            }
        }
    }

    private SimpleDateFormat dateFormat1;

    /**
     * Puts the given series on the chart, sets up the axes, the marker and the legend, then
     * redraws. listMap is passed on to the marker.
     */
    private void drawLineChart(List<ILineDataSet> dataSets, Map<String, List<MonitorRealtimeData>> listMap, LineChart chart) {

        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(false);
        chart.setData(lineData);

        chart.setScaleEnabled(true);
        chart.animateX(1400);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-45);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴显示在底部

        xAxis.setTextColor(Color.parseColor("#FFFFFF"));

        // setLabelCount(20, true) spaces labels evenly from the axis minimum to the maximum, so
        // mEntries[0] is the axis minimum and the last entry is the maximum. The first label shows
        // "00:00" when the earliest reading is later than that minimum minus 8 hours; otherwise it
        // shows minDate in the default time zone. The last label shows "23:59" if it falls in the
        // 00 hour in GMT+0; otherwise it shows the current time.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm");
                Date date = new Date();

                if (axis.mEntries[0] == value) {
                    if (minDate > value - 8 * 60 * 60 * 1000) {
                        return "00:00";
                    } else {
                        return dateformat.format(minDate);
                    }
                } else if (axis.mEntries[axis.mEntries.length - 1] == value) {
                    Log.e(TAG, "getFormattedValue: " + dateFormat1.format(value));
                    if (dateFormat1.format(value).startsWith("00:")) {
                        return "23:59";
                    } else {
                        return dateformat.format(date);
                    }
                } else {
                    // Middle labels are read in GMT+0 because x values already carry the +8 hour
                    // shift.
                    dateformat.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                    date.setTime((long) value);
                    return dateformat.format(date);
                }
            }
        });
        xAxis.setLabelCount(20, true);//设置最多显示的数值数个
        /*是否避免将第一个/最后一个标签输入到轴的末端（在轴的末端）。*/
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);

        // The axis starts at 08:00 today in the device time zone, which is midnight plus the same
        // 8 hours added to each entry.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, 8);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);

        // The axis ends at now plus 8h 5m 59s. Because entries are shifted by 8 hours, this leaves
        // a few minutes after the newest possible point.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.HOUR_OF_DAY, 8);
        endCalendar.add(Calendar.MINUTE, 5);
        endCalendar.add(Calendar.SECOND, 59);

        xAxis.setAxisMinimum(startCalendar.getTimeInMillis());//设置X轴最小值
        xAxis.setAxisMaximum(endCalendar.getTimeInMillis());//设置X轴最大值
        chart.getAxisRight().setEnabled(false);


        chart.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));

        // The marker gets its own ordering of listMap from sortMapByValue. Its axis formatter
        // returns a fixed string.
        CustomMarkerView mv = new CustomMarkerView(AppContext.getContext(), new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "ss";
            }
        },sortMapByValue(listMap));
        mv.setChartView(chart);
        chart.setMarker(mv);

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#FFFFFF"));

        chart.getDescription().setEnabled(false);

        // Clears any highlight left from earlier data before the chart refreshes.
        chart.highlightValues(null);
        chart.notifyDataSetChanged();

        chart.invalidate();
    }


    /**
     * Maps with 0 or 1 entries are returned as the same instance. Larger maps are copied into a
     * LinkedHashMap ordered by MapValueComparator. Collections.sort is stable, so equal types keep
     * their input order. For example, types 3, 1 and an empty list come out as 1, 3, empty.
     */
    public static Map<String, List<MonitorRealtimeData>> sortMapByValue(Map<String, List<MonitorRealtimeData>> oriMap) {
        if (oriMap.size() > 1) {
            Map<String, List<MonitorRealtimeData>> sortedMap = new LinkedHashMap<>();
            List<Map.Entry<String, List<MonitorRealtimeData>>> entryList = new ArrayList<Map.Entry<String, List<MonitorRealtimeData>>>(
                    oriMap.entrySet());
            Collections.sort(entryList, new MapValueComparator());

            Iterator<Map.Entry<String, List<MonitorRealtimeData>>> iter = entryList.iterator();
            Map.Entry<String, List<MonitorRealtimeData>> tmpEntry = null;
            while (iter.hasNext()) {
                tmpEntry = iter.next();
                sortedMap.put(tmpEntry.getKey(), tmpEntry.getValue());
            }
            return sortedMap;
        }
        return oriMap;
    }

    static class MapValueComparator implements Comparator<Map.Entry<String, List<MonitorRealtimeData>>> {
        @Override
        public int compare(Map.Entry<String, List<MonitorRealtimeData>> me1, Map.Entry<String, List<MonitorRealtimeData>> me2) {
            // Empty lists sort after every non-empty list and compare equal to each other.
            if (me1.getValue().size() <= 0 || me2.getValue().size() <= 0) {
                return Boolean.compare(me1.getValue().size() <= 0, me2.getValue().size() <= 0);
            }


            // Only the first reading of each list is used to compare.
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
    }


    @OnClick({R.id.tv_unit1, R.id.tv_unit2})
    public void onViewClicked(View view) {
        int index = 0;
        switch (view.getId()) {
            case R.id.tv_unit1:
                index = 0;
                break;
            case R.id.tv_unit2:
                index = 1;
                // Draws the second chart once, and only after onfinishChart has filled dataSets2
                // and treeMap2. Either way, the tab switch below still runs.
                if (isFirst) {
                    if (dataSets2 != null && treeMap2 != null) {
                        drawLineChart(dataSets2, treeMap2, chartMonitor2);
                        isFirst = false;
                    }
                }
                break;
        }
        changeIndex(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only chartMonitor's child views are removed here.
        if (null != chartMonitor) {
            chartMonitor.removeAllViews();
            chartMonitor = null;
        }
    }
}
