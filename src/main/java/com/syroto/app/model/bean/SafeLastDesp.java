/*
 * Pairs a name with an int state code, both read-only.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class SafeLastDesp implements Serializable {

    private String name;
    private int state;

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
