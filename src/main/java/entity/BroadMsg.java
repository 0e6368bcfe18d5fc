/*
 * Collects the parts of a broadcast invite through setters and joins them in Build into one
 * "@"-separated string. Build is the only logic; the rest are plain accessors. A null part becomes
 * an empty field, so the number of "@" separators never changes.
 */
package entity;

/**
 * Broadcast invite. Build gives the "0201@0" message that the device side and
 * P2PSdk.handleJoinRequest parse:
 * 0201@0@groupNo:111:host@videoName:type:input:channel:10:5:0@audioName:0:type:input:channel:10:7:0@dataName:type@sender@save
 * With type 2 (video only) the audio part is empty, with 3 (audio only) the video part.
 */
public class BroadMsg {
    /**
     * Concatenated as it is, so a null sender shows up as the text "null".
     */
    private String sendDevice;
    private Group group;
    /**
     * Only 2 and 3 change Build's output; any other value keeps both the video and audio parts.
     */
    private int type;
    private Video video;
    private Audio audio;
    private Data data;
    /**
     * Written as a number in the last field.
     */
    private int isSave;

    /**
     * Build uses GroupNumber and compere only; GroupName is not written.
     */
    public static class Group {
        public String GroupNumber;
        public String GroupName;
        public String compere;
    }

    public static class Video {
        public String videoName;
        public int Type, Number, Channel;
    }

    public static class Audio {
        public String audioName;
        public int Type, Number, Channel;
    }

    public static class Data {
        public String dataName;
        public int Type;
    }

    public String Build() {
        String g = group == null ? "" : group.GroupNumber + ":111:" + group.compere;
        String v = (video == null || type == 3) ? "" : video.videoName + ":" + video.Type + ":" + video.Number + ":" + video.Channel + ":10:5:0";
        // Unlike the video part, a fixed ":0" follows the audio name.
        String a = (audio == null || type == 2) ? "" : audio.audioName + ":0:" + audio.Type + ":" + audio.Number + ":" + audio.Channel + ":10:7:0";
        String d = data == null ? "" : data.dataName + ":" + data.Type;
        return "0201@0@" + g + "@" + v + "@" + a + "@" + d + "@" + sendDevice + "@" + isSave;
    }

    public String getSendDevice() {
        return sendDevice;
    }

    public void setSendDevice(String sendDevice) {
        this.sendDevice = sendDevice;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getIsSave() {
        return isSave;
    }

    public void setIsSave(int isSave) {
        this.isSave = isSave;
    }
}
