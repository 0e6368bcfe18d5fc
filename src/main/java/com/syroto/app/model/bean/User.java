/*
 * A read-only account record whose fields are set only from outside its code. The getters return
 * them unchanged, and unset text stays null.
 */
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

    /**
     * LoginActivity removes each '-' from this id to build a video node name, so the id must be
     * non-null by then.
     */
    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * LoginActivity compares this value to ROLE_PHTADMIN exactly, so case and spelling matter.
     */
    public String getRname() {
        return rname;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * LoginActivity reads this value together with companyId: an area set with no company selects
     * the province home.
     */
    public String getAreaId() {
        return areaId;
    }

    /**
     * Both feature flags default to false, so a reply without them reads as lacking the feature.
     */
    public boolean isHavElectricalSafety() {
        return havElectricalSafety;
    }

    public boolean isHavPowerMonitor() {
        return havPowerMonitor;
    }
}
