/*
 * Groups one city's companies under the city name; companies stays null unless filled.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyCity implements Serializable {

    private String city;
    private List<Company> companies;

    public String getCity() {
        return city;
    }

    public List<Company> getCompanies() {
        return companies;
    }
}
