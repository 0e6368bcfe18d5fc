/*
 * Fetches out-of-rate detail for one device and date from the energy management service and gives
 * it to the detail view. The stored access token is set on the client on every call, the request
 * runs on the io scheduler and results arrive on the main thread. The subscription is handed to
 * addIOSubscription.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.EnerOutofBalanceDetail;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.EnergyQualityView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the out-of-rate detail screen; loads data for one device and date.
 */
public class OutofRateDetailPresent extends BasePresent<EnergyQualityView.OutofRateDetailView> {
    private RestApiClient mRestApiClent;
    private AppCompatActivity mActivity;

    public OutofRateDetailPresent(AppCompatActivity activity){
        this.mActivity = activity;
        this.mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    public void getOutofRateDetail(String deviceId, String date){
        Subscription s = mRestApiClent.setToken(AppCookie.getAccessToken())
                .energyManaService()
                .getEnerOutofRateDetail(deviceId,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<EnerOutofBalanceDetail>>() {
                    @Override
                    public void onResponse(ResResult<EnerOutofBalanceDetail> response) {
                        // One payload fills both the bar chart and the out-of-rate section, in
                        // that order.
                        getView().showBarData(response.getData());
                        getView().showOutofRateData(response.getData());
                    }
                    @Override
                    public void onFailure(ResponseError error) {
                        // A 401 or 403 closes the current activity and opens the login screen with
                        // true; any other status goes to the view's error callback.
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
