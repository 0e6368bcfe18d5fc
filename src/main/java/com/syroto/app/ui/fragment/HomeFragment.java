/*
 * Drives a dashboard screen that asks its presenter for a company's summary and shows the result
 * as counters, a progress bar of normal versus warning devices, an energy-use block, a pie chart
 * and a bubble chart. Loading starts in initData, again each time the fragment becomes visible,
 * and again after a company is picked in the search screen. The summary then arrives in
 * finishSafeHomeData, which fills the views and stores the company id, name and dispose counts
 * that later clicks pass on. A timer redraws the bubble chart every 1.5 seconds on the UI thread
 * from the shared list buDataList, highlighting the next bubble each time. resetTimer stops that
 * cycle when the data is empty, the fragment is no longer visible to the user, the title is tapped
 * or the view is destroyed.
 */
package com.syroto.app.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.BubbleChartData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.SafeElecHomeData;
import com.syroto.app.model.bean.SafeHomeRadarData;
import com.syroto.app.model.bean.Top;
import com.syroto.app.model.bean.User;
import com.syroto.app.model.event.BindEventBus;
import com.syroto.app.model.event.FragChangeIndex;
import com.syroto.app.model.event.MainMsgEvent;
import com.syroto.app.model.event.PushEvent;
import com.syroto.app.present.SafeHomePresent;
import com.syroto.app.ui.activity.EventDisposeActivity;
import com.syroto.app.ui.activity.SearchActivity;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.HomeView;
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.TestBubbleChart;
import com.syroto.app.widget.chart.BubbleCustomMarkerView;
import com.syroto.app.widget.chart.CustomMarkerViewPieChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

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

@BindEventBus
public class HomeFragment extends MvpFragment<SafeHomePresent> implements HomeView {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.chart_bubble)
    TestBubbleChart chartBubble;
    @BindView(R.id.today)
    ScaleTextView today;
    @BindView(R.id.yestday)
    ScaleTextView yestday;
    @BindView(R.id.currMonth)
    ScaleTextView currMonth;
    @BindView(R.id.lastMonth)
    ScaleTextView lastMonth;
    @BindView(R.id.pie1)
    PieChart mPie;
    @BindView(R.id.rl_legned)
    RelativeLayout rlLegned;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;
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
    @BindView(R.id.view_cir1)
    View viewCir1;
    @BindView(R.id.view_cir2)
    View viewCir2;
    @BindView(R.id.view_cir3)
    View viewCir3;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.tv_flag1)
    TextView tvFlag1;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_growth_rate)
    TextView tvGrowthRate;
    @BindView(R.id.online)
    TextView online;
    @BindView(R.id.offline)
    TextView offline;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.safeDay)
    TextView safeDay;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.pro_zb)
    ProgressBar proZb;
    @BindView(R.id.ll_zz)
    LinearLayout llZz;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.errorNum)
    TextView errorNum;
    @BindView(R.id.layout_fault)
    LinearLayout layoutFault;
    @BindView(R.id.layout_warn)
    LinearLayout layoutWarn;
    @BindView(R.id.tv_home_nor)
    TextView tvHomeNor;
    @BindView(R.id.tv_home_warn)
    TextView tvHomeWarn;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.rl_safe_info)
    LinearLayout rlSafeInfo;
    @BindView(R.id.layout_fuhe)
    LinearLayout layoutFuhe;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    @BindView(R.id.disposeNum)
    TextView disposeNum;
    @BindView(R.id.rl_cur)
    RelativeLayout rlCur;
    @BindView(R.id.faultNum)
    TextView faultNum;
    @BindView(R.id.icon_warning)
    ImageView iconWarning;
    @BindView(R.id.layout_dianliang)
    LinearLayout layoutDianliang;
    @BindView(R.id.rl_today)
    RelativeLayout rlToday;
    @BindDrawable(R.drawable.shape_cir1)
    Drawable circle1;
    @BindDrawable(R.drawable.shape_cir2)
    Drawable circle2;
    @BindDrawable(R.drawable.shape_cir3)
    Drawable circle3;
    /**
     * Company id sent with every load; it starts null, is set by a sticky PushEvent or by each
     * response, and is passed to the dispose screen.
     */
    private String companyId;
    private String compName;
    /**
     * Set once initData has run, so setUserVisibleHint only reloads after the view and presenter
     * are ready.
     */
    private boolean isInited;
    /**
     * Set by a sticky PushEvent; when true, initData skips its own load.
     */
    private boolean isPush;
    /**
     * Bubble items of the last response in sorted order; the timer task reads this field on every
     * tick, so replacing it in warnEventDistr changes what a running cycle draws.
     */
    List<BubbleChartData> buDataList;
    /**
     * Indexed by bubble position in setBubbleData, so it needs at least as many entries as there
     * are bubbles.
     */
    private int[] resBubbleCol; //气泡图的颜色
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Data-set index of the bubble to highlight next; advanced after each highlight, wrapped to 0
     * at the end of the list, and set back to 0 by resetTimer.
     */
    private int highlightIndex;

    /**
     * Taken from the last response and passed as extras to EventDisposeActivity when the fault
     * block is tapped.
     */
    private int errorDisposeCount;
    private int faultDisposeCount;
    private int disposeCount;

    @Override
    protected SafeHomePresent createPresenter() {
        return new SafeHomePresent(mActivity);
    }


    @Override
    protected String getTitle() {
        return getString(R.string.title_safe_ele);
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_home;
    }

    @Override
    protected void initView() {
        super.initView();
        // Loaded here because setBubbleData indexes into this array on every timer tick.
        resBubbleCol = getResources().getIntArray(R.array.bubble_color);
        User userInfo = AppCookie.getUserInfo();
        // The title is tappable only when a user is stored and its role name is one of the three
        // listed; with no stored user it is disabled.
        if (userInfo == null || !(userInfo.getRname().equals("ROLE_PLATFORM") || userInfo.getRname().equals("ROLE_OPERATION") || userInfo.getRname().equals("ROLE_DEMO"))) {
            getTitleView().setEnabled(false);
        } else {
            getTitleView().setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        isInited = true;
        // When a sticky PushEvent arrived first, the initial load is skipped here; the pushed id
        // is then used by the load in setUserVisibleHint.
        if (!isPush) {
            showLoading(R.string.label_being_something);
            mPresenter.getHomeInfo(companyId, "");
        }
        getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the bubble cycle before leaving; since resetTimer nulls the timer, the
                // next warnEventDistr call starts a fresh one.
                resetTimer();
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("compName", compName);
                // Request code 0 is the one onActivityResult checks before reloading with the
                // chosen company.
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        // After the base handling, the back action closes the whole host activity.
        mActivity.finish();
    }

    @Override
    protected String setPageName() {
        return "HomeFragment";
    }

    @Override
    public void finishSafeHomeData(SafeElecHomeData data) {
        cancelLoading();
        // A null summary hides the three info sections and shows a toast, leaving the charts as
        // they were.
        if (data != null) {
            chartBubble.setVisibility(View.VISIBLE);
            tvFenbu.setVisibility(View.VISIBLE);
            tvFenbuDesp.setVisibility(View.VISIBLE);
            rlSafeInfo.setVisibility(View.VISIBLE);
            layoutFuhe.setVisibility(View.VISIBLE);
            layoutDianliang.setVisibility(View.VISIBLE);
            // The three dispose counts are kept in fields because onViewClicked reads two of them
            // later.
            disposeCount=data.getDisposeCount();
            compName = data.getTitle();
            // Storing the returned id makes later reloads from setUserVisibleHint target the
            // company just shown, including one chosen in the search screen.
            companyId = data.getCompanyId();
            Log.e(TAG, "finishSafeHomeData: "+companyId );
            errorDisposeCount=data.getErrorDisposeCount();
            faultDisposeCount=data.getFaultDisposeCount();
            setTitle(compName);
            total.setText(data.getDeviceTotal() + "路");
            online.setText(data.getOnLineTotal() + "路");
            offline.setText(data.getOffLineTotal() + "路");
            safeDay.setText(data.getSafeDay() + "天");
            errorNum.setText(data.getErrorCount() + "起");
            faultNum.setText(data.getFaultCount() + "起");
            disposeNum.setText(disposeCount + "起");
            // The energy block is hidden when top is null, or when top is empty and all four usage
            // values are zero; an empty top with today's use of 5 still shows it.
            if (data.getTop() == null || (data.getTop().size() == 0 && data.getTodayUse()==0 &&data.getYestdayUse() ==0&&data.getCurrMonthUse()==0&&data.getLastMonthUse()==0)) {
                layoutDianliang.setVisibility(View.GONE);
            } else {
                layoutDianliang.setVisibility(View.VISIBLE);
                eleSurvey(data);
            }
            // Runs for every non-null summary, so the progress bar re-animates from 0 on each
            // load.
            safeDeviceDistr(data);
            // A non-empty map rebuilds the bubble chart; otherwise the list is cleared, the chart
            // is hidden and shows its no-data text, and the highlight cycle is stopped.
            if (data.getBubbleChart() != null && data.getBubbleChart().size() > 0) {
                warnEventDistr(data.getBubbleChart());
            } else {
                if (buDataList != null) {
                    buDataList.clear();
                }
                if (chartBubble != null) {
                    chartBubble.setVisibility(View.GONE);
                    tvFenbu.setVisibility(View.GONE);
                    tvFenbuDesp.setVisibility(View.GONE);
                    chartBubble.clear();
                    chartBubble.setNoDataText(getString(R.string.label_empty_data));
                    chartBubble.setNoDataTextColor(Color.parseColor("#FFFFFF"));
                    chartBubble.invalidate();
                }
                resetTimer();
            }
            // Posted sticky, so a subscriber that registers later still receives the latest counts
            // and company id.
            EventBus.getDefault().postSticky(new MainMsgEvent(data.getOnLineTotal(), data.getOffLineTotal(), data.getErrorCount(), data.getFaultCount(), companyId));
        } else {
            rlSafeInfo.setVisibility(View.GONE);
            layoutFuhe.setVisibility(View.GONE);
            layoutDianliang.setVisibility(View.GONE);
            ToastUtil.showToast(getString(R.string.toast_empty_device));
        }
    }

    @Override
    public void showRadar(SafeHomeRadarData data) {

    }

    private void safeDeviceDistr(SafeElecHomeData data) {
        tvFlag1.setText(R.string.label_safe_ele_over);
        tvFlag2.setText(data.getWeekFirstDay() + "至" + data.getWeekLastDay());
        int normalCount = data.getNormalDeviceTotal();
        int errorCount = data.getErrorDeviceTotal();
        // Integer percentage of normal devices, rounded down: 7 normal and 3 warning give 700 / 10
        // = 70; a zero total gives 0 instead of dividing by zero.
        int normalPercent = (normalCount + errorCount) == 0 ? 0 : normalCount * 100 / (normalCount + errorCount);
        tvHomeNor.setText(getString(R.string.label_nor_device) + normalCount + "台");
        tvHomeWarn.setText(getString(R.string.label_warn_device) + errorCount + "台");
        setAnimation(proZb, normalPercent);
    }

    private void setAnimation(final ProgressBar v, int end) {
        // Counts from 0 to end over 2000 ms and sets each intermediate int on the bar; end is the
        // 0..100 percentage from safeDeviceDistr.
        ValueAnimator animator = ValueAnimator.ofInt(0, end).setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curr = (int) animation.getAnimatedValue();  //获取当前动画的进度值
                v.setProgress(curr);
            }
        });
        animator.start();
    }

    private void warnEventDistr(Map<String, BubbleChartData> maps) {
        // A new list on each call; the map values are copied in the map's iteration order and then
        // sorted by BubbleChartData's own compareTo.
        buDataList = new ArrayList<>();
        for (String key : maps.keySet()) {
            buDataList.add(maps.get(key));
        }
        Collections.sort(buDataList);
        chartBubble.getDescription().setEnabled(false);
        chartBubble.setDrawGridBackground(false);
        // Touch stays on so a tapped bubble can show its marker, while drag, scale and pinch are
        // off so the chart cannot be moved or zoomed.
        chartBubble.setTouchEnabled(true);
        chartBubble.setDragEnabled(false);
        chartBubble.setScaleEnabled(false);
        chartBubble.setPinchZoom(false);
        Legend l = chartBubble.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setTextColor(Color.parseColor("#FFFFFF"));
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12f);
        l.setDrawInside(false);
        l.setWordWrapEnabled(true);
        YAxis y = chartBubble.getAxisLeft();
        y.setSpaceTop(30f);
        y.setSpaceBottom(30f);
        y.setDrawZeroLine(false);
        // Granularity 1 together with the int-cast formatter gives whole-number labels, so 2.0 is
        // shown as "2".
        y.setGranularity(1f);
        y.setTextColor(Color.parseColor("#FFFFFF"));
        y.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "";
            }
        });
        chartBubble.getAxisRight().setEnabled(false);
        XAxis xl = chartBubble.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTextColor(Color.parseColor("#FFFFFF"));
        xl.setGranularity(1f);
        xl.setAxisMinimum(0f);
        xl.setDrawAxisLine(true);
        // Finds the largest event count; the comparator never returns 0, so among ties the item
        // picked depends on list order, but the count used is the same.
        BubbleChartData maxData =
                Collections.max(buDataList, new Comparator<BubbleChartData>() {

                    public int compare(BubbleChartData o1,
                                       BubbleChartData o2) {
                        return o1.getEventCount() > o2.getEventCount() ? 1 : -1;
                    }
                });
        // Leaves two units of room to the right of the largest bubble: a maximum count of 8 gives
        // an x axis from 0 to 10.
        xl.setAxisMaximum(maxData.getEventCount() + 2);
        BubbleCustomMarkerView mv = new BubbleCustomMarkerView(mActivity, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "ss";
            }
        });
        mv.setChartView(chartBubble); // For bounds control
        chartBubble.setMarker(mv); // Set the marker to the chart
        // A timer is created only when none is running, so a reload during the cycle keeps the old
        // timer, which then reads the new buDataList.
        if (mTimer == null) {
            mTimer = new Timer();
            // First tick after 1000 ms, then every 1500 ms; the task runs on the timer's own
            // thread, so chart work is posted to the UI thread and skipped when the view field is
            // null.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (chartBubble != null) {
                                setBubbleData();
                            }
                        }
                    });
                }
            }, 1000, 1500);
        }
    }

    /**
     * 气泡图
     */
    private void setBubbleData() {
        // Wraps the index when the list has shrunk since the last tick.
        if (highlightIndex >= buDataList.size()) {
            highlightIndex = 0;
        }
        ArrayList<IBubbleDataSet> dataSets = new ArrayList<IBubbleDataSet>();
        BubbleChartData tmpData = null;
        int j = 0;
        int i = 0;
        // Each item becomes its own one-entry data set, so it gets its own legend entry and its
        // own colour.
        for (BubbleChartData base : buDataList) {
            if (tmpData == null) {
                tmpData = base;
            }
            double x1 = base.getEventCount();
            double y1 = base.getDeviceSize();
            // j counts how often the (event count, device size) pair changes between consecutive
            // items; each change makes later bubbles larger.
            if (tmpData.getEventCount() != base.getEventCount() || tmpData.getDeviceSize() != base.getDeviceSize()) {
                j++;
                tmpData = base;
            }
            ArrayList<BubbleEntry> yVals1 = new ArrayList<BubbleEntry>();
            // Bubble size is j*0.1+0.35: the first pair gets 0.35, the next different pair 0.45,
            // then 0.55; with normalization turned off below, these sizes are used as given.
            yVals1.add(new BubbleEntry(
                    base.getEventCount(),
                    (float) base.getDeviceSize(),
                    (j * 0.1f + 0.35f) * 1,
                    base));
            // Names shorter than five characters get three spaces appended; the change is made on
            // the stored bean, so it carries into later ticks.
            if (base.getType().length() < 5) {
                base.setType(base.getType() + "   ");
            }
            BubbleDataSet set1 = new BubbleDataSet(yVals1, base.getType());
            // The highlighted bubble is drawn fully opaque with alpha 255 and the others with
            // alpha 50.
            if (highlightIndex == i) {
                set1.setColor(resBubbleCol[i], 255);
            } else {
                set1.setColor(resBubbleCol[i], 50);
            }

            set1.setHighlightEnabled(true);
            set1.setValueTextSize(10f);
            set1.setHighlightCircleWidth(1.5f);
            set1.setValueTextColor(Color.WHITE);
            set1.setNormalizeSizeEnabled(false);
            set1.setDrawValues(false);
            dataSets.add(set1);
            i++;
        }
        BubbleData data = new BubbleData(dataSets);
        // Replacing the whole data on each tick also drops the previous highlight before the new
        // one is set.
        chartBubble.setData(data);
        // Highlights the single entry of the data set at highlightIndex; the third argument of
        // Highlight is that data-set index.
        IBubbleDataSet set = chartBubble.getBubbleData().getDataSetByIndex(highlightIndex);
        if (set != null && set.getEntryCount() > 0) {
            final float x = set.getEntryForIndex(0).getX();
            final float y = set.getEntryForIndex(0).getY();
            // This code already runs on the UI thread, so posting queues the highlight and index
            // advance to run after this tick returns; with three bubbles the index goes 0, 1, 2,
            // 0.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    chartBubble.highlightValue(new Highlight(x, y, highlightIndex));
                    highlightIndex++;
                    if (highlightIndex >= buDataList.size()) {
                        highlightIndex = 0;
                    }
                }
            });
        }

    }

    private void initGetPieChart(List<Top> list) {
        // The icon array and the colour array each hold three entries, so the list must have at
        // most three items; slice i uses entry i of each.
        Drawable[] dra = new Drawable[]{circle1, circle2, circle3};
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Top top = list.get(i);
            entries.add(new PieEntry(top.getValue(), top.getDes(), dra[i], top));
        }
        // These are colour resource ids, resolved to colours by setColors with the activity as
        // context.
        int[] colors = new int[]{R.color.home_cir1, R.color.home_cir2, R.color.home_cir3};
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(1f);
        PieData datas = new PieData(dataSet);
        datas.setDrawValues(false);
        dataSet.setColors(colors, mActivity);
        // A selection shift of 0 keeps a tapped slice in place; the tap shows the marker view
        // instead.
        dataSet.setSelectionShift(0f);
        mPie.setData(datas);
        mPie.setDrawSlicesUnderHole(false);
        // Alpha 0 makes the centre hole fully transparent.
        mPie.setHoleColor(Color.argb(0, 0, 0, 0));
        mPie.getDescription().setEnabled(false);
        mPie.setDrawEntryLabels(false);
        mPie.setRotationEnabled(false);
        mPie.setDrawCenterText(false);
        mPie.getLegend().setEnabled(false);
        mPie.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mPie.invalidate();
        CustomMarkerViewPieChart mv = new CustomMarkerViewPieChart(getActivity());
        mv.setChartView(mPie); // For bounds control
        mPie.setMarker(mv); // Set the marker to the chart
        // Shows one legend row per item; a list size outside 1 to 3 leaves the rows as they were.
        if (list.size() == 1) {
            tvChartDesp1.setText(list.get(0).getDes());
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.GONE);
            lay3.setVisibility(View.GONE);
        } else if (list.size() == 2) {
            tvChartDesp1.setText(list.get(0).getDes());
            tvChartDesp2.setText(list.get(1).getDes());
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.GONE);
        } else if (list.size() == 3) {
            tvChartDesp1.setText(list.get(0).getDes());
            tvChartDesp2.setText(list.get(1).getDes());

            tvChartDesp3.setText(list.get(2).getDes());
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 能效调查
     */
    private void eleSurvey(SafeElecHomeData data) {
        today.setText(data.getTodayUse() + "kWh");
        yestday.setText(data.getYestdayUse() + "kWh");
        currMonth.setText(data.getCurrMonthUse() + "kWh");
        lastMonth.setText(data.getLastMonthUse() + "kWh");
        // The first character of the rate picks its colour: a leading "-" selects one colour,
        // anything else the other; a null or empty rate keeps the current colour.
        if(data.getEnergyUseRate()!=null && !data.getEnergyUseRate().isEmpty()){
            String substring = data.getEnergyUseRate().substring(0, 1);
            Log.e(TAG, "finishSafeHomeData: "+substring);
            if(substring.equals("-")){
                tvGrowthRate.setTextColor(Color.parseColor("#83e089"));
            }else{
                tvGrowthRate.setTextColor(Color.parseColor("#f95564"));
            }
        }

        // The rate string is shown as received, sign included.
        tvGrowthRate.setText(data.getEnergyUseRate());
    }

    @Override
    public void finishTop(List<Top> tops) {
        // A non-empty list builds the pie chart; a null or empty one sets the no-data text and
        // hides the legend and the whole block.
        if (tops != null && tops.size() > 0) {
            rlLegned.setVisibility(View.VISIBLE);
            layoutFuhe.setVisibility(View.VISIBLE);
            initGetPieChart(tops);
        } else {
            mPie.setNoDataText(getString(R.string.label_empty_data));
            mPie.setNoDataTextColor(Color.parseColor("#FFFFFF"));
            rlLegned.setVisibility(View.GONE);
            layoutFuhe.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNotData() {

    }

    @Override
    public void onResponseError(ResponseError error) {
        // Dismisses the loading indicator shown before each load and shows the error's message.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChanged(MainMsgEvent event) {
        int warnNum = event.getWarnNum();
        int errNum = event.getErrorNum();
    }

    /**
     * Sticky, so a push posted before this fragment subscribed is still delivered; if it comes
     * before initData, the load there is skipped and this id is used instead.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent event) {
        isPush = true;
        companyId = event.getCompanyId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode);
        // Only a result for request code 0 that carries an intent is handled; the chosen id is
        // sent directly, and companyId is updated when the response arrives.
        if (data != null && requestCode == 0) {
            String compId = data.getStringExtra("compId");
            showLoading(R.string.label_being_something);
            mPresenter.getHomeInfo(compId, "");
        }
    }

    @OnClick({R.id.layout2, R.id.layout3, R.id.layout_warn, R.id.layout_error, R.id.layout_fault})
    public void onViewClicked(View view) {
        // Each of the first four blocks posts a sticky FragChangeIndex with a different pair of
        // numbers, so a receiver that registers later still gets it.
        switch (view.getId()) {
            case R.id.layout2:
                EventBus.getDefault().postSticky(new FragChangeIndex(2, 0));
                break;
            case R.id.layout3:
                EventBus.getDefault().postSticky(new FragChangeIndex(2, 1));
                break;
            case R.id.layout_warn:
                EventBus.getDefault().postSticky(new FragChangeIndex(1, 0));
                break;
            case R.id.layout_error:
                EventBus.getDefault().postSticky(new FragChangeIndex(1, 1));
                break;
            case R.id.layout_fault:
                //机构故障
                Intent intent = new Intent(mActivity, EventDisposeActivity.class);
                intent.putExtra("compId",companyId);
                intent.putExtra("errorDisposeCount",errorDisposeCount);
                intent.putExtra("faultDisposeCount",faultDisposeCount);
                mActivity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
        // Stops the bubble timer so no later tick posts chart work against the destroyed view.
        resetTimer();
    }

    private void resetTimer() {
        // Nulling mTimer lets warnEventDistr start a new timer; the highlight index is reset only
        // when a timer was running.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            highlightIndex = 0;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "setUserVisibleHint: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible after initData, it reloads with the current
        // companyId; a hint of not visible, or a visible hint before initData has run, only stops
        // the bubble cycle.
        if (isVisibleToUser && isInited) {
            showLoading(R.string.label_being_something);
            mPresenter.getHomeInfo(companyId, "");
        } else {
            resetTimer();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e(TAG, "onHiddenChanged: " + hidden);
        super.onHiddenChanged(hidden);
    }
}
