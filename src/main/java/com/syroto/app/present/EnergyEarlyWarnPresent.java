/*
 * Fetches the early-warning list for the current company and hands it to an EnergyEarlyWarnView.
 * getEarlyWarn sends the access token and company id on the io scheduler and delivers the list on
 * the main thread through finishWarnEvent. There is no start callback and no paging. Status 401 or
 * 403 skips the view and goes to a Display on the held activity; other errors reach
 * onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.EnergyEarlyWarn;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.EnergyManaView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnergyEarlyWarnPresent extends BasePresent<EnergyManaView.EnergyEarlyWarnView> {

    private RestApiClient mRestApiClent;
    private AppCompatActivity mActivity;

    public EnergyEarlyWarnPresent(AppCompatActivity activity) {
        mActivity = activity;
        // Unlike DeviceSearchPresenter, this client is built from the activity's application
        // context.
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    public void getEarlyWarn() {
        Subscription sub = mRestApiClent
                .setToken(AppCookie.getAccessToken())
                .energyManaService()
                .getEnrgyEarlyWarn(AppCookie.getCompany().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<List<EnergyEarlyWarn>>>() {
                    @Override
                    public void onResponse(ResResult<List<EnergyEarlyWarn>> result) {
                        // The data list is forwarded without checks; an empty list reaches the
                        // view as it is.
                        getView().finishWarnEvent(result.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // The view is not told about 401 or 403. Instead the activity is finished
                        // and login is shown, in that order.
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                });
        addIOSubscription(sub);
    }
}
