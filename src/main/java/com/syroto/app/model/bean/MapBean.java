/*
 * Describes one map entry for a company: name, alias, address and coordinates, device counts,
 * nested company and device lists, status flags and a role name. Counts, lists and flags are all
 * set independently, and none is derived from another here.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing walks companyDTOList and deviceDTOList, so the MapCompany and MapDevice objects in
 * them, and the list implementations, must be serializable or NotSerializableException is thrown.
 * With no serialVersionUID declared, any change to the field set changes the derived one and
 * breaks reading older serialized forms.
 */
public class MapBean implements Serializable {
    private String companyAddress;
    private String companyAlias;
    /**
     * Null until set. The getter returns the stored list itself, so callers that edit it change
     * this bean.
     */
    private List<MapCompany> companyDTOList;
    /**
     * Coordinates default to 0.0 when never set, which cannot be told apart from a real position
     * at latitude 0, longitude 0.
     */
    private double companyLat;
    private double companyLng;
    private String companyName;
    /**
     * deviceCount, onlineDeviceCount, offlineDeviceCount and the size of deviceDTOList are stored
     * separately. Nothing here checks that online plus offline equals deviceCount, so the filler
     * must keep them consistent.
     */
    private int deviceCount;
    private List<MapDevice> deviceDTOList;
    private boolean exception;
    private boolean fault;
    /**
     * A plain int with no range check; it is 0 when unset.
     */
    private int indexImage;
    private int offlineDeviceCount;
    private int onlineDeviceCount;
    private String roleName;

    /**
     * All eight flags from here on default to false, so a flag that was never set reads the same
     * as one set to false.
     */
    private boolean breaker;
    private boolean gasState ;
    private boolean havElectricalSafety ;
    private boolean havHeatVideo ;
    private boolean havHumiture ;
    private boolean havPowerMonitor ;
    private boolean smokeSensor ;
    private boolean wtglState ;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyAlias() {
        return companyAlias;
    }

    public void setCompanyAlias(String companyAlias) {
        this.companyAlias = companyAlias;
    }

    public List<MapCompany> getCompanyDTOList() {
        return companyDTOList;
    }

    public void setCompanyDTOList(List<MapCompany> companyDTOList) {
        this.companyDTOList = companyDTOList;
    }

    public double getCompanyLat() {
        return companyLat;
    }

    public void setCompanyLat(double companyLat) {
        this.companyLat = companyLat;
    }

    public double getCompanyLng() {
        return companyLng;
    }

    public void setCompanyLng(double companyLng) {
        this.companyLng = companyLng;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public List<MapDevice> getDeviceDTOList() {
        return deviceDTOList;
    }

    public void setDeviceDTOList(List<MapDevice> deviceDTOList) {
        this.deviceDTOList = deviceDTOList;
    }

    public boolean isException() {
        return exception;
    }

    /**
     * Because the field is named exception, the getter is isException and bean tools see a
     * property named exception.
     */
    public void setException(boolean exception) {
        this.exception = exception;
    }

    public boolean isFault() {
        return fault;
    }

    public void setFault(boolean fault) {
        this.fault = fault;
    }

    public int getIndexImage() {
        return indexImage;
    }

    public void setIndexImage(int indexImage) {
        this.indexImage = indexImage;
    }

    public int getOfflineDeviceCount() {
        return offlineDeviceCount;
    }

    public void setOfflineDeviceCount(int offlineDeviceCount) {
        this.offlineDeviceCount = offlineDeviceCount;
    }

    public int getOnlineDeviceCount() {
        return onlineDeviceCount;
    }

    public void setOnlineDeviceCount(int onlineDeviceCount) {
        this.onlineDeviceCount = onlineDeviceCount;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isBreaker() {
        return breaker;
    }

    public void setBreaker(boolean breaker) {
        this.breaker = breaker;
    }

    public boolean isGasState() {
        return gasState;
    }

    public void setGasState(boolean gasState) {
        this.gasState = gasState;
    }

    public boolean isHavElectricalSafety() {
        return havElectricalSafety;
    }

    public void setHavElectricalSafety(boolean havElectricalSafety) {
        this.havElectricalSafety = havElectricalSafety;
    }

    public boolean isHavHeatVideo() {
        return havHeatVideo;
    }

    public void setHavHeatVideo(boolean havHeatVideo) {
        this.havHeatVideo = havHeatVideo;
    }

    public boolean isHavHumiture() {
        return havHumiture;
    }

    public void setHavHumiture(boolean havHumiture) {
        this.havHumiture = havHumiture;
    }

    public boolean isHavPowerMonitor() {
        return havPowerMonitor;
    }

    public void setHavPowerMonitor(boolean havPowerMonitor) {
        this.havPowerMonitor = havPowerMonitor;
    }

    public boolean isSmokeSensor() {
        return smokeSensor;
    }

    public void setSmokeSensor(boolean smokeSensor) {
        this.smokeSensor = smokeSensor;
    }

    public boolean isWtglState() {
        return wtglState;
    }

    public void setWtglState(boolean wtglState) {
        this.wtglState = wtglState;
    }

}
