/*
 * Serves the fiber temperature device screen with two independent requests: the device list for
 * the stored company, and the exception record for one device and type. Each runs on the IO
 * scheduler, is registered through addIOSubscription and returns its data to the matching view
 * callback on the main thread. The two share no state beyond the client and the stored token, so
 * they can be called in any order. A 401 or 403 finishes the activity and opens login; other
 * errors reach onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempFiberDevice;
import com.syroto.app.model.bean.TempFiberException;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.TempFiberView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TempFiberListPresent extends
        BasePresent<TempFiberView.TempFiberDeviceView> {

    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public TempFiberListPresent(AppCompatActivity activity) {
        this.mActivity = activity;
        mRestApiClient = new RestApiClient((AppContext.getContext()));
    }

    /**
     * AppCookie.getCompany() must return a company, because its id is read as the chain is built;
     * the list comes back in one response with no paging, and finishDevices receives it unchanged.
     */
    public void getDeviceList() {
        addIOSubscription(
                mRestApiClient.setToken(AppCookie.getAccessToken())
                        .appService()
                        .getFiberDevices(AppCookie.getCompany().getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResResult<List<TempFiberDevice>>>() {
                            @Override
                            public void onResponse(ResResult<List<TempFiberDevice>> result) {
                                getView().finishDevices(result.getData());
                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                // Both auth statuses are handled the same way: the current
                                // activity is finished before the login screen is shown.
                                if(error.getStatus() == 401 || error.getStatus() == 403){
                                    Display displayUtil = new Display(mActivity);
                                    displayUtil.finishActivity();
                                    displayUtil.showLogin(true);
                                } else
                                    getView().onResponseError(error);
                            }
                        })
        );
    }

    /**
     * deviceCode and type are passed to the service as given; nothing here checks the type's value
     * or range.
     */
    public void getException(String deviceCode, int type) {
        addIOSubscription(
                mRestApiClient.setToken(AppCookie.getAccessToken())
                        .appService()
                        .getFiberException(deviceCode, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResResult<TempFiberException>>() {
                            @Override
                            public void onResponse(ResResult<TempFiberException> result) {
                                // The fetched record is delivered unchanged through the view's
                                // getExceptions callback.
                                getView().getExceptions(result.getData());
                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                // Same rule as the list request: 401 and 403 end the screen, and
                                // every other status is passed on to the view.
                                if(error.getStatus() == 401 || error.getStatus() == 403){
                                    Display displayUtil = new Display(mActivity);
                                    displayUtil.finishActivity();
                                    displayUtil.showLogin(true);
                                } else
                                    getView().onResponseError(error);
                            }
                        })
        );
    }
}
