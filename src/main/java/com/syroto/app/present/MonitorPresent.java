/*
 * Backs the monitor screen: it loads a paged list of devices for a company and group, reads one
 * device's relay status, and sends open or close commands to a device. Every request runs on the
 * io scheduler, delivers on the main thread, and has its subscription handed to addIOSubscription.
 * The breaker flag held by AppContext is sent with the device query and chooses between two
 * wordings of the failure messages. A 401 or 403 on any request closes the current activity and
 * opens the login screen.
 */
package com.syroto.app.present;

import android.support.v7.app.AppCompatActivity;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.DeviceDetailData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.view.MonitView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MonitorPresent extends BasePresent<MonitView> {
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    public MonitorPresent(AppCompatActivity activity){
        mActivity = activity;
        // The client is built on AppContext's context rather than on the activity; the activity is
        // kept for Display and for string lookup.
        mRestApiClient = new RestApiClient(AppContext.getContext());
    }

    public void getEventDetail(String companyId,String groupId,boolean online, int page) {
        Subscription s = mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getMonitorDetail(companyId,online, AppContext.getContext().isBreaker,page,10,groupId)
                .map(new Func1<ResResult<DeviceDetailData>, DeviceDetailData>() {
                    @Override
                    public DeviceDetailData call(ResResult<DeviceDetailData> resResult) {
                        // Any code other than 200 is replaced by an empty DeviceDetailData, so the
                        // view gets an empty result through onResponse instead of an error.
                        if(resResult.getCode()!=200){
                            resResult.setData(new DeviceDetailData());
                        }
                        return resResult.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {

                    @Override
                    public void call() {
                        // Runs when the request is subscribed, before the result arrives, so the
                        // view can show loading for this page.
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<DeviceDetailData>() {

                    @Override
                    public void onResponse(DeviceDetailData response) {
                        getView().onFinishRequest(response.getList(), response.getPageNum(), response.isHasNextPage());
                        // The total count is reported after the page itself.
                        getView().onGetTotal(response.getTotal());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if(error.getStatus() == 401 || error.getStatus() == 403){
                            Display display=new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        }else{
                            getView().onResponseError(error);
                        }
                    }
                });
        addIOSubscription(s);
    }

    public void getStatus(final String deviceId){
        Subscription s = mRestApiClient.appService().getRelayStatus(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> response) {
                        try {
                            // The data is turned back into text and parsed as JSON. Its integer
                            // status field is then passed to the view together with the device id,
                            // so the view knows which device the status belongs to.
                            JSONObject result=new JSONObject(response.getData().toString());
                            getView().onGetRelayStatus(result.getInt("status"),deviceId);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if(error.getStatus() == 401 || error.getStatus() == 403){
                            Display display=new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        }else {
                            // Only a 400 has its message replaced, with a status-failure text
                            // whose wording depends on the breaker flag; other errors keep the
                            // server message.
                            if(error.getStatus() == 400){
                                if(AppContext.getContext().isBreaker){
                                    error.setMessage(mActivity.getString(R.string.toast_status_fail_zw));
                                }else{
                                    error.setMessage(mActivity.getString(R.string.toast_status_fail));
                                }
                            }
                            getView().onResponseError(error);
                        }
                    }
                });
        addIOSubscription(s);
    }

    public void deviceOperation(final String deviceId, final int status){
        Subscription s = mRestApiClient.appService()
                .deviceOperate(deviceId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> response) {
                        // The requested status is echoed back, since the response body itself is
                        // not read.
                        getView().operationSuccess(status);
                    }
                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display=new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        }else {
                            if(error.getStatus() == 400){
                                // Status 0 selects the close-failure text and any other value
                                // selects the open-failure text. Each has a breaker and a
                                // non-breaker form, so status 1 with the flag off shows
                                // toast_open_fail.
                                if(status==0){//关闭
                                    if(AppContext.getContext().isBreaker){
                                        error.setMessage(mActivity.getString(R.string.toast_close_fail_zw));
                                    }else{
                                        error.setMessage(mActivity.getString(R.string.toast_close_fail));
                                    }
                                }else{
                                    if(AppContext.getContext().isBreaker){
                                        error.setMessage(mActivity.getString(R.string.toast_open_fail_zw));
                                    }else{
                                        error.setMessage(mActivity.getString(R.string.toast_open_fail));
                                    }
                                }
                            }
                            getView().onResponseError(error);
                        }
                    }
                });
        addIOSubscription(s);
    }
}
