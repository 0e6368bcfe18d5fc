/*
 * Immutable event whose public final callingId is read directly, without a getter.
 */
package com.syroto.app.model.event;

public class UiCausedEvent {
    public final int callingId;

    public UiCausedEvent(int callingId) {
        this.callingId = callingId;
    }
}
