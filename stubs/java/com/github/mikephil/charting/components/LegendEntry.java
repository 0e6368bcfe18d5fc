// Stand-in for MPAndroidChart 3.0.x LegendEntry (library not served here); written from the app's callers.
package com.github.mikephil.charting.components;

/** One legend row: the label (null: form only) and the colour of its form. */
public class LegendEntry {
    public String label;
    public int formColor;

    public LegendEntry() {
    }

    public LegendEntry(String label, int formColor) {
        this.label = label;
        this.formColor = formColor;
    }
}
