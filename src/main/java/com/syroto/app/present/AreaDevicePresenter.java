/*
 * Loads the devices in one area, 20 per page, into a ListUiView. The request runs on the io
 * scheduler and onStartRequest(page) fires at subscription. Results come back on the main thread
 * as the list, the requested page and the server's hasNextPage flag. A 401 or 403 ends the
 * activity and opens login; other errors go to onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AreaDevice;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ListUiView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AreaDevicePresenter<T> extends BasePresent<ListUiView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public AreaDevicePresenter(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        // The client is built from AppContext's context, not from the activity passed in.
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    public void getDeviceByArea(String areaId, final int page) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService().getDeviceByArea(areaId, page, 20)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<AreaDevice>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<AreaDevice>> result) {
                        PageBean<AreaDevice> data = result.getData();
                        // Echoes the page this call asked for rather than a page number from the
                        // response, and takes the server's isHasNextPage instead of comparing
                        // pageNum with pages.
                        getView().onFinishRequest(data.getList(), page, data.isHasNextPage());

                    }

                    @Override
                    public void onFailure(ResponseError e) {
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
