/*
 * Holds chart inputs for a current and a previous month: a total and a float series for each, a
 * rate, and a list of PowerElecDesign entries for a pie chart. Every member is a plain stored
 * value with no derivation.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class PowerElec implements Serializable {

    /**
     * Rate and the two month totals are Strings, so any arithmetic on them needs parsing by the
     * caller, which must handle null or non-numeric text.
     */
    private String rate;

    private String currMonthTotal;

    /**
     * The chart arrays are stored and returned as the same objects, and nothing here requires the
     * two to share a length.
     */
    private float[] currMonthChart;

    private String lastMonthTotal;

    private float[] lastMonthChart;

    private List<PowerElecDesign> pieChart;

    public float[] getLastMonthChart() {
        return lastMonthChart;
    }

    public void setLastMonthChart(float[] lastMonthChart) {
        this.lastMonthChart = lastMonthChart;
    }

    public String getLastMonthTotal() {
        return lastMonthTotal;
    }

    public void setLastMonthTotal(String lastMonthTotal) {
        this.lastMonthTotal = lastMonthTotal;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public float[] getCurrMonthChart() {
        return currMonthChart;
    }

    public void setCurrMonthChart(float[] currMonthChart) {
        this.currMonthChart = currMonthChart;
    }

    public String getCurrMonthTotal() {
        return currMonthTotal;
    }

    public void setCurrMonthTotal(String currMonthTotal) {
        this.currMonthTotal = currMonthTotal;
    }

    public List<PowerElecDesign> getPieChart() {
        return pieChart;
    }

    public void setPieChart(List<PowerElecDesign> pieChart) {
        this.pieChart = pieChart;
    }
}
