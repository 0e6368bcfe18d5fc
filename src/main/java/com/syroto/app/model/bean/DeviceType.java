/*
 * Groups collect-data kinds under an int group number. AppContext.typeList holds a list of these
 * objects.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceType implements Serializable {

    private int group;
    private List<CollectData> list;

    public int getGroup() {
        return group;
    }

    public List<CollectData> getList() {
        return list;
    }

    /**
     * One kind inside a group, with a type code, display name and type class. Being static, it is
     * built without a DeviceType instance.
     */
    public static class CollectData implements Serializable {
        private int type;
        private String name;
        private int typeClass;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getTypeClass() {
            return typeClass;
        }
    }
}
