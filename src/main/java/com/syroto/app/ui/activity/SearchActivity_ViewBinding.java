/*
 * Binds SearchActivity's seven view fields from the layout after the base binding, and clears them
 * on unbind. Each lookup uses a required-view helper that throws with a message naming the field
 * when the id is absent or the view has another type, so the layout must contain all seven ids.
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

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    target.svTitle = Utils.findRequiredViewAsType(source, R.id.sv_title, "field 'svTitle'", SearchView.class);
    target.tvSearchComp = Utils.findRequiredViewAsType(source, R.id.tv_search_comp, "field 'tvSearchComp'", TextView.class);
    target.layoutCur = Utils.findRequiredViewAsType(source, R.id.layout_cur, "field 'layoutCur'", LinearLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'multiStateView'", MultiStateView.class);
    target.rvSearchList1 = Utils.findRequiredViewAsType(source, R.id.rv_search_list1, "field 'rvSearchList1'", RecyclerView.class);
    target.multiStateView1 = Utils.findRequiredViewAsType(source, R.id.multi_state_view1, "field 'multiStateView1'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, and only afterwards are this
    // class's seven fields set to null.
    T target = this.target;

    super.unbind();

    target.svTitle = null;
    target.tvSearchComp = null;
    target.layoutCur = null;
    target.rvSearchList = null;
    target.multiStateView = null;
    target.rvSearchList1 = null;
    target.multiStateView1 = null;
  }
}
