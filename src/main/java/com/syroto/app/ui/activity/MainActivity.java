/*
 * Runs the home screen: a map of company or device markers, a paged news list, a row of module
 * tiles and a sliding side menu of user and app actions. initView picks the current company from
 * the stored user's role and builds the side menu. initData then asks the presenter for the first
 * news page and for map and version data, and the results reach the activity through its MainView
 * methods. showMapInfo caches the module flags and compCount and places markers, collecting their
 * points in latLngList, which onMapLoaded later fits into view. Tile clicks read company,
 * compCount and those flags to open a module screen, show a short notice, or ask for a company; a
 * chosen company comes back through onActivityResult with request code 6.
 */
package com.syroto.app.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.MapBean;
import com.syroto.app.model.bean.MapCompany;
import com.syroto.app.model.bean.MapDevice;
import com.syroto.app.model.bean.MoreFunc;
import com.syroto.app.model.bean.News;
import com.syroto.app.model.bean.User;
import com.syroto.app.present.MainPresent;
import com.syroto.app.ui.Display;
import com.syroto.app.ui.adapter.NewsInfoAdapter;
import com.syroto.app.util.ActivityStack;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.AppDownloadManager;
import com.syroto.app.util.CustomDialog;
import com.syroto.app.util.DensityUtil;
import com.syroto.app.util.DoubleExitUtil;
import com.syroto.app.util.GlideUtil;
import com.syroto.app.view.MainView;
import com.syroto.app.widget.PicassoImageView;
import com.syroto.app.widget.section.SectionTextItemView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The news list paging and adapter wiring come from MvpListActivity; this class supplies the
 * layout, presenter and adapter and reacts to news item clicks through onItemClick. It also serves
 * as the map-loaded listener, so onMapLoaded runs once the map registered in showMapInfo has
 * finished loading.
 */
public class MainActivity extends MvpListActivity<MainPresent, News> implements MainView,AMap.OnMapLoadedListener{

    @BindView(R.id.iv_pull)
    ImageView ivPull;//选择企业下拉标识

    private static final String TAG = "MainActivity";
    @BindView(R.id.title)
    AppCompatTextView toolbarTitle;

    private int newsPos = 0;
    /**
     * Page of news last requested. refreshPage resets it to 1 and nextPage increments it before
     * asking the presenter, so for example three nextPage calls after a refresh request pages 2, 3
     * and 4.
     */
    private int pageNum = 1;

    TextView mUserNameTxt;
    TextView mCompanyNameTxt;
    SectionTextItemView btnLocal;
    SectionTextItemView btnDev;
    SectionTextItemView mContactBtn;
    PicassoImageView imgAvatar;
    SectionTextItemView btnShare;
    SectionTextItemView btnUpdate;
    SectionTextItemView btnSettings;
    SectionTextItemView btnMessage;
    SectionTextItemView btnCompArchives;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_no_function)
    TextView tvNotFunc;

    @BindView(R.id.map)
    TextureMapView mMapView;
    private AMap mAMap;
    private UiSettings uiSettings;

    @BindView(R.id.btn_home_safe)
    RelativeLayout btnHomeSafe;
    @BindView(R.id.btn_home_monit)
    RelativeLayout btnHomeMonit;
    @BindView(R.id.iv_main_ele)
    ImageView ivMainEle;
    @BindView(R.id.iv_main_moni)
    ImageView ivMainMoni;
    @BindView(R.id.iv_main_breaker)
    ImageView ivMainBreaker;
    @BindView(R.id.iv_main_ther)
    ImageView ivMainTher;
    @BindView(R.id.iv_main_temp)
    ImageView ivMainTemp;
    @BindView(R.id.iv_main_fiber)
    ImageView ivMainFiber;
    @BindView(R.id.iv_main_smoke)
    ImageView ivMainSmoke;
    @BindView(R.id.iv_main_gas)
    ImageView ivMainGas;
    @BindView(R.id.iv_main_all)
    ImageView ivMainMore;

    private boolean havPowerMonitor;//是否购买能源监控功能
    private boolean havElectricalSafety;//是否购买电气安全功能
    private String compName;
    private String companyId;

    private boolean isHavHumiture;//是否具有测温模块
    private boolean isHavThermalImagery;//是否具有热像模块
    private boolean isHavWtgl;//是否具有温度光纤模块
    private boolean isSmoke;
    private boolean isGas;//是否具有气体探测模块
    private boolean isBreaker;


    /**
     * Currently selected company. Null means none is chosen yet, and every home tile except the
     * user icon then shows the company-selection dialog (showsDialog type 3) instead of opening a
     * screen.
     */
    private Company company;
    /**
     * Number of companies known from the last map data: 0 until showMapInfo runs, 1 for
     * non-operation roles, or the size of the company list for ROLE_OPERATION. When it is above 1,
     * a tile re-reads its module flag from the selected company instead of using the cached field.
     */
    private int compCount=0;

    /**
     * Handles every home tile. Each module tile first requires a company, then, where a module
     * flag applies, opens its screen only if that flag is true; otherwise it shows tvNotFunc,
     * which setDelayNotFun hides again after two seconds.
     */
    @OnClick({R.id.iv_user,R.id.btn_home_monit,R.id.btn_home_gas,R.id.btn_home_ther,
            R.id.btn_home_fiber,R.id.btn_home_smoke,R.id.btn_home_all,R.id.btn_home_safe,
            R.id.btn_home_breaker, R.id.btn_home_temp})
    public void onViewClicked(View view) {
        // AntiShake is keyed by the view id, so a rapid second tap on the same tile is dropped and
        // only logged.
        if (AntiShake.check(view.getId())) {  //判断是否多次点击
            Log.e(TAG, "onViewClicked: " + "无效点击");
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_user://显示左界面
                menu.toggle(false);
                break;
            // The electrical safety and energy monitoring tiles, and the tile that opens the full
            // function list, check only that a company exists, with no module flag.
            case R.id.btn_home_safe:
                tvNotFunc.setVisibility(View.GONE);
                if(company!=null){
                    //进入电气安全界面
                    AppContext.getContext().isBreaker=false;
                    // Opens ElecSafeActivity in ordinary mode: the global isBreaker switch is set
                    // to false and breakerType 0 is passed. The breaker tile below opens the same
                    // screen with true and 1.
                    intent = new Intent(this, ElecSafeActivity.class);
                    intent.putExtra("breakerType",0);//0,普通  1，断路器
                    startActivity(intent);
                }else{
                    showsDialog(3);
                }
                break;
            case R.id.btn_home_breaker:
                tvNotFunc.setVisibility(View.GONE);
                if(company!=null){
                    // With several companies the flag comes from the selected company. Otherwise
                    // the value cached by showMapInfo is used, which stays false if the map data
                    // has not arrived yet (compCount still 0).
                    if(compCount>1){
                        isBreaker=company.isBreaker();
                    }
                    if(isBreaker){
                        tvNotFunc.setVisibility(View.GONE);
                        //进入电气安全界面
                        AppContext.getContext().isBreaker=true;
                        intent = new Intent(this, ElecSafeActivity.class);
                        intent.putExtra("index",0);
                        intent.putExtra("breakerType",1);//0,普通  1，断路器
                        startActivity(intent);
                    }else{
                        tvNotFunc.setVisibility(View.VISIBLE);
                        setDelayNotFun();
                    }
                }else{
                    showsDialog(3);
                }
                break;
            case R.id.btn_home_monit:
                tvNotFunc.setVisibility(View.GONE);
                //进入用能监控界面
                if(company!=null){
                    startActivity(new Intent(this, EnergyManaActivity.class));
                }else{
                    showsDialog(3);
                }
                break;
            // Unlike the first three tiles, this and the remaining module tiles hide tvNotFunc
            // only when they open a screen; the failure branch shows it again anyway.
            case R.id.btn_home_ther:
                //进入热像预览界面
                if(company!=null){
                    // Example: a ROLE_OPERATION user with 3 companies has compCount 3, so
                    // company.getThermalImager() decides; a company user has compCount 1, so the
                    // isHavThermalImagery value set from the map data decides.
                    if(compCount>1){
                        isHavThermalImagery=company.getThermalImager();
                    }
                    if(isHavThermalImagery){
                        tvNotFunc.setVisibility(View.GONE);
                        intent = new Intent(this, ThermalMonitActivity.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }else{
                        tvNotFunc.setVisibility(View.VISIBLE);
                        setDelayNotFun();
                    }
                }else{
                    showsDialog(3);
                }
                break;
            case R.id.btn_home_fiber:
                if(company!=null){
                    if(compCount>1){
                        isHavWtgl=company.isWtglState();
                    }
                    if(isHavWtgl){
                        tvNotFunc.setVisibility(View.GONE);
                        //进入光纤
                        intent = new Intent(this, TemperFiberActivity.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }else{
                        tvNotFunc.setVisibility(View.VISIBLE);
                        setDelayNotFun();
                    }
                }else{
                    showsDialog(3);
                }
                break;
            case R.id.btn_home_smoke:
                if(company!=null){
                    //进入烟感
                    if(compCount>1){
                        isSmoke=company.isSmokeSensor();
                    }
                    if(isSmoke){
                        tvNotFunc.setVisibility(View.GONE);
                        intent = new Intent(this, SmokeActivity.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }else{
                        tvNotFunc.setVisibility(View.VISIBLE);
                        setDelayNotFun();
                    }
                }else{
                    showsDialog(3);
                }
                break;
            case R.id.btn_home_gas:
                if(company!=null){
                    //进入气体
                    if(compCount>1){
                        isGas=company.isGasState();
                    }
                    if(isGas){
                        tvNotFunc.setVisibility(View.GONE);
                        intent = new Intent(this, FlameGasActivity.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }else{
                        tvNotFunc.setVisibility(View.VISIBLE);
                        setDelayNotFun();
                    }
                }else{
                    showsDialog(3);
                }
                break;
            case R.id.btn_home_all:
                if(company!=null){
                    startActivity(new Intent(this, MoreFuncActivity.class));
                }else{
                    showsDialog(3);
                }
                break;
            case R.id.btn_home_temp:
                if(company!=null){
                    //进入温湿度
                    if(compCount>1){
                        isHavHumiture=company.getHumitureState();
                    }
                    if(isHavHumiture){
                        tvNotFunc.setVisibility(View.GONE);
                        intent = new Intent(this, TemperHumidityActivity.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }else{
                        tvNotFunc.setVisibility(View.VISIBLE);
                        setDelayNotFun();
                    }
                }else{
                    showsDialog(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created lazily by setDelayNotFun and cleared in onDestroy so that a pending hide does not
     * run after the activity is gone.
     */
    private Handler myHandler;
    /**
     * Hides the "no function" notice 2000 ms after it is shown. Each call posts its own runnable,
     * so repeated taps schedule several hides; all of them simply set the notice to GONE.
     */
    public void setDelayNotFun() {
        if (myHandler == null) {
            myHandler = new Handler();
        }
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvNotFunc.setVisibility(View.GONE);
            }
        },2000);
    }

    /**
     * Created in initData; onResume and onPause check it for null because it is assigned only
     * there.
     */
    private AppDownloadManager mDownloadManager;

    /**
     * Consulted by onKeyDown so that leaving the app takes two back presses.
     */
    private DoubleExitUtil mDoubleClickExit;

    /**
     * Side menu built in initView; its button listener and the user icon tile both toggle it.
     */
    private SlidingMenu menu;

    private Handler mHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.act_main_test;
    }

    /** A home: 菜单 opens the side menu and the back key asks twice before leaving */
    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected MainPresent createPresenter() {
        return new MainPresent(this);
    }

    @Override
    protected NewsInfoAdapter getAdapter() {
        return new NewsInfoAdapter();
    }

    /**
     * Decides which company the screen works on before anything else is shown. Platform and
     * operation roles can switch companies through the title, while other roles are bound to the
     * company on their user record.
     */
    @Override
    protected void initView() {
        super.initView();
        User mCustomer = AppCookie.getUserInfo();
        // Only ROLE_PLATFORM and ROLE_OPERATION get an enabled title with the pull-down arrow; the
        // title's click listener in initData opens company search.
        if(mCustomer!=null&&("ROLE_PLATFORM".equals(mCustomer.getRname())||"ROLE_OPERATION".equals(mCustomer.getRname()))){
            toolbarTitle.setEnabled(true);
            ivPull.setVisibility(View.VISIBLE);
            company=AppCookie.getCompany();
            if(company!=null){
                compName=company.getName();
                companyId=company.getId();
            }else{
                // With no stored company the title shows this prompt and company stays null, so
                // every module tile asks the user to pick a company first.
                compName="请先选择企业";
            }
        }else{
            toolbarTitle.setEnabled(false);
            ivPull.setVisibility(View.GONE);
            // A user with no record, or with an empty company id, cannot use this screen; the
            // activity is finished and the login screen is shown, and the return skips the menu
            // and icon setup.
            if(mCustomer==null||"".equals(mCustomer.getCompanyId())){
                // 没有所属企业，返回登录
                Display display = new Display(this);
                display.finishActivity();
                display.showLogin(true);
                return;
            }
            // A Company holding only the id is built and saved to AppCookie, so later screens that
            // read the stored company see this user's company.
            String companyId=mCustomer.getCompanyId();
            company=new Company();
            company.setId(companyId);
            AppCookie.saveCompany(company);
            compName=mCustomer.getCompany();
        }
        toolbarTitle.setText(compName);

        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT);
        // In margin touch mode the menu opens only by a swipe that starts at the screen edge,
        // leaving the map free to receive drags elsewhere.
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

        // 设置阴影宽度
        menu.setShadowWidth(getResources().getDimensionPixelSize(R.dimen.shadow_width));
        // Integer arithmetic: multiply by 1, then divide by 3 with truncation, so a 1080 px wide
        // screen gives 360 and a 1081 px one also gives 360.
        int w = DensityUtil.getScreenW(this)* 1/ 3;

        // The behind offset is how much of the content stays visible while the menu is open, so
        // the menu covers about two thirds of the width.
        menu.setBehindOffset(w);
        // 设置渐入渐出效果的值
        menu.setFadeEnabled(true);
        menu.setFadeDegree(0.35f);

        // The menu must be attached to the activity before its content view is set, so that the
        // inflated user center is shown behind this screen.
        menu.attachToActivity( this , SlidingMenu.SLIDING_CONTENT );

        // 为侧滑菜单设置布局
        menu.setMenu(getLeftMenu());

        // Each module tile icon is loaded from a drawable through GlideUtil.
        GlideUtil.intoDefault(this,R.drawable.ic_main_safe, ivMainEle);
        GlideUtil.intoDefault(this,R.drawable.ic_main_monitor,ivMainMoni);
        GlideUtil.intoDefault(this,R.drawable.ic_main_breaker,ivMainBreaker);
        GlideUtil.intoDefault(this,R.drawable.ic_main_ther,ivMainTher);
        GlideUtil.intoDefault(this,R.drawable.ic_main_temp,ivMainTemp);
        GlideUtil.intoDefault(this,R.drawable.ic_main_more,ivMainMore);
        GlideUtil.intoDefault(this,R.drawable.ic_main_fiber,ivMainFiber);
        GlideUtil.intoDefault(this,R.drawable.ic_main_smoke,ivMainSmoke);
        GlideUtil.intoDefault(this,R.drawable.ic_main_flam_gas,ivMainGas);

    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        // The map view needs the activity's lifecycle forwarded to it. This onCreate is paired
        // with the calls in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * Creates the download and double-exit helpers, reads the user's purchased features, wires the
     * title to company search and starts the first news and map/version requests.
     */
    @Override
    protected void initData() {
        super.initData();
        mDownloadManager = new AppDownloadManager(this);
        mDoubleClickExit = new DoubleExitUtil(this);
        // 用户需要电气安全模块
        User userInfo = AppCookie.getUserInfo();
        if (userInfo != null)
        {
            havElectricalSafety = userInfo.isHavElectricalSafety();
            havPowerMonitor = userInfo.isHavPowerMonitor();
        }

        // Request code 6 is shared with the company-selection dialog, so both paths return through
        // the same branch of onActivityResult.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防止重复点击
                if(AntiShake.check(view.getId()))
                    return;

                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("compName",compName);
                startActivityForResult(intent, 6);
            }
        });

        resArray = new Integer[]{R.drawable.ic_ban1, R.drawable.ic_ban2, R.drawable.ic_ban3};
        // The first news page is requested directly; pageNum already holds 1, so a later nextPage
        // continues with page 2.
        presenter.getNewsInfo(1);
        presenter.getMapAndVerInfo();
    }

    Integer[] resArray;

    /**
     * 初始化侧滑布局
     */
    public View getLeftMenu() {
        // 获取布局
        View menu = getLayoutInflater().inflate(R.layout.frag_user_center, null);
        // The view fields are filled from the inflated side menu here, so showUserInfo and the
        // menu listener depend on getLeftMenu having run first.
        mUserNameTxt = menu.findViewById(R.id.txt_username);
        mCompanyNameTxt = menu.findViewById(R.id.txt_company_name);

        mContactBtn = menu.findViewById(R.id.btn_contact);
        imgAvatar = menu.findViewById(R.id.img_avatar);

        btnDev = menu.findViewById(R.id.btn_dev_archives);
        btnLocal = menu.findViewById(R.id.btn_area_list);
        btnShare = menu.findViewById(R.id.btn_share);
        btnUpdate = menu.findViewById(R.id.btn_update);
        btnSettings = menu.findViewById(R.id.btn_settings);
        btnMessage = menu.findViewById(R.id.btn_message);
        btnCompArchives = menu.findViewById(R.id.btn_comp_archives);
        btnMessage.setVisibility(View.VISIBLE);

        btnDev.setHidenDivider();
        btnLocal.setHidenDivider();
        btnShare.setHidenDivider();
        btnUpdate.setHidenDivider();
        btnSettings.setHidenDivider();
        mContactBtn.setHidenDivider();

        // The views are looked up before this call, which matters if the presenter answers at once
        // through showUserInfo, since that method writes into these fields.
        presenter.populateUserCenterUi();

        btnDev.setOnClickListener(mClickListener);
        btnLocal.setOnClickListener(mClickListener);
        btnShare.setOnClickListener(mClickListener);
        btnUpdate.setOnClickListener(mClickListener);
        btnSettings.setOnClickListener(mClickListener);
        mContactBtn.setOnClickListener(mClickListener);
        btnMessage.setOnClickListener(mClickListener);
        btnCompArchives.setOnClickListener(mClickListener);

        return menu;
    }

    /**
     * Shared listener for all side menu buttons. Every branch falls through to the toggle at the
     * end, which closes the menu after the action has started.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_area_list:
                {
                    Intent intent = new Intent(MainActivity.this, AreaListActivity.class);
                    startActivity(intent);
                }
                break;
                case R.id.btn_share:
                {
                    // The shared link comes from the stored AppSetting when present, with a fixed
                    // fallback otherwise.
                    AppSetting appSetting = AppCookie.getAppSetting();
                    WXWebpageObject webpage = new WXWebpageObject();
                    if(appSetting!=null){
                        webpage.webpageUrl = appSetting.getWechatLink();
                    }else{
                        webpage.webpageUrl = "http://app.example/share/index.html";
                    }
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "示例科技：“智慧用电”的引领者";
                    msg.description = "智慧式掌上巡检电工，全方位排查电气安全隐患，合理管控能源，提高用电管理水平。";
                    // The launcher icon is sent as the message thumbnail; PNG is lossless, so the
                    // quality value 80 has no effect on the bytes.
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.PNG, 80, baos);
                    msg.thumbData = baos.toByteArray();

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the transaction tag that
                    // identifies this share request.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    // WXSceneSession sends the page to a single chat rather than posting it to a
                    // timeline.
                    req.scene = SendMessageToWX.Req.WXSceneSession;// 设置分享消息发送给好友

                    AppContext.getContext().getWXAPI().sendReq(req);

                }
                break;
                case R.id.btn_dev_archives:
                {
                    Intent intent = new Intent(MainActivity.this, DeviceListActivity.class);
                    startActivity(intent);
                }
                break;
                case R.id.btn_update:
                    presenter.doFetchVersion();
                    break;
                case R.id.btn_message:
                    getUiDisplay().showMessageList();
                    break;
                case R.id.btn_comp_archives:
                    startActivity(new Intent(MainActivity.this, CompanyArchivesActivity.class));
                    break;
                case R.id.btn_settings:
                {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
                break;
                case R.id.btn_contact:
                {
                    // Type 2 matches none of the named types in showsDialog, so it opens the
                    // call-phone dialog.
                    showsDialog(2);
                }
                default:
                    break;
            }
            // toggle(false) switches the menu state without animation; these buttons are only
            // reachable while the menu is open, so this closes it.
            menu.toggle(false);
        }
    };

    /***
     * 初始化地图和检查更新结果
     * @param bean
     */
    @Override
    public void showMapInfo(MapBean bean) {
        // The map object, its load listener and its UI settings are set up only on the first call;
        // later calls reuse them.
        if (mAMap == null) {
            //管理地图对象实例
            mAMap = mMapView.getMap();
            //有加载完成的回调，这里设置该回调后，当地图加载完成后，会调用onMapLoaded这个方法告经纬度
            mAMap.setOnMapLoadedListener(this);
            //控制地图的ui是否展示
            uiSettings=mAMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
        // A fresh list on every call means onMapLoaded frames only the points from the latest
        // data.
        latLngList=new ArrayList<>();
        if (AppCookie.getUserInfo() != null)
        {
            // Every role except ROLE_OPERATION gets data for a single company: module flags and
            // either one company marker or one marker per device. Operation users get one marker
            // per company.
            if(!"ROLE_OPERATION".equals(AppCookie.getUserInfo().getRname())){
                //获取各功能模块的状态
                this.isHavHumiture=bean.isHavHumiture();//温湿度
                this.isHavThermalImagery=bean.isHavHeatVideo();//热像
                this.isHavWtgl=bean.isWtglState();//温感光纤
                this.isSmoke=bean.isSmokeSensor();//烟感
                this.isGas=bean.isGasState();//气体
                this.isBreaker=bean.isBreaker();//断路器
                // One company, so the tiles use the flags just read instead of re-reading them
                // from a Company object.
                compCount=1;

                int state=0;
                // indexImage 1 or 2 shows the company as a single marker instead of its devices.
                if(bean.getIndexImage()==1||bean.getIndexImage()==2){
                    //显示企业整体图标
                    state=bean.isException()||bean.isFault()?99:0;//0表示全绿，99表示整朵
                    showMapLatLng(bean.getCompanyLat(),bean.getCompanyLng(),state,null);
                }else{
                    // Only device markers get a MapDevice object attached, which the click
                    // listener below relies on when it casts marker.getObject().
                    for (MapDevice dev : bean.getDeviceDTOList()) {
                        // Both coordinates are truncated to int before the test, so a device at
                        // lat 0.4, lng -0.9 counts as (0, 0) and is skipped, like a device with no
                        // position.
                        if (((int)dev.getLat()) == 0 && ((int)dev.getLng()) == 0) {
                            continue;
                        }
                        showMapLatLng(dev.getLat(),dev.getLng(),0,dev);//在地图上显示
                    }
                    // Tapping a device marker opens its detail screen with its id, hardware type
                    // and online state. Returning false leaves the map's own default marker
                    // handling in place.
                    mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {//Marker的点击事件
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            Object object = marker.getObject();
                            MapDevice dev = (MapDevice) object;
                            Intent intentDeta = new Intent(MainActivity.this, DataMonitDetailActivity.class);
                            intentDeta.putExtra("id", dev.getId());
                            intentDeta.putExtra("type", dev.getHardwareType());
                            intentDeta.putExtra("online",dev.isOnline());
                            startActivity(intentDeta);
                            return false;
                        }
                    });
                }
            }else{
                // For operation users the company count drives the per-company flag lookup in
                // onViewClicked, and each company's device error value becomes its marker state.
                compCount=bean.getCompanyDTOList().size();
                for (MapCompany com : bean.getCompanyDTOList()){
                    if (((int)com.getLat()) == 0 && ((int)com.getLng()) == 0) {
                        continue;
                    }
                    showMapLatLng(com.getLat(),com.getLng(),com.getDeviceError(),null);
                }
            }
        }
    }

    private List<LatLng> latLngList;
    /**
     * Adds one marker at the given point and records the point in latLngList for onMapLoaded. obj,
     * when not null, is a MapDevice whose own state picks the icon; otherwise state 0 means a
     * static green marker and any other value a two-frame red one.
     */
    private void showMapLatLng(double lat, double lng, int state, Object obj) {
        //将经纬度保存到位置集合
        LatLng latLng = new LatLng(lat, lng);
        latLngList.add(latLng);
        //设置参考坐标,也就是经纬度
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng).draggable(false);
        if (obj != null)
        {
            MapDevice dev = (MapDevice) obj;
            //设置是否有告警
            if (dev.getState() == 3)
            {
                // An alarming device (state 3) gets two frames from getBitmapView, frame 0 and
                // frame 1, which the map alternates at the given period, making the marker blink.
                ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
                giflist.add(BitmapDescriptorFactory.fromView(getBitmapView(state, 0, dev)));
                giflist.add(BitmapDescriptorFactory.fromView(getBitmapView(state, 1, dev)));
                markerOption.icons(giflist);
                //设置锚点,也就是标记点
                markerOption.anchor(0.5f, 0.5f).period(100);
            } else {
                //设置图标
                markerOption.icon(BitmapDescriptorFactory.fromView(getBitmapView(state, 0, dev)));
            }
            //将标记点添加到地图上
            Marker marker = mAMap.addMarker(markerOption);
            //设置marker数据对象，里面可以存放任何内容。
            marker.setObject(dev);


        } else {
            //设置图标
            if (state == 0) {
                // Company markers in state 0 are static; any non-zero value, such as 99 or a
                // device error count, produces the blinking pair below.
                markerOption.icon(BitmapDescriptorFactory.fromView(getBitmapView(state, 0, null)));
            } else {
                ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
                giflist.add(BitmapDescriptorFactory.fromView(getBitmapView(state, 0, null)));
                giflist.add(BitmapDescriptorFactory.fromView(getBitmapView(state, 1, null)));
                markerOption.icons(giflist);
                //设置锚点,也就是标记点
                markerOption.anchor(0.5f, 0.5f).period(100);
            }
            //将标记点添加到地图上
            mAMap.addMarker(markerOption);
        }
    }

    /**
     * Pull-to-refresh restarts paging at page 1.
     */
    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        presenter.getNewsInfo(1);
    }

    /**
     * Loads the next page; pageNum is advanced before the request, so it always names the page
     * last asked for.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum += 1;
        presenter.getNewsInfo(pageNum);
    }

    /**
     * Compares the server's Android version number with this package's versionCode. Example:
     * server 12, installed 11 shows the upgrade dialog (showdialog type 2); equal or lower values
     * show nothing.
     */
    @Override
    public void onGetVersionFinish(AppSetting setting) {
        cancelLoading();
        try {
            PackageInfo pi = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            // setting is dereferenced without a null check, so this callback expects a non-null
            // AppSetting.
            if (setting.getAndroidVersion() > pi.versionCode) {
                showdialog(0,2);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 接口加载用户信息
     * @param customer
     */
    @Override
    public void showUserInfo(User customer) {
        // Fills the side menu header and sets which menu buttons are visible for the user's role.
        if (customer != null) {
            imgAvatar.loadProfile(customer);
            // ROLE_USER sees their company name under their name; every other role sees its role
            // description there.
            if("ROLE_USER".equals(customer.getRname())){//普通用户显示
                mUserNameTxt.setText(customer.getName());
                mCompanyNameTxt.setText(customer.getCompany());
            }else{
                mUserNameTxt.setText(customer.getName());
                mCompanyNameTxt.setText(customer.getRoleDesc());
            }
            // Role visibility: ROLE_OPERATION hides contact, devices and areas; ROLE_USER and
            // ROLE_COMPANY_GROUP see areas and company archives but not devices; any other role
            // sees devices but not areas. Contact is shown for all except ROLE_OPERATION.
            if(("ROLE_OPERATION".equals(customer.getRname()))){//运维不显示 企业联系人，设备管理，地区列表;
                mContactBtn.setVisibility(View.GONE);
                btnDev.setVisibility(View.GONE);
                btnLocal.setVisibility(View.GONE);
            }else{
                if("ROLE_USER".equals(customer.getRname())
                        ||"ROLE_COMPANY_GROUP".equals(customer.getRname())){//普通用户显示地区列表，不显示设备管理
                    btnDev.setVisibility(View.GONE);
                    btnLocal.setVisibility(View.VISIBLE);
                    btnCompArchives.setVisibility(View.VISIBLE);
                }else{//非普通用户显示设备管理，不显示地区管理
                    btnDev.setVisibility(View.VISIBLE);
                    btnLocal.setVisibility(View.GONE);
                }
                mContactBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 是否显示某个模块
     * @param moreFunc
     */
    @Override
    public void showIsFun(MoreFunc moreFunc) {
        // Overwrites only the thermal and temperature/humidity flags; the other module flags keep
        // the values from showMapInfo.
        this.isHavThermalImagery=moreFunc.isHavThermalImagery();
        this.isHavHumiture=moreFunc.isHavHumiture();
    }



    /**
     * Only view type 1008 opens a news detail page; other item types ignore clicks.
     */
    @Override
    protected void onItemClick(int viewType, News item, int pos, View view) {
        if (viewType == 1008) {
            // AntiShake is keyed by the view type here, so all news items share one key and a
            // quick tap on a second item is also dropped.
            if(AntiShake.check(viewType))  //判断是否多次点击
            {
                Log.e(TAG, "onItemClick: "+"无效点击" );
                return;
            }
            // The loading indicator stays up until onActivityResult cancels it when the detail
            // screen returns (request code 7).
            showLoading(R.string.label_being_loading);
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("url",item.getUrl());
            startActivityForResult(intent, 7);
        }
    }

    /**
     * 显示对话框 点击消失
     */
    private void showdialog(int  r,int type){
        // type selects the dialog: 0 is contact with title resource r, 1 is "already up to date",
        // and any other value is the upgrade prompt. r is read only for type 0, so
        // onGetVersionFinish passes 0 with type 2.
        CustomDialog.Builder builder=new CustomDialog.Builder(this);
        // The contact dialog is the only one here built with create(0) and closable by tapping
        // outside.
        if(type==0){//联系我们
            builder.setTitle(getResources().getString(r));
            builder.setMessage(getResources().getString(R.string.dialog_contact));
            builder.setCancleButton(true,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            CustomDialog dialog=builder.create(0);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }else if(type==1){//检查更新
            builder.setMessage("当前已是最新版本。");
            builder.setTitle("版本更新");
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            CustomDialog dialog=builder.create(2);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }else{//显示那个更新对话框
            // The upgrade downloads from the stored AppSetting link when one exists, otherwise
            // from a fixed fallback.
            builder.setTitle("版本更新");
            builder.setMessage("有新版本更新，请及时升级。");
            builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AppSetting setting = AppCookie.getAppSetting();
                    String androidLink = "https://download.example/app-android.apk";
                    if (setting != null) {
                        androidLink = setting.getAndroidLink();
                    }
                    mDownloadManager.downloadApk(androidLink, "", "");
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            CustomDialog dialog=builder.create(2);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /******
     * 对话框的显示
     * @param type
     */
    private void showsDialog(int type){
        // Same builder pattern as showdialog, but every type ends in one shared create(2) that
        // cannot be dismissed by tapping outside. Type 0 is up to date, 1 is the upgrade prompt, 3
        // asks to pick a company through SearchActivity with request code 6, and any other value,
        // such as 2 from the contact button, offers a phone call.
        CustomDialog.Builder builder=new CustomDialog.Builder(this);
        if(type==0){//没有更新信息
            builder.setMessage("当前已是最新版本。");
            builder.setTitle("版本更新");
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }else if (type==1){//显示更新信息
            builder.setTitle("版本更新");
            builder.setMessage("有新版本更新，请及时升级。");
            builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AppSetting setting = AppCookie.getAppSetting();
                    String androidLink = "https://download.example/app-android.apk";
                    if (setting != null) {
                        androidLink = setting.getAndroidLink();
                    }
                    mDownloadManager.downloadApk(androidLink, "", "");
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }else if(type==3){//显示选择企业
            builder.setTitle("企业选择");
            builder.setMessage("是否选择企业？");
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                    intent.putExtra("compName",compName);
                    startActivityForResult(intent, 6);
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }else{
            // The number shown is the same string resource that is dialed below.
            builder.setTitle(getString(R.string.toast_call_phone));
            builder.setMessage(getString(R.string.phone));
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +  getString(R.string.phone)));
                    // If CALL_PHONE is denied, no call is placed; a second dialog offers to open
                    // the app settings so the user can grant it, and the first dialog is closed.
                    if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {//6.0动态访问权限 拨打电话权限
                        new AlertDialog.Builder(MainActivity.this).setTitle(getResources().getString(R.string.dialog_auth_title)).setMessage(getResources().getString(R.string.dialog_auth_phone)).setPositiveButton(getResources().getString(R.string.dialog_auth_btn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startAppSettings();
                            }
                        }).show();
                        dialogInterface.dismiss();
                        return;
                    }
                    startActivity(intent);
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
        CustomDialog dialog=builder.create(2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The back key is always consumed, so the home screen never finishes through the default back
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The app exits through ActivityStack only when DoubleExitUtil reports true for this
            // press.
            if (mDoubleClickExit.onKeyDown(keyCode, event))
            {
                ActivityStack.create()
                        .appExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards resume to the map view and the download manager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        if (mDownloadManager != null)
        {
            mDownloadManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        if (mDownloadManager != null)
        {
            mDownloadManager.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The map view is destroyed before super.onDestroy, and pending hide runnables are removed so
     * none touches tvNotFunc after destruction.
     */
    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy: " );
        if (mMapView != null)
        {
            mMapView.onDestroy();
        }
        if (myHandler!= null)
        {
            myHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Any returning screen cancels the loading indicator, covering the news detail started with
     * request code 7.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//页面返回结果
        super.onActivityResult(requestCode, resultCode, data);
        cancelLoading();
        // A result without data, such as a cancelled search, leaves the current company unchanged.
        if (data != null) {
            // 选择企业返回
            if (requestCode == 6) {
                companyId=data.getStringExtra("compId");//企业id
                compName=data.getStringExtra("compName");//企业名称
                toolbarTitle.setText(compName);
                // The company object is re-read from AppCookie rather than built from the extras,
                // while the id and name come from the returned intent.
                company= AppCookie.getCompany();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * 地图加载完成后调整视野
     */
    @Override
    public void onMapLoaded() {
        // Several points are fitted into view with 100 px of padding around them; a single point
        // is centered at zoom 16 with no tilt or rotation, and an empty list leaves the camera
        // where it is.
        if(latLngList.size()>1){
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for(int i=0;i<latLngList.size();i++){
                builder.include(latLngList.get(i));
            }
            LatLngBounds bounds = builder.build();
            //第二个参数为四周留空宽度
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,100));
        }else if(latLngList.size()==1){
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngList.get(0),16,0,0)));
        }
    }

    /**
     * Builds the marker view for showMapLatLng: frame 0 or 1 picks the large or small red image
     * for alarming markers, and the title text is always hidden.
     */
    private View getBitmapView(int state, int frame, Object obj) {
        View itemView = this.getLayoutInflater().inflate(R.layout.map_marker, null);
        ImageView iv_marker = itemView.findViewById(R.id.iv_marker);

        TextView tv_marker_title = itemView.findViewById(R.id.tv_marker_title);

        tv_marker_title.setVisibility(View.GONE);
        if (obj != null) {
            MapDevice dev = (MapDevice) obj;
            //设置marker的图标
            if (dev.isOnline()) {
                // For online devices, state 1 is green, 2 warning, 3 red (by frame), 4 dark gray,
                // and any other value gray.
                switch (dev.getState()) {
                case 1://正常为1 绿色
                    iv_marker.setImageResource(R.drawable.ic_green);
                    break;
                case 2://预警为2 黄色
                    iv_marker.setImageResource(R.drawable.ic_will);
                    break;
                case 3://报警为3 红色
                    if (frame == 0)
                    {
                        iv_marker.setImageResource(R.drawable.ic_red_l);
                    } else {
                        iv_marker.setImageResource(R.drawable.ic_red_s);
                    }
                    break;
                case 4://状态为4 深灰色
                    iv_marker.setImageResource(R.drawable.ic_deep_gray);
                    break;
                default:
                    iv_marker.setImageResource(R.drawable.ic_gray);
                }
            } else {
                // An offline device is gray whatever its state, so an offline device in state 3
                // gets two identical gray frames and does not visibly blink.
                iv_marker.setImageResource(R.drawable.ic_gray);
            }
        } else {
            // Without a device, 0 means green and any other state draws the red frame pair.
            if (state == 0) {
                iv_marker.setImageResource(R.drawable.ic_green);
            } else {
                //站点故障
                if (frame == 0)
                {
                    iv_marker.setImageResource(R.drawable.ic_red_l);
                } else {
                    iv_marker.setImageResource(R.drawable.ic_red_s);
                }
            }
        }
        return itemView;
    }
}
