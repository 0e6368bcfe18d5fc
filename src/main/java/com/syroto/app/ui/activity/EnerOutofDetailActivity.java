/*
 * Shows the three-phase current imbalance for one device over one month: a list of days and a
 * three-bar chart of currents A, B and C. initData reads the device and month passed in by
 * EnerOutofBalanceRateActivity and asks the presenter for the detail. The presenter answers
 * through showBarData, which configures and draws the chart, and showOutofRateData, which fills
 * the day list and marks the day with the largest imbalance. Picking a month or a device asks for
 * the detail again with a loading dialog shown. Each callback, including onResponseError, closes
 * that dialog.
 */
package com.syroto.app.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.EnerOutofBalanceDetail;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.OutofRateDetailPresent;
import com.syroto.app.ui.adapter.EnerOutofRateDetailAdapter;
import com.syroto.app.util.DateUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.view.EnergyQualityView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.chart.MyBarChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 电流不平衡度详情
 */
public class EnerOutofDetailActivity extends MvpActivity<OutofRateDetailPresent>
        implements EnergyQualityView.OutofRateDetailView {
    @BindView(R.id.rv_outof_total)
    RecyclerView rvOutofTotal;
    @BindView(R.id.tv_outof_date)
    TextView tvOutofDate;
    @BindView(R.id.tv_outof_search)
    TextView tvOutofSearch;
    @BindView(R.id.tv_bar_desp)
    TextView tvDesp;
    @BindView(R.id.chart_elec_outof)
    MyBarChart chartElecOutof;
    @BindView(R.id.tv_outof_nodata)
    TextView tvNoData;

    private CustomDatePickerDialog datePickerDialog;
    private int curYear;// 年
    private int curMonth;//月
    private String date;
    private String deviceId;
    /**
     * Days of the latest response; it is shared by showOutofRateData, its click listener and
     * resetSel to track which single day is selected.
     */
    private List<EnerOutofBalanceDetail.EnerOutofItem> mDayList;

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected OutofRateDetailPresent createPresenter() {
        return new OutofRateDetailPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_outof_detail;
    }

    @Override
    protected void initData() {
        super.initData();

        if (getIntent() != null) {
            deviceId = getIntent().getStringExtra("deviceId");
            date = getIntent().getStringExtra("date");
            String deviceName = getIntent().getStringExtra("deviceName");
            // DateUtil.getIntegerDate splits the passed month string into year and month; these
            // set where the picker opens.
            int[] dates = DateUtil.getIntegerDate(date);
            curYear = dates[0];
            curMonth = dates[1];

            tvOutofDate.setText(date);
            tvOutofSearch.setText(deviceName);

            // Stays visible until showBarData, showOutofRateData or onResponseError calls
            // cancelLoading.
            showLoading(R.string.label_being_something);
            mPresenter.getOutofRateDetail(deviceId, date);
        }

    }

    @Override
    public void showBarData(EnerOutofBalanceDetail detail) {
        cancelLoading();

        // Whether the chart or the no-data label is shown depends on how many days the response
        // has, not on the three current values.
        int dayCount = detail.getDayList().size();

        if (dayCount > 0) {
            chartElecOutof.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);

            List<BarEntry> values = new ArrayList<>();
            // X positions 0, 1 and 2 match the A, B and C labels given by the axis formatter in
            // initChart.
            values.add(new BarEntry(0, detail.getCurrentA()));
            values.add(new BarEntry(1, detail.getCurrentB()));
            values.add(new BarEntry(2, detail.getCurrentC()));

            // The axes are configured before the data is set, and only on this path; the day-click
            // handler draws without calling initChart again.
            initChart();
            drawBarChart(values);

            String day = detail.getMaxValueDay();
            // With no maximum day the caption falls back to the plain title; otherwise it shows
            // that day followed by the time of the maximum.
            if ("".equals(day)) {
                tvDesp.setText("三相电流");
            } else {
                tvDesp.setText(day + " 最大三相电流不平衡度发生时间：" + detail.getMaxValueTime());
            }
        } else {
            chartElecOutof.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvDesp.setText("三相电流");
        }

    }

    @Override
    public void showOutofRateData(EnerOutofBalanceDetail detail) {
        cancelLoading();
        mDayList = detail.getDayList();

        String day = detail.getMaxValueDay();
        if (!"".equals(day)) {
            // Drops the first five characters of the maximum day before comparing it with each
            // item's day; a 10-character value keeps its last 5. Only the first matching item is
            // selected, and if none matches, no day is selected.
            day = day.substring(5, day.length());
            for (EnerOutofBalanceDetail.EnerOutofItem it : mDayList) {
                if (day.equals(it.getDay())) {
                    it.setSelected(true);
                    break;
                }
            }
        }

        // A new adapter is created on every response, and the listener below is tied to that
        // adapter and to the current mDayList.
        EnerOutofRateDetailAdapter adapter = new EnerOutofRateDetailAdapter();
        adapter.addItems(mDayList);
        rvOutofTotal.setLayoutManager(new LinearLayoutManager(this));
        rvOutofTotal.setAdapter(adapter);

        adapter.setViewEventListener(new ViewEventListener<EnerOutofBalanceDetail.EnerOutofItem>() {
            @Override
            public void onViewEvent(int eventType, EnerOutofBalanceDetail.EnerOutofItem data, int pos, View view) {
                // Event 1015 redraws the chart from the tapped day's three currents, updates the
                // caption, and moves the selection to that row before the list redraws.
                if (eventType == 1015) {
                    List<BarEntry> list = new ArrayList<>();
                    list.add(new BarEntry(0, data.getCurrentA()));
                    list.add(new BarEntry(1, data.getCurrentB()));
                    list.add(new BarEntry(2, data.getCurrentC()));
                    drawBarChart(list);

                    tvDesp.setText(data.getDay() + " 最大三相电流不平衡度发生时间：" + data.getTime());

                    resetSel(pos);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Leaves only the row at pos selected; a pos outside the list clears every row.
     */
    private void resetSel(int pos) {
        for (int i = 0; i < mDayList.size(); i++) {
            if (i != pos) {
                mDayList.get(i).setSelected(false);
            } else {
                mDayList.get(i).setSelected(true);
            }
        }
    }

    private void drawBarChart(List<BarEntry> values) {
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();


        // One data set holds all three bars; the three colors below are given to the bars in
        // order, one per phase.
        BarDataSet set1 = new BarDataSet(values, "电流不平衡详情");
        set1.setDrawValues(true);
        set1.setValueTextColor(getResources().getColor(R.color.white));
        set1.setValueTextSize(8f);
        set1.setHighlightEnabled(false);
        dataSets.add(set1);

        int[] colors = {
                getResources().getColor(R.color.chart_l2),
                getResources().getColor(R.color.chart_l5),
                getResources().getColor(R.color.chart_l6)
        };

        set1.setColors(colors);

        BarData data = new BarData(dataSets);
        data.setBarWidth(0.6f);
        // Shows each bar's value with an "A" suffix, so 12.5 is drawn as "12.5A".
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return value + "A";
            }
        });

        chartElecOutof.setData(data);
        // Each redraw replays a 1.4-second vertical animation.
        chartElecOutof.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        chartElecOutof.invalidate();
    }

    private void initChart() {
        chartElecOutof.setNoDataText("暂无数据");
        chartElecOutof.setNoDataTextColor(Color.parseColor("#ffffff"));
        XAxis xAxis = chartElecOutof.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        // A granularity of 1 places labels only at whole positions, so the formatter gets 0, 1 and
        // 2 and returns "" for anything else.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                switch (index) {
                    case 0:
                        return "A";
                    case 1:
                        return "B";
                    case 2:
                        return "C";
                }
                return "";
            }
        });
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);


        YAxis axisRight = chartElecOutof.getAxisRight();
        axisRight.setEnabled(false);

        YAxis axisLeft = chartElecOutof.getAxisLeft();
        // The left axis is hidden, but its minimum is still set to 0 first.
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextColor(Color.parseColor("#27305b"));
        axisLeft.setEnabled(false);

        chartElecOutof.getLegend().setEnabled(false);
        chartElecOutof.getDescription().setEnabled(false);

        //禁止缩放和触摸高亮显示
        chartElecOutof.setScaleEnabled(false);
        // Clears any highlight left from earlier data; highlighting on the data set is also turned
        // off in drawBarChart.
        chartElecOutof.highlightValue(null);
    }

    @OnClick({R.id.tv_outof_date, R.id.tv_outof_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_outof_date:
                // The dialog is built once with the month bounds, and later opens only move it to
                // curYear and curMonth; month - 1 converts to DatePicker's 0-based month.
                if (datePickerDialog == null) {
                    datePickerDialog = new CustomDatePickerDialog(this
                            , AlertDialog.THEME_HOLO_LIGHT
                            , dateListener
                            , curYear, curMonth - 1, 1);
                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(1) - 1000);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                } else {
                    datePickerDialog.updateDate(curYear, curMonth - 1, 1);
                }
                datePickerDialog.show();
                DatePicker mDatePicker = DateUtil.findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                if (mDatePicker != null) {
                    // Hides the child at index 2 of the picker's nested layout, the column the
                    // code treats as the day, since only year and month are used.
                    View daySpinner = ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2);
                    daySpinner.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_outof_search:
                Intent intent = new Intent(this, DeviceListSearchActivity.class);
                intent.putExtra("flag", 2);
                // The result is handled in onActivityResult, which checks resultCode 1 rather than
                // request code 4.
                startActivityForResult(intent, 4);
                break;
        }
    }

    /**
     * 日历选择器
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            curYear = year;
            curMonth = month + 1;
            date = getDate();
            tvOutofDate.setText(date);

            showLoading(R.string.label_being_something);
            // Keeps the same device and asks for the new month.
            mPresenter.getOutofRateDetail(deviceId, date);

        }
    };

    private String getDate() {
        return DateUtil.StringToString(curYear + "-" + curMonth, DateUtil.DateStyle.YYYY_MM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // Takes the device from the "deviceNo" extra and keeps the current month for the new
            // request.
            deviceId = data.getStringExtra("deviceNo");
            String deviceName = data.getStringExtra("deviceName");
            tvOutofSearch.setText(deviceName);

            showLoading(R.string.label_being_something);
            mPresenter.getOutofRateDetail(deviceId, date);
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Closes the loading dialog opened before the request and shows the error's message as a
        // toast.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
