/*
 * Carries one int type, fixed when the event is built.
 */
package com.syroto.app.model.event;

public class SwitchEvent {
    private int type;

    public SwitchEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
