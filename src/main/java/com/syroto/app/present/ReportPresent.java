/*
 * Fetches a report URL by report id and passes the returned string to a ReportView. The request
 * runs on the io scheduler and the view is called on the main thread. 401/403 closes the activity
 * and opens login; other failures go to the view's error handler.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ReportView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresent extends BasePresent<ReportView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public ReportPresent(AppCompatActivity activity){
        this.mActivity = activity;
        this.mRestApiClient = new RestApiClient(AppContext.getContext());
    }


    public void getReportUrl(String id){
        addIOSubscription(this.mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getReportUrl(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RequestCallback<ResResult<String>>() {
                @Override
                public void onResponse(ResResult<String> response) {
                    // The data string is passed on as is, with no null or empty check, so the view
                    // must cope with a missing URL.
                    getView().onfinishUrl(response.getData());
                }

                @Override
                public void onFailure(ResponseError error) {
                    // A 401 or 403 ends this screen and opens login rather than reporting the
                    // error.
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
