/*
 * One exception entry for a province list, with company name, device name, content text and the
 * time it happened, all read-only with no setters.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class ProvinceExceptionItem implements Serializable {

    private String companyName;
    private String deviceName;
    private String content;
    private Date happenTime;

    public String getCompanyName() {
        return companyName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getContent() {
        return content;
    }

    public Date getHappenTime() {
        return happenTime;
    }
}
