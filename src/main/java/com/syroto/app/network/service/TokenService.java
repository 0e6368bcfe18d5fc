package com.syroto.app.network.service;

import com.syroto.app.model.bean.Token;
import com.syroto.app.network.ResResult;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/*
    登陆
 */
public interface TokenService {

    /**
     * 1.  android端获取access_token
     */
    @POST("/login")
    Observable<Token> accessToken(@Body Map<String, String> maps);

    /**
     * 2.  android refresh token
     */
    @POST("oauth/access_token")
    Observable<Token> refreshToken(@QueryMap Map<String, String> map);

    /**
     * 3.修改密码
     */
    @POST("/user/pwd")
    Observable<ResResult> updatePwd(@Body Map<String, String> maps);
}
