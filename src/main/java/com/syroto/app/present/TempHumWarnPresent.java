/*
 * Loads a page of warning events together with a warning count for a TempHumWarnView. getWarnList
 * merges the count request and the event request into one stream. onResponse then routes each
 * result by the runtime type of its data: a PageBean goes to the list, and a TempHumWarnCount goes
 * to the count. A 401 or 403 status from either request closes the screen and opens login.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempHumWarnCount;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.TempHumView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TempHumWarnPresent extends BasePresent<TempHumView.TempHumWarnView> {
    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public TempHumWarnPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * The page is final so the doOnSubscribe callback can pass it to the view. Pages hold 10
     * events each, for the company stored in AppCookie.
     */
    public void getWarnList(final int page) {
        // The raw Observable cast is what allows the count and event requests, which have
        // different payload types, to be merged into a single ResResult<Object> stream. Results
        // arrive in whichever order the server answers.
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .getTempHumCount(AppCookie.getCompany().getId())
                .subscribeOn(Schedulers.io())
                .mergeWith((rx.Observable) mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                        .getTempHumEvent(AppCookie.getCompany().getId(), page, 10))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Because no subscribeOn follows, this runs on the thread that called
                        // getWarnList, before either request starts.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> response) {
                        Object data = response.getData();
                        // Routing is by type, not by arrival order. Data that is neither a
                        // PageBean nor a TempHumWarnCount falls through both branches and reaches
                        // no view method.
                        if (data instanceof PageBean) {
                            PageBean pageInfo = (PageBean) data;
                            getView().onFinishRequest(pageInfo.getList(), pageInfo.getPageNum(), pageInfo
                                    .isHasNextPage());
                        } else if (data instanceof TempHumWarnCount) {
                            // The count object is passed whole, so the view decides which of its
                            // fields to display.
                            TempHumWarnCount warnCount = (TempHumWarnCount) data;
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
}
