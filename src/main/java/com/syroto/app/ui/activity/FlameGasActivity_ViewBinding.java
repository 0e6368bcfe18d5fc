/*
 * Binds FlameGasActivity's tab strip and view pager from the layout when the binding is built.
 * unbind calls the base unbind first, then clears both fields.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FlameGasActivity_ViewBinding<T extends FlameGasActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public FlameGasActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and its
    // message names the field.
    target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tabVideo'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'mViewPager'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FlameGasActivity target = (FlameGasActivity) this.target;

    super.unbind();
    target.tabVideo = null;
    target.mViewPager = null;
  }
}
