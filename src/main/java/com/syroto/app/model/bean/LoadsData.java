/*
 * Adds nothing to DeviceData; all fields and getters come from it.
 */
package com.syroto.app.model.bean;

public class LoadsData extends DeviceData {
}
