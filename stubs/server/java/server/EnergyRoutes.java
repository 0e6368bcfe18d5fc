// Part of the stand-in for the platform server: energy management (load, consumption, analyses,
// harmonics, unbalance, voltage qualification; api.md §3.11), all computed from the readings.
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

class EnergyRoutes extends Routes {
    static final String[] TARIFF = {"", "尖", "峰", "平", "谷"};
    static final int[] ORDERS = {3, 5, 7, 9, 11, 13};
    static final double[] WEIGHTS = {0.6, 0.45, 0.3, 0.2, 0.15, 0.1};
    static final double V_LOW = 198, V_HIGH = 235.4, UNBALANCE_LIMIT = 15;

    EnergyRoutes(StandInServer s) {
        super(s);
        get("nx/api/index", this::index);
        get("nx/api/load", this::load);
        get("nx/api/month_energy", this::monthEnergy);
        get("nx/api/warn_data", this::warnings);
        get("nx/api/device_record", this::deviceRecord);
        get("nx/api/device_list", this::deviceList);
        get("nx/api/power_index", this::powerIndex);
        get("nx/api/load_index", this::loadIndex);
        get("nx/api/r/{flag}", this::phases);
        get("nx/api/r/{flag}/detail", this::phaseDetail);
        get("api/PF", r -> {
            r.vars.put("flag", "F");
            return phases(r);
        });
        get("nx/api/power_info", this::powerInfo);
        get("nx/api/load_info", this::loadInfo);
        get("nx/api/dayLoad", r -> loadCurve(device(r.need("deviceNo")), period(1, r.need("date"))));
        get("nx/api/xb", this::harmonics);
        get("nx/api/xb-detail", r -> harmonic(device(r.need("deviceId")), harmonicPeriod(r.str("date"))));
        get("nx/api/bph", this::unbalance);
        get("nx/api/bph_detail", this::unbalanceDetail);
        get("nx/api/eligibility", this::eligibility);
        get("api/company", this::archive);
    }

    /** The metering devices a list speaks of: the company's (breaker or not; without companyId the user's), or the one named. */
    List<Store.Device> pool(Req r, String devParam) {
        String one = r.str(devParam);
        List<Store.Device> l = new ArrayList<>();
        if (one != null && !one.trim().isEmpty()) {
            l.add(device(one.trim()));
            return l;
        }
        if (r.str("companyId") != null) return devices(company(r.str("companyId")).id, metering(r.bool("breaker")));
        for (Store.Company c : scope(r, null)) l.addAll(devices(c.id, metering(r.bool("breaker"))));
        return l;
    }

    Map<String, Object> analyDevice(Store.Device d) {
        return m("id", d.id, "deviceId", d.no, "deviceName", d.name, "alias", d.alias, "location", d.location,
                "online", d.online, "createdAt", new Date(Series.created(d, now())));
    }

    private Object index(Req r) {
        Store.Company c = company(r.str("companyId"));
        long now = now(), since = Series.dayStart(now) - c.createdDays * Series.D;
        int count = 0;
        for (Store.Event e : events(c.id, "meter", e -> true)) {
            since = Math.max(since, e.time.getTime());
            if (e.time.getTime() >= monthStart(now, 0)) count++;
        }
        return m("safeDay", (int) ((Series.dayStart(now) - Series.dayStart(since)) / Series.D), "exceptionCount", count, "company", companyBean(c));
    }

    /** Sum over devices of the mean load in [from, to). */
    static double meanLoad(List<Store.Device> ds, long from, long to, long now) {
        double s = 0;
        for (Store.Device d : ds) {
            Stat st = new Stat();
            for (long t : Series.ticks(from, Math.min(to, now + 1) - 1)) if (Series.has(d, t, now)) st.add(Series.power(d, t), t);
            s += st.avg();
        }
        return s;
    }

    private Object load(Req r) {
        List<Store.Device> ds = devices(company(r.str("companyId")).id, metering(null));
        long now = now(), today = Series.dayStart(now);
        List<Object> todayList = new ArrayList<>(), yesterdayList = new ArrayList<>();
        Object[] maxT = null, maxY = null;
        for (int h = 0; h < 24; h++) {
            long y = today - Series.D + h * Series.H, t = today + h * Series.H;
            Object[] py = {r2(meanLoad(ds, y, y + Series.H, now)), y};
            yesterdayList.add(m("value", py[0], "unit", "kW", "createdAt", new Date(y)));
            if (maxY == null || (Double) py[0] > (Double) maxY[0]) maxY = py;
            if (t > now) continue;
            Object[] pt = {r2(meanLoad(ds, t, t + Series.H, now)), t};
            todayList.add(m("value", pt[0], "unit", "kW", "createdAt", new Date(t)));
            if (maxT == null || (Double) pt[0] > (Double) maxT[0]) maxT = pt;
        }
        return m("todayMax", m("value", maxT[0], "unit", "kW", "createdAt", new Date((Long) maxT[1])),
                "yesterdayMax", m("value", maxY[0], "unit", "kW", "createdAt", new Date((Long) maxY[1])),
                "todayList", todayList, "yesterdayList", yesterdayList);
    }

    private Object monthEnergy(Req r) {
        Store.Company c = company(r.str("companyId"));
        long now = now(), cur = monthStart(now, 0), last = monthStart(now, -1);
        List<Double> curDays = new ArrayList<>(), lastDays = new ArrayList<>();
        double curTotal = 0, lastTotal = 0, lastSame = 0;
        for (long d = cur; d <= now; d = Series.dayStart(d + Series.D + Series.H)) curDays.add(r1(companyEnergy(c.id, d, Series.dayStart(d + Series.D + Series.H))));
        for (long d = last; d < cur; d = Series.dayStart(d + Series.D + Series.H)) {
            double e = companyEnergy(c.id, d, Series.dayStart(d + Series.D + Series.H));
            lastDays.add(r1(e));
            lastTotal += e;
            if (d - last <= now - cur) lastSame += e;
        }
        for (double v : curDays) curTotal += v;
        double[] split = new double[6];
        for (Store.Device d : devices(c.id, metering(null))) {
            double[] s = Series.split(d, cur, now, now);
            for (int i = 0; i < 5; i++) split[i] += s[i];
        }
        List<Object> pie = new ArrayList<>();
        for (int i = 1; i <= 4; i++)
            pie.add(m("type", i, "des", TARIFF[i], "rate", split[0] <= 0 ? 0 : r2(split[i] / split[0]), "useValue", r1(split[i])));
        return m("currMonthTotal", String.format("%.1f", curTotal), "lastMonthTotal", String.format("%.1f", lastTotal),
                "rate", lastSame <= 0 ? "0%" : String.format("%+.1f%%", (curTotal - lastSame) / lastSame * 100),
                "currMonthChart", curDays, "lastMonthChart", lastDays, "pieChart", pie);
    }

    private Object warnings(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Event e : events(company(r.str("companyId")).id, "meter", e -> true))
            out.add(m("id", e.id, "createdAt", e.time, "deviceName", mStore.device(e.dev).name, "content", e.content));
        return out;
    }

    private Object deviceRecord(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Company c : scope(r, null)) {
            List<Object> l = new ArrayList<>();
            for (Store.Device d : devices(c.id, metering(null))) l.add(analyDevice(d));
            out.add(m("companyId", c.id, "companyName", c.name, "deviceList", l));
        }
        return out;
    }

    private Object deviceList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Device d : pool(r, "deviceNo")) out.add(analyDevice(d));
        return Boolean.FALSE.equals(r.bool("isPage")) ? page(out, 1, Math.max(1, out.size())) : page(out, r);
    }

    private Object powerIndex(Req r) {
        long[] p = period(r.num("level", 1), r.str("date"));
        List<Object[]> rows = new ArrayList<>();
        for (Store.Device d : pool(r, "deviceNo")) {
            double[] s = Series.split(d, p[0], p[1], now());
            rows.add(new Object[]{d, s});
        }
        int[] col = {0, 0, 2, 3, 4, 1};
        int idx = Math.max(1, Math.min(5, r.num("index", 1)));
        sort(rows, o -> ((double[]) o[1])[col[idx]], r.num("order", 0));
        List<Object> out = new ArrayList<>();
        for (Object[] o : rows) {
            Store.Device d = (Store.Device) o[0];
            double[] s = (double[]) o[1];
            out.add(m("deviceNo", d.no, "deviceName", d.name, "powerTotal", r2(s[0]), "powerPeak", r2(s[2]), "powerFlat", r2(s[3]),
                    "powerValley", r2(s[4]), "powerCusp", r2(s[1]), "reactivePowerTotal", r2(s[5]), "type", 0));
        }
        return page(out, r);
    }

    Stat loadStat(Store.Device d, long from, long to) {
        long now = now();
        Stat st = new Stat();
        for (long t : Series.ticks(from, Math.min(to, now + 1) - 1)) if (Series.has(d, t, now)) st.add(Series.power(d, t), t);
        return st;
    }

    private Object loadIndex(Req r) {
        long[] p = period(r.num("level", 1), r.str("date"));
        List<Object[]> rows = new ArrayList<>();
        for (Store.Device d : pool(r, "deviceNo")) {
            Stat s = loadStat(d, p[0], p[1]);
            Double[] v = s.n == 0 ? new Double[5] : new Double[]{r2(s.max), r2(s.min), r2(s.avg()),
                    r2(s.max <= 0 ? 0 : (s.max - s.min) / s.max * 100), r2(s.max <= 0 ? 0 : s.avg() / s.max * 100)};
            rows.add(new Object[]{d, v});
        }
        int idx = Math.max(1, Math.min(5, r.num("index", 1))) - 1;
        sort(rows, o -> {
            Double v = ((Double[]) o[1])[idx];
            return v == null ? -1 : v;
        }, r.num("order", 0));
        List<Object> out = new ArrayList<>();
        for (Object[] o : rows) {
            Store.Device d = (Store.Device) o[0];
            Double[] v = (Double[]) o[1];
            out.add(m("deviceNo", d.no, "deviceName", d.name, "maxLoad", v[0], "minLoad", v[1], "avgLoad", v[2],
                    "peakValleyRate", v[3], "loadRate", v[4]));
        }
        return page(out, r);
    }

    /** Codes of a phase analysis: a, b, c, all, l, kg (0 = none). */
    static int[] flagCodes(String flag) {
        if ("V".equals(flag)) return new int[]{9, 10, 11, 0, 0, 122};
        if ("A".equals(flag)) return new int[]{12, 13, 14, 0, 15, 120};
        if ("F".equals(flag)) return new int[]{21, 22, 23, 20, 0, 126};
        throw fail(400, "不支持的分析类型");
    }

    /** Today's extreme of each phase quantity (the lowest for power factor), with the time of the phase extreme. */
    private Object phases(Req r) {
        String flag = r.vars.get("flag");
        int[] codes = flagCodes(flag);
        boolean low = "F".equals(flag);
        long now = now(), today = Series.dayStart(now);
        List<Object[]> rows = new ArrayList<>();
        for (Store.Device d : pool(r, "deviceNo")) {
            Set<Integer> has = SafetyRoutes.codes(d);
            Double[] v = new Double[6];
            long when = -1;
            double ext = 0;
            for (int i = 0; i < 6; i++) {
                if (codes[i] == 0 || !has.contains(codes[i])) continue;
                Stat s = new Stat();
                for (long t : Series.ticks(today, now)) if (Series.has(d, t, now)) s.add(Series.read(d, codes[i], t), t);
                if (s.n == 0) continue;
                v[i] = r2(low ? s.min : s.max);
                if (i < 3 && (when < 0 || (low ? s.min < ext : s.max > ext))) {
                    ext = low ? s.min : s.max;
                    when = low ? s.tMin : s.tMax;
                }
            }
            if (v[3] == null && v[0] != null && !low) v[3] = Math.max(v[0], Math.max(v[1] == null ? 0 : v[1], v[2] == null ? 0 : v[2]));
            rows.add(new Object[]{d, v, when < 0 ? null : fmt(when, "HH:mm:ss")});
        }
        // current: the 4th column is the neutral current
        int[] col = "A".equals(flag) ? new int[]{0, 0, 1, 2, 4, 4, 5} : new int[]{0, 0, 1, 2, 3, 4, 5};
        int idx = Math.max(1, Math.min(6, r.num("index", 1)));
        sort(rows, o -> {
            Double x = ((Double[]) o[1])[col[idx]];
            return x == null ? -1 : x;
        }, r.num("order", 0));
        List<Object> out = new ArrayList<>();
        for (Object[] o : rows) {
            Store.Device d = (Store.Device) o[0];
            Double[] v = (Double[]) o[1];
            out.add(m("deviceNo", d.no, "deviceName", d.name, "a", v[0], "b", v[1], "c", v[2], "all", v[3], "l", v[4], "kg", v[5], "date", o[2]));
        }
        return page(out, r);
    }

    private Object phaseDetail(Req r) {
        int[] codes = flagCodes(r.vars.get("flag"));
        Store.Device d = device(r.need("deviceNo"));
        long[] p = period(1, r.str("date"));
        Set<Integer> has = SafetyRoutes.codes(d);
        List<Object> out = new ArrayList<>();
        long now = now();
        for (int i : new int[]{0, 1, 2, 3, 5}) {
            int c = codes[i];
            if (c == 0 || !has.contains(c) || c == 20 && !has.contains(21)) continue;
            Object[] o = SafetyRoutes.code(c);
            List<Object> l = new ArrayList<>();
            Stat s = new Stat();
            for (long t : Series.ticks(p[0], p[1] - 1)) {
                if (!Series.has(d, t, now)) continue;
                double v = Series.read(d, c, t);
                s.add(v, t);
                l.add(m("type", c, "createdAt", new Date(t), "value", r2(v), "des", o[1], "unit", o[2]));
            }
            if (s.n > 0) out.add(m("type", c, "list", l, "maxValue", r2(s.max), "maxValueDate", fmt(s.tMax),
                    "minValue", r2(s.min), "minValueDate", fmt(s.tMin)));
        }
        return out;
    }

    /** Energy per hour (level 1), per day (level 2) or per month (else) of the period. */
    private Object powerInfo(Req r) {
        Store.Device d = device(r.need("deviceNo"));
        int level = r.num("level", 1);
        long[] p = period(level, r.str("date"));
        long now = now();
        List<Double> data = new ArrayList<>();
        Stat s = new Stat();
        String pattern = level == 1 ? "yyyy-MM-dd HH:00" : level == 2 ? "yyyy-MM-dd" : "yyyy-MM";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(p[0]);
        boolean any = false;
        while (c.getTimeInMillis() < p[1]) {
            long a = c.getTimeInMillis();
            c.add(level == 1 ? Calendar.HOUR_OF_DAY : level == 2 ? Calendar.DAY_OF_MONTH : Calendar.MONTH, 1);
            double e = Series.energy(d, a, c.getTimeInMillis(), now);
            data.add(r2(e));
            if (a <= now && Series.lastSeen(d, now) >= a && Series.created(d, now) < c.getTimeInMillis()) {
                s.add(e, a);
                any |= e > 0;
            }
        }
        if (!any) return m("data", new ArrayList<>(), "maxValue", 0, "maxValueDate", "", "minValue", 0, "minValueDate", "");
        return m("data", data, "maxValue", r2(s.max), "maxValueDate", fmt(s.tMax, pattern), "minValue", r2(s.min),
                "minValueDate", fmt(s.tMin, pattern));
    }

    List<Object> loadCurve(Store.Device d, long[] p) {
        List<Object> l = new ArrayList<>();
        long now = now();
        for (long t : Series.ticks(p[0], Math.min(p[1] - 1, now)))
            if (Series.has(d, t, now)) l.add(m("type", 16, "createdAt", new Date(t), "value", r2(Series.power(d, t)), "des", "负荷", "unit", "kW"));
        return l;
    }

    private Object loadInfo(Req r) {
        Store.Device d = device(r.need("deviceNo"));
        if (r.num("level", 1) == 1) {
            long[] p = period(1, r.str("date"));
            Stat s = loadStat(d, p[0], p[1]);
            boolean none = s.n == 0;
            return m("maxLoad", none ? 0 : r2(s.max), "maxLoadDate", none ? "—" : fmt(s.tMax, "HH:mm"),
                    "minLoad", none ? 0 : r2(s.min), "minLoadDate", none ? "—" : fmt(s.tMin, "HH:mm"),
                    "avgLoad", r2(s.avg()), "loadRate", none || s.max <= 0 ? 0 : r2(s.avg() / s.max * 100),
                    "peakValley", none ? 0 : r2(s.max - s.min), "peakValleyRate", none || s.max <= 0 ? 0 : r2((s.max - s.min) / s.max * 100),
                    "list", loadCurve(d, p));
        }
        long[] p = period(2, r.str("date"));
        List<Object> days = new ArrayList<>();
        for (long a = p[0]; a < p[1]; a = Series.dayStart(a + Series.D + Series.H)) {
            long b = Series.dayStart(a + Series.D + Series.H);
            Stat s = loadStat(d, a, b), v = new Stat();
            if (s.n == 0) continue;
            for (long t : Series.ticks(a, Math.min(b, now() + 1) - 1)) if (Series.has(d, t, now())) v.add(Series.volt(d, 0, t), t);
            days.add(m("id", fmt(a, "yyyy-MM-dd"), "avg", r2(s.avg()), "max", r2(s.max), "min", r2(s.min), "maxV", r1(v.max), "minV", r1(v.min)));
        }
        // the screen labels the first curve as the month's first day
        return m("list", days, "dayLoadCurve", loadCurve(d, new long[]{p[0], Series.dayStart(p[0] + Series.D + Series.H)}));
    }

    /** A day (yyyy-MM-dd) or a month (yyyy-MM); today when empty. */
    long[] harmonicPeriod(String date) {
        return date != null && date.trim().length() == 7 ? period(2, date) : period(1, date);
    }

    Map<String, Object> harmonic(Store.Device d, long[] p) {
        long now = now();
        Stat[] v = new Stat[3], a = new Stat[3];
        for (int k = 0; k < 3; k++) {
            v[k] = new Stat();
            a[k] = new Stat();
        }
        int phases = Series.single(d) ? 1 : 3;
        for (long t : Series.ticks(p[0], Math.min(p[1], now + 1) - 1)) {
            if (!Series.has(d, t, now)) continue;
            for (int k = 0; k < phases; k++) {
                v[k].add(Series.thdV(d, k, t), t);
                a[k].add(Series.thdA(d, k, t), t);
            }
        }
        Map<String, Object> b = m("deviceId", d.id, "deviceNo", d.no, "deviceName", d.name, "deviceType", d.hardwareType);
        String[] ph = {"a", "b", "c"};
        for (int k = 0; k < 3; k++) {
            b.put("distortionGetV" + ph[k], v[k].n == 0 ? 0 : r2(v[k].max));
            b.put("distortionGetV" + ph[k] + "Date", v[k].n == 0 ? "" : fmt(v[k].tMax));
            b.put("distortionGetA" + ph[k], a[k].n == 0 ? 0 : r2(a[k].max));
            b.put("distortionGetA" + ph[k] + "Date", a[k].n == 0 ? "" : fmt(a[k].tMax));
        }
        b.put("voltageItem", harmonicItems(v));
        b.put("currentItem", harmonicItems(a));
        return b;
    }

    static List<Object> harmonicItems(Stat[] s) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < ORDERS.length; i++) {
            Map<String, Object> it = m("type", ORDERS[i], "desc", ORDERS[i] + "次谐波");
            String[] ph = {"A", "B", "C"};
            for (int k = 0; k < 3; k++) {
                it.put("valueGet" + ph[k], s[k].n == 0 ? 0 : r2(s[k].max * WEIGHTS[i]));
                it.put("value" + ph[k] + "Date", s[k].n == 0 ? "" : fmt(s[k].tMax));
            }
            l.add(it);
        }
        return l;
    }

    private Object harmonics(Req r) {
        long[] p = harmonicPeriod(r.str("date"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Device d : pool(r, "deviceId")) rows.add(harmonic(d, p));
        String[] keys = {"distortionGetVa", "distortionGetVb", "distortionGetVc", "distortionGetAa", "distortionGetAb", "distortionGetAc"};
        String key = keys[Math.max(1, Math.min(6, r.num("index", 1))) - 1];
        sort(rows, b -> ((Number) b.get(key)).doubleValue(), r.num("order", 0));
        return page(rows, r);
    }

    private Object unbalance(Req r) {
        long[] p = period(2, r.str("date"));
        long now = now();
        List<Object[]> rows = new ArrayList<>();
        for (Store.Device d : pool(r, "deviceId")) {
            if (Series.single(d)) continue;
            Stat s = new Stat();
            for (long t : Series.ticks(p[0], Math.min(p[1], now + 1) - 1)) if (Series.has(d, t, now)) s.add(Series.unbalance(d, t), t);
            if (s.n > 0) rows.add(new Object[]{d, s});
        }
        sort(rows, o -> ((Stat) o[1]).max, r.num("sort", 0));
        List<Object> out = new ArrayList<>();
        for (Object[] o : rows) {
            Store.Device d = (Store.Device) o[0];
            Stat s = (Stat) o[1];
            out.add(m("deviceId", d.no, "deviceName", d.name, "maxValue", r2(s.max), "minValue", r2(s.min),
                    "maxValueDate", new Date(s.tMax), "minValueDate", new Date(s.tMin), "maxValueDateStr", fmt(s.tMax),
                    "minValueDateStr", fmt(s.tMin), "showRed", s.max > UNBALANCE_LIMIT, "unit", "%"));
        }
        return out;
    }

    private Object unbalanceDetail(Req r) {
        Store.Device d = device(r.need("deviceId"));
        long[] p = period(2, r.str("date"));
        long now = now();
        List<Object> days = new ArrayList<>();
        Stat all = new Stat();
        for (long a = p[0]; a < p[1] && !Series.single(d); a = Series.dayStart(a + Series.D + Series.H)) {
            Stat s = new Stat();
            for (long t : Series.ticks(a, Math.min(Series.dayStart(a + Series.D + Series.H), now + 1) - 1))
                if (Series.has(d, t, now)) s.add(Series.unbalance(d, t), t);
            if (s.n == 0) continue;
            all.add(s.max, s.tMax);
            days.add(m("day", fmt(a, "MM-dd"), "time", fmt(s.tMax, "HH:mm:ss"), "maxValue", r2(s.max),
                    "currentA", r2(Series.amp(d, 0, s.tMax)), "currentB", r2(Series.amp(d, 1, s.tMax)), "currentC", r2(Series.amp(d, 2, s.tMax)),
                    "currentUnit", "A", "unit", "%", "showRed", s.max > UNBALANCE_LIMIT));
        }
        boolean none = all.n == 0;
        return m("currentA", none ? 0 : r2(Series.amp(d, 0, all.tMax)), "currentB", none ? 0 : r2(Series.amp(d, 1, all.tMax)),
                "currentC", none ? 0 : r2(Series.amp(d, 2, all.tMax)), "dayList", days,
                "maxValueDay", none ? "" : fmt(all.tMax, "yyyy-MM-dd"), "maxValueTime", none ? "" : fmt(all.tMax, "HH:mm:ss"));
    }

    private Object eligibility(Req r) {
        Store.Device d = device(r.need("deviceId"));
        long[] p = period(2, r.str("date"));
        long now = now();
        int phases = Series.single(d) ? 1 : 3;
        Stat[] s = {new Stat(), new Stat(), new Stat()};
        int[] ok = new int[3];
        List<Object> days = new ArrayList<>();
        for (long a = p[0]; a < p[1]; a = Series.dayStart(a + Series.D + Series.H)) {
            Stat day = new Stat();
            for (long t : Series.ticks(a, Math.min(Series.dayStart(a + Series.D + Series.H), now + 1) - 1)) {
                if (!Series.has(d, t, now)) continue;
                for (int k = 0; k < phases; k++) {
                    double v = Series.volt(d, k, t);
                    s[k].add(v, t);
                    day.add(v, t);
                    if (v >= V_LOW && v <= V_HIGH) ok[k]++;
                }
            }
            if (day.n > 0) days.add(m("date", fmt(a, "yyyy-MM-dd"), "thresholdValue", String.format("%.1fV~%.1fV", day.min, day.max),
                    "alarmState", day.min < V_LOW || day.max > V_HIGH));
        }
        Map<String, Object> b = m("list", days);
        String[] ph = {"A", "B", "C"};
        for (int k = 0; k < 3; k++) {
            boolean none = s[k].n == 0;
            b.put("eligibilityGet" + ph[k], none ? 0 : r2(ok[k] * 100.0 / s[k].n));
            b.put("voltageGet" + ph[k] + "ByMax", none ? 0 : r1(s[k].max));
            b.put("voltageGet" + ph[k] + "ByMin", none ? 0 : r1(s[k].min));
            b.put("voltage" + ph[k] + "MaxDate", none ? "" : fmt(s[k].tMax, "yyyy-MM-dd HH:mm"));
            b.put("voltage" + ph[k] + "MinDate", none ? "" : fmt(s[k].tMin, "yyyy-MM-dd HH:mm"));
        }
        return b;
    }

    private Object archive(Req r) {
        List<Store.Company> cs = scope(r, null);
        if (cs.size() != 1) throw fail(400, "当前用户未绑定企业");
        return companyBean(cs.get(0));
    }
}
