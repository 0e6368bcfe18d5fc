/*
 * Shows one temperature-and-humidity device in a list row and reports row actions back through
 * notifyItemAction. bind stores the device in item, hides two controls it never shows, and chooses
 * the status text, color and icon from the online flag and the device status. onViewClicked later
 * reads the same item to decide whether a status tap is passed on, so bind has to run before any
 * status tap is handled.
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
import com.syroto.app.model.bean.TempHumDevice;

public class TempHumViewHolder extends BaseViewHolder<TempHumDevice> {
  @BindView(R.id.ll_main_item)
  LinearLayout llItem;
  @BindView(R.id.tv_moni_local)
  TextView tvMoniLocal;
  @BindView(R.id.tv_moni_report)
  TextView tvMoniReport;
  @BindView(R.id.tv_monit)
  TextView tvMonit;
  @BindView(R.id.tv_moni_id)
  TextView tvMoniId;
  @BindView(R.id.tv_moni_state2)
  TextView tvMoniState2;
  @BindView(R.id.tv_moni_name)
  TextView tvMoniName;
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
  @BindView(R.id.tv_temphum_real)
  TextView tvBtn;
  @BindView(R.id.tv_moni_state)
  TextView tvMoniState;
  @BindView(R.id.ll_btngroup)
  LinearLayout llGroup;
  /** Set by bind and read by click handling. */
  private TempHumDevice item;

  public TempHumViewHolder(View itemView, int type) {
    super(itemView);
  }

  @Override
  public void bind(TempHumDevice data) {
    // llGroup and tvMoniState are hidden on every bind, so a recycled row never shows them,
    // whatever it showed before.
    llGroup.setVisibility(View.GONE);
    tvMoniState.setVisibility(View.GONE);
    item = data;

    // Only an online device shows the status label and the real-time button; for an offline device
    // both are hidden and the label keeps its old text, unseen.
    if (data.isOnlineState()) {
      tvBtn.setVisibility(View.VISIBLE);
      tvMoniState2.setVisibility(View.VISIBLE);
      //1 正常 2 报警 其他 未知
      if (data.getDeviceStatus() == 1) {
        tvMoniState2.setText("正常");
        tvMoniState2.setTextColor(getColor(R.color.moni_state_nor));
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without this the icon keeps empty bounds and does not appear.
        draNor.setBounds(0, 0, draNor.getMinimumWidth(), draNor.getMinimumHeight());
        tvMoniState2.setCompoundDrawables(draNor, null, null, null);
      } else if (data.getDeviceStatus() == 2) {
        tvMoniState2.setText("报警");
        tvMoniState2.setTextColor(getColor(R.color.moni_state_warn));
        draWarn.setBounds(0, 0, draWarn.getMinimumWidth(), draWarn.getMinimumHeight());
        tvMoniState2.setCompoundDrawables(draWarn, null, null, null);
      } else {
        tvMoniState2.setText("未知");
        tvMoniState2.setTextColor(getColor(R.color.moni_state_error));
        draError.setBounds(0, 0, draError.getMinimumWidth(), draError.getMinimumHeight());
        tvMoniState2.setCompoundDrawables(draError, null, null, null);
      }
    } else {
      tvMoniState2.setVisibility(View.GONE);
      tvBtn.setVisibility(View.GONE);
    }
    // Name, location and id are set on every bind, whether the device is online or not.
    tvMoniName.setText(data.getDeviceName());
    tvMoniLocal.setText(data.getLocation());
    tvMoniId.setText(data.getDeviceId());
  }

  @OnClick({R.id.tv_temphum_real, R.id.tv_moni_state2,R.id.ll_main_item})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The real-time button sends action 1014 with no payload.
      case R.id.tv_temphum_real:
        //温湿度设备实时监控
        notifyItemAction(1014);
        break;
      case R.id.tv_moni_state2:
        // A status tap is passed on as action 101 with the device and the tapped view only when
        // the status is not 1, so alarm and unknown states go through and a normal one is ignored.
        if (item.getDeviceStatus() != 1) {
          notifyItemAction(101, item, view);
        }
        break;
    }
  }
}
