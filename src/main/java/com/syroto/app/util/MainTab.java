package com.syroto.app.util;

/**
 * ElecSafeActivity 的页签，按页面顺序排列。
 */
public enum MainTab {
    HOME, EVENT, MONITOR, ELEC_MONITOR, VIDEO_MONITOR
}
