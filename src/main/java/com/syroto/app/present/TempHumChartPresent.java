/*
 * Fetches chart data for one device over a chosen period and shows it in a TempHumChartView.
 * getChartInfo sends the request on the io scheduler and delivers the result on the main thread. A
 * 401 or 403 status finishes the screen and opens login, and other errors go to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TemphumChart;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.TempHumView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TempHumChartPresent extends BasePresent<TempHumView.TempHumChartView> {
    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public TempHumChartPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * The deviceId and the period code go to the service unchanged, with no check on their range
     * here. The token is read fresh from AppCookie on each call.
     */
    public void getChartInfo(String deviceId, int period) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .getTempChartInfo(deviceId, period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<TemphumChart>>() {
                    @Override
                    public void onResponse(ResResult<TemphumChart> response) {
                        // The chart data is passed to the view without inspection, including
                        // whatever the service returns for an empty period.
                        getView().showChartInfo(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // Authorization failures end the current activity before the login screen
                        // is shown. Every other status is handed to the view.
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
