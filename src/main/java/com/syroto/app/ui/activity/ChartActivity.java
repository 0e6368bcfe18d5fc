/*
 * Shows today's monitoring history of one device as up to two line charts, split by measured
 * quantity, with the two unit captions acting as tabs that switch between them. initData reads the
 * device number, chart type and collected-data types from the intent, sets the captions and asks
 * the presenter for chart data; the presenter answers through onfinishChart or onResponseError.
 * onfinishChart drops some series, builds per-type styles with initLineChartStyle, orders each
 * series and thins it to one record per minute with sortMapByValue, then routes each series to the
 * first or second chart by its style's ori value. drawLineChart sets up axes, legend and marker.
 * The second chart's data is kept in fields and drawn on the first click of its tab, or drawn at
 * once when the first chart has nothing.
 */
package com.syroto.app.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.DeviceType;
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

/**
 * Serves as the ChartView the presenter calls back; the two charts and their captions are bound by
 * ButterKnife from the act_chart layout.
 */
public class ChartActivity extends MvpActivity<ChartPresent> implements ChartView {
    private static final String TAG = "ChartActivity";
    @BindView(R.id.chart_monitor)
    LineChart chartMonitor;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.chart_monitor2)
    LineChart chartMonitor2;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;
    /**
     * Index of the visible chart: 0 for chartMonitor, 1 for chartMonitor2; changeIndex keeps it in
     * step with the caption selection.
     */
    private int curTabIndex = 0;
    /**
     * Chart type from the intent; 1 to 4 pick the captions and how series are split between the
     * charts, and any other value puts every series on the first chart.
     */
    int type = 0;
    /**
     * Stays true until the second tab is first clicked, so that handler builds chartMonitor2 from
     * dataSets2 at most once.
     */
    private boolean isFirst = true;
    private List<DeviceType.CollectData> types;
    /**
     * Static because the static removeDuplicate formats with it; it is null until initData runs,
     * so sortMapByValue needs initData to have run first.
     */
    private static SimpleDateFormat dateFormat;
    private SimpleDateFormat dateFormat1;
    private String maxKey;
    private int maxCount;
    private long[] xValues;
    private int xIndex = 0;
    private int hardwareType;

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

    @Override
    protected void initData() {
        super.initData();
        dateFormat = new SimpleDateFormat("HH:mm");
        dateFormat1 = new SimpleDateFormat("HH:mm");
        dateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        curTabIndex = 0;
        // Marks the first caption as the active tab, matching curTabIndex 0.
        tvUnit1.setSelected(true);

        if (getIntent() != null) {
            String code = getIntent().getStringExtra("deviceNo");
            type = getIntent().getIntExtra("type", 0);
            hardwareType = getIntent().getIntExtra("hardwareType", 0);

            // types must be non-null and non-empty: it is iterated below, and the request string
            // is cut by one character.
            types = (List<DeviceType.CollectData>) getIntent().getSerializableExtra("types");

            if (type == 1) {
                tvUnit1.setText("电压（V）");
                tvUnit2.setText("电流（A）");

            } else if (type == 2 || type == 4) {
                tvUnit1.setText("温度（℃）");
                tvUnit2.setText("剩余电流（mA）");
                // initLineChartStyle keeps tvUnit2 hidden for breakers of type 2.
                if (AppContext.getContext().isBreaker) {
                    tvUnit2.setVisibility(View.GONE);
                }
            } else {
                tvUnit1.setText("功率（kW）");

                tvUnit2.setText("功率因数");
            }
            // The title is today's local date, matching the midnight-to-now x range set in
            // drawLineChart.
            setTitle(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));

            showLoading("正在获取数据...");
            // Joins the type codes with commas; the substring drops the trailing comma, so types
            // 5, 6 and 7 give "5,6,7".
            StringBuffer sb = new StringBuffer();
            for (DeviceType.CollectData type : types) {
                sb.append(type.getType() + ",");
            }
            mPresenter.getChartDetail(code, sb.toString().substring(0, sb.toString().length() - 1));
        }
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    /**
     * Switches the visible chart and the selected caption, replays the x animation and clears
     * highlights on the shown chart; calling it with the current index does nothing.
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
    public void onResponseError(ResponseError e) {
        // Hides the loading dialog shown by initData before reporting the error.
        cancelLoading();
        ToastUtil.showToast(e.getMessage());
    }

    /**
     * Style per type code, rebuilt by initLineChartStyle for each response; its ori value decides
     * which chart a series goes to.
     */
    Map<Integer, LineStyleData> styleMap;
    /**
     * Second-chart series and their records, kept so onViewClicked can draw chartMonitor2 later.
     */
    List<ILineDataSet> dataSets2;
    Map<String, List<MonitorRealtimeData>> treeMap2;
    /**
     * Latest and earliest record times across all non-empty series; the x-axis formatter reads
     * minDate for its first label.
     */
    long maxDate = 0, minDate = 0;
    private String deteLabel = "";

    @Override
    public void onfinishChart(Map<String, List<MonitorRealtimeData>> monitorMap) {

        cancelLoading();
        // Nothing is drawn for a null or empty result, so both charts keep their no-data text.
        if (monitorMap == null || monitorMap.size() == 0) {
            return;
        }

        Iterator<String> it = monitorMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            // Series with these type codes are dropped before styles and chart data are built, so
            // they are never plotted.
            if ("124".equals(key) || "127".equals(key) || "26".equals(key) || "27".equals(key) || "28".equals(key)) {
                it.remove();
            }
        }

        // Styles must exist before the loop below, which looks up each series in styleMap by its
        // numeric key.
        initLineChartStyle(monitorMap.keySet());


        // treeMap iterates series by the type of their first record; its lists are the same
        // objects as in monitorMap, now holding one record per minute.
        Map<String, List<MonitorRealtimeData>> treeMap = sortMapByValue(monitorMap);


        // Per-chart split of the series records; drawLineChart hands each one, reordered, to the
        // chart's marker.
        Map<String, List<MonitorRealtimeData>> treeMap1 = new TreeMap<>();
        treeMap2 = new TreeMap<>();

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets2 = new ArrayList<>();
        boolean isbegin = true;

        for (Map.Entry<String, List<MonitorRealtimeData>> entry : treeMap.entrySet()) {
            List<MonitorRealtimeData> datas = entry.getValue();
            if (datas.size() > 0) {
                // The last record is taken as the latest and the first as the earliest, which
                // relies on each list being ordered by time.
                long date = datas.get(datas.size() - 1).getCreatedAt().getTime();
                long firstDate = datas.get(0).getCreatedAt().getTime();

                if (isbegin) {
                    maxDate = date;
                    minDate = firstDate;
                    isbegin = false;
                } else {
                    if (date > maxDate) {
                        maxDate = date;
                    }
                    if (firstDate < minDate) {
                        minDate = firstDate;
                    }
                }
            }

        }

        for (Map.Entry entry : treeMap.entrySet()) {
            List<Entry> values = new ArrayList<Entry>();
            String id = (String) entry.getKey();
            // Keys are numeric type codes, and the style is looked up by that integer.
            int key = Integer.parseInt(id);

            LineStyleData data = styleMap.get(key);

            boolean isFirst = true;

            List<MonitorRealtimeData> listData = (List<MonitorRealtimeData>) entry.getValue();
            if (entry.getValue() != null && listData.size() > 0) {
                for (MonitorRealtimeData data1 : listData) {
                    // For type 4 the labels from initLineChartStyle are empty, so each series
                    // takes its label from its first record's description.
                    if (type == 4 && isFirst) {
                        data.setLabel(data1.getDes());
                        styleMap.put(key, data);
                        isFirst = false;
                    }
                    // X is the epoch-millisecond time, Y the reading, and the record rides along
                    // as entry data.
                    values.add(new Entry(data1.getCreatedAt().getTime(), data1.getValue(), data1));
                }

                LineDataSet set1 = new LineDataSet(values, styleMap.get(key).getLabel());
                set1.setColor(data.getColor());
                set1.setFillColor(data.getColor());
                set1.setCircleColor(data.getColor());
                set1.setCircleRadius(2f);
                set1.setDrawCircleHole(false);
                set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                set1.setLineWidth(2f);
                set1.setCubicIntensity(3f);
                set1.setDrawCircles(true);
                set1.setHighlightEnabled(true);
                set1.setDrawHighlightIndicators(true);
                set1.setDrawVerticalHighlightIndicator(true);
                // ori 0 sends the series to the first chart and its records to treeMap1; any other
                // value sends them to the second chart.
                if (data.getOri() == 0) {
                    dataSets.add(set1);
                    treeMap1.put((String) entry.getKey(), (List<MonitorRealtimeData>) entry.getValue());
                } else {
                    dataSets2.add(set1);
                    treeMap2.put((String) entry.getKey(), (List<MonitorRealtimeData>) entry.getValue());
                }
            } else {
                values.add(new Entry(0, 0));
            }

        }
        // When every series belongs to the second chart, it is shown and drawn at once in place of
        // the empty first chart; otherwise only the first chart is drawn here.
        if (treeMap1.size() < 1 && treeMap2.size() > 0) {
            chartMonitor.setVisibility(View.GONE);
            chartMonitor2.setVisibility(View.VISIBLE);
            drawLineChart(dataSets2, treeMap2, chartMonitor2);
        } else {
            drawLineChart(dataSets, treeMap1, chartMonitor);
        }
    }

    /**
     * Keeps the first record of each local HH:mm minute and removes later ones in place by
     * comparing every pair, so records at 10:01:05, 10:01:40 and 10:02:00 leave 10:01:05 and
     * 10:02:00. The inner loop runs from the end, so a removal only shifts records already
     * checked.
     */
    private static List<MonitorRealtimeData> removeDuplicate(List<MonitorRealtimeData> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (dateFormat.format(list.get(j).getCreatedAt()).equals(dateFormat.format(list.get(i).getCreatedAt()))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * For types other than 4, builds styleMap from the intent's types, grouped by typeClass to
     * choose a chart; for type 4 it builds it from the response keys. It also reveals the caption
     * of each chart that receives a group.
     */
    private void initLineChartStyle(Set<String> keySet) {
        int[] colors = getResources().getIntArray(R.array.line_color);

        styleMap = new HashMap<>();
        if (type != 4) {
            // Collects the intent's types by typeClass; every type in a group shares one ori.
            Map<Integer, List<DeviceType.CollectData>> tMap = new HashMap<>();
            for (DeviceType.CollectData data : types) {
                Integer typeClass = data.getTypeClass();
                if (tMap.containsKey(typeClass)) {
                    tMap.get(typeClass).add(data);
                } else {
                    List<DeviceType.CollectData> datas = new ArrayList<>();
                    datas.add(data);
                    tMap.put(typeClass, datas);
                }
            }

            for (Map.Entry<Integer, List<DeviceType.CollectData>> entry : tMap.entrySet()) {

                // ori 0 sends a group to the first chart and 1 to the second: for type 1 class 0
                // stays first, for type 2 class 3, for type 3 class 4, and any other type keeps
                // every group on the first chart.
                int ori = 0;
                if (type == 1) {
                    if (entry.getKey() != 0) {
                        ori = 1;
                        changVisible(1);
                    } else {
                        changVisible(0);
                    }

                } else if (type == 2) {
                    if (entry.getKey() != 3) {
                        ori = 1;
                        if (!AppContext.getContext().isBreaker) {
                            changVisible(1);
                        }
                    } else {
                        changVisible(0);
                    }

                } else if (type == 3) {
                    if (entry.getKey() != 4) {
                        ori = 1;
                        changVisible(1);
                    } else {
                        changVisible(0);
                    }
                }
                for (DeviceType.CollectData data : entry.getValue()) {
                    // Colours come from the fixed per-type table in getLineColor, so a given type
                    // code always gets the same colour.
                    LineStyleData styleData = new LineStyleData(data.getType(), data.getName(), getLineColor(data.getType()), ori);
                    styleMap.put(data.getType(), styleData);
                }
            }

        } else {
            // For type 4, keys starting with "1" go to the second chart and the rest to the first;
            // each chart counts its own colour index from zero, so line_color needs as many
            // entries as the larger group. Labels stay empty until onfinishChart fills them.
            int index1 = 0, index2 = 0;
            for (String type : keySet) {
                if (type.startsWith("1")) {
                    LineStyleData styleData = new LineStyleData(Integer.parseInt(type), "", colors[index1], 1);
                    styleMap.put(Integer.parseInt(type), styleData);
                    index1++;
                } else {
                    LineStyleData styleData = new LineStyleData(Integer.parseInt(type), "", colors[index2], 0);
                    styleMap.put(Integer.parseInt(type), styleData);
                    index2++;
                }
            }
        }
    }

    /**
     * Only ever shows a caption: 0 reveals the first and any other value the second; nothing here
     * hides one.
     */
    private void changVisible(int visible) {
        if (visible == 0) {
            tvUnit1.setVisibility(View.VISIBLE);
        } else {
            tvUnit2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps a type code to a chart colour resource and resolves it; codes in the same case share a
     * colour, and any unlisted code falls to chart_l1, as do the codes listed beside default.
     */
    private int getLineColor(int typeCode) {
        int color = R.color.chart_l4;
        switch (typeCode) {
            case 5:
            case 9:
            case 12:
            case 16:
            case 20:
            case 26:
            case 101:
            case 130:
            case 201:
                color = R.color.chart_l4;
                break;
            case 6:
            case 10:
            case 13:
            case 17:
            case 21:
            case 27:
            case 131:
            case 202:
                color = R.color.chart_l5;
                break;
            case 7:
            case 11:
            case 14:
            case 18:
            case 22:
            case 28:
            case 132:
            case 203:
                color = R.color.chart_l6;
                break;
            case 124:
            case 205:
                color = R.color.chart_l2;
                break;
            case 126:
                color = R.color.chart_l7;
                break;
            case 127:
                color = R.color.chart_l8;
                break;
            case 8:
            case 15:
            case 63:
            case 120:
            case 121:
            case 122:
            case 123:
            default:
                color = R.color.chart_l1;
                break;
        }
        return getResources().getColor(color);
    }

    /**
     * Attaches the series to lineChart and styles it: a time x-axis from local midnight to a
     * little after now, left axis only, a circle legend and a marker showing the records of
     * treeMap.
     */
    private void drawLineChart(List<ILineDataSet> dataSets, final Map<String, List<MonitorRealtimeData>> treeMap, LineChart lineChart) {
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        lineChart.setData(data);

        // enable scaling and dragging
        lineChart.setScaleEnabled(true);
        lineChart.animateX(1400);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-45f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(Color.parseColor("#FFFFFF"));

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                java.util.Date date = new java.util.Date();
                // The first label is the axis minimum, local midnight: it reads "00:00" when
                // minDate is later than 16:00 the day before, otherwise minDate's own time.
                if (axis.mEntries[0] == value) {
                    if (minDate > value - 8 * 3600 * 1000) {
                        return "00:00";
                    } else {
                        return dateFormat.format(minDate);
                    }
                } else if (axis.mEntries[axis.mEntries.length - 1] == value) {
                    if (dateFormat.format(value).startsWith("00:")) {
                        return "23:59";
                    } else {
                        return dateFormat.format(date);
                    }
                }

                // Every other label is its entry time as local HH:mm.
                date.setTime((long) value);
                return dateFormat.format(date);
            }
        });

        // Forcing 20 labels spreads them evenly from the axis minimum to the maximum, the ends the
        // formatter checks; with now at 12:00 the span 00:00 to 12:05:59 gives a step of about 38
        // minutes.
        xAxis.setLabelCount(20, true);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);
        // Start is today's midnight in the device time zone; milliseconds keep their current
        // value.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);//小时
        start.set(Calendar.MINUTE, 0);//分
        start.set(Calendar.SECOND, 0);//秒

        // End is now plus 5 minutes 59 seconds; the zero-hour add changes nothing.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.HOUR_OF_DAY, 0);//小时
        end.add(Calendar.MINUTE, 5);//分
        end.add(Calendar.SECOND, 59);//秒

        xAxis.setAxisMinimum(start.getTimeInMillis());
        xAxis.setAxisMaximum(end.getTimeInMillis());

        lineChart.getAxisRight().setEnabled(false);

        lineChart.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));


        // This formatter returns the fixed text "ss" and is only handed to the marker.
        IAxisValueFormatter yAxis = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "ss";
            }
        };
        // The marker gets its own ordering of the records: sortMapByValue returns a new
        // LinkedHashMap, ordered by first-record type, over the same lists.
        CustomMarkerView mv = new CustomMarkerView(AppContext.getContext(), yAxis, sortMapByValue(treeMap));
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(Color.parseColor("#FFFFFF"));


        lineChart.getDescription().setEnabled(false);
        // Clears any selection left from a previous draw before refreshing.
        lineChart.highlightValues(null);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();

    }

    /**
     * Orders entries by the type of their first record. Entries with an empty list sort last.
     */
    static
    class MapValueComparator implements Comparator<Map.Entry<String, List<MonitorRealtimeData>>> {

        @Override
        public int compare(Map.Entry<String, List<MonitorRealtimeData>> entry1, Map.Entry<String, List<MonitorRealtimeData>> entry2) {
            if (entry1.getValue().size() > 0 && entry2.getValue().size() > 0) {
                int num1 = entry1.getValue().get(0).getType();
                int num2 = entry2.getValue().get(0).getType();
                if (num1 < num2)
                    return -1;
                else if (num1 == num2)
                    return 0;
                else
                    return 1;
            } else {
                // Boolean.compare puts false before true, so a non-empty list precedes an empty
                // one and two empty lists tie.
                return Boolean.compare(entry1.getValue().size() <= 0, entry2.getValue().size() <= 0);
            }
        }
    }

    /**
     * Returns a new LinkedHashMap whose iteration follows MapValueComparator, after thinning each
     * list in place to one record per minute; an empty map comes back unchanged. Collections.sort
     * is stable, so series with equal first types keep their input order.
     */
    public static Map<String, List<MonitorRealtimeData>> sortMapByValue(Map<String, List<MonitorRealtimeData>> map) {

        if (map.size() > 0) {
            Map<String, List<MonitorRealtimeData>> result = new LinkedHashMap<>();
            List<Map.Entry<String, List<MonitorRealtimeData>>> entryList = new ArrayList<Map.Entry<String, List<MonitorRealtimeData>>>(map.entrySet());
            Collections.sort(entryList, new MapValueComparator());
            Iterator<Map.Entry<String, List<MonitorRealtimeData>>> iter = entryList.iterator();
            Map.Entry<String, List<MonitorRealtimeData>> tmpEntry = null;
            while (iter.hasNext()) {
                tmpEntry = iter.next();
                List<MonitorRealtimeData> list = removeDuplicate(tmpEntry.getValue());
                result.put(tmpEntry.getKey(), list);
            }
            return result;
        }

        return map;
    }

    /**
     * The captions act as tabs: tv_unit1 selects index 0; tv_unit2 selects index 1 and, on its
     * first click, draws the second chart if it has series.
     */
    @OnClick({R.id.tv_unit1, R.id.tv_unit2})
    public void onViewClicked(View view) {
        int index = 0;
        switch (view.getId()) {
            case R.id.tv_unit2:
                index = 1;
                if (isFirst) {
                    if (dataSets2 != null && treeMap2 != null) {
                        if (dataSets2.size() > 0)
                            drawLineChart(dataSets2, treeMap2, chartMonitor2);
                    }
                    isFirst = false;
                }
                break;
        }
        changeIndex(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the first chart's child views and drops its reference when the activity is
        // destroyed.
        if (chartMonitor != null) {
            chartMonitor.removeAllViews();
            chartMonitor = null;

        }
    }
}
