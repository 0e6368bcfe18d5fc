/*
 * Binds the pager and its tab strip from the layout into the tabbed activity's fields, failing at
 * once when either id is missing or has another view type. unbind clears both fields after the
 * base class unbinds. No click handling is bound here.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class EnergyManaActivity_ViewBinding<T extends EnergyManaActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public EnergyManaActivity_ViewBinding(T activity, View source) {
        super(activity, source);

        activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScrollViewPager.class);
        activity.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'viewpagerTab'", SmartTabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.viewpager = null;
        target.viewpagerTab = null;
    }
}
