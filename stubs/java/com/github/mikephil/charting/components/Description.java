// Stand-in for MPAndroidChart 3.0.x Description (library not served here); written from the app's callers.
package com.github.mikephil.charting.components;

/** Only enabled or not: no description text is set or drawn. */
public class Description extends ComponentBase {
}
