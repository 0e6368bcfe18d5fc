/*
 * Sends a password change for the stored user and, once the server accepts it, wipes every locally
 * stored session value before telling the view the change is finished. The request is built with
 * the current access token, runs on the IO scheduler and reports back on the Android main thread,
 * and its subscription goes to the base class through addIOSubscription. A 401 or 403 reply closes
 * the current activity and opens the login screen with the expiry notice, while any other failure
 * is passed to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.UserCenterView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePwdPresent extends BasePresent<UserCenterView.UpdatePwdView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;
    private Display display;

    public UpdatePwdPresent(AppCompatActivity activity){
        this.mActivity = activity;
        mRestApiClient = new RestApiClient(activity.getApplicationContext());
    }
    public void updatePwd(String oldPwd,String newPwd){
        Map<String,String> map = new HashMap<>();
        map.put("oldPwd",oldPwd);
        map.put("newPwd",newPwd);
        // A stored user is required here, otherwise getId() is called on null before any request
        // is made.
        map.put("userId",AppCookie.getUserInfo().getId());
        addIOSubscription(
                mRestApiClient.setToken(AppCookie.getAccessToken()).tokenService().updatePwd(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResResult>() {
                            @Override
                            public void onResponse(ResResult result) {
                                // The session is cleared before updateFinish, so the old token and
                                // user data are already gone by the time the view reacts to the
                                // change.
                                clearAccount();
                                getView().updateFinish();
                            }

                            @Override
                            public void onFailure(ResponseError e) {
                                // Both 401 and 403 count as lost authorisation: the activity is
                                // finished first, then showLogin(true) posts the account event,
                                // shows the toast and starts login in a fresh task.
                                if (e.getStatus() == 401 || e.getStatus()==403){
                                    Display display = new Display(mActivity);
                                    display.finishActivity();
                                    display.showLogin(true);
                                }else{
                                    getView().onResponseError(e);
                                }
                            }
                        }));
    }
    public Display getDisplay(){
        return display;
    }
    public void setDisplay(Display display){
        this.display = display;
    }
    /**
     * Every stored session value is set to null and the stored company is removed; the token on
     * this presenter's own client is reset too, since that client kept the token set in updatePwd.
     */
    private void clearAccount() {
        AppCookie.saveUserInfo(null);
        AppCookie.saveAccessToken(null);
        AppCookie.saveRefreshToken(null);
        AppCookie.saveCompanyId(null,null);
        AppCookie.deleteCompany();
        mRestApiClient.setToken(null);
    }
}
