/*
 * Connects the five section rows of the detail screen to their layout views and later clears them.
 * The constructor runs the base binding first. It then looks up each required view by id and casts
 * it to SectionTextItemView. unbind keeps the target in a local, runs the base unbind, and then
 * nulls each row field.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.section.SectionTextItemView;

public class DeviceDetailctivity_ViewBinding<T extends DeviceDetailctivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public DeviceDetailctivity_ViewBinding(T target, View source) {
        super(target, source);
        target.svName = Utils.findRequiredViewAsType(source, R.id.sv_name, "field 'svName'", SectionTextItemView.class);
        target.svId = Utils.findRequiredViewAsType(source, R.id.sv_id, "field 'svId'", SectionTextItemView.class);
        target.svAddress = Utils.findRequiredViewAsType(source, R.id.sv_address, "field 'svAddress'", SectionTextItemView.class);
        target.svOnline = Utils.findRequiredViewAsType(source, R.id.sv_online, "field 'svOnline'", SectionTextItemView.class);
        target.svDate = Utils.findRequiredViewAsType(source, R.id.sv_date, "field 'svDate'", SectionTextItemView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before the base unbind so its fields can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.svName = null;
        target.svId = null;
        target.svAddress = null;
        target.svOnline = null;
        target.svDate = null;
    }
}
