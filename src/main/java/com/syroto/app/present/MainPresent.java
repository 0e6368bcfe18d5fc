/*
 * Drives the main screen: it keeps the saved account in step with account-change events, fills the
 * user center, logs out, and loads map data, the system version setting and paged news. Each
 * request sets the stored access token on the shared client, runs on the io scheduler, delivers on
 * the main thread and is handed to addIOSubscription. The failure handlers share one rule: a 401
 * or 403 closes the current activity and opens the login screen with true. Any other error goes
 * either to a toast or to the view's error callback.
 */
package com.syroto.app.present;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.MapBean;
import com.syroto.app.model.bean.NewsInfo;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.User;
import com.syroto.app.model.event.AccountChangedEvent;
import com.syroto.app.network.RequestCallback;
import com.syroto.app.network.ResResult;
import com.syroto.app.network.RestApiClient;
import com.syroto.app.ui.Display;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.MainView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainPresent extends BasePresent<MainView> {
    private Context mContext;
    private RestApiClient mRestApiClient;
    private AppCompatActivity mActivity;

    /**
     * The context must be an AppCompatActivity, because it is cast here for later Display use; the
     * client and the stored context use the application context instead.
     */
    public MainPresent(Context context){
        mContext = context.getApplicationContext();
        mActivity=(AppCompatActivity)context;
        mRestApiClient = new RestApiClient(context.getApplicationContext());
    }

    public void accountChanged(AccountChangedEvent event) {
        Log.e("test", "onAccountChanged: ");
        User user = event.getUser();
        // A non-null user replaces the saved user and the last phone; a null user is treated as
        // sign-out and clears the user, both tokens and the client's token.
        if (user != null) {
            AppCookie.saveUserInfo(user);
            AppCookie.saveLastPhone(user.getPhone());
        } else {
            AppCookie.saveUserInfo(null);
            AppCookie.saveAccessToken(null);
            AppCookie.saveRefreshToken(null);
            mRestApiClient.setToken(null);
        }
    }

    /**
     * 填充用户相关界面
     */
    public void populateUserCenterUi() {
        getView().showUserInfo(AppCookie.getUserInfo());
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The account is cleared before the login screen opens, so the new screen finds no saved
        // user or token. The login screen is opened with false, unlike the true passed by the
        // auth-failure paths.
        clearAccount();
        ToastUtil.showToast(R.string.toast_success_logout);
        // Removes the push alias set at login, using the same sequence number 1.
        JPushInterface.deleteAlias(mContext, 1);

        Display display=new Display(mActivity);
        display.finishActivity();
        display.showLogin(false);
    }

    private void clearAccount() {
        AppCookie.saveUserInfo(null);
        AppCookie.saveAccessToken(null);
        AppCookie.saveRefreshToken(null);
        mRestApiClient.setToken(null);
    }

    /**
     * 获取地图信息和版本信息
     */
    @SuppressWarnings("unchecked")
    public void getMapAndVerInfo(){
        // Both service calls are cast to a raw Observable so that they share the ResResult<Object>
        // type mergeWith needs; the payload type is recovered below with instanceof.
        Observable<ResResult<Object>> checkSysOb = (Observable) mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .checksys();
        Observable<ResResult<Object>> mapInfoOb = (Observable) mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getMapInfo();
        // mergeWith subscribes to both requests at once, so onResponse runs once per response in
        // whatever order they arrive, and a failure of either one reaches onFailure.
        Subscription s = mapInfoOb.mergeWith(checkSysOb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<Object>>() {
                    @Override
                    public void onResponse(ResResult<Object> response) {
                        Object t = response.getData();
                        // A payload that is neither MapBean nor AppSetting, including null, is
                        // ignored.
                        if(t instanceof MapBean){
                            getView().showMapInfo((MapBean)t);
                        }else if(t instanceof AppSetting){
                            AppSetting ver = (AppSetting) t;
                            // The version setting is saved in AppCookie before the view sees it,
                            // unlike doFetchVersion, which only passes it to the view.
                            AppCookie.saveAppSetting(ver);
                            getView().onGetVersionFinish(ver);
                        }
                    }
                    @Override
                    public void onFailure(ResponseError error) {
                        if (error.getStatus() == 401 || error.getStatus() == 403) {
                            Display display=new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        }else{
                            ToastUtil.showToast(error.getMessage());
                        }
                    }
                });
        addIOSubscription(s);
    }

    /**
     * 获取地图信息
     */
    public void getMapInfo(){
        Subscription s= mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getMapInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<MapBean>>() {
                    @Override
                    public void onResponse(ResResult<MapBean> response) {
                        getView().showMapInfo(response.getData());
                    }

                    @Override
                    public void onFailure(ResponseError error) {
                        if(error.getStatus() == 401 || error.getStatus() == 403){
                            Display display=new Display(mActivity);
                            display.finishActivity();
                            display.showLogin(true);
                        }else{
                            ToastUtil.showToast(error.getMessage());
                        }
                    }

                });
        addIOSubscription(s);
    }

    public void getNewsInfo(int page){
        Subscription subscription =mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .getNewsInfo(page,10)
                .map(new Func1<ResResult<NewsInfo>, NewsInfo>() {
                    @Override
                    public NewsInfo call(ResResult<NewsInfo> dataResResult) {
                        return dataResResult.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {

                    @Override
                    public void call() {
                        getView().onStartRequest(page);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<NewsInfo>() {

                    @Override
                    public void onResponse(NewsInfo response) {
                        // The view receives the items, the page number reported by the server and
                        // whether a further page exists; for example, pageNum 2 with hasNextPage
                        // false ends paging.
                        getView().onFinishRequest(response.getList(), response.getPageNum(), response.isHasNextPage());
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
        addIOSubscription(subscription);
    }

    public void doFetchVersion() {
        Subscription s= mRestApiClient.setToken(AppCookie.getAccessToken())
                .appService()
                .checksys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<ResResult<AppSetting>>() {

                    @Override
                    public void onResponse(ResResult<AppSetting> response) {
                        // Errors other than 401 or 403 go to the view here, while getMapAndVerInfo
                        // and getMapInfo show them as a toast.
                        getView().onGetVersionFinish(response.getData());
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
}
