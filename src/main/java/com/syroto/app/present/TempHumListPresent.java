/*
 * Loads one page of devices filtered by state for a TempHumDeviceView, together with the online
 * and offline totals used as tab counts. getDeviceList tells the view that a page is starting,
 * runs the request on the io scheduler, and on the main thread passes the page and the totals to
 * the view. A 401 or 403 status closes the screen and opens login.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempHumDevice;
import com.syroto.app.model.bean.TempHumDevices;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.TempHumView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TempHumListPresent extends BasePresent<TempHumView.TempHumDeviceView> {

    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public TempHumListPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    /**
     * The state selects which device subset is listed, and the page size is fixed at 10. For
     * example, state with page 2 asks for items 11 to 20 of that subset for the company stored in
     * AppCookie.
     */
    public void getDeviceList(int state, final int page) {
        addIOSubscription(mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getHumDevices(AppCookie
                .getCompany().getId(), state, page, 10).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the calling thread at subscription time, so the view can
                        // show loading for the exact page before any network work starts.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<TempHumDevices>>() {
                    @Override
                    public void onResponse(ResResult<TempHumDevices> response) {
                        // The list, page number and has-next flag all come from the PageBean the
                        // server returns. They are not derived from the requested page.
                        PageBean<TempHumDevice> pageInfo = response.getData().getPageInfo();
                        getView().onFinishRequest(pageInfo.getList(), pageInfo.getPageNum(), pageInfo.isHasNextPage());
                        // The tab totals are refreshed with every page load, after the list has
                        // been handed over.
                        getView().showTabCount(response.getData().getOnlineTotal(), response.getData()
                                .getOfflineTotal());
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
