/*
 * Holds two feature flags, both false until set; the getters keep the field's "is" prefix, so bean
 * tools see properties named havThermalImagery and havHumiture.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class MoreFunc implements Serializable {
    private boolean isHavThermalImagery;
    private boolean isHavHumiture;

    public boolean isHavThermalImagery() {
        return isHavThermalImagery;
    }

    public void setHavThermalImagery(boolean havThermalImagery) {
        isHavThermalImagery = havThermalImagery;
    }

    public boolean isHavHumiture() {
        return isHavHumiture;
    }

    public void setHavHumiture(boolean havHumiture) {
        isHavHumiture = havHumiture;
    }
}
