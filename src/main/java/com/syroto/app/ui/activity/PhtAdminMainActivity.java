/*
 * Builds the main dashboard for an admin account: device counts, electricity totals with a growth
 * rate, a pager of warning events, a pie chart of today's usage split into groups, and a sliding
 * left menu with user info and actions. initData shows a loading dialog and asks the presenter for
 * the data, and the presenter answers through the PhtAdminMainView callbacks showMainInfo,
 * showException, showGroupPie, showUserInfo and onResponseError. Pull-to-refresh repeats the same
 * request. Every success or error callback that ends a request must clear both the loading dialog
 * and the refresh spinner. The company id from the last main-info result is kept so the "look
 * more" link can open the warning list for that company.
 */
package com.syroto.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.ExceptionItem;
import com.syroto.app.model.bean.GroupItem;
import com.syroto.app.model.bean.PhtAdminIndex;
import com.syroto.app.model.bean.PowerItem;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.User;
import com.syroto.app.present.PhtAdminMainPresent;
import com.syroto.app.ui.adapter.holder.WarnEventViewHolder;
import com.syroto.app.util.ActivityStack;
import com.syroto.app.util.AppDownloadManager;
import com.syroto.app.util.CustomDialog;
import com.syroto.app.util.DensityUtil;
import com.syroto.app.util.DoubleExitUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.PhtAdminMainView;
import com.syroto.app.widget.PicassoImageView;
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.chart.CustomMarkerViewPieChart;
import com.syroto.app.widget.refresh.OnRefreshListener;
import com.syroto.app.widget.refresh.RefreshLayout;
import com.syroto.app.widget.section.SectionTextItemView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PhtAdminMainActivity extends MvpActivity<PhtAdminMainPresent> implements PhtAdminMainView {
    private static final String TAG = PhtAdminMainActivity.class.getSimpleName();
    /**
     * Left drawer built in initView; handleBackClick toggles it.
     */
    private SlidingMenu menu;
    /**
     * The menu views below are not bound by ButterKnife because they live in the separately
     * inflated menu layout; getLeftMenu assigns them.
     */
    TextView mCompanyNameTxt;
    TextView mUserNameTxt;
    SectionTextItemView mContactBtn;
    PicassoImageView imgAvatar;
    SectionTextItemView btnDev;
    SectionTextItemView btnShare;
    SectionTextItemView btnSettings;
    SectionTextItemView btnUpdate;
    /**
     * Decides whether a back press should exit the app; created in initData.
     */
    private DoubleExitUtil mDoubleClickExit;
    /**
     * Created in initData, so the lifecycle hooks null-check it.
     */
    private AppDownloadManager mDownloadManager;
    @BindView(R.id.pht_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.labe1)
    TextView labe1;
    @BindView(R.id.labe2)
    TextView labe2;
    @BindView(R.id.labe3)
    TextView labe3;
    @BindView(R.id.labe4)
    TextView labe4;
    /**
     * Icons for up to four pie entries, picked by list index in showGroupPie.
     */
    @BindDrawable(R.drawable.shape_cir1)
    Drawable circle1;
    @BindDrawable(R.drawable.shape_cir2)
    Drawable circle2;
    @BindDrawable(R.drawable.shape_cir3)
    Drawable circle3;
    @BindDrawable(R.drawable.shape_cir4)
    Drawable circle4;
    @BindView(R.id.pie_elec)
    PieChart pieElec;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_dianliang)
    LinearLayout layoutDianliang;
    @BindView(R.id.tv_today_elec)
    ScaleTextView tvTodayElec;
    @BindView(R.id.tv_yestday_elec)
    ScaleTextView tvYestdayElec;
    @BindView(R.id.tv_currMonth_elec)
    ScaleTextView tvCurrMonthElec;
    @BindView(R.id.tv_lastMonth_elec)
    ScaleTextView tvLastMonthElec;
    @BindView(R.id.tv_pa_growth_rate)
    ScaleTextView tvPaGrowthRate;
    @BindView(R.id.cb_warn_detail)
    ConvenientBanner cbWarnDetail;
    @BindView(R.id.ll_warn_block)
    LinearLayout llBlock;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    @BindView(R.id.rl_pa_cur)
    RelativeLayout rlPaCur;
    @BindView(R.id.rl_pa_next)
    RelativeLayout rlPaNext;
    @BindView(R.id.rl_pa_today)
    RelativeLayout rlPaToday;

    @Override
    protected PhtAdminMainPresent createPresenter() {
        return new PhtAdminMainPresent(this);
    }

    @Override
    protected void handleBackClick() {
        // Passing false toggles the drawer without animation.
        menu.toggle(false);
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_pht_admin;
    }

    @Override
    protected void initView() {
        super.initView();
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        menu.setShadowWidth(getResources().getDimensionPixelSize(R.dimen.shadow_width));
        // The behind offset is how much content stays visible while the menu is open; on a 1080 px
        // wide screen it is 360 px, so the menu covers 720 px.
        menu.setBehindOffset(DensityUtil.getScreenW(this) * 1 / 3);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // getLeftMenu runs after the presenter exists, since it calls populateUserCenterUi.
        menu.setMenu(getLeftMenu());
        // The navigation button opens this menu (handleBackClick), so it shows the menu icon
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_side_menu);

        //set PullRefreshLayout
        mRefreshLayout.setEnabled(true);
        // A pull repeats the same request as initData; showMainInfo or onResponseError turns the
        // spinner off again.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading(R.string.label_being_something);
                mPresenter.getMainInfo();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mDownloadManager = new AppDownloadManager(this);
        mDoubleClickExit = new DoubleExitUtil(this);
        showLoading(R.string.label_being_something);
        mPresenter.getMainInfo();
    }

    @Override
    public void showUserInfo(User user) {
        // A null user leaves the menu texts and button visibility unchanged.
        if (user != null) {
            imgAvatar.loadProfile(user);
            // Plain users see their company under their name; every other role sees its role
            // description instead.
            if (user.getRname().equals("ROLE_USER")) {
                mUserNameTxt.setText(user.getName());
                mCompanyNameTxt.setText(user.getCompany());
            } else {
                mUserNameTxt.setText(user.getName());
                mCompanyNameTxt.setText(user.getRoleDesc());
            }


            // Operation and admin roles get neither the contact nor the device-management entry;
            // all other roles get both.
            if (user.getRname().equals("ROLE_OPERATION") || user.getRname().equals("ROLE_PHTADMIN")) {
                mContactBtn.setVisibility(View.GONE);
                btnDev.setVisibility(View.GONE);
            } else {
                mContactBtn.setVisibility(View.VISIBLE);
                btnDev.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMainInfo(final PhtAdminIndex result) {
        // Both indicators are cleared here, whether the request came from initData or from a pull,
        // because either one may be showing.
        cancelLoading();
        mRefreshLayout.setRefreshing(false);
        if (result != null) {
            // Kept for onViewClicked; it stays null until the first non-null result arrives.
            companyId = result.getCompanyId();
            setTitle(result.getCompanyName());
            labe1.setText(result.getOnlineTotal() + "台");
            labe2.setText(result.getOfflineTotal() + "台");
            labe3.setText(result.getErrorTotal() + "台");
            labe4.setText(result.getNormalTotal() + "台");
            /**
             * 昨日，当月,上月，整体电量
             */
            PowerItem item = result.getPowerItem();
            if (item != null) {
                tvTodayElec.setText(item.getTodayTotal() + "kWh");
                tvYestdayElec.setText(item.getYesterdayTotal() + "kWh");
                tvCurrMonthElec.setText(item.getCurrMonthTotal() + "kWh");
                tvLastMonthElec.setText(item.getLastMonthTotal() + "kWh");
                // Converts the rate to a percentage through decimal strings so the product has no
                // binary float noise; e.g. 0.125 becomes "0.125" times "100.0", giving 12.5 and
                // the text "12.5%".
                String num = new BigDecimal(Float.toString(item.getPowerRate())).multiply(new BigDecimal(Float.toString(100))).floatValue() + "%";
                // Negative growth gets one colour and zero or positive growth gets the other.
                if (item.getPowerRate()<0.0f) {
                    tvPaGrowthRate.setTextColor(Color.parseColor("#83e089"));
                } else {
                    tvPaGrowthRate.setTextColor(Color.parseColor("#f95564"));
                }
                tvPaGrowthRate.setText(num);
            }
        }

    }

    @Override
    public void showException(final List<ExceptionItem> warnDetails) {
        // With no events, both the block and the pager are hidden.
        if (warnDetails == null || warnDetails.size() < 1) {
            llBlock.setVisibility(View.GONE);
            cbWarnDetail.setVisibility(View.GONE);

        } else {
            llBlock.setVisibility(View.VISIBLE);
            cbWarnDetail.setVisibility(View.VISIBLE);
            //可变高度的自定义布局
            int mMaxHeight = 0;
            // A throwaway copy of the item layout, inflated only to measure how tall one page must
            // be.
            View view = LayoutInflater.from(this).inflate(R.layout.item_pht_warn_event, null);
            View rlNoDetail = view.findViewById(R.id.rl_no_detail);
            //有事件只显示一条处理事件或者全部事件
            int dealListNum = 0;
            // Counts events whose dispose state is true; only whether the count is above zero
            // matters below.
            for (ExceptionItem item : warnDetails) {
                if (item.isDisposeState()) {
                    dealListNum += 1;
                }
            }

            // If any event has been handled, the layout keeps its handling fields and the "no
            // detail" row is hidden, so pages are sized for the fuller layout.
            if (dealListNum > 0) {
                rlNoDetail.setVisibility(View.GONE);
                int width = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                View llAllWarn = view.findViewById(R.id.ll_all_warn);
                // The measure specs are UNSPECIFIED, so the view reports its natural height
                // without any parent limit.
                llAllWarn.measure(width, height);
                mMaxHeight = view.getMeasuredHeight();
            } else {
                // If no event has been handled, the handling and time rows are removed and the "no
                // detail" row is shown before measuring, which gives a shorter page.
                rlNoDetail.setVisibility(View.VISIBLE);
                View dealWarnDetail = view.findViewById(R.id.ll_pwe_deal);
                dealWarnDetail.setVisibility(View.GONE);
                View dealTime = view.findViewById(R.id.ll_pwe_deal_time);
                dealTime.setVisibility(View.GONE);

                int width = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                view.measure(width, height);
                mMaxHeight = view.getMeasuredHeight();
            }
            // Adds 20 dp of padding to the measured height, and every page uses this one height,
            // so the pager does not change size when it flips pages.
            final int finalMaxHeight = mMaxHeight + DensityUtil.dip2px(this, 20f);
            ViewGroup.LayoutParams layoutParams = cbWarnDetail.getLayoutParams();
            // The banner's params are copied into LinearLayout params before the height is
            // changed, matching its parent llBlock.
            final ViewGroup.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(layoutParams);
            linearlayoutParams.height = finalMaxHeight;
            cbWarnDetail.setLayoutParams(linearlayoutParams);
            cbWarnDetail.setPages(new CBViewHolderCreator<WarnEventViewHolder>() {
                @Override
                public WarnEventViewHolder createHolder() {
                    // Each holder is given the same height as the pager.
                    return new WarnEventViewHolder(cbWarnDetail, finalMaxHeight);
                }
            }, warnDetails).setPageIndicator(new int[]{R.drawable.ic_ban_nor, R.drawable.ic_ban_sel});
        }
    }

    @Override
    public void showGroupPie(List<GroupItem> items) {
        // A null or empty list does nothing, so the chart and the no-data text keep their previous
        // state.
        if (items != null && items.size() > 0) {
            pieElec.setNoDataText("暂无数据");
            pieElec.setNoDataTextColor(Color.parseColor("#ffffff"));
            Drawable[] drawables = {circle1, circle2, circle3, circle4};
            List<PieEntry> entries = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                GroupItem item = items.get(i);
                // Entry i takes icon i from the four bound circles, and every entry gets the same
                // label.
                entries.add(new PieEntry(item.getUseValue(), "今日电量分项消耗", drawables[i]));
                // Attaches the GroupItem so it travels with its slice.
                entries.get(i).setData(item);
            }
            designPie(entries);
        }
    }

    private void designPie(List<PieEntry> entries) {
        // Hides the no-data text because entries exist by the time this runs.
        tvNoData.setVisibility(View.GONE);
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(0.1f);
        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        // The colours are resource ids that the data set resolves using this context, and they are
        // used in slice order.
        dataSet.setColors(new int[]{R.color.home_cir1, R.color.home_cir2, R.color.home_cir3, R.color.home_cir4}, this);
        // A zero shift keeps a tapped slice from moving out of the ring.
        dataSet.setSelectionShift(0);
        pieElec.setData(data);

        pieElec.setDrawSlicesUnderHole(false);
        pieElec.setDrawHoleEnabled(true);
        // A fully transparent hole shows the background through the middle of the ring.
        pieElec.setHoleColor(Color.argb(0, 0, 0, 0));
        pieElec.getDescription().setEnabled(false);
        pieElec.setDrawEntryLabels(false);
        pieElec.setRotationEnabled(false);
        pieElec.setDrawCenterText(false);
        Legend legend = pieElec.getLegend();
        legend.setEnabled(false);
        // Clears any earlier highlight before the new data animates in over 1400 ms.
        pieElec.highlightValues(null);
        pieElec.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieElec.invalidate();
        // The custom marker is what appears when a slice is tapped.
        CustomMarkerViewPieChart markerViewPieChart = new CustomMarkerViewPieChart(this);
        markerViewPieChart.setChartView(pieElec);
        pieElec.setMarker(markerViewPieChart);
    }

    public View getLeftMenu() {
        // Inflated with a null parent because SlidingMenu hosts it through setMenu.
        View view = getLayoutInflater().inflate(R.layout.frag_user_center, null);
        mUserNameTxt = view.findViewById(R.id.txt_username);
        mCompanyNameTxt = view.findViewById(R.id.txt_company_name);
        mContactBtn = view.findViewById(R.id.btn_contact);

        imgAvatar = view.findViewById(R.id.img_avatar);
        btnDev = view.findViewById(R.id.btn_dev_archives);
        btnShare = view.findViewById(R.id.btn_share);

        btnUpdate = view.findViewById(R.id.btn_update);
        btnSettings = view.findViewById(R.id.btn_settings);

        btnDev.setHidenDivider();
        btnShare.setHidenDivider();

        btnUpdate.setHidenDivider();
        btnSettings.setHidenDivider();
        mContactBtn.setHidenDivider();
        // Runs after the view lookups above, so a showUserInfo call from the presenter finds these
        // fields set.
        mPresenter.populateUserCenterUi();

        btnDev.setOnClickListener(mClickListener);
        btnShare.setOnClickListener(mClickListener);

        btnUpdate.setOnClickListener(mClickListener);
        btnSettings.setOnClickListener(mClickListener);
        mContactBtn.setOnClickListener(mClickListener);

        return view;
    }

    /**
     * One listener serves every menu button and dispatches on the view id.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dev_archives:
                    // 设备管理
                    startActivity(new Intent(PhtAdminMainActivity.this, DeviceListActivity.class));
                    break;

                case R.id.btn_share:
                    // Uses the stored share link when settings exist; otherwise it falls back to a
                    // fixed page.
                    AppSetting appSetting1 = AppCookie.getAppSetting();
                    WXWebpageObject webpage = new WXWebpageObject();
                    if (appSetting1 != null) {
                        webpage.webpageUrl = appSetting1.getWechatLink();
                    } else {
                        webpage.webpageUrl = "http://share.example/share/index.html";
                    }
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "示例公司：“智慧用电”的引领者";
                    msg.description = "智慧式掌上巡检电工，全方位排查电气安全隐患，合理管控能源，提高用电管理水平。";
                    // The launcher icon is compressed into the thumbnail; PNG is lossless, so the
                    // quality value 80 has no effect.
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.PNG, 80, baos);
                    msg.thumbData = baos.toByteArray();

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the request's transaction tag.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    // The session scene sends the page to a single chat rather than to a timeline.
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    AppContext.getContext().getWXAPI().sendReq(req);
                    break;

                case R.id.btn_settings:
                    startActivity(new Intent(PhtAdminMainActivity.this, SettingActivity.class));
                    break;
                case R.id.btn_update:
                    // The version setting fetched at the start against the installed version code
                    try {
                        AppSetting setting = AppCookie.getAppSetting();
                        int code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        // Shows the upgrade dialog only when stored settings exist and their
                        // version is higher than the installed one; e.g. 12 against 10 gives type
                        // 1, while missing settings or 10 against 10 gives type 0.
                        showsDialog(setting != null && setting.getAndroidVersion() > code ? 1 : 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // If the package lookup fails, no dialog appears.
                        e.printStackTrace();
                    }
                    break;
                case R.id.btn_contact:
                    showsDialog(2);
                    break;
            }
        }
    };

    /**
     * type 0 shows an up-to-date notice, 1 an upgrade prompt, and any other value a call-support
     * prompt.
     */
    private void showsDialog(int type) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        if (type == 0) {
            builder.setMessage("当前已是最新版本。");
            builder.setTitle("版本更新");
            builder.setPositiveButton(getResources().getString(R.string.dialog_confirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else if (type == 1) {
            builder.setTitle("版本更新");
            builder.setMessage("有新版本更新，请及时升级。");
            builder.setPositiveButton("升级",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // The link is read when the button is pressed rather than when the
                            // dialog opens; without settings a fixed download address is used.
                            AppSetting appSetting1 = AppCookie.getAppSetting();
                            String download_url;
                            if (appSetting1 != null) {
                                download_url = appSetting1.getAndroidLink();
                            } else {
                                download_url = "https://downloads.example/app-android.apk";
                            }
                            mDownloadManager.downloadApk(download_url, "", "");
                            dialog.dismiss();

                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel),
                    new DialogInterface.OnClickListener() {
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
                            Intent intent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + getString(R.string.phone)));
                            // Without the CALL_PHONE permission it falls back to ACTION_DIAL,
                            // which opens the dialer with the number filled in and needs no
                            // permission.
                            if (ActivityCompat.checkSelfPermission(PhtAdminMainActivity.this,
                                    android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.phone)));
                            }
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        // The dialog cannot be dismissed by tapping outside it, so it closes only through its
        // buttons.
        CustomDialog dialog = builder.create(2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDownloadManager != null) {
            // Lets the download manager pick up any download it paused in onPause.
            mDownloadManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDownloadManager != null) {
            mDownloadManager.onPause();

        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        mRefreshLayout.setRefreshing(false);
        // Shows the error message but leaves the dashboard's previous contents on screen.
        ToastUtil.showToast(error.getMessage());
    }

    private String companyId;

    @OnClick(R.id.tv_look_more)
    public void onViewClicked() {
        Intent intent = new Intent(this, PhtWarnEventActivity.class);
        // Passes a null extra if no main info has loaded yet.
        intent.putExtra("companyId", companyId);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed, so the activity never handles back itself; the
            // whole app exits only when the exit helper returns true for this press.
            if (mDoubleClickExit.onKeyDown(keyCode, event)) {
                ActivityStack.create().appExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
