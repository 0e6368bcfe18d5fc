/*
 * Loads the flame gas warning events for the current company, 10 per page, and feeds them to a
 * FlameWarnView. getWarnList signals onStartRequest(page) on the subscribing thread and runs the
 * request on the io scheduler. On the main thread it passes the list, the server's page number and
 * its next-page flag to onFinishRequest. Status 401 or 403 routes to a Display built on the held
 * activity; other errors go to onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.FlameGasWarnEvent;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.FlameGasView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class FlameGasWarnPresent extends BasePresent<FlameGasView.FlameWarnView> {

    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public FlameGasWarnPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * page is final so the start callback can read it. The company id is read from AppCookie each
     * time this is called.
     */
    public void getWarnList(final int page) {
        Subscription sub = mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getFlameWarnEvent(AppCookie.getCompany().getId(), page, 10)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Because doOnSubscribe is below subscribeOn, this runs on the thread
                        // calling getWarnList before the request starts.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<FlameGasWarnEvent>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<FlameGasWarnEvent>> bean) {
                        PageBean<FlameGasWarnEvent> pageBean = bean.getData();
                        // The server's pageNum and isHasNextPage are used as they are, so paging
                        // follows the response, not the page requested.
                        getView().onFinishRequest(pageBean.getList(), pageBean.getPageNum(), pageBean.isHasNextPage());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // In this branch onResponseError is not called; finishActivity runs before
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
