// Part of the stand-in for the platform server: what the route classes share (registration,
// paging, dates, filters over the store).
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

abstract class Routes {
    interface Handler { Object handle(Req r) throws Exception; }

    final StandInServer mServer;
    final Store mStore;

    Routes(StandInServer server) {
        mServer = server;
        mStore = server.store();
    }

    void get(String path, Handler h) { mServer.route("GET", path, true, h); }

    void post(String path, Handler h) { mServer.route("POST", path, true, h); }

    void put(String path, Handler h) { mServer.route("PUT", path, true, h); }

    /** A route that also answers without a token. */
    void open(String method, String path, Handler h) { mServer.route(method, path, false, h); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Req.Fail fail(int status, String msg) { return new Req.Fail(status, msg); }

    String url(String rel) {
        return rel == null || rel.isEmpty() || rel.contains("://") ? rel : mServer.baseUrl() + rel;
    }

    // ---- paging ----

    static Map<String, Object> page(List<?> all, int pageNum, int size) {
        int total = all.size();
        int pages = Math.max(1, (total + size - 1) / size);
        int num = Math.max(1, pageNum);
        List<Object> list = new ArrayList<>();
        if (num > pages) num = pages;
        else for (int i = (num - 1) * size; i < Math.min(total, num * size); i++) list.add(all.get(i));
        if (pageNum > pages) list.clear();
        return m("list", list, "pageNum", num, "pageSize", size, "size", list.size(), "pages", pages,
                "total", total, "hasNextPage", num < pages, "isFirstPage", num == 1, "isLastPage", num == pages);
    }

    static Map<String, Object> page(List<?> all, Req r) {
        return page(all, r.num("page", 1), r.size());
    }

    /** Sorts by a numeric column; order 0 = descending, 1 = ascending. */
    static <T> void sort(List<T> l, java.util.function.ToDoubleFunction<T> key, int order) {
        Comparator<T> c = Comparator.comparingDouble(key);
        l.sort(order == 1 ? c : c.reversed());
    }

    /** Max, min (with their times) and mean of a run of readings. */
    static final class Stat {
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE, sum;
        int n;
        long tMax, tMin;

        Stat add(double v, long t) {
            if (v > max) { max = v; tMax = t; }
            if (v < min) { min = v; tMin = t; }
            sum += v;
            n++;
            return this;
        }

        double avg() { return n == 0 ? 0 : sum / n; }
    }

    // ---- numbers and dates ----

    static double r1(double v) { return Math.round(v * 10) / 10.0; }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String fmt(long t, String pattern) { return new SimpleDateFormat(pattern).format(new Date(t)); }

    static String fmt(long t) { return fmt(t, "yyyy-MM-dd HH:mm:ss"); }

    static Date parse(String s, String pattern) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            return f.parse(s);
        } catch (ParseException e) {
            throw fail(400, "日期格式错误: " + s);
        }
    }

    /** The store's instant: readings exist up to it, "today" is its day. */
    long now() { return mStore.now(); }

    static long monthStart(long t, int add) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Series.dayStart(t));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, add);
        return c.getTimeInMillis();
    }

    static long yearStart(long t, int add) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthStart(t, 0));
        c.set(Calendar.MONTH, 0);
        c.add(Calendar.YEAR, add);
        return c.getTimeInMillis();
    }

    /** [from, to) of level 1 day (yyyy-MM-dd), 2 month (yyyy-MM), else year (yyyy); empty date = now. */
    long[] period(int level, String date) {
        boolean none = date == null || date.trim().isEmpty();
        if (level == 1) {
            long a = none ? Series.dayStart(now()) : parse(date.trim(), "yyyy-MM-dd").getTime();
            return new long[]{a, Series.dayStart(a + Series.D + Series.H)};
        }
        if (level == 2) {
            long a = none ? monthStart(now(), 0) : parse(date.trim().substring(0, Math.min(7, date.trim().length())), "yyyy-MM").getTime();
            return new long[]{a, monthStart(a, 1)};
        }
        long a = none ? yearStart(now(), 0) : parse(date.trim().substring(0, 4), "yyyy").getTime();
        return new long[]{a, yearStart(a, 1)};
    }

    // ---- store filters ----

    List<Store.Device> devices(String companyId, Predicate<Store.Device> p) {
        List<Store.Device> l = new ArrayList<>();
        for (Store.Device d : mStore.mDevices)
            if ((companyId == null || companyId.isEmpty() || d.companyId.equals(companyId)) && p.test(d)) l.add(d);
        return l;
    }

    static Predicate<Store.Device> kind(String k) { return d -> k.equals(d.kind); }

    /** Devices that meter energy: energy meters, or breakers when breaker is true. */
    static Predicate<Store.Device> metering(Boolean breaker) {
        return d -> breaker == null ? metering(true).test(d) || metering(false).test(d)
                : breaker ? "safety".equals(d.kind) && d.breaker && d.hardwareType != 51 : "meter".equals(d.kind);
    }

    /** Events of the given device kind in a company, newest first. */
    List<Store.Event> events(String companyId, String devKind, Predicate<Store.Event> p) {
        List<Store.Event> l = new ArrayList<>();
        for (Store.Event e : mStore.mEvents) {
            Store.Device d = mStore.device(e.dev);
            if (d == null || !devKind.equals(d.kind)) continue;
            if (companyId != null && !companyId.isEmpty() && !d.companyId.equals(companyId)) continue;
            if (p.test(e)) l.add(e);
        }
        l.sort((a, b) -> b.time.compareTo(a.time));
        return l;
    }

    /** The companies a request speaks of: its companyId, else the user's company, else the user's scope. */
    List<Store.Company> scope(Req r, String companyId) {
        List<Store.Company> l = new ArrayList<>();
        String id = companyId != null && !companyId.isEmpty() ? companyId : r.user == null ? null : r.user.companyId;
        if (id != null && !id.isEmpty()) {
            Store.Company c = mStore.company(id);
            if (c == null) throw fail(400, "企业不存在");
            l.add(c);
            return l;
        }
        for (Store.Company c : mStore.mCompanies)
            if (r.user == null || r.user.areaId == null || r.user.areaId.isEmpty() || r.user.areaId.equals(c.regionId)) l.add(c);
        return l;
    }

    Store.Company company(String id) {
        if (id == null || id.isEmpty()) throw fail(400, "缺少参数 companyId");
        Store.Company c = mStore.company(id);
        if (c == null) throw fail(400, "企业不存在");
        return c;
    }

    Store.Device device(String idOrNo) {
        if (idOrNo == null || idOrNo.isEmpty()) throw fail(400, "缺少设备参数");
        Store.Device d = mStore.device(idOrNo);
        if (d == null) throw fail(400, "设备不存在");
        return d;
    }

    boolean hasKind(Store.Company c, Predicate<Store.Device> p) { return !devices(c.id, p).isEmpty(); }

    /** Company bean with the module flags that follow from its devices. */
    Map<String, Object> companyBean(Store.Company c) {
        return m("id", c.id, "name", c.name, "cityName", c.city, "address", c.address, "useTypeDes", c.useTypeDes,
                "contactName", c.contactName, "contactPhone", c.contactPhone, "mainCapacity", c.mainCapacity,
                "mainTotal", c.mainTotal, "lat", c.lat, "lng", c.lng,
                "breaker", hasKind(c, d -> "safety".equals(d.kind) && d.breaker),
                "thermalImager", hasKind(c, kind("thermal")), "humitureState", hasKind(c, kind("humiture")),
                "wtglState", hasKind(c, kind("fiber")), "smokeSensor", hasKind(c, kind("smoke")),
                "gasState", hasKind(c, kind("gas")),
                "havElectricalSafety", hasKind(c, d -> "safety".equals(d.kind) && !d.breaker),
                "havPowerMonitor", hasKind(c, kind("meter")));
    }

    /** Energy of a company's metering devices over [from, to). */
    double companyEnergy(String companyId, long from, long to) {
        double s = 0;
        for (Store.Device d : devices(companyId, metering(null))) s += Series.energy(d, from, to, now());
        return s;
    }

    /** Safety state of a device: 3 alarm, 4 fault, 2 early warning, 1 normal (undisposed events). */
    int state(Store.Device d) {
        boolean a = false, f = false, w = false;
        for (Store.Event e : mStore.mEvents) {
            if (!e.dev.equals(d.id) || e.disposed) continue;
            a |= e.type == 3;
            f |= e.type == 4;
            w |= e.type == 2;
        }
        return a ? 3 : f ? 4 : w ? 2 : 1;
    }

    /** The newest undisposed (or, with recovered, unrecovered) event of a device, or null. */
    Store.Event latest(Store.Device d, boolean recovered) {
        Store.Event best = null;
        for (Store.Event e : mStore.mEvents)
            if (e.dev.equals(d.id) && (recovered ? e.recoverAt == null : !e.disposed) && (best == null || e.time.after(best.time))) best = e;
        return best;
    }

    static Map<String, Object> exception(Store.Event e) {
        return e == null ? null : m("content", e.content, "happenTime", e.time);
    }
}
