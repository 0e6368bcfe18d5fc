/*
 * Shows summary values for one device over a day, month or year and plots the readings on a line
 * chart, with taps to change the date or the device. initData reads the device, level and date
 * from the intent and asks the presenter for data, which answers through showAnalyCharge or
 * onResponseError. showAnalyCharge fills eight summary texts and takes the time span from the
 * list. It then builds the style map, and setLineData removes same-minute duplicates before
 * drawLineChart configures the axes and marker. Picking a date or a new device rebuilds the
 * request from curYear, curMonth and curDay, or reuses the date, and sends the same request again.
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
import com.syroto.app.widget.chart.CustomAnalyMarkerView;
import com.github.mikephil.charting.animation.Easing;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyChargeDayDetailActivity extends MvpActivity<AnalyChaDayDetailPresent> implements AnalyView.AnalyDetailChargeView{
    private static final String TAG = "AnalyEnerDetailActivity";

    @Override
    protected AnalyChaDayDetailPresent createPresenter() {
        return new AnalyChaDayDetailPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_analy_cha_day_detail;
    }

    @Override
    protected void handleBackClick() {
        finish();
    }

    @BindView(R.id.ll_all_cha_bg)
    LinearLayout llAllElecBg;
    @BindView(R.id.chart_analy_ch_line)
    LineChart lineChart;
    @BindView(R.id.tv_analy_ch_date)
    TextView tvDate;
    @BindView(R.id.tv_char_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_analy_ch_search)
    TextView tvSearch;
    @BindView(R.id.tv_charge_content1)
    TextView tvChargeContent1;
    @BindView(R.id.tv_charge_content2)
    TextView tvChargeContent2;
    @BindView(R.id.tv_charge_content3)
    TextView tvChargeContent3;
    @BindView(R.id.tv_charge_content4)
    TextView tvChargeContent4;
    @BindView(R.id.tv_charge_content5)
    TextView tvChargeContent5;
    @BindView(R.id.tv_charge_content6)
    TextView tvChargeContent6;
    @BindView(R.id.tv_charge_content7)
    TextView tvChargeContent7;
    @BindView(R.id.tv_charge_content8)
    TextView tvChargeContent8;

    /**
     * Created on the first tap and reused afterwards, so its minimum and maximum dates are fixed
     * when it is first built.
     */
    private CustomDatePickerDialog datePickerDialog;

    /**
     * The selected date. curMonth is 1-based while the picker uses 0-based months, hence the +1
     * and -1 conversions around it.
     */
    private int curYear,curMonth,curDay;

    private String date;
    private int level;      //1 日 2 月 3 年
    private String deviceNo;
    private int type;   //跳转的类型
    /**
     * Filled by initLineChartStyle, which must run before setLineData reads key 19 from it.
     */
    private Map<Integer,LineStyleData> styleMap;

    /**
     * Epoch milliseconds of the first and last items in the latest list. Chart x values are
     * offsets from minDate, and maxDate bounds the axis.
     */
    private long minDate;
    private long maxDate;

    //日期选择监听
    private DatePickerDialog.OnDateSetListener dateListener=new DatePickerDialog.OnDateSetListener(){
        // Stores the picked date, rebuilds the request string for the current level and reloads.
        // For example, month index 2 and day 5 at level 2 give curMonth 3 and a string ending in
        // "-3".
        @Override
        public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
            curYear = year;
            curMonth = monthOfYear + 1;
            curDay = dayOfMonth;
            date = getDate(level);
            tvDate.setText(date);
            showLoading(R.string.label_being_something);
            mPresenter.getAnalyChargeDetail(deviceNo,level,date);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        llAllElecBg.setBackgroundResource(R.drawable.main_bg);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            deviceNo = intent.getStringExtra("deviceNo");
            // Missing extras default to 0. A level outside 1 to 3 leaves curYear, curMonth and
            // curDay at 0 and sets no title, but the request is still sent.
            level = intent.getIntExtra("level",0);
            date = intent.getStringExtra("date");
            type =  intent.getIntExtra("type",0);
            String deviceName =  intent.getStringExtra("deviceName");
            tvSearch.setText(deviceName);
            tvDate.setText(date);

            // date must be non-null and '-'-separated, with three parts at level 1 and at least
            // two at level 2, or parsing throws. Level 2 takes the first day of the month; at level
            // 3 the first part is the year, and the month and day are set to 1.
            String[] dateInfo = date.split("-");

            if (level == 1) {
                setTitle(getString(R.string.title_charge_day_detail));
                curYear = Integer.parseInt(dateInfo[0]);
                curMonth = Integer.parseInt(dateInfo[1]);
                curDay = Integer.parseInt(dateInfo[2]);
            } else if (level == 2) {
                setTitle(getString(R.string.title_charge_month_detail));
                curYear = Integer.parseInt(dateInfo[0]);
                curMonth = Integer.parseInt(dateInfo[1]);
                curDay = 1;
            } else if (level == 3) {
                curYear = Integer.parseInt(dateInfo[0]);
                curMonth = 1;
                curDay = 1;
            }
            showLoading(R.string.label_being_something);
            mPresenter.getAnalyChargeDetail(deviceNo,level,date);
        }

    }

    @Override
    public void showAnalyCharge(AnalyChargeDetail detail) {
        // Loading is dismissed first so that the dialog closes even when detail is null.
        cancelLoading();
        if (lineChart != null) {
            lineChart.setNoDataText("暂无数据");
            lineChart.setNoDataTextColor(Color.parseColor("#ffffff"));
        }

        // A null result leaves the previous summary texts and chart in place.
        if (detail == null) {
            return;
        }

        // Numbers are appended to an empty string to turn them into text for setText.
        tvChargeContent1.setText(detail.getMaxLoad() + "");
        tvChargeContent2.setText(detail.getMaxLoadDate());
        tvChargeContent3.setText(detail.getMinLoad() + "");
        tvChargeContent4.setText(detail.getMinLoadDate());
        tvChargeContent5.setText(detail.getAvgLoad() + "");
        tvChargeContent6.setText(detail.getPeakValley() + "");
        tvChargeContent7.setText(detail.getPeakValleyRate() + "");
        tvChargeContent8.setText(detail.getLoadRate() + "");

        // With no items the chart is made INVISIBLE, so it keeps its space in the layout, and the
        // no-data text is shown in its place.
        if (detail.getList() == null || detail.getList().size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.INVISIBLE);
        } else {
            // The span assumes the list is in ascending createdAt order. minDate comes from the
            // first item, which removeDuplicate never drops, and maxDate from the last item before
            // duplicates are removed.
            minDate = detail.getList().get(0).getCreatedAt().getTime();
            maxDate = detail.getList().get(detail.getList().size() - 1).getCreatedAt().getTime();
            tvNoData.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            // The style map is rebuilt on every result, before setLineData reads from it.
            initLineChartStyle();
            setLineData(detail.getList());
        }
    }

    @Override
    public void showAnalyMonCharge(AnalyChargeMonthDetail detail) {

    }


    @Override
    public void showAnalyDayCharge(List<AnalyChargeDetailItem> list) {

    }



    /**
     * Turns the deduplicated items into one styled data set. Each entry's x is createdAt minus
     * minDate in milliseconds, its y is the item value, and the item itself is attached as entry
     * data. Offsets keep x small enough for a float: an absolute epoch time would lose minutes of
     * precision, while a full-day offset of 86,400,000 rounds to at most 8 ms.
     */
    private void setLineData(List<AnalyChargeDetailItem> listItems) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        List<Entry> mEntryList = new ArrayList<>();
        // Key 19 is the fourth type in initLineChartStyle, so the label and colour come from index
        // 3 of the resource arrays.
        LineStyleData styleData = styleMap.get(19);
        // removeDuplicate edits the passed list in place and returns the same list, so the detail
        // object's list is shortened too.
        List<AnalyChargeDetailItem> items = removeDuplicate(listItems);

        for (AnalyChargeDetailItem item : items) {
            mEntryList.add(new Entry(item.getCreatedAt().getTime() - minDate, item.getValue(), item));
        }

        LineDataSet dataSet = new LineDataSet(mEntryList, styleData.getLabel());
        dataSet.setColor(styleData.getColor());
        dataSet.setFillColor(styleData.getColor());
        dataSet.setCircleColor(styleData.getColor());
        dataSet.setCircleRadius(2f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextColor(Color.parseColor("#FFFFFF"));

        dataSet.setLineWidth(2f);
        dataSet.setCubicIntensity(3f);
        // Point circles are drawn only for fewer than 12 points, the same threshold as the
        // label-count cap in drawLineChart.
        if(items.size() < 12){
            dataSet.setDrawCircles(true);
        }else{
            dataSet.setDrawCircles(false);
        }
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHighlightIndicators(true);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSets.add(dataSet);

        drawLineChart(dataSets, items);
    }

    /**
     * Applies the data and all chart styling, replacing any earlier data set. It ends by notifying
     * the chart and invalidating it so the new values are redrawn.
     */
    private void drawLineChart(List<ILineDataSet> dataSets, List items) {
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        lineChart.setData(data);
        lineChart.setScaleEnabled(false);

        lineChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-45f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        // SimpleDateFormat uses the device's default time zone, so the labels show local clock
        // time.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Date date = new Date();

                // The first and last ticks are labelled specially. A first tick whose clock time
                // is in hour 23 shows as 00:00, otherwise as minDate's time. A last tick in hour
                // 00 shows as 23:59, otherwise as maxDate's time. Matching uses exact float
                // equality with the axis's own entry values.
                if (axis.mEntries[0] == value) {

                    if (dateFormat.format((long) value + minDate).startsWith("23:")) {
                        return "00:00";
                    } else {
                        return dateFormat.format(minDate) ;
                    }

                } else if (axis.mEntries[axis.mEntries.length - 1] == value) {

                    if (dateFormat.format((long) value + minDate).startsWith("00:")) {
                        return "23:59";
                    } else {
                        return dateFormat.format(maxDate) ;
                    }
                }
                // Middle ticks show the clock time of minDate plus the tick offset. For example,
                // minDate at 08:00 and a tick at 5,400,000 ms give 09:30.
                date.setTime((long) value + minDate);

                return dateFormat.format(date);
            }
        });

        // The label count is the number of points, capped at 12, and it is forced, so ticks are
        // spaced evenly from minimum to maximum instead of sitting on data points.
        if(items.size() < 12){
            xAxis.setLabelCount(items.size(), true);
        }else{
            xAxis.setLabelCount(12, true);
        }
        xAxis.setAxisMinimum(0);
        // The axis runs from 0 to the span plus 360000 ms (six minutes). With points from 00:00 to
        // 23:54 the maximum is 86,400,000, whose clock time is 00:00, so the last-label rule shows
        // 23:59.
        xAxis.setAxisMaximum(maxDate - minDate + 360000);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);
        YAxis rightAxis = lineChart.getAxisRight();

        rightAxis.setEnabled(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#FFFFFF"));

        CustomAnalyMarkerView markerView = new CustomAnalyMarkerView(AppContext.getContext(), new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "ss";
            }
        }, items, 1);
        // The marker is tied to this chart and given the deduplicated items before it is
        // installed.
        markerView.setChartView(lineChart);


        lineChart.setMarker(markerView);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(Color.parseColor("#FFFFFF"));

        // Clears any highlight left over from an earlier data set.
        lineChart.highlightValues(null);

        Description description = lineChart.getDescription();
        description.setEnabled(false);

        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Maps each of the four type codes 16 to 19 to a style built from the same index of the colour
     * and label arrays. Both arrays need at least four entries.
     */
    private void initLineChartStyle(){
        styleMap = new HashMap<>();
        int[] colors = getResources().getIntArray(R.array.line_color);
        Integer[] energyTypes = new Integer[]{16, 17, 18, 19};
        String[] labels = getResources().getStringArray(R.array.analy_charge);

        for(int i = 0; i < energyTypes.length; i++){
            styleMap.put(energyTypes[i], new LineStyleData(energyTypes[i], labels[i], colors[i], 0));
        }
    }

    /**
     * Removes every later item whose createdAt has the same hours and minutes as an earlier one,
     * keeping the first. For example, items at 10:05:10, 10:05:50 and 10:06:00 reduce to 10:05:10
     * and 10:06:00. Only the clock time is compared, so equal times on different days also
     * collapse. It takes quadratic time and changes the passed list.
     */
    private static List<AnalyChargeDetailItem> removeDuplicate(List<AnalyChargeDetailItem> list) {
        String timeFormat = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        for ( int i = 0 ; i < list.size() - 1 ; i ++ ) {
            // Because j walks downward, a removal never shifts an index that this inner pass has
            // yet to check.
            for ( int j = list.size() - 1 ; j > i; j -- ) {
                if  (sdf.format(list.get(j).getCreatedAt()).equals(sdf.format(list.get(i).getCreatedAt()))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    @OnClick({R.id.tv_analy_ch_date, R.id.tv_analy_ch_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_analy_ch_date:
                // On the first tap the dialog is built with its limits. Later taps only move it to
                // the current date.
                if(datePickerDialog==null){
                    datePickerDialog = new CustomDatePickerDialog(this,
                            DatePickerDialog.THEME_HOLO_LIGHT, dateListener, curYear, curMonth-1, curDay);
                    // The lower limit is the value from DateUtil.isSelMonth2 for this level, minus
                    // 1000 ms. The upper limit is the current time.
                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(level)-1000);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                }else{
                    datePickerDialog.updateDate(curYear,curMonth-1,curDay);
                }
                datePickerDialog.show();
                // Columns are hidden only after show(), because the picker is found by searching
                // the dialog window's decor view. At level 2 the third child of the picker's
                // nested row is hidden, and at level 3 the second as well. This relies on the
                // platform picker's internal view layout.
                if(level!=1){
                    DatePicker dp = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                    if (dp != null) {
                        if (level==2) {
                            ((ViewGroup)((ViewGroup)dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                        } else {
                            ((ViewGroup)((ViewGroup)dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                            ((ViewGroup)((ViewGroup)dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                        }
                    }
                }

                break;

            case R.id.tv_analy_ch_search:
                // The search screen is opened with flag 2 and with type as the request code.
                // onActivityResult does not check the request code.
                Intent intent = new Intent(this, DeviceListSearchActivity.class);
                intent.putExtra("flag", 2);
                startActivityForResult(intent, type);
                break;
        }

    }

    /**
     * Builds the request date without zero padding. At level 1, curMonth 3 and curDay 5 give the
     * year followed by "-3-5". Level 2 drops the day, and any other level gives the year alone.
     */
    private String getDate(int level){
        if(level==1){
            return curYear+"-"+curMonth+"-"+curDay;
        }else if(level==2){
            return curYear+"-"+curMonth;
        }else{
            return curYear+"";
        }
    }

    /**
     * Searches the view tree depth-first and returns the first DatePicker found, or null if there
     * is none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. The returned intent is expected to carry deviceNo and
        // deviceName, and the new device is queried with the current level and date.
        if(resultCode == 1){
            deviceNo = data.getStringExtra("deviceNo");
            String deviceName = data.getStringExtra("deviceName");
            tvSearch.setText(deviceName);
            showLoading(R.string.label_being_something);
            mPresenter.getAnalyChargeDetail(deviceNo,level,date);
        }
    }

    @Override
    public void onResponseError(ResponseError e) {
        // Dismisses loading and shows the error message. The chart and summary texts keep their
        // previous contents.
        cancelLoading();
        ToastUtil.showToast(e.getMessage());
    }
}
