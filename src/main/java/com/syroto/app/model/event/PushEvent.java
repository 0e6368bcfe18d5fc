/*
 * Carries an int type, a companyId and a push flag, all set once by the constructor. With no
 * setters, a changed value needs a new event.
 */
package com.syroto.app.model.event;

public class PushEvent {
    private int type;
    private String companyId;
    private boolean push;

    public PushEvent(int type, String companyId, boolean push) {
        this.type = type;
        this.companyId = companyId;
        this.push = push;
    }

    public int getType() {
        return type;
    }

    public String getCompanyId() {
        return companyId;
    }

    public boolean isPush() {
        return push;
    }
}
