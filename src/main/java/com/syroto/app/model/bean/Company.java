/*
 * A company's profile text and its on/off module flags, all read-only except id.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * Company profile and its module switches. thermalImager and humitureState have get-prefixed
 * getters.
 */
public class Company implements Serializable {
    private String id;
    private String name;
    private String cityName;
    private String useTypeDes;
    private String address;
    private String contactName;
    private String contactPhone;
    /**
     * Kept as text, not a number, so callers must parse it before doing any arithmetic.
     */
    private String mainCapacity;
    private String mainTotal;
    /**
     * Each boolean flag reads false unless set, so a company built by AppCookie.switchCompany
     * reports every module off.
     */
    private boolean breaker;
    private boolean wtglState;
    private boolean smokeSensor;
    private boolean gasState;
    private boolean thermalImager;
    private boolean humitureState;

    public String getId() {
        return id;
    }

    /**
     * The one setter. AppCookie.switchCompany uses it to build a company that carries only an id,
     * so every other field of that stored company reads null or false.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getUseTypeDes() {
        return useTypeDes;
    }

    public String getAddress() {
        return address;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getMainCapacity() {
        return mainCapacity;
    }

    public String getMainTotal() {
        return mainTotal;
    }

    public boolean isBreaker() {
        return breaker;
    }

    public boolean isWtglState() {
        return wtglState;
    }

    public boolean isSmokeSensor() {
        return smokeSensor;
    }

    public boolean isGasState() {
        return gasState;
    }

    public boolean getThermalImager() {
        return thermalImager;
    }

    public boolean getHumitureState() {
        return humitureState;
    }
}
