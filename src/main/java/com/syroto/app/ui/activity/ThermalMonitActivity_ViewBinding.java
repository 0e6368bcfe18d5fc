/*
 * Binds the view pager and tab strip of ThermalMonitActivity by id at construction, throwing if
 * either is missing or of the wrong class, and nulls both fields in unbind after the base class
 * unbinds.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ThermalMonitActivity_ViewBinding<T extends ThermalMonitActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public ThermalMonitActivity_ViewBinding(final T target, View source) {
        super(target, source);


        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'mViewPager'", ScrollViewPager.class);
        target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tabVideo'", SmartTabLayout.class);
    }

    @Override
    public void unbind() {
        // Target captured before super.unbind() so both fields can still be cleared.
        T target = this.target;
        super.unbind();

        target.mViewPager = null;
        target.tabVideo = null;
    }
}
