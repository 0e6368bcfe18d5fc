/*
 * Groups the user-center callbacks. The outer interface is itself an MvpView, but each nested view
 * extends MvpView directly rather than UserCenterView. The nested views cover profile display,
 * login outcomes, settings with logout and version check, and password update.
 */
package com.syroto.app.view;

import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.User;
import com.syroto.app.mvp.MvpView;

/**
 * 个人中心
 */

public interface UserCenterView extends MvpView {

    /**
     * 个人中心
     */
    interface UserView extends MvpView {
        void onGetVersionFinish(AppSetting data);
        void showUserInfo(User data);
    }

    /**
     * 登录Activity
     */
    interface LoginView extends MvpView {
        /**
         * userLoginFinish and userNoPermission are separate parameterless outcomes that sit beside
         * the error callback.
         */
        void userLoginFinish();
        void userNoPermission();
        /**
         * This is redeclared with MvpView's signature, so LoginView gains no new error method; it
         * only makes the inherited one explicit.
         */
        @Override
        void onResponseError(ResponseError errorMsg);
    }

    /**
     * 设置Activity
     */
    interface SettingView extends MvpView {
        void logoutFinish();
        void onGetVersionFinish(AppSetting data);
    }

    interface UpdatePwdView extends MvpView {
        void updateFinish();
    }

}
