/*
 * Loads voltage rate data for the energy quality view, either for the first device in the
 * company's device list or for a device id the caller supplies. getVoltageRateFirst chains two
 * requests: it fetches the device list, takes the first entry, then fetches that device's rate for
 * the given date, remembering the device id and name so the view can label the result.
 * getDeviceFirst runs only the device-list query and hands the list to the view, while
 * getVoltageRate skips the lookup and passes null for the device details. Each call sets the
 * current token, runs on the IO scheduler, answers on the main thread and sends 401 or 403 to
 * login.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.VoltageRate;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.EnergyQualityView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VoltageRatePresent extends BasePresent<EnergyQualityView.VoltageRateView> {

    /**
     * One client is shared by all three calls; its token is set again before each request.
     */
    private RestApiClient mRestApiClent;

    private AppCompatActivity mActivity;
    public VoltageRatePresent(AppCompatActivity activity){
        this.mActivity = activity;
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }
    /**
     * strDate is passed to the server unchanged.
     */
    public void getVoltageRateFirst(String strDate){
        // An array is used because the anonymous Func1 can only capture effectively final locals;
        // index 0 gets the device id and index 1 its name, written in flatMap before onResponse
        // reads them, so the two empty strings are replaced once the first request succeeds.
        final String[] device = new String[]{"",""};
        addIOSubscription(
            mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                    .getDeviceInfo(AppCookie.getCompany().getId(), AppContext.getContext().isBreaker, false, 1, 10)
                            .flatMap(new Func1<ResResult<PageBean<AnalyDevice>>, Observable<ResResult<VoltageRate>>>() {
                                @Override
                                public Observable<ResResult<VoltageRate>> call(ResResult<PageBean<AnalyDevice>> result) {
                                    // The first page must hold at least one device: with an empty
                                    // list get(0) throws inside flatMap, and the stream ends with
                                    // that error instead of a rate request.
                                    AnalyDevice firstDevice = result.getData().getList().get(0);
                                    device[0] = firstDevice.getId();
                                    device[1] = firstDevice.getDeviceName();
                                    // The second request starts only after the device list
                                    // arrives, and uses the first device's id with the caller's
                                    // date.
                                    return mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService().getVoltageRate(firstDevice.getId(),strDate);
                                }
                            })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RequestCallback<ResResult<VoltageRate>>() {
                                    @Override
                                    public void onResponse(ResResult<VoltageRate> result) {
                                            // The id/name pair is passed along with the rate data
                                            // so the view can show which device it belongs to, and
                                            // showRange then gets the list inside the same result.
                                            getView().showMaxValue(result.getData(),device);
                                            getView().showRange(result.getData().getList());
                                    }

                                    @Override
                        public void onFailure(ResponseError e) {
                                        if(e.getStatus() == 401 || e.getStatus()==403){
                                            Display display = new Display(mActivity);
                                            display.finishActivity();
                                            display.showLogin(true);
                                        }else{
                                            getView().onResponseError(e);
                                        }
                                    }
                                }));
    }

    /**
     * Only the device-list query, with the result's list handed to the view as is.
     */
    public void getDeviceFirst(){
        addIOSubscription(
                mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                        .getDeviceInfo(AppCookie.getCompany().getId(), AppContext.getContext().isBreaker, false, 1, 10)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallback<ResResult<PageBean<AnalyDevice>>>() {
                            @Override
                            public void onResponse(ResResult<PageBean<AnalyDevice>> result) {
                                getView().showDeviceFirst(result.getData().getList());
                            }

                            @Override
                            public void onFailure(ResponseError e) {
                                if (e.getStatus() == 401 || e.getStatus()==403){
                                    Display display = new Display(mActivity);
                                    display.finishActivity();
                                    display.showLogin(true);
                                }else{
                                    getView().onResponseError(e);
                                }
                            }
                        }));
    }

    /**
     * Fetches the rate for a known device and date without the device-list lookup.
     */
    public void getVoltageRate(String deviceId,String strDate){
            addIOSubscription(
                    mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                            .getVoltageRate(deviceId,strDate)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RequestCallback<ResResult<VoltageRate>>() {
                                @Override
                                public void onResponse(ResResult<VoltageRate> result) {
                                    // null stands in for the id/name array here, so showMaxValue
                                    // must accept null for its device argument.
                                    getView().showMaxValue(result.getData(),null);
                                    getView().showRange(result.getData().getList());
                                }

                                @Override
                                public void onFailure(ResponseError e) {
                                    if (e.getStatus() == 401 || e.getStatus()==403){
                                        Display display = new Display(mActivity);
                                        display.finishActivity();
                                        display.showLogin(true);
                                    }else{
                                        getView().onResponseError(e);
                                    }
                                }
                            }));
    }
}
