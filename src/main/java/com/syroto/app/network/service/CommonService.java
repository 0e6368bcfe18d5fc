/*
 * Declares a multipart file upload and a fetch of the company list.
 */
package com.syroto.app.network.service;

import com.syroto.app.model.bean.Company;
import com.syroto.app.network.ResResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface CommonService {
    /**
     * Posts one multipart part to files; unlike the other calls the result is a plain String, not
     * a ResResult.
     */
    @Multipart
    @POST("files")
    Observable<String> singleFileUpload(@Part MultipartBody.Part file);

    @GET("app/getCompany")
    Observable<ResResult<List<Company>>> getCompany();

}
