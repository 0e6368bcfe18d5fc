/*
 * Binds the seven @BindView fields of SearchDeviceActivity to views found in the given root, and
 * clears them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType. It fails at
 * bind time with the quoted field description when the id is missing or the view has another type,
 * so a mismatched layout shows up at once.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.MultiStateView;

public class SearchDeviceActivity_ViewBinding<T extends SearchDeviceActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public SearchDeviceActivity_ViewBinding(T target, View source) {
        super(target, source);

        // sv_title is bound as the support-library SearchView, matching the field's declared type.
        target.svTitle = Utils.findRequiredViewAsType(source, R.id.sv_title, "field 'svTitle'", SearchView.class);
        target.tvSearchComp = Utils.findRequiredViewAsType(source, R.id.tv_search_comp, "field 'tvSearchComp'", TextView.class);
        target.layoutCur = Utils.findRequiredViewAsType(source, R.id.layout_cur, "field 'layoutCur'", LinearLayout.class);
        target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'multiStateView'", MultiStateView.class);
        target.multiStateView1 = Utils.findRequiredViewAsType(source, R.id.multi_state_view1, "field 'multiStateView1'", MultiStateView.class);
        target.llSearchComp = Utils.findRequiredViewAsType(source, R.id.ll_comp_list, "field 'llSearchComp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so its fields can still be nulled
        // afterwards.
        T target = this.target;

        super.unbind();

        target.svTitle = null;
        target.tvSearchComp = null;
        target.layoutCur = null;
        target.rvSearchList = null;
        target.multiStateView = null;
        target.multiStateView1 = null;
        target.llSearchComp = null;
    }
}
