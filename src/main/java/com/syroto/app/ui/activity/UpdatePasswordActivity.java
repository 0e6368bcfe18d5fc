/*
 * Lets a signed-in user change their password. Three fields (old, new and confirmation) are
 * checked locally, and then UpdatePwdPresent is asked to send the change. The activity then reacts
 * to the presenter's callbacks. Each field has an eye icon that appears only while the field has
 * text and toggles masking, and a boolean per field remembers the current state. A loading
 * indicator is shown just before the presenter call and is cancelled in updateFinish or
 * onResponseError, so one of those callbacks must follow each request to clear it.
 */
package com.syroto.app.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.UpdatePwdPresent;
import com.syroto.app.ui.Display;
import com.syroto.app.util.StringUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.UserCenterView;

public class UpdatePasswordActivity extends MvpActivity<UpdatePwdPresent> implements UserCenterView.UpdatePwdView {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.iv_old_pwd)
    ImageView ivOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.iv_new_pwd)
    ImageView ivNewPwd;
    @BindView(R.id.et_confirm_new_pwd)
    EditText etConfirmNewPwd;
    @BindView(R.id.iv_confirm_new_pwd)
    ImageView ivConfirmNewPwd;
    @BindView(R.id.btn_update_pwd)
    Button btnUpdatePwd;

    /**
     * Each flag holds whether its field currently shows plain text; all three start false,
     * matching a masked field.
     */
    private boolean oldPwdVisible = false;
    private boolean newPwdVisible = false;
    private boolean newConfPwdVisible = false;

    @Override
    protected int getContentView() {
        return R.layout.act_update_pwd;
    }

    @Override
    protected UpdatePwdPresent createPresenter() {
        return new UpdatePwdPresent(this);
    }

    /**
     * finish() runs after the base back handling, so back unconditionally closes this screen.
     */
    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @OnTextChanged(R.id.et_old_pwd)
    public void onOldPasswordTextChange(CharSequence s) {
        // The toggle icon is hidden while StringUtil.isEmpty reports the text empty and is shown
        // once the field has text. The other two fields follow the same rule.
        int visibility = StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE;
        ivOldPwd.setVisibility(visibility);
    }

    @OnTextChanged(R.id.et_new_pwd)
    public void onNewPasswordTextChange(CharSequence s) {
        int visibility = StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE;
        ivNewPwd.setVisibility(visibility);
    }

    @OnTextChanged(R.id.et_confirm_new_pwd)
    public void onNewConfirmPwdTextChange(CharSequence s) {
        int visibility = StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE;
        ivConfirmNewPwd.setVisibility(visibility);
    }

    @OnClick({R.id.btn_update_pwd, R.id.iv_old_pwd, R.id.iv_new_pwd, R.id.iv_confirm_new_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update_pwd:
                updatePwd();
                break;
            case R.id.iv_old_pwd:
                // The flag holds the state before the click: setPwdVisible acts on it, and then it
                // is flipped. Starting from false, the first tap shows the text and sets the flag
                // to true, and the second tap masks it again.
                setPwdVisible(etOldPwd, ivOldPwd, oldPwdVisible);
                oldPwdVisible = !oldPwdVisible;
                break;
            case R.id.iv_new_pwd:
                setPwdVisible(etNewPwd, ivNewPwd, newPwdVisible);
                newPwdVisible = !newPwdVisible;
                break;
            case R.id.iv_confirm_new_pwd:
                setPwdVisible(etConfirmNewPwd, ivConfirmNewPwd, newConfPwdVisible);
                newConfPwdVisible = !newConfPwdVisible;
                break;
            default:
                break;
        }
    }

    // "visible" is the current state: a visible password gets masked, a masked one gets shown
    private void setPwdVisible(EditText editText, ImageView imageView, boolean visible) {
        if (visible) {
            imageView.setImageResource(R.drawable.ic_pwd_visible);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            imageView.setImageResource(R.drawable.ic_pwd_hidden);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    private void updatePwd() {
        // Values are trimmed before checking, so a field of only spaces counts as empty and
        // leading or trailing spaces are not sent.
        String pwdOld = etOldPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwdOld)) {
            ToastUtil.showToast(R.string.toast_error_empty_oldpwd);
            return;
        }
        String pwdNew = etNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwdNew)) {
            ToastUtil.showToast(R.string.toast_error_empty_newpwd);
            return;
        }
        String pwdNewConf = etConfirmNewPwd.getText().toString().trim();
        // An empty confirmation and a mismatch share one message. The comparison runs after
        // trimming, so "abc " and "abc" match.
        if (TextUtils.isEmpty(pwdNewConf) || !pwdNew.equals(pwdNewConf)) {
            ToastUtil.showToast(R.string.toast_error_password_not_consistent);
            return;
        }
        // The loading indicator starts before the request and is cleared in updateFinish or
        // onResponseError.
        super.showLoading(R.string.label_being_something);
        mPresenter.updatePwd(pwdOld, pwdNew);
    }

    @Override
    public void updateFinish() {
        super.cancelLoading();
        ToastUtil.showToast(R.string.toast_success_password_update);
        // After success this screen is closed through Display and the login screen is opened.
        Display display = new Display(this);
        display.finishActivity();
        display.showLogin(false);
    }

    @Override
    public void onResponseError(ResponseError error) {
        // On failure the screen stays open and shows the error's own message, so the user can
        // correct the input and retry.
        super.cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
