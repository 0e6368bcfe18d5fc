/*
 * Carries a summary made only of stored values: usage figures for today, yesterday and the current
 * and last months; device totals by state; counts of errors, faults and warnings beside dispose
 * counts; a week range as two strings; and attached objects such as DeviceInfo, a list of Top
 * entries and a map of BubbleChartData. No member computes anything. Each getter returns what its
 * setter last stored, with numeric fields at 0 and references at null until set.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SafeElecHomeData implements Serializable {

    private String companyId;
    /**
     * Usage figures are floats while powerTotal is a double, and nothing here derives powerTotal
     * from the daily or monthly uses.
     */
    private float currMonthUse;
    private int deviceTotal;
    /**
     * disposeCount sits beside errorDisposeCount and faultDisposeCount, but none is computed from
     * the others, so a sum relation must not be assumed.
     */
    private int disposeCount;
    /**
     * Count fields and device-total fields are distinct: errorCount and errorDeviceTotal, or
     * warnCount and warnDeviceTotal, are set independently and can differ.
     */
    private int errorCount;
    private int faultCount;
    /**
     * info and info_str are independent. Setting one leaves the other as it was, so either may be
     * null while the other holds data.
     */
    private DeviceInfo info;
    private float lastMonthUse;
    private int offLineTotal;
    private int onLineTotal;
    /**
     * The week bounds are Strings with no format enforced here, so comparing or parsing them is
     * the caller's job.
     */
    private String weekFirstDay;
    private String weekLastDay;
    /**
     * The getter and setter keep the field's spelling, yestdayUse, so any mapping by property name
     * must use it exactly.
     */
    private float yestdayUse;
    private int normalDeviceTotal;
    private float todayUse;
    private String title;
    /**
     * energyUseRate is a String, unlike the float usage fields, so it has no numeric tie to them.
     */
    private String energyUseRate;
    private int errorDisposeCount;
    private int faultDisposeCount;
    private int errorDeviceTotal;
    private double powerTotal;
    /**
     * safeDay is a stored int and is not computed from any date field here.
     */
    private int safeDay;
    private String info_str;
    /**
     * top and bubbleChart are kept as the caller's collection objects; the map is keyed by String,
     * and a missing key yields null from get.
     */
    private List<Top> top;
    private Map<String,BubbleChartData> bubbleChart;
    private int warnCount;
    private int warnDeviceTotal;

    public String getEnergyUseRate() {
        return energyUseRate;
    }

    public void setEnergyUseRate(String energyUseRate) {
        this.energyUseRate = energyUseRate;
    }

    public int getErrorDisposeCount() {
        return errorDisposeCount;
    }

    public void setErrorDisposeCount(int errorDisposeCount) {
        this.errorDisposeCount = errorDisposeCount;
    }

    public int getFaultDisposeCount() {
        return faultDisposeCount;
    }

    public void setFaultDisposeCount(int faultDisposeCount) {
        this.faultDisposeCount = faultDisposeCount;
    }

    public int getErrorDeviceTotal() {
        return errorDeviceTotal;
    }

    public void setErrorDeviceTotal(int errorDeviceTotal) {
        this.errorDeviceTotal = errorDeviceTotal;
    }

    public double getPowerTotal() {
        return powerTotal;
    }

    public void setPowerTotal(double powerTotal) {
        this.powerTotal = powerTotal;
    }

    public int getDeviceTotal() {
        return deviceTotal;
    }

    public void setDeviceTotal(int deviceTotal) {
        this.deviceTotal = deviceTotal;
    }

    public String getWeekLastDay() {
        return weekLastDay;
    }

    public void setWeekLastDay(String weekLastDay) {
        this.weekLastDay = weekLastDay;
    }

    public float getCurrMonthUse() {
        return currMonthUse;
    }

    public void setCurrMonthUse(float currMonthUse) {
        this.currMonthUse = currMonthUse;
    }

    public float getTodayUse() {
        return todayUse;
    }

    public void setTodayUse(float todayUse) {
        this.todayUse = todayUse;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getLastMonthUse() {
        return lastMonthUse;
    }

    public void setLastMonthUse(float lastMonthUse) {
        this.lastMonthUse = lastMonthUse;
    }

    public int getOnLineTotal() {
        return onLineTotal;
    }

    public void setOnLineTotal(int onLineTotal) {
        this.onLineTotal = onLineTotal;
    }

    public int getSafeDay() {
        return safeDay;
    }

    public void setSafeDay(int safeDay) {
        this.safeDay = safeDay;
    }

    public int getOffLineTotal() {
        return offLineTotal;
    }

    public void setOffLineTotal(int offLineTotal) {
        this.offLineTotal = offLineTotal;
    }

    public List<Top> getTop() {
        return top;
    }

    public void setTop(List<Top> top) {
        this.top = top;
    }

    public String getWeekFirstDay() {
        return weekFirstDay;
    }

    public void setWeekFirstDay(String weekFirstDay) {
        this.weekFirstDay = weekFirstDay;
    }

    public float getYestdayUse() {
        return yestdayUse;
    }

    public void setYestdayUse(float yestdayUse) {
        this.yestdayUse = yestdayUse;
    }

    public int getDisposeCount() {
        return disposeCount;
    }

    public void setDisposeCount(int disposeCount) {
        this.disposeCount = disposeCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public void setFaultCount(int faultCount) {
        this.faultCount = faultCount;
    }

    public DeviceInfo getInfo() {
        return info;
    }

    public void setInfo(DeviceInfo info) {
        this.info = info;
    }

    public String getInfo_str() {
        return info_str;
    }

    public void setInfo_str(String info_str) {
        this.info_str = info_str;
    }

    public int getNormalDeviceTotal() {
        return normalDeviceTotal;
    }

    public void setNormalDeviceTotal(int normalDeviceTotal) {
        this.normalDeviceTotal = normalDeviceTotal;
    }

    public Map<String, BubbleChartData> getBubbleChart() {
        return bubbleChart;
    }

    public void setBubbleChart(Map<String, BubbleChartData> bubbleChart) {
        this.bubbleChart = bubbleChart;
    }

    public int getWarnCount() {
        return warnCount;
    }

    public void setWarnCount(int warnCount) {
        this.warnCount = warnCount;
    }

    public int getWarnDeviceTotal() {
        return warnDeviceTotal;
    }

    public void setWarnDeviceTotal(int warnDeviceTotal) {
        this.warnDeviceTotal = warnDeviceTotal;
    }
}
