/*
 * Feeds the user center screen from two sources: the user info already stored in AppCookie, shown
 * without any network call, and an AppSetting record fetched from the server's checksys call and
 * handed to the view's version callback. The fetch runs on the IO scheduler, answers on the main
 * thread and is registered through addIOSubscription. A 401 or 403 reply finishes the activity and
 * opens login with the expiry notice, and other errors go to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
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

public class UserCenterPresent extends BasePresent<UserCenterView.UserView> {
    private RestApiClient mRestApiClient;

    private AppCompatActivity mActivity;

    public UserCenterPresent(AppCompatActivity activity) {
        this.mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * Synchronous, with no network request; a view must be attached, because getView() is used
     * directly.
     */
    public void populateUserCenterUi() {
        getView().showUserInfo(AppCookie.getUserInfo());
    }

    public void doFetchVersion() {
        addIOSubscription(
                mRestApiClient.setToken(AppCookie.getAccessToken()).appService().checksys()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResResult<AppSetting>>() {
                            @Override
                            public void onResponse(ResResult<AppSetting> result) {
                                getView().onGetVersionFinish(result.getData());
                            }

                            @Override
                            public void onFailure(ResponseError e) {
                                // The same auth rule as the other presenters: 401 or 403 ends this
                                // screen and routes to login, with every other status shown by the
                                // view.
                                if (e.getStatus() == 401 || e.getStatus() == 403) {
                                    Display display = new Display(mActivity);
                                    display.finishActivity();
                                    display.showLogin(true);
                                } else {
                                    getView().onResponseError(e);
                                }
                            }
                        })
        );
    }
}
