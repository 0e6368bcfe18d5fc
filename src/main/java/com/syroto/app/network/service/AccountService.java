/*
 * Declares one Retrofit call that fetches a User from v2/me, wrapped in ResResult.
 */
package com.syroto.app.network.service;

import com.syroto.app.model.bean.User;
import com.syroto.app.network.ResResult;

import retrofit2.http.GET;

import rx.Observable;

public interface AccountService {
    @GET("v2/me")
    Observable<ResResult<User>> profile();
}
