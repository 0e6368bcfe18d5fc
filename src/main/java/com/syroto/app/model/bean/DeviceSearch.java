/*
 * Adds nothing to Device; all fields and getters come from it.
 */
package com.syroto.app.model.bean;

public class DeviceSearch extends Device {
}
