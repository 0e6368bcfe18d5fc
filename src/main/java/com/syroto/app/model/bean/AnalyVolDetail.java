package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class AnalyVolDetail implements Serializable {

    private int type;
    private List<AnalyChargeDetailItem> list;
    private float maxValue;
    private String maxValueDate;
    private float minValue;
    private String minValueDate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AnalyChargeDetailItem> getList() {
        return list;
    }

    public void setList(List<AnalyChargeDetailItem> list) {
        this.list = list;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public String getMaxValueDate() {
        return maxValueDate;
    }

    public void setMaxValueDate(String maxValueDate) {
        this.maxValueDate = maxValueDate;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public String getMinValueDate() {
        return minValueDate;
    }

    public void setMinValueDate(String minValueDate) {
        this.minValueDate = minValueDate;
    }
}
