/*
 * Pairs a name with a float use value, both read-only.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class GroupItem implements Serializable {

    private String name;
    private float useValue;

    public String getName() {
        return name;
    }

    public float getUseValue() {
        return useValue;
    }
}
