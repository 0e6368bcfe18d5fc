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
 * 启动页兼登录页。已保存令牌和用户时先拉取应用设置，再直接进入该角色的首页；
 * 否则显示登录表单，登录成功后同样按角色进入首页。
 */
public class LoginActivity extends MvpActivity<LoginPresent> implements UserCenterView.LoginView {
    @BindView(R.id.et_login_name)
    EditText etName;
    @BindView(R.id.et_login_pwd)
    EditText etPwd;

    @Override
    protected LoginPresent createPresenter() {
        LoginPresent present = new LoginPresent(this);
        // 拉取融云令牌遇到401/403时由它跳回登录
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
     * ROLE_PHTADMIN进平台管理首页；有区域、无公司的用户进省级首页；其余进主页。
     */
    private void openHome() {
        User user = AppCookie.getUserInfo();
        Class<?> home = MainActivity.class;
        if ("ROLE_PHTADMIN".equals(user.getRname())) {
            home = PhtAdminMainActivity.class;
        } else if (!Strings.isNullOrEmpty(user.getAreaId()) && Strings.isNullOrEmpty(user.getCompanyId())) {
            home = ProvinceMainActivity.class;
        }
        // 视频节点以用户id登录（设备节点名的形式），连接服务器地址取 p2p.server.addr
        String[] svr = System.getProperty("p2p.server.addr", "127.0.0.1:9000").split(":");
        PGSdk.login("_DEV_" + user.getId().replace("-", ""), user.getName(), svr[0], svr[1], 10000L, null, null);
        startActivity(new Intent(this, home));
        finish();
    }
}
