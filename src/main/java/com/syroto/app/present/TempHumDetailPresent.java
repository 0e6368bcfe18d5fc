/*
 * Loads the details of one device and splits the single response into base information and live
 * readings for a TempHumDetailView. getDetails runs the request on the io scheduler and calls the
 * view on the main thread. A 401 or 403 status closes the screen and opens login, and other
 * failures go to the view's error handler.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempHumDetail;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.TempHumView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TempHumDetailPresent extends BasePresent<TempHumView.TempHumDetailView> {
    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public TempHumDetailPresent(AppCompatActivity activity) {
        this.mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * One request serves both parts of the screen, so base info and real-time data always come
     * from the same server reply.
     */
    public void getDetails(String tempHumId) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getTempDetails(tempHumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<TempHumDetail>>() {
                    @Override
                    public void onResponse(ResResult<TempHumDetail> response) {
                        // Base info is shown before the real-time data. Both are read from the
                        // same response object, so a null data payload would fail before either
                        // part is displayed.
                        getView().showBaseInfo(response.getData().getInfo());
                        getView().showRealData(response.getData().getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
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
