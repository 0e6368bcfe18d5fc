package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * The current user from GET v2/me. rname is the role code, company the company name.
 */
public class User implements Serializable {
    private String id;
    private String username;
    private String name;
    private String phone;
    private String rname;
    private String roleDesc;
    private String company;
    private String companyId;
    private String areaId;
    private String avatar;
    private boolean havElectricalSafety;
    private boolean havPowerMonitor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isHavElectricalSafety() {
        return havElectricalSafety;
    }

    public void setHavElectricalSafety(boolean havElectricalSafety) {
        this.havElectricalSafety = havElectricalSafety;
    }

    public boolean isHavPowerMonitor() {
        return havPowerMonitor;
    }

    public void setHavPowerMonitor(boolean havPowerMonitor) {
        this.havPowerMonitor = havPowerMonitor;
    }
}
