/*
 * Tracks one connection to a peer: the status of its video and audio channels, the stream
 * identifier arrays, names, creation time, broadcast and live parameters, recording flag and node.
 * Control actions are forwarded. stop, recording, screenshot, PTZ and the generic handler go to a
 * ControlListen, while cancel goes to a separate CancelListener. Each forwarding method does
 * nothing, or returns false or null, when its listener is missing. The Parcelable form carries
 * only the plain values. Listeners, node, broadcast and live parameters, localPath and category
 * are not parceled.
 */
package entity;

import android.os.Parcel;
import android.os.Parcelable;

import briletor.pgLibJNINode;

public class RequestBean implements Parcelable {

    private String peer;

    private int videoStatus;//视频通道 状态  -1 未通过  0 创建中 1 建立成功

    private int audioStatus;//音频通道 状态  -1 未通过  0 创建中 1 建立成功

    private String[] videoStr;

    private String[] audioStr;

    private String[] liveStr;

    private String videoName;

    private String audioName;

    private long time;//创建时间 ms

    private BroadParam mBroadParam;//广播

    /**
     * volatile makes a newly set LiveParam reference visible to other threads at once. It does not
     * make changes inside the LiveParam object itself atomic.
     */
    private volatile LiveParam mLiveParam;//直播

    private ControlListen mControlListen;

    private boolean isRecording;//是否录制

    /**
     * The native node is not written to the parcel, so it is lost when the bean crosses a parcel.
     */
    private pgLibJNINode mNode;

    private String sObjec;

    private String deviceName;

    private int type;

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    public void setAudioStatus(int audioStatus) {
        this.audioStatus = audioStatus;
    }

    public String[] getVideoStr() {
        return videoStr;
    }

    public void setVideoStr(String[] videoStr) {
        this.videoStr = videoStr;
    }

    public String[] getAudioStr() {
        return audioStr;
    }

    public void setAudioStr(String[] audioStr) {
        this.audioStr = audioStr;
    }

    public String[] getLiveStr() {
        return liveStr;
    }

    public void setLiveStr(String[] liveStr) {
        this.liveStr = liveStr;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public BroadParam getBroadParam() {
        return mBroadParam;
    }

    public void setBroadParam(BroadParam broadParam) {
        mBroadParam = broadParam;
    }

    public LiveParam getLiveParam() {
        return mLiveParam;
    }

    public void setLiveParam(LiveParam liveParam) {
        mLiveParam = liveParam;
    }

    public ControlListen getControlListen() {
        return mControlListen;
    }

    public void setControlListen(ControlListen controlListen) {
        mControlListen = controlListen;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public pgLibJNINode getNode() {
        return mNode;
    }

    public void setNode(pgLibJNINode node) {
        mNode = node;
    }

    public String getsObjec() {
        return sObjec;
    }

    public void setsObjec(String sObjec) {
        this.sObjec = sObjec;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Stopping is expressed as code 3 sent to the generic handler with the given bean. The
     * handler's return value is discarded.
     */
    public void stop(RequestBean requestBean) {
        if (mControlListen != null)
            mControlListen.handler(3, requestBean);
    }

    /**
     * Uses its own CancelListener rather than ControlListen, so cancel works only when
     * setCancelListener has been called.
     */
    public void cancel() {
        if (mCancelListener != null)
            mCancelListener.cancel(this);
    }

    /**
     * 录制视频
     */
    public boolean startRecording(String fileName) {
        // Returns false when no ControlListen is set, which cannot be told apart from a failed
        // start.
        if (mControlListen != null)
            return mControlListen.startRecording(fileName);
        return false;
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        if (mControlListen != null)
            mControlListen.stopRecording();
    }

    /**
     * 截屏
     */
    public boolean screenshot(String fileName) {
        if (mControlListen != null)
            return mControlListen.screenshot(fileName);
        return false;
    }

    /**
     * 云台控制
     */
    public void ptzControl(int command, int speed) {
        if (mControlListen != null)
            mControlListen.ptzControl(command, speed);
    }

    /**
     * 控制
     */
    public interface ControlListen {
        /**
         * Generic entry point taking a numeric code and the bean. stop uses code 3, and handler()
         * below passes any code through and returns the result.
         */
        Object handler(int type, RequestBean bean);

        //录制
        boolean startRecording(String fileName);

        // 停止录制
        void stopRecording();

        //截屏
        boolean screenshot(String fileName);

        // 云台控制
        void ptzControl(int command, int speed);
    }

    /**
     * Same field as getControlListen, and setmControlListen replaces the same listener as
     * setControlListen.
     */
    public ControlListen getmControlListen() {
        return mControlListen;
    }

    public void setmControlListen(ControlListen mControlListen) {
        this.mControlListen = mControlListen;
    }

    /**
     * Held separately from mControlListen, so setting one listener does not set the other.
     */
    private CancelListener mCancelListener;

    public void setCancelListener(CancelListener mCancelListener) {
        this.mCancelListener = mCancelListener;
    }

    public interface CancelListener {
        void cancel(RequestBean bean);
    }

    /**
     * localPath and category are not written to the parcel, so both arrive as null after
     * unparceling.
     */
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns null when no listener is set, so a null result can also be the listener's own
     * answer.
     */
    public Object handler(int what, RequestBean bean) {
        if (mControlListen != null)
            return mControlListen.handler(what, bean);
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RequestBean() {
    }

    /**
     * Reads must follow the write order in writeToParcel exactly: peer, the two statuses, the
     * three string arrays, the two names, time, the recording byte, sObjec, deviceName, then type.
     */
    protected RequestBean(Parcel in) {
        peer = in.readString();
        videoStatus = in.readInt();
        audioStatus = in.readInt();
        // createStringArray returns null when a null array was written, so a missing array stays
        // null.
        videoStr = in.createStringArray();
        audioStr = in.createStringArray();
        liveStr = in.createStringArray();
        videoName = in.readString();
        audioName = in.readString();
        time = in.readLong();
        // The recording flag travels as one byte, and any nonzero value reads back as true.
        isRecording = in.readByte() != 0;
        sObjec = in.readString();
        deviceName = in.readString();
        type = in.readInt();
    }

    public static final Creator<RequestBean> CREATOR = new Creator<RequestBean>() {
        @Override
        public RequestBean createFromParcel(Parcel in) {
            return new RequestBean(in);
        }

        @Override
        public RequestBean[] newArray(int size) {
            return new RequestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only the plain values. An unparceled copy therefore has no listeners, node,
        // BroadParam, LiveParam, localPath or category, and its control methods do nothing until
        // listeners are set again.
        parcel.writeString(peer);
        parcel.writeInt(videoStatus);
        parcel.writeInt(audioStatus);
        parcel.writeStringArray(videoStr);
        parcel.writeStringArray(audioStr);
        parcel.writeStringArray(liveStr);
        parcel.writeString(videoName);
        parcel.writeString(audioName);
        parcel.writeLong(time);
        parcel.writeByte((byte) (isRecording ? 1 : 0));
        parcel.writeString(sObjec);
        parcel.writeString(deviceName);
        parcel.writeInt(type);
    }
}
