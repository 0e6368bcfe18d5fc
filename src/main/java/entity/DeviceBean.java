/*
 * Holds one device's details, nested under info. Both classes are Serializable. Getters and
 * setters store and return values as given.
 */
package entity;

import java.io.Serializable;
import java.util.List;

//Device info (for meetings and broadcasts); type_code "person" means a phone user
public class DeviceBean implements Serializable {
    /**
     * Null until setInfo is called; callers need to check before reading nested fields.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        private String uuid;
        private String name;
        private String type_code;
        private List<DeviceInputBean.InfoBean.VideoBean> videoList;
        /**
         * The audio list uses the same element type as the video list.
         */
        private List<DeviceInputBean.InfoBean.VideoBean> audioList;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType_code() {
            return type_code;
        }

        public void setType_code(String type_code) {
            this.type_code = type_code;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it also change this bean.
         */
        public List<DeviceInputBean.InfoBean.VideoBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<DeviceInputBean.InfoBean.VideoBean> videoList) {
            this.videoList = videoList;
        }

        public List<DeviceInputBean.InfoBean.VideoBean> getAudioList() {
            return audioList;
        }

        public void setAudioList(List<DeviceInputBean.InfoBean.VideoBean> audioList) {
            this.audioList = audioList;
        }
    }
}
