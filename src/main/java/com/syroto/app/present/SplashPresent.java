/*
 * Fetches the app settings at startup and decides from the message total whether new messages
 * arrived since the last saved settings. It then stores both the read state and the new settings
 * in AppCookie. No view is involved: a 401 or 403 finishes the activity and opens login, and other
 * failures are shown as a toast.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresent extends
        BasePresent {

    private AppCompatActivity mActivity;
    private RestApiClient mRestApiClient;

    public SplashPresent(AppCompatActivity activity) {
        this.mActivity = activity;
        mRestApiClient = new RestApiClient((AppContext.getContext()));
    }

    /**
     * The chain is subscribed directly and its subscription is not passed to addIOSubscription.
     */
    public void doFetchSettings() {
        mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .checksys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<AppSetting>>() {
                    @Override
                    public void onResponse(ResResult<AppSetting> result) {
                        // 1 marks new messages as unread, 0 as read
                        if (AppCookie.getAppSetting() == null ||
                                result.getData().getMsgTotalCount() > AppCookie.getAppSetting().getMsgTotalCount()) {
                            AppCookie.saveMsgReadState(1);
                        } else {
                            AppCookie.saveMsgReadState(0);
                        }
                        // This save must come after the comparison; saving first would compare the
                        // new total with itself and always give 0.
                        AppCookie.saveAppSetting(result.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if(error.getStatus() == 401 || error.getStatus() == 403){
                            Display displayUtil = new Display(mActivity);
                            displayUtil.finishActivity();
                            displayUtil.showLogin(true);
                        } else
                            ToastUtil.showToast(error.getMessage());
                    }
                });
    }
}
