/*
 * Declares the energy-analysis HTTP calls as a Retrofit interface. Retrofit generates the
 * implementation, and each method turns its arguments into a GET request whose JSON body is parsed
 * into the bean wrapped by ResResult. Every method returns an rx Observable, so no request is sent
 * until something subscribes. The presenters get this service from RestApiClient after setToken
 * and subscribe on the IO scheduler. @Query arguments go into the query string, the @Path flag is
 * URL-encoded into nx/api/r/{flag}, and paths without a leading slash resolve against the client's
 * base URL. nx/api/load_info backs two methods, so the declared return type alone decides whether
 * that body is read as a day or a month detail.
 */
package com.syroto.app.network.service;

import com.syroto.app.model.VoltageRate;
import com.syroto.app.model.bean.AnalyCharge;
import com.syroto.app.model.bean.AnalyChargeDetail;
import com.syroto.app.model.bean.AnalyChargeDetailItem;
import com.syroto.app.model.bean.AnalyChargeMonthDetail;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.model.bean.AnalyDeviceComp;
import com.syroto.app.model.bean.AnalyElec;
import com.syroto.app.model.bean.AnalyElecDetail;
import com.syroto.app.model.bean.AnalyVolDetail;
import com.syroto.app.model.bean.AnalyVoltage;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.EnerHarmonic;
import com.syroto.app.model.bean.EnerOutofBalance;
import com.syroto.app.model.bean.EnerOutofBalanceDetail;
import com.syroto.app.model.bean.EnergyEarlyWarn;
import com.syroto.app.model.bean.EneryAnalyIndex;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.PowerCharge;
import com.syroto.app.model.bean.PowerElec;
import com.syroto.app.network.ResResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/*
    电能分析
 */
public interface EnergyManaService {
    @GET("nx/api/index")
    Observable<ResResult<EneryAnalyIndex>> getEneryAnalyIndex(@Query("companyId") String companyId);

    /**
     * Has the same companyId-only shape as the index call, but the body is read as PowerElec. The
     * returned Observable is cold, so subscribing to it twice issues two separate HTTP requests
     * rather than sharing one result; callers that need the data twice should keep the first
     * emission.
     */
    @GET("nx/api/month_energy")
    Observable<ResResult<PowerElec>> getMonthElec(@Query("companyId") String companyId);

    /**
     * Fetches load data for a company, parsed into PowerCharge. A non-2xx status reaches
     * subscribers as an error instead of a ResResult. That is the path where the presenters'
     * failure handling, with its 401/403 check, takes over.
     */
    @GET("nx/api/load")
    Observable<ResResult<PowerCharge>> getCharge(@Query("companyId") String companyId);

    /**
     * The data here is a JSON array, so the result is a List of EnergyEarlyWarn, with the element
     * type taken from the generic signature Retrofit reads at runtime. An empty array in the body
     * gives an empty list rather than an error.
     */
    @GET("nx/api/warn_data")
    Observable<ResResult<List<EnergyEarlyWarn>>> getEnrgyEarlyWarn(@Query("companyId") String companyId);

    /**
     * 获取设备record-设备
     */
    @GET("nx/api/device_record")
    Observable<ResResult<List<AnalyDeviceComp>>> getDeviceComp();


    /**
     * 获取设备列表
     */
    @GET("nx/api/device_list")
    Observable<ResResult<PageBean<AnalyDevice>>> getDeviceInfo(@Query("companyId") String companyId, @Query("breaker") boolean breaker, @Query("isPage") boolean isPage, @Query("page") int page, @Query("size") int size);

    /**
     * 负荷分析列表
     */
    @GET("nx/api/load_index")
    Observable<ResResult<AnalyCharge>> getAnalyCharge(@Query("companyId") String compNo, @Query("level") int level, @Query("deviceNo") String deviceNo, @Query("date") String date, @Query("index") int index, @Query("order") int order, @Query("breaker") boolean isShowBreaker, @Query("page") int page, @Query("size") int size);


    /**
     * 负荷分析详情
     */
    @GET("nx/api/load_info")
    Observable<ResResult<AnalyChargeDetail>> getAnalyChargeDetail(@Query("deviceNo") String deviceNo, @Query("level") int level, @Query("date") String date);

    /**
     * 负荷分析详情-月
     */
    @GET("nx/api/load_info")
    Observable<ResResult<AnalyChargeMonthDetail>> getAnalyChargeMonDetail(@Query("deviceNo") String deviceNo, @Query("level") int level, @Query("date") String date);

    /**
     * 月-负荷分析详情-天
     *
     * @param deviceNo 设备号
     * @param date     日期
     */
    @GET("nx/api/dayLoad")
    Observable<ResResult<List<AnalyChargeDetailItem>>> getAnalyCharMonDayDetail(@Query("deviceNo") String deviceNo, @Query("date") String date);


    /**
     * 获取有电档案数据
     */
    @GET("api/company")
    Observable<ResResult<Company>> getCompArchives();

    /**
     * 电分析列表
     */
    @GET("nx/api/power_index")
    Observable<ResResult<AnalyElec>> getAnalyElec(@Query("companyId") String compNo, @Query("level") int level, @Query("deviceNo") String deviceNo, @Query("date") String date, @Query("index") int index, @Query("order") int order, @Query("breaker") boolean isShowBreaker, @Query("page") int page, @Query("size") int size);


    /**
     * 电分析车间，厂区分析详情
     *
     * @param deviceNo 设备号
     * @param level    类型
     * @param date     日期
     */
    @GET("nx/api/power_info")
    Observable<ResResult<AnalyElecDetail>> getAnalyElecDetail(@Query("deviceNo") String deviceNo, @Query("level") int level, @Query("date") String date);


    /**
     * 电分析车间详情
     *
     * @param deviceNo  设备号
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    @GET("api/A-data")
    Observable<ResResult<List<AnalyChargeDetail>>> getAnalyElectricDetail(@Query("deviceNo") String deviceNo, @Query("startTime") long startTime, @Query("endTime") long endTime);


    /**
     * 电分析车间详情
     *
     * @param deviceNo  设备号
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    @GET("api/PF-data")
    Observable<ResResult<List<AnalyChargeDetail>>> getAnalyPowerDetail(@Query("deviceNo") String deviceNo, @Query("startTime") long startTime, @Query("endTime") long endTime);



    /**
     * 监测设备越限
     *
     * @param deviceId 设备ID
     * @param date     日期
     */
    @GET("nx/api/eligibility")
    Observable<ResResult<VoltageRate>> getVoltageRate(@Query("deviceId") String deviceId, @Query("date") String date);

    /**
     * 监测设备越线
     */
    @GET("nx/api/r/{flag}")
    Observable<ResResult<PageBean<AnalyVoltage>>> getVoltage(@Path("flag") String flag, @Query("companyId") String companyId, @Query("deviceNo") String deviceNo, @Query("index") int index, @Query("order") int order, @Query("breaker") boolean isShowBreaker, @Query("page") int page, @Query("size") int size);


    /**
     * 监测设备越限详情
     *
     * @param deviceNo 设备号
     */
    @GET("nx/api/r/{flag}/detail")
    Observable<ResResult<List<AnalyVolDetail>>> getAnalyVoltageDetail(@Path("flag") String flag, @Query("deviceNo") String deviceNo, @Query("date") String date);


    /**
     * 电流查询
     * deviceId : 设备ID
     */
    @GET("api/A")
    Observable<ResResult<PageBean<AnalyVoltage>>> getElectric(@Query("deviceNo") String deviceId, @Query("page") int page, @Query("size") int size);

    /**
     * 功率因数查询
     * deviceId : 设备ID
     */
    @GET("api/PF")
    Observable<ResResult<PageBean<AnalyVoltage>>> getPower(@Query("deviceNo") String deviceId, @Query("page") int page, @Query("size") int size);


    /**
     * 获取谐波畸变率数据-列表
     * companyId : 厂区Id 车间Id
     * deviceId : 设备ID ,
     * date :当前时间
     */
    @GET("nx/api/xb")
    Observable<ResResult<PageBean<EnerHarmonic>>> getEnerHarmonic(@Query("companyId") String companyId, @Query("deviceId") String deviceId, @Query("date") String date, @Query("index") int index, @Query("order") int order, @Query("breaker") boolean isShowBreaker, @Query("page") int page, @Query("size") int size);


    /**
     * 获取谐波畸变率数据-详情
     * deviceId : 设备ID ,
     * date :当前时间
     */
    @GET("nx/api/xb-detail")
    Observable<ResResult<EnerHarmonic>> getEnerHarmonicDetail(@Query("deviceId") String deviceId, @Query("date") String date);

    /**
     * 获取三相不平衡度数据-列表
     * companyId : 厂区Id 车间Id
     * deviceId : 设备ID ,
     * date :当前时间
     */
    @GET("nx/api/bph")
    Observable<ResResult<List<EnerOutofBalance>>> getEnerOutofRate(@Query("companyId") String companyId, @Query("deviceId") String deviceId, @Query("date") String date, @Query("sort") int sort, @Query("breaker") boolean breaker);


    /**
     * 获取三相不平衡度数据-详情
     * deviceId : 设备ID ,
     * date :当前时间
     */
    @GET("nx/api/bph_detail")
    Observable<ResResult<EnerOutofBalanceDetail>> getEnerOutofRateDetail(@Query("deviceId") String deviceId, @Query("date") String date);

}
