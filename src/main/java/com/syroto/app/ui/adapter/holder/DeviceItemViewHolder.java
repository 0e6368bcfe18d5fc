/*
 * Shows one device row with its name and an online/offline label, colouring the label by status.
 * The first bind saves the label's layout colours so later binds can restore them on a row that
 * was last shown as offline.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.DeviceData;

public class DeviceItemViewHolder extends BaseViewHolder<DeviceData> implements View.OnClickListener {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.state)
    TextView state;

    @BindColor(R.color.red)
    int redColor;

    private DeviceData item;

    /**
     * Text colours read from the layout on the first bind; null until then.
     */
    private ColorStateList defaultStateColors;

    public DeviceItemViewHolder(View itemView, int viewType) {
        super(itemView);
        // The holder itself is the row's click listener.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(DeviceData item) {
        name.setText(item.getName());
        // Offline rows get the red text colour; online rows get the layout's original colour.
        state.setText(item.isOnline() ? "在线" : "离线");
        // This runs only once, before any red has been applied, so the saved value is the layout's
        // own colours. Reading it again from a row last bound offline would save the red instead.
        if (defaultStateColors == null) {
            defaultStateColors = state.getTextColors();
        }
        if(!item.isOnline()){
            state.setTextColor(redColor);
        } else {
            state.setTextColor(defaultStateColors);
        }
        this.item = item;
    }

    @Override
    public void onClick(View v) {

    }
}
