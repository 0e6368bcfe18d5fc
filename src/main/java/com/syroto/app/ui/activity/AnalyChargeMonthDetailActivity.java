/*
 * Shows one device's charge analysis for a month. The presenter's month result is drawn as three
 * day-of-month curves (avg, max, min) on chartMonth, and that result's day load curve is drawn on
 * chartDay. Tapping a point on the month chart asks the presenter for that day's readings, which
 * come back through showAnalyDayCharge and redraw only chartDay. The date picker and the device
 * search both reload the month through getAnalyChargeMonDetail. Each request shows the loading
 * indicator, and the month, day and error callbacks cancel it. The static dateFormat is assigned
 * in initData and read by the day chart's axis labels, so initData has to run before any day chart
 * is drawn.
 */
package com.syroto.app.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.syroto.app.model.bean.AnalyChargeDetail;
import com.syroto.app.model.bean.AnalyChargeDetailItem;
import com.syroto.app.model.bean.AnalyChargeMonthDetail;
import com.syroto.app.model.bean.LineStyleData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.AnalyChaDayDetailPresent;
import com.syroto.app.util.DateUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.AnalyView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.chart.CustomAnalyChaMarkerView;
import com.syroto.app.widget.chart.CustomAnalyMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter is built in createPresenter with this activity as its view, and it reports back
 * through the AnalyDetailChargeView callbacks below.
 */
public class AnalyChargeMonthDetailActivity extends MvpActivity<AnalyChaDayDetailPresent> implements AnalyView.AnalyDetailChargeView {

    private static final String TAG = "AnalyChargeMonthDetailActivity";
    /**
     * Being static, one instance is shared by every instance of the activity. initData assigns it,
     * and the day chart's x-axis formatter uses it to turn millisecond offsets back into clock
     * times.
     */
    private static SimpleDateFormat dateFormat;

    @BindView(R.id.ll_all_chm_bg)
    LinearLayout llAllElecBg;

    @BindView(R.id.chart_analy_chm_line)
    LineChart chartMonth;

    @BindView(R.id.tv_analy_chm_date)
    TextView tvDate;

    @BindView(R.id.tv_analy_chm_search)
    TextView tvSearch;

    @BindView(R.id.chart_analy_day)
    LineChart chartDay;

    @BindView(R.id.tv_mon_chm_date)
    TextView tvDayDate;

    @BindView(R.id.tv_chm_no_data)
    TextView tvChmNoData;

    @BindView(R.id.tv_day_no_data)
    TextView tvDayNoData;

    /**
     * Holds the style for curve index 0 to 2 and is rebuilt by initchartMonthStyle. Index 0 also
     * styles the single day curve, and showDayData overwrites its label.
     */
    private Map<Integer, LineStyleData> styleMap;

    /**
     * At level 1 getDate writes this as year-month-day, at level 2 as year-month, and otherwise as
     * year alone. initData splits it on '-' and needs at least two parts.
     */
    private String date;
    private int level;
    private int type;
    /**
     * The date listener stores the month 1-based (month + 1), and the picker is opened with
     * curMonth - 1.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    private String deviceNo;

    /**
     * Epoch ms of the first and last reading of the current day data, set in showDayData.
     * Day-chart x values are offsets from minDate, and the axis formatter adds minDate back.
     */
    long maxDate = 0;
    long minDate = 0;

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected AnalyChaDayDetailPresent createPresenter() {
        return new AnalyChaDayDetailPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_analy_cha_month_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        llAllElecBg.setBackgroundResource(R.drawable.main_bg);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a launching intent nothing is read and no data is requested.
        Intent data = getIntent();
        if (data == null) {
            return;
        }

        deviceNo = data.getStringExtra("deviceNo");
        level = data.getIntExtra("level", 0);  // 1:日，2:月，其他:年
        date = data.getStringExtra("date");
        type = data.getIntExtra("type", 0);
        String deviceName = data.getStringExtra("deviceName");

        // The day label shows day 01 of the month until a point on the month chart is chosen, so
        // month "M" gives "M-01".
        tvDayDate.setText(date + "-01");
        tvSearch.setText(deviceName);
        tvDate.setText(date);

        String[] splitDate = date.split("-");

        setTitle(getString(R.string.title_charge_month_detail));
        curYear = Integer.parseInt(splitDate[0]);
        curMonth = Integer.parseInt(splitDate[1]) + 1;

        // This must be set before any day chart is drawn, because the x-axis formatter reads this
        // static field.
        dateFormat = new SimpleDateFormat("HH:mm");

        showLoading(R.string.label_being_something);
        // The reply arrives in showAnalyMonCharge or onResponseError.
        mPresenter.getAnalyChargeMonDetail(deviceNo, level, date);
    }

    @Override
    public void showAnalyCharge(AnalyChargeDetail data) {
    }

    /**
     * If the list is null or empty, both charts are replaced by their no-data labels. Otherwise it
     * draws the three month curves, routes point selection to a day request, and draws the month's
     * day load curve on chartDay.
     */
    @Override
    public void showAnalyMonCharge(AnalyChargeMonthDetail data) {
        cancelLoading();

        // The day label is reset because the month's own day load curve is redrawn below,
        // replacing any day chosen earlier.
        tvDayDate.setText(date + "-01");

        boolean dayResult = true;
        if (data.getList() == null || data.getList().size() == 0) {
            dayResult = false;
        }

        if (!dayResult) {
            tvChmNoData.setVisibility(View.VISIBLE);
            chartMonth.setVisibility(View.INVISIBLE);
            tvDayNoData.setVisibility(View.VISIBLE);
            chartDay.setVisibility(View.GONE);
        } else {
            tvChmNoData.setVisibility(View.GONE);
            chartMonth.setVisibility(View.VISIBLE);
            // 绘制月曲线
            initchartMonthStyle();

            List<ILineDataSet> lineDataSets = new ArrayList<>();
            // Curve i uses styleMap entry i and takes avg for 0, max for 1 and min for 2 from each
            // day item.
            for (int i = 0; i < 3; i++) {
                List<Entry> entries = new ArrayList<>();
                LineStyleData style = styleMap.get(i);

                for (AnalyChargeMonthDetail.ChargeDayItem chargeMonItem : data.getList()) {
                    float value = 0;
                    if (i == 0) {
                        value = chargeMonItem.getAvg();
                    } else if (i == 1) {
                        value = chargeMonItem.getMax();

                    } else if (i == 2) {
                        value = chargeMonItem.getMin();
                    }

                    // x is the third '-' part of the item id, so an id ending in "-17" gives x =
                    // 17. An id with fewer than three parts throws.
                    String x = chargeMonItem.getId().split("-")[2];
                    // The item is stored as entry data so the selection listener can read its id
                    // back.
                    entries.add(new Entry(Integer.parseInt(x), value, chargeMonItem));
                }

                setLineData(entries, style, lineDataSets);
            }

            // true selects the day-of-month axis with granularity 1 and the month marker.
            drawChart(lineDataSets, data.getDayLoadCurve(), chartMonth, true);

            chartMonth.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // 显示该天的曲线
                    AnalyChargeMonthDetail.ChargeDayItem chargeDayItem = (AnalyChargeMonthDetail.ChargeDayItem) e.getData();
                    tvDayDate.setText(chargeDayItem.getId());

                    showLoading(R.string.label_being_something);
                    // The reply goes to showAnalyDayCharge, which redraws only chartDay.
                    mPresenter.getAnalyChaMonDayDetail(deviceNo, chargeDayItem.getId());
                }

                @Override
                public void onNothingSelected() {

                }
            });

            // Passing true makes showDayData rebuild styleMap before the day curve takes style 0.
            showDayData(data.getDayLoadCurve(), true);
        }
    }

    @Override
    public void showAnalyDayCharge(List<AnalyChargeDetailItem> data) {
        cancelLoading();

        showDayData(data, false);
    }

    /**
     * Draws timed readings on chartDay as one curve, or hides the chart when the list is null or
     * empty. The list is deduplicated in place to one reading per HH:mm.
     */
    private void showDayData(List<AnalyChargeDetailItem> data, boolean isMonth) {
        boolean dayResult = true;
        if (data == null || data.size() == 0) {
            dayResult = false;
        }

        if (!dayResult) {
            tvDayNoData.setVisibility(View.VISIBLE);
            chartDay.setVisibility(View.GONE);
        } else {

            // The list is expected in time order, so its first and last readings set the axis
            // range. These are read before deduplication, which never removes index 0.
            minDate = data.get(0).getCreatedAt().getTime();
            maxDate = data.get(data.size()-1).getCreatedAt().getTime();

            tvDayNoData.setVisibility(View.GONE);
            chartDay.setVisibility(View.VISIBLE);

            if (isMonth) {
                initchartMonthStyle();
            }

            List<ILineDataSet> lineDataSets = new ArrayList<>();
            List<Entry> entries = new ArrayList<>();
            // styleMap is non-null here only because a month chart was drawn first, either in this
            // call with isMonth true or before the point selection that led to this day request.
            LineStyleData style = styleMap.get(0);
            style.setLabel("总有功功率");
            final List<AnalyChargeDetailItem> dedupedItems;
            // removeDuplicate changes and returns the same list, so data is shortened too.
            dedupedItems = removeDuplicate(data);
            for (AnalyChargeDetailItem chargeDetailItem : dedupedItems) {
                // Entry x is the time in milliseconds after minDate, which a float holds exactly
                // enough for a day.
                entries.add(new Entry(chargeDetailItem.getCreatedAt().getTime() - minDate, chargeDetailItem.getValue(), chargeDetailItem));
            }

            setLineData(entries, style, lineDataSets);

            // The deduplicated items set the label count and are handed to the marker.
            drawChart(lineDataSets, dedupedItems, chartDay, false);

        }
    }

    /**
     * Wraps entries in one LineDataSet styled from a LineStyleData and appends it to lineDataSets.
     * Circles are drawn only for a single entry, so a lone point stays visible without a line.
     */
    private void setLineData(List<Entry> entries, LineStyleData style, List<ILineDataSet> lineDataSets) {
        LineDataSet lineDataSet = new LineDataSet(entries, style.getLabel());
        lineDataSet.setColor(style.getColor());
        lineDataSet.setFillColor(style.getColor());
        lineDataSet.setCircleColor(style.getColor());
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextColor(Color.parseColor("#FFFFFF"));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCubicIntensity(3f);
        if (entries.size() == 1) {
            lineDataSet.setDrawCircles(true);
        } else {
            lineDataSet.setDrawCircles(false);
        }
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawHighlightIndicators(true);
        lineDataSet.setDrawVerticalHighlightIndicator(true);

        lineDataSets.add(lineDataSet);
    }

    /**
     * isMonth selects the axis: day-of-month x with granularity 1, or a time axis in ms after
     * minDate with HH:mm labels.
     */
    private void drawChart(List<ILineDataSet> lineDataSets, List items, LineChart chart, boolean isMonth) {
        LineData lineData = new LineData(lineDataSets);
        lineData.setDrawValues(false); // 是否显示值
        chart.setData(lineData);
        chart.setScaleEnabled(false);
        // The Y animation runs on every redraw, including each reload.
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setAvoidFirstLastClipping(false);

        xAxis.setDrawLabels(true);   // 显示 label

        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));

        if (isMonth) {
            // The month chart gets a marker and a day step of 1, so labels fall on whole days.
            CustomAnalyChaMarkerView mv = new CustomAnalyChaMarkerView(AppContext.getContext());
            mv.setChartView(chart);  // For bounds control
            chart.setMarker(mv); // Set the marker to the chart

            xAxis.setGranularity(1f);
        } else {

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    // Axis values are ms offsets shown as HH:mm of minDate plus the offset; for
                    // example, offset 3,600,000 with minDate at 08:00 gives 09:00. The first label
                    // shows minDate's own time, or 00:00 if its time is in hour 23. The last label
                    // shows maxDate's time, or 23:59 if its offset, which lies near maxDate plus
                    // the padding, falls in hour 00.
                    Date date = new Date();
                    if (axis.mEntries[0] == value) {
                        if (dateFormat.format((long) value + minDate).startsWith("23:")) {
                            return "00:00";
                        }
                        return dateFormat.format(minDate);
                    } else if (axis.mEntries[axis.mEntries.length - 1] == value) {
                        if (dateFormat.format((long) value + minDate).startsWith("00:")) {
                            return "23:59";
                        }
                        return dateFormat.format(maxDate);
                    } else {
                        date.setTime((long) value + minDate);
                        return dateFormat.format(date);
                    }
                }
            });


            // 最多12个横坐标
            if (items.size() < 12) {
                xAxis.setLabelCount(items.size(), true);
            }else {
                xAxis.setLabelCount(12, true);
            }

            xAxis.setSpaceMax(10);
            xAxis.setLabelRotationAngle(-45);

            xAxis.setAxisMinimum(0);
            // The axis runs from 0 to the day's span plus 60000*6 = 360000 ms, giving six minutes
            // of room after the last point. For example, readings from 08:00 to 10:00 give a
            // maximum of 7,200,000 + 360,000 = 7,560,000.
            xAxis.setAxisMaximum(maxDate - minDate + 60000*6);

            // The marker receives the deduplicated items list and the constant 1, and its own
            // formatter returns a fixed string.
            CustomAnalyMarkerView tempVMarker = new CustomAnalyMarkerView(AppContext.getContext(), new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return "ss";
                }
            }, items, 1);

            tempVMarker.setChartView(chart);  // For bounds control
            chart.setMarker(tempVMarker); // Set the marker to the chart
        }

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#FFFFFF"));

        //重新选择
        chart.highlightValues(null);
        chart.getDescription().setEnabled(false);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Builds styleMap keys 0 to 2, pairing index i of the line_color and analy_charge_m resource
     * arrays. Both arrays need at least three items.
     */
    private void initchartMonthStyle() {
        styleMap = new HashMap<>();
        int[] colorArray = getResources().getIntArray(R.array.line_color);

        Integer[] type = {0, 1, 2};
        String[] values = getResources().getStringArray(R.array.analy_charge_m);
        for (int i = 0; i < type.length; i++) {
            styleMap.put(type[i], new LineStyleData(type[i], values[i], colorArray[i], 0));
        }
    }

    /**
     * Removes in place every reading whose HH:mm equals that of an earlier reading, and returns
     * the same list. The inner loop walks down from the end so removals don't shift indices still
     * to be checked. For example, 08:00:10, 08:00:40 and 08:01:05 leave 08:00:10 and 08:01:05.
     */
    private static List<AnalyChargeDetailItem> removeDuplicate(List<AnalyChargeDetailItem> list) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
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
     * The date label opens a picker bounded below by DateUtil.isSelMonth2(level) minus 1000 ms and
     * above by the current time. The device label opens DeviceListSearchActivity with flag 2,
     * using type as the request code.
     */
    @OnClick({R.id.tv_analy_chm_date, R.id.tv_analy_chm_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_analy_chm_date:
                CustomDatePickerDialog dialog = new CustomDatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        dateListener, curYear, curMonth - 1, curDay);

                dialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(level) - 1000);
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();

                // At level 1 all spinners stay. For other levels the picker's spinners are found
                // in the shown dialog, so this has to follow show().
                if (level == 1) {
                    return;
                }

                DatePicker datePicker = findDatePicker((ViewGroup) dialog.getWindow().getDecorView());
                if (datePicker != null) {
                    // The casts and child indices assume the spinner-style layout. Child 2 is
                    // hidden at level 2, and children 1 and 2 are hidden at other levels.
                    ViewGroup mSpinners = (ViewGroup) datePicker.getChildAt(0);
                    if (level == 2) {
                        // 隐藏日
                        ViewGroup group1 = (ViewGroup) mSpinners.getChildAt(0);
                        View group3 = group1.getChildAt(2);
                        group3.setVisibility(View.GONE);
                    } else {
                        // 隐藏月份与日
                        ViewGroup group1 = (ViewGroup) mSpinners.getChildAt(0);
                        View group3 = group1.getChildAt(2);
                        group3.setVisibility(View.GONE);

                        group3 = group1.getChildAt(1);
                        group3.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.tv_analy_chm_search:
                Intent itSearch = new Intent(this, DeviceListSearchActivity.class);
                itSearch.putExtra("flag", 2);
                // The chosen device comes back in onActivityResult with result code 1.
                startActivityForResult(itSearch, type);
                break;
        }
    }

    /**
     * Joins the cur fields without zero padding. For example, month 5 and day 9 give year-5-9 at
     * level 1, year-5 at level 2 and the year alone otherwise.
     */
    private String getDate(int level) {
        if (level == 1) {
            return curYear + "-" + curMonth + "-" + curDay;
        } else if (level == 2) {
            return curYear + "-" + curMonth;
        } else {
            return "" + curYear;
        }
    }

    /**
     * Converts the picker's 0-based month to 1-based, rebuilds date for the current level, shows
     * it and reloads the month data.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            curYear = year;
            curMonth = month + 1;
            curDay = dayOfMonth;
            date = getDate(level);
            tvDate.setText(date);

            showLoading(R.string.label_being_something);
            mPresenter.getAnalyChargeMonDetail(deviceNo, level, date);
        }
    };

    /**
     * Searches the view tree depth-first and returns the first DatePicker found, or null if there
     * is none.
     */
    private DatePicker findDatePicker(ViewGroup viewTree) {
        if (viewTree != null) {
            for (int i = 0, count = viewTree.getChildCount(); i < count; i++) {
                View child = viewTree.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) return result;
                }
            }
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled, for any request code. It is expected to carry an intent
        // with deviceNo and deviceName, and the month is reloaded for the current level and date.
        if (resultCode == 1) {
            deviceNo = data.getStringExtra("deviceNo");
            String deviceName = data.getStringExtra("deviceName");
            tvSearch.setText(deviceName);

            showLoading(R.string.label_being_something);
            mPresenter.getAnalyChargeMonDetail(deviceNo, level, date);

        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Ends the loading state started by whichever request failed, then shows the error's
        // message.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

}
