/*
 * Shows a month of out-of-balance records in a horizontally scrolling table, and lets the user
 * change the month, the device and the sort column. Every reload goes through getPresentFromType,
 * which sends the current deviceId, date string and order to the presenter. The date picker, the
 * device search result and the header clicks each change one of these fields before calling it.
 * curYear and curMonth are set in initData before getDate builds the first query string. Tapping a
 * row opens EnerOutofDetailActivity with the same month and that row's device.
 */
package com.syroto.app.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.model.bean.EnerOutofBalance;
import com.syroto.app.present.EnergyOutofBalancePresent;
import com.syroto.app.ui.adapter.EnergyOutofBalanceAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.DateUtil;
import com.syroto.app.view.EnergyQualityView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.HRecyclerView;

import java.util.Calendar;

/**
 * @desc 能源指标
 */
public class EnerOutofBalanceRateActivity extends MvpListActivity<EnergyOutofBalancePresent, EnerOutofBalance>
        implements EnergyQualityView.OutofBalanceView<Object> {

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_to_device)
    TextView tvToDevice;
    @BindView(R.id.tv_ele_day)
    TextView tvEleDay;
    @BindView(R.id.tv_ele_month)
    TextView tvEleMonth;
    @BindView(R.id.tv_ele_year)
    TextView tvEleYear;
    @BindView(R.id.layout_btn_sel)
    LinearLayout llBtnSel;
    @BindView(R.id.tv_ele_real)
    TextView tvReal;
    @BindView(R.id.tv_ele_date)
    TextView tvDate;
    @BindView(R.id.rv_analy_ele)
    HRecyclerView rvOutofBalance;
    @BindView(R.id.ll_analy_elec_bg)
    LinearLayout llAnalyElecBg;
    @BindView(R.id.view_date)
    View view;

    /**
     * Device filter sent to the presenter as it stands; it stays empty until a device comes back
     * from the search screen in onActivityResult.
     */
    private String deviceId = "";
    /**
     * True only until the first setScrollView call, so the header is told once that its title row
     * is being set up.
     */
    private boolean isInitedTitle = true;
    private int pageNum = 1;
    /**
     * Sort value taken from the header's top-item click; getPresentFromType puts it back to 0 when
     * resetOrder is true.
     */
    private int order = 0;//排序
    private int curYear;// 年
    private int curMonth;//月
    private int selYear;
    private int selMonth;// 选择的月份
    private EnergyOutofBalanceAdapter adapter;
    private String date;
    private CustomDatePickerDialog datePickerDialog;

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected EnergyOutofBalancePresent createPresenter() {
        return new EnergyOutofBalancePresent(this);
    }

    @Override
    protected EnergyOutofBalanceAdapter getAdapter() {
        // Kept in a field as well as returned, because initData and setScrollView call methods on
        // it that are specific to this adapter.
        adapter = new EnergyOutofBalanceAdapter(this);
        return adapter;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_analy_elec;
    }

    @Override
    protected void initView() {
        super.initView();
        // Hides the real-time label and the button row from the shared layout, leaving the month
        // label as the only filter above the table.
        tvReal.setVisibility(View.GONE);
        llBtnSel.setVisibility(View.GONE);
        tvDate.setVisibility(View.VISIBLE);
        tvDate.setBackgroundResource(R.color.main_block_bg);
        llAnalyElecBg.setBackgroundResource(R.drawable.main_bg);
    }

    @Override
    protected void initData() {
        super.initData();
        //获取当前年月
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 keeps curMonth in 1..12, the range that
        // getDate and the picker code expect.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        date = getDate();//yyyy-MM
        tvDate.setText(date);

        rvOutofBalance.setHeaderListData(getResources()
                .getStringArray(R.array.eleOutofBalance_title), false);

        // Sets the adapter's type before it is attached and before the first request fills it.
        adapter.setType(1);
        rvOutofBalance.setAdapter(adapter);

        getPresentFromType(true, false);

        rvOutofBalance.setmClickListener(new HRecyclerView.HRTopItemClickListener() {
            @Override
            public void onTopItemClick(int pos, int order) {
                // Keeps the sort chosen in the header and reloads from page 1 without resetting
                // the order.
                EnerOutofBalanceRateActivity.this.order = order;
                getPresentFromType(true, false);
            }

            @Override
            public void onTopLeftOpen(int openType) {
                // Passes the header's open state to the adapter, then clears and re-adds the rows
                // through the base list adapter so they draw in the new state.
                adapter.setOpenType(openType);
                mAdapter.clearAndAdd();
            }
        }, true);

    }

    @Override
    protected void refreshPage() {
        getPresentFromType(true, false);
    }

    @Override
    protected void nextPage() {
        pageNum++;
        getPresentFromType(false, false);
    }

    @Override
    public void setScrollView() {
        // Hands the adapter's movable row views to the header so they scroll together; the flag is
        // true only on the first call.
        rvOutofBalance.setMoveViewList(adapter.getMoveViewList(), isInitedTitle);
        isInitedTitle = false;

    }

    @Override
    protected void onItemClick(int itemType, EnerOutofBalance data) {
        super.onItemClick(itemType, data);
        // Skips the click when AntiShake.check returns true for this item type.
        if (AntiShake.check(itemType)) return;
        // Type 1010 opens the detail screen; EnerOutofDetailActivity.initData reads the "date",
        // "deviceId" and "deviceName" extras put here.
        if (itemType == 1010) {
            Intent intent = new Intent(this, EnerOutofDetailActivity.class);
            intent.putExtra("date", date);
            intent.putExtra("deviceId", data.getDeviceId());
            intent.putExtra("deviceName", data.getDeviceName());
            startActivity(intent);
        }

    }

    @OnClick({R.id.tv_ele_date, R.id.tv_to_device})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_to_device:
                Intent intent = new Intent(this, DeviceListSearchActivity.class);
                intent.putExtra("flag", 1);
                // The result is handled in onActivityResult, which checks resultCode 1 and not
                // this request code.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ele_date:
                // The picker always opens on the month now shown; selMonth - 1 turns it back into
                // the 0-based month DatePicker uses, so month 3 becomes 2.
                selYear = curYear;
                selMonth = curMonth;
                if (datePickerDialog == null) {
                    datePickerDialog = new CustomDatePickerDialog(this
                            , AlertDialog.THEME_HOLO_LIGHT
                            , dateListener
                            , selYear, selMonth - 1, 1);
                    // The earliest date is one second (1000 ms) before the value
                    // DateUtil.isSelMonth2(1) returns; the latest is the current moment.
                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(1) - 1000);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                } else {
                    // The dialog is built once and reused, so later opens only move it to the
                    // current month.
                    datePickerDialog.updateDate(selYear, selMonth - 1, 1);
                }
                datePickerDialog.show();
                DatePicker mDatePicker = DateUtil.findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                if (mDatePicker != null) {

                    // Hides the child at index 2 of the picker's nested layout, the column the
                    // code treats as the day; this relies on that exact nesting of views.
                    View daySpinner = ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2);
                    daySpinner.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 日历选择器
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // month is 0-based and day is ignored; only year and month matter.
            curYear = year;
            curMonth = month + 1;
            date = getDate();
            tvDate.setText(date);
            getPresentFromType(true, true);
        }
    };

    /**
     * Joins year and month as, for example, curYear + "-3" and formats it with the YYYY_MM style;
     * the result is both the label text and the query date.
     */
    private String getDate() {
        return DateUtil.StringToString(curYear + "-" + curMonth, DateUtil.DateStyle.YYYY_MM);
    }

    private void getPresentFromType(boolean resetPage, boolean resetOrder) {
        // resetPage restarts paging at page 1.
        if (resetPage) pageNum = 1;

        // resetOrder resets both the header's sort display and the stored order to 0.
        if (resetOrder) {
            rvOutofBalance.resetOrder();
            order = 0;
        }

        presenter.getOutofBalance(deviceId, date, order);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            deviceId = data.getStringExtra("deviceNo");
            String deviceName = data.getStringExtra("deviceName");
            tvToDevice.setText(deviceName);

            // A new device reloads from page 1 and also clears the sort, the same as picking a new
            // month.
            getPresentFromType(true, true);
        }
    }
}
