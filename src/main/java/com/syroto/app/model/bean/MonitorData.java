/*
 * Groups lists of MonitorRealtimeData under the numeric JSON keys 9 through 15, one field per key.
 * Gson's SerializedName makes Gson read and write each list under that key instead of the field
 * name.
 */
package com.syroto.app.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MonitorData implements Serializable {
    /**
     * The annotation string sets the JSON key, not the field name, so renaming a field keeps the
     * mapping while editing the string changes it. A key from 9 to 15 that is missing from the
     * JSON leaves its field null, and by Gson's default any key outside this range is ignored.
     */
    @SerializedName("9")
    private List<MonitorRealtimeData> nine;
    @SerializedName("10")
    private List<MonitorRealtimeData> ten;
    @SerializedName("11")
    private List<MonitorRealtimeData> eleven;
    @SerializedName("12")
    private List<MonitorRealtimeData> twelve;
    @SerializedName("13")
    private List<MonitorRealtimeData> thirdteen;
    @SerializedName("14")
    private List<MonitorRealtimeData> fourteen;
    @SerializedName("15")
    private List<MonitorRealtimeData> fifteen;

    public List<MonitorRealtimeData> getNine() {
        return nine;
    }

    public void setNine(List<MonitorRealtimeData> nine) {
        this.nine = nine;
    }

    public List<MonitorRealtimeData> getTen() {
        return ten;
    }

    public void setTen(List<MonitorRealtimeData> ten) {
        this.ten = ten;
    }

    public List<MonitorRealtimeData> getEleven() {
        return eleven;
    }

    public void setEleven(List<MonitorRealtimeData> eleven) {
        this.eleven = eleven;
    }

    public List<MonitorRealtimeData> getTwelve() {
        return twelve;
    }

    public void setTwelve(List<MonitorRealtimeData> twelve) {
        this.twelve = twelve;
    }

    public List<MonitorRealtimeData> getThirdteen() {
        return thirdteen;
    }

    public void setThirdteen(List<MonitorRealtimeData> thirdteen) {
        this.thirdteen = thirdteen;
    }

    public List<MonitorRealtimeData> getFourteen() {
        return fourteen;
    }

    public void setFourteen(List<MonitorRealtimeData> fourteen) {
        this.fourteen = fourteen;
    }

    public List<MonitorRealtimeData> getFifteen() {
        return fifteen;
    }

    public void setFifteen(List<MonitorRealtimeData> fifteen) {
        this.fifteen = fifteen;
    }
}
