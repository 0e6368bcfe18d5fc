/*
 * Fills an EnergyManaView.PowerMonitorView with a company's energy summary, charge figures and
 * monthly electricity data. getInfo fires three requests and merges them into one stream. A single
 * callback receives each response as it arrives, in no fixed order, and routes it to the matching
 * view method by the runtime type of its data. getPowerCharge reloads only the charge figures, for
 * the company stored in AppCookie. All requests run on the io scheduler, report on the main
 * thread, and treat 401/403 as a lost session that closes the activity and opens login.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.EneryAnalyIndex;
import com.syroto.app.model.bean.PowerCharge;
import com.syroto.app.model.bean.PowerElec;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.EnergyManaView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PowerMonitorPresent extends BasePresent<EnergyManaView.PowerMonitorView> {
    private RestApiClient mRestApiClent;
    private AppCompatActivity mActivity;

    public PowerMonitorPresent(AppCompatActivity activity) {
        this.mActivity = activity;
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    public void getInfo(String companyId){
        // Each setToken call rereads the access token, so all three requests use the token current
        // at this moment.
        Observable<ResResult<EneryAnalyIndex>>todayInfo =  mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                .getEneryAnalyIndex(companyId);
        Observable<ResResult<PowerCharge>> powerChargeObservable = mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                .getCharge(companyId);
        Observable<ResResult<PowerElec>> elecDesignObservable = mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                .getMonthElec(companyId);
        // The raw Observable cast lets streams of different ResResult types merge. Type safety
        // comes back only through the instanceof checks in onResponse. Under RxJava merge rules,
        // an error from any one source ends the merged stream, so responses not yet delivered are
        // lost.
        addIOSubscription(todayInfo.mergeWith((Observable) powerChargeObservable).mergeWith(elecDesignObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> response) {
                        Object body = response.getData();
                        // Data of any other type, or null, matches no branch and is silently
                        // ignored.
                        if (body instanceof EneryAnalyIndex) {
                            getView().finishDayAndCount((EneryAnalyIndex) body);
                        }else if (body instanceof PowerCharge) {
                            getView().finishCharge((PowerCharge) body);
                        }else if (body instanceof PowerElec) {
                            // One PowerElec feeds two view calls: first its pie chart part for the
                            // monthly design chart, then the whole object.
                            getView().finishMonthDesign(((PowerElec)body).getPieChart());
                            getView().finishElec((PowerElec)body);
                        }

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        }else {
                            getView().onResponseError(error);
                        }
                    }
                }));
    }



    public void getPowerCharge(){
        // Takes the company id from AppCookie rather than a parameter, so a company must already
        // be stored there before this is called.
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
            .getCharge(AppCookie.getCompany().getId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RequestCallback<ResResult<PowerCharge>>() {
                @Override
                public void onResponse(ResResult<PowerCharge> response) {
                    getView().finishCharge(response.getData());
                }

                @Override
                public void onFailure(ResponseError error) {
                    if (error.getStatus() == 401 || error.getStatus() == 403) {
                        Display display = new Display(mActivity);
                        display.finishActivity();
                        display.showLogin(true);
                    }else {
                        getView().onResponseError(error);
                    }
                }
            }));
    }


}
