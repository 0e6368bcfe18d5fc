/*
 * Describes one device in three parts: a Base with identifying text and a havPTZ flag, a list of
 * Point entries each with one float value, and a list of Area entries each with max, average and
 * min floats. The Base and both lists are null when absent, so each needs a null check before use.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class ThermalDetail implements Serializable {

    private Base base;
    private List<Point> pointList;
    private List<Area> areaList;

    public Base getBase() {
        return base;
    }

    public List<Point> getPointList() {
        return pointList;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    /**
     * Every text field reads null when unset, and havPTZ reads false, the same as a device
     * reported without it.
     */
    public static class Base implements Serializable {
        private String id;
        private String name;
        private String deviceNo;
        private String group;
        private String model;
        private String location;
        private String network;
        private boolean havPTZ;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public String getGroup() {
            return group;
        }

        public String getModel() {
            return model;
        }

        public String getLocation() {
            return location;
        }

        public String getNetwork() {
            return network;
        }

        public boolean isHavPTZ() {
            return havPTZ;
        }
    }

    /**
     * type and index are ints that default to 0, so an unset entry looks like type 0, index 0. des
     * is its text and value its single float.
     */
    public static class Point implements Serializable {
        private int type;
        private int index;
        private String des;
        private float value;

        public int getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }

        public String getDes() {
            return des;
        }

        public float getValue() {
            return value;
        }
    }

    /**
     * Mirrors Point with three floats in place of one. Nothing here enforces minValue <= avgValue
     * <= maxValue, so the values are kept exactly as received.
     */
    public static class Area implements Serializable {
        private int type;
        private int index;
        private String des;
        private float maxValue;
        private float avgValue;
        private float minValue;

        public int getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }

        public String getDes() {
            return des;
        }

        public float getMaxValue() {
            return maxValue;
        }

        public float getAvgValue() {
            return avgValue;
        }

        public float getMinValue() {
            return minValue;
        }
    }
}
