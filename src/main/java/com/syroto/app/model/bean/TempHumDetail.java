/*
 * Splits one device's detail into two parts. BaseInfo carries identifying text such as names,
 * group, type description, location, imei and imsi, while RealData carries three float values.
 * Both nested classes are Serializable, so the whole detail can travel as one object.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * RealData keeps the key valtageValue as the code spells it.
 */
public class TempHumDetail implements Serializable {

    private BaseInfo info;
    private RealData data;

    public BaseInfo getInfo() {
        return info;
    }

    public RealData getData() {
        return data;
    }

    /**
     * Every field is text and reads null when absent. id and deviceId are separate fields, each
     * with its own getter.
     */
    public static class BaseInfo implements Serializable {
        private String id;
        private String deviceName;
        private String deviceId;
        private String groupName;
        private String deviceTypeDes;
        private String location;
        private String imei;
        private String imsi;

        public String getId() {
            return id;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getDeviceTypeDes() {
            return deviceTypeDes;
        }

        public String getLocation() {
            return location;
        }

        public String getImei() {
            return imei;
        }

        public String getImsi() {
            return imsi;
        }
    }

    /**
     * The values are primitive floats, so a missing value reads as 0.0f and cannot be told apart
     * from a real zero.
     */
    public static class RealData implements Serializable {
        private float tempValue;
        private float humiValue;
        private float valtageValue;

        public float getTempValue() {
            return tempValue;
        }

        public float getHumiValue() {
            return humiValue;
        }

        public float getValtageValue() {
            return valtageValue;
        }
    }
}
