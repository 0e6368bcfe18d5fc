/*
 * Binds TempFiberListFragment's three view fields to the views with matching ids under the given
 * root, while the base binding handles the inherited fields. unbind runs the base unbind first and
 * then clears these three fields, so the fragment no longer refers to the views after teardown.
 */
package com.syroto.app.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment_ViewBinding;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.RefreshLayout;

public class TempFiberListFragment_ViewBinding<T extends TempFiberListFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public TempFiberListFragment_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type.
        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_tf_device, "field 'rvDevice'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.msView, "field 'multiStateView'", MultiStateView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        TempFiberListFragment target = (TempFiberListFragment) this.target;
        super.unbind();

        // Cleared after super.unbind, using the target captured before that call.
        target.rvDevice = null;
        target.multiStateView = null;
        target.mRefreshLayout = null;
    }
}
