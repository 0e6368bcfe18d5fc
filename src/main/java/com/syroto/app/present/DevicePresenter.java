/*
 * Fetches the list of AnalyDeviceComp entries from energyManaService and passes it whole to an
 * AnalyAllDeivceView through showDevice. The request takes no parameters, is not paged and sends
 * no start callback. A 401 or 403 finishes the activity and opens login; other errors go to
 * onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AnalyDeviceComp;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.AnalyView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DevicePresenter<T> extends BasePresent<AnalyView.AnalyAllDeivceView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public DevicePresenter(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }


    /**
     * Each call issues a new request with the current token, and results are delivered on the main
     * thread.
     */
    public void searchDevice() {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).energyManaService()
                .getDeviceComp().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<List<AnalyDeviceComp>>>() {
                    @Override
                    public void onResponse(ResResult<List<AnalyDeviceComp>> result) {
                        // The list is handed over as received; no filtering or empty check happens
                        // here.
                        getView().showDevice(result.getData());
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
