/*
 * Binds the early-warning activity's state view and list to their layout ids, failing at once when
 * either is missing or has another type. unbind clears both fields after the base class has
 * unbound. No click listeners are set here.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.MultiStateView;

public class EnergyEarlyWarnActivity_ViewBinding<T extends EnergyEarlyWarnActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public EnergyEarlyWarnActivity_ViewBinding(T activity, View source) {
        super(activity, source);

        activity.multiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view_up, "field 'multiStateView'", MultiStateView.class);
        activity.rvAnalyWarn = Utils.findRequiredViewAsType(source, R.id.rv_analy_warn, "field 'rvAnalyWarn'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.multiStateView = null;
        target.rvAnalyWarn = null;
    }
}
