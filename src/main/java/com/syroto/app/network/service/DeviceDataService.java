/*
 * Declares Retrofit calls for paged device data lists, alarm and device counts, a time-range
 * analysis and a top-N ranking, each returning an Observable of ResResult.
 */
package com.syroto.app.network.service;

import com.syroto.app.model.bean.DeviceData;
import com.syroto.app.model.bean.DeviceNum;
import com.syroto.app.model.bean.DianLiang;
import com.syroto.app.model.bean.ListBean;
import com.syroto.app.model.bean.LoadsData;
import com.syroto.app.model.bean.Top;
import com.syroto.app.model.bean.WarnNum;
import com.syroto.app.network.ResResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paged lists use page and pageSize; String filters passed as null are omitted from the query,
 * while int and long arguments are always sent.
 */
public interface DeviceDataService {
    // 工频数据列表
    @GET("app/devices")
    Observable<ResResult<ListBean<DeviceData>>> list(@Query("companyId") String companyId, @Query("groupId") String groupId, @Query("deviceId") String deviceId, @Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize);
    // 高频数据列表
    @GET("app/nxDevicesData")
    Observable<ResResult<ListBean<DeviceData>>> gpData(@Query("companyId") String companyId, @Query("groupId") String groupId, @Query("deviceId") String deviceId, @Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize);

    // 报警数
    @GET("app/warn-number")
    Observable<ResResult<WarnNum>> warnNum();

    // 设备数
    @GET("app/device-number")
    Observable<ResResult<DeviceNum>> deviceNum();

    // 分析
    @GET("app/dianliang")
    Observable<ResResult<DianLiang>> dianliang(@Query("timeRangeStart") long start, @Query("timeRangeEnd") long end);

    // Top3
    @GET("app/top")
    Observable<ResResult<List<Top>>> top(@Query("type") int type, @Query("top") int top);


    /**
     * Same app/nxDevicesData path and parameters as gpData, so both send identical requests; only
     * the target type differs, with Gson parsing the list items into LoadsData here and DeviceData
     * there.
     */
    @GET("app/nxDevicesData")
    Observable<ResResult<ListBean<LoadsData>>> nxDevicesData(@Query("companyId") String companyId, @Query("groupId") String groupId, @Query("deviceId") String deviceId, @Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize);

}
