/*
 * Asks the server which extra functions the saved company has and passes the answer to the view.
 * The request sets the stored access token, runs on the io scheduler and delivers on the main
 * thread. A 401 or 403 closes the current activity and opens the login screen, while any other
 * error goes to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.MoreFunc;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.MoreFunView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreFuncPresent extends BasePresent<MoreFunView> {
    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public MoreFuncPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    public void getCompArchives(){
        Subscription s = mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .checkFunc(AppCookie.getCompany().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<MoreFunc>>() {
                    @Override
                    public void onResponse(ResResult<MoreFunc> response) {
                        // The MoreFunc payload is handed over as is, and the view decides what to
                        // show.
                        getView().showIsFun(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if(error.getStatus() == 401 || error.getStatus() == 403){
                            Display display=new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        }else{
                            getView().onResponseError(error);
                        }
                    }
                });
        addIOSubscription(s);
    }
}
