/*
 * Builds Retrofit service objects for the app's REST API, each wrapped in a dynamic proxy. An
 * OkHttp client is put together with an optional disk cache, timeouts, a signing interceptor, a
 * header interceptor and basic logging, and a Retrofit instance is built lazily on top of it and
 * kept in mRetrofit. setToken drops that instance, so the next service request rebuilds the client
 * and Retrofit.
 */
package com.syroto.app.network;

import android.content.Context;

import com.syroto.app.context.AppCookie;
import com.syroto.app.network.service.AccountService;
import com.syroto.app.network.service.AppService;
import com.syroto.app.network.service.CommonService;
import com.syroto.app.network.service.DeviceDataService;
import com.syroto.app.network.service.EnergyManaService;
import com.syroto.app.network.service.EventService;
import com.syroto.app.network.service.TokenService;
import com.syroto.app.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * REST服务客户端，用于实现实际的URL请求。
 * <p/>
 *
 */
public class RestApiClient {

    /*-*********************************************-*/
    /*-                 常量区                       -*/
    /*-*********************************************-*/

    private static final String DEVICE_TYPE = "android";

    /**
     * Null when the one-argument constructor is used, in which case the client gets no HTTP cache.
     */
    private File mCacheLocation;

    /**
     * Created once and reused on every rebuild, so later clients share the same Cache object for
     * the same directory.
     */
    private Cache mCache;

    private Retrofit mRetrofit;

    private Context mContext;

    /**
     * Read by the header interceptor on every request; null means no Authorization header is sent.
     */
    private String mToken;

    /*-*********************************************-*/
    /*-              构造器与初始化方法区                 -*/
    /*-*********************************************-*/

    public RestApiClient(Context context) {
        mContext = context;
    }

    public RestApiClient(Context context, File cacheLocation) {
        mContext = context;
        mCacheLocation = cacheLocation;
    }

    /**
     * Returns this for chaining; clearing mRetrofit makes getRetrofit build a fresh client on its
     * next call.
     */
    public RestApiClient setToken(String token) {
        mToken = token;
        mRetrofit = null;
        return this;
    }

    private OkHttpClient newRetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (mCacheLocation != null) {
            if (mCache == null) {
                // Cache files go under an "http" subdirectory of the given location.
                mCache = new Cache(new File(mCacheLocation, "http"), 1024);
            }
            builder.cache(mCache);
        }

        // Timeouts are 20 seconds to connect and 35 seconds to read.
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
        builder.readTimeout(35000, TimeUnit.MILLISECONDS);

        // OkHttp runs application interceptors in the order they are added, so
        // RequestSignInterceptor sees the request before the headers below are added, and the
        // logging interceptor runs last.
        builder.addInterceptor(new RequestSignInterceptor());
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // The timestamp is milliseconds since the epoch, taken fresh for each request.
                request.addHeader("Http-Timestamp", String.valueOf(System.currentTimeMillis()));
                request.addHeader("Http-App-Version",SystemUtil.getAppVersionName(mContext));
                request.addHeader("Http-App-Key","android");
                request.addHeader("Http-Device-Id",SystemUtil.getDeviceId(mContext));
                request.addHeader("Http-Device-Type",DEVICE_TYPE);

                if (mToken != null) {
                    request.addHeader("Authorization", "Bearer " + mToken);
                }

                // Sends the rebuilt request with the added headers on down the chain.
                return chain.proceed(request.build());
            }
        });

        // 不记录请求头和请求体，避免令牌写入日志
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response status and size.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logging);

        return builder.build();
    }

    /**
     * Builds only when mRetrofit is null, that is on first use or after setToken.
     */
    private Retrofit getRetrofit() {
        if (mRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(newRetrofitClient());

            AppCookie.getAppSetting();
            // The base URL comes from the system property "api.base.url" and falls back to the
            // fixed default when that property is unset.
            builder.baseUrl(System.getProperty("api.base.url", "https://api.example:8081/"));

            // Gson from GsonHelper parses response bodies, and the RxJava adapter lets service
            // methods return observables.
            builder.addConverterFactory(GsonConverterFactory.create(GsonHelper.builderGson()));
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            mRetrofit = builder.build();
        }

        return mRetrofit;
    }

    private <T> T get(Class<T> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    private <T> T getByProxy(Class<T> serviceClass) {
        T service = get(serviceClass);
        // The caller gets a proxy whose calls go through ResponseErrorProxy, which holds the real
        // Retrofit service and this client.
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class[]{serviceClass},
                new ResponseErrorProxy(service, this));
    }

    /*-*********************************************-*/
    /*-               API服务接口定义区                - */
    /*-*********************************************-*/

    public EventService eventService() {
        // Each call creates a new proxied service, but all of them share the current Retrofit
        // instance.
        return getByProxy(EventService.class);
    }

    public TokenService tokenService() {
        return getByProxy(TokenService.class);
    }

    public CommonService commonService() {
        return getByProxy(CommonService.class);
    }

    public DeviceDataService deviceDataService() {
        return getByProxy(DeviceDataService.class);
    }

    public AppService appService() {
        return getByProxy(AppService.class);
    }

    public AccountService accountService() {
        return getByProxy(AccountService.class);
    }

    /**
     * Like the accessors above, this goes through getByProxy, so it also builds Retrofit on first
     * use.
     */
    public EnergyManaService energyManaService() {
        return getByProxy(EnergyManaService.class);
    }
}
