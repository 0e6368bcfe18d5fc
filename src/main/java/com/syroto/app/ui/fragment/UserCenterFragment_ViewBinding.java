/*
 * Butter Knife binding for UserCenterFragment. The constructor finds each required view in the
 * inflated layout and stores it in the fragment's fields. It routes clicks on the four section
 * buttons to onViewClicked through debouncing listeners. It keeps its own references to those four
 * views so that unbind can detach their listeners after the fragment's fields have been cleared.
 */
package com.syroto.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment_ViewBinding;
import com.syroto.app.widget.PicassoImageView;
import com.syroto.app.widget.section.SectionTextItemView;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * The four clickable views are held here so that unbind can remove their listeners.
     */
    private View contactView;
    private View shareView;
    private View updateView;
    private View settingsView;

    @UiThread
    public UserCenterFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws with the given description if the id is missing or the
        // view has another type.
        target.mUserNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'mUserNameTxt'", TextView.class);
        target.mCompanyNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'mCompanyNameTxt'", TextView.class);
        // The view is found first as a plain View, so the same reference can serve as both the
        // typed field and the click source.
        View view = Utils.findRequiredView(source, R.id.btn_contact, "field 'mContactBtn' and method 'onViewClicked'");
        target.mContactBtn = Utils.castView(view, R.id.btn_contact, "field 'mContactBtn'", SectionTextItemView.class);
        contactView = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks. Each button
        // passes the clicked view to onViewClicked, which chooses an action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", PicassoImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view2, R.id.btn_share, "field 'btnShare'", SectionTextItemView.class);
        shareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view3, R.id.btn_update, "field 'btnUpdate'", SectionTextItemView.class);
        updateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'onViewClicked'");
        target.btnSettings = Utils.castView(view4, R.id.btn_settings, "field 'btnSettings'", SectionTextItemView.class);
        settingsView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind runs, and the fields below are cleared
        // on that reference.
        UserCenterFragment target = this.target;
        super.unbind();

        // Nulling the fragment's view fields stops it from holding on to the destroyed view tree.
        target.mUserNameTxt = null;
        target.mCompanyNameTxt = null;
        target.mContactBtn = null;
        target.imgAvatar = null;
        target.btnShare = null;
        target.btnUpdate = null;
        target.btnSettings = null;

        // The listeners are removed so that the views no longer reference the fragment, and then
        // the stored views are released.
        contactView.setOnClickListener(null);
        contactView = null;

        shareView.setOnClickListener(null);
        shareView = null;

        updateView.setOnClickListener(null);
        updateView = null;

        settingsView.setOnClickListener(null);
        settingsView = null;
    }
}
