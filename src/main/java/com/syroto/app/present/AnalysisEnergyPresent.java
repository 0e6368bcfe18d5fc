/*
 * Loads paged energy-analysis lists for an AnalyView.AnalyEleView. Each public method builds a
 * request on energyManaService with the current access token, runs it on the Rx io scheduler and
 * delivers results on the Android main thread. All five methods share one callback shape. The view
 * is told onStartRequest(page) when the chain is subscribed. On success it gets onFinishRequest
 * with the rows, the page number and a next-page flag, followed by setScrollView. A 401 or 403
 * closes the hosting activity and opens the login screen, and any other error goes to the view's
 * onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AnalyCharge;
import com.syroto.app.model.bean.AnalyElec;
import com.syroto.app.model.bean.AnalyVoltage;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.AnalyView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Every callback reaches the screen through getView(), so a view must be set on this presenter
 * before a request's callbacks fire.
 */
public class AnalysisEnergyPresent extends BasePresent<AnalyView.AnalyEleView> {
    /**
     * One client serves every request of this presenter; setToken is called on it before each call
     * so the token current in AppCookie at that moment is sent.
     */
    private RestApiClient mRestApiClent;
    /**
     * Used only on the 401/403 path, where Display needs it to finish this activity and show
     * login.
     */
    private AppCompatActivity mActivity;

    public AnalysisEnergyPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }


    /**
     * Requests one page of 20 electricity-analysis rows for the logged-in company;
     * AppCookie.getCompany() is dereferenced, so a company must be set. level, deviceNo, date,
     * index and order go to the service unchanged, and AppContext's isBreaker flag is appended.
     */
    public void getAnalyElec(final int level, final String deviceNo, String date, final int index, int order, final int page) {
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                .getAnalyElec(AppCookie.getCompany().getId(), level, deviceNo, date, index, order, AppContext.getContext().isBreaker, page, 20).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    // doOnSubscribe sits below subscribeOn, so onStartRequest runs at subscription
                    // time on the thread that called this method, before the io-scheduled request
                    // starts.
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<AnalyElec>>() {
                    @Override
                    public void onResponse(ResResult<AnalyElec> result) {
                        AnalyElec data = result.getData();
                        // The server's pages count decides paging: pageNum 2 with pages 3 gives
                        // true, and pageNum 3 with pages 3 gives false, so the view stops asking
                        // once the last page arrives.
                        boolean hasNextPage = data.getPageNum() != data.getPages();
                        getView().onFinishRequest(data.getList(), data.getPageNum(), hasNextPage);
                        // Called after the rows are handed over, on every successful page.
                        getView().setScrollView();
                    }

                    @Override
                    public void onFailure(ResponseError e) {
                        // Both 401 and 403 are treated as a lost session: the activity is finished
                        // and login is shown, and the view gets no error callback, so nothing here
                        // clears a loading state started by onStartRequest.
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


    /**
     * Same flow as getAnalyElec against the charge endpoint, with the AnalyCharge envelope
     * supplying list, pageNum and pages.
     */
    public void getAnalyCharge(final int level, String deviceNo,String date, final int index, int order, final int page) {
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                .getAnalyCharge(AppCookie.getCompany().getId(), level, deviceNo,date, index, order,AppContext.getContext().isBreaker, page, 20).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<AnalyCharge>>() {
                    @Override
                    public void onResponse(ResResult<AnalyCharge> result) {
                        AnalyCharge data = result.getData();
                        // Same paging rule as above: true while pageNum differs from pages.
                        boolean hasNextPage = data.getPageNum() != data.getPages();
                        getView().onFinishRequest(data.getList(), data.getPageNum(), hasNextPage);
                        getView().setScrollView();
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


    /**
     * flag ("A", "V", …) fills the {flag} path segment; the company id comes from AppCookie. The
     * response is a generic PageBean of AnalyVoltage rows.
     */
    public void getAnalyVoltage(String flag, String deviceNo, int index, int order, final int page) {

        // Unlike the elec and charge queries, no level or date is sent; the flag path value and
        // isBreaker are.
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                .getVoltage(flag, AppCookie.getCompany().getId(), deviceNo, index, order,AppContext.getContext().isBreaker, page, 20).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<AnalyVoltage>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<AnalyVoltage>> result) {
                        PageBean<AnalyVoltage> data = result.getData();
                        boolean hasNextPage = data.getPageNum() != data.getPages();
                        getView().onFinishRequest(data.getList(), data.getPageNum(), hasNextPage);
                        getView().setScrollView();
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

    /**
     * Fetches one 20-row page keyed by monitorId alone, with no company id or isBreaker flag, and
     * delivers it as AnalyVoltage rows just as getAnalyVoltage does.
     */
    public void getAnalyPower(String monitorId, final int page) {

        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                .getPower(monitorId, page, 20).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<AnalyVoltage>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<AnalyVoltage>> result) {
                        PageBean<AnalyVoltage> data = result.getData();
                        boolean hasNextPage = data.getPageNum() != data.getPages();
                        getView().onFinishRequest(data.getList(), data.getPageNum(), hasNextPage);
                        getView().setScrollView();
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

    /**
     * Same as getAnalyPower but against the getElectric endpoint; the rows are also parsed as
     * AnalyVoltage.
     */
    public void getAnalyElectric(String monitorId, final int page) {

        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                .getElectric(monitorId, page, 20).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PageBean<AnalyVoltage>>>() {
                    @Override
                    public void onResponse(ResResult<PageBean<AnalyVoltage>> result) {
                        PageBean<AnalyVoltage> data = result.getData();
                        boolean hasNextPage = data.getPageNum() != data.getPages();
                        getView().onFinishRequest(data.getList(), data.getPageNum(), hasNextPage);
                        getView().setScrollView();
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
