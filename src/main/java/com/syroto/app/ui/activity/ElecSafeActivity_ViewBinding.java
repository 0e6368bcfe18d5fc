/*
 * Binds ElecSafeActivity's view pager and tab strip to their layout views when constructed. unbind
 * clears both fields again.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ElecSafeActivity_ViewBinding<T extends ElecSafeActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ElecSafeActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails at bind time if the view is missing or has another type, so
    // both ids must exist in the layout.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ScrollViewPager.class);
    target.mViewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mViewpagerTab'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    ElecSafeActivity target = this.target;
    super.unbind();

    // Clearing the fields stops the activity holding these views after unbind.
    target.mViewPager = null;
    target.mViewpagerTab = null;
  }
}
