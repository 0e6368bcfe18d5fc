/*
 * Connects AreaDeviceActivity's three header views to views found in the given layout, then
 * releases them again on unbind.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;

public class AreaDeviceActivity_ViewBinding<T extends AreaDeviceActivity> extends BaseListActivity_ViewBinding<T> {
    @UiThread
    public AreaDeviceActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type.
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_item_dev_city, "field 'tvArea'", TextView.class);
        target.tvDevCount = Utils.findRequiredViewAsType(source, R.id.tv_item_dev_count, "field 'tvDevCount'", TextView.class);
        target.ivShowDevice = Utils.findRequiredViewAsType(source, R.id.iv_show_device, "field 'ivShowDevice'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first so the fields can still be cleared after the base
        // class unbinds.
        AreaDeviceActivity target = this.target;

        super.unbind();

        target.tvArea = null;
        target.tvDevCount = null;
        target.ivShowDevice = null;
    }
}
