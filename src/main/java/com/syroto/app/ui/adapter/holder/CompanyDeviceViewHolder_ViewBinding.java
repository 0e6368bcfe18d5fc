/*
 * Looks up the four views CompanyDeviceViewHolder declares and assigns them to its fields; unbind
 * later nulls the same four fields and drops the target. Any id missing from the inflated layout,
 * or a view of the wrong class, makes the constructor throw with the quoted field name.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class CompanyDeviceViewHolder_ViewBinding<T extends CompanyDeviceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyDeviceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyName = null;
    target.mRecyclerView = null;
    target.mTips = null;
    target.layout = null;

    this.target = null;
  }
}
