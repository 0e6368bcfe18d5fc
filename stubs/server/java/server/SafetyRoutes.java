// Part of the stand-in for the platform server: electrical safety (home, radar, events and their
// disposal, monitoring, relay commands, readings and curves, areas, reports; api.md §3.2-3.5).
package server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class SafetyRoutes extends Routes {
    /** code, name, unit, typeClass (icon/chart), group (1 supply, 2 fire, 3 load, 4 energy total). */
    static final Object[][] CODES = {
            {9, "A相电压", "V", 0, 1}, {10, "B相电压", "V", 0, 1}, {11, "C相电压", "V", 0, 1}, {122, "线电压", "V", 0, 1},
            {12, "A相电流", "A", 1, 1}, {13, "B相电流", "A", 1, 1}, {14, "C相电流", "A", 1, 1}, {15, "N相电流", "A", 1, 1},
            {1, "A相温度", "℃", 3, 2}, {2, "B相温度", "℃", 3, 2}, {3, "C相温度", "℃", 3, 2}, {4, "N相温度", "℃", 3, 2},
            {5, "剩余电流", "mA", 2, 2}, {120, "漏电流", "mA", 2, 2},
            {16, "总有功功率", "kW", 4, 3}, {17, "A相有功功率", "kW", 4, 3}, {18, "B相有功功率", "kW", 4, 3}, {19, "C相有功功率", "kW", 4, 3},
            {20, "总功率因数", "", 5, 3}, {21, "A相功率因数", "", 5, 3}, {22, "B相功率因数", "", 5, 3}, {23, "C相功率因数", "", 5, 3},
            {126, "平均功率因数", "", 5, 3}, {24, "累计电量", "kWh", 6, 4}};
    /** Alarm categories of the bubble chart and the radar. */
    static final String[] CATS = {"过压", "欠压", "过流", "剩余电流", "温度"};

    SafetyRoutes(StandInServer s) {
        super(s);
        get("v2/index", this::index);
        get("v2/radar", this::radar);
        get("v2/exception", this::exceptions);
        post("v2/process", this::process);
        put("exceptions/disposed", this::disposed);
        get("v2/notice", this::notices);
        get("v2/device", this::monitor);
        get("v2/device-search", this::search);
        open("GET", "command/findStatus", this::relayStatus);
        open("GET", "command/controlRelaySwitch", this::relaySwitch);
        get("v2/device-type", this::deviceType);
        get("v2/device-data", this::deviceData);
        get("v2/data-curve-new", r -> curves(device(r.need("deviceNo")), parseTypes(r.need("types"))));
        get("v2/data-curve", this::curveByGroup);
        get("device/group", this::groups);
        get("device", this::areaDevices);
        get("v2/report/url", r -> url("report/" + device(r.need("deviceId")).id));
        open("GET", "report/{id}", this::report);
    }

    static Object[] code(int c) {
        for (Object[] o : CODES) if ((Integer) o[0] == c) return o;
        return null;
    }

    /** The type codes a device reports. */
    static Set<Integer> codes(Store.Device d) {
        Set<Integer> s = new HashSet<>();
        if (d.hardwareType == 2) {
            for (int c : new int[]{9, 12, 1, 5, 16, 20, 24}) s.add(c);
        } else if (d.hardwareType == 4) {
            for (int c : Series.FIRE) s.add(c);
        } else {
            for (int c : Series.SUPPLY) s.add(c);
            if (!"meter".equals(d.kind)) for (int c : Series.FIRE) s.add(c);
            if (d.hardwareType != 51) {
                for (int c : Series.LOAD) s.add(c);
                s.add(24);
            }
        }
        if (d.breaker) {
            s.add(122);
            s.add(120);
            if (d.hardwareType != 51) s.add(126);
        }
        return s;
    }

    static String show(int code, double v) {
        return code >= 20 && code <= 23 || code == 126 ? String.format("%.2f", v) : String.format("%.1f", v);
    }

    Store.Device dev(Store.Event e) { return mStore.device(e.dev); }

    Predicate<Store.Event> breakerIs(boolean breaker) { return e -> dev(e).breaker == breaker; }

    private Object index(Req r) {
        Store.Company c = company(r.str("companyId"));
        boolean breaker = Boolean.TRUE.equals(r.bool("breaker"));
        long now = now(), today = Series.dayStart(now);
        List<Store.Device> ds = devices(c.id, d -> "safety".equals(d.kind) && d.breaker == breaker);
        int online = 0, normal = 0, error = 0, warn = 0;
        for (Store.Device d : ds) {
            int st = state(d);
            if (d.online) online++;
            if (st == 1) normal++;
            else if (st == 2) warn++;
            else error++;
        }
        int[] open = new int[5], done = new int[5];
        long lastAlarm = -1;
        Map<String, Set<String>> bubbleDevs = new LinkedHashMap<>();
        Map<String, Integer> bubbleCount = new LinkedHashMap<>();
        long weekFrom = today - 6 * Series.D;
        for (Store.Event e : events(c.id, "safety", breakerIs(breaker))) {
            (e.disposed ? done : open)[e.type]++;
            if (e.type == 3) lastAlarm = Math.max(lastAlarm, e.time.getTime());
            if ((e.type == 2 || e.type == 3) && e.cat != null && e.time.getTime() >= weekFrom) {
                bubbleDevs.computeIfAbsent(e.cat, k -> new HashSet<>()).add(e.dev);
                bubbleCount.merge(e.cat, 1, Integer::sum);
            }
        }
        Map<String, Object> bubble = new LinkedHashMap<>();
        for (String cat : CATS)
            if (bubbleCount.containsKey(cat))
                bubble.put(cat, m("type", cat, "deviceSize", bubbleDevs.get(cat).size(), "eventCount", bubbleCount.get(cat)));
        List<Store.Device> meters = devices(c.id, metering(breaker));
        List<Object[]> tops = new ArrayList<>();
        double power = 0;
        for (Store.Device d : meters) {
            if (Series.has(d, now, now)) power += Series.power(d, now);
            tops.add(new Object[]{d.name, Series.energy(d, monthStart(now, 0), now, now)});
        }
        tops.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        List<Object> top = new ArrayList<>();
        for (Object[] t : tops.subList(0, Math.min(3, tops.size()))) top.add(m("des", t[0], "value", r1((Double) t[1]), "unit", "kWh"));
        double month = 0, lastMonth = 0, lastSame = 0, todayUse = 0, yest = 0;
        for (Store.Device d : meters) {
            month += Series.energy(d, monthStart(now, 0), now, now);
            lastMonth += Series.energy(d, monthStart(now, -1), monthStart(now, 0), now);
            lastSame += Series.energy(d, monthStart(now, -1), Math.min(monthStart(now, 0), monthStart(now, -1) + (now - monthStart(now, 0))), now);
            todayUse += Series.energy(d, today, now, now);
            yest += Series.energy(d, today - Series.D, today, now);
        }
        String rate = lastSame <= 0 ? "0%" : String.format("%+.1f%%", (month - lastSame) / lastSame * 100);
        long safeFrom = lastAlarm > 0 ? lastAlarm : today - c.createdDays * Series.D;
        return m("title", c.name, "companyId", c.id, "deviceTotal", ds.size(), "onLineTotal", online,
                "offLineTotal", ds.size() - online, "safeDay", (int) ((today - Series.dayStart(safeFrom)) / Series.D),
                "errorCount", open[3], "faultCount", open[4], "warnCount", open[2],
                "errorDisposeCount", done[3], "faultDisposeCount", done[4], "disposeCount", done[3] + done[4],
                "normalDeviceTotal", normal, "errorDeviceTotal", error, "warnDeviceTotal", warn,
                "weekFirstDay", fmt(weekFrom, "MM-dd"), "weekLastDay", fmt(today, "MM-dd"),
                "powerTotal", r1(power), "todayUse", r1(todayUse), "yestdayUse", r1(yest), "currMonthUse", r1(month),
                "lastMonthUse", r1(lastMonth), "energyUseRate", rate, "bubbleChart", bubble, "top", top);
    }

    private Object radar(Req r) {
        Store.Company c = company(r.str("companyId"));
        boolean breaker = Boolean.TRUE.equals(r.bool("breaker"));
        long from = period(2, r.str("date"))[0];
        int total = Math.max(1, devices(c.id, d -> "safety".equals(d.kind) && d.breaker == breaker).size());
        return m("lastMonthList", radarItems(c, breaker, monthStart(from, -1), from, total),
                "queryMonthList", radarItems(c, breaker, from, monthStart(from, 1), total));
    }

    private List<Object> radarItems(Store.Company c, boolean breaker, long from, long to, int total) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < CATS.length; i++) {
            String cat = CATS[i];
            Set<String> devs = new HashSet<>();
            for (Store.Event e : events(c.id, "safety", breakerIs(breaker)))
                if (cat.equals(e.cat) && e.time.getTime() >= from && e.time.getTime() < to) devs.add(e.dev);
            l.add(m("type", i + 1, "des", cat, "deviceCount", devs.size(), "rate", r1(devs.size() * 100.0 / total)));
        }
        return l;
    }

    Map<String, Object> eventBean(Store.Event e) {
        Store.Device d = dev(e);
        return m("id", e.id, "type", e.type, "createdAt", e.time, "deviceId", d.no, "deviceName", d.name,
                "location", d.location, "content", e.content, "disposed", e.disposed, "memorandum", e.memorandum,
                "operationUser", e.operationUser, "url", url(e.url), "disposeDate", e.disposeDate);
    }

    private Object exceptions(Req r) {
        int type = r.num("type", 0);
        String state = r.str("state"), group = r.str("groupId");
        Boolean breaker = r.bool("breaker");
        List<Object> out = new ArrayList<>();
        for (Store.Event e : events(company(r.str("companyId")).id, "safety", e -> true)) {
            Store.Device d = dev(e);
            if (type != 0 && e.type != type) continue;
            if (state != null && !state.isEmpty() && e.disposed != "1".equals(state)) continue;
            if (breaker != null && d.breaker != breaker) continue;
            if (group != null && !group.isEmpty() && !group.equals(d.groupId)) continue;
            out.add(eventBean(e));
        }
        return page(out, r);
    }

    private Store.Event event(String id) {
        Store.Event e = mStore.event(id);
        if (e == null) throw fail(400, "事件不存在");
        return e;
    }

    private Object process(Req r) {
        Store.Event e = event(r.need("eid"));
        if (e.disposed) throw fail(400, "事件已处理");
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(r.need("imageBase64"));
        } catch (IllegalArgumentException x) {
            throw fail(400, "图片数据无效");
        }
        if (photo.length == 0) throw fail(400, "图片数据无效");
        Store.Upload up = mStore.saveUpload(e.id + ".jpg", "image/jpeg", photo, r.user.username);
        mStore.dispose(e, r.need("memorandum"), r.need("userName"), "files/" + up.id, up.id);
        return "上传成功";
    }

    private Object disposed(Req r) {
        Store.Event e = event(r.need("id"));
        if (!e.disposed) mStore.dispose(e, null, r.user.name, null, null);
        return "处理成功";
    }

    private Object notices(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Record rec : event(r.need("eid")).records)
            out.add(m("noticeDateStr", fmt(mStore.ago(rec.at).getTime()), "noticeUser", rec.user, "noticeContent", rec.content));
        return out;
    }

    Map<String, Object> deviceBean(Store.Device d, boolean withException) {
        Map<String, Object> b = m("id", d.id, "deviceId", d.no, "deviceName", d.name, "alias", d.alias,
                "location", d.location, "online", d.online, "relaySwitch", d.relay, "state", state(d),
                "hardwareType", d.hardwareType, "breaker", d.breaker, "groupId", d.groupId);
        if (withException) b.put("exception", exception(latest(d, false)));
        return b;
    }

    private Object monitor(Req r) {
        Boolean online = r.bool("online"), breaker = r.bool("breaker");
        String group = r.str("groupId");
        List<Object> out = new ArrayList<>();
        for (Store.Device d : devices(company(r.str("companyId")).id, kind("safety")))
            if ((online == null || d.online == online) && (breaker == null || d.breaker == breaker)
                    && (group == null || group.isEmpty() || group.equals(d.groupId))) out.add(deviceBean(d, true));
        return page(out, r);
    }

    private Object search(Req r) {
        String k = r.str("keyword") == null ? "" : r.str("keyword").trim();
        Boolean breaker = r.bool("breaker");
        List<Object> out = new ArrayList<>();
        for (Store.Device d : devices(company(r.str("companyId")).id, kind("safety")))
            if ((breaker == null || d.breaker == breaker) && (d.name.contains(k) || d.no.contains(k) || d.location.contains(k)
                    || d.alias != null && d.alias.contains(k))) out.add(deviceBean(d, false));
        return out;
    }

    private Store.Device relayDevice(Req r) {
        Store.Device d = device(r.need("deviceId"));
        if (!"safety".equals(d.kind) || !d.relay && !d.breaker) throw fail(400, "设备不支持远程控制");
        if (!d.online) throw fail(400, "设备不在线");
        return d;
    }

    /** The device reports 0 while switched on and 1 while off: the command that would toggle it. */
    private Object relayStatus(Req r) {
        Store.Device d = relayDevice(r);
        return m("deviceId", d.id, "status", 1 - d.relayStatus);
    }

    private Object relaySwitch(Req r) {
        Store.Device d = relayDevice(r);
        int status = r.num("status", -1);
        if (status < 0 || status > 2) throw fail(400, "无效的操作");
        mStore.relay(d, status, r.user == null ? "" : r.user.username);
        return m("deviceId", d.id, "status", status);
    }

    private Object deviceType(Req r) {
        Set<Integer> has = codes(device(r.need("deviceId")));
        List<Object> out = new ArrayList<>();
        for (int g = 1; g <= 4; g++) {
            List<Object> l = new ArrayList<>();
            for (Object[] o : CODES) if ((Integer) o[4] == g && has.contains((Integer) o[0])) l.add(m("type", o[0], "name", o[1], "typeClass", o[3]));
            if (!l.isEmpty()) out.add(m("group", g, "list", l));
        }
        return out;
    }

    private Object deviceData(Req r) {
        Store.Device d = device(r.need("id"));
        Set<Integer> has = codes(d);
        if (r.str("types") != null && !r.str("types").isEmpty()) has.retainAll(parseTypes(r.str("types")));
        long now = now(), seen = Series.lastSeen(d, now);
        long[] t = Series.ticks(seen - Series.Q, seen);
        List<Object> data = new ArrayList<>();
        for (Object[] o : CODES) {
            int c = (Integer) o[0];
            if (!has.contains(c)) continue;
            boolean ok = t.length > 0 && Series.has(d, t[t.length - 1], now);
            data.add(m("type", c, "value", ok ? show(c, Series.read(d, c, t[t.length - 1])) : "", "unit", o[2], "des", o[1],
                    "createdAt", ok ? new Date(t[t.length - 1]) : null));
        }
        return m("id", d.id, "name", d.name, "deviceNo", d.no, "realtime_data", data);
    }

    static List<Integer> parseTypes(String s) {
        List<Integer> l = new ArrayList<>();
        for (String p : s.split(",")) {
            if (p.trim().isEmpty()) continue;
            try {
                l.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException e) {
                throw fail(400, "types 格式错误");
            }
        }
        return l;
    }

    /** Today's readings of the asked codes the device has, keyed by code. */
    Map<String, Object> curves(Store.Device d, List<Integer> types) {
        Set<Integer> has = codes(d);
        long now = now();
        Map<String, Object> out = new LinkedHashMap<>();
        for (int c : types) {
            if (!has.contains(c) || out.containsKey(String.valueOf(c))) continue;
            Object[] o = code(c);
            List<Object> l = new ArrayList<>();
            for (long t : Series.ticks(Series.dayStart(now), now))
                if (Series.has(d, t, now)) l.add(m("type", c, "createdAt", new Date(t), "value", r2(Series.read(d, c, t)), "des", o[1], "unit", o[2]));
            out.put(String.valueOf(c), l);
        }
        return out;
    }

    private Object curveByGroup(Req r) {
        int type = r.num("type", 1);
        int[] g = type == 1 ? Series.SUPPLY : type == 2 || type == 4 ? Series.FIRE : Series.LOAD;
        List<Integer> l = new ArrayList<>();
        for (int c : g) l.add(c);
        return curves(device(r.need("deviceNo")), l);
    }

    private Object groups(Req r) {
        String name = r.str("name"), cid = company(r.str("companyId")).id;
        List<Object> out = new ArrayList<>();
        for (Store.Area a : mStore.mAreas) {
            if (!a.companyId.equals(cid) || name != null && !a.name.contains(name.trim())) continue;
            int open = 0;
            for (Store.Event e : events(a.companyId, "safety", e -> !e.disposed)) if (a.id.equals(dev(e).groupId)) open++;
            out.add(m("id", a.id, "name", a.name, "contactName", a.contactName, "contactPhone", a.contactPhone,
                    "deviceCount", devices(a.companyId, d -> a.id.equals(d.groupId)).size(), "unDiposedCount", open));
        }
        return page(out, r);
    }

    private Object areaDevices(Req r) {
        Set<String> ids = new HashSet<>();
        for (String s : r.need("groupIds").split(",")) ids.add(s.trim());
        List<Object> out = new ArrayList<>();
        for (Store.Device d : devices(null, d -> ids.contains(d.groupId)))
            out.add(m("id", d.id, "name", d.name, "alias", d.alias, "deviceName", d.name, "deviceId", d.no,
                    "location", d.location, "online", d.online, "createdAt", new Date(Series.created(d, now()))));
        return page(out, r);
    }

    private Object report(Req r) {
        Store.Device d = mStore.device(r.vars.get("id"));
        if (d == null) throw fail(404, "设备不存在");
        long now = now();
        StringBuilder b = new StringBuilder("<p>设备编号：" + d.no + "　位置：" + d.location + "　状态：" + (d.online ? "在线" : "离线") + "</p>");
        b.append("<table border=\"1\"><tr><th>参数</th><th>今日最大</th><th>今日最小</th><th>今日平均</th></tr>");
        for (Object[] o : CODES) {
            int c = (Integer) o[0];
            if (!codes(d).contains(c) || c == 24) continue;
            double max = -Double.MAX_VALUE, min = Double.MAX_VALUE, sum = 0;
            int n = 0;
            for (long t : Series.ticks(Series.dayStart(now), now)) {
                if (!Series.has(d, t, now)) continue;
                double v = Series.read(d, c, t);
                max = Math.max(max, v);
                min = Math.min(min, v);
                sum += v;
                n++;
            }
            if (n > 0) b.append("<tr><td>").append(o[1]).append("</td><td>").append(show(c, max)).append(o[2]).append("</td><td>")
                    .append(show(c, min)).append(o[2]).append("</td><td>").append(show(c, sum / n)).append(o[2]).append("</td></tr>");
        }
        b.append("</table><h3>近期事件</h3><ul>");
        for (Store.Event e : events(d.companyId, d.kind, e -> e.dev.equals(d.id)))
            b.append("<li>").append(fmt(e.time.getTime())).append(" ").append(e.content).append(e.disposed ? "（已处理）" : "（未处理）").append("</li>");
        return AuthRoutes.html(d.name + " 检测报告", b.append("</ul>").toString());
    }
}
