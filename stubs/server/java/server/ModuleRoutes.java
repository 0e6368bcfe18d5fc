// Part of the stand-in for the platform server: the monitoring modules (temperature-humidity,
// thermal imaging with its NVR frames, gas, smoke, temperature-sensing fiber; api.md §3.7-3.10).
package server;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class ModuleRoutes extends Routes {
    static final String[] NETWORK = {"", "有线", "4G", "WiFi"};

    ModuleRoutes(StandInServer s) {
        super(s);
        get("humiture/list", this::humitureList);
        get("humiture/ec", r -> m("errorCount", events(company(r.str("companyId")).id, "humiture", e -> e.recoverAt == null).size()));
        get("humiture/error", r -> page(warnList(r, "humiture"), r));
        get("humiture/detail", this::humitureDetail);
        get("humiture/curve", this::humitureCurve);
        get("heat/errorTotal", this::heatCount);
        get("heat/error", this::heatEvents);
        get("heat/devices", this::heatDevices);
        get("heat/detail", this::heatDetail);
        get("heat/curve", this::heatCurve);
        get("heat/check", r -> {
            Store.Company c = company(r.str("companyId"));
            return m("isHavThermalImagery", hasKind(c, kind("thermal")), "isHavHumiture", hasKind(c, kind("humiture")));
        });
        open("GET", "nvr/{id}/{ch}", this::nvrFrame);
        for (String k : new String[]{"gas", "smoke"}) {
            get(k + "/device/survey", r -> survey(r, k));
            get(k + "/device", r -> detectors(r, k));
            get(k + "/error", r -> page(warnList(r, k), r));
        }
        get("wtgl/selection", this::fiberDevices);
        get("wtgl/device/exceptions", this::fiberException);
        get("wtgl/partition/realDatas", this::partitionDetail);
        get("wtgl/tempCurve", this::fiberCurve);
        get("wtgl/exceptions/undisposedCount", r -> events(company(r.str("companyId")).id, "fiber", e -> !e.disposed).size());
        get("wtgl/exceptions/list", this::fiberEvents);
        put("wtgl/exceptions/{id}", this::fiberDispose);
    }

    Store.Device device(String id, String kind) {
        Store.Device d = device(id);
        if (!kind.equals(d.kind)) throw fail(400, "设备类型不符");
        return d;
    }

    static String hm(long t) { return fmt(t, "HH:mm"); }

    /** Events of humiture, smoke and gas detectors: errorStatus 1 = recovered. */
    List<Object> warnList(Req r, String kind) {
        List<Object> out = new ArrayList<>();
        for (Store.Event e : events(company(r.str("companyId")).id, kind, e -> true)) {
            Store.Device d = mStore.device(e.dev);
            out.add(m("id", e.id, "type", e.type, "createdAt", e.time, "deviceName", d.name, "location", d.location,
                    "content", e.content, "errorStatus", e.recoverAt == null ? 0 : 1, "recoverAt", e.recoverAt));
        }
        return out;
    }

    private Object humitureList(Req r) {
        Store.Company c = company(r.str("companyId"));
        Boolean online = r.bool("online");
        List<Store.Device> all = devices(c.id, kind("humiture"));
        List<Object> out = new ArrayList<>();
        int on = 0;
        for (Store.Device d : all) {
            if (d.online) on++;
            if (online != null && d.online != online) continue;
            Store.Event e = latest(d, true);
            out.add(m("id", d.id, "deviceId", d.no, "deviceName", d.name, "location", d.location, "onlineState", d.online,
                    "deviceStatus", e == null ? 1 : 2, "exception", exception(e)));
        }
        return m("onlineTotal", on, "offlineTotal", all.size() - on, "pageInfo", page(out, r));
    }

    private Object humitureDetail(Req r) {
        Store.Device d = device(r.need("id"), "humiture");
        Store.Area a = mStore.area(d.groupId);
        long now = now(), seen = Series.lastSeen(d, now);
        long[] t = Series.ticks(seen - Series.Q, seen);
        boolean ok = t.length > 0 && Series.has(d, t[t.length - 1], now);
        long at = ok ? t[t.length - 1] : 0;
        return m("info", m("id", d.id, "deviceName", d.name, "deviceId", d.no, "groupName", a == null ? "" : a.name,
                "deviceTypeDes", d.typeDes, "location", d.location, "imei", d.imei, "imsi", d.imsi),
                "data", !ok ? null : m("tempValue", r1(Series.humTemp(d, at)), "humiValue", r1(Series.humidity(d, at)),
                        "valtageValue", r1(Series.battery(d, at)), "updatedAt", new Date(at)));
    }

    private Object humitureCurve(Req r) {
        Store.Device d = device(r.need("id"), "humiture");
        int type = r.num("type", 1);
        if (type < 1 || type > 3) throw fail(400, "无效的曲线类型");
        List<Double> vs = new ArrayList<>();
        List<String> ds = new ArrayList<>();
        long now = now();
        for (long t : Series.ticks(Series.dayStart(now), now)) {
            if (!Series.has(d, t, now)) continue;
            vs.add(r1(type == 1 ? Series.humTemp(d, t) : type == 2 ? Series.humidity(d, t) : Series.battery(d, t)));
            ds.add(hm(t));
        }
        return m("type", type, "vs", vs, "ds", ds);
    }

    private Object heatCount(Req r) {
        List<Store.Event> l = events(company(r.str("companyId")).id, "thermal", e -> true);
        int open = 0;
        for (Store.Event e : l) if (e.recoverAt == null) open++;
        return m("errorTotal", l.size(), "noDisposeCount", open, "disposeCount", l.size() - open);
    }

    private Object heatEvents(Req r) {
        String status = r.str("status");
        List<Object> out = new ArrayList<>();
        for (Store.Event e : events(company(r.str("companyId")).id, "thermal", e -> true)) {
            int st = e.recoverAt == null ? 0 : 1;
            if (status != null && !status.isEmpty() && !String.valueOf(st).equals(status)) continue;
            Store.Device d = mStore.device(e.dev);
            out.add(m("id", e.id, "happenDate", e.time, "deviceName", d.name, "location", d.location, "content", e.content,
                    "status", st, "recoverAt", e.recoverAt));
        }
        return page(out, r);
    }

    Map<String, Object> camera(Store.Device d) {
        Store.Event e = latest(d, true);
        String nvrV = d.nvr ? url("nvr/" + d.id + "/video") : "", nvrH = d.nvr ? url("nvr/" + d.id + "/heat") : "";
        String video = d.uuid + "_" + d.videoCode, heat = d.uuid + "_" + d.thermalCode;
        return m("id", d.id, "deviceId", d.no, "deviceName", d.name, "location", d.location, "online", d.online,
                "status", e == null ? 1 : 2, "videoStatus", d.online, "heatStatus", d.online,
                "videoNvrStream", nvrV, "heatNvrStream", nvrH, "videoDirectStream", video, "heatDirectStream", heat,
                "directVideoCode", video, "directThermalCode", heat, "networkType", d.network,
                "networkTypeDes", NETWORK[d.network], "havNVR", d.nvr, "havPTZ", d.ptz, "exception", exception(e));
    }

    private Object heatDevices(Req r) {
        List<Object> on = new ArrayList<>(), off = new ArrayList<>(), err = new ArrayList<>();
        for (Store.Device d : devices(company(r.str("companyId")).id, kind("thermal"))) {
            Map<String, Object> b = camera(d);
            (d.online ? on : off).add(b);
            if ((Integer) b.get("status") == 2) err.add(b);
        }
        return m("onlineList", on, "offlineList", off, "errorList", err, "onlineTotal", on.size(),
                "offlineTotal", off.size(), "errorTotal", err.size());
    }

    static double[] areaTemps(Store.Device d, Store.Spot s, long t) {
        double avg = Series.spot(d.id + "a" + s.index, s.temp, t);
        return new double[]{avg + 4 + Math.abs(Series.noise(d.id + "ax" + s.index, t / Series.Q)), avg, avg - 5};
    }

    private Object heatDetail(Req r) {
        Store.Device d = device(r.need("id"), "thermal");
        Store.Area a = mStore.area(d.groupId);
        long now = now(), t = Series.lastSeen(d, now);
        List<Object> points = new ArrayList<>(), areas = new ArrayList<>();
        for (Store.Spot s : d.points) points.add(m("type", 1, "index", s.index, "des", s.des, "value", r1(Series.spot(d.id + "p" + s.index, s.temp, t))));
        for (Store.Spot s : d.areas) {
            double[] v = areaTemps(d, s, t);
            areas.add(m("type", 2, "index", s.index, "des", s.des, "maxValue", r1(v[0]), "avgValue", r1(v[1]), "minValue", r1(v[2])));
        }
        return m("base", m("id", d.id, "name", d.name, "deviceNo", d.no, "group", a == null ? "" : a.name, "model", d.model,
                "location", d.location, "network", NETWORK[d.network], "havPTZ", d.ptz), "pointList", points, "areaList", areas);
    }

    private Object heatCurve(Req r) {
        Store.Device d = device(r.need("id"), "thermal");
        int type = r.num("type", 1), index = r.num("index", 1);
        List<Store.Spot> spots = type == 1 ? d.points : type == 2 ? d.areas : null;
        Store.Spot s = null;
        if (spots != null) for (Store.Spot x : spots) if (x.index == index) s = x;
        if (s == null) throw fail(400, "测温点不存在");
        long now = now();
        List<String> ds = new ArrayList<>();
        List<Double> vs = new ArrayList<>(), max = new ArrayList<>(), avg = new ArrayList<>(), min = new ArrayList<>();
        for (long t : Series.ticks(Series.dayStart(now), now)) {
            if (!Series.has(d, t, now)) continue;
            ds.add(hm(t));
            if (type == 1) vs.add(r1(Series.spot(d.id + "p" + s.index, s.temp, t)));
            else {
                double[] v = areaTemps(d, s, t);
                max.add(r1(v[0]));
                avg.add(r1(v[1]));
                min.add(r1(v[2]));
            }
        }
        return type == 1 ? m("type", type, "vs", vs, "ds", ds) : m("type", type, "ds", ds, "maxVal", max, "avgVal", avg, "minVal", min);
    }

    /** One frame of a camera's NVR stream, sized like the stream. */
    private Object nvrFrame(Req r) throws Exception {
        Store.Device d = mStore.device(r.vars.get("id"));
        String ch = r.vars.get("ch");
        if (d == null || !d.nvr || !"video".equals(ch) && !"heat".equals(ch)) throw fail(404, "视频流不存在");
        if (!d.online) throw fail(404, "设备离线");
        return "video".equals(ch) ? HomeRoutes.png(640, 360, d.id.hashCode()) : HomeRoutes.png(384, 288, ~d.id.hashCode());
    }

    /** 1 normal, 2 alarm, 3 fault, 4 removed. */
    int detectorStatus(Store.Device d) {
        if (d.removed) return 4;
        Store.Event e = latest(d, true);
        return e == null ? 1 : e.type == 4 ? 3 : 2;
    }

    private Object survey(Req r, String kind) {
        int on = 0, off = 0;
        for (Store.Device d : devices(company(r.str("companyId")).id, kind(kind))) if (d.online) on++; else off++;
        return m("onlineCount", on, "offlineCount", off, "exceptionsCount", events(r.str("companyId"), kind, e -> e.recoverAt == null).size());
    }

    private Object detectors(Req r, String kind) {
        Boolean online = r.bool("online");
        List<Object> out = new ArrayList<>();
        for (Store.Device d : devices(company(r.str("companyId")).id, kind(kind)))
            if (online == null || d.online == online)
                out.add(m("id", d.id, "deviceId", d.no, "deviceName", d.name, "location", d.location, "onlineState", d.online,
                        "deviceStatus", detectorStatus(d)));
        return page(out, r);
    }

    // ---- fiber ----

    /** 3 alarm, 4 fault, 1 normal, from the undisposed exceptions of a device (and a partition). */
    int fiberState(Store.Device d, String partId) {
        boolean a = false, f = false;
        for (Store.Event e : mStore.mEvents) {
            if (!e.dev.equals(d.id) || e.disposed || partId != null && !partId.equals(e.part)) continue;
            a |= e.type == 3;
            f |= e.type == 4;
        }
        return a ? 3 : f ? 4 : 1;
    }

    private Object fiberDevices(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Device d : devices(company(r.str("companyId")).id, kind("fiber"))) {
            List<Object> chans = new ArrayList<>();
            for (Store.Channel c : d.channels) {
                List<Object> parts = new ArrayList<>();
                for (Store.Part p : c.parts)
                    parts.add(m("id", p.id, "deviceId", d.id, "channelId", c.id, "name", p.name, "partitionNo", p.no,
                            "state", fiberState(d, p.id), "fromLocation", p.from, "toLocation", p.to, "maxUp", p.maxUp,
                            "minDown", p.minDown, "diffTempUp", p.diffUp, "del", false,
                            "createdAt", new Date(Series.created(d, now())), "updatedAt", new Date(Series.created(d, now()))));
                chans.add(m("id", c.id, "name", c.name, "range", c.range, "partitions", parts));
            }
            out.add(m("id", d.id, "deviceId", d.no, "name", d.name, "deviceName", d.name, "location", d.location,
                    "online", d.online, "state", fiberState(d, null), "channels", chans));
        }
        return out;
    }

    private Object fiberException(Req r) {
        Store.Device d = device(r.need("deviceId"), "fiber");
        int type = r.num("type", 0);
        Store.Event best = null;
        for (Store.Event e : events(d.companyId, "fiber", e -> e.dev.equals(d.id) && !e.disposed && (type == 0 || e.type == type)))
            if (best == null) best = e;
        if (best == null) return m();
        Map<String, Object> b = fiberEvent(best);
        b.put("happenTime", best.time);
        return b;
    }

    Object[] partition(String id) {
        for (Store.Device d : mStore.mDevices)
            if (d.channels != null) for (Store.Channel c : d.channels) for (Store.Part p : c.parts) if (p.id.equals(id)) return new Object[]{d, c, p};
        throw fail(400, "分区不存在");
    }

    /** max, avg, min of a partition at t. */
    static double[] partTemps(Store.Device d, Store.Part p, long t) {
        double avg = Series.spot(d.id + p.id, p.temp, t);
        return new double[]{avg + 3 + Math.abs(Series.noise(d.id + p.id + "x", t / Series.Q)), avg, avg - 2.5};
    }

    private Object partitionDetail(Req r) {
        Object[] o = partition(r.need("partitionId"));
        Store.Device d = (Store.Device) o[0];
        Store.Channel c = (Store.Channel) o[1];
        Store.Part p = (Store.Part) o[2];
        long now = now();
        long[] ts = Series.ticks(Series.lastSeen(d, now) - Series.Q, Series.lastSeen(d, now));
        long t = ts[ts.length - 1];
        boolean ok = Series.has(d, t, now);
        double[] v = partTemps(d, p, t);
        return m("deviceName", d.name, "channelName", c.name, "channelRange", c.range, "partitionName", p.name,
                "partitionRange", p.from + "~" + p.to, "maxTemp", ok ? String.format("%.1f", v[0]) : null,
                "avgTemp", ok ? String.format("%.1f", v[1]) : null, "minTemp", ok ? String.format("%.1f", v[2]) : null,
                "updatedAt", ok ? new Date(t) : null);
    }

    private Object fiberCurve(Req r) {
        Object[] o = partition(r.need("partitionId"));
        Store.Device d = (Store.Device) o[0];
        if (r.str("deviceId") != null && !r.str("deviceId").isEmpty() && mStore.device(r.str("deviceId")) != d) throw fail(400, "分区不属于该设备");
        long now = now();
        List<Double> max = new ArrayList<>(), avg = new ArrayList<>(), min = new ArrayList<>();
        List<Date> times = new ArrayList<>();
        for (long t : Series.ticks(Series.dayStart(now), now)) {
            if (!Series.has(d, t, now)) continue;
            double[] v = partTemps(d, (Store.Part) o[2], t);
            max.add(r1(v[0]));
            avg.add(r1(v[1]));
            min.add(r1(v[2]));
            times.add(new Date(t));
        }
        return m("maxTempList", max, "avgTempList", avg, "minTempList", min, "timeList", times);
    }

    Map<String, Object> fiberEvent(Store.Event e) {
        Store.Device d = mStore.device(e.dev);
        String chan = "", part = "";
        for (Store.Channel c : d.channels) {
            if (c.id.equals(e.channel)) chan = c.name;
            for (Store.Part p : c.parts) if (p.id.equals(e.part)) part = p.name;
        }
        return m("id", e.id, "type", e.type, "createdAt", e.time, "deviceId", d.id, "deviceName", d.name,
                "deviceLocation", d.location, "channelName", chan, "partitionName", part, "content", e.content,
                "disposed", e.disposed, "updatedAt", e.disposed ? e.disposeDate : e.time);
    }

    private Object fiberEvents(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Event e : events(company(r.str("companyId")).id, "fiber", e -> true)) out.add(fiberEvent(e));
        return page(out, r);
    }

    private Object fiberDispose(Req r) {
        Store.Event e = mStore.event(r.vars.get("id"));
        if (e == null || !"fiber".equals(mStore.device(e.dev).kind)) throw fail(400, "事件不存在");
        if (!e.disposed) mStore.dispose(e, null, r.user.name, null, null);
        return "处理成功";
    }
}
