/*
 * Loads the current company's archive record over the network and shows it on a
 * PersonalView.CompanyView screen. getCompArchives sends the request on the io scheduler. It hands
 * the data to the view on the main thread. A 401 or 403 closes the hosting activity and opens
 * login; any other failure goes to the view's error handler.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient_1;
import com.syroto.app.ui.Display;
import com.syroto.app.view.PersonalView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalPresenter extends BasePresent<PersonalView.CompanyView>{
    private RestApiClient_1 mRestApiClent;
    /**
     * Kept only to build a Display when the server rejects the token.
     */
    private AppCompatActivity mActivity;

    public PersonalPresenter(AppCompatActivity activity) {
        this.mActivity = activity;
        // The client is built from the application context, not from the activity itself.
        mRestApiClent = new RestApiClient_1(activity.getApplicationContext());
    }

    public void getCompArchives(){
        // setToken reads the access token from AppCookie at the moment each request is built.
        addIOSubscription(mRestApiClent.setToken(AppCookie.getAccessToken()).energyManaService()
                .getCompArchives()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Company>>() {
                    @Override
                    public void onResponse(ResResult<Company> response) {
                        getView().finishCompArchives(response.getData());

                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        // 401 and 403 are both treated as a lost session. The activity is
                        // finished, then login is shown, and the view gets no error call.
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
