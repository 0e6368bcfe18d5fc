/*
 * Adds nothing to AnalyChargeDetailItem; all fields and getters come from it.
 */
package com.syroto.app.model.bean;

public class MonitorRealtimeData extends AnalyChargeDetailItem {
}
