/*
 * Serves the settings screen. Logout wipes every stored account value and the client's token
 * before telling the view. The version check fetches the app settings, stores them and passes them
 * to the view. Both constructors build the REST client from the application context; the activity
 * is kept only so that a 401 or 403 can end the screen and open login.
 */
package com.syroto.app.present;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.UserCenterView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresent extends BasePresent<UserCenterView.SettingView> {

    private RestApiClient      mRestApiClent;
    private AppCompatActivity  mActivity;

    /**
     * With this constructor mActivity is the given activity, so a 401 or 403 from the version
     * check ends the screen rather than reaching the view.
     */
    public SettingPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    /**
     * This constructor takes the activity from the context when it is one; otherwise mActivity
     * stays null and a 401 or 403 is passed to the view instead of ending the screen.
     */
    public SettingPresent(Context context){
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
        mRestApiClent = new RestApiClient(context.getApplicationContext());
    }

    /**
     * The account is cleared before logoutFinish, so the view already sees a signed-out AppCookie
     * when it reacts.
     */
    public void logout() {
        clearAccount();
        getView().logoutFinish();
    }

    /**
     * Resets every stored value tied to the signed-in user: user info, both tokens, the company id
     * pair and the saved company. The client's token is set to null last so it no longer carries
     * the old token.
     */
    private void clearAccount(){
        AppCookie.saveUserInfo(null);
        AppCookie.saveAccessToken(null);
        AppCookie.saveRefreshToken(null);
        AppCookie.saveCompanyId(null,null);
        AppCookie.deleteCompany();
        mRestApiClent.setToken(null);
    }

    public void doFetchVersion() {
        addIOSubscription(
                mRestApiClent.setToken(AppCookie.getAccessToken())
                        .appService()
                        .checksys()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResResult<AppSetting>>() {
                            @Override
                            public void onResponse(ResResult<AppSetting> result) {
                                // The settings are saved before the view is told, so anything the
                                // view reads from AppCookie in onGetVersionFinish already holds
                                // the new values.
                                AppCookie.saveAppSetting(result.getData());
                                getView().onGetVersionFinish(result.getData());
                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                if ((error.getStatus() == 401 || error.getStatus() == 403) && mActivity != null) {
                                    Display displayUtil = new Display(mActivity);
                                    displayUtil.finishActivity();
                                    displayUtil.showLogin(true);
                                } else {
                                    getView().onResponseError(error);
                                }
                            }
                        })

        );
    }
}
