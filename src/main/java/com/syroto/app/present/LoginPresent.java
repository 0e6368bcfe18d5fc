/*
 * Signs a user in and prepares the session in one chained request. The username and password are
 * exchanged for an access token, the token is saved and set on the client, and the profile is then
 * fetched with it. A permitted user triggers a Rong token fetch, is saved with their phone number
 * and gets a push alias before the view is told login finished. The Display used when the Rong
 * token fetch fails on authentication must be supplied through setDisplay.
 */
package com.syroto.app.present;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.User;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.UserCenterView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresent extends BasePresent<UserCenterView.LoginView> {
    private Activity mActivity;
    private RestApiClient mRestApiClient;
    private Display display;

    public LoginPresent(Activity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(activity.getApplicationContext());
    }

    public void login(String userName, String password) {
        Map<String, String> fields = new HashMap<>();
        fields.put("username", userName);
        fields.put("password", password);
        Subscription subscription = mRestApiClient.tokenService().accessToken(fields)
                .flatMap(token -> {
                    AppCookie.saveAccessToken(token.getAccessToken());
                    return mRestApiClient.setToken(token.getAccessToken()).accountService().profile();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<User>>() {
                    @Override
                    public void onResponse(ResResult<User> response) {
                        User user = response.getData();
                        // A missing user, or one whose role name is ROLE_ADMIN, is refused: the saved
                        // token is cleared and the view is told it has no permission.
                        if (user == null || "ROLE_ADMIN".equals(user.getRname())) {
                            AppCookie.saveAccessToken(null);
                            getView().userNoPermission();
                        } else {
                            // doFetchRongToken sets no token itself; it relies on the token the
                            // flatMap above already placed on this same client.
                            doFetchRongToken();
                            saveUser(response.getData());
                            // The push alias is the user id with every hyphen removed, so an id of
                            // ab-12 becomes ab12; 1 is passed as the sequence number.
                            JPushInterface.setAlias(AppContext.getContext(), 1, response.getData().getId().replaceAll("-", ""));
                            getView().userLoginFinish();
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // A 500 from this chain is shown as a fixed message asking the user to
                        // check the username and password and log in again; other errors keep the
                        // server message.
                        if(error.getStatus() == 500){
                            error.setMessage("用户名或密码错误,请检查后重新登录");
                        }
                        getView().onResponseError(error);
                    }
                });
        addIOSubscription(subscription);
    }

    private void doFetchRongToken(){
        Subscription s =mRestApiClient
                .appService()
                .getRongToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<String>>() {

                    @Override
                    public void onResponse(ResResult<String> response) {
                        AppCookie.saveRongToken(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // Only 401 and 403 are acted on here; other failures of this background
                        // fetch are ignored, and nothing happens when no Display has been set.
                        if(error.getStatus() == 401 || error.getStatus() == 403){
                            Display display=getDisplay();
                            if(display!=null){
                                display.finishActivity();
                                display.showLogin(true);
                            }
                        }
                    }
                });
        addIOSubscription(s);
    }

    public Display getDisplay() {
        return display;
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    /**
     * A null user clears the saved user, both tokens and the client's token, so no partial session
     * is left behind.
     */
    private void saveUser(User user) {
        if (user != null) {
            AppCookie.saveUserInfo(user);
            AppCookie.saveLastPhone(user.getPhone());
        } else {
            AppCookie.saveUserInfo(null);
            AppCookie.saveAccessToken(null);
            AppCookie.saveRefreshToken(null);
            mRestApiClient.setToken(null);
        }
    }
}
