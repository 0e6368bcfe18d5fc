/*
 * Shows one area card with name, contact, phone, device count and undisposed count. Taps on two
 * action labels are mapped to item action codes.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.AreaGroup;

public class AreaViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.tv_area_contact)
    TextView tvAreaContact;
    @BindView(R.id.tv_area_tel)
    TextView tvAreaTel;
    @BindView(R.id.tv_area_dev_count)
    TextView tvAreaDevCount;
    @BindView(R.id.tv_not_count)
    TextView tvNotCount;
    @BindView(R.id.tv_area_device)
    TextView tvAreaDevice;
    @BindView(R.id.tv_area_error)
    TextView tvAreaError;

    public AreaViewHolder(View view) {
        super(view);
    }

    public void bind(AreaGroup data) {
        tvAreaName.setText(data.getName());
        // A null or empty contact name or phone is shown as a dash.
        tvAreaContact.setText(data.getContactName()!=null&& !"".equals(data.getContactName()) ?data.getContactName():"-");
        tvAreaTel.setText(data.getContactPhone()!=null&& !"".equals(data.getContactPhone()) ?data.getContactPhone():"-");
        // Counts get unit suffixes: 5 devices shows "5台" and 2 undisposed items show "2起".
        tvAreaDevCount.setText(data.getDeviceCount() + "台");
        tvNotCount.setText(data.getUnDiposedCount() + "起");
    }

    @OnClick({R.id.tv_area_device, R.id.tv_area_error})
    public void onViewClicked(View view) {
        // One handler serves both labels. The view id picks code 1017 for the device label and
        // 1018 for the error label; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_area_device:
               notifyItemAction(1017);
                break;
            case R.id.tv_area_error:
                notifyItemAction(1018);
                break;
        }
    }
}
