/*
 * Holds a content text and the Date it happened. Neither has a setter, so both stay null unless
 * filled from outside the class.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Also the type of Device.getException() and TempHumDevice.getException().
 */
public class TempFiberException implements Serializable {

    private String content;
    private Date happenTime;

    public String getContent() {
        return content;
    }

    public Date getHappenTime() {
        return happenTime;
    }
}
