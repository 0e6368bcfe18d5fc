// Stand-in for MPAndroidChart 3.0.x Legend (library not served here); written from the app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** The entries are computed from the chart data whenever the chart's data changes. */
public class Legend extends ComponentBase {
    private LegendEntry[] mEntries = new LegendEntry[]{};
    private LegendForm mShape = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private boolean mDrawInside;
    private boolean mWordWrapEnabled;
    /**
     * The form size and the two spacings are stored here already converted to pixels; the
     * library's Legend keeps 8, 6 and 5 in dp and converts them when the legend is drawn.
     */
    private float mFormSize = Utils.convertDpToPixel(8f);
    private float mXEntrySpace = Utils.convertDpToPixel(6f);
    private float mFormToTextSpace = Utils.convertDpToPixel(5f);

    /**
     * This stub has only two forms; the library's LegendForm also has NONE, EMPTY, DEFAULT and
     * LINE.
     */
    public enum LegendForm {
        SQUARE, CIRCLE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public Legend() {
        mYOffset = Utils.convertDpToPixel(3f);
    }

    public LegendEntry[] getEntries() { return mEntries; }

    public void setEntries(List<LegendEntry> entries) {
        mEntries = entries.toArray(new LegendEntry[entries.size()]);
    }

    public LegendForm getForm() { return mShape; }
    public void setForm(LegendForm shape) { mShape = shape; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { mHorizontalAlignment = value; }
    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { mVerticalAlignment = value; }
    public boolean isDrawInsideEnabled() { return mDrawInside; }
    public void setDrawInside(boolean value) { mDrawInside = value; }
    /** Without word wrap all entries stay on one line. */
    public void setWordWrapEnabled(boolean enabled) { mWordWrapEnabled = enabled; }
    public boolean isWordWrapEnabled() { return mWordWrapEnabled; }
    public float getFormSize() { return mFormSize; }
    public float getXEntrySpace() { return mXEntrySpace; }
    public float getFormToTextSpace() { return mFormToTextSpace; }
}
