/*
 * Holds five float figures: today, yesterday, current month and last month totals, plus a power
 * rate. All default to 0.0f, are set only through the setters and have no computation between
 * them.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class PowerItem implements Serializable {

    private float todayTotal;
    private float lastMonthTotal;
    private float yesterdayTotal;
    /**
     * powerRate is its own stored field rather than computed from the totals, so updating a total
     * does not change it.
     */
    private float powerRate;
    private float currMonthTotal;

    public float getTodayTotal() {
        return todayTotal;
    }

    public void setTodayTotal(float todayTotal) {
        this.todayTotal = todayTotal;
    }

    public float getLastMonthTotal() {
        return lastMonthTotal;
    }

    public void setLastMonthTotal(float lastMonthTotal) {
        this.lastMonthTotal = lastMonthTotal;
    }

    public float getYesterdayTotal() {
        return yesterdayTotal;
    }

    public void setYesterdayTotal(float yesterdayTotal) {
        this.yesterdayTotal = yesterdayTotal;
    }

    public float getPowerRate() {
        return powerRate;
    }

    public void setPowerRate(float powerRate) {
        this.powerRate = powerRate;
    }

    public float getCurrMonthTotal() {
        return currMonthTotal;
    }

    public void setCurrMonthTotal(float currMonthTotal) {
        this.currMonthTotal = currMonthTotal;
    }
}
