/*
 * Binds the search header text and its container for the device picker. Debounced clicks on the
 * text are routed to onViewClicked. The view is found once and kept in tvSearchDeviceView, so
 * unbind can remove its listener after clearing the target's fields.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;

public class DeviceListSearchActivity_ViewBinding<T extends DeviceListSearchActivity> extends BaseListActivity_ViewBinding<T> {

    private View tvSearchDeviceView;

    @UiThread
    public DeviceListSearchActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view = Utils.findRequiredView(source, R.id.tv_search_device, "field 'tvSearchDevice' and method 'onViewClicked'");
        target.tvSearchDevice = Utils.castView(view, R.id.tv_search_device, "field 'tvSearchDevice'", TextView.class);
        tvSearchDeviceView = view;
        // Butter Knife's DebouncingOnClickListener ignores rapid repeat taps, so a burst of taps
        // sets the picker result once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.rlSearchDev = Utils.findRequiredViewAsType(source, R.id.rl_search_dev, "field 'rlSearchDev'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvSearchDevice = null;
        target.rlSearchDev = null;

        // Removing the listener drops the listener's reference to the target along with the view
        // reference.
        tvSearchDeviceView.setOnClickListener(null);
        tvSearchDeviceView = null;
    }
}
