/*
 * Carries two ints, type and num, set once in the constructor. No setter changes them afterwards.
 */
package com.syroto.app.model.event;

public class EventDetailSucc {
    private int type;
    private int num;

    public EventDetailSucc(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
