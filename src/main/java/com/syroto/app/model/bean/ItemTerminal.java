/*
 * One display row with an image id, description, type and text value; only value can change after
 * construction.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class ItemTerminal implements Serializable {

    private int imgId;
    private String des;
    /**
     * Set by the constructor, but this class has no getter for it.
     */
    private int type;
    private String value;

    public ItemTerminal() {
    }

    public ItemTerminal(int imgId, String des, int type, String value) {
        this.imgId = imgId;
        this.des = des;
        this.type = type;
        this.value = value;
    }

    public int getImgId() {
        return imgId;
    }

    public String getDes() {
        return des;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
