/*
 * Shows one device's voltage, power factor or current readings for a chosen period as a
 * multi-series line chart and a horizontal table. initData reads the intent extras, chooses
 * titles, labels and a request flag from type, and asks the presenter for data. The presenter
 * answers through showAnalyVoltage or onResponseError. showAnalyVoltage fills the table, builds
 * the per-series colours and labels with initLineChartStyle, finds a shared time range across all
 * series, and hands the datasets to drawLineChart. Picking a new date or a new device stores the
 * change and sends the same request again.
 */
package com.syroto.app.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.AnalyChargeDetailItem;
import com.syroto.app.model.bean.AnalyVolDetail;
import com.syroto.app.model.bean.LineStyleData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.AnalyVolDetailPresent;
import com.syroto.app.ui.adapter.AnalyDetailAdapter;
import com.syroto.app.util.DateUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.AnalyView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.chart.CustomAnalyVolMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 电压 / 功率因数 / 电流 分析详情
 */
public class AnalyVolDetailActivity extends MvpActivity<AnalyVolDetailPresent> implements AnalyView
        .AnalyDetailVolView {

    private static final String TAG = "AnalyEnerDetailActivity";

    /**
     * Period granularity from the intent: getDate builds year-month-day for 1, year-month for 2,
     * and only the year for any other value. It also decides which picker columns are hidden.
     */
    private int level;

    private String date, deviceNo;
    /**
     * 2, 3 or 4 in the branches below, selecting voltage, power factor or current. It also picks
     * the series codes in initLineChartStyle and is reused as the request code for the device
     * search.
     */
    private int type;
    /**
     * Size of the longest series seen in the last non-empty response, measured before duplicates
     * are removed. drawLineChart uses it for the x-axis label count.
     */
    private int maxCount = 0;
    /**
     * Latest and earliest createdAt in milliseconds across all series. Every x value is an offset
     * from minDate, and the x-axis spans from 0 to maxDate - minDate plus 6 minutes.
     */
    long maxDate = 0, minDate = 0;
    private CustomDatePickerDialog datePickerDialog;
    private int curYear, curMonth, curDay;
    /**
     * Maps a series type code to its label and colour, rebuilt on every non-empty response.
     */
    private Map<Integer, LineStyleData> styleMap;
    /**
     * Request flag sent to the presenter: "V", "F" or "A", chosen by type.
     */
    private String flag;
    /**
     * Static HH:mm formatter created in initData. removeDuplicate and the x-axis formatter both
     * depend on it, so neither can run before initData.
     */
    private static SimpleDateFormat dateFormat;

    @BindView(R.id.tv_analy_elec_date)
    TextView tvDate;
    @BindView(R.id.chart_analy_elc)
    BarChart chartAnaly;
    @BindView(R.id.tv_analy_elec_search)
    TextView tvSearch;
    @BindView(R.id.rv_analy_ele_detail)
    RecyclerView rvDetail;
    @BindView(R.id.chart_analy_line)
    LineChart lineChart;
    @BindView(R.id.tv_vol_no_data)
    TextView tvNoData;
    @BindView(R.id.in_table_th)
    View tableTh;
    @BindView(R.id.tv_elec_max_power)
    TextView tvElecMaxPower;
    @BindView(R.id.tv_elec_max_time)
    TextView tvElecMaxTime;
    @BindView(R.id.tv_elec_min_power)
    TextView tvElecMinPower;
    @BindView(R.id.tv_elec_min_time)
    TextView tvElecMinTime;
    @BindView(R.id.tv_elec_title)
    TextView tvElecTitle;
    @BindView(R.id.ll_all_elec_bg)
    LinearLayout llAllElecBg;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.table_title)
    TextView tvTableTitle;

    @Override
    protected void handleBackClick() {
        this.finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_analy_elec_detail;
    }

    @Override
    protected AnalyVolDetailPresent createPresenter() {
        return new AnalyVolDetailPresent(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Text the line chart draws when it has no data, in white to suit the dark background set
        // below.
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.parseColor("#ffffff"));
        llAllElecBg.setBackgroundResource(R.drawable.main_bg);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (null != intent) {
            dateFormat = new SimpleDateFormat("HH:mm");
            deviceNo = intent.getStringExtra("deviceNo");
            level = intent.getIntExtra("level", 0);
            date = intent.getStringExtra("date");
            type = intent.getIntExtra("type", 0);
            String deviceName = intent.getStringExtra("deviceName");
            tvSearch.setText(deviceName);
            tvDate.setText(date);
            // The date extra must have at least three dash-separated numeric parts, or the parsing
            // below throws. These parts seed the date picker's initial year, month and day.
            String[] dateStrs = date.split("-");
            curYear = Integer.parseInt(dateStrs[0]);
            curMonth = Integer.parseInt(dateStrs[1]);
            curDay = Integer.parseInt(dateStrs[2]);
            if (type == 2) {
                this.setTitle(getString(R.string.title_voltage_detail));
                tvTableTitle.setText("电压统计数据");
                chartAnaly.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                tvElecMaxPower.setText("电压最大值(V)");
                tvElecMaxTime.setText("最大值发生时间");
                tvElecMinPower.setText("电压最小值(V)");
                tvElecMinTime.setText("最小值发生时间");
                // flag stays null if type is not 2, 3 or 4, and the request below is still sent.
                flag = "V";
            } else if (type == 3) {
                this.setTitle(getString(R.string.title_power_detail));
                tvTableTitle.setText("功率因数统计数据");
                chartAnaly.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                tvElecMaxPower.setText("功率因数最大值");
                tvElecMaxTime.setText("最大值发生时间");
                tvElecMinPower.setText("功率因数最小值");
                tvElecMinTime.setText("最小值发生时间");
                flag = "F";
            } else if (type == 4) {
                this.setTitle(getString(R.string.title_electric_detail));
                tvTableTitle.setText("电流统计数据");
                chartAnaly.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                tvElecMaxPower.setText("电流最大值(A)");
                tvElecMaxTime.setText("最大值发生时间");
                tvElecMinPower.setText("电流最小值(A)");
                tvElecMinTime.setText("最小值发生时间");
                flag = "A";
            }
            showLoading(R.string.label_being_something);
            mPresenter.getAnalyVoltageDetail(flag, deviceNo, date);
        }
    }

    @Override
    public void showAnalyVoltage(List<AnalyVolDetail> volDetails) {
        // Without data, the table is hidden and the no-data label replaces the chart. The chart is
        // made INVISIBLE rather than GONE, so it keeps its layout space.
        cancelLoading();
        //图表数据显示
        if (null == volDetails || volDetails.size() == 0) {
            llTable.setVisibility(View.GONE);
            if (null != lineChart) {
                tvNoData.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.INVISIBLE);
            }
            return;
        }
        //有数据，列表样式

        tvNoData.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);
        llTable.setVisibility(View.VISIBLE);
        // The table adapter gets every series as delivered, before removeDuplicate trims any list.
        AnalyDetailAdapter detailAdapter = new AnalyDetailAdapter();
        detailAdapter.addItems(volDetails);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDetail.setLayoutManager(layoutManager);
        rvDetail.setAdapter(detailAdapter);

        initLineChartStyle();

        // The first non-empty series seeds maxDate, minDate and maxCount, so values left over from
        // an earlier response are always overwritten.
        boolean isFirst = true;

        for (AnalyVolDetail itemData : volDetails) {
            List<AnalyChargeDetailItem> data = itemData.getList();
            if (null != data && data.size() > 0) {
                // Reads only the first and last items as the series' time bounds, so each list is
                // expected to be in ascending createdAt order.
                long max = data.get(data.size() - 1).getCreatedAt().getTime();
                long min = data.get(0).getCreatedAt().getTime();
                if (isFirst) {
                    isFirst = false;
                    maxDate = max;
                    minDate = min;
                    maxCount = data.size();
                } else {
                    if (max > maxDate) {
                        maxDate = max;
                    }
                    if (min < minDate) {
                        minDate = min;
                    }
                    if (maxCount < data.size()) {
                        maxCount = data.size();
                    }
                }
            }
        }

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        for (AnalyVolDetail itemData : volDetails) {
            LineDataSet set;
            List<Entry> values = new ArrayList<>();
            // The series type must be a key of styleMap, because styleData is dereferenced for
            // every item below.
            LineStyleData styleData = styleMap.get(itemData.getType());
            List<AnalyChargeDetailItem> data = itemData.getList();
            if (null != data && data.size() > 0) {
                // Keeps one reading per HH:mm minute before building entries. The list is trimmed
                // in place.
                data = removeDuplicate(data);
                for (AnalyChargeDetailItem item : data) {
                    item.setDes(styleData.getLabel());
                    // The x value is the time in milliseconds after minDate. The item is attached as entry
                    // data so the marker can read it, and its des is set to the series label
                    // first.
                    values.add(new Entry(item.getCreatedAt().getTime() - minDate, item.getValue(), item));
                }
                set = new LineDataSet(values, styleData.getLabel());
                set.setColor(styleData.getColor());
                set.setFillColor(styleData.getColor());
                set.setCircleColor(styleData.getColor());
                set.setCircleRadius(2f);
                set.setDrawCircleHole(false);
                set.setValueTextColor(Color.parseColor("#FFFFFF"));
                set.setLineWidth(2f);
                set.setCubicIntensity(3f);

                // Point markers are drawn only for short series. For example, 11 points get
                // circles and 12 or more get a plain line.
                if (data.size() < 12) {
                    set.setDrawCircles(true);
                } else {
                    set.setDrawCircles(false);
                }
                set.setHighlightEnabled(true);
                set.setDrawHighlightIndicators(true);
                set.setDrawVerticalHighlightIndicator(true);
                lineDataSets.add(set);
            } else {
                values.add(new Entry(0, 0));
            }
            // Called once per series, so the chart is rebuilt each time with every dataset
            // collected so far. The last call shows them all.
            drawLineChart(lineDataSets, volDetails, data);
        }
    }

    private void drawLineChart(List<ILineDataSet> lineDataSets, final List<
            AnalyVolDetail> volDetails, final List<AnalyChargeDetailItem> analyChargeDetailItems) {
        // Value labels are turned off, so readings appear only through the marker view when a
        // point is highlighted.
        LineData data = new LineData(lineDataSets);
        data.setDrawValues(false);
        lineChart.setData(data);
        lineChart.setScaleEnabled(false);
        lineChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-45.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Date date = new Date();
                // mEntries are the label positions the axis computed. With a forced label count,
                // the first is the axis minimum 0 and the last is the axis maximum, so these exact
                // float matches pick out the end labels.
                if (axis.mEntries[0] == value) {
                    // The first label normally shows minDate. If that time falls in the 23:xx
                    // hour, meaning the data starts just before midnight, it shows "00:00"
                    // instead.
                    if (dateFormat.format((long) value + minDate).startsWith("23:")) {
                        return "00:00";
                    }
                    return dateFormat.format(minDate);
                }
                // The last label sits at maxDate - minDate plus 6 minutes. For example, data from
                // 00:00 to 23:55 puts it at 00:01, which starts with "00:" and so is shown as
                // "23:59". Otherwise it shows maxDate + 6 minutes, the same instant.
                if (axis.mEntries[axis.mEntries.length - 1] == value) {
                    if (dateFormat.format((long) value + minDate).startsWith("00:")) {
                        return "23:59";
                    }
                    return dateFormat.format(maxDate + 1000 * 60 * 6);
                }
                date.setTime((long) value + minDate);
                return dateFormat.format(date);
            }
        });
        // Forces evenly spaced labels. For example, maxCount 5 gives 6 labels, one per gap plus
        // the ends, and maxCount 30 is capped at 12 labels.
        if (maxCount < 12) {
            xAxis.setLabelCount(maxCount + 1, true);
        } else {
            xAxis.setLabelCount(12, true);
        }

        xAxis.setAxisMinimum(0); //设置x轴的最小值
        xAxis.setAxisMaximum(maxDate - minDate + 1000 * 60 * 6); //设置x轴的最大值，多留6分钟
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);

        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));

        // The marker receives the full series list to build its popup. Its own axis formatter
        // always returns a fixed string.
        CustomAnalyVolMarkerView mv = new CustomAnalyVolMarkerView(AppContext.getContext(), new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "ss";
            }
        }, volDetails);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#FFFFFF"));
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        // Clears any highlight left from earlier data before the chart is redrawn.
        lineChart.highlightValues(null);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    private void initLineChartStyle() {
        styleMap = new HashMap<>();
        // Colours are matched to series by position: the i-th type code gets colors[i] and
        // typeStrings[i]. The line_color array therefore needs at least as many entries as the
        // longest code list.
        int[] colors = getResources().getIntArray(R.array.line_color);
        int[] typeInts;
        String[] typeStrings;
        // In breaker mode each type adds one extra series code and uses the "_zw" label arrays, so
        // those arrays need one more label than the plain ones.
        if (AppContext.getContext().isBreaker) {
            if (type == 2) {
                typeInts = new int[]{9, 10, 11, 122};
                typeStrings = getResources().getStringArray(R.array.analy_voltage_zw);
            } else if (type == 3) {
                typeInts = new int[]{20, 21, 22, 23, 126};
                typeStrings = getResources().getStringArray(R.array.analy_power_zw);
            } else if (type == 4) {
                typeInts = new int[]{12, 13, 14, 15, 120};
                typeStrings = getResources().getStringArray(R.array.analy_electric_zw);
            } else {
                typeInts = null;
                typeStrings = null;
            }
        } else {
            if (type == 2) {
                typeInts = new int[]{9, 10, 11};
                typeStrings = getResources().getStringArray(R.array.analy_voltage);
            } else if (type == 3) {
                typeInts = new int[]{20, 21, 22, 23};
                typeStrings = getResources().getStringArray(R.array.analy_power);
            } else if (type == 4) {
                typeInts = new int[]{12, 13, 14, 15};
                typeStrings = getResources().getStringArray(R.array.analy_electric);
            } else {
                typeInts = null;
                typeStrings = null;
            }
        }
        // typeInts is only non-null for types 2, 3 and 4, so this loop relies on type being one of
        // them.
        for (int i = 0; i < typeInts.length; i++) {
            styleMap.put(typeInts[i], new LineStyleData(typeInts[i], typeStrings[i], colors[i], 0));
        }
    }

    @OnClick({R.id.tv_analy_elec_date, R.id.tv_analy_elec_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_analy_elec_date:
                // The dialog is built once and reused. Later clicks only reset it to the current
                // selection. DatePicker months are 0-based, so curMonth is reduced by 1.
                if (datePickerDialog == null) {
                    datePickerDialog = new CustomDatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, dateListener,
                            curYear, curMonth - 1, curDay);
                    // The earliest selectable date comes from DateUtil.isSelMonth2 for this level,
                    // minus one second. The latest is now.
                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(level) - 1000);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                } else {
                    datePickerDialog.updateDate(curYear, curMonth - 1, curDay);
                }
                datePickerDialog.show();
                // The picker is searched only after show(), so the dialog's content view exists.
                // For level 2 the child at index 2 of the picker's first inner group is hidden,
                // and for other non-day levels the children at indexes 1 and 2 are hidden.
                if (level != 1) {
                    DatePicker mDatePicker = findDatePicker(
                            (ViewGroup) datePickerDialog.getWindow().getDecorView());
                    if (mDatePicker != null) {
                        if (level == 2) {
                            ViewGroup mDayPickerView = (ViewGroup) ((ViewGroup) mDatePicker
                                    .getChildAt(0)).getChildAt(0);
                            mDayPickerView.getChildAt(2).setVisibility(View.GONE);
                        } else {
                            ViewGroup mDayPickerView = (ViewGroup) ((ViewGroup) mDatePicker
                                    .getChildAt(0)).getChildAt(0);
                            mDayPickerView.getChildAt(2).setVisibility(View.GONE);
                            mDayPickerView.getChildAt(1).setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.tv_analy_elec_search:
                Intent intent = new Intent(this, DeviceListSearchActivity.class);
                intent.putExtra("flag", 2);
                // type doubles as the request code. onActivityResult checks only the result code.
                startActivityForResult(intent, type);
                break;
        }
    }

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog
            .OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            curYear = year;
            // monthOfYear is 0-based, so it is stored 1-based to match the value parsed from the
            // intent in initData.
            curMonth = monthOfYear + 1;
            curDay = dayOfMonth;
            // The new date string replaces the old one, so later device changes reuse this period.
            date = getDate(level);
            tvDate.setText(date);
            showLoading(R.string.label_being_something);
            mPresenter.getAnalyVoltageDetail(flag, deviceNo, date);
        }
    };

    /**
     * @param level 级别 =1 天，=2 月，其他 年
     * @return
     */
    private String getDate(int level) {
        // Parts are joined without zero padding, so month 3 becomes "-3" rather than "-03".
        String date;
        if (level == 1) {
            date = curYear + "-" + curMonth + "-" + curDay;
        } else if (level == 2) {
            date = curYear + "-" + curMonth;
        } else {
            date = curYear + "";
        }
        return date;
    }

    /**
     * 从DatePickerDialog 的视图树中递归查找 DatePicker
     *
     * @param parent
     * @return
     */
    private DatePicker findDatePicker(ViewGroup parent) {
        if (parent != null) {
            // Depth-first search that returns the first DatePicker found in child order, or null
            // if the tree has none.
            for (int i = 0, j = parent.getChildCount(); i < j; i++) {
                View child = parent.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }

        return null;
    }

    /**
     * Removes, in place, every later item whose createdAt formats to the same HH:mm as an earlier
     * one. Only the first item of each minute is kept. For example, readings at 10:00:05, 10:00:40
     * and 10:01:00 keep the first and third. The work grows with the square of the list size.
     */
    private static List<AnalyChargeDetailItem> removeDuplicate(List<AnalyChargeDetailItem> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            // Scanning j downward means a removal never shifts an index that the loop has still to
            // visit.
            for (int j = list.size() - 1; j > i; j--) {
                if (dateFormat.format(list.get(j).getCreatedAt()).equals(dateFormat.format(list.get(i).getCreatedAt()))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Orders map entries by the type of the first item in each list. Entries with an empty list
     * sort last.
     */
    static class MapValueComparator implements Comparator<Map.Entry<String, List<AnalyChargeDetailItem>>> {

        /**
         * Equal types return 0, and Collections.sort is stable, so entries of the same type keep
         * their original map order.
         */
        @Override
        public int compare(Map.Entry<String, List<AnalyChargeDetailItem>> me1, Map.Entry<String, List<AnalyChargeDetailItem>> me2) {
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
            // Reached when at least one list is empty. Boolean.compare(false, true) is -1, so a
            // non-empty list sorts before an empty one, and two empty lists compare equal.
            return Boolean.compare(me1.getValue().size() <= 0, me2.getValue().size() <= 0);
        }
    }

    /**
     * Maps with zero or one entry are returned unchanged and are not deduplicated. Larger maps are
     * copied into a LinkedHashMap in comparator order, and every list is trimmed by
     * removeDuplicate in place.
     */
    public static Map<String, List<AnalyChargeDetailItem>> sortMapByValue(Map<String, List<AnalyChargeDetailItem>> oriMap) {
        if (oriMap.size() > 1) {
            Map<String, List<AnalyChargeDetailItem>> sortedMap = new LinkedHashMap<>();
            List<Map.Entry<String, List<AnalyChargeDetailItem>>> entryList = new ArrayList<>(
                    oriMap.entrySet());
            Collections.sort(entryList, new MapValueComparator());

            for (Map.Entry<String, List<AnalyChargeDetailItem>> me : entryList) {
                List<AnalyChargeDetailItem> list = removeDuplicate(me.getValue());
                sortedMap.put(me.getKey(), list);
            }
            return sortedMap;
        } else {
            return oriMap;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. Any other result, such as a cancelled search, leaves the
        // current device as it is.
        if (1 == resultCode) {
            deviceNo = data.getStringExtra("deviceNo");
            String name = data.getStringExtra("deviceName");
            tvSearch.setText(name);
            // Clears the previous time range before reloading. showAnalyVoltage sets it again from
            // the first non-empty series.
            minDate = 0;
            maxDate = 0;
            showLoading(R.string.label_being_something);
            mPresenter.getAnalyVoltageDetail(flag, deviceNo, date);
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Hides the progress dialog started by any of the three request paths before showing the
        // error message.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

}
