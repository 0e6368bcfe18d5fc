/*
 * Loads the area-level dashboard for a ProvinceMainView. populateUserCenterUi shows the cached
 * user directly. getInfo takes the user's area id from AppCookie and requests the dashboard for
 * that area. On the main thread it breaks the ProvinceAdminIndex into map, exception,
 * today's-power, top-list and monthly-total sections, each sent to its own view method. Empty or
 * missing lists lead to placeholder calls instead of being shown. A 401/403 closes the activity
 * and opens login; other failures go to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ProvinceAdminIndex;
import com.syroto.app.model.bean.ProvinceCompany;
import com.syroto.app.model.bean.ProvinceExceptionItem;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ProvinceMainView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProvinceMainPresent extends BasePresent<ProvinceMainView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public ProvinceMainPresent(AppCompatActivity activity){
        this.mActivity = activity;
        this.mRestApiClient = new RestApiClient(AppContext.getContext());
    }


    /**
     * show user info view
     */
    public void populateUserCenterUi()
    {
        getView().showUserInfo(AppCookie.getUserInfo());
    }

    public void getInfo(){
        // Without cached user info there is no area id, so no request is sent and the view is told
        // nothing.
        if (AppCookie.getUserInfo() == null) {
            return;
        }
        String areaId = AppCookie.getUserInfo().getAreaId();
        addIOSubscription(this.mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getProviceMainInfo(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<ProvinceAdminIndex>>() {

                    @Override
                    public void onResponse(ResResult<ProvinceAdminIndex> response) {
                        ProvinceAdminIndex provinceAdminIndex = response.getData();
                        // A null body skips every section and calls hasNotData once.
                        if(provinceAdminIndex != null){
                            getView().showMainInfo(provinceAdminIndex);

                            List<ProvinceCompany> companyList =  provinceAdminIndex.getCompanyList();
                            List<ProvinceExceptionItem> exceptionList = provinceAdminIndex.getExceptionList();
                            List<ProvinceAdminIndex.TodayUsePower> todayList =  provinceAdminIndex.getTodayUsePowerList();
                            List<ProvinceAdminIndex.ProTop> top5 =  provinceAdminIndex.getTopList();
                            // Null and empty lists are handled alike. An empty company list gets
                            // its own map placeholder, hasNotMapInfo, rather than hasNotData.
                            if(companyList!=null&&companyList.size()!=0){
                                getView().showMapInfo(companyList);
                            }else {
                                getView().hasNotMapInfo();
                            }

                            if(exceptionList!=null&&exceptionList.size()!=0){
                                getView().showExceptionList(exceptionList);
                            }else {
                                // The exception, today's-power and top lists share hasNotData, so
                                // it can fire up to three times for one response. For example,
                                // empty exception and top lists with a filled today list give
                                // showTodayPowerList plus two hasNotData calls.
                                getView().hasNotData();
                            }
                            if(todayList!=null&&todayList.size()!=0){
                                getView().showTodayPowerList(todayList);
                            }else {
                                getView().hasNotData();
                            }

                            if(top5!=null&&top5.size()!=0){
                                getView().showElecTop(top5);
                            }else {
                                getView().hasNotData();
                            }
                            // The last-month and current-month arrays are sent whenever the body
                            // is non-null, whatever the state of the lists above.
                            getView().showMonthTotalElec(provinceAdminIndex.getLastMonthUseArray(), provinceAdminIndex.getCurrMonthUseArray());
                        }else {
                            getView().hasNotData();
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // Session loss (401/403) finishes this activity before showing login; the
                        // view's error handler is not called.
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
