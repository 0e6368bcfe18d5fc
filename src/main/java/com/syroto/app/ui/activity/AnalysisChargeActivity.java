/*
 * Shows a paged, sortable table of charge analysis rows for either one day or one month,
 * optionally narrowed to one device, and opens a detail page for a row. Every query goes through
 * presenter.getAnalyCharge with six inputs held in fields: level, deviceNo, date string, sort
 * index, sort order and page number. Tab taps, date picks, header sorts and device picks each
 * rebuild some of those fields and re-query from page one, while refreshPage and nextPage keep
 * filter and sort and only move the page. Day and month selections live in separate fields, so
 * switching tabs restores each one's last date.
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
import com.syroto.app.present.AnalysisEnergyPresent;
import com.syroto.app.ui.adapter.AnalyElecAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.DateUtil;
import com.syroto.app.view.AnalyView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.HRecyclerView;

import java.util.Calendar;

public class AnalysisChargeActivity extends MvpListActivity<AnalysisEnergyPresent, Object>
        implements AnalyView.AnalyEleView<Object> {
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

    private AnalyElecAdapter adapter;
    private CustomDatePickerDialog datePickerDialog;
    /**
     * Day, month and year tabs in that order; changeSel indexes into this array, so its order must
     * match the positions passed there.
     */
    private TextView[] tvSels;
    private String date;
    private String[] headerTitles;
    /**
     * 1 for the day view and 2 for the month view; it selects which date fields getDate reads and
     * which detail activity a row opens.
     */
    private int level;
    /**
     * curYear, curMonth and curDay hold the day-view date, curYear1 and curMonth1 the month-view
     * date; months here are 1-based, unlike DatePicker's, and the sel values are scratch copies
     * used when opening the picker.
     */
    private int curYear, selDay, selYear, curMonth, curMonth1, selMonth, curYear1, curDay;
    /**
     * Read from the launching intent; it goes to the adapter and to detail pages, and is reused as
     * the request code of the device search.
     */
    private int type;
    private String deviceNo = "";
    /**
     * True only until the first setScrollView call, so the header list is treated as new exactly
     * once.
     */
    private boolean isInitedTitle = true;

    /**
     * Current page; every change of filter or sort sets it back to 1.
     */
    private int pageNum = 1;
    private int index = 1;//排序项
    private int order = 0;//排序方式



    @Override
    protected int getContentView() {
        return R.layout.act_analy_elec;
    }

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected AnalysisEnergyPresent createPresenter() {
        return new AnalysisEnergyPresent(this);
    }



    /**
     * Stores the picked date into the field set of the current level and re-queries page one with
     * default sort. DatePicker months are zero-based, so picking the third month gives month 2 and
     * stores 3; in month mode the picked day is ignored.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            if (level == 1) {
                curYear = year;
                curMonth = month + 1;
                curDay = dayOfMonth;
            } else if (level == 2) {
                curYear1 = year;
                curMonth1 = month + 1;
            }
            date = getDate(level);
            tvDate.setText(date);
            pageNum = 1;
            // Resetting the header's sort display together with order and index keeps the table's
            // sort markers in step with the request.
            rvAnaly.resetOrder();
            order = 0;
            index = 1;
            presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
        }
    };

    @Override
    protected AnalyElecAdapter getAdapter() {
        // initData calls adapter.setType, so this must already have run at that point or adapter
        // would still be null there.
        adapter = new AnalyElecAdapter();
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        tvEleDay.setText("日数据");
        tvEleMonth.setText("月数据");

        llAnalyElecBg.setBackgroundResource(R.drawable.main_bg);

        tvSels = new TextView[]{tvEleDay, tvEleMonth, tvEleYear};
        changeSel(0);


    }

    @Override
    protected void initData() {
        super.initData();
        // Setup runs only when an intent is present; without it nothing is loaded and the header
        // click listener is never installed.
        Intent intent = getIntent();
        if (intent != null) {
            level = 1;
            type = intent.getIntExtra("type", 0);
            adapter.setType(type);


            // Both the day and month selections start at the current date; Calendar months are
            // zero-based, hence the +1.
            Calendar calendar = Calendar.getInstance();
            curYear = calendar.get(Calendar.YEAR);
            curMonth = calendar.get(Calendar.MONTH) + 1;
            curDay = calendar.get(Calendar.DATE);
            curYear1 = curYear;
            curMonth1 = curMonth;

            date = getDate(1);
            tvDate.setText(date);

            rvAnaly.setHeaderListData(getResources().getStringArray(R.array.charge_title), true);
            rvAnaly.setAdapter(adapter);

            // The literal 1 matches pageNum's initial value for the first load.
            presenter.getAnalyCharge(level, deviceNo, date, index, order, 1);

            rvAnaly.setmClickListener(new HRecyclerView.HRTopItemClickListener() {
                @Override
                public void onTopItemClick(int position, int type) {
                    // Header positions are 0-based but the sort index is 1-based, so tapping the
                    // first column sends index 1; the header's own direction value becomes order.
                    index = position + 1;
                    pageNum = 1;
                    order = type;
                    presenter.getAnalyCharge(level, deviceNo, date, index, type, pageNum);
                }

                @Override
                public void onTopLeftOpen(int op) {
                    // Changes the adapter's open mode, then asks the base list adapter to rebuild
                    // its rows so the new mode is drawn.
                    adapter.setOpenType(op);
                    mAdapter.clearAndAdd();
                }
            }, false);
        }
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Keeps level, device, date and sort unchanged so the next page continues the same result
        // set.
        pageNum++;
        presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
    }

    @OnClick({R.id.tv_ele_day, R.id.tv_ele_month, R.id.tv_ele_date,R.id.tv_to_device})
    public void onViewClicked(View view) {
        // Handling stops whenever AntiShake.check returns true for this view's id.
        if(AntiShake.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.tv_ele_day:
                level = 1;
                changeSel(0);
                rvAnaly.resetOrder();
                date = getDate(1);
                tvDate.setText(date);
                pageNum = 1;
                order = 0;
                index = 1;
                presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
                break;
            case R.id.tv_ele_month:
                rvAnaly.resetOrder();

                level = 2;
                date = getDate(2);
                changeSel(1);
                tvDate.setText(date);
                pageNum = 1;
                order = 0;
                index = 1;
                presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
                break;
            case R.id.tv_ele_date:
                // Month mode passes the first day of the stored month.
                if (level == 1) {
                    selYear = curYear;
                    selMonth = curMonth;
                    selDay = curDay;
                } else {
                    selYear = curYear1;
                    selMonth = curMonth1;
                    selDay = 1;
                }
                // The dialog is built once and reused; its min and max bounds are set only here,
                // using the level current at creation, while later openings just move the
                // selection with updateDate. selMonth - 1 converts back to DatePicker's zero-based
                // month.
                if (datePickerDialog == null) {
                    datePickerDialog = new CustomDatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                            dateListener, selYear, selMonth - 1, selDay);

                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(level) - 1000L);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                } else {
                    datePickerDialog.updateDate(selYear, selMonth - 1, selDay);
                }
                datePickerDialog.show();
                // Runs after show() so the dialog's layout is in place, then finds its DatePicker
                // and toggles the third child of its first nested layout: visible in day mode,
                // hidden in month mode, with the second child also hidden for any other level.
                DatePicker datePicker = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                if (level == 1) {
                    ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.VISIBLE);
                } else{
                    if (datePicker != null) {
                        if (level == 2) {
                            ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                        } else {
                            ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                            ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                        }
                    }
                }

                break;
            case R.id.tv_to_device://选择设备跳转至搜索列表页面
                Intent intent = new Intent(this, DeviceListSearchActivity.class);
                intent.putExtra("flag", 1);
                // The result arrives in onActivityResult, which ignores the request code and acts
                // only on result code 1.
                startActivityForResult(intent,type);
                break;
        }
    }

    /**
     * Marks only the tab at pos as selected and clears the rest; callers here pass 0 for day and 1
     * for month.
     */
    private void changeSel(int pos) {
        for (int i = 0; i < tvSels.length; i++) {
            if (pos == i) {
                tvSels[i].setSelected(true);
            } else {
                tvSels[i].setSelected(false);
            }
        }
    }

    @Override
    protected void onItemClick(int position, Object item) {
        super.onItemClick(position, item);
        // Passes the row position to AntiShake.check and stops when it returns true.
        if(AntiShake.check(position))
            return;
        // Only position 1010 opens a detail page; the activity depends on level, 1 for the day
        // detail and 2 for the month detail.
        if (position == 1010) {
            Class act = null;
            switch (level) {
                case 1:
                    act = AnalyChargeDayDetailActivity.class;
                    break;
                case 2:
                    act = AnalyChargeMonthDetailActivity.class;
                    break;
            }
            Intent intt = new Intent(this, act);
            String devNo = "";
            String devName = "";
            // Device fields are copied only when the row is an AnalyChargeItem; otherwise both
            // extras stay empty strings.
            if (item instanceof AnalyChargeItem) {
                devNo = ((AnalyChargeItem) item).getDeviceNo();
                devName = ((AnalyChargeItem) item).getDeviceName();
            }
            intt.putExtra("deviceNo", devNo);
            intt.putExtra("deviceName", devName);
            intt.putExtra("level", level);
            // The detail page receives the same date string and level used for this table, so it
            // covers the same period.
            intt.putExtra("date", date);
            intt.putExtra("type",type);
            startActivity(intt);
        }
    }

    /**
     * Builds the query period from stored fields: level 1 joins year, month and day with hyphens,
     * so curYear Y, curMonth 3 and curDay 5 give "Y-3-5" before DateUtil reformats it with the
     * YYYY_MM_DD style; level 2 joins only year and month and uses YYYY_MM; any other level yields
     * just curYear as text.
     */
    private String getDate(int level) {
        String date = "";
        switch (level) {
            case 1:
                date = curYear + "-" + curMonth + "-" + curDay;
                date = DateUtil.StringToString(date, DateUtil.DateStyle.YYYY_MM_DD);
                break;
            case 2:
                date = curYear1 + "-" + curMonth1;
                date = DateUtil.StringToString(date, DateUtil.DateStyle.YYYY_MM);
                break;
            default:
                date = "" + curYear;
                break;
        }
        return date;
    }

    /**
     * Depth-first search returning the first DatePicker found beneath group, or null when group is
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
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    /**
     * Hands the adapter's horizontally moving views to the table; isInitedTitle is true only for
     * the first call, then cleared.
     */
    @Override
    public void setScrollView() {
        rvAnaly.setMoveViewList(adapter.getMoveViewList(), isInitedTitle);
        isInitedTitle = false;
    }

    /**
     * Resets sort to the defaults and re-queries with the current pageNum, which the only caller
     * here sets to 1 beforehand.
     */
    private void getPresentFromType(){
        rvAnaly.resetOrder();
        order = 0;
        index = 1;
        presenter.getAnalyCharge(level, deviceNo, date, index, order, pageNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is the only one handled; data must then carry deviceNo and deviceName, and
        // the chosen device narrows all later queries.
        if (resultCode == 1) {
            deviceNo = data.getStringExtra("deviceNo");
            String deviceName = data.getStringExtra("deviceName");
            tvToDevice.setText(deviceName);
            pageNum =1  ;
            getPresentFromType();
        }

    }
}
