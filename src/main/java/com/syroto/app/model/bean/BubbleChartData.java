/*
 * Serializable bubble record holding a type string, a device count and an event count. Its
 * ordering ranks records by a weighted mix of the two counts.
 */
package com.syroto.app.model.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class BubbleChartData implements Serializable, Comparable<BubbleChartData> {
    private String type;
    private int deviceSize;
    private int eventCount;

    public BubbleChartData(int deviceSize, int eventCount) {
        this.deviceSize = deviceSize;
        this.eventCount = eventCount;
    }

    public BubbleChartData() {
    }

    public int getDeviceSize() {
        return deviceSize;
    }

    public void setDeviceSize(int deviceSize) {
        this.deviceSize = deviceSize;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Compares by score eventCount*0.6 + deviceSize*0.4. For example, 10 events and 5 devices
     * score 6+2=8, while 5 events and 15 devices score 3+6=9, so the first sorts earlier. Type is
     * ignored, and different counts with equal scores compare as 0.
     */
    @Override
    public int compareTo(@NonNull BubbleChartData o) {
        float value1 = this.getEventCount() * 0.6f + this.getDeviceSize() * 0.4f;
        float value2 = o.getEventCount() * 0.6f + o.getDeviceSize() * 0.4f;
        if (value1 < value2) {
            return -1;
        } else if (value1 == value2) {
            return 0;
        } else {
            return 1;
        }
    }
}
