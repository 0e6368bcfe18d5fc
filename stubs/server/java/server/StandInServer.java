// Stands in for the platform server that collects from and commands field devices: a plain HTTP
// server answering the app's REST routes (api.md) from the store loaded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    /** A reply sent as is (bare JSON, a file, a page), not wrapped in the envelope. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean auth;
        final Routes.Handler handler;

        Route(String method, String path, boolean auth, Routes.Handler handler) {
            this.method = method;
            this.segs = path.replaceAll("^/|/$", "").split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean match(Req r) {
            String[] p = r.path.split("/");
            if (!method.equals(r.method) || p.length != segs.length) return false;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < p.length; i++) {
                if (segs[i].startsWith("{")) vars.put(segs[i].substring(1, segs[i].length() - 1), p[i]);
                else if (!segs[i].equals(p[i])) return false;
            }
            r.vars.putAll(vars);
            return true;
        }
    }

    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create();

    private final Store mStore;
    private final List<Route> mRoutes = new ArrayList<>();
    private HttpServer mHttp;
    private ExecutorService mPool;

    private StandInServer(Store store) {
        mStore = store;
        new AuthRoutes(this);
        new HomeRoutes(this);
        new SafetyRoutes(this);
        new EnergyRoutes(this);
        new ModuleRoutes(this);
        new AdminRoutes(this);
    }

    /** Starts on the port (0 = a free one) of the loopback address. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(Store.load());
            // Binds only to the loopback address, so just processes on the same machine can reach
            // this server, unlike a platform server that field devices connect to over the
            // network.
            s.mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.mPool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            s.mHttp.setExecutor(s.mPool);
            s.mHttp.createContext("/", s::handle);
            s.mHttp.start();
            s.registerCameras();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public int port() { return mHttp.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public Store store() { return mStore; }

    public void stop() {
        mHttp.stop(0);
        mPool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    void route(String method, String path, boolean auth, Routes.Handler h) {
        mRoutes.add(new Route(method, path, auth, h));
    }

    /** Each online thermal camera joins the in-process P2P hub when that class is present. */
    private void registerCameras() {
        Class<?> hub;
        try {
            hub = Class.forName("briletor.pgLoopbackHub");
        } catch (ClassNotFoundException e) {
            return;
        }
        for (Store.Device d : mStore.mDevices) {
            if (!"thermal".equals(d.kind) || !d.online || d.uuid == null) continue;
            try {
                hub.getMethod("addDevice", String.class, List.class).invoke(null, "_DEV_" + d.uuid, d.inputs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("P2P hub refused " + d.id, e);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(ex);
            Route route = null;
            for (Route rt : mRoutes) if (rt.match(r)) { route = rt; break; }
            if (route == null) throw new Req.Fail(404, "接口不存在: " + r.method + " /" + r.path);
            r.user = mStore.tokenUser(r.token);
            if (route.auth && r.user == null) throw new Req.Fail(401, "认证信息无效，请重新登录");
            Object data = route.handler.handle(r);
            out = data instanceof Raw ? data : Routes.m("code", 200, "message", "ok", "data", data);
        } catch (Req.Fail f) {
            status = f.status;
            out = Routes.m("code", f.status, "message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Routes.m("code", 500, "message", "服务器错误: " + e);
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }
}
