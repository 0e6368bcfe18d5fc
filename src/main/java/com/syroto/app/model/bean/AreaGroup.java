/*
 * Sums up one area group with its contact and device counts. The two-argument constructor fills
 * only id and name, leaving the contacts null and the counts zero.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class AreaGroup implements Serializable {

    private String id;
    private String name;
    private String contactName;
    private String contactPhone;
    private int deviceCount;
    private int unDiposedCount;

    /**
     * Leaves every field at its default: strings null, counts zero.
     */
    public AreaGroup() {
    }

    public AreaGroup(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getUnDiposedCount() {
        return unDiposedCount;
    }
}
