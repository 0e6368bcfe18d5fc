/*
 * Groups thermal devices into online, offline and error lists, each with its own count. The counts
 * are stored apart from the lists and never computed from them. A caller that sets onlineList with
 * three devices must also call setOnlineTotal(3) for the two to agree.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class ThermalDevices implements Serializable{
    /**
     * Each list stays null until set and is stored by reference, so later changes to the caller's
     * list show here.
     */
    private List<ThermalDevice> onlineList;
    private int errorTotal;
    private List<ThermalDevice> errorList;
    private List<ThermalDevice> offlineList;
    private int onlineTotal;
    private int offlineTotal;

    public List<ThermalDevice> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<ThermalDevice> onlineList) {
        this.onlineList = onlineList;
    }

    public int getErrorTotal() {
        return errorTotal;
    }

    public void setErrorTotal(int errorTotal) {
        this.errorTotal = errorTotal;
    }

    public List<ThermalDevice> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<ThermalDevice> errorList) {
        this.errorList = errorList;
    }

    public List<ThermalDevice> getOfflineList() {
        return offlineList;
    }

    public void setOfflineList(List<ThermalDevice> offlineList) {
        this.offlineList = offlineList;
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
}
