/*
 * Fills the activity's pager and tab strip fields from views found by id in the source view, and
 * clears those fields again on unbind.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TemperHumidityActivity_ViewBinding<T extends TemperHumidityActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public TemperHumidityActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Fails with an error naming the field if the id is absent or the view is of another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'mViewPager'", ScrollViewPager.class);
        target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tabVideo'", SmartTabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Nulling the fields drops the activity's references to the views.
        target.mViewPager = null;
        target.tabVideo = null;
    }
}
