/*
 * Connects UpdatePasswordActivity's annotated fields and handlers to the views of its layout. The
 * constructor finds each required view in the source and casts it into the matching activity
 * field. It then attaches listeners: on each password field, a TextWatcher that forwards
 * onTextChanged to that field's handler; on each icon and on the button, a debouncing click
 * listener that forwards to onViewClicked. Each of these views and watchers is also kept in a
 * private field, so unbind can detach exactly those listeners and drop the references. After
 * unbind, the activity's seven bound fields are null.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These view references are kept only for unbind, each paired with the watcher or click listener
   * added to it.
   */
  private View etOldPwdView;
  private TextWatcher etOldPwdWatcher;
  private View ivOldPwdView;
  private View etNewPwdView;
  private TextWatcher etNewPwdWatcher;
  private View ivNewPwdView;
  private View etConfirmPwdView;
  private TextWatcher etConfirmPwdWatcher;
  private View ivConfirmPwdIconView;
  private View btnUpdatePwdView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws with this description, naming the field and method, when the id is
    // absent from the layout. castView throws if the view is not an EditText, so binding stops at
    // the first missing or mistyped view.
    view = Utils.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd' and method 'onOldPasswordTextChange'");
    target.etOldPwd = Utils.castView(view, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    etOldPwdView = view;
    // Only onTextChanged forwards; the before and after callbacks do nothing. The handler
    // therefore receives the full new text on every edit, including when the field becomes empty.
    etOldPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onOldPasswordTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etOldPwdWatcher);
    view = Utils.findRequiredView(source, R.id.iv_old_pwd, "field 'ivOldPwd' and method 'onViewClicked'");
    target.ivOldPwd = Utils.castView(view, R.id.iv_old_pwd, "field 'ivOldPwd'", ImageView.class);
    ivOldPwdView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession. This keeps a
    // double tap from flipping a visibility flag twice or sending two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd' and method 'onNewPasswordTextChange'");
    target.etNewPwd = Utils.castView(view, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    etNewPwdView = view;
    // This watcher follows the same pattern as the old-password one, forwarding to the
    // new-password handler so its eye icon tracks whether the field is empty.
    etNewPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNewPasswordTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNewPwdWatcher);
    view = Utils.findRequiredView(source, R.id.iv_new_pwd, "field 'ivNewPwd' and method 'onViewClicked'");
    target.ivNewPwd = Utils.castView(view, R.id.iv_new_pwd, "field 'ivNewPwd'", ImageView.class);
    ivNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_confirm_new_pwd, "field 'etConfirmNewPwd' and method 'onNewConfirmPwdTextChange'");
    target.etConfirmNewPwd = Utils.castView(view, R.id.et_confirm_new_pwd, "field 'etConfirmNewPwd'", EditText.class);
    etConfirmPwdView = view;
    // This watcher for the confirmation field forwards to its own handler; the update logic never
    // reads this watcher, only the field's text.
    etConfirmPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNewConfirmPwdTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etConfirmPwdWatcher);
    view = Utils.findRequiredView(source, R.id.iv_confirm_new_pwd, "field 'ivConfirmNewPwd' and method 'onViewClicked'");
    target.ivConfirmNewPwd = Utils.castView(view, R.id.iv_confirm_new_pwd, "field 'ivConfirmNewPwd'", ImageView.class);
    ivConfirmPwdIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The update button shares onViewClicked with the three icons; the activity tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.btn_update_pwd, "field 'btnUpdatePwd' and method 'onViewClicked'");
    target.btnUpdatePwd = Utils.castView(view, R.id.btn_update_pwd, "field 'btnUpdatePwd'", Button.class);
    btnUpdatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below are cleared on
    // the same activity whatever the base class does with its own reference.
    UpdatePasswordActivity target = this.target;
    super.unbind();

    // Clearing these fields releases the bound views from the activity; activity code that touches
    // them after unbind would find null.
    target.etOldPwd = null;
    target.ivOldPwd = null;
    target.etNewPwd = null;
    target.ivNewPwd = null;
    target.etConfirmNewPwd = null;
    target.ivConfirmNewPwd = null;
    target.btnUpdatePwd = null;

    ((TextView) etOldPwdView).removeTextChangedListener(etOldPwdWatcher);
    // The watcher has just been removed from its view, so dropping both references leaves nothing
    // here holding the activity.
    etOldPwdWatcher = null;
    etOldPwdView = null;
    // Clearing the click listener detaches the anonymous listener, which captures the target
    // activity.
    ivOldPwdView.setOnClickListener(null);
    ivOldPwdView = null;
    ((TextView) etNewPwdView).removeTextChangedListener(etNewPwdWatcher);
    etNewPwdWatcher = null;
    etNewPwdView = null;
    ivNewPwdView.setOnClickListener(null);
    ivNewPwdView = null;
    ((TextView) etConfirmPwdView).removeTextChangedListener(etConfirmPwdWatcher);
    etConfirmPwdWatcher = null;
    etConfirmPwdView = null;
    ivConfirmPwdIconView.setOnClickListener(null);
    ivConfirmPwdIconView = null;
    // The button is handled last, in the same way as the icons: its listener is removed and the
    // reference dropped.
    btnUpdatePwdView.setOnClickListener(null);
    btnUpdatePwdView = null;
  }
}
