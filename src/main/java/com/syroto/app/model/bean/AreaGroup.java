package com.syroto.app.model.bean;

import java.io.Serializable;

public class AreaGroup implements Serializable {

    private String id;
    private String name;
    private String contactName;
    private String contactPhone;
    private int deviceCount;
    private int unDiposedCount;

    public AreaGroup() {
    }

    public AreaGroup(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getUnDiposedCount() {
        return unDiposedCount;
    }

    public void setUnDiposedCount(int unDiposedCount) {
        this.unDiposedCount = unDiposedCount;
    }
}
