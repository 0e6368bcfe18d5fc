package com.syroto.app.context;

import android.app.Activity;
import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import briletor.PGSdk;

import cn.jpush.android.api.JPushInterface;

import com.syroto.app.R;
import com.syroto.app.model.bean.DeviceType;
import com.syroto.app.model.event.AccountChangedEvent;
import com.syroto.app.module.ApplicationModule;
import com.syroto.app.ui.Display;
import com.syroto.app.util.ActivityStack;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import dagger.ObjectGraph;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * App entry: keeps the global instance and a few global states, builds the Dagger graph, starts
 * push and tracks all Activities.
 */
public class AppContext extends Application {
    private static AppContext sInstance;

    /** true: circuit-breaker product line; false: plain electrical-safety monitoring */
    public boolean isBreaker;
    /** Device type list, written by DeviceMonitorPresent */
    public List<DeviceType> typeList;

    private IWXAPI mWXAPI;

    public static AppContext getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ObjectGraph.create(new ApplicationModule()).inject(this);
        JPushInterface.init(this);
        PGSdk.init(this);
        registerActivityLifecycleCallbacks(ActivityStack.create());
        EventBus.getDefault().register(this);
    }

    /**
     * On an auth timeout (Display.showLogin(true) posts an empty account) clears the local session,
     * so the login screen does not log in again with the refused token.
     */
    @Subscribe
    public void onAccountChanged(AccountChangedEvent event) {
        if (event.getUser() == null) {
            AppCookie.saveUserInfo(null);
            AppCookie.saveAccessToken(null);
            AppCookie.saveRefreshToken(null);
        }
    }

    public IWXAPI getWXAPI() {
        if (mWXAPI == null) {
            String appId = getString(R.string.wx_app_id);
            mWXAPI = WXAPIFactory.createWXAPI(this, appId, true);
            mWXAPI.registerApp(appId);
        }
        return mWXAPI;
    }

    /**
     * Display of the top Activity; null when the top one is not an AppCompatActivity.
     */
    public static Display getDisplay_2() {
        Activity top = ActivityStack.create().top();
        return top instanceof AppCompatActivity ? new Display((AppCompatActivity) top) : null;
    }
}
