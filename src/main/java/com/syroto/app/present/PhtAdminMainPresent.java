/*
 * Feeds a PhtAdminMainView with the signed-in user's profile and the main dashboard data.
 * populateUserCenterUi reads user info straight from AppCookie with no request. getMainInfo sends
 * a company id and the access token on the io scheduler. On the main thread it passes the
 * PhtAdminIndex to the view, then splits its exception and group items out to separate view calls.
 * 401/403 ends the activity and opens login; other failures go to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.PhtAdminIndex;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.PhtAdminMainView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhtAdminMainPresent extends BasePresent<PhtAdminMainView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public PhtAdminMainPresent(AppCompatActivity activity){
        this.mActivity = activity;
        this.mRestApiClient = new RestApiClient(AppContext.getContext());
    }


    /**
     * show user info view
     */
    public void populateUserCenterUi()
    {
        // Synchronous: shows whatever user info AppCookie holds right now, with no network call.
        getView().showUserInfo(AppCookie.getUserInfo());
    }

    public void getMainInfo(){
        // companyId stays an empty string when AppCookie holds no company, and that value is still
        // sent with the request.
        String companyId = "";
        if (AppCookie.getCompany() != null) {
            companyId = AppCookie.getUserInfo().getCompanyId();
        }
        addIOSubscription(this.mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getPhtMainInfo(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<PhtAdminIndex>>() {
                    @Override
                    public void onResponse(ResResult<PhtAdminIndex> response) {
                        PhtAdminIndex phtAdminIndex = response.getData();
                        // showMainInfo is called even when the data is null. Only the exception
                        // and group sections are skipped in that case.
                        getView().showMainInfo(phtAdminIndex);
                        if (phtAdminIndex != null) {
                            getView().showException(phtAdminIndex.getExceptionItem());
                            // Group items are passed to the view's pie chart call.
                            getView().showGroupPie(phtAdminIndex.getGroupItem());
                        }

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // Session loss (401/403) closes this activity and opens login instead of
                        // reporting an error to the view.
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
