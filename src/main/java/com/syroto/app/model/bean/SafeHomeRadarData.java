/*
 * Two arrays of radar entries, one for the last month and one for the queried month. Each entry
 * holds a type, rate, description and device count.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class SafeHomeRadarData implements Serializable {

    /**
     * Both getters hand out the arrays themselves, so a caller's changes show here.
     */
    private RadarItem[] lastMonthList;
    private RadarItem[] queryMonthList;

    public RadarItem[] getLastMonthList() {
        return lastMonthList;
    }

    public RadarItem[] getQueryMonthList() {
        return queryMonthList;
    }

    public static class RadarItem implements Serializable {
        private int type;
        private float rate;
        private String des;
        private int deviceCount;

        public int getType() {
            return type;
        }

        public float getRate() {
            return rate;
        }

        public String getDes() {
            return des;
        }

        public int getDeviceCount() {
            return deviceCount;
        }
    }
}
