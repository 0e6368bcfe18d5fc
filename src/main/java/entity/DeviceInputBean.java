/*
 * Carries a device's video inputs and audio inputs as a three-level bean: the outer wrapper holds
 * one InfoBean, which holds two lists of VideoBean entries. Every level can travel between Android
 * components either as a Parcelable or through Java serialization. Parceling nests: the outer bean
 * hands InfoBean to writeParcelable, InfoBean writes its two typed lists, and each VideoBean
 * writes its own fields. Each reading constructor must read in exactly the order its writeToParcel
 * writes, or every later value is shifted.
 */
package entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DeviceInputBean implements Parcelable, Serializable {

    private InfoBean info;

    public DeviceInputBean() {
    }

    protected DeviceInputBean(Parcel in) {
        // InfoBean's own class loader is passed so the parcel can find the nested type. A null
        // info is written as a null marker and comes back as null.
        info = in.readParcelable(InfoBean.class.getClassLoader());
    }

    /**
     * Parcel uses this creator to rebuild the bean from data written by writeToParcel below.
     */
    public static final Creator<DeviceInputBean> CREATOR = new Creator<DeviceInputBean>() {
        @Override
        public DeviceInputBean createFromParcel(Parcel in) {
            return new DeviceInputBean(in);
        }

        @Override
        public DeviceInputBean[] newArray(int size) {
            return new DeviceInputBean[size];
        }
    };

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags are passed through unchanged to the nested InfoBean.
        parcel.writeParcelable(info, i);
    }

    /**
     * Holds two lists of the same entry type, one for video inputs and one for audio inputs.
     */
    public static class InfoBean implements Parcelable, Serializable {
        protected InfoBean(Parcel in) {
            // Read order is video then audio, matching writeToParcel. Audio also uses
            // VideoBean.CREATOR because both lists hold VideoBean.
            video = in.createTypedArrayList(VideoBean.CREATOR);
            audio = in.createTypedArrayList(VideoBean.CREATOR);
        }

        public InfoBean() {
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeTypedList writes a null list as a marker, and createTypedArrayList turns that
            // marker back into null. A null list therefore stays null instead of becoming empty.
            parcel.writeTypedList(video);
            parcel.writeTypedList(audio);
        }

        private List<VideoBean> audio;
        private List<VideoBean> video;

        public List<VideoBean> getAudio() {
            return audio;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setAudio(List<VideoBean> audio) {
            this.audio = audio;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * One input entry: a name, a numeric id and channel, a selection flag, and a uuid.
         */
        public static class VideoBean implements Parcelable, Serializable {
            protected VideoBean(Parcel in) {
                name = in.readString();
                id = in.readInt();
                channel = in.readInt();
                // The boolean travels as a single byte, and any nonzero byte reads back as true.
                isCheck = in.readByte() != 0;
            }

            public VideoBean() {

            }


            public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
                @Override
                public VideoBean createFromParcel(Parcel in) {
                    return new VideoBean(in);
                }

                @Override
                public VideoBean[] newArray(int size) {
                    return new VideoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Fields are written as name, id, channel, isCheck, the same order the parcel
                // constructor reads them.
                parcel.writeString(name);
                parcel.writeInt(id);
                parcel.writeInt(channel);
                parcel.writeByte((byte) (isCheck ? 1 : 0));
            }

            private String name;
            private int id;
            private int channel;
            private boolean isCheck;
            /**
             * uuid is not written to the parcel, so an unparceled copy has a null uuid. Java
             * serialization does keep it, because it is an ordinary non-transient field.
             */
            private String uuid;

            public int getChannel() {
                return channel;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
