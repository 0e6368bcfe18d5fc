/*
 * Shows a chosen device's energy detail for one day, month or year, as a bar chart and a one-row
 * list. initData reads the device number, level, date and type from the launching intent, fills
 * curYear, curMonth and curDay, and asks the presenter for data. The presenter answers through
 * showAnalyDetail or onResponseError, and both cancel the loading dialog shown before each
 * request. Picking a new date or a new device updates the shared fields and repeats the same
 * presenter call. curMonth is kept 1-based, and the date picker is given curMonth - 1.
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
import com.syroto.app.model.bean.AnalyChargeDetail;
import com.syroto.app.model.bean.AnalyElecDetail;
import com.syroto.app.model.bean.LineStyleData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.AnalyEnerDetailPresent;
import com.syroto.app.ui.adapter.AnalyDetailAdapter;
import com.syroto.app.util.DateUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.AnalyView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.chart.CustomElectricMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * As the presenter's view, this activity receives results through showAnalyDetail, showAnalyCharge
 * and onResponseError.
 */
public class AnalyEnerDetailActivity extends MvpActivity<AnalyEnerDetailPresent> implements AnalyView.AnalyDetailView {

    private static final String TAG = "AnalyEnerDetailActivity";
    @BindView(R.id.ll_all_elec_bg)
    LinearLayout llAllElecBg;
    @BindView(R.id.rv_analy_ele_detail)
    RecyclerView rvDetail;
    @BindView(R.id.in_table_th)
    View tableTh;//表头
    @BindView(R.id.chart_analy_elc)
    BarChart chartAnaly;
    @BindView(R.id.chart_analy_line)
    LineChart lineChart;
    @BindView(R.id.tv_elec_title)
    TextView tvElecTitle;//电量标题文字
    @BindView(R.id.tv_elec_max_power)
    TextView tvElecMaxPower;//电量/电流最大值标题文字
    @BindView(R.id.tv_elec_max_time)
    TextView tvElecMaxTime;//电量/电流最大值发生时间标题文字
    @BindView(R.id.tv_elec_min_power)
    TextView tvElecMinPower;//电量/电流最小值标题文字
    @BindView(R.id.tv_elec_min_time)
    TextView tvElecMinTime;//电量/电流最小值发生时间标题文字
    @BindView(R.id.tv_analy_elec_date)
    TextView tvDate;//日期显示
    @BindView(R.id.tv_analy_elec_search)
    TextView tvSearch;//查找名字显示
    @BindView(R.id.table_title)
    TextView tvTableTitle;//表头标题
    private String deviceNo;//具体设备的机器码
    private int level;//时间等级 1-天，2-月，其他-年
    private String date;//具体时间显示
    private int type;//详情类型 0:电量详情
    private Map<Integer, LineStyleData> styleMap;
    private int curYear;//主要用于DatePickerDialog中，此处存放当前的时间
    private int curMonth;//主要用于DatePickerDialog中，此处存放当前的时间
    private int curDay;//主要用于DatePickerDialog中，此处存放当前的时间
    /**
     * Created on the first click on the date text, then reused and reset from curYear, curMonth
     * and curDay on later clicks.
     */
    private CustomDatePickerDialog datePickerDialog;

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected AnalyEnerDetailPresent createPresenter() {
        // The presenter is handed this activity, and its results come back through the
        // AnalyView.AnalyDetailView callbacks below.
        return new AnalyEnerDetailPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_analy_elec_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置背景
        llAllElecBg.setBackgroundResource(R.drawable.main_bg);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without an intent, no fields are set and no request is made.
        if (intent != null) {
            deviceNo = intent.getStringExtra("deviceNo");//具体设备的机器码
            level = intent.getIntExtra("level", 0);//时间等级 1-天，2-月，其他-年
            date = intent.getStringExtra("date");//具体时间显示
            type = intent.getIntExtra("type", 0);
            String deviceName = intent.getStringExtra("deviceName");//具体设备名字
            tvSearch.setText(deviceName);
            tvDate.setText(date);
            // At day level the date is expected as year-month-day joined by "-", and at month
            // level as year-month. At year level the parts are not used, and the whole string is
            // parsed as the year.
            String[] split = date.split("-");
            // A request is sent only when type is 0; any other type leaves the screen empty.
            if (type == 0) {
                if (level == 1) {//日视图
                    setTitle(getString(R.string.title_day_detail));
                    tvTableTitle.setText(getString(R.string.table_day_total));
                    curYear = Integer.parseInt(split[0]);
                    curMonth = Integer.parseInt(split[1]);
                    // curDay is set from the date only here, so it stays 0 at month level.
                    curDay = Integer.parseInt(split[2]);
                } else if (level == 2) {//月视图
                    setTitle(getString(R.string.title_month_detail));
                    tvTableTitle.setText(getString(R.string.table_month_total));
                    curYear = Integer.parseInt(split[0]);
                    curMonth = Integer.parseInt(split[1]) + 1;
                } else {
                    setTitle(getString(R.string.title_year_detail));
                    // curMonth and curDay are set to 1, so the year picker opens on the first day
                    // of that year.
                    curYear = Integer.parseInt(date);
                    curMonth = 1;
                    curDay = 1;
                }

                // Only the bar chart is used on this screen, so the line chart is hidden.
                chartAnaly.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.GONE);
                tvElecMaxPower.setText("电量最大值(kWh)");
                tvElecMaxTime.setText("最大值发生时间");
                tvElecMinPower.setText("电量最小值(kWh)");
                tvElecMinTime.setText("最小值发生时间");
                // This loading dialog stays up until showAnalyDetail or onResponseError cancels
                // it.
                showLoading(R.string.label_being_something);
                mPresenter.getAnalyElecDetail(deviceNo, level, date);
            }
        }
    }

    @Override
    public void showAnalyCharge(List<AnalyChargeDetail> chargeDetails) {

    }

    @Override
    public void showAnalyDetail(AnalyElecDetail detail) {
        cancelLoading();
        // A null detail, or an empty data array, clears the chart and shows no-data text instead.
        // The list is left as it was.
        if (detail == null || detail.getData().length == 0) {
            //设置空白页
            if (chartAnaly != null) {
                chartAnaly.setNoDataText("暂无数据");
                chartAnaly.setNoDataTextColor(Color.parseColor("#ffffff"));
                chartAnaly.clear();
            }
            return;
        }
        // The chart is drawn first. The list then gets a new adapter holding the whole detail as
        // its single item, and the layout manager is set again on every response.
        setBarData(detail.getData());
        List<AnalyElecDetail> detailList = new ArrayList<>();
        detailList.add(detail);
        AnalyDetailAdapter adapter = new AnalyDetailAdapter();
        adapter.addItems(detailList);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(adapter);
    }

    /**
     * Builds one bar per value, with the value as the bar height and the x position also stored as
     * the entry's data. At day level x is the array index, so 24 values give bars at x 0..23.
     */
    private void setBarData(float[] currents) {
        List<BarEntry> barEntries = new ArrayList<>();
        if (level == 1) {
            for (int i = 0; i < currents.length; i++) {
                BarEntry entry = new BarEntry(i, currents[i], i);
                barEntries.add(entry);
            }
        } else {
            // At month and year level, x starts at 1, so 30 days give bars at x 1..30 and 12
            // months bars at x 1..12. The same number is stored as each entry's data.
            for (int i = 0; i < currents.length; i++) {
                BarEntry entry = new BarEntry(i + 1, currents[i], i + 1);
                barEntries.add(entry);
            }
        }
        // The raw array is passed on as well, so the marker can read the values directly.
        drawBarChart(barEntries, currents);
    }

    /**
     * Draws all entries as one data set on the bar chart and fixes the styling: white axis text,
     * left axis only, no legend, no description and no zoom.
     */
    private void drawBarChart(List<BarEntry> barEntries, float[] currents) {
        ArrayList<IBarDataSet> barDataSets = new ArrayList<IBarDataSet>();
        BarDataSet set = new BarDataSet(barEntries, "电量详情");
        barDataSets.add(set);

        set.setColor(getResources().getColor(R.color.chart_l1));

        XAxis xAxis = chartAnaly.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        // A granularity of 2 keeps x-axis labels at least two units apart. For bars at x 1..30,
        // this labels roughly every other bar.
        xAxis.setGranularity(2);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);

        chartAnaly.getAxisRight().setEnabled(false);//禁用右侧Y轴
        chartAnaly.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));
        chartAnaly.getLegend().setEnabled(false);
        chartAnaly.getDescription().setEnabled(false);
        BarData barData = new BarData(barDataSets);
        barData.setDrawValues(false);
        // Bars sit one x unit apart, so a width of 0.6 leaves a gap of 0.4 between neighbours.
        barData.setBarWidth(0.6f);
        chartAnaly.setData(barData);
        chartAnaly.setScaleEnabled(false);//禁止缩放
        // The marker shown on a highlighted bar receives the raw values and the current level.
        CustomElectricMarkerView mv = new CustomElectricMarkerView(AppContext.getContext(),
                null, currents, level);
        mv.setChartView(chartAnaly); // For bounds control
        chartAnaly.setMarker(mv); // Set the marker to the chart
        // Clears any highlight left from an earlier draw, so no old marker stays on the new data.
        chartAnaly.highlightValue(null);
        // Bars grow upward over 1400 ms.
        chartAnaly.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        chartAnaly.invalidate();
    }

    @OnClick({R.id.tv_analy_elec_date, R.id.tv_analy_elec_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_analy_elec_date://时间更换
                if (datePickerDialog == null) {
                    // DatePickerDialog months run 0..11, while curMonth is 1-based, hence curMonth
                    // - 1.
                    datePickerDialog = new CustomDatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                            dateListener, curYear, curMonth - 1, curDay);
                    // The earliest selectable time comes from DateUtil for this level, minus 1000
                    // ms. The latest is the current time, so future dates cannot be picked.
                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(level) - 1000);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                } else {
                    datePickerDialog.updateDate(curYear, curMonth - 1, curDay);
                }
                // At day level all picker columns stay visible, so the method returns right after
                // show().
                datePickerDialog.show();
                //月则隐藏天
                //年则隐藏月日
                if (level == 1) {
                    return;
                }
                // Hiding columns depends on the picker's inner layout: the first child of its
                // first child holds the columns. Month level hides column index 2, and other
                // non-day levels hide indexes 2 and 1.
                DatePicker dp = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                if (dp != null) {
                    if (level == 2) {
                        ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                    } else {
                        ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                        ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_analy_elec_search://设备名字更换
                Intent intent = new Intent(AnalyEnerDetailActivity.this, DeviceListSearchActivity.class);
                intent.putExtra("flag", 2);
                // The request code is the detail type, but onActivityResult checks only the result
                // code.
                startActivityForResult(intent, type);
                break;
        }
    }

    /**
     * Turns the picker's 0-based month back into curMonth, rebuilds the date string for the
     * current level, and reloads data for the same device.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            curYear = year;
            curMonth = monthOfYear + 1;
            curDay = dayOfMonth;
            date = getDate(level);
            tvDate.setText(date);
            showLoading(R.string.label_being_something);
            mPresenter.getAnalyElecDetail(deviceNo, level, date);
        }
    };

    /**
     * Parts are joined without zero padding, so month 5 and day 3 end in "-5-3" at day level.
     * Month level drops the day, and other levels keep only the year.
     */
    private String getDate(int level) {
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
     * Searches depth-first through nested groups and returns the first DatePicker found. It
     * returns null when the group is null or contains none.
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
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 carries a newly chosen device, which is reloaded with the current
        // level and date. Any other result leaves the screen unchanged.
        if (resultCode == 1) {
            deviceNo = data.getStringExtra("deviceNo");
            String deviceName = data.getStringExtra("deviceName");
            tvSearch.setText(deviceName);
            showLoading(R.string.label_being_something);
            mPresenter.getAnalyElecDetail(deviceNo, level, date);
        }

    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
