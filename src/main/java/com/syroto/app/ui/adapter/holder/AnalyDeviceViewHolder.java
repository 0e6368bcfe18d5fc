/*
 * Renders one device row with its name and an online or offline label, and reports taps on the row
 * to the adapter. bind accepts two device shapes. For anything else it falls back to an empty name
 * and the offline state.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.model.bean.AreaDevice;

public class AnalyDeviceViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.tv_item_device_name)
    TextView tvItemDeviceName;
    @BindView(R.id.iv_device_arrorw)
    ImageView ivDeviceArrorw;
    @BindView(R.id.rl_all_search)
    RelativeLayout rlAllSearch;
    @BindView(R.id.tv_device_online)
    TextView tvOnline;

    public AnalyDeviceViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(T data) {
        String name="";
        boolean isOnline = false;
        if (data instanceof AnalyDevice) {
            AnalyDevice device = (AnalyDevice) data;
            name = device.getDeviceName();
            isOnline = device.isOnline();
        } else if (data instanceof AreaDevice) {
            AreaDevice device = (AreaDevice) data;
            // For an area device, a user whose role name is ROLE_DEMO sees the alias instead of
            // the real name.
            if ("ROLE_DEMO".equals(AppCookie.getUserInfo().getRname()))
                name = device.getAlias();
            else
                name = device.getName();
            isOnline =  device.isOnline();
        }
        tvItemDeviceName.setText(name);
        // Label text and color are set together on every bind, so a recycled row never keeps the
        // other state's color.
        if (isOnline) {
            tvOnline.setText("在线");
            tvOnline.setTextColor(getColor(R.color.moni_state_on));
        } else {
            tvOnline.setText("离线");
            tvOnline.setTextColor(getColor(R.color.moni_state_off));
        }
    }

    @OnClick(R.id.rl_all_search)
    public void onViewClicked() {
        // Raises item action 1011 through the base holder; the registered listener decides what it
        // means.
        notifyItemAction(1011);
    }
}
