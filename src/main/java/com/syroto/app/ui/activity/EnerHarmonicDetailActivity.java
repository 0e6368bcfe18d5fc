/*
 * Shows harmonic distortion detail for one device on one day: two bar charts for voltage and
 * current across phases A, B and C, plus two lists that a pair of tab labels switch between. The
 * device id, name and date arrive in the launching Intent; initData splits the date into
 * curYear/curMonth/curDay and asks the presenter for data. The presenter answers through
 * showBarData, showHarmonicData or onResponseError, and each of them dismisses the loading
 * indicator that is shown before every request. Picking a date in the dialog or a device on the
 * search screen changes only deviceId or only date and repeats the same request. Each reload
 * therefore pairs the newest device with the newest date.
 */
package com.syroto.app.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.EnerHarmonic;
import com.syroto.app.model.bean.HarmChartItem;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.HarmonicDetailPresent;
import com.syroto.app.ui.adapter.HarmonicAdapter;
import com.syroto.app.util.DateUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.EnergyQualityView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.FixedLinearLayoutManager;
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

public class EnerHarmonicDetailActivity extends MvpActivity<HarmonicDetailPresent> implements EnergyQualityView.HarmonicDetailView {


    @BindView(R.id.tv_harmonic_date)
    TextView tvHarmonicDate;
    @BindView(R.id.tv_harmonic_search)
    TextView tvHarmonicSearch;

    @BindView(R.id.chart_vol_harmonic)
    MyBarChart chartVolHarmonic;
    @BindView(R.id.chart_elec_harmonic)
    MyBarChart chartElecHarmonic;
    @BindView(R.id.tv_harmonic_vol_total)
    TextView tvHarmonicVolTotal;
    @BindView(R.id.tv_harmonic_ele_total)
    TextView tvHarmonicEleTotal;
    @BindView(R.id.rv_harmonic_total)
    RecyclerView rvHarmonicTotal;
    @BindView(R.id.rv_harmonic_elec_total)
    RecyclerView rvElecHarmTotal;
    /**
     * Selected date with a 1-based month. DatePicker months are 0-based, so 1 is subtracted when
     * the dialog is opened and 1 is added back in dateListener.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    private CustomDatePickerDialog datePickerDialog;
    /**
     * deviceId and date are the current query parameters that every reload sends to the presenter.
     */
    private String deviceId;
    private String date;
    /**
     * Tab labels in index order: 0 is voltage and 1 is current. changeSel and onViewClicked depend
     * on this order.
     */
    private TextView[] tvSels;

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_harmonic_detail;
    }

    @Override
    protected HarmonicDetailPresent createPresenter() {
        return new HarmonicDetailPresent(this);
    }

    @Override
    protected void initView() {
        super.initView();
        chartVolHarmonic.setNoDataText("暂无数据");
        chartVolHarmonic.setNoDataTextColor(Color.parseColor("#ffffff"));
        chartElecHarmonic.setNoDataText("暂无数据");
        chartElecHarmonic.setNoDataTextColor(Color.parseColor("#ffffff"));
        // Array order must match the indexes that onViewClicked passes to changeSel. The voltage
        // tab starts out selected.
        tvSels = new TextView[]{tvHarmonicVolTotal, tvHarmonicEleTotal};
        changeSel(0);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            deviceId = getIntent().getStringExtra("deviceId");
            date = getIntent().getStringExtra("date");
            String deviceName = getIntent().getStringExtra("deviceName");
            // Expects the date extra to parse into at least three ints, in the order year, month
            // and day.
            int[] integerDate = DateUtil.getIntegerDate(date);
            curYear = integerDate[0];
            curMonth = integerDate[1];
            curDay = integerDate[2];
            tvHarmonicDate.setText(date);
            tvHarmonicSearch.setText(deviceName);
            //请求详情数据
            showLoading(R.string.label_being_something);
            mPresenter.getHarmonicDetail(deviceId, date);
        }
    }

    /**
     * Builds three entries per chart at x = 0, 1 and 2, one for each phase A, B and C. Each entry
     * carries its HarmChartItem as payload so the value formatter in drawBarChart can print the
     * item's date above the value. The loops are fixed at 3 because each list always has exactly
     * three items.
     */
    @Override
    public void showBarData(EnerHarmonic harmonic) {
        cancelLoading();
        //电压
        List<HarmChartItem> vollist = new ArrayList<>();
        vollist.add(new HarmChartItem(harmonic.getDistortionGetVa(), harmonic.getDistortionGetVaDate()));
        vollist.add(new HarmChartItem(harmonic.getDistortionGetVb(), harmonic.getDistortionGetVbDate()));
        vollist.add(new HarmChartItem(harmonic.getDistortionGetVc(), harmonic.getDistortionGetVcDate()));
        List<BarEntry> values = new ArrayList<BarEntry>();
        for (int i = 0; i < 3; i++) {
            HarmChartItem item = vollist.get(i);
            values.add(new BarEntry(i, item.getValue(), item));
        }
        drawBarChart(values, vollist, chartVolHarmonic);

        //电流
        List<HarmChartItem> elelist = new ArrayList<>();
        elelist.add(new HarmChartItem(harmonic.getDistortionGetAa(), harmonic.getDistortionGetAaDate()));
        elelist.add(new HarmChartItem(harmonic.getDistortionGetAb(), harmonic.getDistortionGetAbDate()));
        elelist.add(new HarmChartItem(harmonic.getDistortionGetAc(), harmonic.getDistortionGetAcDate()));
        List<BarEntry> values2 = new ArrayList<BarEntry>();
        for (int i = 0; i < 3; i++) {
            HarmChartItem item = elelist.get(i);
            values2.add(new BarEntry(i, item.getValue(), item));
        }
        drawBarChart(values2, elelist, chartElecHarmonic);
    }


    /**
     * Configures the data set and axes, then replaces the chart's data. The three colours are
     * applied to the bars in order, so bar x = 0 gets chart_l2, x = 1 gets chart_l5 and x = 2 gets
     * chart_l6.
     */
    private void drawBarChart(List<BarEntry> entries, final List<HarmChartItem> list, MyBarChart chart) {
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        BarDataSet barDataSet1 = new BarDataSet(entries, "电量详情");
        barDataSet1.setDrawValues(true);
        barDataSet1.setValueTextColor(getResources().getColor(R.color.white));
        barDataSet1.setValueTextSize(8f);
        barDataSet1.setHighlightEnabled(false);
        dataSets.add(barDataSet1);
        barDataSet1.setColors(getResources().getColor(R.color.chart_l2), getResources().getColor(R.color.chart_l5), getResources().getColor(R.color.chart_l6));
        //=============图表配置====================
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        // Granularity 1 keeps axis labels on whole x values, which matches the formatter's cases 0
        // to 2. For example, 1.0 maps to "B", and any other index gets an empty label.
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
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);//隐藏右Y轴
        YAxis leftAxis = chart.getAxisLeft();
        // The baseline is pinned at 0 even though the axis is hidden, so bar heights stay
        // proportional to their values.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#27305b"));
        leftAxis.setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.6f);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast works because showBarData attaches a HarmChartItem to every entry. A
                // null date prints as "-", so value 3.5 with no date renders "-" on one line and
                // "3.5%" on the next.
                HarmChartItem item = (HarmChartItem) entry.getData();
                String date = item.getDate();
                date = date == null ? "-" : date;
                return date + "\r\n" + value + "%";
            }
        });

        chart.setData(data);
        chart.setScaleEnabled(false);
        // Clears any highlight left from earlier data before the 1400 ms vertical animation and
        // the redraw.
        chart.highlightValue(null);
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        chart.invalidate();
    }

    /**
     * A new adapter and layout manager are built on each response, which replaces any earlier
     * lists. Both lists are filled whichever tab is showing, and onViewClicked only toggles which
     * one is visible.
     */
    @Override
    public void showHarmonicData(EnerHarmonic harmonic) {
        cancelLoading();
        HarmonicAdapter adapter = new HarmonicAdapter();
        adapter.setItems(harmonic.getVoltageItem());
        rvHarmonicTotal.setLayoutManager(new FixedLinearLayoutManager(this));
        rvHarmonicTotal.setAdapter(adapter);

        HarmonicAdapter elecadapter = new HarmonicAdapter();
        elecadapter.setItems(harmonic.getCurrentItem());
        rvElecHarmTotal.setLayoutManager(new FixedLinearLayoutManager(this));
        rvElecHarmTotal.setAdapter(elecadapter);
    }

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            curYear = year;
            // DatePicker gives a 0-based month, so monthOfYear 2 becomes curMonth 3. The joined
            // y-m-d string is then reformatted through DateUtil into the YYYY_MM_DD style, and
            // that result is used for both display and the request.
            curMonth = monthOfYear + 1;
            curDay = dayOfMonth;
            date = DateUtil.StringToString(curYear + "-" + curMonth + "-" + curDay, DateUtil.DateStyle.YYYY_MM_DD);
            tvHarmonicDate.setText(date);

            //请求详情数据
            showLoading(R.string.label_being_something);
            mPresenter.getHarmonicDetail(deviceId, date);
        }
    };


    /**
     * 按钮点击事件
     */
    @OnClick({R.id.tv_harmonic_date, R.id.tv_harmonic_search, R.id.tv_harmonic_vol_total, R.id.tv_harmonic_ele_total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_harmonic_date:
                // The dialog is built once and reused. Later opens only reset it to the current
                // selection. The earliest selectable day is 1000 ms before the value
                // DateUtil.isSelMonth2(1) returns, and the latest is the current time, so future
                // days cannot be picked.
                if (datePickerDialog == null) {
                    datePickerDialog = new CustomDatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, dateListener, curYear, curMonth - 1, curDay);
                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(1) - 1000L);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                } else {
                    datePickerDialog.updateDate(curYear, curMonth - 1, curDay);
                }
                datePickerDialog.show();
                break;
            case R.id.tv_harmonic_search:
                // Opens the device search with flag 2 and request code 4. The chosen device comes
                // back through onActivityResult.
                Intent intent = new Intent(this, DeviceListSearchActivity.class);
                intent.putExtra("flag", 2);
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_harmonic_vol_total:
                changeSel(0);
                rvHarmonicTotal.setVisibility(View.VISIBLE);
                rvElecHarmTotal.setVisibility(View.GONE);
                break;
            case R.id.tv_harmonic_ele_total:
                changeSel(1);
                rvHarmonicTotal.setVisibility(View.GONE);
                rvElecHarmTotal.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Marks the label at index as selected and clears the other. An index outside 0 to 1 leaves
     * both unselected.
     */
    private void changeSel(int index) {
        for (int i = 0; i < tvSels.length; i++) {
            if (index == i) {
                tvSels[i].setSelected(true);
            } else {
                tvSels[i].setSelected(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is acted on, and the request code is not checked. The previously
        // chosen date is kept and requested with the new device.
        if (resultCode == 1) {
            deviceId = data.getStringExtra("deviceId");
            String deviceName = data.getStringExtra("deviceName");
            tvHarmonicSearch.setText(deviceName);
            //请求详情数据
            showLoading(R.string.label_being_something);
            mPresenter.getHarmonicDetail(deviceId, date);
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Ends the loading state begun before the request and shows the server's error message.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
