/*
 * Builds and caches a Retrofit instance over an OkHttp client, then hands out each API service
 * interface wrapped in a dynamic proxy. Every request passes through a signing interceptor, then
 * one that adds timestamp, app version, device and optional bearer-token headers, then basic
 * logging. The Retrofit instance is created lazily and discarded by setToken, so the next service
 * accessor rebuilds the client, while the optional cache object is kept across rebuilds.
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

public class RestApiClient_1 {

    private static final String DEVICE_TYPE = "android";

    /**
     * Optional parent directory, set only by the two-argument constructor; when null no HTTP
     * response cache is attached.
     */
    private File mCacheLocation;
    private Cache mCache;
    private Retrofit mRetrofit;
    /**
     * Read by the header interceptor on every request, so a new value also reaches clients already
     * built; null means no Authorization header.
     */
    private String mToken;
    private Context mContext;

    public RestApiClient_1(Context context) {
        mContext = context;
    }

    public RestApiClient_1(Context context, File cacheLocation) {
        mContext = context;
        mCacheLocation = cacheLocation;
    }


    /**
     * Drops the cached Retrofit so the next accessor builds a fresh client, and returns this so
     * calls can chain, as in setToken(t).appService().
     */
    public RestApiClient_1 setToken(String token) {
        mToken = token;
        mRetrofit = null;
        return this;
    }

    private OkHttpClient newRetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (mCacheLocation != null) {
            if (mCache == null) {
                // Created once and reused on later rebuilds, so the http subdirectory is held by a
                // single Cache object; the size argument is in bytes.
                mCache = new Cache(new File(mCacheLocation, "http"), 1024 * 1);
            }
            builder.cache(mCache);
        }
        //链接超时
        builder.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        //读取超时
        builder.readTimeout(1000 * 35, TimeUnit.MILLISECONDS);

        // Interceptors run in the order added, so signing sees the request before the Http-* and
        // Authorization headers below are attached.
        builder.addInterceptor(new RequestSignInterceptor());

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                // The timestamp is taken per request in epoch milliseconds.
                requestBuilder.addHeader("Http-Timestamp", String.valueOf(System.currentTimeMillis()));
                requestBuilder.addHeader("Http-App-Version", SystemUtil.getAppVersionName(mContext));
                requestBuilder.addHeader("Http-App-Key", DEVICE_TYPE);
                requestBuilder.addHeader("Http-Device-Id", SystemUtil.getDeviceId(mContext));
                requestBuilder.addHeader("Http-Device-Type", DEVICE_TYPE);
                if (mToken != null) {
                    requestBuilder.addHeader("Authorization", "Bearer " + mToken);
                }
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        //打印拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response status, size and timing, not headers or
        // bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);



        return builder.build();
    }

    private Retrofit getRetrofit() {

        if (mRetrofit == null) {

            Retrofit.Builder builder = new Retrofit.Builder();

            builder.client(newRetrofitClient());
            AppCookie.getAppSetting();
            // The api.base.url system property overrides the built-in default; Retrofit requires a
            // base URL ending in /, hence the appended slash.
            builder.baseUrl(System.getProperty("api.base.url", "https://203.0.113.1:8081"+"/"));
            builder.addConverterFactory(GsonConverterFactory.create(GsonHelper.builderGson()));
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

            mRetrofit = builder.build();

        }

        return mRetrofit;
    }

    private <T> T get(Class<T> service) {
        return getRetrofit().create(service);
    }

    @SuppressWarnings("unchecked")
    private <T> T getByProxy(Class<T> service) {
        final T serviceT = get(service);
        // Each call builds a new Retrofit implementation and a proxy that routes every method call
        // to ResponseErrorProxy1 along with this client; the cast holds because the proxy
        // implements only the requested interface.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},new ResponseErrorProxy1(serviceT, this));

    }


    public EventService eventService() {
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

    public EnergyManaService energyManaService() {
        return getByProxy(EnergyManaService.class);
    }
}
