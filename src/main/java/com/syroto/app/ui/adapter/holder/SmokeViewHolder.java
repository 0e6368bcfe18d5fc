/*
 * Renders one SmokeBean as a list row by filling the name, location and second state label, whose
 * text, color and left icon are picked from the device status code. The label is shown only while
 * the device is online, but it is restyled on every bind, so a recycled row never keeps a previous
 * device's status. The view and drawable fields are assigned by SmokeViewHolder_ViewBinding, so
 * they must be set before bind runs.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.SmokeBean;
import com.syroto.app.model.bean.TempHumDevice;

public class SmokeViewHolder extends BaseViewHolder<SmokeBean> {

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
    @BindView(R.id.ll_main_item)
    LinearLayout llItem;
    @BindView(R.id.tv_temphum_real)
    TextView tvBtn;
    @BindView(R.id.ll_btngroup)
    LinearLayout llGroup;
    @BindView(R.id.ll_error_desp)
    LinearLayout llId;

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
    @BindDrawable(R.drawable.shape_mon_sta_not)
    Drawable draNot;
    @BindDrawable(R.drawable.shape_mon_sta_will)
    Drawable draWill;

    private TempHumDevice item;

    /**
     * The viewType argument is not read here; every row built by this holder behaves the same.
     */
    public SmokeViewHolder(View itemView, int viewType) {
        super(itemView);

    }

    /**
     * Every bind hides the button group, the first state label and the error row, so this row only
     * shows name, location and the second state label.
     */
    public void bind(SmokeBean bean) {
        llGroup.setVisibility(View.GONE);

        tvMoniState.setVisibility(View.GONE);
        // Only the online flag decides visibility, while the text and icon below are still written
        // for offline devices, so the label is correct as soon as a later bind shows it.
        if (bean.getOnlineState()) {
            tvMoniState2.setVisibility(View.VISIBLE);
        } else {
            tvMoniState2.setVisibility(View.GONE);
        }

            // Codes 1 to 4 each have their own label, color and icon; any other value, such as 0
            // or 5, falls to the default "unknown" styling.
            switch (bean.getDeviceStatus()) {
                case 1:
                    tvMoniState2.setText("正常");
                    tvMoniState2.setTextColor(getColor(R.color.moni_state_nor));
                    // setCompoundDrawables draws a drawable at its current bounds, so the bounds
                    // are set to the drawable's minimum size first; without this the icon could
                    // have zero size and not appear.
                    draNor.setBounds(0, 0, draNor.getMinimumWidth(), draNor.getMinimumHeight());
                    // The icon goes in the left slot only; passing null for top, right and bottom
                    // clears any drawable an earlier bind put there.
                    tvMoniState2.setCompoundDrawables(draNor, null, null, null);
                    break;
                case 2:
                    tvMoniState2.setText("报警");
                    tvMoniState2.setTextColor(getColor(R.color.moni_state_warn));
                    draWarn.setBounds(0, 0, draWarn.getMinimumWidth(), draWarn.getMinimumHeight());
                    tvMoniState2.setCompoundDrawables(draWarn, null, null, null);
                    break;
                case 3:
                    tvMoniState2.setText("故障");
                    tvMoniState2.setTextColor(getColor(R.color.moni_state_error));
                    draError.setBounds(0, 0, draError.getMinimumWidth(), draError.getMinimumHeight());
                    tvMoniState2.setCompoundDrawables(draError, null, null, null);
                    break;
                case 4:
                    tvMoniState2.setText("非授权拆除");
                    tvMoniState2.setTextColor(getColor(R.color.moni_state_off));
                    draOff.setBounds(0, 0, draOff.getMinimumWidth(), draOff.getMinimumHeight());
                    tvMoniState2.setCompoundDrawables(draOff, null, null, null);
                    break;
                default:
                    tvMoniState2.setText("未知");
                    tvMoniState2.setTextColor(getColor(R.color.moni_state_not));
                    draNot.setBounds(0, 0, draNot.getMinimumWidth(), draNot.getMinimumHeight());
                    tvMoniState2.setCompoundDrawables(draNot, null, null, null);
                    break;
            }
        // A null name or location is shown by TextView as empty text.
        tvMoniName.setText(bean.getDeviceName());
        tvMoniLocal.setText(bean.getLocation());
            llId.setVisibility(View.GONE);
    }

}
