/*
 * Loads a device's load-analysis detail at three granularities (a day, a month, and the days
 * within a month) and hands each result to the attached AnalyDetailChargeView. Every method
 * follows the same chain: it stamps the current access token on the shared RestApiClient, calls
 * the matching EnergyManaService endpoint, runs the request on the IO scheduler and observes the
 * result on the main thread. Each Subscription is registered through addIOSubscription from
 * BasePresent. A 401 or 403 status closes the activity and opens the login screen; any other
 * failure goes to the view's onResponseError.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AnalyChargeDetail;
import com.syroto.app.model.bean.AnalyChargeDetailItem;
import com.syroto.app.model.bean.AnalyChargeMonthDetail;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.AnalyView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnalyChaDayDetailPresent extends BasePresent<AnalyView.AnalyDetailChargeView> {
    /**
     * The client is built from the application context rather than from the activity, and every
     * request reuses it after refreshing its token.
     */
    private RestApiClient mRestApiClent;
    /**
     * The activity is kept only so that an auth failure can build a Display on it, finish this
     * screen and route to login.
     */
    private AppCompatActivity mActivity;

    public AnalyChaDayDetailPresent(AppCompatActivity activity) {
        mActivity = activity;
        mRestApiClent = new RestApiClient(activity.getApplicationContext());
    }

    /*负荷详情-日*/
    public void getAnalyChargeDetail(String deviceNo, int level, String date) {
        // The token is read from AppCookie at call time rather than once in the constructor, so a
        // token saved after this presenter was created is still sent. subscribeOn keeps the
        // network work off the main thread, and observeOn is what lets the callbacks touch views.
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService().getAnalyChargeDetail(deviceNo, level, date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback<ResResult<AnalyChargeDetail>>() {
                    @Override
                    public void onResponse(ResResult<AnalyChargeDetail> response) {
                        getView().showAnalyCharge(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // Both 401 and 403 are treated as a lost session: status 403 finishes the
                        // screen and shows login, while a 404 or 500 is left for the view to
                        // report.
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else
                            getView().onResponseError(error);
                    }
                }));

    }

    /*负荷详情-月*/
    public void getAnalyChargeMonDetail(String deviceNo, int level, String date) {
        // This calls the same nx/api/load_info path as the day request; only the declared month
        // bean differs. The caller's level and date must therefore make the server answer in the
        // month shape, or the parsed fields will not match.
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService().getAnalyChargeMonDetail(deviceNo, level, date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback<ResResult<AnalyChargeMonthDetail>>() {
                    @Override
                    public void onResponse(ResResult<AnalyChargeMonthDetail> response) {
                        getView().showAnalyMonCharge(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else
                            getView().onResponseError(error);
                    }
                }));
    }

    /*月中天负荷详情*/
    public void getAnalyChaMonDayDetail(String deviceNo, String date) {
        // nx/api/dayLoad takes no level, only the device and a date. Its list of
        // AnalyChargeDetailItem rows goes to showAnalyDayCharge.
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService().getAnalyCharMonDayDetail(deviceNo, date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback<ResResult<List<AnalyChargeDetailItem>>>() {
                    @Override
                    public void onResponse(ResResult<List<AnalyChargeDetailItem>> response) {
                        getView().showAnalyDayCharge(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display = new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        } else
                            getView().onResponseError(error);
                    }
                }));

    }
}
