/*
 * Aggregates a region-wide summary: area name, device and company counts, month usage totals and
 * arrays, a peak hour string, and four lists of per-entry records. Two of those element types,
 * TodayUsePower and ProTop, are declared here as non-static inner classes, so each instance is
 * bound to an enclosing ProvinceAdminIndex. The outer class does no calculation; each getter
 * returns the value last given to its setter.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class ProvinceAdminIndex implements Serializable {

    private String areaName;
    /**
     * Online, offline, total and error counts are separate ints with no check that they agree; for
     * example deviceTotal can stay 0 while online and offline are both set.
     */
    private int deviceOfflineSize;
    private int deviceOnlineSize;
    /**
     * currMonthUseTotal is not computed from currMonthUseArray, so the two can differ if only one
     * of them is set.
     */
    private float currMonthUseTotal;
    private float powerRate;
    private int companySize;
    /**
     * peakHour is free text; nothing here parses or validates it.
     */
    private String peakHour;

    private int deviceTotal;
    private int errorNumber;

    public int getDeviceTotal() {
        return deviceTotal;
    }

    public void setDeviceTotal(int deviceTotal) {
        this.deviceTotal = deviceTotal;
    }

    public String getPeakHour() {
        return peakHour;
    }

    public void setPeakHour(String peakHour) {
        this.peakHour = peakHour;
    }

    /**
     * The month arrays are stored and returned as the same array objects, so edits made through a
     * getter alter this bean's data.
     */
    private float[] currMonthUseArray;
    private float[] lastMonthUseArray;

    /**
     * ProvinceExceptionItem and ProvinceCompany are separate classes, while TodayUsePower and
     * ProTop are the inner classes below.
     */
    private List<TodayUsePower> todayUsePowerList;
    private List<ProvinceExceptionItem> exceptionList;
    private List<ProvinceCompany> companyList;
    private List<ProTop> topList;

    public float[] getLastMonthUseArray() {
        return lastMonthUseArray;
    }

    public void setLastMonthUseArray(float[] lastMonthUseArray) {
        this.lastMonthUseArray = lastMonthUseArray;
    }

    public List<ProvinceExceptionItem> getExceptionList() {
        return exceptionList;
    }

    public void setExceptionList(List<ProvinceExceptionItem> exceptionList) {
        this.exceptionList = exceptionList;
    }

    public int getCompanySize() {
        return companySize;
    }

    public void setCompanySize(int companySize) {
        this.companySize = companySize;
    }

    public float getCurrMonthUseTotal() {
        return currMonthUseTotal;
    }

    public void setCurrMonthUseTotal(float currMonthUseTotal) {
        this.currMonthUseTotal = currMonthUseTotal;
    }

    public float[] getCurrMonthUseArray() {
        return currMonthUseArray;
    }

    public void setCurrMonthUseArray(float[] currMonthUseArray) {
        this.currMonthUseArray = currMonthUseArray;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<ProvinceCompany> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<ProvinceCompany> companyList) {
        this.companyList = companyList;
    }

    public int getDeviceOnlineSize() {
        return deviceOnlineSize;
    }

    public void setDeviceOnlineSize(int deviceOnlineSize) {
        this.deviceOnlineSize = deviceOnlineSize;
    }

    public List<TodayUsePower> getTodayUsePowerList() {
        return todayUsePowerList;
    }

    public void setTodayUsePowerList(List<TodayUsePower> todayUsePowerList) {
        this.todayUsePowerList = todayUsePowerList;
    }

    public List<ProTop> getTopList() {
        return topList;
    }

    public void setTopList(List<ProTop> topList) {
        this.topList = topList;
    }

    public int getDeviceOfflineSize() {
        return deviceOfflineSize;
    }

    public void setDeviceOfflineSize(int deviceOfflineSize) {
        this.deviceOfflineSize = deviceOfflineSize;
    }

    public float getPowerRate() {
        return powerRate;
    }

    public void setPowerRate(float powerRate) {
        this.powerRate = powerRate;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    /**
     * As a non-static inner class, an instance can only be created from an outer instance, as in
     * summary.new TodayUsePower(). It keeps a hidden reference to that summary, which Java
     * serialization writes along with it.
     */
    public class TodayUsePower implements Serializable {

        private String companyName;
        /**
         * index is a stored int, not the entry's position in todayUsePowerList; nothing here keeps
         * the two in step.
         */
        private int index;
        private float value;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
    /**
     * Same inner-class binding as TodayUsePower: construction needs an enclosing
     * ProvinceAdminIndex, and serializing an entry also writes that outer object.
     */
    public class ProTop implements Serializable {

        private String companyName;
        private String deviceName;
        private int index;
        /**
         * unit is a String kept beside value, so any display must pair them; value itself carries
         * no unit.
         */
        private String unit;
        private float value;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
