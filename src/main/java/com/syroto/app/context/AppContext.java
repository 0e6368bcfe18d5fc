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
 * 应用入口：保存全局实例和几个全局状态，建立Dagger图，初始化推送，并记录所有Activity。
 */
public class AppContext extends Application {
    private static AppContext sInstance;

    /** true：断路器产品线；false：普通用电安全监测 */
    public boolean isBreaker;
    /** 设备类型列表，由DeviceMonitorPresent写入 */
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
     * 认证超时（Display.showLogin(true)发出空账户）时清掉本地会话，登录页不再用被拒的令牌自动登录。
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
     * 栈顶Activity的Display，栈顶不是AppCompatActivity时返回null。
     */
    public static Display getDisplay_2() {
        Activity top = ActivityStack.create().top();
        return top instanceof AppCompatActivity ? new Display((AppCompatActivity) top) : null;
    }
}
