/*
 * Groups a company's devices under its name, and each device carries its own list of realtime
 * readings.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyDevice implements Serializable {

    private String name;
    private List<DeviceData> deviceList;

    public String getName() {
        return name;
    }

    public List<DeviceData> getDeviceList() {
        return deviceList;
    }
}
