/*
 * Loads the smoke-detector screen by merging two requests for the stored company, the device
 * counts and one page of devices, into one stream whose items reach the view on the main thread.
 * Each item is routed by its runtime type: a DeviceTotalCount goes to showTabCount, and anything
 * else is taken as a page and goes to onFinishRequest. The start signal is sent once for both
 * requests.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.DeviceTotalCount;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.SmokeView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SmokeListPresent extends BasePresent<SmokeView.showDeviceCount> {

    private AppCompatActivity       mActivity;
    private RestApiClient           mRestApiClient;

    public SmokeListPresent(AppCompatActivity activity){
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * status filters only the device list, with ten devices per page; the count request uses only
     * the company id. AppCookie.getCompany() must return a company when this is called.
     */
    public void getDeviceList(final int status, final int page){
        //烟感设备统计
        Observable<ResResult<DeviceTotalCount>> observable = mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .getSmokeDeviceCount(AppCookie.getCompany().getId());
        //烟感设备列表
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService()
                .getSmokeDevices(AppCookie.getCompany().getId(), status, page, 10)
                .mergeWith((Observable) observable)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the thread that calls getDeviceList, because it sits after
                        // subscribeOn, and runs once for the merged pair rather than once per
                        // request.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> result) {
                        Object data = result.getData();
                        if (data instanceof DeviceTotalCount) {
                            DeviceTotalCount totalCount = (DeviceTotalCount) data;
                            getView().showTabCount(totalCount);
                        } else {
                            // Any data that is not a DeviceTotalCount is cast to PageBean; the
                            // page number sent to the view comes from the server's response, not
                            // from the page argument.
                            PageBean pageBean = (PageBean) data;
                            getView().onFinishRequest(pageBean.getList(), pageBean.getPageNum(), pageBean.isHasNextPage());
                        }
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
