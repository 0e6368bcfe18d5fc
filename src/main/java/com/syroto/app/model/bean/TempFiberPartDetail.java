/*
 * Holds one partition's details: device, channel and partition names with their ranges, min, max
 * and average temperature values, and an update time. All values are stored as given, with no
 * relation checked between them, such as min not exceeding max.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class TempFiberPartDetail implements Serializable {
    /**
     * Temperatures are Strings, so comparing them as text orders by characters, not by number; for
     * example "10.5" sorts before "9.0". Parse them before comparing.
     */
    private String avgTemp;
    private String channelName;
    /**
     * The two ranges are free-form Strings that this class neither splits nor checks.
     */
    private String channelRange;
    private String deviceName;
    private String maxTemp;
    private String minTemp;
    private String partitionName;
    private String partitionRange;
    /**
     * updatedAt is a mutable Date, stored and returned by reference.
     */
    private Date updatedAt;

    public String getAvgTemp() {
        return avgTemp;
    }

    public void setAvgTemp(String avgTemp) {
        this.avgTemp = avgTemp;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelRange() {
        return channelRange;
    }

    public void setChannelRange(String channelRange) {
        this.channelRange = channelRange;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(String minTemp) {
        this.minTemp = minTemp;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public String getPartitionRange() {
        return partitionRange;
    }

    public void setPartitionRange(String partitionRange) {
        this.partitionRange = partitionRange;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
