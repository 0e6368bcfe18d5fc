/*
 * Fetches harmonic detail for one device and date from the energy management service and passes it
 * to the harmonic detail view. The request runs on the io scheduler, its result is delivered on
 * the main thread, and the subscription is handed to the base presenter through addIOSubscription.
 * A 401 or 403 closes the current activity and opens the login screen, while any other error goes
 * to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.EnerHarmonic;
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
 * Presenter for the harmonic detail screen; loads data for one device and date and hands it to
 * the view.
 */
public class HarmonicDetailPresent extends BasePresent<EnergyQualityView.HarmonicDetailView> {
    private RestApiClient mRestApiClent;
    private AppCompatActivity mActivity;

    public HarmonicDetailPresent(AppCompatActivity activity){
        this.mActivity = activity;
        this.mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    public void getHarmonicDetail(String deviceId,String date){
        // The client is given the stored access token on every call, so a token saved after this
        // presenter was built is still used.
        Subscription s = mRestApiClent.setToken(AppCookie.getAccessToken())
                .energyManaService()
                .getEnerHarmonicDetail(deviceId,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<EnerHarmonic>>() {
                    @Override
                    public void onResponse(ResResult<EnerHarmonic> response) {
                        // The same payload feeds both the bar chart and the harmonic data section,
                        // in that order.
                        getView().showBarData(response.getData());
                        getView().showHarmonicData(response.getData());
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
