/*
 * Fetches electrical detail for one device and passes it to an AnalyDetailView. It can request a
 * level-and-date detail from nx/api/power_info, or one of two time-range series from api/PF-data
 * and api/A-data. Each call stamps the current access token, runs on the IO scheduler, delivers
 * its result on the main thread and is registered with addIOSubscription. A 401 or 403 status
 * finishes the activity and opens login; other failures go to onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AnalyChargeDetail;
import com.syroto.app.model.bean.AnalyElecDetail;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.AnalyView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnalyEnerDetailPresent extends BasePresent<AnalyView.AnalyDetailView> {
    private RestApiClient mRestApiClent;
    private AppCompatActivity mActivity;

    public AnalyEnerDetailPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    public void getAnalyElecDetail(String deviceNo, int level, String date) {
        // The detail comes back as a single AnalyElecDetail and is shown through showAnalyDetail,
        // which is separate from the list callback used by the two range methods.
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService().getAnalyElecDetail(deviceNo, level, date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback<ResResult<AnalyElecDetail>>() {
                    @Override
                    public void onResponse(ResResult<AnalyElecDetail> response) {
                        getView().showAnalyDetail(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else
                            getView().onResponseError(error);
                    }
                }));

    }

    /**
     * startTime and endTime are passed through unchanged as long query values, so the server
     * decides what an empty or reversed range returns.
     */
    public void getAnalyPowerDetail(String deviceNo, long startTime, long endTime) {
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService().getAnalyPowerDetail(deviceNo, startTime, endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback<ResResult<List<AnalyChargeDetail>>>() {
                    @Override
                    public void onResponse(ResResult<List<AnalyChargeDetail>> response) {
                        // Both range methods deliver the same List type through showAnalyCharge,
                        // so the view cannot tell power-factor data from current data by type. If
                        // both requests are in flight, the later arrival is the last one
                        // delivered.
                        getView().showAnalyCharge(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else
                            getView().onResponseError(error);
                    }
                }));

    }

    public void getAnalyElectricDetail(String deviceNo, long startTime, long endTime) {
        // Same chain as getAnalyPowerDetail, but against api/A-data.
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService().getAnalyElectricDetail(deviceNo, startTime, endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback<ResResult<List<AnalyChargeDetail>>>() {
                    @Override
                    public void onResponse(ResResult<List<AnalyChargeDetail>> response) {
                        getView().showAnalyCharge(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // An auth status ends the session on this screen: a 401 finishes the
                        // activity and shows login, while a 500 reaches onResponseError.
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else
                            getView().onResponseError(error);
                    }
                }));

    }

}
