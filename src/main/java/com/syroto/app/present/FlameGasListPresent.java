/*
 * Loads a page of flame gas devices together with the per-tab device counts and feeds both to a
 * FlameDeviceCount view. getDeviceList builds a count request and a device page request for the
 * current company, merges them, and signals onStartRequest(page) before they run. On the main
 * thread each result is sorted by its data type: a DeviceTotalCount goes to showTabCount, and
 * anything else is read as a PageBean for onFinishRequest. Auth failures route to a Display on the
 * held activity; other errors go to onResponseError.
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
import com.syroto.app.view.FlameGasView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class FlameGasListPresent extends BasePresent<FlameGasView.FlameDeviceCount> {


    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public FlameGasListPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }


    /**
     * type and the page size of 10 go to the device request only. The count request is sent again
     * on every call, whatever the page.
     */
    public void getDeviceList(int type, final int page) {
        Observable<ResResult<DeviceTotalCount>> deviceTop =
                mRestApiClient.setToken(AppCookie.getAccessToken())
                        .appService()
                        .getFlameDeviceCount(AppCookie.getCompany().getId());

        // the device page and the tab counts arrive through one merged stream
        Subscription sub = mRestApiClient
                .setToken(AppCookie.getAccessToken())
                .appService()
                .getFlameDevices(AppCookie.getCompany().getId(), type, page, 10)
                .mergeWith((Observable) deviceTop)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> bean) {
                        Object obj = bean.getData();
                        // This type check is the only thing that tells the two responses apart.
                        // Any data that is not a DeviceTotalCount is cast to PageBean.
                        if (obj instanceof DeviceTotalCount) {
                            DeviceTotalCount totalCount = (DeviceTotalCount) obj;
                            getView().showTabCount(totalCount);
                        } else {
                            PageBean pageBean = (PageBean) obj;
                            // PageBean is raw here, so the list is passed on without an element
                            // type check.
                            getView().onFinishRequest(pageBean.getList(), pageBean.getPageNum(), pageBean.isHasNextPage());
                        }

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // A 401 or 403 from either merged request leads here; the view is not
                        // told, and the activity is finished before login is shown.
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
