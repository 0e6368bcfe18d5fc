/*
 * Butter Knife binder for TempFiberViewHodler: it finds the device and state labels, the channel
 * list, the expandable channel area and its arrow image, and loads the status and arrow drawables
 * through the row context's theme. The second state label and the expand-channel row both get
 * debounced click listeners that call the holder's onViewClicked with the clicked view, so the
 * holder tells them apart by view id. The two listener views are kept in fields so that unbind can
 * detach them after it clears the view fields.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TempFiberViewHodler_ViewBinding<T extends TempFiberViewHodler> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the holder itself gets this view through
     * tvState2.
     */
    private View tvState2ClickView;
    private View rlExpandChannelView;

    @UiThread
    public TempFiberViewHodler_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_tf_device, "field 'tvDevice'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_tf_state, "field 'tvState'", TextView.class);
        // The description names both the field and the method, so a missing view reports both uses
        // in its error.
        View view = Utils.findRequiredView(source, R.id.tv_tf_state2, "field 'tvState2' and method 'onViewClicked'");
        // castView checks that the view found above is a TextView before it is stored in the
        // field.
        target.tvState2 = Utils.castView(view, R.id.tv_tf_state2, "field 'tvState2'", TextView.class);
        tvState2ClickView = view;
        // The debouncing listener drops a second tap that comes before the first one's handling
        // has finished on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_tf_channel, "field 'rvChannel'", RecyclerView.class);
        target.expandChannel = Utils.findRequiredViewAsType(source, R.id.expand_channel, "field 'expandChannel'", ExpandableLayout.class);
        target.ivShowChannel = Utils.findRequiredViewAsType(source, R.id.iv_show_channel, "field 'ivShowChannel'", ImageView.class);
        // This row has no field in the holder; it is looked up only so it can get the click
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_expand_channel, "method 'onViewClicked'");
        rlExpandChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Both arrow drawables and all status drawables are loaded up front, so the holder can
        // switch between them without any lookups.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.draOn = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_on);
        target.draOff = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_off);
        target.draNor = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_nor);
        target.draWarn = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_war);
        target.draError = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_error);
        target.draWill = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_will);
        target.draNot = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_not);
        target.icUp = Utils.getDrawable(res, theme, R.drawable.ic_coll);
        target.icDown = Utils.getDrawable(res, theme, R.drawable.ic_open);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDevice = null;
        target.tvState = null;
        target.tvState2 = null;
        target.rvChannel = null;
        target.expandChannel = null;
        target.ivShowChannel = null;

        // Removing the listeners breaks the link from the views back to the holder through the
        // captured target.
        tvState2ClickView.setOnClickListener(null);
        tvState2ClickView = null;
        rlExpandChannelView.setOnClickListener(null);
        rlExpandChannelView = null;

        // Set last so that a second unbind hits the guard above and throws.
        this.target = null;
    }
}
