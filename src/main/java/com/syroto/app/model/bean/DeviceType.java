package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceType implements Serializable {

    private int group;
    private List<CollectData> list;

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public List<CollectData> getList() {
        return list;
    }

    public void setList(List<CollectData> list) {
        this.list = list;
    }

    public static class CollectData implements Serializable {
        private int type;
        private String name;
        private int typeClass;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTypeClass() {
            return typeClass;
        }

        public void setTypeClass(int typeClass) {
            this.typeClass = typeClass;
        }
    }
}
