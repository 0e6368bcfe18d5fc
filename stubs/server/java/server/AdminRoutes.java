// Part of the stand-in for the platform server: the admin dashboards (PHT admin overview and
// warning list, province/area overview; api.md §3.6).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AdminRoutes extends Routes {

    AdminRoutes(StandInServer s) {
        super(s);
        get("v2/pht/index", this::phtIndex);
        get("v2/pht/exceptions", this::phtExceptions);
        get("video/data", this::province);
    }

    static String duration(long ms) {
        long min = ms / 60_000L;
        return min >= 1440 ? min / 1440 + "天" + min % 1440 / 60 + "小时" : min >= 60 ? min / 60 + "小时" + min % 60 + "分钟" : min + "分钟";
    }

    Map<String, Object> exceptionItem(Store.Event e) {
        Store.Device d = mStore.device(e.dev);
        Store.Record last = e.records.isEmpty() ? null : e.records.get(e.records.size() - 1);
        return m("content", e.content, "deviceLocation", d.location, "deviceName", d.name, "disposeDate", e.disposeDate,
                "disposeState", e.disposed, "disposeUser", e.operationUser, "happenDate", e.time,
                "errorLongTime", duration((e.disposed ? e.disposeDate.getTime() : now()) - e.time.getTime()),
                "notification", last == null ? "未通知" : "已通知" + last.user);
    }

    List<Store.Event> alarms(List<Store.Company> cs, boolean openOnly) {
        List<Store.Event> l = new ArrayList<>();
        for (Store.Company c : cs) l.addAll(events(c.id, "safety", e -> (e.type == 3 || e.type == 4) && (!openOnly || !e.disposed)));
        l.sort((a, b) -> b.time.compareTo(a.time));
        return l;
    }

    private Object phtIndex(Req r) {
        List<Store.Company> cs = scope(r, r.str("companyId"));
        int on = 0, off = 0, err = 0, normal = 0;
        long now = now(), today = Series.dayStart(now), cur = monthStart(now, 0), last = monthStart(now, -1);
        double t = 0, y = 0, cm = 0, lm = 0, lastSame = 0;
        List<Object[]> groups = new ArrayList<>();
        for (Store.Company c : cs) {
            for (Store.Device d : devices(c.id, kind("safety"))) {
                if (d.online) on++; else off++;
                int st = state(d);
                if (st == 1) normal++;
                if (st == 3 || st == 4) err++;
            }
            t += companyEnergy(c.id, today, now);
            y += companyEnergy(c.id, today - Series.D, today);
            cm += companyEnergy(c.id, cur, now);
            lm += companyEnergy(c.id, last, cur);
            lastSame += companyEnergy(c.id, last, Math.min(cur, last + (now - cur)));
            for (Store.Area a : mStore.mAreas) {
                if (!a.companyId.equals(c.id)) continue;
                double e = 0;
                for (Store.Device d : devices(c.id, metering(null))) if (a.id.equals(d.groupId)) e += Series.energy(d, cur, now, now);
                if (e > 0) groups.add(new Object[]{a.name, e});
            }
        }
        groups.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        List<Object> groupItem = new ArrayList<>(), items = new ArrayList<>();
        for (Object[] g : groups.subList(0, Math.min(4, groups.size()))) groupItem.add(m("name", g[0], "useValue", r1((Double) g[1])));
        List<Store.Event> ev = alarms(cs, false);
        for (Store.Event e : ev.subList(0, Math.min(5, ev.size()))) items.add(exceptionItem(e));
        Store.Company one = cs.size() == 1 ? cs.get(0) : null;
        return m("companyId", one == null ? "" : one.id, "companyName", one == null ? "全部企业" : one.name,
                "onlineTotal", on, "offlineTotal", off, "errorTotal", err, "normalTotal", normal,
                "powerItem", m("todayTotal", r1(t), "yesterdayTotal", r1(y), "currMonthTotal", r1(cm), "lastMonthTotal", r1(lm),
                        "powerRate", lastSame <= 0 ? 0 : r2((cm - lastSame) / lastSame)),
                "exceptionItem", items, "groupItem", groupItem);
    }

    private Object phtExceptions(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Event e : alarms(scope(r, r.str("companyId")), false)) out.add(exceptionItem(e));
        return page(out, r);
    }

    private Object province(Req r) {
        Store.Region region = mStore.region(r.need("areaId"));
        if (region == null) return null;
        List<Store.Company> cs = new ArrayList<>();
        for (Store.Company c : mStore.mCompanies) if (region.id.equals(c.regionId)) cs.add(c);
        long now = now(), today = Series.dayStart(now), cur = monthStart(now, 0), last = monthStart(now, -1);
        int total = 0, on = 0;
        List<Object> companies = new ArrayList<>(), exceptions = new ArrayList<>();
        List<Object[]> todayUse = new ArrayList<>(), tops = new ArrayList<>();
        List<Store.Device> meters = new ArrayList<>();
        for (Store.Company c : cs) {
            int errors = 0;
            for (Store.Device d : devices(c.id, kind("safety"))) {
                total++;
                if (d.online) on++;
                int st = state(d);
                if (st == 3 || st == 4) errors++;
            }
            companies.add(m("id", c.id, "name", c.name, "lat", c.lat, "lng", c.lng, "state", errors == 0 ? 1 : 2));
            todayUse.add(new Object[]{c.name, companyEnergy(c.id, today, now)});
            for (Store.Device d : devices(c.id, metering(null))) {
                meters.add(d);
                tops.add(new Object[]{c.name, d.name, Series.energy(d, today, now, now)});
            }
        }
        List<Store.Event> open = alarms(cs, true);
        for (Store.Event e : open)
            exceptions.add(m("companyName", mStore.company(mStore.device(e.dev).companyId).name, "deviceName", mStore.device(e.dev).name,
                    "content", e.content, "happenTime", e.time));
        List<Double> curDays = new ArrayList<>(), lastDays = new ArrayList<>();
        double curTotal = 0, lastSame = 0;
        for (long a = cur; a <= now; a = Series.dayStart(a + Series.D + Series.H)) {
            double e = 0;
            for (Store.Device d : meters) e += Series.energy(d, a, Series.dayStart(a + Series.D + Series.H), now);
            curDays.add(r1(e));
            curTotal += e;
        }
        for (long a = last; a < cur; a = Series.dayStart(a + Series.D + Series.H)) {
            double e = 0;
            for (Store.Device d : meters) e += Series.energy(d, a, Series.dayStart(a + Series.D + Series.H), now);
            lastDays.add(r1(e));
            if (a - last <= now - cur) lastSame += e;
        }
        int peak = 0;
        double peakLoad = -1;
        for (int h = 0; h * Series.H + today <= now; h++) {
            double l = EnergyRoutes.meanLoad(meters, today + h * Series.H, today + (h + 1) * Series.H, now);
            if (l > peakLoad) { peakLoad = l; peak = h; }
        }
        todayUse.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        tops.sort((a, b) -> Double.compare((Double) b[2], (Double) a[2]));
        List<Object> useList = new ArrayList<>(), topList = new ArrayList<>();
        for (int i = 0; i < todayUse.size(); i++) useList.add(m("companyName", todayUse.get(i)[0], "index", i + 1, "value", r1((Double) todayUse.get(i)[1])));
        for (int i = 0; i < Math.min(3, tops.size()); i++)
            topList.add(m("companyName", tops.get(i)[0], "deviceName", tops.get(i)[1], "index", i + 1, "unit", "kWh", "value", r1((Double) tops.get(i)[2])));
        return m("areaName", region.name, "peakHour", String.format("%02d:00", peak), "companySize", cs.size(), "deviceTotal", total,
                "errorNumber", open.size(), "deviceOnlineSize", on, "deviceOfflineSize", total - on, "currMonthUseTotal", r1(curTotal),
                "powerRate", lastSame <= 0 ? 0 : r1((curTotal - lastSame) / lastSame * 100), "currMonthUseArray", curDays,
                "lastMonthUseArray", lastDays, "companyList", companies, "exceptionList", exceptions,
                "todayUsePowerList", useList, "topList", topList);
    }
}
