/*
 * Loads out-of-balance rows for one device and date and feeds them to an OutofBalanceView.
 * getOutofBalance adds the company id from AppCookie and the isBreaker flag from AppContext, then
 * signals onStartRequest(1) on the subscribing thread. On the main thread it passes the list with
 * page 1 and no next page, then calls setScrollView. Status 401 or 403 routes to a Display on the
 * held activity; other errors go to onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.EnerOutofBalance;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.EnergyQualityView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Presenter for out-of-balance rates of a device on a date. The unpaged result is shown through a
 * paged list view as its only page.
 */
public class EnergyOutofBalancePresent extends BasePresent<EnergyQualityView.OutofBalanceView> {

    private RestApiClient mRestApiClent;
    private AppCompatActivity mActivity;

    public EnergyOutofBalancePresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    /**
     * deviceId and date are sent as the strings given. sort and the isBreaker flag are forwarded
     * unchanged.
     */
    public void getOutofBalance(String deviceId, String date, int sort) {
        String branchId = AppCookie.getCompany().getId();
        boolean isBreaker = AppContext.getContext().isBreaker;
        Subscription sub = mRestApiClent
                .setToken(AppCookie.getAccessToken())
                .energyManaService()
                .getEnerOutofRate(branchId, deviceId, date, sort, isBreaker)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Page 1 is fixed because the request takes no page parameter. It matches
                        // the page reported in onResponse below.
                        getView().onStartRequest(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<List<EnerOutofBalance>>>() {
                    @Override
                    public void onResponse(ResResult<List<EnerOutofBalance>> result) {
                        List<EnerOutofBalance> balanceList = result.getData();
                        // Page 1 and hasNextPage false are constants here because the response is
                        // a plain list with no paging fields.
                        getView().onFinishRequest(balanceList, 1, false);
                        // setScrollView is called only on success, after the list has been handed
                        // to the view.
                        getView().setScrollView();
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // In this branch onResponseError is not called. The Display finishes the
                        // activity before showing login.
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
