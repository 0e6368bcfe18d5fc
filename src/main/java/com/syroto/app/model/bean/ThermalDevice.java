/*
 * Holds the state of one thermal device as a serializable bean. It keeps stream addresses reached
 * through an NVR or directly, device codes, online, video and heat flags, a numeric status, a
 * network type with its text, and an optional nested exception record. Every member is a plain
 * getter or setter with no checks, so values are exactly what a caller stored, and unset fields
 * stay null, false or 0. ThermalException is an inner class, so each one belongs to a
 * ThermalDevice instance.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class ThermalDevice implements Serializable {
    private String id;
    /**
     * Stream fields come in pairs, video and heat, each reachable via NVR or directly;
     * heatNvrStream, the fourth, is declared further down beside its accessors.
     */
    private String videoNvrStream;
    private String heatDirectStream;
    /**
     * 室内测温装置code
     */
    private String directThermalCode;
    private String videoDirectStream;
    private String directVideoCode;
    /**
     * online and videoStatus are separate flags, and nothing here derives one from the other, so a
     * device can be stored online with video off.
     */
    private boolean online;
    private boolean videoStatus;
    /**
     * status stays 0 until setStatus is called; the class gives no meaning or range to its values.
     */
    private int status;
    private String location;
    /**
     * networkType and networkTypeDes are set independently, so a caller changing the number must
     * also update the text to keep them matching.
     */
    private int networkType;
    private String networkTypeDes;
    private String deviceId;
    private String deviceName;
    private boolean havNVR;
    private boolean havPTZ;
    /**
     * Stays null when no exception has been recorded, so callers must check it before reading
     * content or happenTime.
     */
    private ThermalException exception;
    private boolean heatStatus;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public ThermalException getException() {
        return exception;
    }

    public void setException(ThermalException exception) {
        this.exception = exception;
    }

    public boolean isHeatStatus() {
        return heatStatus;
    }

    public void setHeatStatus(boolean heatStatus) {
        this.heatStatus = heatStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(boolean videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public String getNetworkTypeDes() {
        return networkTypeDes;
    }

    public void setNetworkTypeDes(String networkTypeDes) {
        this.networkTypeDes = networkTypeDes;
    }

    public boolean isHavNVR() {
        return havNVR;
    }

    public void setHavNVR(boolean havNVR) {
        this.havNVR = havNVR;
    }

    public boolean isHavPTZ() {
        return havPTZ;
    }

    public void setHavPTZ(boolean havPTZ) {
        this.havPTZ = havPTZ;
    }

    public String getHeatDirectStream() {
        return heatDirectStream;
    }

    public void setHeatDirectStream(String heatDirectStream) {
        this.heatDirectStream = heatDirectStream;
    }

    public String getVideoDirectStream() {
        return videoDirectStream;
    }

    public void setVideoDirectStream(String videoDirectStream) {
        this.videoDirectStream = videoDirectStream;
    }

    public String getHeatNvrStream() {
        return heatNvrStream;
    }

    public void setHeatNvrStream(String heatNvrStream) {
        this.heatNvrStream = heatNvrStream;
    }

    public String getVideoNvrStream() {
        return videoNvrStream;
    }

    public void setVideoNvrStream(String videoNvrStream) {
        this.videoNvrStream = videoNvrStream;
    }

    private String heatNvrStream;

    public String getDirectThermalCode() {
        return directThermalCode;
    }

    public void setDirectThermalCode(String directThermalCode) {
        this.directThermalCode = directThermalCode;
    }

    public String getDirectVideoCode() {
        return directVideoCode;
    }

    public void setDirectVideoCode(String directVideoCode) {
        this.directVideoCode = directVideoCode;
    }


    /**
     * As a non-static inner class, an instance is created from a device, as device.new
     * ThermalException(), and keeps a reference to it, so serializing it also serializes that
     * device.
     */
    public class ThermalException implements Serializable {
        private String content;
        /**
         * The Date is stored as given, with no copy, so changes to the caller's object show here.
         */
        private Date happenTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Date getHappenTime() {
            return happenTime;
        }

        public void setHappenTime(Date happenTime) {
            this.happenTime = happenTime;
        }
    }
}
