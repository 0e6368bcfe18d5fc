/*
 * Carries one groupId string, set at construction and never changed afterwards.
 */
package com.syroto.app.model.event;

public class LocalChangeEvent {
    private String groupId;

    public LocalChangeEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
