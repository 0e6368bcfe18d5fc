/*
 * Renders one thermal device in a list row. The row shows the name, location and id, plus an
 * online status badge whose text, color and left icon follow the status code. Two action buttons
 * are enabled or grayed out according to the device's heat and video flags. bind stores the device
 * in item so that onViewClicked can read its status later. Clicks arrive through
 * VideoViewHolder_ViewBinding's listeners and are passed on as numeric actions via
 * notifyItemAction.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.ThermalDevice;

/**
 * @类的功能描述: 热像设备列表 Adapter 需要的 item viewholder
 */
public class VideoViewHolder extends BaseViewHolder<ThermalDevice> {

    @BindView(R.id.tv_moni_state)
    TextView tvMoniState;
    @BindView(R.id.tv_moni_state2)
    TextView tvMoniState2;
    @BindView(R.id.tv_moni_name)
    TextView tvMoniName;
    @BindView(R.id.tv_moni_local)
    TextView tvMoniLocal;
    @BindView(R.id.tv_moni_id)  //设备编号
            TextView tvMoniId;
    @BindView(R.id.tv_monit) //实时视频
    TextView tvMonit;
    @BindView(R.id.tv_moni_report) //实时热像
            TextView tvMoniReport;
    @BindView(R.id.ll_main_item)
    LinearLayout llItem;
    @BindView(R.id.ll_btngroup)
    LinearLayout llBtnGroup;
    @BindDrawable(R.drawable.shape_mon_sta_on)
            Drawable draOn;
    @BindDrawable(R.drawable.shape_mon_sta_off)
            Drawable draOff;
    @BindDrawable(R.drawable.shape_mon_sta_nor)
            Drawable draNor;
    @BindDrawable(R.drawable.shape_mon_sta_war)
            Drawable draWarn;
    @BindDrawable(R.drawable.shape_mon_sta_error)
            Drawable draError;
    @BindDrawable(R.drawable.shape_mon_sta_will)
            Drawable draWill;
    /**
     * Set by bind and read in onViewClicked, so bind must run before the status badge can be
     * clicked.
     */
    private ThermalDevice item;
    /**
     * The two button labels come from string resources and do not depend on the device, so they
     * are set once here. viewType is not used.
     */
    public VideoViewHolder(View itemView, int viewType) {
        super(itemView);
        tvMonit.setText(getString(R.string.label_see_video));
        tvMoniReport.setText(getString(R.string.label_thermal_distribution));
    }

    public void bind(ThermalDevice item) {
        // tvMoniState is hidden on every bind. Only tvMoniState2 shows the status.
        tvMoniState.setVisibility(View.GONE);
        this.item = item;
        // For an offline device, both the badge and the button group are hidden and the status
        // code is never read.
        if (item.isOnline()) {
            tvMoniState2.setVisibility(View.VISIBLE);
            llBtnGroup.setVisibility(View.VISIBLE);
            // Status 1 shows "正常", 2 shows "报警" and 0 shows "未知". Any other value, such as 3 or
            // -1, falls to the last branch and shows "预警".
            if (item.getStatus() == 1) {
                tvMoniState2.setText("正常");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_nor));
                // setCompoundDrawables draws a drawable at its current bounds, which start out
                // empty. The bounds are therefore set to the drawable's minimum size first.
                draNor.setBounds(0, 0, draNor.getMinimumWidth(), draNor.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draNor, null, null, null);
            } else if (item.getStatus() == 2) {
                tvMoniState2.setText("报警");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_warn));
                draWarn.setBounds(0, 0, draWarn.getMinimumWidth(), draWarn.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draWarn, null, null, null);
            } else if (item.getStatus() == 0) {
                tvMoniState2.setText("未知");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_error));
                draError.setBounds(0, 0, draError.getMinimumWidth(), draError.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draError, null, null, null);
            } else {
                tvMoniState2.setText("预警");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_will));
                draWill.setBounds(0, 0, draWill.getMinimumWidth(), draWill.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draWill, null, null, null);

            }
        } else {
            tvMoniState2.setVisibility(View.GONE);
            llBtnGroup.setVisibility(View.GONE);
        }
        tvMoniName.setText(item.getDeviceName());
        tvMoniLocal.setText(item.getLocation());
        tvMoniId.setText(item.getDeviceId());
        // Each branch sets both the background and the enabled state, so a reused row never keeps
        // the previous device's button state. The video button follows the same rule below.
        if (item.isHeatStatus()) {
            tvMoniReport.setBackgroundResource(R.drawable.shape_btn_radius_gra);
            tvMoniReport.setEnabled(true);
        }else {
            tvMoniReport.setBackgroundResource(R.drawable.shape_btn_radius_gray);
            tvMoniReport.setEnabled(false);
        }
        if (item.isVideoStatus()) {
            tvMonit.setBackgroundResource(R.drawable.shape_btn_radius_gra);
            tvMonit.setEnabled(true);
        }else {
            tvMonit.setBackgroundResource(R.drawable.shape_btn_radius_gray);
            tvMonit.setEnabled(false);
        }
    }

    /**
     * A row click sends action 1012, the report button 1006 and the video button 1005. A badge
     * click sends 101 together with the device and the view, but only when the status is not 1. A
     * badge showing "正常" therefore does nothing.
     */
    @OnClick({R.id.tv_moni_state2, R.id.tv_monit,R.id.tv_moni_report, R.id.ll_main_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_item:
                notifyItemAction(1012);
                break;
            case R.id.tv_moni_state2:
                if(item.getStatus()!=1)
                    notifyItemAction(101, item, view);
                break;
            case R.id.tv_moni_report:
                notifyItemAction(1006);

                break;
            case R.id.tv_monit:
                notifyItemAction(1005);

                break;
        }
    }
}
