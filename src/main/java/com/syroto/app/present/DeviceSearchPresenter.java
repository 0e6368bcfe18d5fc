/*
 * Loads one page of device info for the current company and passes it to a ListUiView.
 * searchDevice reads the company id from AppCookie and the isBreaker flag from AppContext, then
 * requests 20 items on the io scheduler. It calls onStartRequest before the request and delivers
 * the page's list, page number and next-page flag on the main thread. Auth failures go to a
 * Display built on the held activity; other errors go to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ListUiView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class DeviceSearchPresenter<T> extends BasePresent<ListUiView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public DeviceSearchPresenter(AppCompatActivity activity) {
        mActivity = activity;
        // The client is built from the application-wide AppContext; the activity is kept only for
        // the Display used on auth failures.
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * type is sent unchanged as the third request value. page is final because the start callback
     * reads it.
     */
    public void searchDevice(boolean type, final int page) {
        String branchId = AppCookie.getCompany().getId();
        boolean isBreaker = AppContext.getContext().isBreaker;
        Subscription sub = mRestApiClient.setToken(AppCookie.getAccessToken())
                .energyManaService()
                .getDeviceInfo(branchId, isBreaker, type, page, 20)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe sits below subscribeOn, so in RxJava 1 this action runs on
                        // the thread that subscribes, here the caller of searchDevice, not on an
                        // io thread.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<AnalyDevice>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<AnalyDevice>> result) {
                        PageBean<AnalyDevice> pageBean = result.getData();
                        // The server's page number and hasNextPage are passed as given, so the
                        // view pages by what the response reports, not by the page requested.
                        getView().onFinishRequest(pageBean.getList(), pageBean.getPageNum(), pageBean.isHasNextPage());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // In this branch the view gets no onResponseError call. finishActivity
                        // runs before showLogin(true).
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
