/*
 * Holds a date string, a threshold string and an alarmState flag that defaults to false. The date
 * stays as text and is never parsed here.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * thresholdValue is text: it goes straight to TextView.setText.
 */
public class VoltageRateRange implements Serializable {

    private String date;
    private String thresholdValue;
    private boolean alarmState;

    public String getDate() {
        return date;
    }

    public String getThresholdValue() {
        return thresholdValue;
    }

    public boolean isAlarmState() {
        return alarmState;
    }
}
