package entity;

/**
 * 广播邀请。Build 给出设备端与 P2PSdk.handleJoinRequest 解析的 "0201@0" 消息：
 * 0201@0@组号:111:主持@视频名:类型:输入:通道:10:5:0@音频名:0:类型:输入:通道:10:7:0@数据名:类型@发送方@是否保存
 * type 为 2（仅视频）时音频段为空，为 3（仅音频）时视频段为空。
 */
public class BroadMsg {
    private String sendDevice;
    private Group group;
    private int type;
    private Video video;
    private Audio audio;
    private Data data;
    private int isSave;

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
