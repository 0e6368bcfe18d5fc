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
    private String mainCapacity;
    private String mainTotal;
    private boolean breaker;
    private boolean wtglState;
    private boolean smokeSensor;
    private boolean gasState;
    private boolean thermalImager;
    private boolean humitureState;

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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUseTypeDes() {
        return useTypeDes;
    }

    public void setUseTypeDes(String useTypeDes) {
        this.useTypeDes = useTypeDes;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getMainCapacity() {
        return mainCapacity;
    }

    public void setMainCapacity(String mainCapacity) {
        this.mainCapacity = mainCapacity;
    }

    public String getMainTotal() {
        return mainTotal;
    }

    public void setMainTotal(String mainTotal) {
        this.mainTotal = mainTotal;
    }

    public boolean isBreaker() {
        return breaker;
    }

    public void setBreaker(boolean breaker) {
        this.breaker = breaker;
    }

    public boolean isWtglState() {
        return wtglState;
    }

    public void setWtglState(boolean wtglState) {
        this.wtglState = wtglState;
    }

    public boolean isSmokeSensor() {
        return smokeSensor;
    }

    public void setSmokeSensor(boolean smokeSensor) {
        this.smokeSensor = smokeSensor;
    }

    public boolean isGasState() {
        return gasState;
    }

    public void setGasState(boolean gasState) {
        this.gasState = gasState;
    }

    public boolean getThermalImager() {
        return thermalImager;
    }

    public void setThermalImager(boolean thermalImager) {
        this.thermalImager = thermalImager;
    }

    public boolean getHumitureState() {
        return humitureState;
    }

    public void setHumitureState(boolean humitureState) {
        this.humitureState = humitureState;
    }
}
