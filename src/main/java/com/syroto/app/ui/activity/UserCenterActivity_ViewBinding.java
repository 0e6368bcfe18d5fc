/*
 * Connects UserCenterActivity's annotated fields and click handler to the views of its layout. The
 * two text views and the avatar are looked up and cast in one step. The four action items are also
 * given a debouncing click listener that forwards to onViewClicked, and they are kept in private
 * fields so unbind can remove those listeners. After unbind, all seven activity fields are null.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.PicassoImageView;
import com.syroto.app.widget.section.SectionTextItemView;

public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These views are held only so unbind can clear the listeners attached in the constructor.
   */
  private View contactBtnView;
  private View shareBtnView;
  private View updateBtnView;
  private View settingsBtnView;

  @UiThread
  public UserCenterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // the layout must contain every bound id.
    target.mUserNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'mUserNameTxt'", TextView.class);
    target.mCompanyNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'mCompanyNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'mContactBtn' and method 'onViewClicked'");
    target.mContactBtn = Utils.castView(view, R.id.btn_contact, "field 'mContactBtn'", SectionTextItemView.class);
    contactBtnView = view;
    // The debounce ignores rapid repeated taps, so a double tap on update does not start two
    // version checks or stack two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar gets no listener, so it needs no stored view reference for unbind.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", PicassoImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", SectionTextItemView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", SectionTextItemView.class);
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'onViewClicked'");
    target.btnSettings = Utils.castView(view, R.id.btn_settings, "field 'btnSettings'", SectionTextItemView.class);
    settingsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind(), so the fields are cleared on the activity that
    // was bound.
    UserCenterActivity target = this.target;
    super.unbind();

    target.mUserNameTxt = null;
    target.mCompanyNameTxt = null;
    target.mContactBtn = null;
    target.imgAvatar = null;
    target.btnShare = null;
    target.btnUpdate = null;
    target.btnSettings = null;

    // Removing each click listener releases the anonymous listener that holds the activity.
    contactBtnView.setOnClickListener(null);
    contactBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    settingsBtnView.setOnClickListener(null);
    settingsBtnView = null;
  }
}
