/*
 * Groups one company's devices under its name; deviceList stays null unless filled, since no
 * default list is set.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class AnalyDeviceComp implements Serializable {

    private String companyName;
    private List<AnalyDevice> deviceList;

    public String getCompanyName() {
        return companyName;
    }

    public List<AnalyDevice> getDeviceList() {
        return deviceList;
    }
}
