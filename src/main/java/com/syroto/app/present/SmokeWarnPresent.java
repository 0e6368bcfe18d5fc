/*
 * Loads the stored company's smoke alarm events ten at a time and passes each page to the view on
 * the main thread. The view is told a request started before the call moves to the IO thread. A
 * 401 or 403 finishes the activity and opens login; other errors go to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.SmokeWarnEvent;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.SmokeView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SmokeWarnPresent extends BasePresent<SmokeView.SmokeWarnView> {

    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public SmokeWarnPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * AppCookie.getCompany() must return a company, because its id is read while the chain is
     * built.
     */
    public void getWarnList(final int page) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .getSmokeWarnEvent(AppCookie.getCompany().getId(), page, 10)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the caller's thread, since it sits after subscribeOn, so the
                        // view hears of the request before any network work begins.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<SmokeWarnEvent>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<SmokeWarnEvent>> result) {
                        PageBean<SmokeWarnEvent> data = result.getData();
                        // The page number given to the view is the one the server reports, so the
                        // view's paging follows the response rather than the requested page.
                        getView().onFinishRequest(data.getList(), data.getPageNum(), data.isHasNextPage());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display displayUtil = new Display(mActivity);
                            displayUtil.finishActivity();
                            displayUtil.showLogin(true);
                        } else {
                            getView().onResponseError(error);
                        }
                    }
                }));
    }

}
