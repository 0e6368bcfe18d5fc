/*
 * Declares the event calls as a Retrofit interface. list pages through warning events for a
 * company, process uploads a base64 photo with a memo for an event id as form fields in a POST
 * body, and getEventImage reads back the uploaded image for an event id. type and state are boxed
 * Integers, so passing null leaves that filter out of the query string.
 */
package com.syroto.app.network.service;

import com.syroto.app.model.TimeLineModel;
import com.syroto.app.model.bean.ListBean;
import com.syroto.app.model.bean.UploadPhoto;
import com.syroto.app.network.ResResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface EventService {
    /**
     * 事件列表
     */
    @GET("app/warn-data")
    Observable<ResResult<ListBean<TimeLineModel>>> list(
            @Query("companyId") String companyId,
            @Query("type") Integer type,
            @Query("state") Integer state,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 上传照片
     */
    @FormUrlEncoded
    @POST("app/process")
    Observable<ResResult<String>> process(@Field("imageBase64") String imageBase64, @Field("eid") String eventID, @Field("memorandum") String memorandum);

    /**
     * 获取上传过得照片
     */
    @GET("app/getEventImage")
    Observable<ResResult<UploadPhoto>> getEventImage(@Query("eid") String eid);


}
