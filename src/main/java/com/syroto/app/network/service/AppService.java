/*
 * Declares the Retrofit endpoints for companies, device groups and devices, alarm events, reports,
 * maps, news and several sensor families, each returning an RxJava Observable of ResResult around
 * the Gson-parsed body. A request is sent only when its Observable is subscribed. Paths beginning
 * with / resolve from the host root of the base URL, while paths without it resolve beneath the
 * base URL's path, so the two forms reach different places if the base URL ever carries a path.
 * Several methods share one endpoint and differ only in which query parameters they send, and
 * paging is named page and pageSize on some endpoints but page and size on others.
 */
package com.syroto.app.network.service;

import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.AreaDevice;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.CompanyCity;
import com.syroto.app.model.bean.CompanyDevice;
import com.syroto.app.model.bean.DeviceData;
import com.syroto.app.model.bean.DeviceDetailData;
import com.syroto.app.model.bean.DeviceGroup;
import com.syroto.app.model.bean.DeviceMonitor;
import com.syroto.app.model.bean.DeviceSearch;
import com.syroto.app.model.bean.DeviceTotalCount;
import com.syroto.app.model.bean.DeviceType;
import com.syroto.app.model.bean.EnergyCount;
import com.syroto.app.model.bean.EventDetailData;
import com.syroto.app.model.bean.ExceptionItem;
import com.syroto.app.model.bean.FiberRealtimeData;
import com.syroto.app.model.bean.FlameGas;
import com.syroto.app.model.bean.FlameGasWarnEvent;
import com.syroto.app.model.bean.ListBean;
import com.syroto.app.model.bean.MapBean;
import com.syroto.app.model.bean.Message;
import com.syroto.app.model.bean.MonitorRealtimeData;
import com.syroto.app.model.bean.MoreFunc;
import com.syroto.app.model.bean.NewsInfo;
import com.syroto.app.model.bean.PageBean;
import com.syroto.app.model.bean.PhtAdminIndex;
import com.syroto.app.model.bean.ProvinceAdminIndex;
import com.syroto.app.model.bean.RealtimeData;
import com.syroto.app.model.bean.Record;
import com.syroto.app.model.bean.ReportZd;
import com.syroto.app.model.bean.ReportZdDetail;
import com.syroto.app.model.bean.SafeElecHomeData;
import com.syroto.app.model.bean.SafeHomeRadarData;
import com.syroto.app.model.bean.SmokeBean;
import com.syroto.app.model.bean.SmokeWarnEvent;
import com.syroto.app.model.bean.TempFiberDevice;
import com.syroto.app.model.bean.TempFiberEvent;
import com.syroto.app.model.bean.TempFiberException;
import com.syroto.app.model.bean.TempFiberPartDetail;
import com.syroto.app.model.bean.TempHumDetail;
import com.syroto.app.model.bean.TempHumDevices;
import com.syroto.app.model.bean.TempHumEvent;
import com.syroto.app.model.bean.TempHumWarnCount;
import com.syroto.app.model.bean.TemperArea;
import com.syroto.app.model.bean.TemperPoint;
import com.syroto.app.model.bean.TemphumChart;
import com.syroto.app.model.bean.ThermalDetail;
import com.syroto.app.model.bean.ThermalDevices;
import com.syroto.app.model.bean.ThermalEvent;
import com.syroto.app.model.bean.ThermalWarnCount;
import com.syroto.app.network.ResResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AppService {

    // 查询设备组
    @GET("app/getGroup")
    Observable<ResResult<List<DeviceGroup>>> group(@Query("companyId") String companyId);

    // 查询设备组下的设备
    @GET("app/getDevices")
    Observable<ResResult<List<DeviceData>>> device(@Query("groupId") String groupId);

    // 电量列表
    @GET("app/electricity-data")
    Observable<ResResult<ListBean<EnergyCount>>> list(@Query("companyId") String companyId, @Query("groupId") String groupId, @Query("deviceId") String deviceId, @Query("page") int page, @Query("pageSize") int pageSize);

    // 实时数据
    @GET("app/realtime-data")
    Observable<ResResult<List<RealtimeData>>> realtimeData(@Query("deviceId") String deviceId, @Query("type") String type, @Query("startTime") long startTime, @Query("endTime") long endTime);

    // 消息列表
    @GET("v2/message")
    Observable<ResResult<ListBean<Message>>> notice(@Query("page") int page, @Query("pageSize") int pageSize);

    // 视频
    @GET("app/archives")
    Observable<ResResult<ListBean<CompanyDevice>>> archives(@Query("companyId") String companyId, @Query("online") Boolean online, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Sends a form-encoded POST body with four fields, the image carried as a Base64 string; a
     * field passed as null is left out of the body, not sent empty.
     */
    @FormUrlEncoded
    @POST("v2/process")
    Observable<ResResult<String>> uploadEventDetail(@Field("eid") String eid, @Field("imageBase64") String imageBase64, @Field("memorandum") String memorandum, @Field("userName") String userName);


    //获取融云token
    @GET("app/getRongCloudToken")
    Observable<ResResult<String>> getRongToken();

    //获取报警事件
    @GET("v2/exception")
    Observable<ResResult<EventDetailData>> getEventDetail(@Query("companyId") String companyId, @Query("type") int type, @Query("state") int state,@Query("breaker") boolean breaker, @Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Same v2/exception endpoint as getEventDetail, but it sends groupId in place of the breaker
     * flag; a null groupId drops that parameter, leaving only company, type, state and paging.
     */
    @GET("v2/exception")
    Observable<ResResult<EventDetailData>> getEventByGroupId(@Query("companyId") String companyId, @Query("type") int type, @Query("state") int state,@Query("groupId") String groupId, @Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Builds exactly the same request as getEventDetail for the same arguments, so which events
     * come back depends only on the type, state and breaker values the caller passes.
     */
    @GET("v2/exception")
    Observable<ResResult<EventDetailData>> getEarlyEvent(@Query("companyId") String companyId,@Query("type") int type, @Query("state") int state,@Query("breaker") boolean breaker, @Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Returns the Record list tied to one event id from v2/notice; a null eid sends the request
     * with no parameter at all.
     */
    @GET("v2/notice")
    Observable<ResResult<List<Record>>> getEventService(@Query("eid") String eid);



    //获取年度统计报表
    @GET("app/zd")
    Observable<ResResult<ReportZd>> getReportZd(@Query("companyId") String companyId);

    //获取年度统计报表
    @GET("app/zdByDeviceId")
    Observable<ResResult<ReportZdDetail>> getReportZdByDeviceId(@Query("deviceId") String deviceId);

    /**
     * The payload here is a bare string rather than a bean, returned for one device from
     * v2/report/url.
     */
    @GET("v2/report/url")
    Observable<ResResult<String>> getReportUrl(@Query("deviceId") String deviceId);

    /**
     * Returns one Company for the given companyId; the path has no leading slash, so it resolves
     * beneath the base URL's path.
     */
    @GET("app/mapByCompanyId")
    Observable<ResResult<Company>> mapByCompanyId(@Query("companyId") String companyId);



    //    加版本信息接口首页快变
    @GET("v2/checksys")
    public Observable<ResResult<AppSetting>> checksys();

    //    不断电预警
    @GET("v2/index")
    Observable<ResResult<SafeElecHomeData>> safeHomeInfo(@Query("companyId") String companyId, @Query("breaker") boolean breaker);

    /**
     * date is sent as the caller's string unchanged, so its format is whatever the caller builds;
     * breaker is a primitive and is always sent.
     */
    @GET("v2/radar")
    Observable<ResResult<SafeHomeRadarData>> safeHomeRadar(@Query("companyId") String companyId, @Query("date") String  date, @Query("breaker") boolean breaker);


    //    首页地图
    @GET("v2/all_company")
    public Observable<ResResult<List<CompanyCity>>> getAllComp();

    // 地图分布
    @GET("index/v2/distributionChart")
    Observable<ResResult<MapBean>> getMapInfo();

    /**
     * online and breaker are always sent as true or false, and groupId, the last parameter, is
     * omitted when null, so callers without a group get results for the whole company. Paging here
     * uses page and pageSize.
     */
    @GET("v2/device")
    public Observable<ResResult<DeviceDetailData>> getMonitorDetail(@Query("companyId") String companyId, @Query("online") boolean online,@Query("breaker") boolean breaker, @Query("page") int page,@Query("pageSize") int pageSize,@Query("groupId") String groupId);



    /**
     * Returns the companies matching one cityName; a null name drops the parameter.
     */
    @GET("app/mapByCity")
    public Observable<ResResult<List<Company>>> getMapByCity(@Query("cityName") String cityName);

    /**
     * Companies looked up by companyName; a null name sends the request with no filter.
     */
    @GET("v2/company")
    public Observable<ResResult<List<Company>>> getCompanyInfo(@Query("companyName") String companyName);


    // 获取新闻列表
    @GET("v2/news")
    public Observable<ResResult<NewsInfo>> getNewsInfo(@Query("page") int page,@Query("pageSize") int pageSize);



    /**
     * Overloaded with the next method: an int type argument selects v2/data-curve, a String
     * selects v2/data-curve-new with the parameter named types. Both parse the body into a map
     * from string keys to lists of MonitorRealtimeData.
     */
    @GET("v2/data-curve")
    Observable<ResResult<Map<String, List<MonitorRealtimeData>>>>getChartDetail(@Query("deviceNo") String deviceNo, @Query("type") int type);
    /**
     * Java picks the overload at compile time by argument type, so changing a caller's argument
     * from int to String also changes the endpoint and the parameter name.
     */
    @GET("v2/data-curve-new")
    Observable<ResResult<Map<String, List<MonitorRealtimeData>>>>getChartDetail(@Query("deviceNo") String deviceNo, @Query("types") String type);



    // 获取实时监控设备列表
    @GET("v2/device-data")
    public Observable<ResResult<DeviceMonitor>> getDeviceMonitor(@Query("id") String id, @Query("types") String types);

    // 获取实时监控设备列表
    @GET("v2/device-data")
    public Observable<ResResult<DeviceMonitor>> getDeviceMonitor(@Query("id") String id);


    // 搜索设备
    @GET("v2/device-search")
    public Observable<ResResult<List<DeviceSearch>>> getDeviceInfo(@Query("companyId") String companyId, @Query("keyword") String keyword,@Query("breaker") boolean breaker);

    // 获取设备类型
    @GET("v2/device-type")
    Observable<ResResult<List<DeviceType>>> getDeviceType(@Query("deviceId") String deviceId);


    // 15.首页故障监控及地区信息
    @GET("v2/pht/exceptions")
    public Observable<ResResult<PageBean<ExceptionItem>>> getPhtException(@Query("companyId") String companyId, @Query("page") int page, @Query("size") int size);

    // 获取首页pht信息
    @GET("/v2/pht/index")
    Observable<ResResult<PhtAdminIndex>> getPhtMainInfo(@Query("companyId") String companyId);

    // 获取省级首页信息
    @GET("/video/data")
    Observable<ResResult<ProvinceAdminIndex>> getProviceMainInfo(@Query("areaId") String areaId);


    // 5.温湿度信息
    @GET("/humiture/list")
    public Observable<ResResult<TempHumDevices>> getHumDevices(@Query("companyId") String companyId, @Query("online") int online, @Query("page") int page, @Query("size") int size);
    // 6.温湿度报警
    @GET("/humiture/ec")
    public Observable<ResResult<TempHumWarnCount>> getTempHumCount(@Query("companyId") String companyId);
    // 7.温湿度报警列表
    @GET("/humiture/error")
    public Observable<ResResult<PageBean<TempHumEvent>>> getTempHumEvent(@Query("companyId") String companyId, @Query("page") int page, @Query("size") int size);
    //9.温湿度详情
    @GET("/humiture/detail")
    public Observable<ResResult<TempHumDetail>> getTempDetails(@Query("id") String id);
    //10.温湿度图表
    @GET("/humiture/curve")
    public Observable<ResResult<TemphumChart>> getTempChartInfo(@Query("id") String id, @Query("type") int type);

    // 1.获取所有分区组
    @GET("/device/group")
    public Observable<ResResult<PageBean<AreaGroup>>> getAreaList(@Query("companyId") String companyId, @Query("page") int page, @Query("size") int size);
    //1.1获取所有分区组通过名字
    @GET("/device/group")
    public Observable<ResResult<PageBean<AreaGroup>>> getAreaListForName(@Query("companyId") String companyId, @Query("name") String name, @Query("page") int page, @Query("size") int size);

    // 2.获取分区下的设备
    @GET("/device")
    public Observable<ResResult<PageBean<AreaDevice>>> getDeviceByArea(@Query("groupIds") String groupIds, @Query("page") int page, @Query("size") int size);
    // 3.获取分区下的设备的数据
    @GET("/heat/detail")
    public Observable<ResResult<ThermalDetail>> getDetails(@Query("id") String id);
    // 4.获取分区下的设备的数据
    @GET("/heat/curve")
    public Observable<ResResult<TemperPoint>> getChartInfo(@Query("id") String id, @Query("type") int type, @Query("index") int index);
    //5.分区下的区域数据列表
    @GET("heat/devices")
    public Observable<ResResult<ThermalDevices>> getHeatDevices(@Query("companyId") String companyId);
    //6.区域下的点数据图表
    @GET("/heat/curve")
    public Observable<ResResult<TemperArea>> getAreaChartInfo(@Query("id") String areaId, @Query("type") int type, @Query("index") int index);
    //7.热成像报警
    @GET("/heat/errorTotal")
    public Observable<ResResult<ThermalWarnCount>> getThermalCount(@Query("companyId") String companyId);
    //8.热成像报警列表
    @GET("/heat/error")
    public Observable<ResResult<PageBean<ThermalEvent>>> getThermalEvent(@Query("companyId") String companyId, @Query("status") int status, @Query("page") int page, @Query("size") int size);
    //	火焰型气体
    @GET("/gas/device/survey")
    public Observable<ResResult<DeviceTotalCount>> getFlameDeviceCount(@Query("companyId") String companyId);
    //	火焰型气体设备列表
    @GET("/gas/device")
    public Observable<ResResult<PageBean<FlameGas>>> getFlameDevices(@Query("companyId") String companyId,@Query("online") int online, @Query("page") int page,@Query("size") int size);

    //	火焰型气体报警列表
    @GET("/gas/error")
    public Observable<ResResult<PageBean<FlameGasWarnEvent>>> getFlameWarnEvent(@Query("companyId") String companyId, @Query("page") int page,@Query("size") int size);
    //	燃气泄露报警
    @GET("/smoke/device/survey")
    public Observable<ResResult<DeviceTotalCount>> getSmokeDeviceCount(@Query("companyId") String companyId);
    //	燃气泄露设备列表
    @GET("/smoke/device")
    public Observable<ResResult<PageBean<SmokeBean>>> getSmokeDevices(@Query("companyId") String companyId,@Query("online") int online, @Query("page") int page,@Query("size") int size);

    //	燃气泄露报警列表
    @GET("/smoke/error")
    public Observable<ResResult<PageBean<SmokeWarnEvent>>> getSmokeWarnEvent(@Query("companyId") String companyId, @Query("page") int page,@Query("size") int size);
    //	获取光纤设备
    @GET("/wtgl/selection")
    public Observable<ResResult<List<TempFiberDevice>>> getFiberDevices(@Query("companyId") String companyId);
    //	获取光纤异常
    @GET("/wtgl/device/exceptions")
    public Observable<ResResult<TempFiberException>> getFiberException(@Query("deviceId") String deviceId,@Query("type") int type);

    //	获取温度光纤图表数据
    @GET("/wtgl/tempCurve")
    public Observable<ResResult<FiberRealtimeData>> getFiberChart(@Query("deviceId") String deviceId, @Query("channelId") String channelId, @Query("partitionId") String partitionId);

    //	获取温度光纤报警数量
    @GET("/wtgl/exceptions/undisposedCount")
    public Observable<ResResult<Integer>> getTempFiberCount(@Query("companyId") String companyId);
    //	获取温度光纤报警列表
    @GET("/wtgl/exceptions/list")
    Observable<ResResult<PageBean<TempFiberEvent>>> getTempFiberEvent(@Query("companyId") String companyId, @Query("page") int page,@Query("size") int size);

    //	获取温度光纤区域详情
    @GET("/wtgl/partition/realDatas")
    public Observable<ResResult<TempFiberPartDetail>> getPartDetail(@Query("partitionId") String partitionId);

//	处理温度光纤报警
    @PUT("/wtgl/exceptions/{id}")
    public Observable<ResResult<String>> dealFiberEvent(@Path("id") String id);

    // 查询更多功能
    @GET("/heat/check")
    public Observable<ResResult<MoreFunc>> checkFunc(@Query("companyId") String companyId);

    /**
     * Unlike the /wtgl and /heat endpoints around it, this path has no leading slash and resolves
     * beneath the base URL's path. The raw ResResult leaves the payload type unchecked, and since
     * no body argument is declared Retrofit sends an empty PUT body, with the id carried as a
     * query parameter rather than in the path as in dealFiberEvent.
     */
    @PUT("exceptions/disposed")
    public Observable<ResResult> dealEvent(@Query("id") String id);

    /**
     * A GET that passes a status number for the device; ResResult<Object> lets Gson parse whatever
     * payload comes back into maps, lists, strings, doubles or booleans, so callers must inspect
     * the type themselves.
     */
    @GET("/command/controlRelaySwitch")
    Observable<ResResult<Object>> deviceOperate(@Query("deviceId") String deviceId, @Query("status") int status);
//    判断设备是否属于远程控制设备
    @GET("/command/findStatus")
    Observable<ResResult<Object>> getRelayStatus(@Query("deviceId") String deviceId);




}
