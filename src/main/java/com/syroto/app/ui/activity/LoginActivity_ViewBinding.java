/*
 * Wires LoginActivity's two EditText fields and its login button from the layout, with a click
 * routed to onLoginClicked. unbind clears the fields and detaches the listener.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept so that unbind can remove the listener from the same button it was set on.
     */
    private View btnLoginView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etName'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etPwd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
        btnLoginView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a fast double tap calls onLoginClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.etName = null;
        target.etPwd = null;
        // The listener captures target, so removing it stops the button from keeping the activity
        // reachable.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
