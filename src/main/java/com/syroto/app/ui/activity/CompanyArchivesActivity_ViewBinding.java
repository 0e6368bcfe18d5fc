/*
 * Connects CompanyArchivesActivity to its layout. It looks up eight SectionTextItemView rows and
 * one LinearLayout by id and assigns each to the activity field of the same name. No click
 * listeners are set. unbind sets every one of those fields back to null after the base class has
 * unbound.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.section.SectionTextItemView;

public class CompanyArchivesActivity_ViewBinding<T extends CompanyArchivesActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public CompanyArchivesActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails if the id is missing or the view has a different type. The message
        // names the field that needed it.
        target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tvCompName'", SectionTextItemView.class);
        target.tvCompCity = Utils.findRequiredViewAsType(source, R.id.tv_comp_city, "field 'tvCompCity'", SectionTextItemView.class);
        target.tvCompType = Utils.findRequiredViewAsType(source, R.id.tv_comp_type, "field 'tvCompType'", SectionTextItemView.class);
        target.tvCompAddress = Utils.findRequiredViewAsType(source, R.id.tv_comp_address, "field 'tvCompAddress'", SectionTextItemView.class);
        target.tvCompContact = Utils.findRequiredViewAsType(source, R.id.tv_comp_contact, "field 'tvCompContact'", SectionTextItemView.class);
        target.tvCompTel = Utils.findRequiredViewAsType(source, R.id.tv_comp_tel, "field 'tvCompTel'", SectionTextItemView.class);
        target.tvCompMaincap = Utils.findRequiredViewAsType(source, R.id.tv_comp_maincap, "field 'tvCompMaincap'", SectionTextItemView.class);
        target.tvCompMaincount = Utils.findRequiredViewAsType(source, R.id.tv_comp_maincount, "field 'tvCompMaincount'", SectionTextItemView.class);
        target.llAllCompBg = Utils.findRequiredViewAsType(source, R.id.ll_all_comp_bg, "field 'llAllCompBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CompanyArchivesActivity target = (CompanyArchivesActivity) this.target;

        // The base class is unbound first, and then this class's fields are cleared, so the
        // activity keeps no references to views.
        super.unbind();
        target.tvCompName = null;
        target.tvCompCity = null;
        target.tvCompType = null;
        target.tvCompAddress = null;
        target.tvCompContact = null;
        target.tvCompTel = null;
        target.tvCompMaincap = null;
        target.tvCompMaincount = null;
        target.llAllCompBg = null;

    }
}
