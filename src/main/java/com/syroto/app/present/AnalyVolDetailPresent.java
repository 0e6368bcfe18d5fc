/*
 * Loads the over-limit detail rows for one device and date and gives them to an
 * AnalyDetailVolView. The flag is substituted into the URL path nx/api/r/{flag}/detail, so one
 * presenter serves whichever category the caller names. The request runs on the IO scheduler, the
 * results arrive on the main thread, and the subscription is registered with addIOSubscription.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AnalyVolDetail;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.AnalyView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnalyVolDetailPresent extends BasePresent<AnalyView.AnalyDetailVolView> {
    private RestApiClient mRestApiClent;
    private AppCompatActivity mActivity;

    public AnalyVolDetailPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    /*越限详情*/
    public void getAnalyVoltageDetail(String flag, String deviceNo, String date) {
        // The token is read from AppCookie for this call. A flag of "x" would request
        // nx/api/r/x/detail, with deviceNo and date in the query string.
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService().getAnalyVoltageDetail(flag, deviceNo, date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback<ResResult<List<AnalyVolDetail>>>() {
                    @Override
                    public void onResponse(ResResult<List<AnalyVolDetail>> response) {
                        getView().showAnalyVoltage(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // A 401 or 403 status finishes this activity and opens login instead of
                        // reporting the error to the view.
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
