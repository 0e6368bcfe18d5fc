/*
 * One chart line, with its type, label, color and which chart it goes on; only label can change
 * after construction.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * ori: 0 top chart, 1 bottom chart.
 */
public class LineStyleData implements Serializable {

    /**
     * Set by the constructor, but this class has no getter for it.
     */
    private int type;
    private String label;
    private int color;
    private int ori;

    public LineStyleData() {
    }

    public LineStyleData(int type, String label, int color, int ori) {
        this.type = type;
        this.label = label;
        this.color = color;
        this.ori = ori;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getColor() {
        return color;
    }

    public int getOri() {
        return ori;
    }
}
