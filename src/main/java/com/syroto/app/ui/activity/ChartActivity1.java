/*
 * Shows one device's monitoring series for the current day as two line charts, switched by two
 * unit tabs. initData reads the device number, type and hardware type from the intent, sets the
 * tab labels and asks the presenter for data, which comes back through onfinishChart or
 * onResponseError. onfinishChart builds a style per series key, orders the series by the type of
 * their first record, and turns each record into a point shifted by 8 hours. It then splits the
 * series by the style's ori flag: the first chart is drawn at once, and the rest is kept in fields
 * until the second tab is first clicked.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public class ChartActivity1 extends MvpActivity<ChartPresent> implements ChartView {
    private static final String TAG = "ChartActivity";
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;

    @BindView(R.id.chart_monitor)
    LineChart chartMonitor;
    @BindView(R.id.chart_monitor2)
    LineChart chartMonitor2;
    /**
     * Index of the visible chart, 0 or 1; changeIndex compares against it so that clicking the tab
     * that is already shown does nothing.
     */
    private int curTabIndex = 0;
    private int maxCount;
    private long[] xValues;
    /**
     * Chart kind from the intent: 1 and 2 or 4 pick their own tab labels, any other value gets the
     * power labels, and 4 also makes initLineChartStyle derive styles from the returned keys.
     */
    int type = 0;
    /**
     * Keyed by the integer value of each series key; rebuilt on every onfinishChart.
     */
    Map<Integer, LineStyleData> styleMap;
    private String maxKey;
    /**
     * True until the second tab has been clicked once; it guards the one-time drawing of
     * chartMonitor2, and the local of the same name in onfinishChart does not touch it.
     */
    private boolean isFirst = true;
    /**
     * Series whose style has a nonzero ori, held here for the deferred drawing of the second
     * chart.
     */
    List<ILineDataSet> dataSets2;
    Map<String, List<MonitorRealtimeData>> treeMap2;
    private int hardwareType;
    private int xIndex = 0;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat dateFormat1;

    @Override
    protected int getContentView() {
        return R.layout.act_chart;
    }

    @Override
    protected ChartPresent createPresenter() {
        return new ChartPresent(this);
    }

    @Override
    protected void initView() {
        super.initView();
        chartMonitor.setNoDataText("暂无数据");//没有数据时显示的文字
        chartMonitor.setNoDataTextColor(Color.parseColor("#ffffff"));//没有数据时显示文字的颜色
        chartMonitor2.setNoDataText("暂无数据");
        chartMonitor2.setNoDataTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void initData() {
        super.initData();
        dateFormat = new SimpleDateFormat("HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        dateFormat1 = new SimpleDateFormat("HH:mm");
        // Point x values are record times plus 8 hours, so formatting them in GMT+0 prints the
        // clock time in GMT+8.
        dateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        curTabIndex = 0;
        // Matches curTabIndex 0, so the first tab starts highlighted.
        tvUnit1.setSelected(true);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (getIntent() != null) {
            String deviceId = getIntent().getStringExtra("deviceNo");
            type = getIntent().getIntExtra("type", 0);
            hardwareType = getIntent().getIntExtra("hardwareType", 0);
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
            setTitle(sdf.format(new Date(System.currentTimeMillis())));
            showLoading("正在获取数据...");

            // The reply arrives later in onfinishChart or onResponseError, and both of them cancel
            // the loading dialog.
            mPresenter.getChartDetail(deviceId, type);
        }
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    /**
     * Shows one chart and hides the other, replays the 1400 ms X animation and clears any
     * highlighted point on the chart being shown.
     */
    private void changeIndex(int index) {
        if (curTabIndex != index) {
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
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }


    @Override
    public void onfinishChart(Map<String, List<MonitorRealtimeData>> treeMap) {
        cancelLoading();
        // Null or empty data leaves both charts showing their no-data text.
        if (treeMap == null || treeMap.size() == 0) {
            return;
        }

        // Styles come from the unsorted key set, so for type 4 the colors are handed out in that
        // set's iteration order.
        initLineChartStyle(treeMap.keySet());
        // With two or more series this becomes a LinkedHashMap ordered by the type of each series'
        // first record.
        treeMap = sortMapByValue(treeMap);

        Map<String, List<MonitorRealtimeData>> treeMap1 = new TreeMap<>();
        treeMap2 = new TreeMap<>();

        List<ILineDataSet> dataSets1 = new ArrayList<>();
        dataSets2 = new ArrayList<>();
        boolean isFirst = true;
        List<Entry> values;
        List<MonitorRealtimeData> historyBeans;

        // Takes the first and last record of each non-empty series as its earliest and latest
        // times, and keeps the overall earliest in minDate for the axis formatter.
        for (Map.Entry<String, List<MonitorRealtimeData>> entry : treeMap.entrySet()
                ) {

            historyBeans = entry.getValue();

            if (historyBeans.size() > 0) {

                long dateLast = historyBeans.get(historyBeans.size() - 1).getCreatedAt().getTime();
                long dateFirst = historyBeans.get(0).getCreatedAt().getTime();
                if (isFirst) {
                    maxDate = dateLast;
                    minDate = dateFirst;
                    isFirst = false;
                } else {
                    if (dateLast > maxDate) {
                        maxDate = dateLast;
                    }
                    if (dateFirst < minDate) {
                        minDate = dateFirst;
                    }
                }

            }
        }
        for (Map.Entry<String, List<MonitorRealtimeData>> entry : treeMap.entrySet()) {
            values = new ArrayList<>();
            // Keys must be integer strings, otherwise Integer.parseInt throws
            // NumberFormatException.
            int key = Integer.parseInt(entry.getKey());
            LineStyleData style = styleMap.get(key);

            historyBeans = entry.getValue();
            // An empty series creates no data set, so it appears on neither chart.
            if (entry.getValue() == null || historyBeans.size() <= 0) {
                values.add(new Entry(0, 0));
                continue;
            }
            boolean isFirstName = true;
            for (MonitorRealtimeData historyBean : historyBeans) {

                // For type 4 the series label is taken from the first record's des; every record's
                // des is then overwritten with that label so the marker shows the series name.
                if (type == 4 && isFirstName) {
                    style.setLabel(historyBean.getDes());
                    styleMap.put(key, style);
                    isFirstName = false;
                }
                historyBean.setDes(style.getLabel());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(historyBean.getCreatedAt());
                // Example: a record made at 02:00 UTC gets the x value of 10:00 UTC, which the
                // GMT+0 formatter prints as 10:00.
                calendar.add(Calendar.HOUR_OF_DAY, 8);
                // The record itself is stored as the point's data so the marker can read it.
                values.add(new Entry(calendar.getTimeInMillis(), historyBean.getValue(), historyBean));
            }
            LineDataSet set;
            set = new LineDataSet(values, styleMap.get(key).getLabel());
            set.setColor(style.getColor());
            set.setFillColor(style.getColor());
            set.setCircleColor(style.getColor());
            set.setCircleRadius(2f);
            set.setDrawCircleHole(false);

            set.setValueTextColor(Color.parseColor("#FFFFFF"));
            set.setLineWidth(2f);
            set.setCubicIntensity(3f);
            set.setDrawCircles(true);

            set.setHighlightEnabled(true);
            set.setDrawHighlightIndicators(true);
            set.setDrawVerticalHighlightIndicator(true);

            // ori 0 sends the series to the first chart; any other value holds it for the second
            // chart.
            if (style.getOri() == 0) {
                dataSets1.add(set);
                treeMap1.put(entry.getKey(), entry.getValue());
            } else {
                dataSets2.add(set);
                treeMap2.put(entry.getKey(), entry.getValue());
            }
        }

        // Only the first chart is drawn here.
        drawLineChart(dataSets1, treeMap1, chartMonitor);
    }

    /**
     * For types other than 4, fills a fixed table of 20 keys in three groups, with labels from
     * string arrays by position and colors from line_color. Keys on the second chart use a shifted
     * color index, so both charts start from the first colors. For type 4, keys beginning with "1"
     * go to the second chart and the others to the first; each group has its own color counter and
     * an empty label. line_color needs at least four entries, or as many as the larger type 4
     * group.
     */
    private void initLineChartStyle(Set<String> typeSet) {
        int[] colors = getResources().getIntArray(R.array.line_color);
        styleMap = new HashMap<>();
        if (type != 4) {
            // The shadowing loop variable type in the else branch hides the field only inside that
            // loop.
            Integer[] typeArrTop = new Integer[]{9, 10, 11, 12, 13, 14, 15};
            Integer[] typeArrMiddle = new Integer[]{5, 6, 7, 8, 63};
            Integer[] typeArr = new Integer[]{16, 17, 18, 19, 20, 21, 22, 23};
            String[] classNamesTop = getResources().getStringArray(R.array.ter_sup);
            String[] classNames = getResources().getStringArray(R.array.charge_sup);
            String[] classNamesMiddle;
            // Hardware type 51 takes its middle-group labels from a different string array.
            if (hardwareType==51) {
                classNamesMiddle = getResources().getStringArray(R.array.ele_sup1);
            }else {
                classNamesMiddle = getResources().getStringArray(R.array.ele_sup);
            }
            for (int i = 0; i < typeArrTop.length; i++) {
                // Keys 9 to 11 go to the first chart with colors 0 to 2; keys 12 to 15 go to the
                // second chart with colors 0 to 3, since for example i=3 minus 3 gives 0.
                if (typeArrTop[i] == 9 || typeArrTop[i] == 10
                        || typeArrTop[i] == 11) {
                    styleMap.put(typeArrTop[i], new LineStyleData(typeArrTop[i], classNamesTop[i], colors[i], 0));
                } else {
                    styleMap.put(typeArrTop[i], new LineStyleData(typeArrTop[i], classNamesTop[i], colors[i - 3], 1));
                }
            }
            for (int i = 0; i < typeArrMiddle.length; i++) {
                // Key 63 sits at i=4, so it gets colors[0] on the second chart; keys 5 to 8 use
                // colors 0 to 3 on the first chart.
                if (typeArrMiddle[i] == 63) {
                    styleMap.put(typeArrMiddle[i], new LineStyleData(typeArrMiddle[i], classNamesMiddle[i], colors[i - 4], 1));
                } else {
                    styleMap.put(typeArrMiddle[i], new LineStyleData(typeArrMiddle[i], classNamesMiddle[i], colors[i], 0));
                }
            }
            for (int i = 0; i < typeArr.length; i++) {
                // Keys 16 to 19 go to the first chart with colors 0 to 3; keys 20 to 23 sit at i=4
                // to 7 and get colors 0 to 3 on the second chart.
                if (typeArr[i] == 19 ||
                        typeArr[i] == 16 ||
                        typeArr[i] == 17 ||
                        typeArr[i] == 18) {
                    styleMap.put(typeArr[i], new LineStyleData(typeArr[i], classNames[i], colors[i], 0));
                } else {
                    styleMap.put(typeArr[i], new LineStyleData(typeArr[i], classNames[i], colors[i - 4], 1));
                }
            }
        } else {
            int count = 0;
            int count1 = 0;
            for (String type : typeSet) {
                if (type.startsWith("1")) {
                    styleMap.put(Integer.parseInt(type), new LineStyleData(Integer.parseInt(type), "", colors[count1], 1));
                    count1++;
                } else {
                    styleMap.put(Integer.parseInt(type), new LineStyleData(Integer.parseInt(type), "", colors[count], 0));
                    count++;
                }
            }
        }
    }

    /**
     * Binds the given sets to the chart and configures the axes, the time range, the marker and
     * the legend, then forces a redraw.
     */
    private void drawLineChart(List<ILineDataSet> dataSets1, Map<String, List<MonitorRealtimeData>> treeMap,
                               LineChart chart) {
        // 以x为基准，将y-value设置到dataSets1
        LineData data = new LineData(dataSets1);

        data.setDrawValues(false);// 不显示y-value字段
        chart.setData(data);
        //设置是否可以缩放x轴和y轴，默认是true
        chart.setScaleEnabled(true);
        chart.animateX(1400);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-45);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        // Labels are matched to the first and last axis entries by exact float equality. The first
        // label is "00:00" when minDate is later than that entry minus 8 hours, otherwise minDate
        // in the default zone. The last label is "23:59" when the GMT+0 time begins with "00:",
        // otherwise the current time. Every other label is the value in GMT+0.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                Date date = new Date();
                if (axis.mEntries[0] == value) {
                    if (minDate > value - 8 * 60 * 60 * 1000) {
                        return "00:00";
                    } else {
                        return format.format(minDate);
                    }
                } else if (axis.mEntries[axis.mEntries.length - 1] == value) {
                    Log.e(TAG, "getFormattedValue: "+dateFormat1.format(value));
                    if (dateFormat1.format(value).startsWith("00:")) {
                        return "23:59";
                    } else {
                        return format.format(date);
                    }
                }
                // Set only after the first and last checks, so those two labels use the default
                // zone.
                format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                date.setTime((long) value);
                return format.format(date);
            }
        });
        // Forces exactly 20 evenly spaced labels from the axis minimum to the maximum.
        xAxis.setLabelCount(20, true);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);
        // Today at 08:00 in the default zone. On a device set to GMT+8 that is 00:00 UTC, so the
        // axis starts where the GMT+0 formatter prints 00:00.
        Calendar c0 = Calendar.getInstance();
        c0.set(Calendar.HOUR_OF_DAY, 8);
        c0.set(Calendar.MINUTE, 0);
        c0.set(Calendar.SECOND, 0);

        // Now plus 8 h 5 min 59 s. On a GMT+8 device at 14:00 this is 06:00 UTC plus 8 h 5 min,
        // printed as 14:05, so the axis ends just past the current time.
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.HOUR_OF_DAY, 8);
        c1.add(Calendar.MINUTE, 5);
        c1.add(Calendar.SECOND, 59);
        xAxis.setAxisMinimum(c0.getTimeInMillis());
        xAxis.setAxisMaximum(c1.getTimeInMillis());


        YAxis rightAxis = chart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#FFFFFF"));


        // The marker gets a formatter that always returns fixed text, plus the series ordered by
        // first record type; setChartView keeps it inside the chart bounds.
        CustomMarkerView mv = new CustomMarkerView(AppContext.getContext(), new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "ss";
            }
        }, sortMapByValue(treeMap));
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#FFFFFF"));

        Description description = chart.getDescription();
        description.setEnabled(false);
        // Clears any highlight left from earlier data before the redraw.
        chart.highlightValues(null);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Earliest and latest record times across all series, set by onfinishChart; the x axis
     * formatter reads minDate.
     */
    long maxDate = 0;
    long minDate = 0;

    private String deteLabel = "";


    //排序

    public static Map<String, List<MonitorRealtimeData>> sortMapByValue(Map<String, List<MonitorRealtimeData>> oriMap) {
        // Maps with zero or one entry come back unchanged, not copied.
        if (oriMap.size() > 1) {
            Map<String, List<MonitorRealtimeData>> sortedMap = new LinkedHashMap<>();
            List<Map.Entry<String, List<MonitorRealtimeData>>> entryList = new ArrayList<>(oriMap.entrySet());

            // Collections.sort is stable, so series whose first records share a type keep their
            // earlier order.
            Collections.sort(entryList, new MapValueComparator());

            for (Map.Entry<String, List<MonitorRealtimeData>> entry : entryList) {
                sortedMap.put(entry.getKey(), entry.getValue());
            }
            return sortedMap;
        } else {
            return oriMap;
        }

    }

    /**
     * Compares series by the type of the first record only.
     */
    static class MapValueComparator implements Comparator<Map.Entry<String, List<MonitorRealtimeData>>> {

        @Override
        public int compare(Map.Entry<String, List<MonitorRealtimeData>> me1, Map.Entry<String, List<MonitorRealtimeData>> me2) {

            // Orders entries by the type of their first record. Entries with an empty list sort
            // last.
            if (me1.getValue().size() > 0 && me2.getValue().size() > 0) {
                int s1 = me1.getValue().get(0).getType();
                int s2 = me2.getValue().get(0).getType();
                return s1 < s2 ? -1 : (s1 == s2 ? 0 : 1);
            } else {
                // Boolean.compare puts false before true, so a non-empty list sorts first; two
                // empty lists compare equal.
                return Boolean.compare(me1.getValue().size() <= 0, me2.getValue().size() <= 0);
            }
        }
    }

    @OnClick({R.id.tv_unit1, R.id.tv_unit2})
    public void onViewClicked(View view) {
        // Any other view falls back to index 0.
        int index = 0;
        switch (view.getId()) {
            case R.id.tv_unit1:
                index = 0;
                break;
            case R.id.tv_unit2:
                // The second chart is drawn only on the first click of its tab. The flag is
                // cleared even when there is nothing to draw, and later clicks only switch the
                // visible chart.
                if (isFirst) {
                    if (dataSets2 != null && treeMap2 != null && dataSets2.size() > 0) {
                        drawLineChart(dataSets2, treeMap2, chartMonitor2);
                    }
                    isFirst = false;
                }
                index = 1;
                break;
        }
        changeIndex(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chartMonitor != null) {
            chartMonitor.removeAllViews();
            chartMonitor = null;
        }
    }

}
