/*
 * Stand-in for the P2P connect server and the site devices behind it (native P2P SDK, not served by
 * any registry). One hub in this process: nodes log in under a peer name and pass peer messages,
 * loopback devices answer the project's own stream requests from their inputs, and PgLive groups
 * keep their members. It dials nothing. Every callback is delivered after the call that caused it
 * has returned: posted to the main Looper when there is one, else in order on one daemon thread.
 * Its state is static, so the server that seeds the devices (addDevice) must run in the app's
 * process and class loader.
 */
package briletor;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class pgLoopbackHub {
    //Error codes (>0 is a failure)
    static final int ERR_STATE = 11;   //Not started or not logged in
    static final int ERR_PEER = 12;    //Peer offline
    static final int ERR_OBJECT = 13;  //No such object, or the device did not accept it
    //Streams each device outputs at once
    static final int MAX_STREAMS = 4;

    private static final Map<String, pgLibJNINode> sNodes = new HashMap<>();
    private static final Map<String, Device> sDevices = new HashMap<>();
    private static final Map<String, List<PgLive>> sGroups = new HashMap<>();
    private static ExecutorService sThread;

    //Device: peer like "_DEV_<uuid>", inputs like "44:0" (input:channel)
    public static synchronized void addDevice(String peer, List<String> inputs) {
        sDevices.put(peer, new Device(peer, new ArrayList<>(inputs)));
    }

    static synchronized void login(pgLibJNINode node, String peer) {
        sNodes.values().removeIf(n -> n == node);
        sNodes.put(peer, node);
    }

    static synchronized void logout(pgLibJNINode node) {
        sNodes.values().removeIf(n -> n == node);
        for (Device d : sDevices.values()) {
            d.streams.values().removeIf(n -> n == node);
        }
    }

    //Peer-to-peer message
    static int send(pgLibJNINode from, String peer, String data) {
        String self = from.mPeer;
        pgLibJNINode to;
        Device dev;
        synchronized (pgLoopbackHub.class) {
            if (self == null || sNodes.get(self) != from) {
                return ERR_STATE;
            }
            to = sNodes.get(peer);
            dev = sDevices.get(peer);
        }
        if (to != null) {
            post(() -> to.deliverExt(peer, 36, data, 0, self));
        } else if (dev != null) {
            post(() -> {
                String reply;
                synchronized (pgLoopbackHub.class) {
                    reply = dev.answer(from, data);
                }
                if (reply != null && self.equals(from.mPeer)) {
                    from.deliverExt(self, 36, reply, 0, peer);
                }
            });
        } else {
            return ERR_PEER;
        }
        return 0;
    }

    //Open a stream: the device must have accepted this object for the node
    static synchronized int startStream(pgLibJNINode node, String peer, String cls) {
        Device d = peer == null ? null : sDevices.get(peer);
        if (d == null) {
            return 0;
        }
        return d.streams.get(cls) == node ? 0 : ERR_OBJECT;
    }

    static synchronized void stopStream(pgLibJNINode node, String cls) {
        for (Device d : sDevices.values()) {
            d.streams.remove(cls, node);
        }
    }

    static void join(String group, PgLive live) {
        List<PgLive> others;
        synchronized (pgLoopbackHub.class) {
            List<PgLive> members = sGroups.computeIfAbsent(group, g -> new ArrayList<>());
            if (members.contains(live)) {
                return;
            }
            others = new ArrayList<>(members);
            members.add(live);
        }
        for (PgLive o : others) {
            post(() -> o.onMember(0, live.mSelf));
        }
    }

    static void leave(String group, PgLive live) {
        List<PgLive> others;
        synchronized (pgLoopbackHub.class) {
            List<PgLive> members = sGroups.get(group);
            if (members == null || !members.remove(live)) {
                return;
            }
            if (members.isEmpty()) {
                sGroups.remove(group);
            }
            others = new ArrayList<>(members);
        }
        for (PgLive o : others) {
            post(() -> o.onMember(1, live.mSelf));
        }
    }

    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(r);
            return;
        }
        synchronized (pgLoopbackHub.class) {
            if (sThread == null) {
                sThread = Executors.newSingleThreadExecutor(t -> {
                    Thread th = new Thread(t, "pgLoopbackHub");
                    th.setDaemon(true);
                    return th;
                });
            }
        }
        sThread.execute(r);
    }

    //Loopback device: answers 0003 video, 0002 audio and 0201 broadcast invites per input:channel
    private static class Device {
        final String peer;
        final List<String> inputs;
        final Map<String, pgLibJNINode> streams = new LinkedHashMap<>();

        Device(String peer, List<String> inputs) {
            this.peer = peer;
            this.inputs = inputs;
        }

        //The input:channel at field index at of "name:…:input:channel…"
        private String input(String part, int at) {
            String[] p = part.split(":");
            return p.length > at + 1 ? p[at] + ":" + p[at + 1] : "";
        }

        String answer(pgLibJNINode from, String data) {
            String[] a = data.split("@", -1);
            boolean video = "0003".equals(a[0]);
            if ((video || "0002".equals(a[0])) && a.length > 2) {
                String cls = a[2];
                if ("2".equals(a[1])) { //cancel
                    streams.remove(cls, from);
                    return null;
                }
                if (!"0".equals(a[1]) || a.length <= 9) {
                    return null;
                }
                int r = !inputs.contains(input(a[6], 0)) ? 2 : streams.size() >= MAX_STREAMS ? (video ? 5 : 1) : 0;
                if (r == 0) {
                    streams.put(cls, from);
                }
                return video ? "0003@1@" + r + "@" + a[7] + "@" + a[8] + "@" + a[9] + "@" + peer + "@" + cls
                        : "0002@1@" + r + "@" + a[8] + "@" + a[9] + "@" + peer + "@" + cls;
            }
            if ("0201".equals(a[0]) && a.length > 5 && "0".equals(a[1])) { //broadcast invite (format in BroadMsg)
                String v = a[3].isEmpty() ? "" : input(a[3], 2);
                String au = a[4].isEmpty() ? "" : input(a[4], 3);
                boolean noV = !a[3].isEmpty() && !inputs.contains(v);
                boolean noA = !a[4].isEmpty() && !inputs.contains(au);
                int r = noV ? (noA ? 7 : 5) : (noA ? 6 : 0);
                return "0201@1@" + r + "@" + (v.isEmpty() ? "" : a[3].split(":")[0] + ":0:" + v)
                        + "@" + (au.isEmpty() ? "" : a[4].split(":")[0] + ":0:" + au) + "@" + a[5] + "@" + peer;
            }
            return null;
        }
    }
}
