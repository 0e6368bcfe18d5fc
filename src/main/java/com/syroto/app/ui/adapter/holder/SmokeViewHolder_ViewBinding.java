/*
 * Butter Knife binder for SmokeViewHolder: the constructor looks up each view field by its id
 * inside the row view and loads each drawable field with the row context's resources and theme.
 * unbind clears only the view fields and then drops the target, so a binding can be cleared
 * exactly once.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class SmokeViewHolder_ViewBinding<T extends SmokeViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind; a null value marks the binding as already cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread, since it reads the view tree of source.
     */
    @UiThread
    public SmokeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an IllegalStateException if the id is absent from the
        // layout or has another type, and the quoted field name goes into that error message.
        target.tvMoniState = Utils.findRequiredViewAsType(source, R.id.tv_moni_state, "field 'tvMoniState'", TextView.class);
        target.tvMoniState2 = Utils.findRequiredViewAsType(source, R.id.tv_moni_state2, "field 'tvMoniState2'", TextView.class);
        target.tvMoniName = Utils.findRequiredViewAsType(source, R.id.tv_moni_name, "field 'tvMoniName'", TextView.class);
        target.tvMoniLocal = Utils.findRequiredViewAsType(source, R.id.tv_moni_local, "field 'tvMoniLocal'", TextView.class);
        target.tvMoniId = Utils.findRequiredViewAsType(source, R.id.tv_moni_id, "field 'tvMoniId'", TextView.class);
        target.tvMonit = Utils.findRequiredViewAsType(source, R.id.tv_monit, "field 'tvMonit'", TextView.class);
        target.tvMoniReport = Utils.findRequiredViewAsType(source, R.id.tv_moni_report, "field 'tvMoniReport'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_main_item, "field 'llItem'", LinearLayout.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_temphum_real, "field 'tvBtn'", TextView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_btngroup, "field 'llGroup'", LinearLayout.class);
        target.llId = Utils.findRequiredViewAsType(source, R.id.ll_error_desp, "field 'llId'", LinearLayout.class);

        // The drawables are resolved against the context's theme, so any theme attributes they use
        // are resolved as in the rest of the row.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.draOn = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_on);
        target.draOff = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_off);
        target.draNor = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_nor);
        target.draWarn = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_war);
        target.draError = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_error);
        target.draNot = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_not);
        target.draWill = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_will);
    }

    /**
     * The drawable fields are not nulled here, so the holder keeps its icons after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMoniState = null;
        target.tvMoniState2 = null;
        target.tvMoniName = null;
        target.tvMoniLocal = null;
        target.tvMoniId = null;
        target.tvMonit = null;
        target.tvMoniReport = null;
        target.llItem = null;
        target.tvBtn = null;
        target.llGroup = null;
        target.llId = null;

        this.target = null;
    }
}
