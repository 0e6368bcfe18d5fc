/*
 * Pairs two int counters, safeDay and exceptionCount, with a Company object in one serializable
 * bean.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class EneryAnalyIndex implements Serializable {

    private int safeDay;
    private int exceptionCount;
    /**
     * Java serialization of this bean succeeds only if the held Company is serializable or null.
     */
    private Company company;

    public int getSafeDay() {
        return safeDay;
    }

    public void setSafeDay(int safeDay) {
        this.safeDay = safeDay;
    }

    public int getExceptionCount() {
        return exceptionCount;
    }

    public void setExceptionCount(int exceptionCount) {
        this.exceptionCount = exceptionCount;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }
}
