/*
 * Loads one page of warning events together with a total count for a TempFiberWarnView, and marks
 * a single event as dealt with. getWarnList merges two requests into one stream, and onResponse
 * tells the two results apart by the runtime type of their data. dealEvent sends one event id and
 * only reports success to the view. In both methods a 401 or 403 status closes the screen and
 * opens login. Any other error goes to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.TempFiberView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TempFiberWarnPresent extends BasePresent<TempFiberView.TempFiberWarnView> {

    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public TempFiberWarnPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * The page size is fixed at 10, so page 3 asks for events 21 to 30 of the company stored in
     * AppCookie. The view gets the page number back twice: first in onStartRequest, then as
     * PageBean's own page number.
     */
    public void getWarnList(final int page) {
        // The raw Observable cast lets two requests with different ResResult payload types merge
        // into one stream, which is why the subscriber takes ResResult<Object>. Responses are
        // delivered in whatever order they arrive. An error from either request ends the merged
        // stream.
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getTempFiberEvent(AppCookie
                .getCompany().getId(), page, 10).mergeWith((rx.Observable) mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService().getTempFiberCount(AppCookie.getCompany().getId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // No subscribeOn sits below this step, so onStartRequest runs on the
                        // thread that calls getWarnList, before either request goes to the io
                        // scheduler.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> response) {
                        Object data = response.getData();
                        // The event request yields a PageBean, and any other payload is taken to
                        // be the count. So adding a third merged request would change this
                        // dispatch.
                        if (data instanceof PageBean) {
                            PageBean pageInfo = (PageBean) data;
                            getView().onFinishRequest(pageInfo.getList(), pageInfo.getPageNum(), pageInfo.isHasNextPage());
                        } else {
                            // The count is unboxed as an Integer, so the count endpoint's data
                            // must deserialize to a number for this branch to work.
                            getView().showCount((Integer) data);
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // Authorization failures from either merged request finish this activity
                        // and open login. Other statuses reach the view's error handler.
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
     * The response body is ignored, and only a successful reply triggers dealSuccess. The view
     * must refresh the list or count itself if it needs to.
     */
    public void dealEvent(String eventId) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .dealFiberEvent(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<String>>() {
                    @Override
                    public void onResponse(ResResult<String> response) {
                        getView().dealSuccess();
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
