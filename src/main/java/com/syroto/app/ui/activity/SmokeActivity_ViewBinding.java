/*
 * Binds SmokeActivity's pager and tab strip fields to the layout's views, failing at bind time if
 * either id is missing or has the wrong type. On unbind it sets both fields back to null, so the
 * activity no longer holds its views.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SmokeActivity_ViewBinding<T extends SmokeActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SmokeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'mViewPager'", ScrollViewPager.class);
    target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tabVideo'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    SmokeActivity target = (SmokeActivity) this.target;

    super.unbind();
    target.mViewPager = null;
    target.tabVideo = null;
  }
}
