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

    public void setInfo(BaseInfo info) {
        this.info = info;
    }

    public RealData getData() {
        return data;
    }

    public void setData(RealData data) {
        this.data = data;
    }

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

        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getDeviceTypeDes() {
            return deviceTypeDes;
        }

        public void setDeviceTypeDes(String deviceTypeDes) {
            this.deviceTypeDes = deviceTypeDes;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getImsi() {
            return imsi;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }
    }

    public static class RealData implements Serializable {
        private float tempValue;
        private float humiValue;
        private float valtageValue;

        public float getTempValue() {
            return tempValue;
        }

        public void setTempValue(float tempValue) {
            this.tempValue = tempValue;
        }

        public float getHumiValue() {
            return humiValue;
        }

        public void setHumiValue(float humiValue) {
            this.humiValue = humiValue;
        }

        public float getValtageValue() {
            return valtageValue;
        }

        public void setValtageValue(float valtageValue) {
            this.valtageValue = valtageValue;
        }
    }
}
