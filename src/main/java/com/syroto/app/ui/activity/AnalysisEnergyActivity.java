/*
 * Shows a sortable, paged table of per-device energy data, loaded through
 * AnalysisEnergyPresent.getAnalyElec. Each request sends level (1 = day, 2 = month), deviceNo, a
 * formatted date string, sort index, order and page. The day and month tabs switch level and
 * rebuild the date. The date label opens a shared date picker whose choice is written back through
 * dateListener. The day pick lives in curYear, curMonth and curDay, and the month pick lives
 * separately in curYear1 and curMonth1, so each level keeps its own selection. Changing the device
 * or the date always resets sorting and the page before the next request.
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
import com.syroto.app.model.bean.AnalyElecItem;
import com.syroto.app.present.AnalysisEnergyPresent;
import com.syroto.app.ui.adapter.AnalyElecAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.DateUtil;
import com.syroto.app.view.AnalyView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.HRecyclerView;

import java.util.Calendar;

public class AnalysisEnergyActivity extends MvpListActivity<AnalysisEnergyPresent, Object> implements AnalyView.AnalyEleView<Object> {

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
    @BindView(R.id.tv_to_device)
    TextView tvToDevice;
    @BindView(R.id.tv_ele_real)
    TextView tvEleReal;
    @BindView(R.id.layout_btn_sel)
    LinearLayout layoutBtnSel;
    private AnalyElecAdapter adapter;
    private String[] headerTitles;
    private int level;
    private String deviceNo = "";
    private boolean isInitedTitle = true;
    private int pageNum = 1;
    private int index = 1;
    private int order = 0;
    private int type;
    private String date;
    /**
     * Order is day, month, year, matching the index that changeSel takes.
     */
    private TextView[] tvSels;
    private boolean isShowDate;
    private CustomDatePickerDialog datePickerDialog;
    /**
     * selYear, selMonth and selDay only seed the picker each time it opens.
     */
    private int selYear;
    private int selMonth;
    private int selDay;
    /**
     * The day-level pick, with months numbered 1 to 12.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    /**
     * The month-level pick, kept apart so switching tabs does not lose the other level's choice.
     */
    private int curYear1;
    private int curMonth1;

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected AnalysisEnergyPresent createPresenter() {
        return new AnalysisEnergyPresent(this);
    }

    @Override
    protected AnalyElecAdapter getAdapter() {
        adapter = new AnalyElecAdapter();
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("电量分析");
        tvEleDay.setText("日数据");
        tvEleMonth.setText("月数据");
        tvEleYear.setText("年数据");
        llAnalyElecBg.setBackgroundResource(R.drawable.main_bg);
        tvSels = new TextView[]{tvEleDay, tvEleMonth, tvEleYear};
        // Marks the day tab as selected, matching the initial level 1 set in initData.
        changeSel(0);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (null != intent) {
            this.level = 1;
            type = getIntent().getIntExtra("type", 0);
            adapter.setType(type);
            Calendar calendar = Calendar.getInstance();
            curYear = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so 1 is added to keep curMonth in 1 to 12.
            curMonth = calendar.get(Calendar.MONTH) + 1;
            curDay = calendar.get(Calendar.DAY_OF_MONTH);
            // The month level starts at the same month as the day level.
            curYear1 = curYear;
            curMonth1 = curMonth;
            date = getDate(1);
            tvDate.setText(date);
            rvAnaly.setHeaderListData(getResources().getStringArray(R.array.elec_title), true);
            rvAnaly.setAdapter(adapter);
            presenter.getAnalyElec(level, deviceNo, date, index, order, 1);
            rvAnaly.setmClickListener(new HRecyclerView.HRTopItemClickListener() {
                @Override
                public void onTopItemClick(int pos, int order) {
                    // Column positions map directly to sort codes: position 0 sends 1.
                    index = pos + 1;
                    pageNum = 1;
                    AnalysisEnergyActivity.this.order = order;
                    presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
                }

                @Override
                public void onTopLeftOpen(int openType) {
                    adapter.setOpenType(openType);
                    mAdapter.clearAndAdd();
                }

            }, false);
        }
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum++;
        presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
    }

    @OnClick({R.id.tv_ele_day, R.id.tv_ele_month, R.id.tv_ele_date, R.id.tv_to_device})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_ele_day:
                // The day tab rebuilds the date from the stored day pick, then resets the sort and
                // page before requesting.
                this.level = 1;

                changeSel(0);
                rvAnaly.resetOrder();
                date = getDate(1);
                tvDate.setText(date);
                pageNum = 1;
                order = 0;
                index = 1;
                presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
                break;
            // The month tab uses the separate month pick, so a day chosen earlier does not change
            // it.
            case R.id.tv_ele_month:
                rvAnaly.resetOrder();
                this.order = 0;
                this.index = 1;
                this.level = 2;
                date = getDate(2);
                changeSel(1);
                tvDate.setText(date);
                pageNum = 1;

                presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
                break;
            case R.id.tv_ele_date:

                // The picker is seeded from the pick of the current level. Month level uses the
                // first day of the stored month.
                if (level == 1) {
                    selYear = curYear;
                    selMonth = curMonth;
                    selDay = curDay;
                } else {
                    selYear = curYear1;
                    selMonth = curMonth1;
                    selDay = 1;
                }

                if (datePickerDialog == null) {

                    // The picker expects a zero-based month, hence selMonth - 1.
                    datePickerDialog = new CustomDatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, dateListener,
                            selYear, selMonth - 1, selDay);


                    // The min and max are set only when the dialog is first created, so later
                    // openings keep the bounds computed for the level and the time of that first
                    // opening.
                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(level) - 1000L);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                } else {

                    // The dialog is reused on later taps, and only its shown date is moved to the
                    // current seed.
                    datePickerDialog.updateDate(selYear, selMonth - 1, selDay);
                }
                datePickerDialog.show();
                // Searched only after show, once the dialog's view tree exists.
                DatePicker mDatePicker = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                // Because the dialog is reused, day level must show the picker's third inner child
                // again after month level hid it; levels other than 1 and 2 also hide the second
                // child.
                if (level == 1) {

                    ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.VISIBLE);

                } else if (level == 2) {

                    if (null != mDatePicker) {
                        ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                    }

                } else {
                    if (null != mDatePicker) {
                        ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                        ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_to_device:  //去选择设备

                Intent intent1 = new Intent(this, DeviceListSearchActivity.class);
                intent1.putExtra("flag", 1);
                // The request code is type, but onActivityResult checks only the result code.
                startActivityForResult(intent1, type);
                break;
        }
    }

    /**
     * Selects exactly the tab at index i; a value outside 0 to 2 leaves every tab unselected.
     */
    private void changeSel(int i) {
        for (int j = 0; j < tvSels.length; j++) {
            if (i == j) {
                tvSels[j].setSelected(true);
            } else {
                tvSels[j].setSelected(false);
            }
        }
    }


    @Override
    protected void onItemClick(int position, Object o) {
        super.onItemClick(position, o);

        if (AntiShake.check(position)) {
            return;
        }

        switch (position) {
            // Only 1010 is handled; the detail screen gets the current level and date string, so
            // it opens at the same granularity.
            case 1010:
                Intent intent = new Intent(AnalysisEnergyActivity.this, AnalyEnerDetailActivity.class);
                // These locals shadow the deviceNo field; a row that is not an AnalyElecItem sends
                // empty strings.
                String deviceNo = "";
                String deviceName = "";
                if (o instanceof AnalyElecItem) {
                    AnalyElecItem power = (AnalyElecItem) o;
                    deviceNo = power.getDeviceNo();
                    deviceName = power.getDeviceName();
                }

                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("deviceName", deviceName);
                intent.putExtra("level", level);
                intent.putExtra("date", date);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }

    }

    /**
     * Builds an unpadded text from the stored parts and lets DateUtil reformat it to the style for
     * the level. With curMonth 3 and curDay 7, the raw text ends in "-3-7" before it is
     * reformatted. Any other level returns the day-level year alone.
     */
    private String getDate(int level) {
        String date = "";
        switch (level) {
            case 1:
                String curDate = curYear + "-" + curMonth + "-" + curDay;
                date = DateUtil.StringToString(curDate, DateUtil.DateStyle.YYYY_MM_DD);
                break;
            case 2:
                String curDate1 = curYear1 + "-" + curMonth1;
                date = DateUtil.StringToString(curDate1, DateUtil.DateStyle.YYYY_MM);
                break;
            default:
                date = curYear + "";
                break;
        }
        return date;
    }

    /**
     * monthOfYear arrives zero-based and is stored one-based. Day level updates the day pick and
     * month level the month pick. Other levels store nothing, so getDate returns the old year
     * unchanged. Every pick then resets sorting and requests page 1.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            if (level == 1) {
                curYear = year;
                curMonth = monthOfYear + 1;
                curDay = dayOfMonth;
            } else if (level == 2) {
                curYear1 = year;
                curMonth1 = monthOfYear + 1;
            }
            date = getDate(level);
            tvDate.setText(date);
            pageNum = 1;
            rvAnaly.resetOrder();
            order = 0;
            index = 1;
            presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
        }
    };

    /**
     * Walks the view tree depth-first and returns the first DatePicker found, or null when there
     * is none or group is null.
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
    public void setScrollView() {
        // Passes true to setMoveViewList only on the first call.
        rvAnaly.setMoveViewList(adapter.getMoveViewList(), isInitedTitle);
        isInitedTitle = false;
    }

    /***
     * 根据条件重新请求
     */
    private void getPresentFromType() {
        // Keeps the current level, date and pageNum and only resets the sort before requesting.
        rvAnaly.resetOrder();
        this.order = 0;
        this.index = 1;
        presenter.getAnalyElec(level, deviceNo, date, index, order, pageNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 applies the returned device, and pageNum is reset before the shared
        // re-request.
        if (1 == resultCode) {
            deviceNo = data.getStringExtra("deviceNo");
            String deviceName = data.getStringExtra("deviceName");
            tvToDevice.setText(deviceName);
            pageNum = 1;
            getPresentFromType();
        }
    }

    @Override
    protected int getContentView() {
        // This layout is also used by AnalysisElectricActivity, which hides the parts it does not
        // use.
        return R.layout.act_analy_elec;
    }
}
