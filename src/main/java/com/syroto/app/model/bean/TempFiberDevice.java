/*
 * A read-only device record with an id, a name, an int state and a list of Channel entries, each
 * holding its own name and a list of TempFiberPart. It has no setters or constructors, so its
 * fields are filled only from outside its code, and unset ones keep Java defaults.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * name and channels feed the row holder; each channel lists its TempFiberPart partitions.
 */
public class TempFiberDevice implements Serializable {

    private String id;
    private String name;
    private int state;
    private List<Channel> channels;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the stored list itself, so any change a caller makes shows up in this object.
     */
    public List<Channel> getChannels() {
        return channels;
    }

    public static class Channel implements Serializable {
        private String id;
        private String name;
        private List<TempFiberPart> partitions;

        public String getName() {
            return name;
        }

        public List<TempFiberPart> getPartitions() {
            return partitions;
        }
    }
}
