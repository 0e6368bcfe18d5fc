/*
 * Adds nothing to TempHumEvent; everything comes from that class.
 */
package com.syroto.app.model.bean;

public class SmokeWarnEvent extends TempHumEvent {
}
