/*
 * Loads warning counts and a page of warning events filtered by state for a ThermalWarnView.
 * getWarnList merges the count and event requests and routes each result by the runtime type of
 * its data. getWarnCount refreshes only the counts. Both methods send the current token from
 * AppCookie. A 401 or 403 status closes the screen and opens login, and other errors go to the
 * view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.ThermalWarnCount;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ThermalView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ThermalWarnPresent extends BasePresent<ThermalView.ThermalWarnView> {

    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public ThermalWarnPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * The state filters the events, and pages hold 10 items. For example, page 1 asks for the
     * first 10 events in that state for the company stored in AppCookie, and the count request
     * runs alongside it.
     */
    public void getWarnList(int state, final int page) {
        // The count request comes first in the chain, but the merge delivers results in the order
        // the server answers. An error from either request ends the merged stream.
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getThermalCount(AppCookie
                .getCompany().getId())
                .subscribeOn(Schedulers.io())
                .mergeWith((rx.Observable) mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getThermalEvent(AppCookie
                        .getCompany().getId(), state, page, 10))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // With no subscribeOn below it, this call happens on the thread that
                        // invoked getWarnList, so the view learns which page is loading before the
                        // requests start.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> response) {
                        Object data = response.getData();
                        // A PageBean is taken as the event page, and a ThermalWarnCount as the
                        // counts. Any other payload is ignored.
                        if (data instanceof PageBean) {
                            PageBean pageInfo = (PageBean) data;
                            getView().onFinishRequest(pageInfo.getList(), pageInfo.getPageNum(), pageInfo.isHasNextPage());
                        } else if (data instanceof ThermalWarnCount) {
                            // The count object is handed over whole; the same showCount is also
                            // used by getWarnCount.
                            ThermalWarnCount warnCount = (ThermalWarnCount) data;
                            getView().showCount(warnCount);
                        }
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

    /**
     * This runs only the count request. The view can update its counters without reloading the
     * event list or changing its paging state.
     */
    public void getWarnCount() {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .getThermalCount(AppCookie.getCompany().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<ThermalWarnCount>>() {
                    @Override
                    public void onResponse(ResResult<ThermalWarnCount> response) {
                        // Counts reach the view through the same method as in getWarnList, so the
                        // view cannot tell which of the two paths delivered them.
                        getView().showCount(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // An authorization failure while refreshing counts also finishes the
                        // activity and opens login, just as it does for the list.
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
