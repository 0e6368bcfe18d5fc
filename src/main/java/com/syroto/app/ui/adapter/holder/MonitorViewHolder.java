/*
 * Shows one monitored device as a list row and turns taps on it into numbered item actions. bind
 * stores the device and sets the switch button's label and enabled state from the app-wide breaker
 * flag, the device's relay setting and the user's role. For online devices it also paints a
 * colored state badge. onViewClicked reads the device stored by the last bind, so bind must run
 * before any tap reaches the holder.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Device;

public class MonitorViewHolder extends BaseViewHolder<Device> {

    /**
     * Device shown by the last bind; onViewClicked reads it to decide whether a badge tap is
     * reported.
     */
    private Device item;
    @BindView(R.id.tv_moni_state)
    TextView tvMoniState;
    @BindView(R.id.tv_moni_state2)
    TextView tvMoniState2;
    @BindView(R.id.tv_moni_name)
    TextView tvMoniName;
    @BindView(R.id.tv_moni_local)
    TextView tvMoniLocal;
    @BindView(R.id.tv_moni_id)
    TextView tvMoniId;
    @BindView(R.id.tv_monit)
    TextView tvMonit;
    @BindView(R.id.tv_moni_report)
    TextView tvMoniReport;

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
    @BindDrawable(R.drawable.shape_mon_sta_not)
    Drawable draNot;

    public MonitorViewHolder(View itemView,int viewType) {
        super(itemView);
    }

    public void bind(Device item) {
        // Label follows the app-wide breaker flag: circuit breaker switch when set, relay switch
        // otherwise.
        if (AppContext.getContext().isBreaker) {
            tvMonit.setText("断路器开关");
        } else {
            tvMonit.setText("继电器开关");
        }
        tvMoniState.setVisibility(View.GONE);
        this.item = item;
        if(item.isOnline()){
            // && binds tighter than ||, so this reads (relay switch and not a demo user) or
            // breaker mode. In breaker mode the button is enabled even for a demo user on a device
            // without relay switching.
            if (item.isRelaySwitch() && !"ROLE_DEMO".equals(AppCookie.getUserInfo().getRname()) || AppContext.getContext().isBreaker) {
                tvMonit.setEnabled(true);
                tvMonit.setBackgroundResource(R.drawable.shape_btn_radius_gra);
            } else {
                tvMonit.setEnabled(false);
                tvMonit.setBackgroundResource(R.drawable.shape_btn_radius_gray);
            }

            tvMoniState2.setVisibility(View.VISIBLE);
            // States 1 to 4 map to normal, early warning, alarm and fault, each with its own color
            // and dot; any other value, such as 0, shows unknown.
            if(item.getState() == 1){
                tvMoniState2.setText("正常");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_nor));
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without this the icon would have zero size.
                draNor.setBounds(0, 0, draNor.getMinimumWidth(), draNor.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draNor,null,null,null);
            }else if(item.getState() == 2){
                tvMoniState2.setText("预警");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_will));
                draWill.setBounds(0, 0, draWill.getMinimumWidth(), draWill.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draWill,null,null,null);
            }else if(item.getState() == 3){
                tvMoniState2.setText("报警");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_warn));
                draWarn.setBounds(0, 0, draWarn.getMinimumWidth(), draWarn.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draWarn,null,null,null);
            }else if(item.getState() == 4){
                tvMoniState2.setText("故障");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_error));
                draError.setBounds(0, 0, draError.getMinimumWidth(), draError.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draError,null,null,null);
            }else {
                tvMoniState2.setText("未知");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_not));
                draNot.setBounds(0, 0, draNot.getMinimumWidth(), draNot.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draNot,null,null,null);
            }
        }else {
            // Offline devices hide the badge and get a disabled gray switch button, whatever the
            // breaker flag or user role.
            tvMoniState2.setVisibility(View.GONE);
            tvMonit.setEnabled(false);
            tvMonit.setBackgroundResource(R.drawable.shape_btn_radius_gray);
        }
        tvMoniName.setText(item.getDeviceName());
        tvMoniLocal.setText(item.getLocation());
        tvMoniId.setText(item.getDeviceId());
    }

    @OnClick({R.id.tv_moni_state2, R.id.tv_monit, R.id.tv_moni_report, R.id.rl_device_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moni_state2:
                // Badge taps on a normal device (state 1) are ignored; for other states, code 101
                // is reported with the device and the tapped view.
                if(item.getState()!=1) {
                    notifyItemAction(101, item, view);
                }
                break;
            case R.id.tv_monit:
                // Switch button, report button and whole-row taps send codes 1005, 1006 and 1017
                // with no further arguments.
                notifyItemAction(1005);
                break;
            case R.id.tv_moni_report:
                notifyItemAction(1006);
                break;
            case R.id.rl_device_item:
                notifyItemAction(1017);
                break;
        }
    }
}
