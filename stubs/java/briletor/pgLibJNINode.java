/*
 * Stand-in for pgLibJNINode of the native P2P SDK (a device SDK that can't run here). A node keeps
 * its objects by name, logs in to pgLoopbackHub under the (User) of its login request and sends peer
 * messages through it; it dials nothing. Replies and events reach NodeProc after the call returns.
 * There is no media: a window is a plain SurfaceView, snapshot (37) and stream recording (38) are
 * refused; a PgLive's record request (36 on its video/audio object) writes its record file.
 */
package briletor;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class pgLibJNINode {
    private static Context sContext;

    public String Control, Node, Class, Local, Server, Relay;
    public pgLibJNINodeProc NodeProc;

    volatile String mPeer;
    final List<PgLive> mLives = new CopyOnWriteArrayList<>();
    private final Map<String, Obj> mObjects = new HashMap<>();
    private String mServerName;
    private boolean mStarted;
    private SurfaceView mWnd;
    private String mRect = "";

    private static class Obj {
        final String cls, group;
        PgLive live;

        Obj(String cls, String group) {
            this.cls = cls;
            this.group = group;
        }
    }

    public static boolean Initialize(Context context) {
        sContext = context;
        return context != null;
    }

    //Server looks like "Name=pgConnectSvr;Addr=host:port;Digest=1"
    public synchronized boolean Start(int option) {
        String name = field(Server, "Name");
        String addr = field(Server, "Addr");
        int c = addr == null ? -1 : addr.lastIndexOf(':');
        if (TextUtils.isEmpty(name) || c <= 0 || !addr.substring(c + 1).matches("\\d+")) {
            return false;
        }
        mServerName = name;
        mStarted = true;
        return true;
    }

    private static String field(String s, String key) {
        if (s != null) {
            for (String p : s.split(";")) {
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1);
                }
            }
        }
        return null;
    }

    public synchronized boolean ObjectAdd(String name, String cls, String group, int flag) {
        if (TextUtils.isEmpty(name) || cls == null) {
            return false;
        }
        Obj o = mObjects.get(name);
        if (o == null) {
            mObjects.put(name, new Obj(cls, group));
            return true;
        }
        return o.cls.equals(cls);
    }

    public void ObjectDelete(String name) {
        synchronized (this) {
            if (name == null || mObjects.remove(name) == null) {
                return;
            }
        }
        pgLoopbackHub.stopStream(this, name);
    }

    public int ObjectRequest(String obj, int meth, String data, String param) {
        if (obj == null) {
            return pgLoopbackHub.ERR_OBJECT;
        }
        if (obj.equals(mServerName)) {
            if (meth == 32) {
                return login(omlGet(data, "User"), param);
            }
            if (meth == 33) {
                pgLoopbackHub.logout(this);
                mPeer = null;
            }
            return 0;
        }
        Obj o;
        synchronized (this) {
            o = mObjects.get(obj);
        }
        if (meth == 36) { //Recording on a live object, else a peer-to-peer message to obj
            if (o != null && o.live != null) {
                return o.live.record(obj, omlDecode(omlGet(data, "Path")), data);
            }
            return pgLoopbackHub.send(this, obj, data);
        }
        if (o == null) {
            return "Audio".equals(obj) ? 0 : pgLoopbackHub.ERR_OBJECT;
        }
        switch (meth) {
            case 32:
                boolean stream = "PG_CLASS_Video".equals(o.cls) || "PG_CLASS_Audio".equals(o.cls);
                return stream ? pgLoopbackHub.startStream(this, o.group, obj) : 0;
            case 33:
                pgLoopbackHub.stopStream(this, obj);
                return 0;
            case 37:
            case 38:
                return pgLoopbackHub.ERR_OBJECT;
            default:
                return 0;
        }
    }

    private synchronized int login(String user, String tag) {
        if (!mStarted) {
            return pgLoopbackHub.ERR_STATE;
        }
        int err = TextUtils.isEmpty(user) ? pgLoopbackHub.ERR_STATE : 0;
        if (err == 0) {
            mPeer = user;
            pgLoopbackHub.login(this, user);
        }
        String server = mServerName;
        pgLoopbackHub.post(() -> {
            try {
                if (NodeProc != null) {
                    NodeProc.OnReply(server, err, "", tag);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        return 0;
    }

    public synchronized int ObjectExtReply(String obj, int err, String data, int handle) {
        return obj != null && mObjects.containsKey(obj) ? 0 : pgLoopbackHub.ERR_OBJECT;
    }

    //Events go to NodeProc first; peer-to-peer messages (36) then to the lives started here
    void deliverExt(String obj, int meth, String data, int handle, String peer) {
        try {
            if (NodeProc != null) {
                NodeProc.OnExtRequest(obj, meth, data, handle, peer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (meth == 36) {
            for (PgLive live : mLives) {
                live.onPeerMessage(data, peer);
            }
        }
    }

    //The live's video, audio and group objects; an existing object of the same name is not rebound
    synchronized void bind(String name, String cls, String group, PgLive live) {
        if (!TextUtils.isEmpty(name) && !mObjects.containsKey(name)) {
            Obj o = new Obj(cls, group);
            o.live = "PG_CLASS_Group".equals(cls) ? null : live;
            mObjects.put(name, o);
        }
    }

    synchronized void unbind(String name, PgLive live) {
        Obj o = name == null ? null : mObjects.get(name);
        if (o != null && o.live == live) {
            mObjects.remove(name);
        }
    }

    public Object WndNew(int x, int y, int w, int h) {
        mWnd = sContext == null ? null : new SurfaceView(sContext);
        mRect = x + "," + y + "," + w + "," + h;
        return mWnd;
    }

    public void WndDelete() {
        mWnd = null;
        mRect = "";
    }

    public String utilGetWndRect() {
        return mRect;
    }

    public String omlEncode(String s) {
        return s == null ? "" : s.replaceAll("([\\\\(){}])", "\\\\$1");
    }

    public String omlDecode(String s) {
        return s == null ? "" : s.replaceAll("\\\\(.)", "$1");
    }

    //The value of "(Key){value}" (escapes kept, the value may nest brackets)
    static String omlGet(String oml, String key) {
        int i = oml == null ? -1 : oml.indexOf("(" + key + "){");
        if (i < 0) {
            return "";
        }
        int start = i + key.length() + 3;
        int depth = 0;
        for (int k = start; k < oml.length(); k++) {
            char c = oml.charAt(k);
            if (c == '\\') {
                k++;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && depth-- == 0) {
                return oml.substring(start, k);
            }
        }
        return "";
    }
}
