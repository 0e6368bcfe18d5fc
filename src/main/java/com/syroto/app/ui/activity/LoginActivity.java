package com.syroto.app.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import briletor.PGSdk;

import com.google.common.base.Strings;
import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.User;
import com.syroto.app.present.LoginPresent;
import com.syroto.app.present.SplashPresent;
import com.syroto.app.util.SystemUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.UserCenterView;

/**
 * Splash and login screen. With a saved token and user it fetches the app settings, then goes
 * straight to the role's home page; otherwise it shows the login form and, after a successful
 * login, also goes to the role's home page.
 */
public class LoginActivity extends MvpActivity<LoginPresent> implements UserCenterView.LoginView {
    @BindView(R.id.et_login_name)
    EditText etName;
    @BindView(R.id.et_login_pwd)
    EditText etPwd;

    @Override
    protected LoginPresent createPresenter() {
        LoginPresent present = new LoginPresent(this);
        // It goes back to login when fetching the RongCloud token gets 401/403
        present.setDisplay(getUiDisplay());
        return present;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_login;
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        if (!Strings.isNullOrEmpty(AppCookie.getAccessToken()) && AppCookie.getUserInfo() != null) {
            new SplashPresent(this).doFetchSettings();
            openHome();
        }
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked() {
        String name = etName.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        if (name.isEmpty()) {
            ToastUtil.showToast(R.string.toast_empty_username);
            return;
        }
        if (pwd.isEmpty()) {
            ToastUtil.showToast(R.string.toast_empty_password);
            return;
        }
        SystemUtil.hideKeyBoard(this);
        showLoading(R.string.login_being);
        mPresenter.login(name, pwd);
    }

    @Override
    public void userLoginFinish() {
        cancelLoading();
        new SplashPresent(this).doFetchSettings();
        openHome();
    }

    @Override
    public void userNoPermission() {
        cancelLoading();
        ToastUtil.showToast(R.string.toast_no_permission);
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    /**
     * ROLE_PHTADMIN goes to the platform admin home; users with an area and no company to the
     * province home; all others to the main page.
     */
    private void openHome() {
        User user = AppCookie.getUserInfo();
        Class<?> home = MainActivity.class;
        if ("ROLE_PHTADMIN".equals(user.getRname())) {
            home = PhtAdminMainActivity.class;
        } else if (!Strings.isNullOrEmpty(user.getAreaId()) && Strings.isNullOrEmpty(user.getCompanyId())) {
            home = ProvinceMainActivity.class;
        }
        // Video node login: user id as device node name; server address from p2p.server.addr
        String[] svr = System.getProperty("p2p.server.addr", "127.0.0.1:9000").split(":");
        PGSdk.login("_DEV_" + user.getId().replace("-", ""), user.getName(), svr[0], svr[1], 10000L, null, null);
        startActivity(new Intent(this, home));
        finish();
    }
}
