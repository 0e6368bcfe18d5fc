/*
 * Connects the recycler view and multi-state view fields of the device list screen to their layout
 * views after the base binding. On unbind, both fields are cleared once the base unbind has run.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.MultiStateView;

public class DeviceListActivity_ViewBinding<T extends DeviceListActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public DeviceListActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.rvCompDevice = Utils.findRequiredViewAsType(source, R.id.rv_comp_device, "field 'rvCompDevice'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.msView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.rvCompDevice = null;
        target.multiStateView = null;
    }
}
