/*
 * Requests chart data for one fiber channel and partition and passes it to the chart view on the
 * main thread. The request runs on the IO scheduler and is registered through addIOSubscription. A
 * 401 or 403 finishes the activity and opens login; any other failure goes to the view's
 * onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.FiberRealtimeData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.TempFiberView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TempFiberChartPresent extends
        BasePresent<TempFiberView.FiberChartView> {

    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public TempFiberChartPresent(AppCompatActivity activity) {
        this.mActivity = activity;
        mRestApiClient = new RestApiClient((AppContext.getContext()));
    }

    /**
     * Fetches chart data for one channel and partition of the device code. Both ids are passed
     * to the service as given, with no parsing or checking here.
     */
    public void getChartDetail(String deviceCode, String channelId, String partitionId) {
        // The access token is read from AppCookie and set on the client each time this is called,
        // so the latest saved token goes with the request.
        addIOSubscription(
                mRestApiClient.setToken(AppCookie.getAccessToken())
                        .appService()
                        .getFiberChart(deviceCode, channelId, partitionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResResult<FiberRealtimeData>>() {
                            @Override
                            public void onResponse(ResResult<FiberRealtimeData> result) {
                                // The data is handed to showChart as received, with no check here,
                                // so an empty or null data field reaches the view unchanged.
                                getView().showChart(result.getData());
                            }

                            @Override
                            public void onFailure(ResponseError error) {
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
