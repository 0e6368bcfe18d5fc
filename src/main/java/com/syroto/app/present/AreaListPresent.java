/*
 * Loads the logged-in company's area groups, 20 per page, into an AreaListView. It follows the
 * same flow as the other presenters: the request runs on io, onStartRequest fires at subscription
 * and results are delivered on the main thread. The company id is read from AppCookie at call
 * time, so getCompany() must be non-null.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.AreaListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AreaListPresent extends BasePresent<AreaListView> {
    private RestApiClient mRestApiClinet;
    private AppCompatActivity mActivity;

    public AreaListPresent(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        mRestApiClinet = new RestApiClient(mActivity.getApplicationContext());
    }

    public void getAreaList(final int page) {
        addIOSubscription(mRestApiClinet.setToken(AppCookie.getAccessToken()).appService().getAreaList(AppCookie.getCompany().getId(), page, 20).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                getView().onStartRequest(page);

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback<ResResult<PageBean<AreaGroup>>>() {
            @Override
            public void onResponse(ResResult<PageBean<AreaGroup>> result) {
                PageBean<AreaGroup> data = result.getData();
                // Both the page number and the next-page flag come from the response, not from the
                // page argument.
                getView().onFinishRequest(data.getList(), data.getPageNum(), data.isHasNextPage());
            }

            @Override
            public void onFailure(ResponseError e) {
                // Session loss (401/403) replaces the view callback with a jump to login; the
                // view's onResponseError is not called in that case.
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
