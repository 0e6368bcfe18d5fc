/*
 * Holds the state of one outgoing push: the video and audio channel identifiers to send, whether
 * each kind is enabled, two timers, a lifetime in ms, the push type, a uuid and a status. Stopping
 * is delegated. The code that owns the push installs a ControlListen, and stop forwards to it.
 * Without a listener, stop does nothing.
 */
package entity;

import listener.PushListener;

//推送
public class Push {
    //str[][] 视频通道Uuid 子码流dev:sprout/里面
    private String[] videoStr;
    /**
     * Decides whether the video identifiers in videoStr take part in the push. Audio has its own
     * flag and identifiers below.
     */
    private boolean isVideoPush;
    private String[] audioStr;
    private boolean isAudioPush;
    /**
     * Listener kept for the owning code to report push events to; nothing in this class calls it.
     */
    private PushListener mListener;
    //存活计时器
    private CountDownTimer mTimer, heartTimer;
    //存活时间  ms
    private long time;
    //类型 1-网页推送 2-课堂推送 3-设备云端调度 4-会议广播 5-小班课推送
    private int type;
    private String uuid;
    //状态 0-等待中 默认 1-成功 -1-失败
    private int status;
    //停止
    private ControlListen mControlListen;

    /**
     * Returns the stored array itself, so changes a caller makes to its elements change this push.
     */
    public String[] getVideoStr() {
        return videoStr;
    }

    public boolean isVideoPush() {
        return isVideoPush;
    }

    public void setVideoPush(boolean videoPush) {
        isVideoPush = videoPush;
    }

    public void setVideoStr(String[] videoStr) {
        this.videoStr = videoStr;
    }

    public String[] getAudioStr() {
        return audioStr;
    }

    public boolean isAudioPush() {
        return isAudioPush;
    }

    public void setAudioPush(boolean audioPush) {
        isAudioPush = audioPush;
    }

    public void setAudioStr(String[] audioStr) {
        this.audioStr = audioStr;
    }


    public PushListener getListener() {
        return mListener;
    }

    public void setListener(PushListener listener) {
        mListener = listener;
    }

    public CountDownTimer getCountDownTimer() {
        return mTimer;
    }

    public void setCountDownTimer(CountDownTimer timer) {
        mTimer = timer;
    }

    public CountDownTimer getHeartTimer() {
        return heartTimer;
    }

    public void setHeartTimer(CountDownTimer heartTimer) {
        this.heartTimer = heartTimer;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ControlListen getControlListen() {
        return mControlListen;
    }

    public void setControlListen(ControlListen controlListen) {
        mControlListen = controlListen;
    }

    /**
     * Callback that actually tears the push down; it receives the push to stop.
     */
    public interface ControlListen {
        void stop(Push push);
    }

    /**
     * Forwards the push given as the argument, which need not be this object, to the listener.
     */
    public void stop(Push push) {
        if (mControlListen != null)
            mControlListen.stop(push);
    }
}
