/*
 * Connects SettingActivity's annotated fields and its click handler to the views of its layout,
 * and disconnects them again on unbind. The constructor looks up each view by id and casts those
 * that back a field to the declared type. It gives each of the seven clickable views a listener
 * that forwards to target.onClick, which then branches on the view id. Clickable views are also
 * kept in fields of this class so unbind can remove their listeners. After unbind, the activity's
 * view fields are null, so later code must not touch them.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.section.SectionTextItemView;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these fields keeps one clickable view, in the order they are bound below, so that
   * unbind can clear its listener.
   */
  private View view2131296338;

  private View view2131296351;

  private View view2131296367;

  private View view2131296362;

  private View view2131296333;

  private View view2131296366;

  private View view2131296377;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws an error that includes this description when the layout lacks the
    // id, so a renamed or removed id shows up when binding.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mClearCacheBtn' and method 'onClick'");
    target.mClearCacheBtn = Utils.castView(view, R.id.btn_clear, "field 'mClearCacheBtn'", SectionTextItemView.class);
    view2131296338 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'mFeedbackBtn' and method 'onClick'");
    target.mFeedbackBtn = Utils.castView(view, R.id.btn_feedback, "field 'mFeedbackBtn'", SectionTextItemView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version row and the logout container are bound only as fields and get no click listener.
    target.mVersionBtn = Utils.findRequiredViewAsType(source, R.id.btn_version, "field 'mVersionBtn'", SectionTextItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_pwd, "field 'mChangePwdBtn' and method 'onClick'");
    target.mChangePwdBtn = Utils.castView(view, R.id.btn_pwd, "field 'mChangePwdBtn'", SectionTextItemView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLogoutLayout = Utils.findRequiredView(source, R.id.layout_logout, "field 'mLogoutLayout'");
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mLogoutBtn' and method 'onClick'");
    target.mLogoutBtn = Utils.castView(view, R.id.btn_logout, "field 'mLogoutBtn'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The about, privacy and update rows have no field; they are bound only to route clicks.
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onClick'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onClick'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local typed as SettingActivity so the fields below can be cleared.
    SettingActivity target = (SettingActivity) this.target;

    super.unbind();
    target.mClearCacheBtn = null;
    target.mFeedbackBtn = null;
    target.mVersionBtn = null;
    target.mChangePwdBtn = null;
    target.mLogoutLayout = null;
    target.mLogoutBtn = null;

    // Clearing each listener and dropping each view reference lets the activity and its views be
    // released. unbind must run only once, because a second call would find these fields null.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
