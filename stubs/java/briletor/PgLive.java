/*
 * Stand-in for PgLive of the native P2P SDK (live and meeting streams over a node; not served by any
 * registry). Start joins the live's group in pgLoopbackHub and Stop leaves it; the other members get
 * memberUpdate(0 joined / 1 left, self). While started, each peer message its node receives reaches
 * the listener as event("MeetingMessage", data, sender). A record request on its video or audio
 * object (node meth 36 with a (Path)) writes the record file, closed when the last record stops;
 * there is no media here, so the file holds the record request and the start and stop times.
 * Opening or closing camera, mic and speaker changes nothing here. Callbacks come posted.
 */
package briletor;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class PgLive {
    public interface OnEventListener {
        void event(String sAct, String sData, String sRender);

        void memberUpdate(int action, String uuid);

        void notifyMessage(String date, String peer);
    }

    private OnEventListener mListener;
    private pgLibJNINode mNode;
    String mSelf;
    private String mVideoName, mAudioName, mGroup;
    private volatile boolean mStarted;
    private FileOutputStream mRecord;
    private String mRecordPath;
    private final Set<String> mRecording = new HashSet<>();

    //mode: 1 audio and video, 2 video only, 3 audio only
    public PgLive(int mode) {
    }

    public boolean Initialize(int role, String self, String pass, String svrAddr, String relay, int opt, String videoOml,
                              Context context, pgLibJNINode node, pgLibJNINode renderNode, String videoName,
                              String audioName, String groupName, String dataName, boolean flag) {
        if (node == null || TextUtils.isEmpty(self)) {
            return false;
        }
        mNode = node;
        mSelf = self;
        mGroup = groupName;
        setVideo(videoName);
        setAudio(audioName);
        return true;
    }

    private void setVideo(String name) {
        if (mNode != null) {
            mNode.unbind(mVideoName, this);
            mNode.bind(name, "PG_CLASS_Video", mGroup, this);
        }
        mVideoName = name;
    }

    private void setAudio(String name) {
        if (mNode != null) {
            mNode.unbind(mAudioName, this);
            mNode.bind(name, "PG_CLASS_Audio", mGroup, this);
        }
        mAudioName = name;
    }

    public void setOnEventListener(OnEventListener listener) {
        mListener = listener;
    }

    public void Start(String chairPeer) {
        if (mNode == null || mStarted) {
            return;
        }
        mStarted = true;
        mNode.mLives.add(this);
        if (!TextUtils.isEmpty(mGroup)) {
            mNode.bind(mGroup, "PG_CLASS_Group", chairPeer, this);
            pgLoopbackHub.join(mGroup, this);
        }
    }

    public void Stop() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        closeRecord();
        mNode.mLives.remove(this);
        if (!TextUtils.isEmpty(mGroup)) {
            pgLoopbackHub.leave(mGroup, this);
        }
        mNode.unbind(mVideoName, this);
        mNode.unbind(mAudioName, this);
    }

    public void VideoStart(String path) {
    }

    public void VideoStop() {
    }

    public void AudioStart() {
    }

    public void liveAudioStart() {
    }

    public void liveAudioStop() {
    }

    public void resetParameter(int a, int b, String videoName, String audioName, pgLibJNINode node, String peer) {
        setVideo(videoName);
        setAudio(audioName);
    }

    public void resetLiveVideo(int isChair, String videoName, pgLibJNINode node, String chairPeer) {
        setVideo(videoName);
    }

    public void resetAudioLive(int isChair, String audioName) {
        setAudio(audioName);
    }

    public void setWatchSurfaceView(SurfaceView view) {
    }

    void onMember(int action, String uuid) {
        OnEventListener l = mListener;
        if (mStarted && l != null) {
            l.memberUpdate(action, uuid);
        }
    }

    void onPeerMessage(String data, String peer) {
        OnEventListener l = mListener;
        if (mStarted && l != null) {
            l.event("MeetingMessage", data, peer);
        }
    }

    //A non-empty path starts recording, an empty one stops the recording of name
    synchronized int record(String name, String path, String oml) {
        if (!mStarted) {
            return pgLoopbackHub.ERR_STATE;
        }
        if (TextUtils.isEmpty(path)) {
            if (mRecording.remove(name) && mRecording.isEmpty()) {
                closeRecord();
            }
            return 0;
        }
        if (!path.equals(mRecordPath)) {
            closeRecord();
            try {
                mRecord = new FileOutputStream(path);
                mRecord.write(("(Group){" + mGroup + "}" + oml + "(Start){" + System.currentTimeMillis() + "}\n").getBytes());
            } catch (IOException e) {
                mRecord = null;
                return pgLoopbackHub.ERR_OBJECT;
            }
            mRecordPath = path;
        }
        mRecording.add(name);
        return 0;
    }

    private synchronized void closeRecord() {
        if (mRecord != null) {
            try {
                mRecord.write(("(Stop){" + System.currentTimeMillis() + "}\n").getBytes());
                mRecord.close();
            } catch (IOException ignored) {
            }
        }
        mRecord = null;
        mRecordPath = null;
        mRecording.clear();
    }
}
