/*
 * Loads chart data for a device at two levels, a single point or a whole area, and shows it in a
 * ThermalTemperChart view. Each method makes one request on the io scheduler, delivers its result
 * on the main thread, and calls a separate view method for points or areas. The two methods share
 * the same client and the same failure handling: a 401 or 403 status closes the screen and opens
 * login.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TemperArea;
import com.syroto.app.model.bean.TemperPoint;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ThermalView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TemperChartPresent extends BasePresent<ThermalView.ThermalTemperChart> {
    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public TemperChartPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * The device id, point id and period code are forwarded unchanged. The result is a
     * TemperPoint, which is shown with showPointChart. The token is read from AppCookie on each
     * call.
     */
    public void getChartInfo(String devId, int pointId, int periodCode) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .getChartInfo(devId, pointId, periodCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<TemperPoint>>() {
                    @Override
                    public void onResponse(ResResult<TemperPoint> response) {
                        getView().showPointChart(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // An authorization failure on a point chart finishes this activity and
                        // opens login. Other statuses go to the view.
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

    /**
     * This mirrors getChartInfo but takes an area number instead of a point id, and returns a
     * TemperArea that is shown with showAreaChart. The two requests are independent and may both
     * be in flight at once.
     */
    public void getAreaChartInfo(String devId, int areaNo, int periodCode) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .getAreaChartInfo(devId, areaNo, periodCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<TemperArea>>() {
                    @Override
                    public void onResponse(ResResult<TemperArea> response) {
                        getView().showAreaChart(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // The same 401 and 403 handling as for point charts applies, so either
                        // chart request can end the screen.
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
