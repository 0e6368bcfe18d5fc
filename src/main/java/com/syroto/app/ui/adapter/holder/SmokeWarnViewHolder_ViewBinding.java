/*
 * Butter Knife binder for SmokeWarnViewHolder: the constructor finds the timeline, text and
 * restore views by id inside the row and loads the two gray event icons through the row context's
 * theme. unbind nulls the view fields, leaves the icons in place and detaches the target, after
 * which a second unbind throws.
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
import com.github.vipulasri.timelineview.TimelineView;

public class SmokeWarnViewHolder_ViewBinding<T extends SmokeWarnViewHolder> implements Unbinder {
    /**
     * A null target means unbind has already run.
     */
    protected T target;

    /**
     * The holder's constructor calls initLine on mTimelineView, so that field must be set by this
     * constructor before it is used.
     */
    @UiThread
    public SmokeWarnViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The view must really be a TimelineView, otherwise the lookup fails with an
        // IllegalStateException naming mTimelineView.
        target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker_ther, "field 'mTimelineView'", TimelineView.class);
        target.tvWarnDate = Utils.findRequiredViewAsType(source, R.id.tv_ther_date, "field 'tvWarnDate'", TextView.class);
        target.tvWarnName = Utils.findRequiredViewAsType(source, R.id.tv_ther_name, "field 'tvWarnName'", TextView.class);
        target.tvWarnDesp = Utils.findRequiredViewAsType(source, R.id.tv_ther_desp, "field 'tvWarnDesp'", TextView.class);
        target.tvWarnLocal = Utils.findRequiredViewAsType(source, R.id.tv_ther_local, "field 'tvWarnLocal'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_ther_state, "field 'tvState'", TextView.class);
        target.tvTherRes = Utils.findRequiredViewAsType(source, R.id.tv_ther_res, "field 'tvTherRes'", TextView.class);
        target.llTherRestore = Utils.findRequiredViewAsType(source, R.id.ll_ther_restore, "field 'llTherRestore'", LinearLayout.class);
        // The theme is taken from the row's own context so the icons match the screen that hosts
        // the list.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.iconWarnGray = Utils.getDrawable(res, theme, R.drawable.event_error_gray);
        target.iconFaultGray = Utils.getDrawable(res, theme, R.drawable.event_fault_gray);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guard makes a repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTimelineView = null;
        target.tvWarnDate = null;
        target.tvWarnName = null;
        target.tvWarnDesp = null;
        target.tvWarnLocal = null;
        target.tvState = null;
        target.tvTherRes = null;
        target.llTherRestore = null;

        this.target = null;
    }
}
