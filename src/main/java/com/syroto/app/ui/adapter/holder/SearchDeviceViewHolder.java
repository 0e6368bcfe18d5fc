/*
 * Renders one device search result. It shows a switch button whose label and enabled state depend
 * on the app-wide breaker flag, the device's online status and the user's role. It also shows an
 * online/offline badge and, for online devices, a second badge for the alarm state. Taps on the
 * whole row, the switch button and the report button reach the adapter as distinct action codes
 * through notifyItemAction. Each branch sets text, color, drawable and visibility again, so a
 * recycled row keeps nothing from the device it showed before.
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
import com.syroto.app.model.bean.DeviceSearch;

public class SearchDeviceViewHolder extends BaseViewHolder<String> {
    private final static String TAG = "SearchDeviceViewHolder";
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

    public SearchDeviceViewHolder(View itemView, int type) {
        super(itemView);
    }

    /**
     * Takes a DeviceSearch, not the String the class is typed with.
     */
    public void bind(DeviceSearch search) {
        // The button reads "breaker switch" (断路器开关) when the app context's isBreaker flag is set,
        // and "relay switch" (继电器开关) otherwise.
        if (AppContext.getContext().isBreaker){
            tvMonit.setText("断路器开关");
        }else{
            tvMonit.setText("继电器开关");
        }

        if (search.isOnline()) {
            // An online device gets an enabled button in two cases: the breaker flag is set, or
            // the device reports a relay switch and the user's role name is not ROLE_DEMO. For
            // example, a relay device viewed by a ROLE_DEMO user without the breaker flag gets a
            // disabled gray button.
            if ((search.isRelaySwitch() && !"ROLE_DEMO".equals(AppCookie.getUserInfo().getRname())) || AppContext.getContext().isBreaker){
                tvMonit.setEnabled(true);
                tvMonit.setBackgroundResource(R.drawable.shape_btn_radius_gra);
            }else{
                tvMonit.setEnabled(false);
                tvMonit.setBackgroundResource(R.drawable.shape_btn_radius_gray);
            }

            tvMoniState.setTextColor(getColor(R.color.moni_state_on));
            tvMoniState.setText("在线");
            // setCompoundDrawables draws nothing for a drawable without bounds, so each badge
            // drawable first gets bounds of its minimum size.
            draOn.setBounds(0, 0, draOn.getMinimumWidth(), draOn.getMinimumHeight());
            tvMoniState.setCompoundDrawables(draOn, null, null, null);
            tvMoniState2.setVisibility(View.VISIBLE);
            // State 1 shows normal (正常), 3 shows alarm (报警) and 4 shows fault (故障). Any other
            // value, such as 2 or 0, falls through to the early-warning badge (预警).
            if (search.getState() == 1) {
                tvMoniState2.setText("正常");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_nor));

                draNor.setBounds(0, 0, draNor.getMinimumWidth(), draNor.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draNor, null, null, null);
            } else if (search.getState() == 3) {
                tvMoniState2.setText("报警");
                tvMoniState2.setTextColor(getColor(R.color.moni_state_warn));

                draWarn.setBounds(0, 0, draWarn.getMinimumWidth(), draWarn.getMinimumHeight());
                tvMoniState2.setCompoundDrawables(draWarn, null, null, null);
            } else if (search.getState() == 4) {
                tvMoniState2.setText("故障");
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
            // An offline device always gets a disabled button and a hidden second badge, whatever
            // the breaker flag or state.
            tvMoniState.setText("离线");
            tvMoniState.setTextColor(getColor(R.color.moni_state_off));
            tvMonit.setEnabled(false);
            tvMonit.setBackgroundResource(R.drawable.shape_btn_radius_gray);
            draOff.setBounds(0, 0, draOff.getMinimumWidth(), draOff.getMinimumHeight());
            tvMoniState.setCompoundDrawables(draOff, null, null, null);
            tvMoniState2.setVisibility(View.GONE);
        }
        tvMoniName.setText(search.getDeviceName());
        tvMoniLocal.setText(search.getLocation());
        tvMoniId.setText(search.getDeviceId());

    }

    /**
     * The action code is picked from the clicked view's id: row 1017, switch 1005, report 1006. An
     * id outside these three does nothing.
     */
    @OnClick({R.id.rl_device_item, R.id.tv_monit, R.id.tv_moni_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_device_item:
                notifyItemAction(1017);
                break;
            case R.id.tv_monit:
                notifyItemAction(1005);
                break;
            case R.id.tv_moni_report:
                notifyItemAction(1006);
                break;
        }
    }


}
