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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public static class Channel implements Serializable {
        private String id;
        private String name;
        private List<TempFiberPart> partitions;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TempFiberPart> getPartitions() {
            return partitions;
        }

        public void setPartitions(List<TempFiberPart> partitions) {
            this.partitions = partitions;
        }
    }
}
