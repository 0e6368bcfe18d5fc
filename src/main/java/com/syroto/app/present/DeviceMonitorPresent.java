/*
 * Loads and controls one monitored device for a DeviceView. getDeviceMonitor fetches the device's
 * state alone. getDeviceType first fetches the device type list and stores it in
 * AppContext.typeList, then fetches the same device state, so onfinishDevice runs only after the
 * types are stored. deviceOperation sends a status and reports success with that same status. All
 * three send 401/403 to login and other errors to onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.DeviceMonitor;
import com.syroto.app.model.bean.DeviceType;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.DeviceView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DeviceMonitorPresent extends BasePresent<DeviceView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public DeviceMonitorPresent(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * Single request with no start callback; the device is passed to the view as received.
     */
    public void getDeviceMonitor(String monitorId) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService().getDeviceMonitor(monitorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<DeviceMonitor>>() {
                    @Override
                    public void onResponse(ResResult<DeviceMonitor> result) {
                        getView().onfinishDevice(result.getData());
                    }

                    @Override
                    public void onFailure(ResponseError e) {
                        if (e.getStatus() == 401 || e.getStatus() == 403) {
                            Display uiHelper = new Display(mActivity);
                            uiHelper.finishActivity();
                            uiHelper.showLogin(true);
                        } else {
                            getView().onResponseError(e);
                        }
                    }
                }));
    }


    public void getDeviceType(final String monitorId) {
        Observable<ResResult<List<DeviceType>>> deviceTypeObservable = mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService().getDeviceType(monitorId);
        Observable<ResResult<DeviceMonitor>> deviceMonitorObservable = mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService().getDeviceMonitor(monitorId);
        // flatMap chains the two calls: the monitor request starts only after the type list
        // arrives, and a failed type request skips it and goes straight to onFailure.
        addIOSubscription(deviceTypeObservable.flatMap(new Func1<ResResult<List<DeviceType>>, Observable<ResResult<DeviceMonitor>>>() {
            @Override
            public Observable<ResResult<DeviceMonitor>> call(ResResult<List<DeviceType>> typeListResResult) {
                List<DeviceType> data = typeListResResult.getData();
                // Shared state: the list replaces whatever AppContext held before, and a null data
                // list is stored as is.
                AppContext.getContext().typeList = data;
                // setToken is called again here, so the second request carries the token current
                // when the first one finishes.
                return mRestApiClient.setToken(AppCookie.getAccessToken())
                        .appService().getDeviceMonitor(monitorId);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<DeviceMonitor>>() {
                    @Override
                    public void onResponse(ResResult<DeviceMonitor> result) {
                        getView().onfinishDevice(result.getData());
                    }

                    @Override
                    public void onFailure(ResponseError e) {
                        if (e.getStatus() == 401 || e.getStatus() == 403) {
                            Display uiHelper = new Display(mActivity);
                            uiHelper.finishActivity();
                            uiHelper.showLogin(true);
                        } else {
                            getView().onResponseError(e);
                        }
                    }
                }));
    }

    /**
     * status is both sent to the service and echoed to operationSuccess, so the view learns the
     * state that was requested, not one read back from the response.
     */
    public void deviceOperation(String monitorId, final int status) {
        addIOSubscription(mRestApiClient.appService().deviceOperate(monitorId, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback<ResResult<Object>>() {
            @Override
            public void onResponse(ResResult<Object> result) {
                getView().operationSuccess(status);
            }

            @Override
            public void onFailure(ResponseError e) {
                if (e.getStatus() == 401 || e.getStatus() == 403) {
                    Display uiHelper = new Display(mActivity);
                    uiHelper.finishActivity();
                    uiHelper.showLogin(true);
                } else {
                    // A 400 gets a local message chosen by the requested status: 0 yields
                    // toast_close_fail, and any other value, for example 1, yields
                    // toast_open_fail. Other statuses keep the server's message.
                    if (e.getStatus() == 400) {
                        if (status == 0) {
                            e.setMessage(mActivity.getString(R.string.toast_close_fail));
                        } else {
                            e.setMessage(mActivity.getString(R.string.toast_open_fail));
                        }
                    }
                    // Reached for every error other than 401/403, with the message possibly
                    // rewritten above.
                    getView().onResponseError(e);
                }
            }
        }));
    }
}
