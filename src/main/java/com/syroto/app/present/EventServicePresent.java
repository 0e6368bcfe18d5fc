/*
 * Fetches the service records of one event by its id and hands the list to an EventServiceView
 * through onFinishSerice. The request runs on the io scheduler and the result arrives on the main
 * thread. There is no start callback and no paging. Status 401 or 403 routes to a Display built on
 * the held activity; other errors go to onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Record;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.EventServiceView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//事件维修
public class EventServicePresent extends BasePresent<EventServiceView> {

    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public EventServicePresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * id is sent unchanged to getEventService, and the record list reaches the view as returned.
     */
    public void getSerciceRecord(String id) {
        Subscription sub = mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getEventService(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<List<Record>>>() {
                    @Override
                    public void onResponse(ResResult<List<Record>> bean) {
                        getView().onFinishSerice(bean.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // In this branch the view is not told; finishActivity runs before
                        // showLogin(true).
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                });
        addIOSubscription(sub);
    }
}
