/*
 * Shows an energy monitoring screen for one company. It covers safe days and exception count, a
 * line chart of hourly maximum load for today against yesterday, a bar chart of daily electricity
 * for this month against last month, and a pie chart of this month's electricity make-up. Each
 * load calls showLoading and then mPresenter.getInfo with a company id. The PowerMonitorView
 * callbacks each fill their own part of the screen, and finishElec or onResponseError closes the
 * loading indicator. The companyId and compName fields hold the company last reported by
 * finishDayAndCount or returned through onActivityResult, and setUserVisibleHint reuses that id to
 * refetch whenever the page becomes visible after initData has run.
 */
package com.syroto.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpFragment;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.EneryAnalyIndex;
import com.syroto.app.model.bean.PowerCharge;
import com.syroto.app.model.bean.PowerChargeChartItem;
import com.syroto.app.model.bean.PowerElec;
import com.syroto.app.model.bean.PowerElecDesign;
import com.syroto.app.model.bean.PowerMaxCharge;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.PowerMonitorPresent;
import com.syroto.app.ui.activity.EnergyEarlyWarnActivity;
import com.syroto.app.util.DensityUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.EnergyManaView;
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.chart.CustomChargeMarkerView;
import com.syroto.app.widget.chart.CustomElectricMarkerView;
import com.syroto.app.widget.chart.CustomMarkerViewPieChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 能源监测
 */

public class PowerMonitorFragment extends MvpFragment<PowerMonitorPresent> implements EnergyManaView.PowerMonitorView {
    private static final String TAG = "PowerMonitorFragment";
    /**
     * 日负荷
     */
    @BindView(R.id.chart_charge)
    LineChart chargeChart;
    /**
     * 月电量
     */
    @BindView(R.id.chart_month_elec)
    BarChart elecChart;
    /**
     * 月电量成份
     */
    @BindView(R.id.chart_pie)
    PieChart pieChart;
    /**
     * 安全天数以及异常次数
     **/
    @BindView(R.id.tv_analy_day)
    ScaleTextView tvAnalyDay;
    @BindView(R.id.tv_analy_count)
    ScaleTextView tvAnalyCount;
    /**
     * 月电量构成说明
     */
    @BindView(R.id.tv_pm_desp1)
    TextView tvPmDesp1;
    @BindView(R.id.tv_pm_desp2)
    TextView tvPmDesp2;
    @BindView(R.id.tv_pm_desp3)
    TextView tvPmDesp3;
    @BindView(R.id.tv_pm_desp4)
    TextView tvPmDesp4;

    @BindView(R.id.ll_power_bg)
    LinearLayout llPowerBg;
    @BindView(R.id.rl_early_warn)
    RelativeLayout rlEarlyWarn;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_day_charge)
    LinearLayout llDayCharge;
    @BindView(R.id.tv_charge_no_data)
    TextView tvChargeNoData;
    @BindView(R.id.tv_yes_time)
    TextView tvYesTime;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_yes_charge)
    TextView tvYesCharge;
    @BindView(R.id.tv_today_charge)
    TextView tvTodayCharge;
    @BindView(R.id.ll_month_design)
    LinearLayout llMonthDesign;
    //月电量增长率
    @BindView(R.id.tv_month_comp)
    ScaleTextView tvMonthComp;
    //本月累计耗电量
    @BindView(R.id.tv_curmonth_total)
    ScaleTextView tvCurmonthTotal;
    //上月累计耗电量
    @BindView(R.id.tv_lastmonth_total)
    ScaleTextView tvLastmonthTotal;

    @BindDrawable(R.drawable.ic_sh_pull)
    Drawable icPull;
    @BindDrawable(R.drawable.shape_cir1)
    Drawable circle1;
    @BindDrawable(R.drawable.shape_cir2)
    Drawable circle2;
    @BindDrawable(R.drawable.shape_cir3)
    Drawable circle3;
    @BindDrawable(R.drawable.shape_cir4)
    Drawable circle4;


    /**
     * Set in initData and never cleared; setUserVisibleHint fetches only once this is true, so the
     * first load always comes from initData.
     */
    private boolean isInited;
    /**
     * Company name from the latest finishDayAndCount or onActivityResult; finishDayAndCount also
     * puts it in the title.
     */
    private String compName;
    /**
     * Company id used for refetches; while it is null, setUserVisibleHint falls back to the
     * company stored in AppCookie.
     */
    private String companyId;

    @Override
    protected PowerMonitorPresent createPresenter() {
        return new PowerMonitorPresent(mActivity);
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        // Finishes the host activity after the base handling, so pressing back ends the whole
        // screen as well.
        mActivity.finish();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_power_monitor);
    }

    @Override
    protected void initView() {
        super.initView();
        llPowerBg.setBackgroundResource(R.drawable.main_bg);
    }

    @Override
    protected void initData() {
        super.initData();
        isInited = true;
        // Removes every compound drawable from the title view, so the title shows text only.
        getTitleView().setCompoundDrawables(null, null, null, null);
        showLoading(R.string.label_being_something);
        // The first load always uses the company stored in AppCookie; later loads may use
        // companyId instead.
        mPresenter.getInfo(AppCookie.getCompany().getId());
    }

    @Override
    public void finishDayAndCount(EneryAnalyIndex index) {
        // Remembers the company reported with the index, so later refetches from
        // setUserVisibleHint target the same company.
        companyId = index.getCompany().getId();
        compName = index.getCompany().getName();
        // Counts get a unit suffix appended, e.g. a safe day count of 120 is shown as 120天.
        tvAnalyDay.setText(index.getSafeDay() + "天");
        tvAnalyCount.setText(index.getExceptionCount() + "起");
        setTitle(compName);
    }

    @Override
    public void finishCharge(PowerCharge charge) {
        // Null lists are replaced by empty ones, so the loops and size checks below never see
        // null.
        List<PowerMaxCharge> yesList = charge.getYesterdayList() != null ? charge.getYesterdayList() : new ArrayList<PowerMaxCharge>();
        List<PowerMaxCharge> todayList = charge.getTodayList() != null ? charge.getTodayList() : new ArrayList<PowerMaxCharge>();
        // The chart is hidden and the no-data text shown only when both days have no points; one
        // non-empty day is enough to draw.
        if (yesList == null && todayList == null || yesList.size() == 0 && todayList.size() == 0) {
            llDayCharge.setVisibility(View.INVISIBLE);
            tvChargeNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            llDayCharge.setVisibility(View.VISIBLE);
            tvChargeNoData.setVisibility(View.GONE);
        }
        List<PowerChargeChartItem> itemsToday = new ArrayList<>();
        List<PowerChargeChartItem> itemsYesterday = new ArrayList<>();
        List<Entry> yAxisValuesToday = new ArrayList<>();
        List<Entry> yAxisValuesYesterday = new ArrayList<>();
        // HH keeps only the hour of day, 00 to 23, in the default time zone; that hour becomes the
        // x value.
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("HH");
        //昨日负荷
        for (PowerMaxCharge yes : yesList) {
            itemsYesterday.add(new PowerChargeChartItem(dateFormatDay.format(yes.getCreatedAt()), dateFormatDay.format(yes.getCreatedAt()), yes.getValue()));
            // The hour is parsed back to an int and used both as x and as the entry's data, e.g. a
            // reading stamped 14:30 gives x = 14. Two readings in the same hour give two points at
            // the same x.
            yAxisValuesYesterday.add(new Entry(Integer.parseInt(dateFormatDay.format(yes.getCreatedAt())), yes.getValue(), Integer.parseInt(dateFormatDay.format(yes.getCreatedAt()))));
        }
        //今日负荷
        for (PowerMaxCharge today : todayList) {
            itemsToday.add(new PowerChargeChartItem(dateFormatDay.format(today.getCreatedAt()), dateFormatDay.format(today.getCreatedAt()), today.getValue()));
            yAxisValuesToday.add(new Entry(Integer.parseInt(dateFormatDay.format(today.getCreatedAt())), today.getValue(), Integer.parseInt(dateFormatDay.format(today.getCreatedAt()))));
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        // A day without points adds no data set, so the chart holds one or two sets, with today's
        // first when both exist.
        if (itemsToday.size() != 0) {
            LineDataSet d1 = new LineDataSet(yAxisValuesToday, "今日最大负荷");
            d1.setColor(getResources().getColor(R.color.chart_l8));
            d1.setLineWidth(2f);
            d1.setCircleRadius(2f);
            d1.setHighlightEnabled(true);
            d1.setDrawHighlightIndicators(true);
            d1.setDrawVerticalHighlightIndicator(true);
            dataSets.add(d1);
        }
        if (itemsYesterday.size() != 0) {
            LineDataSet d2 = new LineDataSet(yAxisValuesYesterday, "昨日最大负荷");
            d2.setColor(getResources().getColor(R.color.chart_l1));
            d2.setLineWidth(2f);
            d2.setCircleRadius(2f);
            d2.setHighlightEnabled(true);
            d2.setDrawHighlightIndicators(true);
            d2.setDrawVerticalHighlightIndicator(true);
            dataSets.add(d2);
        }
        // Both item lists go on to drawLineChart, which hands them to the marker view.
        drawLineChart(dataSets, itemsToday, itemsYesterday);
        PowerMaxCharge yesChargeMax = charge.getYesterdayMax();
        PowerMaxCharge todayChargeMax = charge.getTodayMax();
        // Month-day and hour-minute, e.g. a maximum at 14:30 on the fifth of March shows as 03-05
        // 14:30.
        SimpleDateFormat yesFormat = new SimpleDateFormat("MM-dd HH:mm");
        // Value and unit are concatenated with no space, e.g. 12.5 and kW give 12.5kW.
        tvYesCharge.setText(yesChargeMax.getValue() + yesChargeMax.getUnit());
        tvYesTime.setText(yesFormat.format(yesChargeMax.getCreatedAt()));
        tvTodayCharge.setText(todayChargeMax.getValue() + todayChargeMax.getUnit());
        tvTodayTime.setText(yesFormat.format(todayChargeMax.getCreatedAt()));
    }


    @Override
    public void finishMonthDesign(List<PowerElecDesign> designs) {
        // One legend drawable per slice, picked by list position, so designs may hold at most four
        // items.
        Drawable[] ds = {circle1, circle2, circle3, circle4};
        List<PieEntry> entries = new ArrayList<>();
        // Counts slices with a zero rate; the section is hidden only when exactly four of them are
        // zero.
        int zeroRateCount = 0;
        for (int i = 0; i < designs.size(); i++) {
            PowerElecDesign data = designs.get(i);
            if (data.getRate() == 0) {
                zeroRateCount++;
            }
            // Rates are fractions, and going through decimal strings keeps float noise out of the
            // percent. For example, 0.123f gives 0.123 × 100.0 = 12.3, shown as 12.3% followed by
            // the description.
            BigDecimal b1 = new BigDecimal(Float.toString(data.getRate()));
            BigDecimal b2 = new BigDecimal(Float.toString(100));
            float per = b1.multiply(b2).floatValue();
            String v = per + "%" + data.getDes();
            // The type, 1 to 4, picks which caption receives the text; any other type still
            // becomes a slice but updates no caption.
            if (data.getType() == 1) {
                tvPmDesp1.setText(v);
            } else if (data.getType() == 2) {
                tvPmDesp2.setText(v);
            } else if (data.getType() == 3) {
                tvPmDesp3.setText(v);
            } else if (data.getType() == 4) {
                tvPmDesp4.setText(v);
            }
            // Each slice carries its drawable and its PowerElecDesign object as entry data.
            entries.add(new PieEntry(data.getRate(), "月电量构成图", ds[i], data));
        }
        // Captions are already written at this point; with four zero rates only the visibility
        // changes and the pie chart gets no new data.
        if (zeroRateCount == 4) {
            llMonthDesign.setVisibility(View.INVISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            llMonthDesign.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
        // Color resource ids, resolved against mActivity by setColors; with up to four slices the
        // i-th slice takes the i-th color.
        int[] colors = new int[]{R.color.home_cir1, R.color.home_cir2, R.color.home_cir3, R.color.home_cir4};
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(0f);
        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        dataSet.setColors(colors, mActivity);
        // No outward shift on selection, so a touched slice stays in place.
        dataSet.setSelectionShift(0f);
        pieChart.setData(data);
        // The chart works with percent values derived from the entries' rates.
        pieChart.setUsePercentValues(true);
        pieChart.setDrawSlicesUnderHole(false);
        pieChart.setDrawHoleEnabled(true);
        // Fully transparent hole, so the background shows through the ring.
        pieChart.setHoleColor(Color.argb(0, 0, 0, 0));
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawCenterText(false);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        // Clears any highlight left from earlier data before the animation runs.
        pieChart.highlightValues(null);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.invalidate();
        // A new marker is built and set on every call, replacing the previous one.
        CustomMarkerViewPieChart markerView = new CustomMarkerViewPieChart(getActivity());
        markerView.setChartView(pieChart);
        pieChart.setMarker(markerView);
    }


    /**
     * Builds line data from the given sets and styles the daily load chart; the x axis is fixed to
     * 0 to 23 to match the hour values made in finishCharge.
     */
    private void drawLineChart(List<ILineDataSet> dataSets, List<PowerChargeChartItem> itemsToday, List<PowerChargeChartItem> itemsYesterday) {
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        chargeChart.setData(data);
        chargeChart.setScaleEnabled(false);
        chargeChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        XAxis xAxis = chargeChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setGranularity(2f);
        // Forces exactly 12 evenly spaced labels across 0 to 23.
        xAxis.setLabelCount(12, true);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);
        xAxis.setAxisMaximum(23f);
        xAxis.setAxisMinimum(0f);
        YAxis rightAxis = chargeChart.getAxisRight();
        rightAxis.setEnabled(false);
        chargeChart.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));
        // Built with the application context and both days' item lists; a new marker replaces the
        // old one on each call.
        CustomChargeMarkerView myMarkerView = new CustomChargeMarkerView(AppContext.getContext(), itemsToday, itemsYesterday);
        myMarkerView.setChartView(chargeChart);
        chargeChart.setMarker(myMarkerView);
        Legend l = chargeChart.getLegend();
        l.setEnabled(false);
        Description description = chargeChart.getDescription();
        description.setEnabled(false);
        chargeChart.highlightValues(null);
        // Makes the chart recompute its data bounds before the redraw.
        chargeChart.notifyDataSetChanged();
        chargeChart.invalidate();
    }

    /**
     * Styles the monthly bar chart and draws the given sets; cur and last are the raw daily
     * arrays, handed to the marker view.
     */
    private void drawBarChart(List<IBarDataSet> dataSets, float[] cur, float[] last) {
        XAxis xAxis = elecChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);
        // With groups starting at x = 1 and each one unit wide, a 31-day month ends at 32; the
        // axis stops at 33, leaving one unit of room.
        xAxis.setAxisMaximum(33f);
        xAxis.setAxisMinimum(1f);
        YAxis rightAxis = elecChart.getAxisRight();
        rightAxis.setEnabled(false);
        elecChart.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));
        Legend l = elecChart.getLegend();
        l.setEnabled(false);
        Description description = elecChart.getDescription();
        description.setEnabled(false);

        BarData data = new BarData(dataSets);
        data.setDrawValues(false);
        // Group width must come to 1 so groups line up with day numbers: (0.4 + 0) × 2 + 0.2 =
        // 1.0. Changing one of these values means adjusting the others.
        float groupSpace = 0.2f;
        float barSpace = 0f; // x2 dataset
        float barWidth = 0.4f; // x2 dataset
        data.setBarWidth(barWidth);
        elecChart.setData(data);
        // Gets both raw arrays so it can work with the values of either month.
        CustomElectricMarkerView myMarkerView = new CustomElectricMarkerView(AppContext.getContext(), cur, last, 2);
        myMarkerView.setChartView(elecChart);
        elecChart.setMarker(myMarkerView);
        // groupBars works on the data already set, so it has to run after setData. It lays groups
        // out one unit apart starting at x = 1, the first day number. It needs two data sets.
        if (dataSets.size() > 1) {
            elecChart.groupBars(1f, groupSpace, barSpace);
        }
        elecChart.setScaleEnabled(false);
        elecChart.highlightValues(null);
        elecChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        elecChart.invalidate();
    }

    /**
     * Resizes each tab of the given TabLayout so its indicator is as wide as the tab's text, with
     * 10dp margins on each side. The work is posted so it runs after the tabs are attached.
     * Reading the tab text relies on the tab view class having a field named mTextView. If the
     * field is missing, the exception is printed and the remaining tabs are left unchanged.
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // Ten density-independent pixels converted to pixels for this screen.
                    int dp10 = DensityUtil.dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab's width comes from the text width alone.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度

                        int width = mTextView.getWidth();
                        // A width of 0 means the text is not laid out yet; measure(0, 0) passes
                        // UNSPECIFIED for both sides and gives its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab view's width is set to the text width, and its margins provide
                        // the spacing instead of padding.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with a result intent triggers a reload; the company id and name come
        // from the compId and compName extras.
        if (data != null && requestCode == 3) {
            companyId = data.getStringExtra("compId");
            compName = data.getStringExtra("compName");
            showLoading(R.string.label_being_something);
            // The title is not changed here; it updates when finishDayAndCount reports the
            // company's name.
            mPresenter.getInfo(companyId);
        }
    }


    @Override
    public void finishElec(PowerElec elec) {
        // Closes the loading indicator even when the chart ends up empty.
        cancelLoading();
        // Totals and the growth rate are shown as returned, with no formatting here.
        tvCurmonthTotal.setText(elec.getCurrMonthTotal());
        tvLastmonthTotal.setText(elec.getLastMonthTotal());
        tvMonthComp.setText(elec.getRate());
        int curNum = elec.getCurrMonthChart().length;
        int lastNum = elec.getLastMonthChart().length;
        // Both months must have data; if either array is empty, nothing is drawn and only the
        // no-data text is set.
        if (curNum == 0 || lastNum == 0) {
            if (elecChart != null) {
                elecChart.setNoDataText("暂无数据");
                elecChart.setNoDataTextColor(Color.parseColor("#ffffff"));
            }
            return;
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        List<BarEntry> cur = new ArrayList<>();
        List<BarEntry> last = new ArrayList<>();
        for (int i = 0; i < lastNum; i++) {
            // Index i becomes day i + 1, both on the x axis and as entry data, e.g. the first
            // value is day 1.
            last.add(new BarEntry(i + 1, elec.getLastMonthChart()[i], i + 1));
        }
        for (int i = 0; i < curNum; i++) {
            cur.add(new BarEntry(i + 1, elec.getCurrMonthChart()[i], i + 1));
        }
        // The current month is added first, so it is the first bar of each group.
        if (cur.size() != 0) {
            BarDataSet curSet = new BarDataSet(cur, "本月日电量");
            curSet.setColor(getResources().getColor(R.color.chart_l8));
            curSet.setHighLightAlpha(80);
            dataSets.add(curSet);
        }
        if (last.size() != 0) {
            BarDataSet lastSet = new BarDataSet(last, "上月日电量");
            lastSet.setColor(getResources().getColor(R.color.chart_l1));
            lastSet.setHighLightAlpha(80);
            dataSets.add(lastSet);
        }
        // The raw arrays go along with the sets so the marker can read them.
        drawBarChart(dataSets, elec.getCurrMonthChart(), elec.getLastMonthChart());
    }


    @OnClick(R.id.rl_early_warn)
    public void onViewClicked() {
        // Opens the early warning screen with startActivity, which returns no result.
        startActivity(new Intent(mActivity, EnergyEarlyWarnActivity.class));
    }

    @Override
    public void onResponseError(ResponseError e) {
        // Closes the loading indicator and sets the monthly chart's no-data text before showing
        // the error message as a toast.
        cancelLoading();
        if (elecChart != null) {
            elecChart.setNoDataText("暂无月电量数");
            elecChart.setNoDataTextColor(Color.parseColor("#ffffff"));
            elecChart.invalidate();
        }
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_power_monitor;
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected String setPageName() {
        return TAG;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refetches data every time the page becomes visible after initData, using the last known
        // companyId, or the stored company until one is known.
        if (isVisibleToUser && isInited) {
            // Each refetch shows loading again; finishElec or onResponseError closes it.
            showLoading(R.string.label_being_something);
            mPresenter.getInfo(companyId != null ? companyId : AppCookie.getCompany().getId());
        }
    }
}
