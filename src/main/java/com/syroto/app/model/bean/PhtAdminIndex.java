/*
 * Carries one company's summary as plain fields: id and name, four device tallies, a PowerItem of
 * usage figures and lists of ExceptionItem and GroupItem. It computes nothing. Values arrive only
 * through the setters and each getter returns what was last stored, so unset counts read 0 and
 * unset references read null.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class PhtAdminIndex implements Serializable {

    private String companyId;
    private String companyName;
    /**
     * The four tallies are independent ints. Nothing here makes online plus offline, or normal
     * plus error, add up to any total, so callers must not assume it.
     */
    private int errorTotal;
    private int normalTotal;
    private int offlineTotal;
    private int onlineTotal;
    private PowerItem powerItem;
    /**
     * Both list setters keep the caller's list object rather than a copy, so later edits to that
     * list show through the getters.
     */
    private List<ExceptionItem> exceptionItem;

    private List<GroupItem> groupItem;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getOnlineTotal() {
        return onlineTotal;
    }

    public void setOnlineTotal(int onlineTotal) {
        this.onlineTotal = onlineTotal;
    }

    public int getOfflineTotal() {
        return offlineTotal;
    }

    public void setOfflineTotal(int offlineTotal) {
        this.offlineTotal = offlineTotal;
    }

    public int getNormalTotal() {
        return normalTotal;
    }

    public void setNormalTotal(int normalTotal) {
        this.normalTotal = normalTotal;
    }

    public int getErrorTotal() {
        return errorTotal;
    }

    public void setErrorTotal(int errorTotal) {
        this.errorTotal = errorTotal;
    }

    public PowerItem getPowerItem() {
        return powerItem;
    }

    public void setPowerItem(PowerItem powerItem) {
        this.powerItem = powerItem;
    }

    public List<ExceptionItem> getExceptionItem() {
        return exceptionItem;
    }

    public void setExceptionItem(List<ExceptionItem> exceptionItem) {
        this.exceptionItem = exceptionItem;
    }

    public List<GroupItem> getGroupItem() {
        return groupItem;
    }

    public void setGroupItem(List<GroupItem> groupItem) {
        this.groupItem = groupItem;
    }
}
