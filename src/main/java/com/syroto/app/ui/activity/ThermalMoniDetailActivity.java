/*
 * Shows the details of one thermal imaging device: the base record plus grids of measurement
 * points and areas, where tapping an item opens a temperature chart. initData reads an "id" extra
 * from the launching intent, shows a loading indicator and asks the presenter for details. The
 * presenter answers through showBase, showPointDetails, showAreaDetails, the showNo... methods, or
 * onResponseError on failure. The id field is filled by showBase and passed on to the chart
 * screen, so taps depend on showBase having run.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.ThermalDetail;
import com.syroto.app.present.ThermalDetailPresent;
import com.syroto.app.ui.adapter.ThermalDetailAdapter;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.view.ThermalView;
import com.syroto.app.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * Funciton:热成像详情
 *
 */
public class ThermalMoniDetailActivity extends MvpActivity<ThermalDetailPresent> implements ThermalView.ThermalMoniDetailView {
    @BindView(R.id.tv_ther_detail_name)
    TextView tvTherDetailName;
    @BindView(R.id.tv_ther_detail_id)
    TextView tvTherDetailId;
    @BindView(R.id.tv_ther_detail_area)
    TextView tvTherDetailArea;
    @BindView(R.id.tv_ther_detail_no)
    TextView tvTherDetailNo;
    @BindView(R.id.tv_ther_detail_local)
    TextView tvTherDetailLocal;
    @BindView(R.id.tv_ther_detail_net)
    TextView tvTherDetailNet;
    @BindView(R.id.tv_ther_detail_yun)
    TextView tvTherDetailYun;

    @BindView(R.id.rv_the_point)
    RecyclerView rvThePoint;
    @BindView(R.id.rv_the_area)
    RecyclerView rvTheArea;

    /**
     * Device id taken from the base record in showBase and forwarded as the "id" extra to
     * TemperChartActivity; null until showBase runs.
     */
    private String id;

    @BindView(R.id.rl_atd1)
    RelativeLayout rlPoint;
    @BindView(R.id.rl_atd2)
    RelativeLayout rlArea;

    @Override
    protected ThermalDetailPresent createPresenter() {
        // The presenter gets this activity as its view and reports results through the
        // ThermalMoniDetailView callbacks below.
        return new ThermalDetailPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_thermal_detail;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without an intent no request is sent and the loading indicator is never shown.
        if (getIntent() != null) {
            String id = getIntent().getStringExtra("id");
            showLoading(R.string.rc_waiting);
            mPresenter.getDetails(id);
        }
    }

    @Override
    public void showPointDetails(List<ThermalDetail.Point> data) {
        cancelLoading();
        rlPoint.setVisibility(View.VISIBLE);
        // Each call builds a fresh adapter over the given list and a three-column grid; the
        // spacing decoration is given the same span count of 3.
        ThermalDetailAdapter adapter = new ThermalDetailAdapter();
        adapter.setItems(data);
        rvThePoint.setLayoutManager(new GridLayoutManager(ThermalMoniDetailActivity.this, 3));
        rvThePoint.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        rvThePoint.setAdapter(adapter);
        // A tap sends the tapped item, cast to ThermalDetail.Point, and the device id to the chart
        // screen, so this adapter must only hold point items.
        adapter.setViewEventListener(new ViewEventListener() {
            @Override
            public void onViewEvent(int position, Object data, int eventId, View view) {
                Intent chart = new Intent(ThermalMoniDetailActivity.this, TemperChartActivity.class);
                chart.putExtra("item", (ThermalDetail.Point) data);
                chart.putExtra("id", id);
                startActivity(chart);
            }
        });
    }

    @Override
    public void showAreaDetails(List<ThermalDetail.Area> data) {
        cancelLoading();
        rlArea.setVisibility(View.VISIBLE);
        // Same set-up as the point grid, but the tap handler casts to ThermalDetail.Area, so the
        // chart screen receives an area item under the same "item" key.
        ThermalDetailAdapter adapter = new ThermalDetailAdapter();
        adapter.setItems(data);
        rvTheArea.setLayoutManager(new GridLayoutManager(ThermalMoniDetailActivity.this, 3));
        rvTheArea.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        rvTheArea.setAdapter(adapter);
        adapter.setViewEventListener(new ViewEventListener() {
            @Override
            public void onViewEvent(int position, Object data, int eventId, View view) {
                Intent chart = new Intent(ThermalMoniDetailActivity.this, TemperChartActivity.class);
                chart.putExtra("item", (ThermalDetail.Area) data);
                chart.putExtra("id", id);
                startActivity(chart);
            }
        });
    }

    @Override
    public void showBase(ThermalDetail.Base data) {
        cancelLoading();
        // Stored for the tap handlers of both grids.
        id = data.getId();
        tvTherDetailName.setText(data.getName());
        tvTherDetailId.setText(data.getDeviceNo());
        tvTherDetailArea.setText(data.getGroup());
        tvTherDetailNo.setText(data.getModel());
        tvTherDetailLocal.setText(data.getLocation());
        tvTherDetailNet.setText(data.getNetwork());
        // isHavPTZ true shows 有, false shows 无.
        tvTherDetailYun.setText(data.isHavPTZ() ? "有" : "无");
    }

    @Override
    public void showNoPointData() {
        // Hides the point container rlPoint instead of leaving an empty grid on screen.
        rlPoint.setVisibility(View.GONE);
    }

    @Override
    public void showNoAreaData() {
        rlArea.setVisibility(View.GONE);
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Cancels loading so a failed request does not leave the indicator up, then shows the
        // error's message as a toast.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
