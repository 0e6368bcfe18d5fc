/*
 * Fills BaseActivity's toolbar and title fields from the inflated layout when the activity is
 * bound, and clears them on unbind; BaseListActivity_ViewBinding builds on this class through the
 * protected target field.
 */
package com.syroto.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

/**
 * Binds the optional toolbar and its title view; a layout without them leaves both fields null.
 */
public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleView = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here; BaseActivity.onDestroy nulls its Unbinder after the first call,
    // so its own path unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitleView = null;

    // Clearing target marks this binding as spent.
    this.target = null;
  }
}
