/*
 * Connects the ten text fields of TempFiberPartActivity to their layout views and routes taps on
 * tv_temp_chart to onViewClicked. The constructor looks up every view and fails if one is missing
 * or has the wrong type. unbind calls the base unbind first, then nulls each field and detaches
 * the click listener.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class TempFiberPartActivity_ViewBinding<T extends TempFiberPartActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can remove the listener from the same view; tv_temp_chart has no field
     * of its own in the activity.
     */
    private View view2131297309;

    @UiThread
    public TempFiberPartActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
        target.tvPartDevice = Utils.findRequiredViewAsType(source, R.id.tv_part_device, "field 'tvPartDevice'", TextView.class);
        target.tvPartChannel = Utils.findRequiredViewAsType(source, R.id.tv_part_channel, "field 'tvPartChannel'", TextView.class);
        target.tvPartRange = Utils.findRequiredViewAsType(source, R.id.tv_part_range, "field 'tvPartRange'", TextView.class);
        target.tvChannelRange = Utils.findRequiredViewAsType(source, R.id.tv_channel_range, "field 'tvChannelRange'", TextView.class);
        target.tvFiberUpdate = Utils.findRequiredViewAsType(source, R.id.tv_fiber_update, "field 'tvFiberUpdate'", TextView.class);
        target.tvTempMax = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'tvTempMax'", TextView.class);
        target.tvTempMin = Utils.findRequiredViewAsType(source, R.id.tv_temp_min, "field 'tvTempMin'", TextView.class);
        target.tvTempAvg = Utils.findRequiredViewAsType(source, R.id.tv_temp_avg, "field 'tvTempAvg'", TextView.class);
        target.tvMoniDesp = Utils.findRequiredViewAsType(source, R.id.tv_moni_desp, "field 'tvMoniDesp'", TextView.class);
        view2131297309 = Utils.findRequiredView(source, R.id.tv_temp_chart, "method 'onViewClicked'");
        // The debouncing listener ignores a further click until the current one has been handled,
        // so a quick double tap opens the chart screen once.
        view2131297309.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvPartName = null;
        target.tvPartDevice = null;
        target.tvPartChannel = null;
        target.tvPartRange = null;
        target.tvChannelRange = null;
        target.tvFiberUpdate = null;
        target.tvTempMax = null;
        target.tvTempMin = null;
        target.tvTempAvg = null;
        target.tvMoniDesp = null;

        // Clearing the listener drops the reference to the activity that the anonymous listener
        // holds through target.
        view2131297309.setOnClickListener(null);
        view2131297309 = null;
    }
}
