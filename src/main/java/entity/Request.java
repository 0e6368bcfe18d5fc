/*
 * Describes one request to a remote peer: a video, audio, chat or local recording session with its
 * target identifiers, channel, input, surface, quality parameters and recording details.
 * Operations such as stop, recording, screenshot, PTZ and cancel are not done here. Each one
 * forwards to a Control set by the code that creates the request. When no Control is set, the void
 * calls do nothing and the boolean calls return false.
 */
package entity;

import android.view.SurfaceView;

import java.util.Timer;

import listener.RequestListener;

import briletor.pgLibJNINode;

//请求
public class Request {
    /**
     * VIDEO through RECORDING are the values 1 to 4 stored in the type field.
     */
    public static int VIDEO=1;
    public static int AUDIO=2;
    public static int CHAT=3;

    public static int RECORDING=4;
    /**
     * 类型  1-视频 2-音频 3-聊天 4-本地录制
     */
    private int type;
    //状态 0:未创建连接 1、请求中，监听中 2、播放中
    private int status;
    //    远程视频流的位置
    private SurfaceView mSurfaceView;
    //远程用户名
    private String userName;
    //录制请求的唯一标识
    private String videoClassName;
    //远程视频Uuid
    private String uuid;
    //额外视频Uuid
    private String extraUuid;
    //组名
    private String mGroupName;
    //     输入
    private int input;
    //频道
    private int channel;
    //    创建连接的时刻
    private long requestTime;
    //控制
    private Control mControl;
    //录制时 辅助的视频服务节点
    private pgLibJNINode mPgLibJNINode;
    /**
     * A java.util.Timer held with the request; this class neither starts nor cancels it.
     */
    private Timer mTimer;
    //视频画质
    private VideoParameter mParameter;
    //是否录制
    private boolean isRecording;
    //录制视频 数组 第三个 为 写死的配置
    private String[] recordingData;
    //录制地址
    private String fileName;
    /**
     * Listener kept for whoever drives the request to report its events.
     */
    private RequestListener mListener;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVideoClassName() {
        return videoClassName;
    }

    public void setVideoClassName(String videoClassName) {
        this.videoClassName = videoClassName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getInput() {
        return input;
    }

    public void setInput(int input) {
        this.input = input;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * The Control set here receives every operation forwarded by the methods at the end of this
     * class.
     */
    public void setControl(Control control) {
        mControl = control;
    }

    /**
     * Operations carried out by the request's owner. startRecording and screenshot report success
     * as a boolean.
     */
    public interface Control {
        //停止
        void stop(Request request);

        //录制
        boolean startRecording(String fileName, int withOtherTrack);

        // 停止录制
        void stopRecording();

        //取消
        void cancel();

        // 云台控制
        void ptzControl(int command, int speed);

        //截屏
        boolean screenshot(String fileName);
    }

    public pgLibJNINode getPgLibJNINode() {
        return mPgLibJNINode;
    }

    public void setPgLibJNINode(pgLibJNINode pgLibJNINode) {
        mPgLibJNINode = pgLibJNINode;
    }

    public Timer getTimer() {
        return mTimer;
    }

    public void setTimer(Timer timer) {
        mTimer = timer;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getExtraUuid() {
        return extraUuid;
    }

    public void setExtraUuid(String extraUuid) {
        this.extraUuid = extraUuid;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public VideoParameter getParameter() {
        return mParameter;
    }

    public void setParameter(VideoParameter parameter) {
        mParameter = parameter;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public String[] getRecordingData() {
        return recordingData;
    }

    public void setRecordingData(String[] recordingData) {
        this.recordingData = recordingData;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public RequestListener getListener() {
        return mListener;
    }

    public void setListener(RequestListener listener) {
        mListener = listener;
    }

    /**
     * Passes this request to the Control, so one Control can serve several requests.
     */
    public void stop() {
        if (mControl != null)
            mControl.stop(this);
    }

    /**
     * A false result can mean either that no Control is set or that the Control refused to record.
     * withOtherTrack is handed through unchanged.
     */
    public boolean startRecording(String fileName, int withOtherTrack) {
        if (mControl != null)
            return mControl.startRecording(fileName, withOtherTrack);
        return false;
    }

    public void stopRecording() {
        if (mControl != null)
            mControl.stopRecording();
    }

    /**
     * command and speed go to the Control as-is; their meaning is defined by its implementation.
     */
    public void ptzControl(int command, int speed) {
        if (mControl != null)
            mControl.ptzControl(command, speed);
    }

    /**
     * Returns false when no Control is set, the same as a failed screenshot.
     */
    public boolean screenshot(String fileName) {
        if (mControl != null)
            return mControl.screenshot(fileName);
        return false;
    }

    /**
     * Unlike stop, cancel passes no request, so the Control must already know which request it
     * belongs to.
     */
    public void cancel() {
        if (mControl != null)
            mControl.cancel();
    }

    //对方设备信息
    public static class Device {
        /**
         * Plain public holder of the peer's identifiers, which correspond to the request fields of
         * the same names.
         */
        public String uuid;
        public String extraUuid;
        public int channel;
        public int input;
        public String meetingGroupName;
    }

    /**
     * A fresh instance asks for the sub stream (3), OPUS-free G711_A audio (0), default quality
     * mode 7, rate 40, H264_JVT encoding (3), the screen as the main source (5) and 320x240
     * resolution. Fields are public and can be changed before use.
     */
    public static class VideoParameter {
        //码流  0-主码流 3-子码流 默认子
        public int code = 3;
        //编解码      0-G711_A,  1-G723_1,  2-G729,  3-OPUS
        public int audioCode = 0;
        //对方人屏格式  0-jpg编码  1-h264编码 2-音频视频分开传
        public int format = 0;
        //模式 质量     0-最低 1 2 3中等 4 5 6 最好 7-默认
        public int mode = 7;
        //速率  40-默认
        public int rate = 40;
        //编码格式   0-JPEG 1-VP8 2-JPEG_JVT 3-H264_JVT
        public int codeRate = 3;
        //视频源类型  主视频类型，  1-摄像头 2-视频流文件 3-图片模拟源 4-视频源二次(扩展用) 5-屏幕视频源 6-音量视频源
        public int deviceType1 = 5;
        //副视频源类型  1-摄像头 3-视频源二次(扩展用) 4-图像数据缓存源二次(扩展用) 5-屏幕视频源
        public int deviceType2 = 0;
        //分辨率
        public int width = 320, height = 240;
    }

}
