/*
 * Fetches the detail of one part for a given cable id and shows it in a TempFiberPartView.
 * getPartDetail runs the request on the io scheduler and hands the result back on the main thread.
 * A 401 or 403 status closes the current screen and opens login instead of reaching the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempFiberPartDetail;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.TempFiberView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TempFiberPartPresent extends BasePresent<TempFiberView.TempFiberPartView> {

    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public TempFiberPartPresent(AppCompatActivity activity) {
        mActivity = activity;
        // The client is built from the application context, so the activity is kept only for the
        // redirect to login on an authorization failure.
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    public void getPartDetail(String cableId) {
        // The access token is read from AppCookie on every call, so a token stored after this
        // presenter was created is still the one sent.
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getPartDetail(cableId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<TempFiberPartDetail>>() {
                    @Override
                    public void onResponse(ResResult<TempFiberPartDetail> response) {
                        // The whole data object is passed through as is; any checking of its
                        // fields is left to the view.
                        getView().showPartInfo(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // A 401 or 403 status finishes the current activity before showing login.
                        // Every other status is passed to the view's error handler.
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                }));
    }
}
