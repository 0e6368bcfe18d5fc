/*
 * Binds the fiber screen's view pager and tab layout from its layout, and clears both fields on
 * unbind. Each lookup is required, so a missing view or a view of the wrong type fails as soon as
 * binding runs.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TemperFiberActivity_ViewBinding<T extends TemperFiberActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public TemperFiberActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'mViewPager'", ScrollViewPager.class);
        target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tabVideo'", SmartTabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mViewPager = null;
        target.tabVideo = null;
    }
}
