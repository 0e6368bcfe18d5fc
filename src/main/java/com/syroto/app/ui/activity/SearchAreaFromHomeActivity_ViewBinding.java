/*
 * Binds the search view field after the base list binding and nulls it on unbind. The lookup
 * throws with a message naming svTitle if the layout lacks that id or the view found is not a
 * support SearchView.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;

public class SearchAreaFromHomeActivity_ViewBinding<T extends SearchAreaFromHomeActivity> extends BaseListActivity_ViewBinding<T> {
  @UiThread
  public SearchAreaFromHomeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.svTitle = Utils.findRequiredViewAsType(source, R.id.sv_title, "field 'svTitle'", SearchView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.svTitle = null;
  }
}
