// Stand-in for MPAndroidChart 3.0.x Easing (library not served here); written from the app's callers.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
