/*
 * Connects the voltage-rate activity's fields to its layout views and sends taps on the device and
 * date text views to its one onViewClicked handler, which switches on the view id. The constructor
 * fails at once when any required view is missing or has another type. unbind clears every field
 * and detaches both listeners, so the views stop referencing the activity.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.MultiStateView;

public class EnerVoltageRateActivity_ViewBinding<T extends EnerVoltageRateActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can detach the click listener that the constructor sets.
     */
    private View tvToDeviceView;
    private View tvEleDateView;

    @UiThread
    public EnerVoltageRateActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_device, "field 'tvToDevice' and method 'onViewClicked'");
        target.tvToDevice = Utils.castView(view, R.id.tv_to_device, "field 'tvToDevice'", TextView.class);
        tvToDeviceView = view;
        // The debouncing listener drops further debounced clicks until the main thread has handled
        // this one. This works alongside the AntiShake check that the activity does itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ele_date, "field 'tvEleDate' and method 'onViewClicked'");
        target.tvEleDate = Utils.castView(view, R.id.tv_ele_date, "field 'tvEleDate'", TextView.class);
        tvEleDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvVolRateMax = Utils.findRequiredViewAsType(source, R.id.rv_vol_rate_max, "field 'rvVolRateMax'", RecyclerView.class);
        target.rvVolRateWarn = Utils.findRequiredViewAsType(source, R.id.rv_vol_rate_warn, "field 'rvVolRateWarn'", RecyclerView.class);
        target.multiStateView1 = Utils.findRequiredViewAsType(source, R.id.multi_state_view1, "field 'multiStateView1'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before the base unbind runs, and used for all the clearing afterwards.
        T target = this.target;

        super.unbind();

        target.ivMenu = null;
        target.tvToDevice = null;
        target.tvEleDate = null;
        target.rvVolRateMax = null;
        target.rvVolRateWarn = null;
        target.multiStateView1 = null;

        // Listeners are removed as well as fields, so a view that outlives the activity does not
        // hold it through the anonymous callback.
        tvToDeviceView.setOnClickListener(null);
        tvToDeviceView = null;
        tvEleDateView.setOnClickListener(null);
        tvEleDateView = null;
    }
}
