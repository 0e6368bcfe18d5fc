/*
 * Fetches chart data for one device and hands the String-keyed map of MonitorRealtimeData lists
 * straight to a ChartView. Two overloads pick the time span, either by an int dateType or by a
 * date string. Both run on the io scheduler and deliver on the main thread. They send 401/403 to
 * login and other errors to onResponseError. Unlike the list presenters there is no start
 * callback, so the view gets no notice when a request begins.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.MonitorRealtimeData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ChartView;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChartPresent extends BasePresent<ChartView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public ChartPresent(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * The int overload passes dateType through unchanged; which values are accepted is up to the
     * service.
     */
    public void getChartDetail(String deviceId, int dateType) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService().getChartDetail(deviceId, dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Map<String, List<MonitorRealtimeData>>>>() {
                    @Override
                    public void onResponse(ResResult<Map<String, List<MonitorRealtimeData>>> result) {
                        // The map is passed on as received, with no null or empty check here, so
                        // the view handles an empty result itself.
                        getView().onfinishChart(result.getData());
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
     * Same request keyed by a date string. Overload choice follows the argument's static type, so
     * a caller holding a numeric code as a String reaches this method, not the int one.
     */
    public void getChartDetail(String deviceId, String dateStr) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService().getChartDetail(deviceId, dateStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Map<String, List<MonitorRealtimeData>>>>() {
                    @Override
                    public void onResponse(ResResult<Map<String, List<MonitorRealtimeData>>> result) {
                        getView().onfinishChart(result.getData());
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
}
