/*
 * Connects EventDetailActivity's annotated fields to the views of a layout and sends clicks on
 * imgtwo and confirm to onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type, keeping the two clickable views so that unbind can detach their
 * listeners. unbind then clears every field and listener, so the activity no longer holds the
 * views.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.PicassoImageView;

public class EventDetailActivity_ViewBinding<T extends EventDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View imgtwoView;
  private View confirmView;

  @UiThread
  public EventDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImg'", ImageView.class);
    View view;
    // imgtwo and confirm are looked up once and used for both the field and the click listener;
    // the debouncing listener drops rapid repeat taps before passing the click on.
    view = Utils.findRequiredView(source, R.id.imgtwo, "field 'imgtwo' and method 'onViewClicked'");
    target.imgtwo = Utils.castView(view, R.id.imgtwo, "field 'imgtwo'", PicassoImageView.class);
    imgtwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.textNumber, "field 'textNumber'", TextView.class);
    target.nodispose = Utils.findRequiredViewAsType(source, R.id.nodispose, "field 'nodispose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_detail_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind runs, so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.text1 = null;
    target.iconImg = null;
    target.imgtwo = null;
    target.text2 = null;
    target.contentEt = null;
    target.textNumber = null;
    target.nodispose = null;
    target.confirm = null;
    target.layout = null;
    target.etName = null;

    // Listeners are removed from the kept views too, so the views do not keep the activity
    // reachable through the click callbacks.
    imgtwoView.setOnClickListener(null);
    imgtwoView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
