/*
 * Runs a province-level dashboard: a map of company sites sits under a draggable bottom sheet that
 * holds summary figures, two auto-scrolling lists, a pie chart and a bar chart, and a left sliding
 * menu holds user actions. initData builds the side menu, shows a loading dialog and asks the
 * presenter for data, whose results arrive through the show and error callbacks, each filling or
 * clearing one part of the screen. errorCount and useEleCount are set when the two lists arrive,
 * and the sheet callback, refreshData and the lifecycle methods read them to decide whether to
 * start or stop each list's auto-scroll. A background thread posts a message every second to a
 * Handler that rewrites the clock text on the main thread; refreshData and onDestroy stop that
 * thread. Site coordinates are converted from Baidu to AMap coordinates and kept in latLngList so
 * the camera can be fitted to them either right after the markers are drawn or once the map
 * reports it has loaded.
 */
package com.syroto.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.ProvinceAdminIndex;
import com.syroto.app.model.bean.ProvinceCompany;
import com.syroto.app.model.bean.ProvinceExceptionItem;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.User;
import com.syroto.app.present.ProvinceMainPresent;
import com.syroto.app.ui.adapter.EleTopAdapter;
import com.syroto.app.ui.adapter.NoticeRecyclerViewAdapter;
import com.syroto.app.util.ActivityStack;
import com.syroto.app.util.AppDownloadManager;
import com.syroto.app.util.CustomDialog;
import com.syroto.app.util.DensityUtil;
import com.syroto.app.util.DoubleExitUtil;
import com.syroto.app.util.GlideUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.ProvinceMainView;
import com.syroto.app.widget.AutoPollRecyclerView;
import com.syroto.app.widget.PicassoImageView;
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.ScrollSpeedLinearLayoutManger;
import com.syroto.app.widget.chart.CustomElectricMarkerView;
import com.syroto.app.widget.chart.CustomMarkerViewPieChart;
import com.syroto.app.widget.section.SectionTextItemView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view callbacks and AMap's map-loaded listener, so mapLoaded can run
 * both from showMapInfo and from onMapLoaded, whichever comes once the map is ready.
 */
public class ProvinceMainActivity extends MvpActivity<ProvinceMainPresent> implements ProvinceMainView, AMap.OnMapLoadedListener {
    private static final String TAG = "ProvinceMainActivity";
    @BindView(R.id.map_pro)
    TextureMapView mMapView;
    @BindView(R.id.sv_nested)
    NestedScrollView svNested;
    @BindView(R.id.tv_pro_date)
    TextView tvDate;
    @BindView(R.id.toolbar_title)
    ScaleTextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_pro_comp_count)
    TextView tvProCompCount;
    @BindView(R.id.tv_pro_fl_count)
    TextView tvProFlCount;
    @BindView(R.id.tv_pro_error_count)
    TextView tvProErrorCount;
    @BindView(R.id.tv_pro_total)
    TextView tvProTotal;
    @BindView(R.id.tv_pro_highdate)
    TextView tvProHighdate;
    @BindView(R.id.tv_pro_online)
    TextView tvProOnline;
    @BindView(R.id.tv_pro_offline)
    TextView tvProOffline;
    @BindView(R.id.chart_month_total_elec)
    BarChart chartMonth;
    @BindView(R.id.rv_auto)
    AutoPollRecyclerView rvAuto;
    @BindView(R.id.rl_vp_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_ele_total)
    TextView tvEleTotal;
    @BindView(R.id.tv_ele_rate)
    TextView tvEleRate;
    @BindView(R.id.iv_vp_rate)
    ImageView ivRate;
    @BindView(R.id.rv_ele_range)
    AutoPollRecyclerView rvEleTop;
    @BindView(R.id.chart_pie_pm)
    PieChart mPie;
    @BindView(R.id.tv_no_data)
    TextView tvNoPie;
    @BindView(R.id.tv_prm_desp1)
    TextView tvDesp1;
    @BindView(R.id.tv_prm_desp2)
    TextView tvDesp2;
    @BindView(R.id.tv_prm_desp3)
    TextView tvDesp3;
    @BindView(R.id.ll_ele_monit)
    LinearLayout llMonit;
    @BindView(R.id.tv_map_title)
    TextView tvMapTitle;
    @BindView(R.id.ll_main_bsheet)
    LinearLayout llMainBsheet;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.ll_sheet_main)
    LinearLayout llSheetMain;
    @BindView(R.id.ll_real_power)
    LinearLayout llPowerTop;

    /**
     * The three circle drawables become the icons of the first, second and third pie entries in
     * showElecTop, in that order.
     */
    @BindDrawable(R.drawable.shape_bottom_sheet)
    Drawable bottomSheetDrawable;
    @BindDrawable(R.drawable.shape_cir1)
    Drawable circle1;
    @BindDrawable(R.drawable.shape_cir2)
    Drawable circle2;
    @BindDrawable(R.drawable.shape_cir3)
    Drawable circle3;

    /**
     * These side-menu views are looked up by hand in getLeftMenu rather than bound, because they
     * live in a separately inflated layout; they must be set before showUserInfo runs.
     */
    PicassoImageView imgAvatar;
    TextView mUserNameTxt;
    TextView mCompanyNameTxt;
    SectionTextItemView mContactBtn;
    SectionTextItemView btnDev;
    SectionTextItemView btnShare;
    SectionTextItemView btnUpdate;
    SectionTextItemView btnSettings;
    SectionTextItemView btnLocal;

    /**
     * Wraps llMainBsheet; its state and slide offset drive the title text, backgrounds and list
     * scrolling.
     */
    private BottomSheetBehavior behavior = null;
    private AMap aMap = null;
    private UiSettings uiSettings = null;
    /**
     * Converted marker positions from the latest showMapInfo; it stays null until that first call
     * and is replaced, not appended to, on each reload.
     */
    private List<LatLng> latLngList = null;
    private SlidingMenu menu = null;//左菜单
    private DoubleExitUtil mDoubleClickExit = null;
    private AppDownloadManager mDownloadManager = null; //下载
    private String title = null;
    private int errorCount = 0;//故障个数
    private int useEleCount = 0;//用电量top
    /**
     * Natural height of rlTop, used both as the sheet's peek height and as the bottom padding when
     * fitting the camera, so markers are not framed under the peeking sheet.
     */
    private int bottomSheetHeight = 0;
    /**
     * Formats the clock shown in tvDate, only from TimeHandle on the main thread.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private TimeHandle mHandler = null;
    private TimerThread timerThread = null;
    /**
     * Message code the timer thread posts each second and that refreshData and onDestroy remove
     * from the queue.
     */
    private int MSG_NONE = 1;

    @Override
    protected ProvinceMainPresent createPresenter() {
        return new ProvinceMainPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_main_province;
    }

    /** A home: 菜单 opens the side menu and the back key asks twice before leaving */
    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The map view needs every lifecycle step forwarded by hand: onCreate here, then onResume,
        // onPause and onDestroy in the matching methods below.
        mMapView.onCreate(savedInstanceState);
        chartMonth.setNoDataText(getString(R.string.label_empty_data));
        chartMonth.setNoDataTextColor(Color.parseColor("#ffffff"));
        // measure(0, 0) passes UNSPECIFIED specs, giving each block's natural size before any
        // layout pass, so the peek height can be set now in setup.
        rlTop.measure(0, 0);
        llMonit.measure(0, 0);
        bottomSheetHeight = rlTop.getMeasuredHeight();
        rlTop.setBackgroundResource(R.drawable.shape_bottom_sheet);
        llMonit.setBackgroundResource(R.drawable.shape_bottom_sheet);
        // BottomSheetBehavior.from only works if llMainBsheet is a direct child of a
        // CoordinatorLayout with a bottom-sheet behavior; otherwise it throws.
        behavior = BottomSheetBehavior.from(llMainBsheet);
        behavior.setPeekHeight(bottomSheetHeight);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        // Auto-scroll is only ever started for more than three items, so the same
                        // threshold guards every stop; with three or fewer rows the lists stay
                        // still.
                        if (errorCount > 3) {
                            rvAuto.stop();
                        }
                        if (useEleCount > 3) {
                            rvEleTop.stop();
                        }
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        if (errorCount > 3) {
                            rvAuto.start();
                        }
                        if (useEleCount > 3) {
                            rvEleTop.start();
                        }
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;

                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Runs on every slide step; the alpha follows the offset, so at 0.5 the top title
                // bar is half visible and at 0 it is fully transparent.
                tvMapTitle.setText(title);
                tvMapTitle.setTextColor(getResources().getColor(R.color.home_ele_txt));
                llTitle.setAlpha(slideOffset);

                // At offset 0 (collapsed) the blocks use the rounded sheet shape and the toolbar
                // title cannot be tapped; any other offset switches to flat block colours, and
                // only a full expansion at 1.0 makes the title tappable, which reaches refreshData
                // via onViewClicked, and swaps the map title text and colour.
                if (slideOffset == 0) {
                    rlTop.setBackgroundResource(R.drawable.shape_bottom_sheet);
                    llMonit.setBackgroundResource(R.drawable.shape_bottom_sheet);
                    llSheetMain.setBackgroundResource(android.R.color.transparent);
                    tvTitle.setClickable(false);
                } else {
                    rlTop.setBackgroundResource(R.color.main_block_bg);
                    llMonit.setBackgroundResource(R.color.main_block_bg);
                    llSheetMain.setBackgroundResource(R.drawable.main_bg);
                    if (slideOffset == 1.0F) {
                        tvTitle.setClickable(true);
                        tvMapTitle.setText("用电概览");
                        tvMapTitle.setTextColor(getResources().getColor(R.color.energy_title));
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Touch mode NONE means a swipe cannot open the menu; only the iv_user tap in
        // onViewClicked toggles it.
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu.setShadowWidth(getResources().getDimensionPixelSize(R.dimen.shadow_width));
        // The content stays visible by one third of the screen width; on a 1080 px wide screen the
        // behind offset is 360 px and the menu takes 720 px.
        int displayWidth = DensityUtil.getScreenW(this) * 1;
        menu.setBehindOffset(displayWidth / 3);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // getLeftMenu assigns the side-menu fields before it asks the presenter to populate the
        // user centre, so showUserInfo has views to fill.
        menu.setMenu(getLeftMenu());
        mDownloadManager = new AppDownloadManager(this);
        mDoubleClickExit = new DoubleExitUtil(this);
        // The Handler is built here on the UI thread, so its messages, including those posted from
        // TimerThread, are handled on this thread's looper.
        mHandler = new TimeHandle(this);
        showLoading(R.string.rc_waiting);
        mPresenter.getInfo();
    }

    /**
     * Stops both scrolls and the clock thread, drops any tick already queued, then reloads
     * everything; timerThread is nulled because a finished Thread cannot be started again and
     * showMainInfo makes a new one only when the field is null.
     */
    private void refreshData() {
        if (errorCount > 3) {
            rvAuto.stop();
        }
        if (useEleCount > 3) {
            rvEleTop.stop();
        }
        if (timerThread != null) {
            timerThread.destroyThread();
            mHandler.removeMessages(MSG_NONE);
            timerThread = null;
        }
        showLoading(R.string.rc_waiting);
        mPresenter.getInfo();
    }

    /**
     * Map settings are applied once on the first call; later calls reuse aMap and clear() removes
     * the previous markers before redrawing.
     */
    @Override
    public void showMapInfo(List<ProvinceCompany> list) {
        cancelLoading();
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setOnMapLoadedListener(this);//加载完成回调函数
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
        }
        aMap.clear();
        latLngList = new ArrayList<>();
        for (ProvinceCompany entry : list) {
            // Coordinates are truncated to int before the test, so a site at lat 0.7, lng 0.3 is
            // skipped as having no position, while lat 0.7, lng 120.1 is kept.
            if (((int) entry.getLat() == 0) && ((int) entry.getLng() == 0)) {
                continue;
            }
            LatLng latLng = new LatLng(entry.getLat(), entry.getLng());
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.BAIDU);
            converter.coord(latLng);
            LatLng desLatLng = converter.convert();//转高德坐标
            latLngList.add(desLatLng);
            MarkerOptions options = new MarkerOptions().position(desLatLng).draggable(false);
            // State 1 gets one static green icon; any other state gets two icons that AMap
            // alternates, centred on the point, with period(100) setting how often it switches
            // between them.
            if (entry.getState() == 1) {
                options.icon(BitmapDescriptorFactory.fromView(getBitmapView(entry, 0)));
            } else {
                ArrayList<BitmapDescriptor> list1 = new ArrayList<>();
                list1.add(BitmapDescriptorFactory.fromView(getBitmapView(entry, 0)));
                list1.add(BitmapDescriptorFactory.fromView(getBitmapView(entry, 1)));
                options.icons(list1);
                options.anchor(0.5f, 0.5f).period(100);
            }
            aMap.addMarker(options);
        }
        // Fits the camera right away too, in case the map has already loaded and onMapLoaded will
        // not fire again.
        mapLoaded();
    }

    /**
     * Returns early when the area name is null, leaving the clock thread unstarted and the figures
     * unchanged.
     */
    @Override
    public void showMainInfo(ProvinceAdminIndex entry) {
        cancelLoading();
        if (entry.getAreaName() == null) {
            return;
        }
        if (timerThread == null) {
            timerThread = new TimerThread();
        }
        timerThread.start();
        title = entry.getAreaName() + "用电安全大数据监控中心";
        // Mirrors onSlide: an expanded sheet shows the overview heading, otherwise the area title.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            tvMapTitle.setText("用电概览");
        } else {
            tvMapTitle.setText(title);
        }
        tvTitle.setText(title);
        tvProHighdate.setText(entry.getPeakHour());
        tvProCompCount.setText((entry.getCompanySize()) + "个");
        tvProFlCount.setText((entry.getDeviceTotal()) + "个");
        tvProErrorCount.setText((entry.getErrorNumber()) + "起");
        tvProTotal.setText((entry.getDeviceTotal()) + "路");
        tvProOnline.setText((entry.getDeviceOnlineSize()) + "路");
        tvProOffline.setText((entry.getDeviceOfflineSize()) + "路");
        tvEleTotal.setText(entry.getCurrMonthUseTotal() + "");
        // Sign of the rate picks icon and colour: -5 shows the ic_ele_plus icon with "-5%" in
        // green, 7 shows ic_ele_add with "7%" in red, and 0 shows ic_ele_equal while leaving
        // whatever text colour was set before.
        if (entry.getPowerRate() < 0) {
            GlideUtil.intoDefault(this, R.drawable.ic_ele_plus, ivRate);
            tvEleRate.setTextColor(getResources().getColor(R.color.home_green));
        } else if (entry.getPowerRate() == 0) {
            GlideUtil.intoDefault(this, R.drawable.ic_ele_equal, ivRate);
        } else {
            GlideUtil.intoDefault(this, R.drawable.ic_ele_add, ivRate);
            tvEleRate.setTextColor(getResources().getColor(R.color.red));
        }
        tvEleRate.setText(entry.getPowerRate() + "%");
    }

    /**
     * Each call builds a fresh layout manager and adapter, then records the new row count that the
     * scroll start and stop checks rely on.
     */
    @Override
    public void showExceptionList(List<ProvinceExceptionItem> list) {
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        NoticeRecyclerViewAdapter adapter = new NoticeRecyclerViewAdapter(list);
        rvAuto.setLayoutManager(layoutManager);
        rvAuto.setHasFixedSize(true);
        rvAuto.setAdapter(adapter);
        errorCount = list.size();
        if (errorCount > 3) {
            rvAuto.start();
        }
    }

    /**
     * Same pattern as showExceptionList for the usage ranking, with useEleCount as the count that
     * gates its auto-scroll.
     */
    @Override
    public void showTodayPowerList(List<ProvinceAdminIndex.TodayUsePower> list) {
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        EleTopAdapter adapter = new EleTopAdapter(list);
        rvEleTop.setLayoutManager(layoutManager);
        rvEleTop.setHasFixedSize(true);
        rvEleTop.setAdapter(adapter);
        useEleCount = list.size();
        if (useEleCount > 3) {
            rvEleTop.start();
        }
    }

    /**
     * Each pie entry carries its value, device name, the circle icon at the same position and the
     * item itself as data for the marker view.
     */
    @Override
    public void showElecTop(List<ProvinceAdminIndex.ProTop> list) {
        llPowerTop.setVisibility(View.VISIBLE);
        tvNoPie.setVisibility(View.GONE);
        Drawable[] drawables = {circle1, circle2, circle3};
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ProvinceAdminIndex.ProTop item = list.get(i);
            entries.add(new PieEntry(item.getValue(), item.getDeviceName(), drawables[i], item));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(0f);
        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        // Colours are given as resource ids and resolved through this context, one per slice in
        // entry order.
        dataSet.setColors(new int[]{R.color.home_cir1, R.color.home_cir2, R.color.home_cir3}, this);
        dataSet.setSelectionShift(0f);
        mPie.setData(data);
        mPie.setDrawSlicesUnderHole(false);
        mPie.setHoleColor(Color.argb(0, 0, 0, 0));
        mPie.getDescription().setEnabled(false);
        mPie.setDrawEntryLabels(false);
        mPie.setRotationEnabled(false);
        mPie.setDrawCenterText(false);
        mPie.getLegend().setEnabled(false);
        // Clears any slice selection left from a previous load before the chart animates in.
        mPie.highlightValues(null);
        mPie.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mPie.invalidate();
        CustomMarkerViewPieChart markerView = new CustomMarkerViewPieChart(this);
        markerView.setChartView(mPie);
        mPie.setMarker(markerView);
        // Only lists of one, two or three items update the caption views; any other size leaves
        // them as they were.
        if (list.size() == 1) {
            tvDesp1.setText(list.get(0).getDeviceName());
            tvDesp1.setVisibility(View.VISIBLE);
            tvDesp2.setVisibility(View.GONE);
            tvDesp3.setVisibility(View.GONE);
        } else if (list.size() == 2) {
            tvDesp1.setText(list.get(0).getDeviceName());
            tvDesp2.setText(list.get(1).getDeviceName());
            tvDesp1.setVisibility(View.VISIBLE);
            tvDesp2.setVisibility(View.VISIBLE);
            tvDesp3.setVisibility(View.GONE);
        } else if (list.size() == 3) {
            tvDesp1.setText(list.get(0).getDeviceName());
            tvDesp2.setText(list.get(1).getDeviceName());
            tvDesp3.setText(list.get(2).getDeviceName());
            tvDesp1.setVisibility(View.VISIBLE);
            tvDesp2.setVisibility(View.VISIBLE);
            tvDesp3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both series use the day number as x and as entry data, so the array index 0 becomes day 1;
     * for a 30-value array the bars sit at x 1 to 30.
     */
    @Override
    public void showMonthTotalElec(float[] lastMonthUse, float[] currMonthUse) {
        cancelLoading();
        List<BarEntry> values = new ArrayList<>();
        List<BarEntry> last_values = new ArrayList<>();
        for (int i = 0; i < lastMonthUse.length; i++) {
            last_values.add(new BarEntry((float) i + 1, lastMonthUse[i], i + 1));
        }
        for (int i = 0; i < currMonthUse.length; i++) {
            values.add(new BarEntry((float) i + 1, currMonthUse[i], i + 1));
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        // The current month set is added before last month's, so after grouping it is drawn as the
        // left bar of each day; an empty array simply drops its set.
        if (values.size() != 0) {
            BarDataSet set = new BarDataSet(values, "本月日电量");
            set.setColor(getResources().getColor(R.color.chart_l8));
            set.setHighLightAlpha(80);
            dataSets.add(set);
        }
        if (last_values.size() != 0) {
            BarDataSet set = new BarDataSet(last_values, "上月日电量");
            set.setColor(getResources().getColor(R.color.chart_l1));
            set.setHighLightAlpha(80);
            dataSets.add(set);
        }
        drawBarChart(dataSets, currMonthUse, lastMonthUse);
    }

    /**
     * A null user leaves the menu as inflated; a real user also hides the contact, device-archive
     * and area-list entries.
     */
    @Override
    public void showUserInfo(User user) {
        if (user != null) {
            imgAvatar.loadProfile(user);
            mUserNameTxt.setText(user.getUsername());
            mCompanyNameTxt.setText(user.getRoleDesc());
            mContactBtn.setVisibility(View.GONE);
            btnDev.setVisibility(View.GONE);
            btnLocal.setVisibility(View.GONE);
        }
    }

    /**
     * Every failure path clears the loading dialog so the screen is not left blocked.
     */
    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    public void hasNotData() {
        cancelLoading();
        ToastUtil.showToast(R.string.label_empty_data);
    }

    @Override
    public void hasNotMapInfo() {
        cancelLoading();
    }

    @Override
    public void onMapLoaded() {
        mapLoaded();
    }

    /**
     * With several points the camera fits their bounds with 50 dp left and right, 100 px top and
     * the sheet's peek height at the bottom; a single point is centred at zoom 16 with no tilt or
     * rotation; with none the camera is left where it is.
     */
    private void mapLoaded() {
        if (latLngList.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < latLngList.size(); i++) {
                builder.include(latLngList.get(i));
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                    DensityUtil.dip2px(this, 50), DensityUtil.dip2px(this, 50), 100, bottomSheetHeight));
        } else if (latLngList.size() == 1) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    latLngList.get(0), 16, 0, 0)));
        }
    }

    /**
     * The title is tappable only while the sheet is fully expanded, so a refresh can only be
     * triggered from that state.
     */
    @OnClick({R.id.iv_user, R.id.toolbar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user:
                menu.toggle(false);
                break;
            case R.id.toolbar_title:
                refreshData();
                break;
        }
    }

    /**
     * Inflates a new marker layout on every call because AMap snapshots it into a bitmap; for
     * non-green sites index 0 gives the ic_red_l frame and any other index the ic_red_s frame.
     */
    private View getBitmapView(ProvinceCompany entry, int index) {
        View mMarkerView = getLayoutInflater().inflate(R.layout.map_marker, null);
        ImageView ivMarker = mMarkerView.findViewById(R.id.iv_marker);
        TextView txtTitle = mMarkerView.findViewById(R.id.tv_marker_title);
        if (entry.getState() == 1) {
            ivMarker.setImageResource(R.drawable.ic_green);
        } else {
            if (index == 0) {
                ivMarker.setImageResource(R.drawable.ic_red_l);
            } else {
                ivMarker.setImageResource(R.drawable.ic_red_s);
            }
        }
        txtTitle.setText(entry.getName());
        return mMarkerView;
    }

    /**
     * The x axis spans 1 to 33 so every day of a month fits with room for the grouped bars on the
     * right.
     */
    private void drawBarChart(List<IBarDataSet> list, float[] currMonthUse, float[] last) {
        XAxis xAxis = chartMonth.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);
        xAxis.setAxisMaximum(33F);
        xAxis.setAxisMinimum(1F);
        chartMonth.getAxisRight().setEnabled(false);
        chartMonth.getAxisLeft().setTextColor(Color.parseColor("#FFFFFF"));
        chartMonth.getLegend().setEnabled(false);
        chartMonth.getDescription().setEnabled(false);
        BarData data = new BarData(list);
        data.setDrawValues(false);
        data.setBarWidth(0.4f);
        chartMonth.setData(data);
        // The marker view receives both raw arrays so it can show both months' values for the
        // touched day.
        CustomElectricMarkerView markerView = new CustomElectricMarkerView(AppContext.getContext(),
                currMonthUse, last, 2);
        markerView.setChartView(chartMonth);
        chartMonth.setMarker(markerView);
        // Grouping only applies to two sets: with two bars of width 0.4, no bar space and group
        // space 0.2, each group is 2 × 0.4 + 0.2 = 1.0 wide, exactly one x unit, so day n's group
        // starts at x = n.
        if (list.size() > 1) {
            chartMonth.groupBars(1.0f, 0.2f, 0.0f);
        }
        chartMonth.setScaleEnabled(false);
        chartMonth.highlightValues(null);
        chartMonth.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        chartMonth.invalidate();
    }

    /**
     * Inflates the user-centre layout used as the sliding menu and wires five of its entries to
     * mClickListener.
     */
    public View getLeftMenu() {
        View mRootView = getLayoutInflater().inflate(R.layout.frag_user_center, null);
        mUserNameTxt = mRootView.findViewById(R.id.txt_username);
        mCompanyNameTxt = mRootView.findViewById(R.id.txt_company_name);
        mContactBtn = mRootView.findViewById(R.id.btn_contact);
        imgAvatar = mRootView.findViewById(R.id.img_avatar);
        btnDev = mRootView.findViewById(R.id.btn_dev_archives);
        btnShare = mRootView.findViewById(R.id.btn_share);
        btnUpdate = mRootView.findViewById(R.id.btn_update);
        btnSettings = mRootView.findViewById(R.id.btn_settings);
        btnLocal = mRootView.findViewById(R.id.btn_area_list);
        btnDev.setHidenDivider();
        btnShare.setHidenDivider();
        btnUpdate.setHidenDivider();
        btnSettings.setHidenDivider();
        mContactBtn.setHidenDivider();
        btnLocal.setHidenDivider();
        mPresenter.populateUserCenterUi();
        btnDev.setOnClickListener(mClickListener);
        btnShare.setOnClickListener(mClickListener);
        btnUpdate.setOnClickListener(mClickListener);
        btnSettings.setOnClickListener(mClickListener);
        mContactBtn.setOnClickListener(mClickListener);
        return mRootView;
    }

    /**
     * Handles the side-menu entries; the device archive and settings entries open their screens,
     * the others share, call or check the version.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dev_archives:
                    startActivity(new Intent(ProvinceMainActivity.this, DeviceListActivity.class));
                    break;
                case R.id.btn_share:
                    // Shares a web page card to a WeChat chat session, using the link from the
                    // stored app setting when there is one.
                    AppSetting appSetting = AppCookie.getAppSetting();
                    WXWebpageObject webpage = new WXWebpageObject();
                    if (appSetting != null) {
                        webpage.webpageUrl = appSetting.getWechatLink();
                    } else {
                        webpage.webpageUrl = "http://share.vendor.example/share/index.html";
                    }
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "云安电力：“智慧用电”的引领者";
                    msg.description = "智慧式掌上巡检电工，全方位排查电气安全隐患，合理管控能源，提高用电管理水平。";
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The quality argument is ignored for PNG, which is lossless; the bytes become
                    // the card's thumbnail.
                    bmp.compress(Bitmap.CompressFormat.PNG, 80, baos);
                    msg.thumbData = baos.toByteArray();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as a per-request transaction id.
                    req.transaction = String.valueOf((System.currentTimeMillis()));
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    AppContext.getContext()
                            .getWXAPI()
                            .sendReq(req);
                    break;
                case R.id.btn_contact:
                    showsDialog(2);
                    break;
                case R.id.btn_settings:
                    startActivity(new Intent(ProvinceMainActivity.this, SettingActivity.class));
                    break;
                case R.id.btn_update:
                    // The version setting fetched at the start against the installed version code
                    try {
                        AppSetting setting = AppCookie.getAppSetting();
                        int code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        // Example: a stored Android version of 12 against an installed code of 10
                        // opens the upgrade dialog (1); an equal version or a null setting opens
                        // the up-to-date dialog (0).
                        showsDialog(setting != null && setting.getAndroidVersion() > code ? 1 : 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Index 0 shows the up-to-date notice, 1 the upgrade prompt, and any other value, such as the
     * 2 passed by the contact entry, the call prompt.
     */
    private void showsDialog(final int index) {
        CustomDialog.Builder builder = new CustomDialog.Builder(ProvinceMainActivity.this);
        if (index == 0) {
            builder.setMessage("当前已是最新版本。");
            builder.setTitle("版本更新");
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else if (index == 1) {
            builder.setTitle("版本更新");
            builder.setMessage("有新版本更新，请及时升级。");
            builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AppSetting appSetting = AppCookie.getAppSetting();
                    // A fixed fallback link is used when no app setting is stored.
                    String down_link = "https://downloads.vendor.example/app-android.apk";
                    if (appSetting != null) {
                        down_link = appSetting.getAndroidLink();
                    }
                    mDownloadManager.downloadApk(down_link, "", "");
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setTitle(getString(R.string.toast_call_phone));
            builder.setMessage(getString(R.string.phone));
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                    + getString(R.string.phone)));
                            // ACTION_CALL needs the CALL_PHONE permission; without it the intent
                            // falls back to ACTION_DIAL, which only opens the dialer with the
                            // number filled in.
                            if (ActivityCompat.checkSelfPermission(ProvinceMainActivity.this,
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.phone)));
                            }
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        CustomDialog customDialog = builder.create(2);
        // The dialog can only be left through its buttons.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        if (mDownloadManager != null) {
            mDownloadManager.resume();
        }
        // Restarts the list scrolls that onStop halted, using the same more-than-three rule.
        if (errorCount > 3) {
            rvAuto.start();
        }
        if (useEleCount > 3) {
            rvEleTop.start();
        }
    }

    @Override
    protected void onPause() {
        // The map and download manager are paused here, but the list scrolls keep running until
        // onStop.
        super.onPause();
        mMapView.onPause();
        if (mDownloadManager != null) {
            mDownloadManager.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (errorCount > 3) {
            rvAuto.stop();
        }
        if (useEleCount > 3) {
            rvEleTop.stop();
        }
    }

    @Override
    public void onDestroy() {
        // The map view is released here and the clock thread is stopped so it stops posting to a
        // handler whose screen is gone.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (timerThread != null) {
            timerThread.destroyThread();
            mHandler.removeMessages(MSG_NONE);
            timerThread = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed so the default finish never runs; only when
        // mDoubleClickExit reports a confirming press are all activities in ActivityStack closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDoubleClickExit.onKeyDown(keyCode, event)) {
                ActivityStack.create().appExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ticks once a second; an interrupt during sleep ends the loop, and one arriving during
     * sendMessage leaves the flag set so the next sleep throws at once.
     */
    private class TimerThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = MSG_NONE;
                    mHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        /**
         * Blocks the calling thread for half a second before interrupting, and does nothing if the
         * thread never started or already ended.
         */
        public void destroyThread() {
            if (isAlive()) {
                try {
                    Thread.sleep(500);
                    interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the activity through a WeakReference and skips the update once it has been collected;
     * the text itself comes from the outer format and tvDate fields.
     */
    class TimeHandle extends Handler {
        WeakReference<Activity> mActivityReference;

        TimeHandle(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                if (msg.what == MSG_NONE) {
                    // tvDate is checked because the bound view may no longer be set when a late
                    // tick arrives.
                    if (tvDate != null) {
                        tvDate.setText(format.format(System.currentTimeMillis()));
                    }
                }
            }
        }
    }
}
