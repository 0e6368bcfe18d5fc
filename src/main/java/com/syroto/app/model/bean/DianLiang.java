/*
 * Four float energy figures: today, yesterday, last month and current month. They have accessors
 * and no logic.
 */
package com.syroto.app.model.bean;

public class DianLiang {
    /**
     * today : 150.2956
     * yestday : 0.0
     * lastMonth : 0.0
     * currMonth : 0.0
     */

    private float today;
    /**
     * Field and accessor names keep the spelling yestday. Renaming them breaks any mapping that
     * relies on these names.
     */
    private float yestday;
    private float lastMonth;
    /**
     * Primitive floats, so a missing figure reads as 0.
     */
    private float currMonth;

    public float getToday() {
        return today;
    }

    public void setToday(float today) {
        this.today = today;
    }

    public float getYestday() {
        return yestday;
    }

    public void setYestday(float yestday) {
        this.yestday = yestday;
    }

    public float getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(float lastMonth) {
        this.lastMonth = lastMonth;
    }

    public float getCurrMonth() {
        return currMonth;
    }

    public void setCurrMonth(float currMonth) {
        this.currMonth = currMonth;
    }
}
