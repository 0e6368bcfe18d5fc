/*
 * Shows a sortable, paged, horizontally scrolling table of AnalyVoltage rows, one per device,
 * loaded through AnalysisEnergyPresent.getAnalyVoltage. Every request sends the fixed first
 * argument "A" with the shared fields deviceNo, index (sort column), order and pageNum. Header
 * taps change index and order, refresh resets the page and load-more advances it. A device picked
 * in DeviceListSearchActivity resets sorting before requesting again. Row taps open
 * AnalyVolDetailActivity with today's date.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.AnalyVoltage;
import com.syroto.app.present.AnalysisEnergyPresent;
import com.syroto.app.ui.adapter.AnalyElecAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.view.AnalyView;
import com.syroto.app.widget.HRecyclerView;

import java.text.SimpleDateFormat;

public class AnalysisElectricActivity extends MvpListActivity<AnalysisEnergyPresent,Object>  implements AnalyView.AnalyEleView<Object> {

    @BindView(R.id.ll_analy_elec_bg)
    LinearLayout llAnalyElecBg;
    @BindView(R.id.tv_ele_day)
    TextView tvEleDay;
    @BindView(R.id.tv_ele_date)
    TextView tvDate;
    @BindView(R.id.rv_analy_ele)
    HRecyclerView rvAnaly;
    @BindView(R.id.tv_to_device)
    TextView tvToDevice;
    @BindView(R.id.tv_ele_real)
    TextView tvReal;
    @BindView(R.id.layout_btn_sel)
    LinearLayout llBtnSel;
    /**
     * Kept in a field because initData and setScrollView call it directly, so both depend on
     * getAdapter having run first.
     */
    private AnalyElecAdapter adapter;
    private String[] headerTitles;
    private int level;
    /**
     * Stays empty until a device is returned from the device picker, so the first requests go out
     * with an empty device number.
     */
    private String deviceNo = "";
    /**
     * True only until the first setScrollView call.
     */
    private boolean isInitedTitle = true;
    private int pageNum=1;
    /**
     * Sort column sent to the presenter; starts at 1 and is reset to 1 whenever the device
     * changes.
     */
    private int index =1;
    private int order =0;
    private int type;
    private boolean isShowDate;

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
        tvReal.setVisibility(View.VISIBLE);
        llBtnSel.setVisibility(View.GONE);
        tvDate.setVisibility(View.GONE);
        llAnalyElecBg.setBackgroundResource(R.drawable.main_bg);
    }
    @Override
    protected void initData() {
        super.initData();
        Intent intent=getIntent();
        if(null!=intent){
            this.level=1;
            // Defaults to 0 when the extra is absent; it is also used as the request code for the
            // device picker.
            type= getIntent().getIntExtra("type",0);
            adapter.setType(type);

            // The breaker flag picks the header titles here and also the sort code used for the
            // last columns below.
            if(AppContext.getContext().isBreaker){
                rvAnaly.setHeaderListData(getResources().getStringArray(R.array.electric_breaker_title),true);

            } else {
                rvAnaly.setHeaderListData(getResources().getStringArray(R.array.electric_title),true);

            }
            rvAnaly.setAdapter(adapter);
            // The first load always asks for page 1 with index 1, order 0 and no device.
            presenter.getAnalyVoltage("A",deviceNo,index,order,1);
            rvAnaly.setmClickListener(new HRecyclerView.HRTopItemClickListener() {
                @Override
                public void onTopItemClick(int pos, int order) {
                    // Columns 0 to 2 map to sort codes 1 to 3, and any later column maps to one
                    // code: a tap on column 4 sends 6 in breaker mode and 4 otherwise.
                    if (pos < 3) {
                        index = pos + 1;
                    } else {
                        if (AppContext.getContext().isBreaker) {
                            index = 6;
                        } else {
                            index = 4;
                        }
                    }
                    pageNum = 1;
                    // The callback parameter shadows the field, so the field is named through the
                    // outer instance.
                    AnalysisElectricActivity.this.order = order;
                    presenter.getAnalyVoltage("A", deviceNo, index, order,pageNum);
                }

                @Override
                public void onTopLeftOpen(int openType) {
                    // Changes how the adapter presents rows, then calls clearAndAdd on the base
                    // class adapter; no new request is made.
                    adapter.setOpenType(openType);
                    mAdapter.clearAndAdd();
                }

            },true);
        }
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        // A refresh keeps the current device and sort but starts again from page 1.
        pageNum = 1;
        presenter.getAnalyVoltage("A",deviceNo,index,order,pageNum);
    }

    @Override
    protected void nextPage(){
        super.nextPage();
        // Incremented before the request, so after page 1 the next call asks for page 2.
        pageNum++;
        presenter.getAnalyVoltage("A",deviceNo,index,order,pageNum);
    }

    @OnClick({R.id.tv_ele_date, R.id.tv_to_device})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_ele_date:

                break;
            case R.id.tv_to_device:  //去选择设备

                Intent intent1=new Intent(this,DeviceListSearchActivity.class);
                intent1.putExtra("flag",1);
                // onActivityResult reads only resultCode, so this request code is not checked on
                // return.
                startActivityForResult(intent1,type);
                break;
        }
    }



    @Override
    protected void onItemClick(int position, Object o) {
        super.onItemClick(position, o);

        // The position is passed to AntiShake.check just like a view id, and a true result drops
        // the tap.
        if (AntiShake.check(position)) {
            return;
        }

        switch (position){
            // Only the value 1010 is handled; other positions do nothing here.
            case 1010:

                Intent intent = new Intent(AnalysisElectricActivity.this, AnalyVolDetailActivity.class);
                // These locals shadow the deviceNo field; if o is not an AnalyVoltage, empty
                // strings are sent to the detail screen.
                String deviceNo = "";
                String deviceName = "";
                if (o instanceof AnalyVoltage) {
                    AnalyVoltage power = (AnalyVoltage) o;
                    deviceNo = power.getDeviceNo();
                    deviceName = power.getDeviceName();
                }
                // The detail screen always receives the current day in yyyy-MM-dd form, whatever
                // data the list shows.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdf.format(System.currentTimeMillis());
                intent.putExtra("date", date);
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("deviceName", deviceName);
                intent.putExtra("level", level);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void setScrollView() {
        // isInitedTitle is true only on the first call and false afterwards.
        rvAnaly.setMoveViewList(adapter.getMoveViewList(),isInitedTitle);
        isInitedTitle=false;
    }

    /***
     * 根据条件重新请求
     */
    private void getPresentFromType() {
        // Clears the header sort marker and returns to sort column 1, ascending code 0; pageNum is
        // left as the caller set it.
        rvAnaly.resetOrder();
        this.order=0;
        this.index=1;
        presenter.getAnalyVoltage("A",deviceNo,index,order,pageNum);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 applies a new device; any other result leaves the list unchanged.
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
        return R.layout.act_analy_elec;
    }

}
