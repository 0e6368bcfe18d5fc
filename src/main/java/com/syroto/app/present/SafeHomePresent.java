/*
 * Loads a company's safety home screen for a HomeView by merging two requests into one stream: the
 * main home data and the radar data for a given time. Both requests carry the isBreaker flag from
 * AppContext, read when getHomeInfo is called. A single callback receives each response as it
 * arrives, in either order, and dispatches on the data type. Null data triggers the no-data view.
 * 401/403 closes the activity and opens login; other failures go to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.SafeElecHomeData;
import com.syroto.app.model.bean.SafeHomeRadarData;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.HomeView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SafeHomePresent extends BasePresent<HomeView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public SafeHomePresent(AppCompatActivity activity){
        this.mActivity = activity;
        this.mRestApiClient = new RestApiClient(AppContext.getContext());
    }


    public void getHomeInfo(String companyId, String time){
        // The radar stream is only built here. It is subscribed through the merge below, so both
        // requests start from the same subscription.
        Observable<ResResult<SafeHomeRadarData>> radarObservable = this.mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .safeHomeRadar(companyId,time,AppContext.getContext().isBreaker);
        addIOSubscription(this.mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .safeHomeInfo(companyId,AppContext.getContext().isBreaker)
                        .mergeWith((Observable) radarObservable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResResult<Object>>() {
                            @Override
                            public void onResponse(ResResult<Object> response) {
                                Object body = response.getData();
                                // With two merged responses, a null body from either one calls
                                // showNotData, even if the other response has already filled the
                                // view.
                                if (body == null) {
                                    getView().showNotData();
                                    return;
                                }
                                if (body instanceof SafeElecHomeData) {
                                    getView().finishSafeHomeData((SafeElecHomeData) body);

                                    if (response.getData() != null) {
                                        // The top list is sent to its own view call after the full
                                        // home data has been shown.
                                        getView().finishTop(((SafeElecHomeData)body).getTop());
                                    }
                                }else if(body instanceof SafeHomeRadarData) {
                                    getView().showRadar((SafeHomeRadarData)body);
                                }

                            }

                            @Override
                            public void onFailure(ResponseError error) {
                                if (error.getStatus() == 401 || error.getStatus() == 403) {
                                    Display display = new Display(mActivity);
                                    display.finishActivity();
                                    display.showLogin(true);
                                }else {
                                    getView().onResponseError(error);
                                }
                            }
                        }));
    }
}
