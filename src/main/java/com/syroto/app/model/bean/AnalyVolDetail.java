/*
 * A list of timed readings of one type, together with the extreme values and the date text of
 * each.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class AnalyVolDetail implements Serializable {

    private int type;
    /**
     * Entries reuse AnalyChargeDetailItem, so each one carries its own time, value, unit and type.
     */
    private List<AnalyChargeDetailItem> list;
    private float maxValue;
    private String maxValueDate;
    private float minValue;
    private String minValueDate;

    public int getType() {
        return type;
    }

    public List<AnalyChargeDetailItem> getList() {
        return list;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getMaxValueDate() {
        return maxValueDate;
    }

    public float getMinValue() {
        return minValue;
    }

    public String getMinValueDate() {
        return minValueDate;
    }
}
