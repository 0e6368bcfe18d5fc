/*
 * Serializable holder for two lists: a day load curve made of AnalyChargeDetailItem entries, and
 * per-day ChargeDayItem records. ChargeDayItem is nested here and keeps average, max and min
 * values together with their V counterparts under a string id.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class AnalyChargeMonthDetail implements Serializable{

    /**
     * Uses the same item type as the list in AnalyChargeDetail, so one item class serves both. It
     * stays null until set.
     */
    private List<AnalyChargeDetailItem> dayLoadCurve;
    private List<ChargeDayItem> list;

    public List<AnalyChargeDetailItem> getDayLoadCurve() {
        return dayLoadCurve;
    }

    public void setDayLoadCurve(List<AnalyChargeDetailItem> dayLoadCurve) {
        this.dayLoadCurve = dayLoadCurve;
    }

    public List<ChargeDayItem> getList() {
        return list;
    }

    public void setList(List<ChargeDayItem> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so code outside must create it through an enclosing instance
     * (outer.new ChargeDayItem()). Each instance also holds a reference to that outer object.
     */
    public class ChargeDayItem implements Serializable {
        private float avg;
        private String id;
        private float max;
        private float maxV;

        public float getAvg() {
            return avg;
        }

        public void setAvg(float avg) {
            this.avg = avg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public float getMax() {
            return max;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public float getMaxV() {
            return maxV;
        }

        public void setMaxV(float maxV) {
            this.maxV = maxV;
        }

        public float getMin() {
            return min;
        }

        public void setMin(float min) {
            this.min = min;
        }

        public float getMinV() {
            return minV;
        }

        public void setMinV(float minV) {
            this.minV = minV;
        }

        /**
         * Declared after their accessors, which changes nothing in Java. Like the other floats
         * they default to 0 when unset.
         */
        private float min;
        private float minV;
    }
}
