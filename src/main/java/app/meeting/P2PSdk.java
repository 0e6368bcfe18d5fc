/*
 * Wraps one native pgLibJNINode as a process-wide singleton that logs in to a connect server and
 * then runs peer-to-peer audio, video, playback, tunnel and live sessions. Sessions this device
 * starts are kept as Request objects, streams it offers to send as Push objects, and sessions
 * peers ask of it as RequestBean objects. The three lists are shared by caller threads, timer
 * threads and the native callbacks OnExtRequest and OnReply, which match incoming '@'-separated
 * messages against them by peer or object name. Callers must run init, then login, and wait for a
 * successful login reply, because the start methods refuse work until then.
 */
package app.meeting;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceView;

import com.briletor.plugin.android.pgDevAudioIn;
import com.briletor.tunnel.android.pgJniTunnel;

import entity.BroadMsg;
import entity.BroadParam;
import entity.CountDownTimer;
import entity.LiveParam;
import entity.Push;
import entity.Request;
import entity.RequestBean;
import entity.SerialNumberUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import listener.BroadListener;
import listener.LoginListener;
import listener.P2PMsgListener;
import listener.PushListener;
import listener.RequestListener;
import listener.TunnelListener;

import org.json.JSONException;
import org.json.JSONObject;

import briletor.PgLive;
import briletor.pgLibJNINode;
import briletor.pgLibJNINodeProc;

/**
 * Receives the node's callbacks through pgLibJNINodeProc. init registers this instance as the
 * proc's listener and configureNode hands that proc to the node, so both must run before any
 * callback can arrive.
 */
public class P2PSdk implements pgLibJNINodeProc.OnMJNINodeProcListener {
    /**
     * Outgoing requests that are awaiting a reply or already streaming. Entries are found by peer
     * uuid or by their generated video class name, and they leave the list on failure, timeout,
     * stop or, for one-shot queries, success.
     */
    private ArrayList<Request> requests = new ArrayList();
    /**
     * Incoming peer requests created by the OnExtRequest handlers. They are removed when the peer
     * cancels, when both of their streams stop, when an accept fails, or by stopAll.
     */
    private ArrayList<RequestBean> requestBeans = new ArrayList();
    private LoginListener loginListener;
    private pgLibJNINode node;
    private pgLibJNINodeProc nodeProc;
    /**
     * Only OnReply sets it to 0, on the login reply; logout and release put it back to 1. Every
     * start method refuses work while it is 1.
     */
    private int loginState = 1;//0：登录成功  1：未登录
    public P2PMsgListener p2pListener;
    private String userName;
    /**
     * Outgoing push offers. Each holds a heartbeat timer and a timeout timer, which releasePush or
     * failPush cancel when the entry is dropped.
     */
    private ArrayList<Push> pushes = new ArrayList();
    /**
     * Set to the device id at login. OnExtRequest treats a method-36 callback on an object of this
     * name as a peer message, and several answers quote it back to the peer.
     */
    private String localName;
    public SurfaceView previewView;//预览画面
    /**
     * Failure code sent when a push times out while it is still waiting for an answer.
     */
    private int joinFailCode = 88;
    /**
     * Failure code sent for every negative answer to a push that handlePushReply handles.
     */
    private int pushFailCode = 89;
    /**
     * Last rounded device angle seen by OrientationWatcher, so rotation messages go out only when
     * the rounded angle changes.
     */
    private int orientation = 0;
    private Context context;
    private OrientationWatcher orientationWatcher;
    /**
     * Compared with "1" by OrientationWatcher to choose the rotation for the 0 and 180 degree
     * positions.
     */
    private String portraitFlag = "1";      //旋转标志
    private String serverName = "pgConnectSvr";
    /**
     * Name of the local group object. login replaces it with the device id in group mode,
     * initSession creates it, and logout and release delete it.
     */
    private String groupName = "PGOL" + serverName;
    /**
     * Set by login when the login mode ends in "_1". It makes the start methods, inquireRecording
     * and sendMessage join the target device's group first, and it makes registerObject keep
     * pendingObjects up to date.
     */
    private boolean groupMode = false;       //组模式
    /**
     * Devices already joined, stored without their first five characters, so joinDevice skips
     * repeated joins. logout and release delete each of them and clear the list.
     */
    private ArrayList<String> joinedDevices = new ArrayList();
    /**
     * Per-peer objects still using a joined group. deleteObjectUnregister leaves the group once a
     * peer's list is empty.
     */
    private HashMap<String, ArrayList<Object>> pendingObjects = new HashMap();
    /**
     * Opened by the pgDevAudioIn Open callback that startPreviewLive installs, and closed by its
     * Close callback together with audioTrack.
     */
    private DataInputStream audioInput;
    private AudioTrack audioTrack;
    /**
     * Toggled between 1 and 0 by toggleRotation and sent to the preview object as item 0.
     */
    private int cameraFacing = 1;
    /**
     * Set only after both tunnel mappings succeed, so stopTunnel deletes mappings only for a
     * connected tunnel.
     */
    private String tunnelName;
    private String deviceId;//设备id
    private String serverHost;//服务器地址
    private String serverPort;//服务器端口号
    private String relayAddr = "203.0.113.10:9000";//转发服务器地址
    /**
     * Written by login and placed in the node's Option string. When it is not 1, the incoming
     * video, audio and join handlers answer with a refusal instead of creating a RequestBean.
     */
    private int nodeOption = 1;//登录模式


    /**
     * Returns the one instance held by SdkHolder. The holder class is initialised on the first
     * call, and JVM class initialisation creates the instance once even when callers arrive
     * concurrently.
     */
    public static P2PSdk getInstance() {
        return SdkHolder.instance;
    }

    /**
     * Private, so getInstance is the only way to reach the instance.
     */
    private P2PSdk() {
    }

    private static class SdkHolder {
        private static final P2PSdk instance = new P2PSdk();
    }

    //返回标识
    private int addVideoChannel(String sFilter, String sPeer, String sData) {
        // Creates a local video object bound to the peer, then sends sData to that peer as a peer
        // message. It returns the send result, which callers read as a failure when positive. It
        // returns 50 when the object cannot be added and 99 without a node.
        if (getNode() == null) {
            return 99;
        }
        if (getNode().ObjectAdd(sFilter, "PG_CLASS_Video", sPeer, 40)) {
            int result = getNode().ObjectRequest(sPeer, 36, sData, "sendMes");
            Log.e("TAG", "视频播放cName:" + sFilter + "  sData:" + sData + " sysoType" + result + "  sPeer=" + sPeer);
            return result;
        } else {
            return 50;
        }
    }

    /**
     * Accepts an incoming video offer. reArray[2] is the object name, and reArray[7..9] are the
     * code, mode and rate that are quoted back to the peer. The bit rate handed to MeetingHelper
     * depends on the mode field: 1024 when it is "10" or "11" and 512 otherwise, and it is applied
     * even if the object could not be added. The callers acceptVideoRequest and
     * handleIncomingVideo read a positive result or 50 as a failure.
     */
    private int startVideoStream(String[] reArray, String sPeer, String mReq) {
        if (reArray == null || reArray.length < 2) {
            return 99;
        }
        boolean isAdd = getNode().ObjectAdd(reArray[2], "PG_CLASS_Video", sPeer, 65572);
        int code = (reArray[8].equals("10") || reArray[8].equals("11")) ? 1024 : 512;
        String omlVideo = "(BitRate){" + code + "}(FrmRate){40}(KeyFrmRate){3000} (LossAllow){0}";
        String codeRate = getNode().omlEncode(omlVideo);
        MeetingHelper.instance.videoRequest(5, codeRate);
        if (isAdd) {
            String data = "0003@1@0@" + reArray[7] + "@" + reArray[8] + "@" + reArray[9] + "@" + mReq + "@" + reArray[2];
            return getNode().ObjectRequest(sPeer, 36, data, "");
        } else {
            return 50;
        }
    }

    /**
     * Starts a playback stream. The object named in reArray[4] is started with the code, mode and
     * rate from reArray[5..7], and it is drawn into the window of the request's own node rather
     * than the shared one.
     */
    private int sendVideoStart(String[] reArray, pgLibJNINode mNode) {
        String rect = mNode.utilGetWndRect();
        String sOml = "(Code){" + reArray[5] + "}(Mode){" + reArray[6] + "}(Rate){" + reArray[7] + "}(Wnd){" + rect + "}";
        return getNode().ObjectRequest(reArray[4], 32, sOml, "VideoStart");
    }

    //广播申请   返回0或者null（表示广播自己处理）
    private Integer handleBroadcastReply(String bStr, String sPeer, String[] reArray) {
        // Handles a "0201@1" answer to a broadcast request. The raw message goes to p2pListener
        // first. Then the first type-5 request for the peer gets the result in reArray[2]: "0"
        // marks it streaming, and "1" to "10" fail it with a matching message and that code.
        // Returns 0 once a request matches, even for a code outside that range, and null when none
        // matches so OnExtRequest carries on with its method checks.
        if (p2pListener != null) {
            p2pListener.joinBroadMsg(bStr, sPeer);
        }
        for (int i = 0; i < this.requests.size(); i++) {
            Request request = this.requests.get(i);
            if (request.getType() != 5 || !sPeer.equals(request.getUuid())) {
                continue;
            }
            switch (reArray[2]) {
                case "0":
                    request.setStatus(2);
                    if (request.getListener() != null) {
                        request.getListener().requestSucceed(request, null);
                        this.requests.remove(request);
                        break;
                    }
                    break;
                case "1":
                    failRequestByMessage("对方拒绝开启广播", reArray[2], request);
                    break;
                case "2":
                    failRequestByMessage("对方正忙", reArray[2], request);
                    break;
                case "3":
                    failRequestByMessage("对方正忙", reArray[2], request);
                    break;
                case "4":
                    failRequestByMessage("无人操作", reArray[2], request);
                    break;
                case "5":
                    failRequestByMessage("当前设备输入口无视频输入", reArray[2], request);
                    break;
                case "6":
                    failRequestByMessage("当前设备输入口无音频输入", reArray[2], request);
                    break;
                case "7":
                    failRequestByMessage("当前设备输入口无视频，音频输入", reArray[2], request);
                    break;
                case "8":
                    failRequestByMessage("当前音频被占用", reArray[2], request);
                    break;
                case "9":
                    failRequestByMessage("当前视频被占用", reArray[2], request);
                    break;
                case "10":
                    failRequestByMessage("当前视频、音频同时被占用", reArray[2], request);
                    break;
            }
            return 0;
        }
        return null;
    }

    /**
     * Asks the "Audio" object for the volume of the given type with a 0 to 100 range. initSession
     * calls it for types 0 and 1 after login.
     */
    private void queryAudioVolume(int type) {
        String sOml = "(Peer){}(Action){0}(Type){" + type + "}(Volume){0}(Max){100}(Min){0}";

        getNode().ObjectRequest("Audio", 34, sOml, "audioGetVolume");
    }

    // mode：分辨率模式
    private void setPreviewSize(int mode, int iWidth, int iHeight) {
        // Applies one preview size setting through a short-lived "_vTemp" video object. The mode,
        // width and height are OML-encoded and nested as the value of item 12, and the object is
        // then deleted so the next call can reuse the name. Example: mode 9 at 1280x960 becomes
        // "(Item){12}(Value){<encoded (Mode){9}(Width){1280}(Height){960}>}".
        if (getNode() == null) {
            return;
        }

        if (!getNode().ObjectAdd("_vTemp", "PG_CLASS_Video", "Chat", 65536)) {
            return;
        }

        String sItemValue = "(Mode){" + mode + "}(Width){" + iWidth + "}(Height){" + iHeight + "}";
        sItemValue = "(Item){12}(Value){" + getNode().omlEncode(sItemValue) + "}";
        getNode().ObjectRequest("_vTemp", 2, sItemValue, "");
        getNode().ObjectDelete("_vTemp");
    }

    //音频推送：同意接收
    private void replyPushAudio(int handle, Push push) {
        // Runs when the peer asks to start the audio object of a push it accepted. The pending
        // request is answered through its handle, and the same object is then started locally with
        // the same code and mode. For an audio-only push (type 3) the UI is also told to open a
        // preview with no view.
        getNode().ObjectExtReply(push.getAudioStr()[2], 0, "(Code){0}(Mode){0}", handle);
        getNode().ObjectRequest(push.getAudioStr()[2], 32, "(Code){0}(Mode){0}", "");
        if (push.getType() == 3 && p2pListener != null) {
            p2pListener.openPreview(null, null);
        }
    }

    /**
     * Audio counterpart of a video request. Its object name is the class name with "Video"
     * replaced by "Audio", so "<uuid>_Talking_Video<millis>" becomes
     * "<uuid>_Talking_Audio<millis>", the object startRequestStream added for talk-back. The
     * handle answers the peer's start request, the object is then started locally, and type-2
     * requests also open a preview.
     */
    private void replyRequestAudio(int handle, Request request) {
        String name = request.getVideoClassName().replace("Video", "Audio");
        int code = getNode().ObjectExtReply(name, 0, "(Code){0}(Mode){0}", handle);
        getNode().ObjectRequest(request.getVideoClassName().replace("Video", "Audio"), 32, "(Code){0}(Mode){0}", "");
        if (request.getType() == 2 && p2pListener != null) {
            p2pListener.openPreview(null, null);
        }
        Log.e("flag--", "reChannelAudio(P2PSdk.java:1530)-->>" + code);
    }

    /**
     * Same accept-and-start sequence for an incoming audio request. Audio-only beans (type 1 or
     * 16) also ask the UI to open a preview for that bean.
     */
    private void replyBeanAudio(int handle, RequestBean requestBean) {
        getNode().ObjectExtReply(requestBean.getAudioStr()[2], 0, "(Code){0}(Mode){0}", handle);
        getNode().ObjectRequest(requestBean.getAudioStr()[2], 32, "(Code){0}(Mode){0}", "");
        if (requestBean.getType() == 1 || requestBean.getType() == 16) {
            if (this.p2pListener != null) {
                this.p2pListener.openPreview(null, requestBean);
            }
        }
    }

    /**
     * Accept-and-start for the talk-back audio object that pairs with a type-3 bean's video
     * object.
     */
    private void replyAudio(int handle, String vName) {
        getNode().ObjectExtReply(vName, 0, "(Code){0}(Mode){0}", handle);
        getNode().ObjectRequest(vName, 32, "(Code){0}(Mode){0}", "");
    }

    //copy隧道文件到本地，连接隧道
    private void copyTunnelConfig(AssetManager assetManager, String path, String cfgPath, String peer, TunnelListener listener) {
        // Copies the bundled "demoTunnel.cfg" asset into the app files directory in 4 KB chunks,
        // then starts the tunnel from that copy. The output is flushed and closed before
        // connectTunnel, so the file is complete when it is read. Any exception is only printed,
        // so the listener hears nothing when the copy fails.
        try (InputStream istream = assetManager.open("demoTunnel.cfg");
             OutputStream ostream = new FileOutputStream(path + "/demoTunnel.cfg")) {
            byte[] buffer = new byte[1024 * 4];
            int read;
            while ((read = istream.read(buffer)) != -1) {
                ostream.write(buffer, 0, read);
            }
            istream.close();
            ostream.flush();
            ostream.close();
            connectTunnel(peer, cfgPath, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops a push without notifying anyone: both timers are cancelled, the status goes to 0 and
     * the entry leaves pushes. failPush is the variant that also reports a failure.
     */
    private void releasePush(Push push) {
        if (push.getCountDownTimer() != null) {
            push.getCountDownTimer().cancel();
        }

        if (push.getHeartTimer() != null) {
            push.getHeartTimer().cancel();
        }
        push.setStatus(0);
        this.pushes.remove(push);
    }

    /**
     * Same steps as releasePush, but the push listener gets the code and message before the
     * heartbeat timer is cancelled.
     */
    private void failPush(Push push, int code, String message) {
        if (push.getCountDownTimer() != null) {
            push.getCountDownTimer().cancel();
        }

        if (push.getListener() != null) {
            push.getListener().pushFailed(code, message);
        }
        if (push.getHeartTimer() != null) {
            push.getHeartTimer().cancel();
        }
        push.setStatus(0);
        this.pushes.remove(push);
    }

    //推送应答
    private void handlePushReply(Push push, String[] reArray) {
        // Only a push still waiting for an answer (status 1) is handled, so late or repeated
        // answers are ignored. The answer code in reArray[2] is remapped: "0" accepted, "1" no
        // user logged in to the matrix, "2" refused, "3" no video output, anything else unknown.
        // Acceptance sets status 2 and leaves the timeout timer running; its onFinish fails only
        // pushes still at status 1. Every other code goes to failPush with pushFailCode.
        if (push.getStatus() != 1) {
            return;
        }
        int codeInt;
        switch (reArray[2]) {
            case "0":
                codeInt = 1;
                break;
            case "1":
                codeInt = 2;
                break;
            case "2":
                codeInt = 0;
                break;
            case "3":
                codeInt = 3;
                break;
            default:
                codeInt = -1;
                break;
        }

        String errorMsg;
        int errorCode; //codeInt 0:拒绝接收 1:接收 2:无用户登录矩阵 3:当前设备无视频输出
        switch (codeInt) {
            case 0:
                errorMsg = "拒绝推送";
                errorCode = this.pushFailCode;
                failPush(push, errorCode, errorMsg);
                return;
            case 1:
                push.setStatus(2);
                PushListener listener = push.getListener();
                if (listener != null) {
                    listener.pushSucceed(push);
                    return;
                }
                return;
            case 2:
                errorMsg = "没有用户登录矩阵";
                errorCode = this.pushFailCode;
                failPush(push, errorCode, errorMsg);
                return;
            case 3:
                errorMsg = "当前设备没有视频输出";
                errorCode = this.pushFailCode;
                failPush(push, errorCode, errorMsg);
                return;
            default:
                errorMsg = "未知错误";
                errorCode = this.pushFailCode;
                failPush(push, errorCode, errorMsg);
                return;
        }
    }

    private void initRequest(Request request, long timeout) {
        // Arms the timeout. When it fires and the request is still waiting (status 1), the
        // listener gets "请求超时" with code 400 and the request is stopped and dropped. In every case
        // the timer reference is cleared afterwards.
        request.setTimer(new Timer());
        request.getTimer().schedule(new TimerTask() {
            @Override
            public void run() {
                if ((request.getTimer() != null) && (request.getStatus() == 1)) {
                    if (request.getListener() != null) {
                        request.getListener().requestFailed("请求超时", 400);
                    }
                    request.stop();
                    requests.remove(request);
                }
                request.setTimer(null);
            }
        }, timeout);
        // Installs the Control callbacks exposed on the Request. They all act on the captured
        // request and use its video class name, which startRequestStream sets after this method
        // returns.
        request.setControl(new Request.Control() {

            // Takes a picture only from a playing (status 2) video request; broadcast and audio
            // requests return false. The snapshot call repeats while it returns a positive value,
            // up to 101 attempts in all. true means the last attempt returned 0 or less.
            @Override
            public boolean screenshot(String filePath) {
                if (request.getType() == 5) {
                    return false;
                }
                if (request.getStatus() != 2) {
                    Log.i("P2PSdk", "视频未开始播放，无法截图");
                    return false;
                }

                if (request.getType() == Request.AUDIO) {
                    Log.i("P2PSdk", "音频类型，无法截图");
                    return false;
                }

                String extendOml = "(Peer){" + request.getUuid() + "}(Path){" + filePath + "}";
                Log.e("P2PSdk", extendOml);
                int result = getNode().ObjectRequest(request.getVideoClassName(), 37, extendOml, "screenshot");
                int tryCount = 0;
                while ((result > 0) && (tryCount < 100)) {
                    result = getNode().ObjectRequest(request.getVideoClassName(), 37, extendOml, "screenshot");
                    tryCount++;
                }
                Log.e("P2PSdk", "" + result);
                return result <= 0;
            }

            // Recording uses method 38 for video and 37 for audio. withOtherTrack asks for the
            // other track: HasAudio for a VIDEO request, HasVideo for an AUDIO request. Example: a
            // VIDEO request with path "/r.mp4" and 1 gives
            // "(Peer){<uuid>}(Path){/r.mp4}(HasAudio){1}". It retries like screenshot and returns
            // false only if every attempt stayed positive.
            @Override
            public boolean startRecording(String filePath, int withOtherTrack) {
                if (request.getStatus() != 2) {
                    Log.i("P2PSdk", "视频未开始播放，无法录像");
                    return false;
                }
                int method = 38;
                if (request.getType() == Request.AUDIO) {
                    method = 37;
                }
                String extendOml = "(Peer){" + request.getUuid() + "}(Path){" + filePath + "}";
                if (request.getType() == Request.VIDEO) {
                    extendOml += "(HasAudio){" + withOtherTrack + "}";
                } else if (request.getType() == Request.AUDIO) {
                    extendOml += "(HasVideo){" + withOtherTrack + "}";
                }
                int result = getNode().ObjectRequest(request.getVideoClassName(), method, extendOml, "RecordVideo");
                int tryCount = 0;
                while ((result > 0) && (tryCount < 100)) {
                    result = getNode().ObjectRequest(request.getVideoClassName(), method, extendOml, "RecordVideo");
                    tryCount++;
                }
                if (result > 0) {
                    return false;
                }
                return true;
            }


            // Sends the same recording method with an empty Path and the same retry loop. Nothing
            // is sent unless the request reports that it is recording.
            @Override
            public void stopRecording() {
                if (!request.isRecording()) {
                    Log.i("P2PSdk", "未开始录像");
                    return;
                }
                int method = 38;
                if (request.getType() == Request.AUDIO) {
                    method = 37;
                }
                String extendOml = "(Peer){" + request.getUuid() + "}(Path){}";
                int result = getNode().ObjectRequest(request.getVideoClassName(), method, extendOml, "RecordVideoStop");
                int tryCount = 0;
                while ((result > 0) && (tryCount < 100)) {
                    result = getNode().ObjectRequest(request.getVideoClassName(), method, extendOml, "RecordVideoStop");
                    tryCount++;
                }
            }

            // Finds the listed request whose video class name matches the argument's; the loop
            // variable shadows the outer request. A request still waiting (status 1) first sends a
            // cancel to its peer: "0003" for video and talk-back types, "0002" otherwise. Its
            // objects are then deleted, including the talk-back audio object, its timer stopped
            // and its listener cleared so no later callback reaches the caller. Only the first
            // match is handled.
            @Override
            public void stop(Request request1) {
                for (int i = 0; i < requests.size(); i++) {
                    Request request = requests.get(i);
                    if (request == null || request1 == null || request1.getVideoClassName() == null || !request1.getVideoClassName().equals(request.getVideoClassName())) {
                        continue;
                    }
                    String sPeer = request.getUuid();
                    if (request.getStatus() == 1) { //通讯中，发停止视频流通知
                        String code = "0002";
                        if (request.getType() == 1 || request.getType() == 3) {   //视频
                            code = "0003";
                        }
                        String data = code + "@2@" + request.getVideoClassName() + "@0@0@0@0@" + request.getUserName();
                        getNode().ObjectRequest(sPeer, 36, data, "video_cancel");
                    }
                    deleteObject(request.getVideoClassName());
                    if (request.getType() == 3) {
                        deleteObject(request.getVideoClassName().replace("Video", "Audio"));
                    }
                    request.setStatus(0);
                    if (request.getTimer() != null) {
                        request.getTimer().cancel();
                        request.setTimer(null);
                    }
                    request.setListener(null);
                    requests.remove(request);
                    break;
                }
            }

            // Withdraws a request by type. Video and talk-back send a "0003@2" cancel, broadcast
            // sends "0202@0@100" with the group name, and group joining sends "0204@2" with the
            // group name as JSON. Only the group-join branch drops the request here, and only
            // while its timeout timer is still set.
            @Override
            public void cancel() { //取消
                if (request.getType() == 1 || request.getType() == 3) {
                    String data = "0003@2@" + request.getVideoClassName() + "@0@0@0@0@" + userName;
                    getNode().ObjectRequest(request.getUuid(), 36, data, "chat_cancel");
                } else if (request.getType() == 5) {        //广播
                    String data = "0202@0@100@" + request.getGroupName();
                    getNode().ObjectRequest(request.getUuid(), 36, data, "cancelRequest");
                } else if (request.getType() == 17) { //组网加入
                    JSONObject groupJson = new JSONObject();
                    try {
                        groupJson.put("gn", request.getGroupName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendMessage(request.getUuid(), "0204@2@" + groupJson.toString());

                    if (request.getTimer() != null) {
                        request.getTimer().cancel();
                        request.setTimer(null);
                        requests.remove(request);
                    }
                }
            }

            // Pan/tilt works only on a playing, non-broadcast video request. The payload is
            // "input,channel,horizontal,vertical,0" after a fixed "0005@0@0500@向上@" prefix.
            // Example: input 1, channel 2 and moves 3 and -1 give "0005@0@0500@向上@1,2,3,-1,0".
            @Override
            public void ptzControl(int horizontal, int vertical) {
                if (request.getType() == 5) {
                    return;
                }
                if (request.getStatus() != 2) {
                    Log.i("P2PSdk", "视频未开始播放，无法控制");
                    return;
                }
                if (request.getType() == Request.AUDIO) {
                    Log.i("P2PSdk", "音频类型，无法控制");
                    return;
                }

                String data = request.getInput() + "," + request.getChannel() + "," + horizontal + "," + vertical + "," + 0;
                String sData = "0005@0@0500@向上@" + data;

                Log.e("flag--", "ptzControl(P2PSdk.java:1843)-->>" + sData);
                getNode().ObjectRequest(request.getUuid(), 36, sData, "control_up");
            }
        });
        this.requests.add(request);
        registerObject(request.getUuid(), request);
    }

    /**
     * Common failure path for replies. The object named sFilter is deleted, and sReply is parsed
     * as the code ("" gives 0, "6" gives 6). The request is then set to status 0, its timer
     * stopped, and it leaves the list. A non-numeric sReply makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void failRequest(Request request, String errorMessage, String sFilter, String sReply) { //请求视频和音频时请求失败
        deleteObject(sFilter);
        if (request.getListener() != null) {
            int code = TextUtils.isEmpty(sReply) ? 0 : Integer.valueOf(sReply).intValue();
            request.getListener().requestFailed(errorMessage, code);
        }
        request.setStatus(0);
        if (request.getTimer() != null) {
            request.getTimer().cancel();
            request.setTimer(null);
        }
        requests.remove(request);
    }

    public String getServerHost() {
        return serverHost;
    }

    public String getServerPort() {
        return serverPort;
    }

    public String getUserName() {
        return userName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    //发起请求开始视频或者音频
    private void startRequestStream(Request request, boolean reChannel) {
        // Builds a unique object name and sends the opening message for the request type. The name
        // is the uuid, a type suffix, "_switch" when reChannel is set, and the current millisecond
        // time, so requests made in different milliseconds get different objects. Example: type 3
        // gives "<uuid>_Talking_Video<millis>". A positive reply code fails and removes the
        // request; otherwise status becomes 1 and replies are matched by that name.
        String classTypeStr;
        switch (request.getType()) {
            case 1: {
                classTypeStr = "_Video_main";
                break;
            }
            case 2: {
                classTypeStr = "_Audio_main";
                break;
            }
            case 3: {
                classTypeStr = "_Talking_Video";
                break;
            }
            case 4: {
                classTypeStr = "_recoding_Video";
                break;
            }
            case 5: {
                classTypeStr = "_recoding_Audio";
                break;
            }
            case 16: {
                classTypeStr = "watch_connect_audio";
                break;
            }
            default: {
                classTypeStr = "_Video_main";
                break;
            }
        }
        if (reChannel) {
            classTypeStr += "_switch";
        }
        request.setVideoClassName(request.getUuid() + classTypeStr + System.currentTimeMillis()); //视频标识
        String data;
        Request.VideoParameter param = request.getParameter();

        // In group mode the target must be joined first. On failure the request is reported with
        // code 101, its timer cancelled and the request removed before anything is sent.
        if (groupMode && joinDevice(request.getUuid())) {
            if (request.getListener() != null) {
                request.getListener().requestFailed("通讯失败", 101);
            }
            Timer timer = request.getTimer();
            if (timer != null) {
                timer.cancel();
            }
            requests.remove(request);
            return;
        }
        int replyCode = 0;
        switch (request.getType()) {
            case 1: { //视频请求（摄像头）
                // Camera video. The input field is "input:channel", extended to
                // "input:channel:extraUuid" when an extra uuid is set. It is followed by the code,
                // mode, rate and bit rate from the parameters and the user name.
                data = "0003@0@" + request.getVideoClassName() + "@PG_CLASS_Video@0x0004@0@" + request.getInput() + ":" + request.getChannel() + "@" + param.code + "@" + param.mode + "@" + param.rate + "@" + param.codeRate + "@5@1@" + request.getUserName();
                if (!TextUtils.isEmpty(request.getExtraUuid())) {
                    data = "0003@0@" + request.getVideoClassName() + "@PG_CLASS_Video@0x0004@0@" + request.getInput() + ":" + request.getChannel() + ":" + request.getExtraUuid() + "@" + param.code + "@" + param.mode + "@" + param.rate + "@" + param.codeRate + "@5@1@" + request.getUserName();
                }
                replyCode = addVideoChannel(request.getVideoClassName(), request.getUuid(), data);
                break;
            }
            case 2: { //音频（麦克风）
                // Microphone audio. deviceType2 is sent as an extra field only when it is
                // non-zero, and the extra uuid extends the input field the same way as for video.
                if (request.getParameter().deviceType2 == 0) {
                    data = "0002@0@" + request.getVideoClassName() + "@PG_CLASS_Audio@0x0004@0@" + request.getInput() + ":" + request.getChannel() + "@100@" + param.audioCode + "@" + param.format + "@" + param.deviceType1 + "@" + request.getUserName();
                    if (!TextUtils.isEmpty(request.getExtraUuid())) {
                        data = "0002@0@" + request.getVideoClassName() + "@PG_CLASS_Audio@0x0004@0@" + request.getInput() + ":" + request.getChannel() + ":" + request.getExtraUuid() + "@100@" + param.audioCode + "@" + param.format + "@" + param.deviceType1 + "@" + request.getUserName();
                    }
                } else {
                    data = "0002@0@" + request.getVideoClassName() + "@PG_CLASS_Audio@0x0004@0@" + request.getInput() + ":" + request.getChannel() + "@100@" + param.audioCode + "@" + param.format + "@" + param.deviceType1 + "@" + param.deviceType2 + "@" + request.getUserName();
                    if (!TextUtils.isEmpty(request.getExtraUuid())) {
                        data = "0002@0@" + request.getVideoClassName() + "@PG_CLASS_Audio@0x0004@0@" + request.getInput() + ":" + request.getChannel() + ":" + request.getExtraUuid() + "@100@" + param.audioCode + "@" + param.format + "@" + param.deviceType1 + "@" + param.deviceType2 + "@" + request.getUserName();
                    }
                }
                replyCode = playAudioChannel(request.getVideoClassName(), request.getUuid(), data);
                break;
            }
            case 3: {   //视频（对讲） （视频请求与视频回复中都需要添加音频类）
                // Talk-back adds its video object here with its own flags instead of calling
                // addVideoChannel. It sends "input:channel:0" without the two extra fields that
                // plain video carries.
                if (!getNode().ObjectAdd(request.getVideoClassName(), "PG_CLASS_Video", request.getUuid(), 65584)) {
                    replyCode = 50;
                    break;
                }
                data = "0003@0@" + request.getVideoClassName() + "@PG_CLASS_Video@0x0004@0@" + request.getInput() + ":" + request.getChannel() + ":0@" + param.code + "@" + param.mode + "@" + param.rate + "@" + param.codeRate + "@" + request.getUserName();
                replyCode = getNode().ObjectRequest(request.getUuid(), 36, data, "sendMes");
                break;
            }
            case 4: {
                // Takes the time from the fifth "/" segment of the file name, up to its first "-",
                // turns dots into colons and pads each single-digit part. Example:
                // "a/b/c/d/9.5.30-x.mp4" yields "09:05:30". A name with fewer than five segments
                // throws ArrayIndexOutOfBoundsException.
                String fileName = request.getFileName();
                StringBuilder str = new StringBuilder(fileName.split("/")[4].split("-")[0].replace(".", ":"));
                String[] valueTime = str.toString().split(":");
                StringBuilder s = new StringBuilder();
                int length = valueTime.length;
                for (int i = 0; i < length; i++) {
                    String string = valueTime[i];
                    if (string.length() == 1) {
                        string = "0" + string;
                    }
                    if (i < length - 1) {
                        s.append(string).append(":");
                    } else {
                        s.append(string);
                    }
                }
                // The "0101" answer to this playback request comes back through OnExtRequest and
                // is routed by dispatchByType with type 4; type 5 uses "0102" the same way.
                String sData = "0101@" + request.getInput() + ":" + request.getChannel() + "@" + request.getFileName() + "@" + s + "@" + request.getVideoClassName();
                replyCode = addVideoChannel(request.getVideoClassName(), request.getUuid(), sData);
                break;
            }
            case 5: {
                String fileName = request.getFileName();
                StringBuilder str = new StringBuilder(fileName.split("/")[4].split("-")[0].replace(".", ":"));
                String[] valueTime = str.toString().split(":");
                StringBuilder s = new StringBuilder();
                int length = valueTime.length;
                for (int i = 0; i < length; i++) {
                    String string = valueTime[i];
                    if (string.length() == 1) {
                        string = "0" + string;
                    }
                    if (i < length - 1) {
                        s.append(string).append(":");
                    } else {
                        s.append(string);
                    }
                }
                String sData = "0102@" + request.getInput() + ":" + request.getChannel() + "@" + request.getFileName() + "@" + s + "@" + request.getVideoClassName();
                replyCode = addVideoChannel(request.getVideoClassName(), request.getUuid(), sData);
                break;
            }
            case 16: {
                if (getNode().ObjectAdd(request.getVideoClassName(), "PG_CLASS_Audio", request.getUuid(), 65552)) {
                    data = "0002@0@" + request.getVideoClassName() + "@PG_CLASS_Audio@0x10@0@0:0@100@" + param.audioCode + "@" + param.format + "@" + param.deviceType1 + "@" + param.deviceType2 + "@" + userName;
                    replyCode = getNode().ObjectRequest(request.getUuid(), 36, data, "sendMes");
                } else {
                    replyCode = 50;
                }
                break;
            }
            // Recording-file query for one input and channel. The "0013@1" answer is matched by
            // handleFileReply.
            case 9: {
                data = "0013@0@" + request.getInput() + "@" + request.getChannel();
                replyCode = getNode().ObjectRequest(request.getUuid(), 36, data, "check_voice");
                break;
            }
            // Group join sends the group name and this user as JSON through sendMessage, so the
            // group-mode join also applies here. The "0204@1" answer goes to handleJoinReply.
            case 17: {
                JSONObject groupJson = new JSONObject();
                try {
                    groupJson.put("gn", request.getGroupName());
                    groupJson.put("deviceName", userName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                data = "0204@0@" + groupJson.toString();
                replyCode = sendMessage(request.getUuid(), data);
                Log.e("flag--", "startRequest(P2PSdk.java:2377)-->>" + request.getUuid() + "   " + replyCode);
                break;
            }
        }
        // A positive code from any branch means the opening message was not sent. Types with no
        // branch keep code 0 and are treated as sent.
        if (replyCode > 0) {
            if (request.getListener() != null) {
                request.getListener().requestFailed("输入源连接失败", replyCode);
            }
            requests.remove(request);
        } else {
            request.setStatus(1);
            // Talk-back also needs a local audio object named like the video object with "Audio".
            // The peer's later method-32 start is matched against that name.
            if (request.getType() == 3) { //对讲打开音频
                String vName = request.getVideoClassName().replace("Video", "Audio");
                getNode().ObjectAdd(vName, "PG_CLASS_Audio", request.getUuid(), 65552);
            }
        }
    }

    private void handleRecordPlayReply(Request request, String[] reArray) {
        // Handles the "0101"/"0102" playback answer in reArray[1]. "0" gives the request's own
        // node a new 320x180 window and starts the stream into it; it reports success with that
        // surface, or fails with code 99 if the start fails. "1" and "2" fail with those codes,
        // and any other value leaves the request waiting for its timeout.
        int code;
        switch (reArray[1]) {
            case "0":
                code = 0;
                break;
            case "1":
                code = 1;
                break;
            case "2":
                code = 2;
                break;
            default:
                code = -1;
                break;
        }
        String errorMessage;
        switch (code) {
            case 0:
                request.setSurfaceView((SurfaceView) request.getPgLibJNINode().WndNew(0, 0, 320, 180));
                int result = sendVideoStart(reArray, request.getPgLibJNINode());
                if (result <= 0) {
                    MeetingHelper.instance.videoRequest(10, "1");
                    request.setStatus(2);
                    if (request.getTimer() != null) {
                        request.getTimer().cancel();
                    }
                    request.setTimer(null);
                    if (request.getListener() != null) {
                        request.getListener().requestSucceed(request, request.getSurfaceView());
                    }
                    return;
                }
                errorMessage = "请求失败";
                failRequest(request, errorMessage, request.getVideoClassName(), "99");
                break;
            case 1:
                errorMessage = "播放失败";
                failRequest(request, errorMessage, request.getVideoClassName(), "1");
                break;
            case 2:
                errorMessage = "录像文件不存在";
                failRequest(request, errorMessage, request.getVideoClassName(), "2");
                break;
        }

    }

    //请求信息初始化
    private void initRequestBean(RequestBean requestBean, String sPeer) {
        // Installs the accept, refuse and stop actions a UI calls on an incoming request. The bean
        // type decides the answer: 0 video, 1 and 16 audio, 2 video plus audio, 3 talk-back, 4 to
        // 6 push offers, 7 to 12 live or broadcast joins, as set by the handlers that create
        // beans. Only type-10 to 12 accepts return a value, the PgLive from startRelayLive; every
        // other action returns null.
        requestBean.setControlListen(new RequestBean.ControlListen() {
            @Override
            public Object handler(int action, RequestBean bean) {
                switch (action) {
                    case 0: { //同意
                        switch (bean.getType()) {
                            case 0:
                                // Accepting video alone: on failure acceptVideoRequest deletes the
                                // object and drops the bean.
                                acceptVideoRequest(bean.getVideoStr(), sPeer);
                                return null;
                            case 1:
                            case 16:
                                handleAudioRequestBean(bean.getAudioStr(), sPeer, bean);
                                return null;
                            case 2:
                                handleAudioRequestBean(bean.getAudioStr(), sPeer, bean);
                                acceptVideoRequest(bean.getVideoStr(), sPeer);
                                return null;
                            case 3:
                                acceptVideoBean(bean);
                                return null;
                            case 4:
                            case 5:
                            case 6:
                                // Push offers are accepted with "0007@1@0" and leave the list at
                                // once.
                                getNode().ObjectRequest(sPeer, 36, "0007@1@0", "recevieAudio");
                                requestBeans.remove(bean);
                                return null;
                            case 7:
                            case 8:
                            case 9:
                                getNode().ObjectRequest(sPeer, 36, "0201@1@0@" + userName, "join_broadcast");
                                requestBeans.remove(requestBean);
                                return null;
                            case 10:
                            case 11:
                            case 12:
                                return startRelayLive(bean);
                            default:
                                return null;
                        }
                    }
                    case 1: { //拒绝
                        switch (bean.getType()) {
                            case 0: {
                                String[] videoStr = bean.getVideoStr();
                                // Refusal quotes the offer back with answer code 6: code, mode and
                                // rate from fields 7 to 9, then the peer, the object name and this
                                // user, as in
                                // "0003@1@6@<code>@<mode>@<rate>@<peer>@<object>@<user>".
                                String data = "0003@1@6@" + videoStr[7] + "@" + videoStr[8] + "@" + videoStr[9] + "@" + sPeer + "@" + videoStr[2] + "@" + userName;
                                getNode().ObjectRequest(sPeer, 36, data, "");
                                return null;
                            }
                            case 1:
                            case 16: {
                                String[] audioStr = bean.getAudioStr();
                                // Audio refusal quotes fields 8 and 9 of the audio offer instead.
                                String data = "0002@1@6@" + audioStr[8] + "@" + audioStr[9] + "@" + sPeer + "@" + audioStr[2] + "@" + userName;
                                getNode().ObjectRequest(sPeer, 36, data, "");
                                return null;
                            }
                            case 2: {
                                if (bean.getAudioStr() != null) {
                                    String[] audioStr = bean.getAudioStr();
                                    String data = "0002@1@6@" + audioStr[8] + "@" + audioStr[9] + "@" + sPeer + "@" + audioStr[2] + "@" + userName;
                                    getNode().ObjectRequest(sPeer, 36, data, "");
                                }
                                if (bean.getVideoStr() != null) {
                                    String[] videoStr = bean.getVideoStr();
                                    String data = "0003@1@6@" + videoStr[7] + "@" + videoStr[8] + "@" + videoStr[9] + "@" + sPeer + "@" + videoStr[2] + "@" + userName;
                                    getNode().ObjectRequest(sPeer, 36, data, "");
                                }
                                return null;
                            }
                            case 3: {
                                String[] videoStr = bean.getVideoStr();
                                // Talk-back refusal puts this device id in the peer slot and has
                                // no user name field.
                                String data = "0003@1@6@" + videoStr[7] + "@" + videoStr[8] + "@" + videoStr[9] + "@" + deviceId + "@" + videoStr[2];
                                getNode().ObjectRequest(sPeer, 36, data, "");
                                return null;
                            }
                            case 4:
                            case 5:
                            case 6:
                                // Push offers are refused with "0007@1@2", and live and broadcast
                                // joins with "0201@1@1"; both kinds leave the list.
                                getNode().ObjectRequest(sPeer, 36, "0007@1@2", "recevieAudio");
                                requestBeans.remove(bean);
                                return null;
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                getNode().ObjectRequest(sPeer, 36, "0201@1@1@" + userName, "refuse_broadcast");
                                requestBeans.remove(bean);
                                return null;
                            default:
                                return null;
                        }
                    }
                    case 3: { //停止
                        // Stop ends the local preview and deletes the bean's video object, its
                        // paired audio object and its audio object; the bean itself is not removed
                        // here.
                        getNode().ObjectRequest("Prvw", 33, "", "pgChat.PrvwStart");
                        if (bean.getVideoStr() != null && bean.getVideoStr().length >= 3) {
                            deleteObject(bean.getVideoStr()[2]);
                            deleteObject(bean.getVideoStr()[2].replace("Video", "Audio"));
                        }
                        if (bean.getAudioStr() != null && bean.getAudioStr().length >= 3) {
                            deleteObject(bean.getAudioStr()[2]);
                        }
                        return null;
                    }
                    default:
                        return null;
                }
            }

            @Override
            public void ptzControl(int horizontal, int vertical) {
                // Pan/tilt for an incoming video bean requires video status 3 and a video-bearing
                // type (0, 2, 5 or 6). The input and channel come from the "input:channel" field 6
                // of the offer.
                if (requestBean.getVideoStatus() != 3) {
                    Log.i("P2PSdk", "视频未开始播放，无法录像");
                    return;
                }
                if (requestBean.getType() != 0 && requestBean.getType() != 2 && requestBean.getType() != 5 && requestBean.getType() != 6) {
                    Log.i("P2PSdk", "音频类型，无法录像");
                    return;
                }
                String[] inputArray = requestBean.getVideoStr()[6].split(":");
                String data = inputArray[0] + "," + inputArray[1] + "," + horizontal + "," + vertical + ",0";
                String sData = "0005@0@0500@向上@" + data;
                getNode().ObjectRequest(sPeer, 36, sData, "control_up");
            }

            @Override
            public boolean screenshot(String filePath) {
                // Snapshot on the bean's video object, with the same retry rule as for requests:
                // up to 101 attempts while the result is positive.
                if (requestBean.getVideoStatus() != 3) {
                    Log.e("P2PSdk", "视频未开始播放，无法截图");
                    return false;
                }
                if (requestBean.getType() != 0 && requestBean.getType() != 2 && requestBean.getType() != 5 && requestBean.getType() != 6) {
                    Log.e("P2PSdk", "音频类型，无法截图");
                    return false;
                }
                String extendOml = "(Peer){" + requestBean.getPeer() + "}(Path){" + filePath + "}";
                int result = getNode().ObjectRequest(requestBean.getVideoStr()[2], 37, extendOml, "screenshot");
                int tryCount = 0;
                while ((result > 0) && (tryCount < 100)) {
                    result = getNode().ObjectRequest(requestBean.getVideoStr()[2], 37, extendOml, "screenshot");
                    tryCount++;
                }
                Log.e("P2PSdk", "" + result);
                return result <= 0;
            }

            @Override
            public boolean startRecording(String filePath) {
                // Recording always uses method 38 here, and like stopRecording it keeps the retry
                // loop.
                if (requestBean.getVideoStatus() != 3) {
                    Log.i("P2PSdk", "视频未开始播放，无法录像");
                    return false;
                }
                String extendOml = "(Peer){" + requestBean.getPeer() + "}(Path){" + filePath + "}";
                int result = getNode().ObjectRequest(requestBean.getVideoStr()[2], 38, extendOml, "RecordVideo");
                int tryCount = 0;
                while ((result > 0) && (tryCount < 100)) {
                    result = getNode().ObjectRequest(requestBean.getVideoStr()[2], 38, extendOml, "RecordVideo");
                    tryCount++;
                }
                return result <= 0;
            }

            @Override
            public void stopRecording() {
                if (!requestBean.isRecording()) {
                    Log.i("P2PSdk", "未开始录像");
                    return;
                }
                String extendOml = "(Peer){" + requestBean.getPeer() + "}(Path){}";
                int result = getNode().ObjectRequest(requestBean.getVideoStr()[2], 38, extendOml, "RecordVideoStop");
                int tryCount = 0;
                while ((result > 0) && (tryCount < 100)) {
                    result = getNode().ObjectRequest(requestBean.getVideoStr()[2], 38, extendOml, "RecordVideoStop");
                    tryCount++;
                }
            }
        });
    }

    @Override
    public int OnExtRequest(String sObjec, int method, String sData, int handle, String sPeer) {
        synchronized (this) {
            // Rotation messages ("0008") and methods 35 and 39 are left out of the log.
            if (!sObjec.contains("0008") && method != 35 && method != 39) {
                Log.i("onExtRequest", "接收数据：" + sObjec + "=" + method + "=" + sData + "=" + handle + "=" + sPeer);
            }

            //端到端
            if (sObjec.equals(localName) && method == 36 && sData.contains("@")) {
                String[] reArray = sData.split("@");
                int length = reArray.length;
                if (length > 0) {
                    switch (reArray[0]) {
                        case "0003": {
                            if (length > 1) {
                                // A video answer is matched against this device's requests by the
                                // object name in field 7.
                                if ("1".equals(reArray[1]) && length > 7) { //视频
                                    for (Request request : requests) {
                                        if (reArray[7].equals(request.getVideoClassName())) {
                                            handleVideoReply(reArray, request);
                                            return 0;
                                        }
                                    }
                                } else if ("0".equals(reArray[1]) && length > 9) {
                                    // A video offer needs at least ten fields, since fields 7 to 9
                                    // are quoted back in answers.
                                    return onVideoRequest(sObjec, sPeer, reArray);
                                } else if ("2".equals(reArray[1]) && length > 2) { //对讲取消
                                    // A talk-back cancel names its object in field 2.
                                    if (cancelBeanByVideo(sPeer, reArray[2])) {
                                        return 0;
                                    }
                                }
                            }
                            break;
                        }

                        case "0002": { //音频
                            if (length > 1) {
                                if ("1".equals(reArray[1])) { //音频申请
                                    // An audio answer is matched by the object name in field 6 and
                                    // handled by handleAudioReply.
                                    if (handleVideoByClass(reArray)) {
                                        return 0;
                                    }
                                } else if ("0".equals(reArray[1]) && length > 9) { //音频推送
                                    // An incoming audio offer is either the answer stream of one
                                    // of our pushes or a new request bean.
                                    handleIncomingAudio(sPeer, reArray);
                                    return 0;
                                } else if ("2".equals(reArray[1]) && length > 2) { //音频取消
                                    if (cancelBeanByAudio(sPeer, reArray[2])) {
                                        return 0;
                                    }
                                }
                            }
                            break;
                        }
                        case "0201": { //拉流 or 组网
                            // A join request needs seven fields because handleJoinRequest reads
                            // fields 2 to 6.
                            if (length > 6 && "0".equals(reArray[1])) { //接收请求
                                int i = handleJoinRequest(sPeer, reArray);
                                return i;
                            } else if (length > 2 && "1".equals(reArray[1])) //拉流or组网应答
                            {
                                // null means no broadcast request matched, and the message falls
                                // through to the method checks.
                                Integer i = handleBroadcastReply(sData, sPeer, reArray);
                                if (i != null) {
                                    return i;
                                }
                            }
                            break;
                        }
                        case "0013": { //录音查询应答
                            if (length > 5 && "1".equals(reArray[1])) {
                                if (handleFileReply(sPeer, reArray)) {
                                    return 0;
                                }
                            }
                            break;
                        }
                        case "0204": { //组网加入  //0204  0   {"gn":"SPGSPGOLpgConnectSvr"}
                            if (length > 2 && "1".equals(reArray[1])) {
                                // Field 2 holds JSON with the group name and result code.
                                handleJoinReply(reArray);
                                return 0;
                            }
                            break;
                        }
                        case "0100": { //查询录像
                            if (length > 1 && handleRecordQuery(sPeer, reArray)) {
                                return 0;
                            }
                            break;
                        }
                        case "0101": { //录像回放
                            // Playback answers are dispatched by request type: 4 for "0101" and 5
                            // for "0102". Both need eight fields.
                            if (length > 7 && dispatchByType(reArray, 4)) {
                                return 0;
                            }
                            break;
                        }
                        case "0102": { //录像回放
                            if (length > 7 && dispatchByType(reArray, 5)) {
                                return 0;
                            }
                            break;
                        }
                        case "0007": { //视频推送请求
                            if (length > 1) {
                                // "0007@1" answers one of our push offers, "0007@0" is a peer's
                                // push offer and becomes a bean, and "0007@2" withdraws such an
                                // offer.
                                if ("1".equals(reArray[1]) && length > 2) { //推送请求应答
                                    if (dispatchPushReply(sPeer, reArray)) {
                                        return 0;
                                    }
                                } else if ("0".equals(reArray[1]) && length > 2) {
                                    addVideoBean(sPeer, reArray);
                                    return 0;
                                } else if ("2".equals(reArray[1]) && length > 2) { //视频取消
                                    boolean cancel = cancelBeanByType(sPeer, reArray[2]);
                                    if (cancel) {
                                        return 0;
                                    }
                                }
                            }
                            break;
                        }
                        case "0202": { //100：取消
                            // "0202@0@100" withdraws a live request. "0202@1" status messages go
                            // to the listener unless field 5 is "100".
                            if (length > 2 && "0".equals(reArray[1]) && "100".equals(reArray[2])) {//取消
                                boolean cancel = cancelLiveBean(sPeer);
                                if (cancel) {
                                    return 0;
                                }
                            } else if (length > 1 && "1".equals(reArray[1])) {
                                if (p2pListener != null && reArray.length >= 6) {
                                    if (!reArray[5].equals("100")) {
                                        p2pListener.joinBroadMsg(sData, sPeer);
                                    }

                                }
                                return 0;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            // Method 33: the peer stopped an object. A matching request is closed and dropped. A
            // type-1 push carries both streams and is released only when neither is left; a type-3
            // push is released when its audio stops, and a type-2 or type-8 push when its video
            // stops. A bean is removed only after both its video and audio statuses are 0, and
            // each removal checks whether the preview can close.
            if (method == 33) { //对象主动停止
                for (int i = 0; i < requests.size(); i++) {
                    final Request request = requests.get(i);
                    if (sObjec.equals(request.getVideoClassName())) {
                        if (request.getListener() != null) {
                            request.getListener().close(request);
                        }

                        deleteObject(request.getVideoClassName());
                        if (request.getType() == 3) {
                            deleteObject(request.getVideoClassName().replace("Video", "Audio"));
                        }
                        if (request.getTimer() != null) {
                            request.getTimer().cancel();
                        }

                        request.setTimer(null);
                        requests.remove(request);
                        checkPreviewClose();
                        return 0;
                    }
                }

                for (int i = 0; i < pushes.size(); i++) {
                    final Push p = pushes.get(i);
                    if (p.getAudioStr() != null && sObjec.equals(p.getAudioStr()[2])) {
                        p.setAudioPush(false);
                        deleteObject(p.getAudioStr()[2]);
                        if (p.getListener() != null) {
                            p.getListener().closeAudio(p);
                        }

                        if ((p.getType() == 1) && (!p.isVideoPush())) {
                            releasePush(p);
                            checkPreviewClose();
                            return 0;
                        }
                        if ((p.getType() == 3)) {
                            releasePush(p);
                            checkPreviewClose();
                            return 0;
                        }
                    }
                    if (p.getVideoStr() != null && sObjec.equals(p.getVideoStr()[2])) {
                        p.setVideoPush(false);
                        deleteObject(p.getVideoStr()[2]);
                        if (p.getListener() != null) {
                            p.getListener().closeVideo(p);
                        }

                        if ((p.getType() == 1) && (!p.isAudioPush())) {
                            releasePush(p);
                            checkPreviewClose();
                            return 0;
                        }
                        if ((p.getType() == 2) || (p.getType() == 8)) {
                            releasePush(p);
                            checkPreviewClose();
                            return 0;
                        }
                    }
                }
                for (int i = 0; i < requestBeans.size(); i++) {
                    final RequestBean bean = requestBeans.get(i);
                    if (bean.getVideoStr() != null && sObjec.equals(bean.getVideoStr()[2])) {
                        if (p2pListener != null) {
                            p2pListener.closeRequestBean(bean);
                        }
                        bean.setVideoStatus(0);
                        if (bean.getAudioStatus() == 0) {
                            requestBeans.remove(bean);
                            checkPreviewClose();
                        }
                        return 0;
                    }
                    if (bean.getAudioStr() != null && sObjec.equals(bean.getAudioStr()[2])) {
                        if (p2pListener != null) {
                            p2pListener.closeRequestBean(bean);
                        }
                        bean.setAudioStatus(0);
                        if (bean.getVideoStatus() == 0) {
                            requestBeans.remove(bean);
                            checkPreviewClose();
                        }
                        return 0;
                    }
                }
            }

            if (method == 32) { //视频、按我之前申请的回复
                // Method 32: the peer asks to start one of our objects. The orientation watcher is
                // created on first use and enabled when the sensor is usable, so rotation messages
                // follow the device while streams run. The object is matched against requests
                // (video name or derived audio name), then pushes, then beans, and the first match
                // answers through handle.
                if (orientationWatcher == null) {
                    orientationWatcher = new OrientationWatcher(context, 3);
                }

                if (orientationWatcher.canDetectOrientation()) {
                    orientationWatcher.enable();
                }

                for (final Request request : requests) {
                    if (sObjec.equals(request.getVideoClassName())) { //视频
                        showRequestPreview(handle, request);
                        return 0;
                    }
                    if (request.getVideoClassName() != null && sObjec.equals(request.getVideoClassName().replace("Video", "Audio"))) { //音频
                        replyRequestAudio(handle, request);
                        return 0;
                    }
                }
                for (final Push p : pushes) {
                    if (p.getAudioStr() != null && sObjec.equals(p.getAudioStr()[2])) {  //音频推送（同意接收）
                        replyPushAudio(handle, p);
                        return 0;
                    }
                    if (p.getVideoStr() != null && sObjec.equals(p.getVideoStr()[2])) {
                        showPushPreview(handle, p);
                        return 0;
                    }
                }
                for (final RequestBean bean : requestBeans) {
                    if (bean.getAudioStr() != null && sObjec.equals(bean.getAudioStr()[2])) {
                        replyBeanAudio(handle, bean);
                        return 0;
                    }
                    if (bean.getVideoStr() != null) {
                        if (sObjec.equals(bean.getVideoStr()[2])) {
                            if (bean.getType() == 3) {//对讲
                                startBeanPreview(bean.getVideoStr(), handle, bean);
                            } else {
                                showBeanPreview(handle, bean);
                            }

                            return 0;
                        }
                        if (sObjec.equals(bean.getVideoStr()[2].replace("Video", "Audio"))) {
                            replyAudio(handle, sObjec);
                            return 0;
                        }
                    }
                }
            }
            return 0;
        }
    }

    //录音查询应答   0：成功
    private boolean handleFileReply(String sPeer, String[] reArray) {
        // Matches the "0013@1" answer to a pending type-9 request for the peer with the same input
        // (field 3) and channel (field 4). Field 2 "0" means success and any other value a failure
        // with that code. When a listener exists, the file name in field 5 is stored in both
        // cases. The request is removed by index, which is valid because the loop returns right
        // after.
        for (int i = 0; i < requests.size(); i++) {
            Request request = requests.get(i);
            if (request.getType() != 9 || !request.getUuid().equals(sPeer)) {
                continue;
            }

            if ((request.getInput() == Integer.valueOf(reArray[3]).intValue()) && (request.getChannel() == Integer.valueOf(reArray[4]).intValue())) {

                if ("0".equals(reArray[2])) { //成功
                    if (request.getListener() != null) {
                        request.setFileName(reArray[5]);
                        request.getListener().requestSucceed(request, null);
                    }
                } else {
                    if (request.getListener() != null) {
                        request.setFileName(reArray[5]);
                        request.getListener().requestFailed("失败", Integer.valueOf(reArray[2]));
                    }
                }

                if (request.getTimer() != null) {
                    request.getTimer().cancel();
                    request.setTimer(null);
                }
                requests.remove(i);
                return true;
            } else {
                continue;
            }
        }
        return false;
    }

    @Override
    public int OnReply(String sObjec, int errorCode, String message, String sReply) {
        if (sObjec.equals(this.serverName)) {
            if (errorCode != 0) {
                return 1;
            }
            if ("pgLogin".equals(sReply)) { //登录成功
                this.loginState = 0;
                initSession();
                if (this.loginListener != null) {
                    this.loginListener.loginSucceed();
                }
            }
            return 1;

        }
        if (sObjec.contains("meeting_audio") && errorCode == 0) {
            if (this.p2pListener != null) {
                this.p2pListener.meetingMsg(sObjec);
            }
            return 1;
        }
        return 0;
    }


    /**
     * Compares year, month and day in the default calendar and time zone. For example, 23:59:59
     * and 00:00:00 on the next day give false.
     */
    private boolean isSameDay(Date startTime, Date endTime) {
        Calendar startC = Calendar.getInstance();
        startC.setTime(startTime);
        Calendar endC = Calendar.getInstance();
        endC.setTime(endTime);
        boolean isSameYear = startC.get(Calendar.YEAR) == endC.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && startC.get(Calendar.MONTH) == endC.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth && startC.get(Calendar.DAY_OF_MONTH) == endC.get(Calendar.DAY_OF_MONTH);
        return isSameDate;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss". With a ParsePosition, text that does not match yields null
     * instead of an exception.
     */
    private Date parseDate(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time, new ParsePosition(0));
    }

    /**
     * Routes a playback answer to the first request of the given type whose object name equals
     * field 4.
     */
    private boolean dispatchByType(String[] reArray, int type) {
        for (final Request request : requests) {
            if ((request.getType() == type) && reArray[4].equals(request.getVideoClassName())) {
                handleRecordPlayReply(request, reArray);
                return true;
            }
        }
        return false;
    }

    //返回标识
    private int playAudioChannel(String className, String sPeer, String sData) {
        // Audio form of addVideoChannel: adds an audio object bound to the peer, sends sData and
        // returns the send result, or 50 when the object cannot be added.
        if (getNode().ObjectAdd(className, "PG_CLASS_Audio", sPeer, 8)) {
            int result = getNode().ObjectRequest(sPeer, 36, sData, "sendMes");//发送给对方
            Log.e("TAG", "视频播放cName:" + className + "  sData:" + sData + " sysoType" + result + "  sPeer=$sPeer");
            return result;
        } else {
            return 50;
        }
    }

    //音频回复成功后端到端开关控制  返回0表示成功
    private int openAudioChannel(String[] reArray, String localPeer) {
        // Accepts an incoming audio offer. "0x10" in field 4 marks a talk-back stream, which uses
        // other object flags. The answer "0002@1@0@" quotes fields 8 and 9, then names localName
        // and the object in field 2. Returns the send result, or 50 when the object cannot be
        // added; callers read a positive value as failure.
        int result = 0;
        boolean isAdd = false;
        if (reArray[4].equals("0x10")) {
            isAdd = getNode().ObjectAdd(reArray[2], "PG_CLASS_Audio", localPeer, 65552);//语音对讲
        } else {
            isAdd = getNode().ObjectAdd(reArray[2], "PG_CLASS_Audio", localPeer, 4);
        }
        if (isAdd) {
            String stdData = "0002@1@0@" + reArray[8] + "@" + reArray[9] + "@" + localName + "@" + reArray[2];
            result = getNode().ObjectRequest(localPeer, 36, stdData, "");
            return result;
        } else {
            result = 50;
        }
        return result;
    }

    private void handleAudioReply(String[] reArray, Request request) {
        // Remaps the audio answer code in field 2. "0" starts the audio object named in field 6
        // with the code and mode from fields 3 and 4. "1", "2" and "6" fail the request with their
        // own message and code. Other codes leave the request to its timeout, and a start that
        // returns a positive value fails it with code 0.
        int code;
        switch (reArray[2]) {
            case "0":
                code = 3;
                break;
            case "1":
                code = 0;
                break;
            case "2":
                code = 1;
                break;
            case "6":
                code = 2;
                break;
            default:
                code = -1;
                break;
        }
        String replyCode;
        String className;
        String errorMsg;
        switch (code) {
            case 0:
                className = reArray[6];
                replyCode = reArray[2];
                errorMsg = "服务器接受处理失败";
                failRequest(request, errorMsg, className, replyCode);
                return;
            case 1:
                className = reArray[6];
                replyCode = reArray[2];
                errorMsg = "该设备无音频输出";
                failRequest(request, errorMsg, className, replyCode);
                return;
            case 2:
                className = reArray[6];
                replyCode = reArray[2];
                errorMsg = "对方拒绝了音频请求";
                failRequest(request, errorMsg, className, replyCode);
                return;
            case 3:
                String data = "(Code){" + reArray[3] + "}(Mode){" + reArray[4] + "}";
                int ret = getNode().ObjectRequest(reArray[6], 32, data, "AudioStart");
                Log.e("flag--", "reAudio(P2PSdk.java:1603)-->>" + data + "    " + ret);
                if (ret <= 0) {
                    request.setStatus(2);
                    if (request.getListener() != null) {
                        request.getListener().requestSucceed(request, null);
                    }
                    return;
                }
                errorMsg = "请求失败";
                replyCode = reArray[2];
                className = reArray[6];
                failRequest(request, errorMsg, className, replyCode);
                return;
        }
    }

    private void handleAudioRequestBean(String[] reArray, String sPeer, RequestBean requestBean) {
        // Accepts the audio part of a bean. On failure the object is deleted and the bean holding
        // an equal audio array is dropped; on success the bean's audio status becomes 3.
        if (openAudioChannel(reArray, sPeer) > 0) {
            deleteObject(reArray[2]);
            for (int i = 0; i < this.requestBeans.size(); i++) {
                RequestBean rp = this.requestBeans.get(i);
                if (Arrays.equals(reArray, rp.getAudioStr())) {
                    this.requestBeans.remove(rp);
                    return;
                }
            }
        } else {
            requestBean.setAudioStatus(3);
        }
    }

    //同意视频请求，失败时删除对象
    private void acceptVideoRequest(String[] reArray, String sPeer) {
        // Accepts the video part of a bean using this device's name. On failure the object is
        // deleted and the bean holding an equal video array is dropped. Success changes nothing on
        // the bean here.
        if (startVideoStream(reArray, sPeer, localName) > 0) {
            deleteObject(reArray[2]);
            for (int i = 0; i < this.requestBeans.size(); i++) {
                RequestBean rp = this.requestBeans.get(i);
                if (Arrays.equals(reArray, rp.getVideoStr())) {
                    this.requestBeans.remove(rp);
                    return;
                }
            }
        }
    }

    /**
     * Fails a request with a message and a code parsed from sReply, deletes no object, then stops
     * its timer and drops it.
     */
    private void failRequestByMessage(String errorMessage, String sReply, Request request) {
        request.setStatus(0);
        if (request.getListener() != null) {
            request.getListener().requestFailed(errorMessage, Integer.valueOf(sReply));
        }
        if (request.getTimer() != null) {
            request.getTimer().cancel();
        }
        request.setTimer(null);
        requests.remove(request);
    }

    /**
     * Same steps as failRequestByMessage with the arguments in another order; the recording-query
     * answers use it.
     */
    private void failRequestByCode(String errorMessage, Request request, String code) {
        request.setStatus(0);
        if (request.getListener() != null) {
            int errorCode = Integer.valueOf(code);
            request.getListener().requestFailed(errorMessage, errorCode);
        }
        if (request.getTimer() != null) {
            request.getTimer().cancel();
        }
        request.setTimer(null);
        requests.remove(request);
    }

    //查询录像应答
    private boolean handleRecordQuery(String sPeer, String[] reArray) {
        // Hands a "0100" answer to the first recording query (type 4) made to the peer.
        for (Request request : requests) {
            if (request.getType() == 4 && request.getUuid().equals(sPeer)) {
                handleRecordQueryReply(request, reArray);
                return true;
            }
        }
        return false;
    }

    private void handleRecordQueryReply(Request request, String[] reArray) {
        // "0" with at least four fields carries the recording list in field 3 as comma-separated
        // values. Example: "0100@0@x@a,b,c" gives ["a","b","c"], and the query then succeeds and
        // is dropped. "1" and "2" mean no recording, and "3" an unsupported system. Other values,
        // or a "0" with too few fields, wait for the 15-second timeout.
        switch (reArray[1]) {
            case "0":
                if (reArray.length < 4) {
                    break;
                }
                request.setRecordingData(reArray[3].split(","));
                request.setStatus(2);
                if (request.getListener() != null) {
                    request.getListener().requestSucceed(request, null);
                }
                if (request.getTimer() != null) {
                    request.getTimer().cancel();
                }
                request.setTimer(null);
                requests.remove(request);
                break;
            case "1":
            case "2":
                failRequestByCode("没有录像文件", request, reArray[1]);
                break;
            case "3":
                failRequestByCode("矩阵系统版本不支持该录像回放", request, reArray[1]);
                break;
        }
    }

    //组网加入应答
    private void handleJoinReply(String[] reArray) {
        // Parses field 2 as JSON, such as {"gn":"G","cd":0}, and finds the group-join request
        // (type 17) with that group name. cd 0 reports success; any other value reports "拒绝加入"
        // with code 88. Either way the request is dropped. A missing key or bad JSON only prints
        // the JSONException.
        try {
            JSONObject groupJson = new JSONObject(reArray[2]);
            for (int i = 0; i < requests.size(); i++) {
                Request request = requests.get(i);
                if (request.getType() == 17 && groupJson.getString("gn").equals(request.getGroupName())) {
                    request.setStatus(2);
                    RequestListener listener = request.getListener();
                    if (groupJson.getInt("cd") == 0) {
                        if (listener != null) {
                            listener.requestSucceed(request, null);
                        }
                    } else if (listener != null) {
                        listener.requestFailed("拒绝加入", 88);
                    }
                    if (request.getTimer() != null) {
                        request.getTimer().cancel();
                    }
                    request.setTimer(null);
                    requests.remove(request);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //推送请求应答
    private boolean dispatchPushReply(String sPeer, String[] reArray) {
        // Uses the first push made to the peer, whatever its status. handlePushReply ignores it
        // unless it is still waiting.
        for (Push push : pushes) {
            if (push.getUuid().equals(sPeer)) {
                handlePushReply(push, reArray);
                return true;
            }
        }
        return false;
    }

    //视频请求应答           多播自己同意接收
    private void handleVideoReply(String[] reArray, Request request) {
        // Handles a video answer by the code in field 2. "0" starts the object in field 7 into the
        // request's own window. On success the request streams (status 2) with its surface, and a
        // talk-back request also opens the local preview and starts its paired audio object. "1"
        // to "8" delete the object named in field 7 and fail the request with a message and that
        // code; other codes leave it to the timeout.
        String className;
        String replyCode;
        String message;
        switch (reArray[2]) {
            case "0": {
                int ret = startVideoWithNode(reArray, request.getPgLibJNINode());
                if (ret > 0) {
                    failRequest(request, "请求失败", request.getVideoClassName(), "99");
                    return;
                }
                MeetingHelper.instance.videoRequest(10, "1");
                request.setStatus(2);
                if (request.getTimer() != null) {
                    request.getTimer().cancel();
                }
                request.setTimer(null);
                if (request.getListener() != null) {
                    request.getListener().requestSucceed(request, request.getSurfaceView());
                }
                if (request.getType() == 3) {
                    if (p2pListener != null) {
                        MeetingHelper.instance.videoRequest(2, "90");
                        p2pListener.openPreview(previewView, null);
                    }
                    getNode().ObjectRequest(request.getVideoClassName().replace("Video", "Audio"), 32, "(Code){0}(Mode){0}", "AudioStart");
                }

                return;
            }
            case "1": {
                className = reArray[7];
                replyCode = reArray[2];
                message = "接收处理失败";
                failRequest(request, message, className, replyCode);
                return;
            }
            case "2": {
                className = reArray[7];
                replyCode = reArray[2];
                message = "连接输入源失败";
                failRequest(request, message, className, replyCode);
                return;
            }
            case "3": {
                className = reArray[7];
                replyCode = reArray[2];
                message = "建立视频节点失败";
                failRequest(request, message, className, replyCode);
                return;
            }
            case "4": {
                className = reArray[7];
                replyCode = reArray[2];
                message = "码流超出解码";
                failRequest(request, message, className, replyCode);
                return;
            }
            case "5": {
                className = reArray[7];
                replyCode = reArray[2];
                message = "对方正忙";
                failRequest(request, message, className, replyCode);
                return;
            }
            case "6": {
                className = reArray[7];
                replyCode = reArray[2];
                message = "拒绝接收视频请求";
                failRequest(request, message, className, replyCode);
                return;
            }
            case "7": {
                className = reArray[7];
                replyCode = reArray[2];
                message = "分辨率协议未对接";
                failRequest(request, message, className, replyCode);
                return;
            }
            case "8": {
                className = reArray[7];
                replyCode = reArray[2];
                message = "超出转发能力";
                failRequest(request, message, className, replyCode);
                return;
            }
        }
    }

    /**
     * Needs seven fields because the object name is read from field 6.
     */
    private boolean handleVideoByClass(String[] reArray) {
        if (reArray.length >= 7) {
            for (Request request : requests) {
                if (reArray[6].equals(request.getVideoClassName())) {
                    handleAudioReply(reArray, request);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Withdraws the first live bean (type 10 to 12) from the peer, cancelling it before removal.
     */
    private boolean cancelLiveBean(String sPeer) {
        for (int i = 0; i < requestBeans.size(); i++) {
            RequestBean requestBean = requestBeans.get(i);
            if ((requestBean.getType() == 10 || requestBean.getType() == 11 || requestBean.getType() == 12) && (requestBean.getPeer().equals(sPeer))) {
                requestBean.cancel();
                requestBeans.remove(requestBean);
                return true;
            }
        }
        return false;
    }

    //推送请求取消
    private boolean cancelBeanByType(String sPeer, String type) {
        // A push-offer withdrawal names the offer type, and the bean type is that value plus 3:
        // "0007@2@1" cancels the peer's type-4 bean. A non-numeric field throws
        // NumberFormatException.
        for (int i = 0; i < requestBeans.size(); i++) {
            RequestBean requestBean = requestBeans.get(i);
            if (requestBean.getPeer().equals(sPeer) && requestBean.getType() == Integer.valueOf(type).intValue() + 3) {
                requestBean.cancel();
                requestBeans.remove(requestBean);
                return true;
            }
        }
        return false;
    }

    /**
     * Withdraws the bean from the peer whose audio object name equals bAudio.
     */
    private boolean cancelBeanByAudio(String bPeer, String bAudio) {
        for (int i = 0; i < requestBeans.size(); i++) {
            RequestBean requestBean = requestBeans.get(i);
            if ((bPeer.equals(requestBean.getPeer())) && (bAudio.equals(requestBean.getAudioStr()[2]))) {
                requestBean.cancel();
                requestBeans.remove(requestBean);
                return true;
            }
        }
        return false;
    }

    //视频推送请求
    private void addVideoBean(String sPeer, String[] reArray) {
        // A "0007@0@<n>" push offer becomes a bean of type n+3, so n 2 gives type 5. The bean
        // keeps the whole message as its video fields and field 6 as its device name when present,
        // and the listener is then told to show it.
        RequestBean bean = new RequestBean();
        bean.setType(Integer.valueOf(reArray[2]).intValue() + 3);
        bean.setPeer(sPeer);
        bean.setVideoStr(reArray);
        bean.setTime(System.currentTimeMillis());
        if (reArray.length >= 7) {
            bean.setDeviceName(reArray[6]);
        }
        initRequestBean(bean, sPeer);
        requestBeans.add(bean);
        if (p2pListener != null) {
            p2pListener.receiveRequest(bean);
        }
    }

    private void handleIncomingAudio(String sPeer, String[] reData) {
        // When the node option is not 1, the offer is refused with code 6. Otherwise, an audio
        // offer from a peer whose push (type 1 or 3) is waiting or active is the answer stream of
        // that push, and it is accepted. A type-1 push reports success only once its video is also
        // in, while a type-3 push reports at once; a failed accept fails the push. Any other offer
        // becomes a bean.
        if (this.nodeOption != 1) {
            String data = "0002@1@6@" + reData[8] + "@" + reData[9] + "@" + sPeer + "@" + reData[2] + "@" + userName;
            sendMessage(sPeer, data);
            return;
        }
        Iterator it = this.pushes.iterator();
        while (it.hasNext()) {
            final Push p = (Push) it.next();
            if ((p.getUuid().equals(sPeer)) && (p.getStatus() == 2 || p.getStatus() == 1) && (p.getType() == 1 || p.getType() == 3)) {
                int result = openAudioChannel(reData, sPeer);
                if (result > 0) {
                    String errorMessage = "拒绝音频推送";
                    failPush(p, result, errorMessage);
                    return;
                } else {
                    p.setAudioStr(reData);
                    p.setAudioPush(true);
                    switch (p.getType()) {
                        case 1:
                            if (p.isVideoPush()) {
                                if (p.getListener() != null) {
                                    p.getListener().pushSucceed(p);
                                }
                                return;
                            }
                            return;
                        case 3:
                            if (p.getListener() != null) {
                                p.getListener().pushSucceed(p);
                                return;
                            }
                            return;
                    }
                    return;
                }
            }
        }

        // The bean waits one second before it is shown. If handleIncomingVideo attaches a video
        // offer in that time, the bean becomes type 2 and this task stays silent. Otherwise it is
        // shown as audio-only: type 16 when the object name contains "connect", type 1 otherwise.
        final RequestBean bean = new RequestBean();
        bean.setPeer(sPeer);
        bean.setAudioStr(reData);
        bean.setTime(System.currentTimeMillis());
        initRequestBean(bean, sPeer);
        requestBeans.add(bean);
        if (groupMode) {
            registerObject(sPeer, bean);
        }

        TimerTask ticket = new TimerTask() {
            @Override
            public void run() {
                if (bean.getVideoStr() == null) {
                    if (reData[2].contains("connect")) {
                        bean.setType(16);
                    } else {
                        bean.setType(1);
                    }
                    if (p2pListener != null) {
                        p2pListener.receiveRequest(bean);
                    }
                }
            }
        };

        // A fresh single-thread scheduler per offer. shutdown right after schedule still lets the
        // delayed task run, because a ScheduledThreadPoolExecutor keeps delayed tasks after
        // shutdown by default; its thread then ends.
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(ticket, 1000, TimeUnit.MILLISECONDS);
        service.shutdown();
    }

    private void addAudioObject(String[] reArray, String sPeer) {
        // Adds the audio object paired with the video object in field 2, using talk-back flags.
        String vName = reArray[2];
        vName = vName.replace("Video", "Audio");
        getNode().ObjectAdd(vName, "PG_CLASS_Audio", sPeer, 65552);

    }

    //对讲时添加音频类
    private void addTalkAudio(String[] reArray, String sPeer) {
        // Adds the audio object that pairs with a talk-back video object, named by replacing
        // "Video" with "Audio" in field 2.
        String vName = reArray[2].replace("Video", "Audio");
        getNode().ObjectAdd(vName, "PG_CLASS_Audio", sPeer, 65552);
    }

    //同意视频对讲：视频请求对方分配了视频类  根据sData判断开启音频
    private void acceptVideoBean(RequestBean requestBean) {
        // Accepts a talk-back offer. It adds the video object and its audio twin, then answers
        // with the original kind, code 0, the code, mode and rate from fields 7 to 9, the object
        // name stored at receipt, and the video object name. If the video object cannot be added,
        // nothing is sent and the bean stays.
        String[] reArray = requestBean.getVideoStr();
        String vName = reArray[2];
        String para1 = reArray[0]; //标志
        String resolution = reArray[7];
        String format = reArray[8];
        String v = reArray[9];

        boolean isSuccess = getNode().ObjectAdd(vName, "PG_CLASS_Video", requestBean.getPeer(), 65584);//发送视频请求对讲申请
        if (!isSuccess) {
            return;
        }

        addTalkAudio(reArray, requestBean.getPeer());
        String stdData = para1 + "@" + 1 + "@" + 0 + "@" + resolution + "@" + format + "@" + v + "@" + requestBean.getsObjec() + "@" + vName;
        getNode().ObjectRequest(requestBean.getPeer(), 36, stdData, "");
    }

    private int onVideoRequest(String sObjec, String sPeer, String[] reArray) {
        // When the node option is not 1, the offer is refused with code 6. An object name
        // containing "_Talking_Video" marks a talk-back offer, which becomes a type-3 bean at once
        // and takes field 11 as its device name when present. Every other offer goes to
        // handleIncomingVideo.
        if (this.nodeOption != 1) {
            String data = "0003@1@6@" + reArray[7] + "@" + reArray[8] + "@" + reArray[9] + "@" + sPeer + "@" + reArray[2] + "@" + userName;
            sendMessage(sPeer, data);
            return 0;
        }
        if (reArray[2].contains("_Talking_Video")) {  //视频对讲类
            RequestBean rp = new RequestBean();
            rp.setType(3);
            rp.setVideoStr(reArray); //视频
            rp.setPeer(sPeer);
            rp.setVideoName(reArray[2]);
            rp.setsObjec(sObjec);
            if (reArray.length >= 12) {
                rp.setDeviceName(reArray[11]);
            }
            initRequestBean(rp, sPeer);
            requestBeans.add(rp);
            if (groupMode) {
                registerObject(sPeer, rp);
            }
            if (p2pListener != null) {
                p2pListener.receiveRequest(rp);
            } //界面显示


        } else {
            handleIncomingVideo(sPeer, reArray);
        }
        return 0;
    }

    private void handleIncomingVideo(String sPeer, String[] reArray) {
        // A video offer from a peer whose push (type 1 or 2) is waiting or active is that push's
        // answer stream and is accepted; a type-1 push reports success once its audio is also in.
        // Other offers are handled 300 ms later under the instance lock: a bean from the same peer
        // created at most 1000 ms before that moment gets the video and becomes type 2. Example:
        // audio at t=0 and video at t=500 run the task at t=800, so they merge. Video at t=800
        // runs it at t=1100 and becomes a separate type-0 bean.
        Iterator it = this.pushes.iterator();
        while (it.hasNext()) {
            final Push p = (Push) it.next();
            if ((p.getUuid().equals(sPeer)) && (p.getStatus() == 2 || p.getStatus() == 1) && (p.getType() == 1 || p.getType() == 2)) {
                int result = startVideoStream(reArray, sPeer, this.localName);
                if (result > 0) {
                    String errorMessage = "通讯失败";
                    failPush(p, result, errorMessage);
                    return;
                } else {
                    p.setVideoStr(reArray);
                    p.setVideoPush(true);
                    switch (p.getType()) {
                        case 1:
                            if (p.isAudioPush()) {
                                if (p.getListener() != null) {
                                    p.getListener().pushSucceed(p);
                                }
                                return;
                            }
                            return;
                        case 2:
                            if (p.getListener() != null) {
                                p.getListener().pushSucceed(p);
                                return;
                            }
                            return;
                    }
                    return;
                }

            }
        }
        TimerTask ticket = new TimerTask() {
            @Override
            public void run() {
                synchronized (P2PSdk.this) {
                    final Iterator it = requestBeans.iterator();
                    while (it.hasNext()) {
                        RequestBean bean = (RequestBean) it.next();
                        if (sPeer.equals(bean.getPeer()) && System.currentTimeMillis() - bean.getTime() <= 1000L) {
                            bean.setVideoStr(reArray);
                            bean.setType(2);
                            if (p2pListener != null) {
                                p2pListener.receiveRequest(bean);
                            } //界面显示
                            return;
                        }
                    }
                    // No recent bean from the peer, so the video offer is shown as its own type-0
                    // bean.
                    final RequestBean bean = new RequestBean();
                    bean.setPeer(sPeer);
                    bean.setVideoStr(reArray);
                    bean.setTime(System.currentTimeMillis());
                    bean.setType(0);
                    initRequestBean(bean, sPeer);
                    requestBeans.add(bean);
                    if (groupMode) {
                        registerObject(sPeer, bean);
                    }
                    if (p2pListener != null) {
                        p2pListener.receiveRequest(bean);
                    } //界面显示
                }
            }
        };

        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(ticket, 300, TimeUnit.MILLISECONDS);
        service.shutdown();
    }

    /**
     * Withdraws the bean from the peer whose video object name equals bVideo.
     */
    private boolean cancelBeanByVideo(String bPeer, String bVideo) {
        for (int i = 0; i < requestBeans.size(); i++) {
            RequestBean rp = requestBeans.get(i);
            if ((bPeer.equals(rp.getPeer())) && (bVideo.equals(rp.getVideoStr()[2]))) {
                rp.cancel();
                requestBeans.remove(rp);
                return true;
            }
        }
        return false;
    }

    //视频推送：同意接收
    private void showPushPreview(int handle, Push push) {
        // Accepts the start of a push's video object. The preview is shown and restarted, then the
        // handle is answered with the code, mode and rate from fields 7 to 9 and the main node's
        // window.
        if (p2pListener != null) {
            p2pListener.openPreview(previewView, null);
        }
        getNode().ObjectRequest("Prvw", 32, "(Code){3}(Mode){7}(Rate){40}(Wnd){}", "pgChat.PrvwStart");
        String codeRate = "(Code){" + push.getVideoStr()[7] + "}(Mode){" + push.getVideoStr()[8] + "}(Rate){" + push.getVideoStr()[9] + "}(Wnd){" + getNode().utilGetWndRect() + "}";
        getNode().ObjectExtReply(push.getVideoStr()[2], 0, codeRate, handle);
        MeetingHelper.instance.videoRequest(10, "1");
    }


    //视频申请：同意接收
    private void showRequestPreview(int handle, Request request) {
        // Accepts the start of a requested video object with a fixed code 3, mode 7 and rate 40,
        // drawn in the request's own node window.
        String rect = request.getPgLibJNINode().utilGetWndRect();
        getNode().ObjectRequest("Prvw", 32, "(Code){3}(Mode){7}(Rate){40}(Wnd){}", "pgChat.PrvwStart");
        String codeRate = "(Code){3}(Mode){7}(Rate){40}(Wnd){" + rect + "}";
        getNode().ObjectExtReply(request.getVideoClassName(), 0, codeRate, handle);
        MeetingHelper.instance.videoRequest(10, "1");
    }

    //对讲视频
    private void startBeanPreview(String[] reArray, int handle, RequestBean bean) {
        // Answers a talk-back start on a new node for the bean with a 320x240 window, so the
        // peer's video gets its own surface next to the local preview. Both views go to the UI
        // only when the answer returns 0 or less. The preview restart and the rate handed to
        // MeetingHelper happen regardless.
        String codeRate = reArray[7];
        String format = reArray[8];
        String v = reArray[9];

        bean.setNode(new pgLibJNINode());
        SurfaceView surfaceView = (SurfaceView) bean.getNode().WndNew(0, 0, 320, 240);
        String sOml = "(Code){" + codeRate + "}(Mode){" + format + "}(Rate){" + v + "}(Wnd){" + bean.getNode().utilGetWndRect() + "}";
        int ret = getNode().ObjectExtReply(reArray[2], 0, sOml, handle);
        getNode().ObjectRequest("Prvw", 32, "(Code){3}(Mode){7}(Rate){40}(Wnd){}", "pgChat.PrvwStart");
        MeetingHelper.instance.videoRequest(10, "1");
        MeetingHelper.instance.videoRequest(4, v);
        if (ret <= 0) {
            if (p2pListener != null) {
                p2pListener.openPreview(previewView, bean);
                p2pListener.openDoubleView(surfaceView, bean);
            }
        }
    }

    /**
     * Accepts the start of an incoming video bean's object into the main node's window, with the
     * code, mode and rate from its offer.
     */
    private void showBeanPreview(int handle, RequestBean bean) {
        if (p2pListener != null) {
            p2pListener.openPreview(previewView, bean);
        }
        getNode().ObjectRequest("Prvw", 32, "(Code){3}(Mode){7}(Rate){40}(Wnd){}", "pgChat.PrvwStart");
        String codeRate = "(Code){" + bean.getVideoStr()[7] + "}(Mode){" + bean.getVideoStr()[8] + "}(Rate){" + bean.getVideoStr()[9] + "}(Wnd){" + getNode().utilGetWndRect() + "}";
        getNode().ObjectExtReply(bean.getVideoStr()[2], 0, codeRate, handle);
        MeetingHelper.instance.videoRequest(10, "1");
    }


    /**
     * Starts the requested video object named in field 7 of the answer, with the code, mode and
     * rate from fields 3 to 5, drawn in the given node's window.
     */
    private int startVideoWithNode(String[] reArray, pgLibJNINode node) {
        String rect = node.utilGetWndRect();
        String oml = "(Code){" + reArray[3] + "}(Mode){" + reArray[4] + "}(Rate){" + reArray[5] + "}(Wnd){" + rect + "}";
        return getNode().ObjectRequest(reArray[7], 32, oml, "VideoStart");
    }

    /**
     * Closes the preview and stops orientation tracking once nothing uses them: no beans, no
     * pushes and no talk-back request. The loop stops at the first talk-back request, so its count
     * is 0 or 1. Example: one plain video request and empty lists give 0 and close the preview.
     */
    private void checkPreviewClose() {
        int audioCount = 0;
        for (final Request r : requests) {
            if (r.getType() == 3) {
                audioCount++;
                break;
            }
        }
        if ((this.requestBeans.size() + this.pushes.size() + audioCount) == 0) {
            if (p2pListener != null) {
                p2pListener.closePreview(previewView);
            }
            if (this.orientationWatcher != null) {
                this.orientationWatcher.disable();
            }
        }
    }

    //带值返回
    private int handleJoinRequest(String sPeer, String[] reArray) { //拉流请求 or 组网请求
        // Turns a "0201@0" live or join request into a bean, or refuses it with "0201@1@1".
        // Refusal happens when the node option is not 1 or when field 2 has fewer than three ':'
        // parts; the third part becomes the bean's object name. The type comes from field 3
        // (control) and field 4 (mic). With mic only, the third mic part gives "1" type 9 and "0"
        // type 12. With both, the second control part gives "1" 7 and "0" 10, and control alone
        // gives 8 or 11 the same way. Example: control "x:1" and an empty mic give type 8.
        if (this.nodeOption != 1) {
            return sendMessage(sPeer, "0201@1@1@" + userName);
        }
        String[] groupSplit = reArray[2].split(":");
        if (groupSplit.length < 3) {
            return sendMessage(sPeer, "0201@1@1@" + userName);
        }

        RequestBean requestBean = new RequestBean();
        String deviceName = reArray[6];
        String ctrl = reArray[3];
        String mic = reArray[4];
        int type = 0;
        String[] ctrlSplit;
        String[] micSplit;
        if (TextUtils.isEmpty(ctrl) && !TextUtils.isEmpty(mic)) {
            micSplit = mic.split(":");
            String micFlag = micSplit.length > 2 ? micSplit[2] : "";
            if ("1".equals(micFlag)) {     //音频请求
                type = 9;
                requestBean.setType(type);
            } else if ("0".equals(micFlag)) {
                type = 12;
                requestBean.setType(type);
            }
        } else if (!TextUtils.isEmpty(ctrl) && !TextUtils.isEmpty(mic)) {
            ctrlSplit = ctrl.split(":");
            String ctrlFlag = ctrlSplit.length > 1 ? ctrlSplit[1] : "";
            if ("1".equals(ctrlFlag)) {
                type = 7;
                requestBean.setType(type);
            } else if ("0".equals(ctrlFlag)) {
                type = 10;
                requestBean.setType(type);
            }
        } else if (!TextUtils.isEmpty(ctrl) && TextUtils.isEmpty(mic)) {
            ctrlSplit = ctrl.split(":");
            String ctrlFlag = ctrlSplit.length > 1 ? ctrlSplit[1] : "";
            if ("1".equals(ctrlFlag)) {
                type = 8;
                requestBean.setType(type);
            } else if ("0".equals(ctrlFlag)) {
                type = 11;
                requestBean.setType(type);
            }
        }
        requestBean.setDeviceName(deviceName);
        requestBean.setPeer(sPeer);
        requestBean.setLiveStr(reArray);
        requestBean.setsObjec(groupSplit[2]);
        initRequestBean(requestBean, sPeer); //请求信息初始化
        requestBeans.add(requestBean);
        registerObject(sPeer, requestBean);
        if (p2pListener != null) {
            p2pListener.receiveRequest(requestBean);
        }
        return 0;
    }


    //连接隧道通道
    private void connectTunnelAsync(String peer, TunnelListener listener) {
        // Runs on connectTunnel's scheduler thread and only connects the channels.
        connectTunnelChannels(peer, listener);
    }

    /**
     * Opens two tunnel mappings to the rendezvous peer between fixed local and remote addresses.
     * Both must return 0. The failure callback reports only the first result, so res1 0 with res2
     * 5 reports 0.
     */
    private void connectTunnelChannels(String rdvName, TunnelListener listener) {
        pgJniTunnel.a_2 tunnel1 = new pgJniTunnel.a_2();
        pgJniTunnel.a_2 tunnel2 = new pgJniTunnel.a_2();
        int res1 = pgJniTunnel.ConnectAdd("", rdvName, 0, 0, "127.0.0.1:80", "127.0.0.1:9001", tunnel1);
        int res2 = pgJniTunnel.ConnectAdd("", rdvName, 0, 0, "127.0.0.1:9880", "127.0.0.1:9880", tunnel2);
        if (res1 == 0 && res2 == 0) {
            this.tunnelName = rdvName;
            if (listener != null) {
                listener.connectSucceed();
            }
        } else if (listener != null) {
            listener.connectFailed(res1);
        }
    }

    /**
     * Starts the tunnel client with the config file and a device description whose id is the
     * device id plus "tunnel". A non-zero start result is reported and nothing more happens. The
     * channels are connected one second later on a separate thread.
     */
    private void connectTunnel(String rdvName, String cfg, TunnelListener listener) {
        String deviceId = this.deviceId + "tunnel";
        int start_res = pgJniTunnel.Start(cfg, "(DevID){" + deviceId + "}(MacAddr){" + MeetingHelper.instance.getWifiMac(context) + "}(CpuMHz){0}(MemSize){0}(BrwVer){}(OSVer){}(OSSpk){}(OSType){Android}");
        if (start_res != 0) {
            if (listener != null) {
                listener.connectFailed(start_res);
            }
            return;
        }

        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(() -> {
            connectTunnelAsync(rdvName, listener);
        }, 1000, TimeUnit.MILLISECONDS);
        service.shutdown();
    }

    //连接隧道
    public void startTunnel(String peer, TunnelListener listener) {
        // Copies the config and connects off the calling thread, so every listener callback
        // arrives on a scheduler thread. Needs the context that init stores.
        String path = context.getFilesDir().getAbsolutePath();
        String cfgPath = path + "/demoTunnel.cfg";
        AssetManager assetManager = context.getAssets();
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(() -> {
            copyTunnelConfig(assetManager, path, cfgPath, peer, listener);
        }, 0L, TimeUnit.MILLISECONDS);
        service.shutdown();
    }

    //停止隧道
    public void stopTunnel() {
        // Removes the same two mappings that connectTunnelChannels added, only when a tunnel is
        // connected, and then stops the tunnel client in any case.
        if (!TextUtils.isEmpty(this.tunnelName)) {
            pgJniTunnel.ConnectDelete("", this.tunnelName, 0, 0, "127.0.0.1:80", "127.0.0.1:9001");
            pgJniTunnel.ConnectDelete("", this.tunnelName, 0, 0, "127.0.0.1:9880", "127.0.0.1:9880");
            this.tunnelName = null;
        }
        pgJniTunnel.Stop();
    }

    //退出登录
    public void logout() {
        // Logs out but keeps the node. Orientation tracking is dropped, every joined group is
        // deleted, the server logout is sent and the local group is deleted. It locks on the
        // class, as getNode does when it creates the node.
        synchronized (P2PSdk.class) {
            if (node != null) {
                if (orientationWatcher != null) {
                    orientationWatcher.disable();
                    orientationWatcher = null;
                }

                for (String remoteName : joinedDevices) {
                    deleteObject(remoteName);
                }

                joinedDevices.clear();
                getNode().ObjectRequest(serverName, 33, "", "pgLogout");
                getNode().ObjectDelete(groupName);
                loginState = 1;
            }
        }
    }

    //释放
    public void release() {
        // Like logout, but it also deletes the node's window and drops the node, so the next
        // getNode creates a new one.
        synchronized (P2PSdk.class) {
            if (node != null) {
                if (orientationWatcher != null) {
                    orientationWatcher.disable();
                    orientationWatcher = null;
                }

                for (String remoteName : joinedDevices) {
                    deleteObject(remoteName);
                }

                joinedDevices.clear();
                getNode().ObjectDelete(groupName);
                getNode().ObjectRequest(serverName, 33, "", "pgLogout");
                getNode().WndDelete();
                node = null;
                loginState = 1;
            }
        }
    }

    //停止所有推送和请求
    public void stopAll() {
        // Stops every push and incoming bean through their own stop, then empties both lists.
        // Outgoing requests are not touched.
        for (Push push : pushes) {
            push.stop(push);
        }

        pushes.clear();

        for (RequestBean requestBean : requestBeans) {
            requestBean.stop(requestBean);
        }

        requestBeans.clear();
        if (orientationWatcher != null) {
            orientationWatcher.disable();
        }
    }

    /**
     * Switches camera facing between 1 and 0 on the preview object and tells viewers the new
     * rotation: 90 for facing 0, 270 for facing 1. The candidates are every bean and each push
     * streaming video. Of those, only peers whose id, after its first five characters, has
     * SerialNumberUtils type "0006" or "0003" get the "0008" message.
     */
    public void toggleRotation() {
        if (this.cameraFacing == 1) {
            this.cameraFacing = 0;
        } else {
            this.cameraFacing = 1;
        }
        String data = "(Item){0}(Value){" + this.cameraFacing + "}";
        getNode().ObjectRequest("Prvw", 2, data, "");
        int rotation;
        if (this.cameraFacing == 0) {
            rotation = 90;
        } else {
            rotation = 270;
        }
        for (RequestBean requestBean : requestBeans) {
            String requestBeanPeer = requestBean.getPeer();
            String peer2 = requestBeanPeer.substring(5);
            String type2 = SerialNumberUtils.getType(peer2);
            if ("0006".equals(type2) || "0003".equals(type2)) {
                String sData = "0008@0@" + localName + "@" + rotation;
                getNode().ObjectRequest(requestBeanPeer, 36, sData, "");
            }
        }
        for (Push p : pushes) {
            if (p.getStatus() == 2 && p.isVideoPush()) {
                String peer = p.getUuid();
                String peer2 = peer.substring(5);
                String type2 = SerialNumberUtils.getType(peer2);
                if ("0006".equals(type2) || "0003".equals(type2)) {
                    String sData = "0008@0@" + localName + "@" + rotation;
                    getNode().ObjectRequest(peer, 36, sData, "");
                }
            }
        }
    }

    public void startPreview() {
        // Starts the local preview with fixed code 3, mode 7, rate 40 and no window.
        getNode().ObjectRequest("Prvw", 32, "(Code){3}(Mode){7}(Rate){40}(Wnd){}", "pgChat.PrvwStart");
    }

    public pgLibJNINode getNode() {
        // Creates the node on first use with double-checked locking on the class, the same lock
        // that logout and release take.
        if (this.node == null) {
            synchronized (P2PSdk.class) {
                if (this.node == null) {
                    this.node = new pgLibJNINode();
                }
            }
        }

        return this.node;
    }

    //初始化
    public void init(Context context) {
        // Must run before login. It keeps the context, initialises pgLibJNINode and creates the
        // callback proc with this instance as its listener. If Initialize fails nothing else is
        // set up; otherwise the preview window is created on the main node.
        this.context = context;
        boolean res = pgLibJNINode.Initialize(context);
        if (!res) {
            return;
        }
        getNode();
        nodeProc = new pgLibJNINodeProc();
        nodeProc.setListener(this);
        previewView = (SurfaceView) getNode().WndNew(0, 0, 320, 240);

    }

    //推送请求
    public Push startPush(String uuid, int type, String heartData, long timeout, PushListener listener, int extraType, int extraValue) {
        // Returns null without calling the listener when not logged in; a failed group join
        // reports code 101. A "0006" heartbeat goes out at once and then every 25 s for up to
        // 1,000,000 ms, about 40 ticks. A non-zero extraType appends
        // "@0:0:<extraType>:<extraValue>" to the offer: type 2 with extras 1 and 5 gives
        // "0007@0@2@0@0@0@<user>@0:0:1:5". A positive send result stops the heartbeat and reports
        // "设备不在线".
        if (getNode() == null) {
            return null;
        }
        if (loginState == 1) {
            return null;
        }
        if (groupMode && joinDevice(uuid)) {
            if (listener != null) {
                listener.pushFailed(101, "通讯失败");
            }
            return null;
        }
        //心跳
        CountDownTimer heartTimer = new CountDownTimer(1000000L, 25000L) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long l) {
                getNode().ObjectRequest(uuid, 36, "0006@0@0@" + userName + "@" + heartData, "");
            }
        };
        heartTimer.start();
        getNode().ObjectRequest(uuid, 36, "0006@0@0@" + userName + "@" + heartData, "");
        String extraData = "0007@0@" + type + "@0@0@0@" + userName + "@0:0:" + extraType + ":" + extraValue;
        String data = extraType == 0 ? "0007@0@" + type + "@0@0@0@" + userName : extraData;
        int result = getNode().ObjectRequest(uuid, 36, data, "");
        if (result > 0) {
            heartTimer.cancel();
            if (listener != null) {
                listener.pushFailed(result, "设备不在线");
            }
            return null;
        }
        Push push = new Push();
        push.setStatus(1);
        push.setHeartTimer(heartTimer);
        push.setTime(System.currentTimeMillis());
        push.setUuid(uuid);
        push.setListener(listener);
        push.setType(type);
        // The timeout counts down in 1 s ticks. If the push is still waiting at the end, it fails
        // with joinFailCode; a tick that sees status 3 cancels the countdown.
        push.setCountDownTimer(new CountDownTimer(timeout, 1000L) {
            @Override
            public void onFinish() {
                if (push.getStatus() == 1) {
                    failPush(push, joinFailCode, "请求超时");
                }
            }

            @Override
            public void onTick(long l) {
                if (push.getStatus() == 3 && push.getCountDownTimer() != null) {
                    push.getCountDownTimer().cancel();
                }
            }
        });
        push.getCountDownTimer().start();
        // The control callback given to the push routes to stop(Push).
        push.setControlListen(p -> stop(p));
        pushes.add(push);
        return push;
    }

    //发起视频或音频请求
    public Request startRequest(Request.Device device, long timeout, Request.VideoParameter parameter, int type, String fileName,
                                RequestListener listener, boolean reChannel) {
        // Fails with code 99 before creating anything when not logged in. The request gets its own
        // node and a surface sized from the parameters, with default parameters when none are
        // given. initRequest lists it and arms its timeout before startRequestStream sends. The
        // request is returned even when sending failed, after the listener has been told.
        if (getNode() == null) {
            if (listener != null) {
                listener.requestFailed("请求失败", 99);
            }
            return null;
        }
        if (loginState == 1) {
            if (listener != null) {
                listener.requestFailed("请求失败", 99);
            }
            return null;
        }
        Request request = new Request();
        request.setUserName(userName);
        request.setGroupName(device.meetingGroupName);
        request.setUuid(device.uuid);
        request.setInput(device.input);
        request.setChannel(device.channel);
        if (!TextUtils.isEmpty(device.extraUuid)) {
            request.setExtraUuid(device.extraUuid);
        }
        request.setListener(listener);
        request.setType(type);
        request.setRequestTime(System.currentTimeMillis());
        if (parameter == null) {
            request.setParameter(new Request.VideoParameter());
        } else {
            request.setParameter(parameter);
        }
        request.setPgLibJNINode(new pgLibJNINode());
        request.setFileName(fileName);
        request.setSurfaceView((SurfaceView) request.getPgLibJNINode()
                .WndNew(0, 0, request.getParameter().width, request.getParameter().height));
        initRequest(request, timeout);
        startRequestStream(request, reChannel);
        return request;
    }

    //开启直播
    public PgLive startLive(LiveParam liveParam, Context context, int liveType, String path) {
        // Starts a live stream from this device through PgLive on the main node at the server
        // address. Type 1 starts video and adds audio only when path is empty. Type 2 starts video
        // only, and type 3 starts audio only when path is empty.
        if (getNode() == null) {
            return null;
        }
        if (loginState == 1) {
            return null;
        }

        PgLive pgLive = new PgLive(liveType);

        String liveOml = "(Code){" + liveParam.getCode() + "}(Mode){" + liveParam.getMode() + "}(Rate){" + liveParam.getRate() + "}" +
                "(Portrait){1}(BitRate){" + liveParam.getBitRate() + "}(MaxStream){3}(Forward){0}";
        pgLive.Initialize(1, deviceId, "", serverHost + ":" + serverPort, "", 3, liveOml, context, getNode(), null, null, null, null, null, true);


        pgLive.Start(deviceId);
        switch (liveType) {
            case 1:
                pgLive.VideoStart(path);
                if (TextUtils.isEmpty(path)) {
                    pgLive.AudioStart();
                }
                break;
            case 2:
                pgLive.VideoStart(path);
                break;
            case 3: {
                if (TextUtils.isEmpty(path)) {
                    pgLive.AudioStart();
                }
                break;
            }
        }
        return pgLive;
    }

    //启动广播现场
    public PgLive startBeanLive(RequestBean bean) {
        // Joins a live session that a bean asked for, on the bean's own node; returns null without
        // live parameters or a node. The names come from the first ':' part of fields 3, 2, 5 and
        // 4 of the join message, and a BroadParam overrides them. Bean type 7 maps to 1, 8 to 2, 9
        // to 3 and any other to 1, and a local path forces 1. Type 8 then starts only video, 9
        // only audio, and the others both.
        if (bean.getLiveParam() == null) {
            return null;
        }
        LiveParam liveParam = bean.getLiveParam();
        if (bean.getNode() == null) {
            return null;
        }
        pgLibJNINode node = bean.getNode();


        String liveName = "";
        String audioName = "";
        String groupName = "";
        String dataName = "";
        if (bean.getLiveStr() != null) {
            if (!TextUtils.isEmpty(bean.getLiveStr()[3])) {
                String[] reArray = bean.getLiveStr()[3].split(":");
                liveName = reArray[0];
            }
            String[] reArray = bean.getLiveStr()[2].split(":");
            groupName = reArray[0];
            reArray = bean.getLiveStr()[5].split(":");
            dataName = reArray[0];
            if (!TextUtils.isEmpty(bean.getLiveStr()[4])) {
                String[] aArray = bean.getLiveStr()[4].split(":");
                audioName = aArray[0];
            }

        }
        if (bean.getBroadParam() != null) {
            BroadParam param = bean.getBroadParam();
            liveName = param.getLiveName();
            String groupName1 = param.getGroupName();
            String[] dArray = groupName1.split(":");
            groupName = dArray[0];
            dataName = param.getDataName();
            audioName = param.getAudioName();
        }

        int type;
        switch (bean.getType()) {
            case 7:
                type = 1;
                break;
            case 8:
                type = 2;
                break;
            case 9:  //音频
                type = 3;
                break;
            default:
                type = 1;
                break;
        }
        if (!TextUtils.isEmpty(bean.getLocalPath())) {
            type = 1;
        }

        String liveOml = "(Code){" + liveParam.getCode() + "}(Mode){" + liveParam.getMode() + "}(Rate){" + liveParam.getRate() + "}" +
                "(Portrait){1}(BitRate){" + liveParam.getBitRate() + "}(MaxStream){0}(Forward){0}";
        PgLive pgLive = new PgLive(type);
        boolean res = pgLive.Initialize(0, localName, "", serverHost + ":" + serverPort, "", 0, liveOml, context, getNode(), node, liveName, audioName, groupName, dataName, false);
        if (!res) {
            return null;

        }
        pgLive.Start(bean.getsObjec());
        switch (bean.getType()) {
            case 7:
                pgLive.VideoStart(bean.getLocalPath());
                break;
            case 8:
                pgLive.VideoStart(bean.getLocalPath());
                return pgLive;
            case 9:
                break;
            default:
                pgLive.VideoStart(bean.getLocalPath());
                break;
        }
        pgLive.AudioStart();
        return pgLive;
    }

    //启动转发直播
    public PgLive startRelayLive(RequestBean bean) {
        // Accepts a relay live request (bean types 10 to 12) by streaming from this device: 12
        // audio only, 11 video only, others both. It then sends "0201@1@0" to the peer. Returns
        // null without live parameters or when not logged in.
        if (bean.getLiveParam() == null) {
            return null;
        }
        LiveParam liveParam = bean.getLiveParam();
        if (getNode() == null) {
            return null;
        }
        if (loginState == 1) {
            return null;
        }

        int liveType;
        switch (bean.getType()) {
            case 12:
                liveType = 3;
                break;
            case 11:
                liveType = 2;
                break;
            default:
                liveType = 1;
                break;
        }

        PgLive pgLive = new PgLive(liveType);
        String liveOml = "(Code){" + liveParam.getCode() + "}(Mode){" + liveParam.getMode() + "}(Rate){" + liveParam.getRate() + "}" +
                "(Portrait){1}(BitRate){" + liveParam.getBitRate() + "}(MaxStream){3}(Forward){0}";
        pgLive.Initialize(1, deviceId, "", serverHost + ":" + serverPort, "", 3, liveOml, context, getNode(), null, null, null, null, null, true);

        pgLive.Start(deviceId);
        switch (liveType) {
            case 1:
                pgLive.VideoStart(bean.getLocalPath());
                pgLive.AudioStart();
                break;
            case 3:
                pgLive.AudioStart();
                break;
            case 2:
                pgLive.VideoStart(bean.getLocalPath());
                break;
        }
        getNode().ObjectRequest(bean.getPeer(), 36, "0201@1@0@" + userName, "broadcast");
        return pgLive;
    }

    //开启广播现场
    public PgLive startBroadcast(BroadParam broadParam, Context context, int liveType, String path, BroadListener listener) {
        // Starts a broadcast with the given BroadParam names: type 3 audio only, 2 video only, 1
        // both.
        if (getNode() == null) {
            return null;
        }
        if (loginState == 1) {
            return null;
        }
        PgLive pgLive = new PgLive(liveType);

        String liveOml = "(Code){" + broadParam.getCode() + "}(Mode){" + broadParam.getMode() + "}(Rate){" + broadParam.getRate() + "}" +
                "(Portrait){1}(BitRate){" + broadParam.getBitRate() + "}(MaxStream){3}(Forward){0}";
        pgLive.Initialize(1, deviceId, "", serverHost + ":" + serverPort, "", 6, liveOml, context, getNode(), null, broadParam.getLiveName(), broadParam.getAudioName(),
                broadParam.getGroupName(), broadParam.getDataName(), false);


        pgLive.Start(deviceId);
        switch (liveType) {
            case 3:
                pgLive.AudioStart();
                break;
            case 2:
                pgLive.VideoStart(path);
                break;
            case 1:
                pgLive.VideoStart(path);
                pgLive.AudioStart();
                break;
        }
        return pgLive;
    }

    //启动预览现场
    public PgLive startPreviewLive(BroadParam broadParam, int liveType, String urlPath) {
        // Streams a local file as a preview live, with video from urlPath through VideoStart and
        // audio from a device callback that reads the same file. When the native side opens the
        // audio device, a thread plays the file through an AudioTrack at 11025 Hz mono 16-bit and
        // feeds each chunk to RecordProc under handle 1234, the value Open returns. Close stops
        // and releases the track. The audio setting reset runs between Start and VideoStart.
        if (getNode() == null) {
            return null;
        }
        if (loginState == 1) {
            return null;
        }
        PgLive pgLive = new PgLive(1);
        String liveOml = "(Code){3}(Mode){3}(Rate){66}(BitRate){500}(CameraNo){" + 1 + "}";
        pgLive.Initialize(1, deviceId, "", serverHost + ":" + serverPort, "", 6, liveOml, context, getNode(), null, broadParam.getLiveName(),
                broadParam.getAudioName(), broadParam.getGroupName(), broadParam.getDataName(), false);

        pgDevAudioIn.SetCallback(new pgDevAudioIn.OnCallback() {
            @Override
            public void Close(int aud_dev) {
                try {
                    if (audioInput != null) {
                        audioInput.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (audioTrack != null) {
                    audioTrack.stop();
                    audioTrack.release();
                }
            }

            @Override
            public int Open(int aud_dev, int sampleRate, int fmtBit, int channel, int audioPkt) {
                //读取文件并送入音频采集
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(urlPath);
                        int minBufferSize = android.media.AudioTrack.getMinBufferSize(11025, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
                        byte[] tempBuffer = new byte[minBufferSize];
                        try {
                            audioInput = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
                            audioTrack = new android.media.AudioTrack(AudioManager.STREAM_MUSIC, 11025, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, 10 * minBufferSize, android.media.AudioTrack.MODE_STREAM);
                            audioTrack.play();

                            // Reads the file byte by byte in chunks of the AudioTrack minimum
                            // buffer size until nothing more is available.
                            while (audioInput.available() > 0) {
                                int readCount = 0;
                                while (audioInput.available() > 0 && readCount < tempBuffer.length) {
                                    tempBuffer[readCount] = audioInput.readByte();
                                    readCount++;
                                }
                                audioTrack.write(tempBuffer, 0, tempBuffer.length);
                                pgDevAudioIn.RecordProc(1234, tempBuffer, 0, 240);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

                return 1234;
            }

        });

        pgLive.Start(deviceId);
        resetAudioTemp();
        pgLive.VideoStart(urlPath);
        return pgLive;
    }

    /**
     * Sets item 16 to 0 through a short-lived "_vTemp" video object that is deleted again. login
     * calls it once the node has started.
     */
    private void resetVideoTemp() {
        pgLibJNINode mNode = getNode();
        if (mNode == null) {
            return;
        }
        if (!mNode.ObjectAdd("_vTemp", "PG_CLASS_Video", "", 0)) {
            return;
        }
        String sItemValue = "(Item){" + 16 + "}(Value){0}";
        mNode.ObjectRequest("_vTemp", 2, sItemValue, "");
        mNode.ObjectDelete("_vTemp");
    }

    /**
     * Sets item 4 to 1 through a short-lived "_aTemp" audio object that is deleted again.
     */
    private void resetAudioTemp() {
        pgLibJNINode mNode = getNode();
        if (mNode == null) {
            return;
        }
        if (!mNode.ObjectAdd("_aTemp", "PG_CLASS_Audio", "", 0)) {
            return;
        }
        String sItemValue = "(Item){" + 4 + "}(Value){1}";
        mNode.ObjectRequest("_aTemp", 2, sItemValue, "");
        mNode.ObjectDelete("_aTemp");
    }

    //登录
    public void login(String deviceId, String userName, String serverHost, String serverPort, long timeout, String loginMode, String relayAddr, int option, LoginListener listener) {
        // Stores the parameters before any check; an empty host returns silently without calling
        // the listener. A login mode ending in "_1" switches on group mode and names the local
        // group after the device id. When that id contains "_DEV_", its first five characters are
        // cut, so "_DEV_A1" becomes "A1". Success arrives later through OnReply, and startLogin
        // reports a timeout.
        this.userName = userName;//登录id
        this.deviceId = deviceId;
        this.serverHost = serverHost;//服务器地址
        this.serverPort = serverPort;//服务器端口号
        this.nodeOption = option;//登录模式
        this.relayAddr = relayAddr;//转发服务器地址
        if (TextUtils.isEmpty(serverHost)) {
            return;
        }
        if (!TextUtils.isEmpty(loginMode)) {
            if (loginMode.endsWith("_1")) {
                groupName = deviceId;
                if (groupName.contains("_DEV_")) {
                    groupName = groupName.substring(5);
                }
                groupMode = true;
            }
        }
        if (getNode() == null) {
            return;
        }
        localName = deviceId;
        this.loginListener = listener;
        boolean startSuccess = initAndStart(serverHost, serverPort);
        if (startSuccess) {
            resetVideoTemp();
            startLogin(deviceId, timeout);
        } else if (listener != null) {
            listener.loginFailed("登录失败");
        }
    }

    /**
     * Configures the node and starts it; false makes login fail at once.
     */
    private boolean initAndStart(String host, String port) {
        configureNode(host, port);
        return getNode().Start(0) ? true : false;
    }

    /**
     * These fields must be set before Start. NodeProc connects the node to the proc created in
     * init, so callbacks arrive only if init succeeded. The node option and relay address come
     * from login.
     */
    private void configureNode(String host, String port) {
        if (getNode() == null) {
            return;
        }
        String ctrl = "Type=1;Sandbox=/mnt/sdcard/pgDemo";
        String opt = "Type=0;Option=" + nodeOption + ";SKTBufSize2=1024;P2PTryTime=2";
        String cls = "PG_CLASS_Data:4;PG_CLASS_File:64;PG_CLASS_Audio:16;PG_CLASS_Video:16;PG_CLASS_Board:4;PG_CLASS_Share:128;PG_CLASS_Table:4;PG_CLASS_Live:4";
        String local = "Addr=0:0:0:127.0.0.1:0:0";
        String server = "Name=pgConnectSvr;Addr=" + host + ":" + port + ";Digest=1";
        String relay = "(Relay0){(Type){0}(Load){0}(Addr){" + relayAddr + "}}"; //转发服务器地址

        getNode().Control = ctrl;
        getNode().Node = opt;
        getNode().Class = cls;
        getNode().Local = local;
        getNode().Server = server;
        getNode().Relay = relay;
        getNode().NodeProc = nodeProc;
    }

    /**
     * Sends the login and polls every 100 ms until the timeout. A tick that sees loginState 0
     * cancels the timer; at the end, a state still at 1 reports "登录超时".
     */
    private void startLogin(String user, Long timeout) {
        String sOml = "(User){" + user + "}(Pass){}(Param){}";
        getNode().ObjectRequest(serverName, 32, sOml, "pgLogin");//登录服务器
        new CountDownTimer(timeout, 100L) {
            @Override
            public void onFinish() {
                if (loginState == 1) { //登录超时
                    if (loginListener != null) {
                        loginListener.loginFailed("登录超时");
                    }
                }
            }

            @Override
            public void onTick(long l) {
                if (loginState == 0) {
                    cancel();
                }
            }
        }.start();
    }

    private void initSession() {
        // Runs after the login reply. Group mode creates the local group and puts this device in
        // its peer list; otherwise the group is bound to the server. The "Prvw" object is then
        // added, started and stopped, four preview sizes are set, two encoder profiles are handed
        // to MeetingHelper and two volumes are queried. If "Prvw" cannot be added, the rest is
        // skipped.
        if (getNode() == null) {
            return;
        }
        if (this.groupMode) {
            getNode().ObjectAdd(this.groupName, "PG_CLASS_Group", "", 21); //本地组
            getNode().ObjectRequest(this.groupName, 32, "(Action){1}(PeerList){(" + this.deviceId + "){}}", "");
        } else {
            getNode().ObjectAdd(this.groupName, "PG_CLASS_Group", this.serverName, 1);
        }
        if (!getNode().ObjectAdd("Prvw", "PG_CLASS_Video", "", 34)) {
            return;
        }
        String data = "(Code){3}(Mode){10}(Rate){40}(Wnd){}";
        getNode().ObjectRequest("Prvw", 32, data, "");//32 操作请求  33操作停止
        getNode().ObjectRequest("Prvw", 33, data, "");
        setPreviewSize(9, 1280, 960);
        setPreviewSize(12, 512, 288);
        setPreviewSize(13, 720, 576);
        setPreviewSize(14, 720, 480);
        String omlVideo = "(Code){3}(Mode){10}(BitRate){1024}(FrmRate){40}(KeyFrmRate){30000}(LossAllow){0}";
        String codeRate = getNode().omlEncode(omlVideo);
        MeetingHelper.instance.videoRequest(6, codeRate);

        String omlVideo2 = "(Code){3}(Mode){11}(BitRate){2048}(FrmRate){40}(KeyFrmRate){30000}(LossAllow){0}";
        String codeRate2 = getNode().omlEncode(omlVideo2);
        MeetingHelper.instance.videoRequest(6, codeRate2);

        queryAudioVolume(0);
        queryAudioVolume(1);
    }

    //端到端
    public int sendMessage(String peer, String data) {
        // In group mode the target's group must be joined first. Returns 99 when that fails,
        // otherwise the send result.
        if (groupMode) {
            if (joinDevice(peer)) {
                return 99;
            }
            return getNode().ObjectRequest(peer, 36, data, "");
        }
        return getNode().ObjectRequest(peer, 36, data, "");
    }

    //组网  返回true表示加入失败
    public boolean joinDevice(String uuid) {
        // Returns true on failure. A uuid whose id after five characters is already joined returns
        // false at once. Otherwise it adds a peer object for the uuid and a group named after the
        // stripped id, bound to "_DEV_" plus that id; "_DEV_A1" gives group "A1" on "_DEV_A1",
        // recorded as joined. If the group cannot be added, the object named after the id is
        // deleted and true is returned.
        if (joinedDevices.contains(uuid.substring(5))) {
            return false;
        }
        if (getNode().ObjectAdd(uuid, "PG_CLASS_Peer", "", 65536)) {

            String peer = uuid;
            if (peer.contains("_DEV_")) {
                peer = peer.substring(5);
            }

            if (getNode().ObjectAdd(peer, "PG_CLASS_Group", "_DEV_" + peer, 21)) {
                joinedDevices.add(peer);
                return false;
            } else {
                getNode().ObjectDelete(peer);
            }
        }
        return true;
    }

    public void leaveGroup(String uuid) {
        // Leaves the device's group. This device is removed from the group's peer list, and the
        // joined record, both objects and the pending list for "_DEV_" plus the uuid are dropped.
        // It uses the node field directly.
        String data = "(Action){0}(PeerList){(" + deviceId + "){}}";
        node.ObjectRequest(uuid, 32, data, "");
        joinedDevices.remove(uuid);
        deleteObject("_DEV_" + uuid);
        deleteObject(uuid);
        pendingObjects.remove("_DEV_" + uuid);
    }

    public void registerObject(String peer, Object o) {
        // Tracks objects only in group mode. The key is the peer uuid, so deleteObjectUnregister
        // can leave the group when the last user goes.
        if (groupMode) {
            final ArrayList objects = pendingObjects.get(peer);
            if (objects == null) {
                final ArrayList arrayList = new ArrayList();
                arrayList.add(o);
                pendingObjects.put(peer, arrayList);
            } else {
                objects.add(o);
            }
        }
    }

    public void deleteObjectUnregister(String key, Object obj) {
        // Removes obj from the key's list. When the list is then empty or was missing, and the key
        // has at least six characters, it leaves the group named by the key without its first five
        // characters. Example: key "_DEV_A1" holding only this bean leaves group "A1".
        if (groupMode) {
            final ArrayList arrayList = pendingObjects.get(key);
            if ((arrayList == null) || (arrayList.size() == 0)) {
                if (key.length() < 6) {
                    return;
                }
            } else {
                arrayList.remove(obj);
                if ((arrayList.size() != 0) || (key.length() < 6)) {
                    return;
                }
            }
            leaveGroup(key.substring(5));
        }
    }

    private void stop(Push push) {
        // A push still waiting (status 1) sends "0007@2@<type>@0@0@0@0@<user>" to withdraw the
        // offer. A streaming push (status 2 or 3) deletes its video and audio objects. Both cases
        // then release the push; any other status returns without change.
        int status = push.getStatus();
        switch (status) {
            case 1:
                String data = "0007@2@" + push.getType() + "@0@0@0@0@" + userName;
                getNode().ObjectRequest(push.getUuid(), 36, data, "");
                break;
            case 2:
            case 3:
                if (push.getVideoStr() != null && push.getVideoStr().length >= 3) {
                    deleteObject(push.getVideoStr()[2]);
                }
                if (push.getAudioStr() != null && push.getAudioStr().length >= 3) {
                    deleteObject(push.getAudioStr()[2]);
                }
                break;
            default:
                return;
        }
        releasePush(push);
    }

    //查询录像
    public void inquireRecording(String endTime, String startTime, String sPeer, int input, int channel, RequestListener listener) {
        // endTime comes first in the parameter list, and both times must fall on the same day or
        // code 98 is reported. The query is "0100@input,channel,8,<start>,<end>" with the space in
        // each time replaced by "T", so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-ddTHH:mm:ss". The
        // request joins the list only when sending returns 0 or less. The 15 s timer fails any
        // query not yet at status 2, so a failed send is reported as a timeout with code 1.
        Request request = new Request();
        request.setListener(listener);
        Date de = parseDate(startTime);
        Date st = parseDate(endTime);
        boolean isSameDay = isSameDay(de, st);
        if (!isSameDay) {
            if (request.getListener() != null) {
                request.getListener().requestFailed("录像起始时间必须为同一天内", 98);
            }
            return;
        }
        request.setUuid(sPeer);
        request.setStatus(1);
        request.setType(4);
        request.setRequestTime(System.currentTimeMillis());
        request.setTimer(new Timer());
        request.getTimer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (request.getStatus() != 2) {
                    this.cancel();
                    requests.remove(request);

                    if (request.getListener() != null) {
                        request.getListener().requestFailed("查询录像超时", 1);
                    }
                }

                if (request.getTimer() != null) {
                    request.getTimer().cancel();
                }

                request.setTimer(null);
            }
        }, 15000L);
        String sEndTime = endTime.replace(" ", "T");
        String sStartTime = startTime.replace(" ", "T");
        String data = "0100@" + input + "," + channel + "," + 8 + "," + sStartTime + "," + sEndTime;
        Log.e("flag--", "inquireRecording(P2PSdk.java:2652)-->>" + data);
        if (groupMode) {
            if (joinDevice(sPeer)) {
                if (listener != null) {
                    listener.requestFailed("通讯失败", 99);
                }
                if (request.getTimer() != null) {
                    request.getTimer().cancel();
                }
                return;
            }
        }
        int result = getNode().ObjectRequest(sPeer, 36, data, request.getRequestTime() + "");
        if (result <= 0) {
            requests.add(request);
            registerObject(sPeer, request);
        }
    }

    public void requestVideoBroadcast(String sPeer, BroadMsg broadMsg, RequestListener listener) {
        // Sends a broadcast request built by BroadMsg to the peer and waits up to 30 s for the
        // "0201@1" answer, which handleBroadcastReply handles. The send result is only logged, so
        // a failed send shows up as the timeout.
        Request request = new Request();
        request.setGroupName(broadMsg.getGroup().GroupName);
        request.setType(5);
        request.setUuid(sPeer);
        request.setListener(listener);
        request.setStatus(1);
        initRequest(request, 30000L);
        int result = sendMessage(sPeer, broadMsg.Build());
        Log.e("flag--", "requestBroadcast(P2PSdk.java:1865)-->>" + broadMsg.Build() + "  sendMsg:" + result);
    }


    public boolean deleteObject(String sObjec) {
        // Stops the object (method 33) and then deletes it. Null or empty names return false and
        // touch nothing.
        if (!TextUtils.isEmpty(sObjec)) {
            getNode().ObjectRequest(sObjec, 33, "", sObjec + "Stop");
            getNode().ObjectDelete(sObjec);
            Log.e("flag--", "deleteObj(P2PSdk.Kt:580)-->>删除对象：" + sObjec);
            return true;
        }
        return false;
    }

    /**
     * Listens to device orientation and reports rotation changes to viewers. It is created on the
     * first method-32 callback with sensor rate 3, and disabled when the preview closes or on
     * logout.
     */
    private class OrientationWatcher extends OrientationEventListener {
        OrientationWatcher(Context context, int rate) {
            super(context, rate);
        }

        /**
         * -1 is ORIENTATION_UNKNOWN, reported when the device lies flat. The angle is rounded to
         * the nearest quarter turn, so 44 becomes 0, 46 becomes 90 and 350 becomes 0. With
         * portraitFlag "1", angle 0 maps to rotation 270, 90 to 180, 180 to 90 and 270 to 0. Only
         * when the rounded angle changed does the new rotation go out as "0008" to every bean's
         * peer and each push streaming video.
         */
        @Override
        public void onOrientationChanged(int degrees) {
            if (degrees == -1) {
                return;
            }
            int rotation = 90;
            int rounded = (degrees + 45) / 90 * 90 % 360;
            if (rounded != orientation) {
                orientation = rounded;
                int current = orientation;
                if (current != 0) {
                    if (current == 90) {
                        rotation = 180;
                    } else if (current != 180) {
                        rotation = 0;
                    } else if (!"1".equals(portraitFlag)) {
                        rotation = 270;
                    }
                } else if ("1".equals(portraitFlag)) {
                    rotation = 270;
                }
                if (requestBeans != null && requestBeans.size() != 0) {
                    for (RequestBean bean : requestBeans) {
                        String sData = "0008@0@" + localName + "@" + rotation;
                        if (getNode() != null) {
                            getNode().ObjectRequest(bean.getPeer(), 36, sData, "");
                        }
                    }
                }
                if (pushes.size() != 0) {
                    for (Push push : pushes) {
                        if (push.getStatus() == 2 && push.isVideoPush()) {
                            String sData = "0008@0@" + localName + "@" + rotation;
                            if (getNode() != null) {
                                getNode().ObjectRequest(push.getUuid(), 36, sData, "");
                            }
                        }
                    }
                }
            }
        }
    }
}
