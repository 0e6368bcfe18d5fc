/*
 * Describes the A, B and C currents for one device, a per-day list of EnerOutofItem rows, and the
 * day and time of the largest value. The rows are instances of a non-static inner class, so each
 * one is bound to an enclosing EnerOutofBalanceDetail.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class EnerOutofBalanceDetail implements Serializable {
    private float currentA;
    private float currentB;
    private float currentC;
    /**
     * Null until set. The list and maxValueDay/maxValueTime are stored independently, so nothing
     * checks that the named day appears in the list.
     */
    private List<EnerOutofItem> dayList;
    private String maxValueDay;
    private String maxValueTime;

    public float getCurrentC() {
        return currentC;
    }

    public void setCurrentC(float currentC) {
        this.currentC = currentC;
    }

    public float getCurrentB() {
        return currentB;
    }

    public void setCurrentB(float currentB) {
        this.currentB = currentB;
    }

    public float getCurrentA() {
        return currentA;
    }

    public void setCurrentA(float currentA) {
        this.currentA = currentA;
    }

    public List<EnerOutofItem> getDayList() {
        return dayList;
    }

    public void setDayList(List<EnerOutofItem> dayList) {
        this.dayList = dayList;
    }

    public String getMaxValueDay() {
        return maxValueDay;
    }

    public void setMaxValueDay(String maxValueDay) {
        this.maxValueDay = maxValueDay;
    }

    public String getMaxValueTime() {
        return maxValueTime;
    }

    public void setMaxValueTime(String maxValueTime) {
        this.maxValueTime = maxValueTime;
    }

    /**
     * As a non-static inner class, each instance holds a hidden reference to its enclosing detail
     * object. Code outside the class must create a row with outer.new EnerOutofItem(). Java
     * serialization of a row also serializes that enclosing object, including its whole dayList.
     */
    public class EnerOutofItem implements Serializable {
        private float maxValue;
        /**
         * time and day are free strings with no format enforced.
         */
        private String time;
        private boolean showRed;
        private String day;
        private float currentC;
        private float currentB;
        private float currentA;
        private String currentUnit;
        private String unit;
        /**
         * Through the getter isSelected() and the setter setSelected(), tools that follow
         * JavaBeans naming see a property called selected. Tools that read fields directly see
         * isSelected instead, so renaming either side changes what one of them maps.
         */
        private boolean isSelected;

        public float getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(float maxValue) {
            this.maxValue = maxValue;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isShowRed() {
            return showRed;
        }

        public void setShowRed(boolean showRed) {
            this.showRed = showRed;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public float getCurrentC() {
            return currentC;
        }

        public void setCurrentC(float currentC) {
            this.currentC = currentC;
        }

        public float getCurrentB() {
            return currentB;
        }

        public void setCurrentB(float currentB) {
            this.currentB = currentB;
        }

        public float getCurrentA() {
            return currentA;
        }

        public void setCurrentA(float currentA) {
            this.currentA = currentA;
        }

        public String getCurrentUnit() {
            return currentUnit;
        }

        public void setCurrentUnit(String currentUnit) {
            this.currentUnit = currentUnit;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
