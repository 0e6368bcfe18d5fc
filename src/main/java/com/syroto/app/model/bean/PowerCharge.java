/*
 * Groups PowerMaxCharge records into a today pair and a yesterday pair, each a single max entry
 * plus a list. The class only stores and returns them and never relates the max to the list.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class PowerCharge implements Serializable{

    /**
     * Each max field is set separately from its list, so it is not derived from, or checked
     * against, the matching list.
     */
    private PowerMaxCharge todayMax;
    private List<PowerMaxCharge> todayList;
    private PowerMaxCharge yesterdayMax;
    private List<PowerMaxCharge> yesterdayList;

    public List<PowerMaxCharge> getYesterdayList() {
        return yesterdayList;
    }

    public void setYesterdayList(List<PowerMaxCharge> yesterdayList) {
        this.yesterdayList = yesterdayList;
    }

    public PowerMaxCharge getYesterdayMax() {
        return yesterdayMax;
    }

    public void setYesterdayMax(PowerMaxCharge yesterdayMax) {
        this.yesterdayMax = yesterdayMax;
    }

    public List<PowerMaxCharge> getTodayList() {
        return todayList;
    }

    public void setTodayList(List<PowerMaxCharge> todayList) {
        this.todayList = todayList;
    }

    public PowerMaxCharge getTodayMax() {
        return todayMax;
    }

    public void setTodayMax(PowerMaxCharge todayMax) {
        this.todayMax = todayMax;
    }

}
