package com.syroto.app.util;

/**
 * Tabs of ElecSafeActivity, in page order.
 */
public enum MainTab {
    HOME, EVENT, MONITOR, ELEC_MONITOR, VIDEO_MONITOR
}
