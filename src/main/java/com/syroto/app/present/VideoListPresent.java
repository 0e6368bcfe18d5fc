/*
 * Loads two company-scoped results at once, the heat device list and the thermal warning count, by
 * merging both requests into one stream so a single callback receives each response in turn. The
 * callback tells the two apart by the runtime type of the response data and calls the matching
 * view method. Both requests use the current access token and the stored company id, run on the IO
 * scheduler and deliver on the main thread. A 401 or 403 from either request finishes the activity
 * and opens login, and other errors go to the view.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.ThermalDevices;
import com.syroto.app.model.bean.ThermalWarnCount;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.ThermalView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoListPresent extends BasePresent<ThermalView.ThermalDeviceView> {

    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public VideoListPresent(AppCompatActivity activity){
        this.mActivity = activity;
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    public void getCustomData(){
        addIOSubscription(
        mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getHeatDevices(AppCookie.getCompany().getId())
            .mergeWith((rx.Observable) mRestApiClient.setToken(AppCookie.getAccessToken()).appService().getThermalCount(AppCookie.getCompany().getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> result) {
                        Object object = result.getData();
                        // Once the data is null it can't be told which request it came from, so a
                        // null payload from either request leads to showNoDevices.
                        if(object == null){
                            getView().showNoDevices();
                        }else{
                            // Data of any other type matches neither branch and is ignored.
                            if(object instanceof ThermalDevices){
                                getView().showDevices((ThermalDevices) object);
                            }else if(object instanceof ThermalWarnCount){
                                getView().showCount((ThermalWarnCount) object);
                            }
                        }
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

}
