/*
 * Loads harmonic rows for one device and date in pages of 20 and feeds them to a HarmonicView.
 * getHarmonic sends company id, device id, date, index, order, the isBreaker flag and the page,
 * and signals onStartRequest(page) before the request. On the main thread it passes the list, the
 * server's page number and a next-page flag derived from the page count, then calls setScrollView.
 * Auth failures route to a Display on the held activity; other errors go to onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.EnerHarmonic;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.EnergyQualityView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Presenter for harmonic data of a device on a date, loaded 20 per page.
 */
public class EnergyQualityPresent extends BasePresent<EnergyQualityView.HarmonicView> {

    private RestApiClient mRestApiClent;
    private AppCompatActivity mActivity;

    public EnergyQualityPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    /**
     * index and order are forwarded unchanged. page is final so the start callback can read it.
     */
    public void getHarmonic(String deviceId, String date, int index, int order, final int page) {
        String branchId = AppCookie.getCompany().getId();
        boolean isBreaker = AppContext.getContext().isBreaker;
        Subscription sub = mRestApiClent
                .setToken(AppCookie.getAccessToken())
                .energyManaService()
                .getEnerHarmonic(branchId, deviceId, date, index, order, isBreaker, page, 20)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Because doOnSubscribe is below subscribeOn, this runs on the thread
                        // calling getHarmonic, not on the io scheduler.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<EnerHarmonic>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<EnerHarmonic>> result) {
                        PageBean<EnerHarmonic> pageBean = result.getData();
                        // The flag comes from comparing pageNum with pages, not from a next-page
                        // field. For example, pageNum 2 of pages 3 gives true, and pageNum 3 of
                        // pages 3 gives false.
                        boolean hasNextPage = pageBean.getPageNum() == pageBean.getPages() ? false : true;
                        getView().onFinishRequest(pageBean.getList(), pageBean.getPageNum(), hasNextPage);
                        // setScrollView follows onFinishRequest, so it is called after the rows
                        // have been handed over.
                        getView().setScrollView();
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // On 401 or 403 the view gets no error callback; finishActivity runs
                        // before showLogin(true).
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
