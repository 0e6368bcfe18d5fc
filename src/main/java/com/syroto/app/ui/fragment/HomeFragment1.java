/*
 * Shows a home screen of electrical-safety figures: circuit and event counts, a bar of device
 * condition, a bubble chart of event distribution whose highlight moves on a timer, and a radar
 * chart comparing two months. Data is requested from the presenter in initData, when the
 * early-warning screen returns result 9, and each time the fragment becomes visible. Results come
 * back through the HomeView callbacks finishSafeHomeData, showRadar, finishTop, showNotData and
 * onResponseError. finishSafeHomeData fills the texts, builds the condition bar and either starts
 * the bubble timer or hides the bubble section, then posts a sticky MainMsgEvent. resetTimer stops
 * the timer when the fragment is hidden, the bubble data is empty or the fragment is destroyed.
 */
package com.syroto.app.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpFragment;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.BubbleChartData;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.SafeElecHomeData;
import com.syroto.app.model.bean.SafeHomeRadarData;
import com.syroto.app.model.bean.Top;
import com.syroto.app.model.event.BindEventBus;
import com.syroto.app.model.event.FragChangeIndex;
import com.syroto.app.model.event.MainMsgEvent;
import com.syroto.app.model.event.PushEvent;
import com.syroto.app.model.event.SwitchEvent;
import com.syroto.app.present.SafeHomePresent;
import com.syroto.app.ui.activity.EarlyWarnEventActivity;
import com.syroto.app.ui.activity.ElecSafeActivity;
import com.syroto.app.ui.adapter.BubbleLegendAdapter;
import com.syroto.app.util.DoubleFastClick;
import com.syroto.app.util.GlideUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.HomeView;
import com.syroto.app.widget.GridSpacingItemDecoration;
import com.syroto.app.widget.ProgressbarView;
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.TestBubbleChart;
import com.syroto.app.widget.chart.BubbleCustomMarkerView;
import com.syroto.app.widget.chart.CustomMarkerViewPieChart;
import com.syroto.app.widget.chart.RadarCustomMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :智慧用电首页
 */
@BindEventBus
public class HomeFragment1 extends MvpFragment<SafeHomePresent> implements HomeView{
    /**
     * Also returned as the page name by setPageName.
     */
    private final static String TAG = "HomeFragment";
    /**
     * Radar chart filled by showRadar with one data set for last month and one for the queried
     * month.
     */
    @BindView(R.id.chart_month_compare)
    RadarChart chartMonthCompare;
    @BindView(R.id.total)
    TextView total;//总数
    @BindView(R.id.online)
    TextView online;//在线数
    @BindView(R.id.offline)
    TextView offline;//离线数
    @BindView(R.id.safeDay)
    TextView safeDay;//安全天数
    @BindView(R.id.errorNum)
    TextView errorNum;//报警次数
    @BindView(R.id.faultNum)
    TextView faultNum;//故障次数
    @BindView(R.id.disposeNum)
    TextView disposeNum;//待处理事件
    @BindView(R.id.earlyWarnNum)
    TextView earlyWarnNum;//用电预警
    /**
     * Hidden by the empty-data paths and shown again when finishSafeHomeData gets data.
     */
    @BindView(R.id.rl_safe_info)
    LinearLayout rlSafeInfo;
    @BindView(R.id.layout_fuhe)
    LinearLayout layoutFuhe;//用电复核事件
    /**
     * Set to null in onDestroy, and every later use, including the timer tick, checks for null
     * first.
     */
    @BindView(R.id.chart_bubble)
    TestBubbleChart chartBubble;
    /**
     * Filled by initGetPieChart and set to null in onDestroy.
     */
    @BindView(R.id.pie1)
    PieChart mPie;
    @BindView(R.id.rl_legned)
    RelativeLayout rlLegned;
    @BindView(R.id.today)
    ScaleTextView today;
    @BindView(R.id.yestday)
    ScaleTextView yestday;
    @BindView(R.id.currMonth)
    ScaleTextView currMonth;
    @BindView(R.id.lastMonth)
    ScaleTextView lastMonth;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_growth_rate)
    ScaleTextView tvGrowthRate;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    @BindView(R.id.tv_flag1)
    TextView tvFlag1;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.tv_home_nor)
    TextView tvHomeNor;//完好设备数
    @BindView(R.id.tv_home_warn)
    TextView tvHomeWarn;
    @BindView(R.id.tv_home_error)
    TextView tvHomeError;
    @BindView(R.id.tv_home_early)
    TextView tvHomeEarly;
    /**
     * Receives its segments and per-device base from safeDeviceDistr.
     */
    @BindView(R.id.pro_device)
    ProgressbarView proDevice;
    @BindView(R.id.icon_warning)
    ImageView iconWarning;
    @BindView(R.id.tv_chart_desp1)
    TextView tvChartDesp1;
    @BindView(R.id.tv_chart_desp2)
    TextView tvChartDesp2;
    @BindView(R.id.tv_chart_desp3)
    TextView tvChartDesp3;
    @BindView(R.id.tv_fenbu)
    TextView tvFenbu;
    @BindView(R.id.tv_fenbu_desp)
    TextView tvFenbuDesp;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.powerValue)
    AppCompatTextView tvPower;
    @BindView(R.id.iv_sh_power)
    ImageView ivShPower;

    @BindView(R.id.layout_warn)
    LinearLayout layoutWarn;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.layout_fault)
    LinearLayout layoutFault;
    @BindView(R.id.layout_early_warn)
    LinearLayout layoutEarly;
    @BindView(R.id.layout_dianliang)
    LinearLayout layoutDianliang;
    @BindView(R.id.layout_power)
    LinearLayout layoutPower;

    @BindView(R.id.rl_today)
    RelativeLayout rlToday;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    @BindView(R.id.rl_cur)
    RelativeLayout rlCur;
    @BindView(R.id.rl_home_warn)
    RelativeLayout rlHomeWarn;
    @BindView(R.id.rl_home_nor)
    RelativeLayout rlHomeNor;
    @BindView(R.id.rl_home_early)
    RelativeLayout rlHomeEarly;
    @BindView(R.id.rl_home_error)
    RelativeLayout rlHomeError;

    @BindView(R.id.ll_zz)
    LinearLayout llZz;
    @BindView(R.id.pro_zb)
    ProgressBar proZb;
    @BindView(R.id.view_cir1)
    View viewCir1;
    @BindView(R.id.view_cir2)
    View viewCir2;
    @BindView(R.id.view_cir3)
    View viewCir3;
    /**
     * Set in getTitle, then overwritten with the data title or with the stored company's name.
     */
    private String compName;  //单位名称
    /**
     * Comes from the loaded data, from the stored company on empty or failed loads, or from a
     * sticky PushEvent. setUserVisibleHint reloads with this id, while initData and
     * onActivityResult use the stored company's id.
     */
    private String companyId; //单位Id

    /**
     * These three counts are copied from the data in finishSafeHomeData.
     */
    private int errorDisposeCount;
    private int faultDisposeCount;
    private int earlyWarnCount;
    //待处理事件
    private int disposeCount;
    /**
     * Created by setAnimation and cancelled in onDestroy.
     */
    private ValueAnimator animator;
    //日期
    private String date;
    /**
     * circle1 to circle3 are the icons for the first, second and third pie slices.
     */
    @BindDrawable(R.drawable.shape_cir1)
    Drawable circle1;
    @BindDrawable(R.drawable.shape_cir2)
    Drawable circle2;
    @BindDrawable(R.drawable.shape_cir3)
    Drawable circle3;
    @BindDrawable(R.drawable.ic_sh_pull)
    Drawable icPull;
    /**
     * Created on the first legend refresh in setBubbleData; afterwards only its items are
     * replaced.
     */
    BubbleLegendAdapter adapter;
    /**
     * Set in initData so that setUserVisibleHint, which can run before the views and presenter are
     * set up, does not request data too early.
     */
    private boolean isInited;
    /**
     * Set from a PushEvent and cleared in destory.
     */
    private boolean isPush;

    @Override
    protected SafeHomePresent createPresenter() {
        // The presenter is built with the host activity and calls back into this fragment through
        // HomeView.
        return new SafeHomePresent(mActivity);
    }

    @Override
    protected String getTitle() {
        // The breaker flag selects a fixed title text, otherwise a string resource; the result is
        // also kept in compName.
        if (AppContext.getContext().isBreaker) {
            compName = "智慧断路器";
        } else {
            compName = getString(R.string.title_smart_ele);
        }
        return compName;
    }

    @Override
    protected void handleBackClick() {
        // After the base handling, the whole host activity is closed, not just this fragment.
        super.handleBackClick();
        mActivity.finish();
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_home1;
    }

    @Override
    protected void initView() {
        // Loads the icons, picks the power or the error block by role, sets the empty-chart texts,
        // reads the bubble colors and records the request month.
        super.initView();
        GlideUtil.intoDefault(mActivity, R.drawable.ic_sh_mon, iconWarning);
        GlideUtil.intoDefault(mActivity, R.drawable.ic_sh_on, ivShOn);
        GlideUtil.intoDefault(mActivity, R.drawable.ic_sh_off, ivShOff);
        GlideUtil.intoDefault(mActivity, R.drawable.ic_sh_day, ivShDay);
        GlideUtil.intoDefault(mActivity, R.drawable.ic_sh_warn, ivShWarn);
        GlideUtil.intoDefault(mActivity, R.drawable.ic_sh_error, ivShError);
        GlideUtil.intoDefault(mActivity, R.drawable.ic_sh_dispose, ivShDispose);
        GlideUtil.intoDefault(mActivity, R.drawable.ic_sh_early_warn, ivShEarlyWarn);
        GlideUtil.intoDefault(mActivity, R.drawable.ic_sh_power_total, ivShPower);

        // Users with role ROLE_PHT see the total power block in place of the error block; every
        // other role sees the reverse, so exactly one of the two is visible.
        if("ROLE_PHT".equals(AppCookie.getUserInfo().getRname())){
            layoutPower.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
        }else {
            layoutPower.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
        }

        chartBubble.setNoDataText(getString(R.string.label_empty_data));
        chartBubble.setNoDataTextColor(Color.parseColor("#FFFFFF"));
        mPie.setNoDataText(getString(R.string.label_empty_data));
        mPie.setNoDataTextColor(Color.parseColor("#FFFFFF"));
        // One color per bubble data set, read by position in setBubbleData, so the array needs at
        // least as many entries as there are bubble items.
        resBubbleCol = getResources().getIntArray(R.array.bubble_color);
        chartMonthCompare.setNoDataText(getString(R.string.label_empty_data));
        chartMonthCompare.setNoDataTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        getTitleView().setCompoundDrawables(null, null, null, null);
        date = new SimpleDateFormat("yyyy-MM").format(System.currentTimeMillis());
    }

    @Override
    protected void initData() {
        super.initData();
        isInited = true;
        legendList = new ArrayList<>();
        Company company = AppCookie.getCompany();
        // Without a stored company nothing is requested and the screen keeps its layout defaults.
        if (company == null) {
            return;
        }
        // The loading dialog stays until a callback such as finishSafeHomeData, showNotData or
        // onResponseError cancels it.
        showLoading(R.string.label_being_something);
        mPresenter.getHomeInfo(AppCookie.getCompany().getId(), date);
    }

    /**
     * 完成首页数据加载
     *
     * @param bean
     */
    @Override
    public void finishSafeHomeData(SafeElecHomeData bean) {
        cancelLoading();
        if (bean != null) {
            // The empty paths hide these sections, so a later response with data shows them again
            // first.
            chartBubble.setVisibility(View.VISIBLE);
            rcLegend.setVisibility(View.VISIBLE);
            tvFenbu.setVisibility(View.VISIBLE);
            tvFenbuDesp.setVisibility(View.VISIBLE);
            rlSafeInfo.setVisibility(View.VISIBLE);
            layoutFuhe.setVisibility(View.VISIBLE);
            disposeCount = bean.getDisposeCount();
            compName = bean.getTitle();
            companyId = bean.getCompanyId();
            errorDisposeCount = bean.getErrorDisposeCount();
            faultDisposeCount = bean.getFaultDisposeCount();
            earlyWarnCount = bean.getWarnCount();
            // The suffix 路 follows circuit counts, 天 follows the day count and 起 follows event
            // counts.
            total.setText(bean.getDeviceTotal() + "路");
            online.setText(bean.getOnLineTotal() + "路");
            offline.setText(bean.getOffLineTotal() + "路");
            safeDay.setText(bean.getSafeDay() + "天");
            errorNum.setText(bean.getErrorCount() + "起");
            faultNum.setText(bean.getFaultCount() + "起");
            disposeNum.setText(disposeCount + "起");
            earlyWarnNum.setText(earlyWarnCount + "起");
            tvPower.setText(String.valueOf(bean.getPowerTotal()) + "kW");
            safeDeviceDistr(bean); //设备完好性
            // A non-empty bubble map builds the chart and starts the timer; an empty or missing
            // one clears the list, hides the chart, legend and titles, and stops the timer so no
            // tick rebuilds from old data.
            if (bean.getBubbleChart() != null && bean.getBubbleChart().size() > 0) {
                warnEventDistr(bean.getBubbleChart());
            } else {
                if (buDataList != null) {
                    buDataList.clear();
                }
                if (chartBubble != null) {
                    chartBubble.setVisibility(View.GONE);
                    rcLegend.setVisibility(View.GONE);
                    tvFenbu.setVisibility(View.GONE);
                    tvFenbuDesp.setVisibility(View.GONE);
                    chartBubble.clear();
                    chartBubble.invalidate();
                }
                    resetTimer();
            }
            // Sticky, so a subscriber registered later still receives the last online, offline,
            // error and fault counts with the company id.
            EventBus.getDefault().postSticky(new MainMsgEvent(bean.getOnLineTotal(), bean.getOffLineTotal(), bean.getErrorCount(), bean.getFaultCount(), companyId));

        } else {
            // Falls back to the stored company for the id and name when the presenter returns no
            // data.
            Company company = AppCookie.getCompany();
            companyId = company.getId();
            compName = company.getName();
            total.setText("0" + "路");
            online.setText("0" + "路");
            offline.setText("0" + "路");
            safeDay.setText("0" + "天");
            errorNum.setText("0" + "起");
            faultNum.setText("0" + "起");
            disposeNum.setText("0" + "起");
            rlSafeInfo.setVisibility(View.GONE);
            layoutFuhe.setVisibility(View.GONE);
            layoutDianliang.setVisibility(View.GONE);
            EventBus.getDefault().postSticky(new MainMsgEvent(0, 0, 0, 0, companyId));
            ToastUtil.showToast(getString(R.string.toast_empty_device));
        }
    }

    /**
     * @param bean 设备完好性
     */
    private void safeDeviceDistr(SafeElecHomeData bean) {
        tvFlag1.setText(R.string.label_safe_ele_over);
        tvFlag2.setText(bean.getWeekFirstDay() + "至" + bean.getWeekLastDay());
        int normal = bean.getNormalDeviceTotal();
        int error = bean.getErrorDeviceTotal();
        int warnSize = bean.getWarnDeviceTotal();
        int total = bean.getDeviceTotal();
        // Devices in none of the three named groups: for example 10 total, 6 normal, 1 error and 2
        // warning leave 1.
        int warnTotal = total - normal - error - warnSize;
        List<ProgressbarView.ProgressBean> list = new ArrayList<>();
        // Integer share of a single device. For example, 8 devices give 100 / 8 = 12; none gives 0.
        int base = total == 0 ? 0 : 100 / total;
        if (normal > 0) {
            rlHomeNor.setVisibility(View.VISIBLE);
            // Integer division truncates, so the segments can add up to less than 100: with 8
            // devices, 5 normal gives 62 and 2 error gives 25.
            int per = normal * 100 / total;
            list.add(new ProgressbarView.ProgressBean(per, getResources().getColor(R.color.home_pro_nor), normal, total));
        } else {
            rlHomeNor.setVisibility(View.GONE);
        }
        if (error > 0) {
            rlHomeWarn.setVisibility(View.VISIBLE);
            int per = error * 100 / total;
            list.add(new ProgressbarView.ProgressBean(per, getResources().getColor(R.color.home_pro_warn), error, total));
        } else {
            rlHomeWarn.setVisibility(View.GONE);
        }
        if (warnSize > 0) {
            rlHomeEarly.setVisibility(View.VISIBLE);
            int per = warnSize * 100 / total;
            list.add(new ProgressbarView.ProgressBean(per, getResources().getColor(R.color.home_pro_early), warnSize, total));
        } else {
            rlHomeEarly.setVisibility(View.GONE);
        }
        rlHomeError.setVisibility(warnTotal > 0 ? View.VISIBLE : View.GONE);

        tvHomeNor.setText(normal + "台");
        tvHomeWarn.setText(error + "台");
        tvHomeEarly.setText(warnSize + "台");
        tvHomeError.setText(warnTotal + "台");
        // The base per device travels with the segments, so the bar gets both the percentages and
        // the share of one device.
        proDevice.setProList(list, base);
    }

    /**
     * Counts from 0 to base over 2000 ms and pushes each value to the bar; the animator is kept in
     * a field so onDestroy can cancel it.
     */
    private void setAnimation(final ProgressbarView progressbarView, int base) {
        animator = ValueAnimator.ofInt(0, base).setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressbarView.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Sorted values of the latest bubble map; each timer tick reads it in setBubbleData.
     */
    List<BubbleChartData> buDataList;
    /**
     * Rebuilt from the chart legend on every tick and handed to the legend adapter.
     */
    List<LegendEntry> legendList;

    /**
     * 事件预警分布
     */
    private void warnEventDistr(Map<String, BubbleChartData> bubbleList) {
        buDataList = new ArrayList<>();
        for (Map.Entry<String, BubbleChartData> entry : bubbleList.entrySet()) {
            buDataList.add(entry.getValue());
        }
        // setBubbleData sizes each bubble by how many times the event and device pair has changed
        // from item to item, so this order decides the bubble sizes.
        Collections.sort(buDataList);

        chartBubble.getDescription().setEnabled(false);
        chartBubble.setDrawGridBackground(false);
        chartBubble.setTouchEnabled(true);
        chartBubble.setDragEnabled(false);
        chartBubble.setScaleEnabled(false);
        chartBubble.setPinchZoom(false);
        chartBubble.setEnabled(false);

        Legend l = chartBubble.getLegend();
        // The chart does not draw its own legend; setBubbleData copies the legend entries into
        // rcLegend instead.
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setTextColor(Color.parseColor("#FFFFFF"));
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12);
        l.setDrawInside(false);
        l.setWordWrapEnabled(true);//自动换行

        YAxis yLeft = chartBubble.getAxisLeft();
        yLeft.setSpaceTop(30f);
        yLeft.setSpaceBottom(30f);
        yLeft.setDrawZeroLine(false);
        yLeft.setGranularity(1);
        yLeft.setTextColor(Color.parseColor("#FFFFFF"));
        yLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The left axis shows whole device counts only.
                return "" + (int) value;
            }
        });
        YAxis yRight = chartBubble.getAxisRight();
        yRight.setEnabled(false);
        XAxis xAxis = chartBubble.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        // The comparator never returns 0, but Collections.max still yields an item with the
        // largest event count: for counts 3, 7 and 7 it is 7, so the X axis ends at 9.
        BubbleChartData max = Collections.max(buDataList, new Comparator<BubbleChartData>() {
            @Override
            public int compare(BubbleChartData o1, BubbleChartData o2) {
                return o1.getEventCount() > o2.getEventCount() ? 1 : -1;
            }
        });
        xAxis.setAxisMaximum(max.getEventCount() + 2);
        final IAxisValueFormatter markerFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "ss";
            }
        };
        BubbleCustomMarkerView mx = new BubbleCustomMarkerView(mActivity, markerFormatter);
        mx.setChartView(chartBubble);
        chartBubble.setMarker(mx);


        // First tick after 1000 ms, then one every 1500 ms on the timer's own thread.
        if (mTimer == null) {
            mTimer = new Timer();
            mTask = new MyTimerTask(this);
            mTimer.schedule(mTask, 1000, 1500);
        }
    }

    private int[] resBubbleCol;
    private TimerTask mTask;
    private Timer mTimer;
    /**
     * Index of the data set to highlight on the next tick; it wraps to 0 at the end of buDataList.
     */
    private int selectedIndex;
    /**
     * False until rcLegend has been given its layout manager, spacing and adapter once.
     */
    private boolean isFirstLegend;

    /**
     * Builds one data set per item, each holding a single bubble at event count and device size,
     * draws the selected set fully opaque and the others faint, then highlights the selected
     * bubble, moves the selection on and refreshes the legend grid.
     */
    private void setBubbleData() {
        if (chartBubble != null) {
            legendList.clear();
            // The list may have shrunk since the last tick, so a stale index restarts at the first
            // item.
            if (selectedIndex >= buDataList.size()) {
                selectedIndex = 0;
            }
            int type = 0;
            int index = 0;
            ArrayList<IBubbleDataSet> dataSets = new ArrayList<>();
            BubbleChartData preObj = null;
            for (BubbleChartData obj : buDataList) {
                if (preObj == null) {
                    preObj = obj;
                }
                int cur0 = obj.getEventCount();
                int cur1 = obj.getDeviceSize();
                int pre0 = preObj.getEventCount();
                int pre1 = preObj.getDeviceSize();
                // type rises by one each time an item's pair differs from the last differing pair,
                // so equal neighbouring pairs share a bubble size.
                if (pre0 != cur0 || pre1 != cur1) {
                    type++;
                    preObj = obj;
                }

                // For the pairs (2,1), (2,1) and (3,4) the types are 0, 0 and 1, giving sizes 0.5,
                // 0.5 and 0.6; normalizing is turned off so these raw sizes are used.
                float deviation = type * 0.1f + 0.5f;
                ArrayList<BubbleEntry> values = new ArrayList<>();
                values.add(new BubbleEntry((float) obj.getEventCount(), (float) obj.getDeviceSize(), deviation, obj));
                BubbleDataSet set = new BubbleDataSet(values, obj.getType());
                // Alpha 255 for the selected set against 50 for the rest makes the one bubble
                // stand out on each tick.
                if (selectedIndex == index) {
                    set.setColor(resBubbleCol[index], 255);
                } else {
                    set.setColor(resBubbleCol[index], 50);
                }
                set.setHighlightEnabled(true);
                set.setValueTextSize(10f);
                //设置高亮圆的宽度
                set.setHighlightCircleWidth(1.5f);
                set.setValueTextColor(Color.WHITE);
                set.setNormalizeSizeEnabled(false);
                set.setDrawValues(false);
                dataSets.add(set);
                index++;
            }
            BubbleData data = new BubbleData(dataSets);
            chartBubble.setData(data);
            IBubbleDataSet set = chartBubble.getBubbleData().getDataSetByIndex(selectedIndex);
            // If the selected set has no entry, this tick changes neither the highlight nor the
            // legend.
            if (set == null || set.getEntryCount()<=0) {
                return;
            }
            final int firstEntry = 0;
            final float xValue = set.getEntryForIndex(firstEntry).getX();
            final float yValue = set.getEntryForIndex(firstEntry).getY();
            // Entries are read after setData so the legend matches the data sets just built.
            LegendEntry[] entries = chartBubble.getLegend().getEntries();
            for (LegendEntry entry : entries) {
                legendList.add(entry);
            }
            // The tick already arrives on the main thread through MyTimerTask, and runOnUiThread
            // then runs the block at once.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (chartBubble != null) {
                        // Highlights the selected set's only bubble, then moves on: with three
                        // items the selection goes 0, 1, 2, 0.
                        chartBubble.highlightValue(new Highlight(xValue, yValue, selectedIndex));
                        selectedIndex++;
                        if (selectedIndex >= buDataList.size()) {
                            selectedIndex = 0;
                        }
                    }
                    // The item decoration is added only on the first pass, since adding it on
                    // every tick would stack the spacing.
                    if (!isFirstLegend) {
                        adapter = new BubbleLegendAdapter();
                        adapter.setItems(legendList);
                        rcLegend.setLayoutManager(new GridLayoutManager(mActivity,3));
                        rcLegend.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));
                        rcLegend.setAdapter(adapter);
                        isFirstLegend = true;
                    } else {
                        if (adapter != null) {
                            adapter.clearItems();
                            adapter.setItems(legendList);
                        }
                    }
                }
            });
        }
    }

    @BindView(R.id.rc_legend)
    RecyclerView rcLegend;
    @BindView(R.id.iv_sh_on)
    ImageView ivShOn;
    @BindView(R.id.iv_sh_off)
    ImageView ivShOff;
    @BindView(R.id.iv_sh_day)
    ImageView ivShDay;
    @BindView(R.id.iv_sh_warn)
    ImageView ivShWarn;
    @BindView(R.id.iv_sh_error)
    ImageView ivShError;
    @BindView(R.id.iv_sh_dispose)
    ImageView ivShDispose;
    @BindView(R.id.iv_sh_early_warn)
    ImageView ivShEarlyWarn;

    /**
     * 能耗监测
     *
     * @param bean
     */

    private void eleSurvey(SafeElecHomeData bean) {
        today.setText(bean.getTodayUse() + "kWh");
        yestday.setText(bean.getYestdayUse() + "kWh");
        currMonth.setText(bean.getCurrMonthUse() + "kWh");
        lastMonth.setText(bean.getLastMonthUse() + "kWh");
        if (bean.getEnergyUseRate() != null && !bean.getEnergyUseRate().isEmpty()) {
            String substring = bean.getEnergyUseRate().substring(0, 1);
            Log.e(TAG, "finishSafeHomeData: " + substring);
            if (substring.equals("-")) {
                tvGrowthRate.setTextColor(Color.parseColor("#83e089"));
            } else {
                tvGrowthRate.setTextColor(Color.parseColor("#f95564"));
            }
        }
        tvGrowthRate.setText(bean.getEnergyUseRate());
    }

    /**
     * One slice per Top, with its icon and color taken by position from three-entry arrays, so at
     * most three tops fit. One, two or three tops show the matching description rows; any other
     * size leaves the rows unchanged.
     */
    private void initGetPieChart(List<Top> tops) {
        Drawable[] icons = new Drawable[]{
                circle1, circle2, circle3
        };
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < tops.size(); i++) {
            Top top = tops.get(i);
            entries.add(new PieEntry((float) top.getValue(), top.getDes(), icons[i], top));
        }
        int[] colorRes = new int[]{R.color.home_cir1, R.color.home_cir2, R.color.home_cir3};
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(0f);
        PieData data = new PieData(dataSet);
        //是否显示数值
        data.setDrawValues(false);
        dataSet.setColors(colorRes, mActivity);
        mPie.setData(data);
        dataSet.setSelectionShift(0f);
        mPie.setDrawSlicesUnderHole(false);
        //中间空心部分颜色
        mPie.setHoleColor(Color.argb(0, 0, 0, 0));
        mPie.getDescription().setEnabled(false);
        mPie.setDrawEntryLabels(false);
        //设置不可以手动旋转
        mPie.setRotationEnabled(false);
        mPie.setDrawCenterText(false);
        Legend legend = mPie.getLegend();
        legend.setEnabled(false);
        // Clears any selected slice before the entry animation runs.
        mPie.highlightValues(null);
        mPie.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mPie.invalidate();
        CustomMarkerViewPieChart mv = new CustomMarkerViewPieChart(getActivity());
        mv.setChartView(mPie);
        mPie.setMarker(mv);
        if (tops.size() == 1) {
            tvChartDesp1.setText(tops.get(0).getDes());
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.GONE);
            lay3.setVisibility(View.GONE);
        } else if (tops.size() == 2) {
            tvChartDesp1.setText(tops.get(0).getDes());
            tvChartDesp2.setText(tops.get(1).getDes());
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.GONE);
        } else if (tops.size() == 3) {
            tvChartDesp1.setText(tops.get(0).getDes());
            tvChartDesp2.setText(tops.get(1).getDes());
            tvChartDesp3.setText(tops.get(2).getDes());
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishTop(List<Top> bean) {
        // Hides the pie legend block and layoutFuhe; the list passed in is not read.
        rlLegned.setVisibility(View.GONE);
        layoutFuhe.setVisibility(View.GONE);
    }

    @Override
    public void showRadar(SafeHomeRadarData bean) {

        final SafeHomeRadarData.RadarItem[] lastMonthList = bean.getLastMonthList();
        List<RadarEntry> entries1 = new ArrayList<>();
        for (SafeHomeRadarData.RadarItem dimension : lastMonthList) {
            entries1.add(new RadarEntry(dimension.getRate(), dimension));
        }

        final SafeHomeRadarData.RadarItem[] queryMonthList = bean.getQueryMonthList();
        List<RadarEntry> entries2 = new ArrayList<>();
        for (SafeHomeRadarData.RadarItem dimension : queryMonthList) {
            entries2.add(new RadarEntry(dimension.getRate(), dimension));
        }

        chartMonthCompare.getDescription().setEnabled(false);

        chartMonthCompare.setWebLineWidth(1f);
        chartMonthCompare.setWebColor(Color.LTGRAY);
        chartMonthCompare.setWebColor(Color.parseColor("#4B6898"));
        chartMonthCompare.setWebLineWidthInner(1f);
        chartMonthCompare.setWebColorInner(Color.parseColor("#4B6898"));
        chartMonthCompare.setWebAlpha(100);
        chartMonthCompare.highlightValue(null);
        //禁止雷达旋转
        chartMonthCompare.setRotationEnabled(false);

        chartMonthCompare.animateY(2000, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = chartMonthCompare.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Labels come from lastMonthList by position modulo its length: with 5 items,
                // value 6 shows item 1.
                return lastMonthList[(int) value % lastMonthList.length].getDes();
            }
        });

        YAxis yAxis = chartMonthCompare.getYAxis();
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(9f);
        // The radial axis starts at 0 and its labels are hidden, so only the web lines show the
        // scale.
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawLabels(false);

        Legend legend = chartMonthCompare.getLegend();
        legend.setEnabled(false);
        // 自定义markerView
        RadarCustomMarkerView mx = new RadarCustomMarkerView(getActivity(), bean);
        mx.setChartView(chartMonthCompare);
        chartMonthCompare.setMarker(mx);

        // Red with fill alpha 150 for last month; the second set, orange with alpha 180, is added
        // after it.
        RadarDataSet set1 = new RadarDataSet(entries1, "上月报警设备数");
        set1.setColor(Color.rgb(255, 0, 0));
        set1.setFillColor(Color.rgb(255, 0, 0));
        set1.setDrawFilled(true);
        set1.setLineWidth(2f);
        set1.setFillAlpha(150);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);


        RadarDataSet set2 = new RadarDataSet(entries2, "本月报警设备数");
        set2.setColor(Color.rgb(255, 160, 0));
        set2.setFillColor(Color.rgb(255, 160, 0));
        set2.setDrawFilled(true);
        set2.setLineWidth(2f);
        set2.setFillAlpha(180);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        List<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);

        chartMonthCompare.setData(data);

    }

    @Override
    public void showNotData() {

        cancelLoading();
        Company company = AppCookie.getCompany();
        companyId = company.getId();
        compName = company.getName();
        total.setText("0" + "路");
        online.setText("0" + "路");
        offline.setText("0" + "路");
        safeDay.setText("0" + "天");
        errorNum.setText("0" + "起");
        faultNum.setText("0" + "起");
        disposeNum.setText("0" + "起");
        rlSafeInfo.setVisibility(View.GONE);
        layoutFuhe.setVisibility(View.GONE);
        layoutDianliang.setVisibility(View.GONE);
        EventBus.getDefault().postSticky(new MainMsgEvent(0, 0, 0, 0, companyId));
        ToastUtil.showToast(getString(R.string.toast_empty_device));

    }
    /**
     * 重置定时器
     */
    private void resetTimer() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            selectedIndex = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The early-warning screen is opened with request code 9, and a result code of 9 reloads
        // this screen.
        if (resultCode == 9) {
            showLoading(R.string.label_being_something);
            mPresenter.getHomeInfo(AppCookie.getCompany().getId(), date);
        }
    }

    /**
     * 气泡图定时器
     */
    private static class MyTimerTask extends TimerTask {
        private WeakReference<HomeFragment1> fragmentRef;

        public MyTimerTask(HomeFragment1 fragment) {
            fragmentRef = new WeakReference<>(fragment);

        }

        @Override
        public void run() {
            // The timer holds the fragment only weakly, so the timer does not keep the fragment
            // alive. The chart is built on the main thread. chartBubble is set to null in
            // onDestroy, and this check stops the tick from building a chart that is gone.
            final HomeFragment1 fragment = fragmentRef.get();
            fragment.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (fragment.chartBubble != null) {
                        fragment.setBubbleData();
                    }
                }
            });
        }
    }

    @OnClick({R.id.layout_warn, R.id.layout_error, R.id.layout_fault, R.id.layout2, R.id.layout3, R.id.layout_early_warn})
    public void onViewClicked(View view) {
        if (DoubleFastClick.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_warn:
                EventBus.getDefault().postSticky(new FragChangeIndex(1, 0));
                break;
            case R.id.layout_error:
                EventBus.getDefault().postSticky(new FragChangeIndex(1, 1));
                break;
            case R.id.layout_fault:
                ((ElecSafeActivity) mActivity).isFlag = true;
                EventBus.getDefault().post(new SwitchEvent(1));
                break;
            case R.id.layout2:
                EventBus.getDefault().postSticky(new FragChangeIndex(2, 0));
                break;
            case R.id.layout3:
                EventBus.getDefault().postSticky(new FragChangeIndex(2, 1));
                break;
            case R.id.layout_early_warn:
                startActivityForResult(new Intent(mActivity, EarlyWarnEventActivity.class), 9);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(MainMsgEvent event) {
        int warnNum = event.getWarnNum();
        int errorNum = event.getErrorNum();
    }

    /**
     * Sticky, so the last PushEvent is delivered even when it was posted before this fragment
     * subscribed; the id it carries is then used by the next reload in setUserVisibleHint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPushEvent(PushEvent event) {
        isPush = event.isPush();
        companyId = event.getCompanyId();
    }

    @Override
    public void onResponseError(ResponseError error) {
        // On failure companyId falls back to the stored company before the loading dialog is
        // closed and the error message shown.
        Company company = AppCookie.getCompany();
        companyId = company.getId();

        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible call after initData reloads; a hidden call, or one before initData, stops
        // the bubble timer.
        if (isVisibleToUser && isInited) {
            showLoading(R.string.label_being_something);
            mPresenter.getHomeInfo(companyId, date);
        } else {
            resetTimer();
        }
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the charts are set to null, and the null checks in the tick
        // and setBubbleData then skip any work already queued.
        super.onDestroy();
        resetTimer();
        if (chartBubble != null) {
            chartBubble.removeAllViews();
            chartBubble = null;
        }
        if (mPie != null) {
            mPie.removeAllViews();
            mPie = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void destory() {
        super.destory();
        // Clears the push flag when the base class tears down.
        isPush = false;
    }

    @Override
    protected String setPageName() {
        return TAG;
    }
}
