package com.syroto.app.model.bean;

import java.io.Serializable;

public class SafeHomeRadarData implements Serializable {

    private RadarItem[] lastMonthList;
    private RadarItem[] queryMonthList;

    public RadarItem[] getLastMonthList() {
        return lastMonthList;
    }

    public void setLastMonthList(RadarItem[] lastMonthList) {
        this.lastMonthList = lastMonthList;
    }

    public RadarItem[] getQueryMonthList() {
        return queryMonthList;
    }

    public void setQueryMonthList(RadarItem[] queryMonthList) {
        this.queryMonthList = queryMonthList;
    }

    public static class RadarItem implements Serializable {
        private int type;
        private float rate;
        private String des;
        private int deviceCount;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }
    }
}
