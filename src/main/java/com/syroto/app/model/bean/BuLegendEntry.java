/*
 * Legend entry pairing an int colour with a text label.
 */
package com.syroto.app.model.bean;

public class BuLegendEntry {
    public BuLegendEntry() {
    }
    /**
     * Sets both fields together. The no-argument form leaves the colour 0 and the label null.
     */
    public BuLegendEntry( int legColor, String label) {
        this.legColor = legColor;
        this.label = label;
    }
    private int legColor;
    private String label;
    public int getLegColor() { return legColor; }
    public void setLegColor(int legColor) { this.legColor = legColor; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
