/*
 * Serializable summary of load figures: maximum and minimum values with their date strings,
 * average, rate, peak-valley figures, and a list of detail items. It has only field storage and
 * accessors, with no calculation or validation.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class AnalyChargeDetail implements Serializable{

    /**
     * Each extreme is a date string next to its float value. The two are set separately and are
     * not checked against each other.
     */
    private String maxLoadDate;
    private float maxLoad;
    private String minLoadDate;
    private float minLoad;
    /**
     * The numeric fields are primitive floats, so any field left unset reads back as 0.
     */
    private float avgLoad;
    private float loadRate;
    private float peakValley;
    private float peakValleyRate;
    /**
     * Null until setList is called. The getter and setter pass the same list reference in and out.
     */
    private List<AnalyChargeDetailItem> list;

    public List<AnalyChargeDetailItem> getList() {
        return list;
    }

    public void setList(List<AnalyChargeDetailItem> list) {
        this.list = list;
    }

    public String getMaxLoadDate() {
        return maxLoadDate;
    }

    public void setMaxLoadDate(String maxLoadDate) {
        this.maxLoadDate = maxLoadDate;
    }

    public float getMaxLoad() {
        return maxLoad;
    }

    public void setMaxLoad(float maxLoad) {
        this.maxLoad = maxLoad;
    }

    public float getPeakValley() {
        return peakValley;
    }

    public void setPeakValley(float peakValley) {
        this.peakValley = peakValley;
    }

    public float getLoadRate() {
        return loadRate;
    }

    public void setLoadRate(float loadRate) {
        this.loadRate = loadRate;
    }

    public String getMinLoadDate() {
        return minLoadDate;
    }

    public void setMinLoadDate(String minLoadDate) {
        this.minLoadDate = minLoadDate;
    }

    public float getPeakValleyRate() {
        return peakValleyRate;
    }

    public void setPeakValleyRate(float peakValleyRate) {
        this.peakValleyRate = peakValleyRate;
    }

    public float getMinLoad() {
        return minLoad;
    }

    public void setMinLoad(float minLoad) {
        this.minLoad = minLoad;
    }

    public float getAvgLoad() {
        return avgLoad;
    }

    public void setAvgLoad(float avgLoad) {
        this.avgLoad = avgLoad;
    }

}
