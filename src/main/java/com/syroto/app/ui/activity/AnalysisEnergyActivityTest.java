/*
 * Shows a paged, sortable table of energy readings whose kind comes from the int extra "type" read
 * in initData. Types 0 and 1 offer day, month and year tabs plus a date picker, while types 2 to 4
 * hide those controls. Every query goes through the presenter using the shared fields level,
 * deviceNo, date, index, order and pageNum. Tab clicks, the date listener, header taps, paging and
 * the device search result each update some of these fields, then request page 1 or the next page.
 * Tapping a row with code 1010 hands the current device, level, date and type to
 * AnalyEnerDetailActivity.
 */
package com.syroto.app.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.model.bean.AnalyChargeItem;
import com.syroto.app.model.bean.AnalyElecItem;
import com.syroto.app.model.bean.AnalyVoltage;
import com.syroto.app.present.AnalysisEnergyPresent;
import com.syroto.app.ui.adapter.AnalyElecAdapter;
import com.syroto.app.view.AnalyView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.HRecyclerView;

import java.util.Calendar;

/**
 * Rows are typed as plain Object because one list shows electricity, charging-pile and voltage
 * items, and onItemClick tells them apart with instanceof.
 */
public class AnalysisEnergyActivityTest extends MvpListActivity<AnalysisEnergyPresent, Object>
        implements AnalyView.AnalyEleView<Object> {

    // bind
    @BindView(R.id.ll_analy_elec_bg)
    LinearLayout llAnalyElecBg;
    @BindView(R.id.tv_ele_day)
    TextView tvEleDay;
    @BindView(R.id.tv_ele_month)
    TextView tvEleMonth;
    @BindView(R.id.tv_ele_year)
    TextView tvEleYear;
    @BindView(R.id.tv_ele_date)
    TextView tvDate;
    @BindView(R.id.rv_analy_ele)
    HRecyclerView rvAnaly;
    @BindView(R.id.layout_btn_sel)
    LinearLayout layoutBtnSel;
    @BindView(R.id.tv_ele_real)
    TextView tvEleReal;
    @BindView(R.id.tv_to_device)
    TextView tvToDevice;

    // param
    private String date;
    /**
     * Starts empty and is sent in every query as is, until onActivityResult stores the device
     * picked in DeviceListSearchActivity.
     */
    private String deviceNo = "";
    /**
     * Holds the day, month and year tab labels in that order, so changeSel positions 0, 1 and 2
     * map onto them.
     */
    private TextView[] tvSels;
    private String[] headerTitles;

    /**
     * True only until the first setScrollView call, which passes it to the header list once and
     * then clears it.
     */
    private boolean isInitedTitle = true;

    /**
     * Set only by getAdapter; initData calls setType on it, so getAdapter must already have run by
     * then.
     */
    private AnalyElecAdapter adapter;

    /**
     * Holds the selected date; curMonth is 1-based (Calendar month plus one), while the picker
     * uses 0-based months, hence the -1 and +1 around the dialog.
     */
    private int curYear, curMonth, curDay;
    /**
     * Applies a picked date: it stores the date, rebuilds date at the current level, resets paging
     * and the header sort, then reloads charging data for type 1 or electricity data for every
     * other type.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            curYear = year;
            // DatePicker reports January as 0, so month index 4 becomes curMonth 5.
            curMonth = month + 1;
            curDay = dayOfMonth;
            // getDate uses the current level, so at level 2 only the year and month reach the
            // query even though a day was picked.
            date = getDate(level);
            tvDate.setText(date);
            pageNum = 1;
            rvAnaly.resetOrder();
            if (type == 1) presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
            else presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
        }
    };
    /**
     * Sets the precision of date: 1 gives year-month-day, 2 gives year-month, and any other value
     * gives the year only; initData leaves it at 0 for types 2 to 4.
     */
    private int level; // 1，2，3
    /**
     * Also passed as the request code when the device search is opened.
     */
    private int type; // 0-电量分析，1-充电桩，2-电压，3-功率因数，4-电流
    /**
     * A 1-based page number; every new query resets it to 1 and nextPage increments it.
     */
    private int pageNum = 1;
    /**
     * index is the 1-based sort column and order the direction a header tap gave; later pages
     * keep both.
     */
    private int index = 1, order = 0;

    @Override
    protected int getContentView() {
        return R.layout.act_analy_elec;
    }

    @Override
    protected AnalysisEnergyPresent createPresenter() {
        return new AnalysisEnergyPresent(this);
    }

    @Override
    protected AnalyElecAdapter getAdapter() {
        // Kept in a field so initData and setScrollView can reach the same instance.
        adapter = new AnalyElecAdapter();
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        llAnalyElecBg.setBackgroundResource(R.drawable.main_bg);
        tvSels = new TextView[]{tvEleDay, tvEleMonth, tvEleYear};
        // The day tab starts selected, matching the level 1 that initData sets for types 0 and 1.
        changeSel(0);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without an intent nothing is loaded and no header click listener is installed.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);

            adapter.setType(type);

            // Every type starts from today's date at day precision, even the types whose date view
            // is hidden.
            Calendar calendar = Calendar.getInstance();
            curYear = calendar.get(Calendar.YEAR);
            curMonth = calendar.get(Calendar.MONTH) + 1;
            curDay = calendar.get(Calendar.DAY_OF_MONTH);
            this.date = getDate(1);
            tvDate.setText(this.date);
            // A type outside 0 to 4 matches no case, so no title, header or first request is set
            // up.
            switch (type) {
                case 0: // 电量分析
                    level = 1;
                    setTitle("电量分析");
                    tvEleDay.setText("日数据");
                    tvEleMonth.setText("月数据");
                    tvEleYear.setText("年数据");
                    rvAnaly.setHeaderListData(getResources().getStringArray(R.array.elec_title), true);
                    // The first page is requested with the default sort, column 1 and order 0.
                    presenter.getAnalyElec(level, deviceNo, date, index, order, 1);
                    break;
                case 1: // 充电桩
                    level = 1;
                    setTitle(getString(R.string.label_moni_charge));
                    tvEleDay.setText("实时数据");
                    tvEleMonth.setText("日数据");
                    tvEleYear.setText("月数据");
                    // Charging data starts on the real-time tab, where no date is shown.
                    tvDate.setVisibility(View.GONE);
                    rvAnaly.setHeaderListData(getResources().getStringArray(R.array.charge_title), true);
                    presenter.getAnalyCharge(level, deviceNo, date, index, order, 1);
                    break;
                case 2: // 电压
                    setTitle("电压");
                    // Types 2 to 4 hide the tab row and date and show tvEleReal instead; their
                    // requests take no level or date.
                    layoutBtnSel.setVisibility(View.GONE);
                    tvEleReal.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.GONE);
                    rvAnaly.setHeaderListData(getResources().getStringArray(R.array.volt_title), true);
                    presenter.getAnalyVoltage("V", deviceNo, index, order, 1);
                    break;
                case 3: // 功率因数
                    setTitle("功率因数");
                    layoutBtnSel.setVisibility(View.GONE);
                    tvEleReal.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.GONE);
                    rvAnaly.setHeaderListData(getResources().getStringArray(R.array.power_title), true);
                    // Power-factor and current requests carry only the device and page, with no
                    // sort column or order.
                    presenter.getAnalyPower(deviceNo, 1);
                    break;
                case 4: // 电流
                    setTitle("电流");
                    layoutBtnSel.setVisibility(View.GONE);
                    tvEleReal.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.GONE);
                    rvAnaly.setHeaderListData(getResources().getStringArray(R.array.electric_title), true);
                    presenter.getAnalyElectric(deviceNo, 1);
                    break;
            }

            rvAnaly.setmClickListener(new HRecyclerView.HRTopItemClickListener() {

                @Override
                public void onTopLeftOpen(int i) {
                    // no op
                }

                @Override
                public void onTopItemClick(int i, int orderType) {
                    // Header column i is 0-based, so a tap on the first column gives index 1,
                    // matching the 1-based default.
                    index = i + 1;
                    pageNum = 1;
                    order = orderType;
                    // the voltage and power-factor lists reload their own rows
                    if (type == 2) presenter.getAnalyVoltage("V", deviceNo, index, orderType, pageNum);
                    else if (type == 3) presenter.getAnalyPower(deviceNo, pageNum);
                    else if (type == 1) presenter.getAnalyCharge(level, deviceNo, date, index, orderType, pageNum);
                    else if (type == 4) presenter.getAnalyElectric(deviceNo, pageNum);
                    else presenter.getAnalyElec(level, deviceNo, date, index, orderType, pageNum);
                }
            }, false);
        }
    }

    /**
     * Selects exactly the tab at pos and clears the other two; a pos outside 0 to 2 clears all
     * three.
     */
    private void changeSel(int pos) {
        for (int i = 0; i < tvSels.length; i++) {
            if (pos == i) {
                tvSels[i].setSelected(true);
            } else
                tvSels[i].setSelected(false);
        }
    }

    @Override
    protected void handleBackClick() {
        finish();
    }

    /**
     * Reloads page 1 with the current level, date, device and sort.
     */
    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        getPresentFromType();
    }

    /**
     * pageNum is raised before the request, so the first call after a refresh asks for page 2 with
     * the same filters.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum++;
        getPresentFromType();
    }

    /**
     * Day and month tab clicks reload only for types 0 and 1, while the year tab treats every type
     * other than 0 like type 1.
     */
    @OnClick({R.id.tv_ele_day, R.id.tv_ele_month, R.id.tv_ele_year, R.id.tv_ele_date, R.id.tv_to_device})
    public void onViewClicked(View view) {
        CustomDatePickerDialog dialog;
        switch (view.getId()) {
            case R.id.tv_ele_day:
                level = 1;
                changeSel(0);
                rvAnaly.resetOrder();
                switch (type) {
                    case 0:
                        date = getDate(1);
                        tvDate.setText(date);
                        pageNum = 1;
                        presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
                        break;
                    case 1:
                        // For charging data the day tab means real-time, so the date is reset to
                        // today and hidden.
                        Calendar cDate = Calendar.getInstance();
                        curYear = cDate.get(Calendar.YEAR);
                        curMonth = cDate.get(Calendar.MONTH) + 1;
                        curDay = cDate.get(Calendar.DAY_OF_MONTH);
                        date = getDate(1);
                        tvDate.setVisibility(View.GONE);
                        tvDate.setText(date);
                        pageNum = 1;
                        presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
                        break;
                }

                break;
            case R.id.tv_ele_month:
                rvAnaly.resetOrder();
                switch (type) {
                    case 0:
                        level = 2;
                        date = getDate(2);
                        changeSel(1);
                        tvDate.setText(date);
                        pageNum = 1;
                        presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
                        break;
                    case 1:
                        // On the charging screen the middle tab queries at level 1 and shows the
                        // date, so a single day can be chosen.
                        level = 1;
                        date = getDate(1);
                        tvDate.setVisibility(View.VISIBLE);
                        changeSel(1);
                        tvDate.setText(date);
                        pageNum = 1;
                        presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
                        break;
                }

                break;
            case R.id.tv_ele_year:
                rvAnaly.resetOrder();
                switch (type) {
                    case 0:
                        level = 3;
                        date = getDate(3);
                        changeSel(2);
                        tvDate.setText(date);
                        pageNum = 1;
                        presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
                        break;
                    default:
                        // For charging data the year tab acts as the month view, so it queries at
                        // level 2.
                        level = 2;
                        date = getDate(2);
                        tvDate.setVisibility(View.VISIBLE);
                        changeSel(2);
                        tvDate.setText(date);
                        pageNum = 1;
                        presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
                        break;
                }

                break;
            case R.id.tv_ele_date:
                // Opens the picker on the current selection; curMonth - 1 converts back to the
                // 0-based month that DatePicker expects.
                dialog = new CustomDatePickerDialog(this,
                                                    AlertDialog.THEME_HOLO_LIGHT, dateListener, curYear, curMonth - 1,
                                                    curDay);
                // Prevents picking any date after the current moment.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();

                // hide the day (and for yearly data also the month) spinner of the picker
                if (level != 1) {
                    // The search runs after show() so the dialog's view tree is in its window; if
                    // no DatePicker is found, the picker keeps all its spinners.
                    DatePicker picker = findDatePicker((ViewGroup) dialog.getWindow().getDecorView());

                    if (picker != null) {
                        // Level 2 hides child 2 of the picker's first nested group, and level 3
                        // hides children 1 and 2; this relies on how the spinner-style DatePicker
                        // lays out its children.
                        if (level == 2) {
                            ((ViewGroup)((ViewGroup)picker.getChildAt(0))
                                .getChildAt(0)).
                                getChildAt(2).setVisibility(View.GONE);
                        } else {
                            ((ViewGroup)((ViewGroup)picker.getChildAt(0))
                                .getChildAt(0)).
                                getChildAt(2).setVisibility(View.GONE);
                            ((ViewGroup)((ViewGroup)picker.getChildAt(0))
                                .getChildAt(0)).
                                getChildAt(1).setVisibility(View.GONE);
                        }
                    }
                }

                break;
            case R.id.tv_to_device:
                Intent intent = new Intent(this, DeviceListSearchActivity.class);
                // type doubles as the request code, but onActivityResult checks only the result
                // code.
                startActivityForResult(intent, type);
                break;
        }
    }

    @Override
    protected void onItemClick(int code, Object data) {
        super.onItemClick(code, data);
        // Only item code 1010 opens the detail screen; other codes just reach the superclass.
        if (code == 1010) {
            Intent intent = new Intent(this, AnalyEnerDetailActivity.class);
            // These locals shadow the fields, so the list's deviceNo filter is left unchanged;
            // data of any other class sends empty strings.
            String deviceNo = "";
            String deviceName = "";
            if (data instanceof AnalyElecItem) {
                AnalyElecItem item = (AnalyElecItem) data;
                deviceNo = item.getDeviceNo();
                deviceName = item.getDeviceName();
            } else if (data instanceof AnalyChargeItem) {
                AnalyChargeItem item = (AnalyChargeItem) data;
                deviceNo = item.getDeviceNo();
                deviceName = item.getDeviceName();
            } else if (data instanceof AnalyVoltage) {
                AnalyVoltage item = (AnalyVoltage) data;
                deviceNo = item.getDeviceNo();
                deviceName = item.getDeviceName();
            }

            intent.putExtra("deviceNo", deviceNo);
            intent.putExtra("deviceName", deviceName);
            // The detail screen receives the list's current level and date, not values taken from
            // the row.
            intent.putExtra("level", level);
            intent.putExtra("date", date);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    /**
     * Builds the date string without zero padding: with curMonth 3 and curDay 7, level 1 gives
     * year-3-7, level 2 gives year-3, and any other level gives the year alone.
     */
    private String getDate(int level) {
        if (level == 1)
            return curYear + "-" + curMonth + "-" + curDay;
        else if (level == 2)
            return curYear + "-" + curMonth;
        else
            return "" + curYear;
    }

    /**
     * Searches depth-first and returns the first DatePicker in child order, or null when group is
     * null or holds none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) return result;
                }
            }
        }
        return null;
    }

    /**
     * Hands the adapter's movable views to the header list; only the first call passes true.
     */
    @Override
    public void setScrollView() {
        rvAnaly.setMoveViewList(adapter.getMoveViewList(), isInitedTitle);
        isInitedTitle = false;
    }

    /**
     * Resets the header sort display, then reissues the query for the current type with the stored
     * index, order and page; an unknown type sends nothing.
     */
    private void getPresentFromType() {
        rvAnaly.resetOrder();
        switch (type) {
            case 0:
                presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
                break;
            case 1:
                presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
                break;
            case 2:
                presenter.getAnalyVoltage("V", deviceNo, index, order, pageNum);
                break;
            case 3:
                presenter.getAnalyPower(deviceNo, pageNum);
                break;
            case 4:
                presenter.getAnalyElectric(deviceNo, pageNum);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intents) {
        super.onActivityResult(requestCode, resultCode, intents);

        // Only resultCode 1 applies a device; the list reloads from page 1.
        if (resultCode == 1) {
            // The new deviceNo applies to all later queries, and the device name replaces the text
            // of the device button.
            deviceNo = intents.getStringExtra("deviceNo");
            String deviceName = intents.getStringExtra("deviceName");
            tvToDevice.setText(deviceName);
            pageNum = 1;
            getPresentFromType();
        }
    }

}
