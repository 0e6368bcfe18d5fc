/*
 * Holds four parallel arrays, the average, maximum and minimum values plus their times, in one
 * serializable bean.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class FiberRealtimeData implements Serializable{
    /**
     * Nothing enforces equal lengths, so index i matches across the arrays only if the filler
     * keeps them aligned. Arrays are stored and returned by reference, so a caller's edits show
     * through.
     */
    private float[] avgTempList;
    private float[] maxTempList;
    private float[] minTempList;
    private Date[] timeList;

    public float[] getAvgTempList() {
        return avgTempList;
    }

    public void setAvgTempList(float[] avgTempList) {
        this.avgTempList = avgTempList;
    }

    public float[] getMaxTempList() {
        return maxTempList;
    }

    public void setMaxTempList(float[] maxTempList) {
        this.maxTempList = maxTempList;
    }

    public float[] getMinTempList() {
        return minTempList;
    }

    public void setMinTempList(float[] minTempList) {
        this.minTempList = minTempList;
    }

    public Date[] getTimeList() {
        return timeList;
    }

    public void setTimeList(Date[] timeList) {
        this.timeList = timeList;
    }
}
