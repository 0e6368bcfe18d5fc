/*
 * Holds map totals (device and site counts) and a list of per-city entries. Each entry carries its
 * own totals and warning, error and fault counts. Neither class does any aggregation, so the
 * top-level totals are not derived from the list.
 */
package com.syroto.app.model.bean;

import java.util.List;

public class CityMap {

    /**
     * totalDevice : 2
     * totalSite : 2
     */

    private int totalDevice;
    /**
     * Primitive ints, so unset totals read as 0.
     */
    private int totalSite;

    public int getTotalDevice() {
        return totalDevice;
    }

    public void setTotalDevice(int totalDevice) {
        this.totalDevice = totalDevice;
    }

    public int getTotalSite() {
        return totalSite;
    }

    public void setTotalSite(int totalSite) {
        this.totalSite = totalSite;
    }

    public List<CityInfo> getCityDeviceDTOs() {
        return cityDeviceDTOs;
    }

    public void setCityDeviceDTOs(List<CityInfo> cityDeviceDTOs) {
        this.cityDeviceDTOs = cityDeviceDTOs;
    }

    /**
     * Null until setCityDeviceDTOs is called. The setter keeps the caller's list reference.
     */
    private List<CityInfo> cityDeviceDTOs;

    /**
     * Non-static inner class, so it can only be created through a CityMap instance. It is not
     * Serializable.
     */
    public class CityInfo{

        /**
         * city : 北京市
         * totalDevice : 2
         * totalSite : 2
         * warnNum : 1
         * errorNum : 0
         * faultNum : 0
         */

        private String city;
        private int totalDevice;
        private int totalSite;
        /**
         * The three event counts are primitive ints and default to 0. Nothing here checks them
         * against totalDevice.
         */
        private int warnNum;
        private int errorNum;
        private int faultNum;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getTotalDevice() {
            return totalDevice;
        }

        public void setTotalDevice(int totalDevice) {
            this.totalDevice = totalDevice;
        }

        public int getTotalSite() {
            return totalSite;
        }

        public void setTotalSite(int totalSite) {
            this.totalSite = totalSite;
        }

        public int getWarnNum() {
            return warnNum;
        }

        public void setWarnNum(int warnNum) {
            this.warnNum = warnNum;
        }

        public int getErrorNum() {
            return errorNum;
        }

        public void setErrorNum(int errorNum) {
            this.errorNum = errorNum;
        }

        public int getFaultNum() {
            return faultNum;
        }

        public void setFaultNum(int faultNum) {
            this.faultNum = faultNum;
        }
    }
   
}
