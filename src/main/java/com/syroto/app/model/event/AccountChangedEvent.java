/*
 * Carries the User given at construction, stored as passed, possibly null.
 */
package com.syroto.app.model.event;

import com.syroto.app.model.bean.User;

public class AccountChangedEvent {
    private User user;

    public AccountChangedEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
