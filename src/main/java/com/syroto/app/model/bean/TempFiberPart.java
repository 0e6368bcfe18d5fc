/*
 * Describes one partition record: ids linking it to a channel and a device, a name and a number,
 * from and to locations, three String fields maxUp, minDown and diffTempUp, a state code, a
 * deletion flag and two timestamps. It only stores values and does not check that the locations
 * are ordered or that the numeric Strings parse.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class TempFiberPart implements Serializable {
    private String channelId;
    /**
     * The Date fields are stored and returned as the same mutable objects, so changing a returned
     * Date changes this record too.
     */
    private Date createdAt;
    /**
     * del is stored as given; this class does not filter or hide records where it is true.
     */
    private boolean del;
    private String deviceId;
    /**
     * maxUp, minDown and diffTempUp are Strings, so numeric checks need parsing and must handle
     * null or blank values.
     */
    private String diffTempUp;
    private String fromLocation;
    private String id;
    private String maxUp;
    private String minDown;
    private String name;
    /**
     * partitionNo and state default to 0, which cannot be told apart from an explicitly set 0.
     */
    private int partitionNo;
    private int state;
    private String toLocation;
    private Date updatedAt;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDiffTempUp() {
        return diffTempUp;
    }

    public void setDiffTempUp(String diffTempUp) {
        this.diffTempUp = diffTempUp;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaxUp() {
        return maxUp;
    }

    public void setMaxUp(String maxUp) {
        this.maxUp = maxUp;
    }

    public String getMinDown() {
        return minDown;
    }

    public void setMinDown(String minDown) {
        this.minDown = minDown;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPartitionNo() {
        return partitionNo;
    }

    public void setPartitionNo(int partitionNo) {
        this.partitionNo = partitionNo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
