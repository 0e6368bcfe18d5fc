/*
 * Holds one row of A, B and C readings of the kind kept in EnerHarmonic's two lists, each float
 * paired with a date string, plus a free-text desc and an int type.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class EnerHarmonicItem implements Serializable{

    /**
     * Floats default to 0 and date strings to null until set. Nothing ties a value to its date, so
     * both must be set together for a row to be complete.
     */
    private float valueGetA;
    private String valueADate;
    private float valueGetB;
    private String valueBDate;
    private float valueGetC;
    private String valueCDate;
    private String desc;
    /**
     * A plain int; no allowed range is enforced here.
     */
    private int type;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValueADate() {
        return valueADate;
    }

    public void setValueADate(String valueADate) {
        this.valueADate = valueADate;
    }

    public String getValueBDate() {
        return valueBDate;
    }

    public void setValueBDate(String valueBDate) {
        this.valueBDate = valueBDate;
    }

    public String getValueCDate() {
        return valueCDate;
    }

    public void setValueCDate(String valueCDate) {
        this.valueCDate = valueCDate;
    }

    public float getValueGetA() {
        return valueGetA;
    }

    public void setValueGetA(float valueGetA) {
        this.valueGetA = valueGetA;
    }

    public float getValueGetB() {
        return valueGetB;
    }

    public void setValueGetB(float valueGetB) {
        this.valueGetB = valueGetB;
    }

    public float getValueGetC() {
        return valueGetC;
    }

    public void setValueGetC(float valueGetC) {
        this.valueGetC = valueGetC;
    }
}
