/*
 * Immutable event holding one int state, fixed at construction with no setter.
 */
package com.syroto.app.model.event;

public class MsgCountChangedEvent {
    private int state;

    public MsgCountChangedEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
