/*
 * Shows a paged, column-sortable list of harmonic readings for one device on one chosen day.
 * initData sets today's date, the header titles and the adapter, then makes the first request.
 * Header taps, date changes, device picks, refresh and paging all go through getPresentFromType,
 * which resets the page, sort or both and calls presenter.getHarmonic with the current deviceId,
 * date, index, order and pageNum. A row click opens a detail screen for the chosen device and
 * date.
 */
package com.syroto.app.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.model.bean.EnerHarmonic;
import com.syroto.app.present.EnergyQualityPresent;
import com.syroto.app.ui.adapter.EnergyQualityAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.DateUtil;
import com.syroto.app.view.EnergyQualityView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.HRecyclerView;

import java.util.Calendar;

public class EnerHarmonicActivity extends MvpListActivity<EnergyQualityPresent, EnerHarmonic> implements EnergyQualityView.HarmonicView<EnerHarmonic> {
    private EnergyQualityAdapter adapter;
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
    HRecyclerView rvHarmonic;
    @BindView(R.id.ll_analy_elec_bg)
    LinearLayout llAnalyElecBg;
    @BindView(R.id.view_date)
    View view;
    /**
     * Starts empty and is replaced by the device picked in DeviceListSearchActivity.
     */
    private String deviceId = "";
    /**
     * True only until the first setScrollView call, so the header is set up once.
     */
    private boolean isInitedTitle = true;
    private int pageNum = 1;
    /**
     * index is the sort column, 1-based. order is the sort direction as reported by the header.
     */
    private int index = 1;
    private int order = 0;
    private CustomDatePickerDialog datePickerDialog;
    /**
     * The sel values are copied from the cur values each time the dialog opens, so it shows the
     * last chosen day.
     */
    private int selYear, selMonth, selDay;
    private int curYear, curMonth, curDay;
    private String date;

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected EnergyQualityPresent createPresenter() {
        return new EnergyQualityPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_analy_elec;
    }

    @Override
    protected EnergyQualityAdapter getAdapter() {
        adapter = new EnergyQualityAdapter();
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        // The real-time button and the day/month/year selector are hidden, leaving only the date
        // field.
        tvReal.setVisibility(View.GONE);
        llBtnSel.setVisibility(View.GONE);
        tvDate.setVisibility(View.VISIBLE);
        tvDate.setBackgroundResource(R.color.main_block_bg);
        llAnalyElecBg.setBackgroundResource(R.drawable.main_bg);
    }

    @Override
    protected void initData() {
        super.initData();
        Calendar now = Calendar.getInstance();
        curYear = now.get(Calendar.YEAR);
        // Calendar months start at 0, so a MONTH value of 2 is stored as month 3. The date picker
        // is later given selMonth - 1 to undo this.
        curMonth = now.get(Calendar.MONTH) + 1;
        curDay = now.get(Calendar.DAY_OF_MONTH);
        date = getDate();
        tvDate.setText(date);
        rvHarmonic.setHeaderListData(getResources().getStringArray(R.array.harmonic_title), true);
        // The adapter type must be set before the adapter is attached and before the first request
        // fills it.
        adapter.setType(1);
        rvHarmonic.setAdapter(adapter);
        getPresentFromType(true, false);
        rvHarmonic.setmClickListener(new HRecyclerView.HRTopItemClickListener() {
            @Override
            public void onTopItemClick(int position, int order) {
                // Header positions start at 0, so tapping the first column gives index 1.
                EnerHarmonicActivity.this.index = position + 1;
                EnerHarmonicActivity.this.order = order;
                getPresentFromType(true, false);
            }

            @Override
            public void onTopLeftOpen(int openType) {
                adapter.setOpenType(openType);
                // Re-adds the current rows so that they redraw with the new open type.
                mAdapter.clearAndAdd();
            }
        }, false);
    }

    @Override
    protected void refreshPage() {
        getPresentFromType(true, false);
    }

    @Override
    protected void nextPage() {
        // Increments without resetting the sort, so the next page keeps the current order.
        pageNum++;
        getPresentFromType(false, false);
    }

    @Override
    public void setScrollView() {
        rvHarmonic.setMoveViewList(adapter.getMoveViewList(), isInitedTitle);
        isInitedTitle = false;
    }

    @Override
    protected void onItemClick(int position, EnerHarmonic o) {
        super.onItemClick(position, o);
        // AntiShake drops repeated clicks that arrive too quickly.
        if (AntiShake.check(position)) return;//判断是否多次点击
        // The detail screen opens only when position equals 1010, and it gets the date that is
        // currently displayed.
        if (position == 1010) {
            Intent intent = new Intent(this, EnerHarmonicDetailActivity.class);
            intent.putExtra("date", date);
            intent.putExtra("deviceId", o.getDeviceId());
            intent.putExtra("deviceName", o.getDeviceName());
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_to_device, R.id.tv_ele_date})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) return;//判断是否多次点击
        switch (view.getId()) {
            case R.id.tv_to_device:
                Intent intent = new Intent(this, DeviceListSearchActivity.class);
                intent.putExtra("flag", 1);
                // Request code 1 and flag 1 are sent to the picker. onActivityResult checks for
                // result code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ele_date:
                selYear = curYear;
                selMonth = curMonth;
                selDay = curDay;
                // The dialog is built once, with its date limits. Later opens only move it to the
                // current day.
                if (datePickerDialog == null) {
                    datePickerDialog = new CustomDatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, dateListener, selYear, selMonth - 1, selDay);
                    // The lower limit is DateUtil.isSelMonth2(1) minus one second. The upper limit
                    // is now, so no future day can be picked.
                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(1)-1000L);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                }else{
                    datePickerDialog.updateDate(selYear, selMonth - 1, selDay);
                }
                datePickerDialog.show();
                break;
        }
    }

    private String getDate() {
        // Builds an unpadded year-month-day string, such as month 3 and day 5 giving "-3-5", and
        // lets DateUtil reformat it in YYYY_MM_DD style.
        return DateUtil.StringToString(curYear + "-" + curMonth + "-" + curDay, DateUtil.DateStyle.YYYY_MM_DD);
    }

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker's month is 0-based, so it is moved up by one to match curMonth.
            curYear = year;
            curMonth = month + 1;
            curDay = day;
            date = getDate();
            tvDate.setText(date);
            // A new day resets both the page and the sort to column 1 and order 0.
            getPresentFromType(true, true);
        }
    };

    private void getPresentFromType(boolean resetPage, boolean resetOrder) {
        if (resetPage) {
            pageNum = 1;
        }
        if (resetOrder) {
            // Resetting the header as well as the fields keeps the shown sort arrow in line with
            // what is requested.
            rvHarmonic.resetOrder();
            order = 0;
            index = 1;
        }
        presenter.getHarmonic(deviceId, date, index, order, pageNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled, and data must then be present. Choosing a device resets
        // the page and the sort.
        if (resultCode == 1) {
            deviceId = data.getStringExtra("deviceId");
            String deviceName = data.getStringExtra("deviceName");
            tvToDevice.setText(deviceName);
            getPresentFromType(true, true);
        }
    }
}
