// Part of the stand-in for the platform server: home map, news, messages, company search and
// files (api.md §3.1; POST files is CommonService.singleFileUpload, used for meeting recordings).
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class HomeRoutes extends Routes {

    HomeRoutes(StandInServer s) {
        super(s);
        get("index/v2/distributionChart", this::map);
        get("v2/news", this::news);
        open("GET", "news/{id}", this::newsPage);
        open("GET", "v2/message", this::messages);
        get("v2/company", this::companies);
        get("v2/all_company", this::allCompanies);
        post("files", this::upload);
        open("GET", "files/{id}", this::file);
        open("GET", "img/{name}", r -> png(96, 96, r.vars.get("name").hashCode()));
    }

    private Object map(Req r) {
        List<Store.Company> cs = scope(r, null);
        Store.Company one = cs.size() == 1 ? cs.get(0) : null;
        List<Object> devs = new ArrayList<>(), comps = new ArrayList<>();
        Map<String, Object> flags = new LinkedHashMap<>();
        String[] keys = {"breaker", "gasState", "havElectricalSafety", "thermalImager", "humitureState", "havPowerMonitor", "smokeSensor", "wtglState"};
        for (String k : keys) flags.put(k, false);
        int online = 0, total = 0;
        boolean exception = false, fault = false;
        for (Store.Company c : cs) {
            Map<String, Object> b = companyBean(c);
            for (String k : keys) flags.put(k, (Boolean) flags.get(k) || (Boolean) b.get(k));
            int errors = 0;
            for (Store.Device d : devices(c.id, kind("safety"))) {
                int st = state(d);
                total++;
                if (d.online) online++;
                exception |= st == 3;
                fault |= st == 4;
                if (st == 3 || st == 4) errors++;
                devs.add(m("id", d.id, "deviceId", d.no, "deviceName", d.name, "lat", d.lat, "lng", d.lng,
                        "hardwareType", d.hardwareType, "online", d.online, "state", st));
            }
            comps.add(m("id", c.id, "name", c.name, "lat", c.lat, "lng", c.lng, "deviceError", errors));
        }
        return m("companyName", one == null ? "" : one.name, "companyAlias", one == null ? "" : one.name,
                "companyAddress", one == null ? "" : one.address, "companyLat", one == null ? 0 : one.lat,
                "companyLng", one == null ? 0 : one.lng, "indexImage", one == null ? 0 : one.indexImage,
                "deviceCount", total, "onlineDeviceCount", online, "offlineDeviceCount", total - online,
                "exception", exception, "fault", fault, "roleName", r.user.rname,
                "deviceDTOList", devs, "companyDTOList", comps,
                "breaker", flags.get("breaker"), "gasState", flags.get("gasState"),
                "havElectricalSafety", flags.get("havElectricalSafety"), "havHeatVideo", flags.get("thermalImager"),
                "havHumiture", flags.get("humitureState"), "havPowerMonitor", flags.get("havPowerMonitor"),
                "smokeSensor", flags.get("smokeSensor"), "wtglState", flags.get("wtglState"));
    }

    private Object news(Req r) {
        List<Store.News> l = new ArrayList<>(mStore.mNews);
        l.sort((a, b) -> b.time.compareTo(a.time));
        List<Object> out = new ArrayList<>();
        for (Store.News n : l)
            out.add(m("id", n.id, "title", n.title, "createdAt", n.time, "newsAbstract", n.newsAbstract,
                    "cover", url(n.cover), "url", url("news/" + n.id), "click", n.click));
        return page(out, r);
    }

    private Object newsPage(Req r) {
        for (Store.News n : mStore.mNews)
            if (n.id.equals(r.vars.get("id"))) return AuthRoutes.html(n.title, "<p>" + fmt(n.time.getTime()) + "</p><p>" + n.body + "</p>");
        throw fail(404, "新闻不存在");
    }

    private Object messages(Req r) {
        List<Store.Message> l = new ArrayList<>(mStore.mMessages);
        l.sort((a, b) -> b.time.compareTo(a.time));
        List<Object> out = new ArrayList<>();
        for (Store.Message n : l) out.add(m("title", n.title, "content", n.content, "createdAt", n.time));
        return page(out, r);
    }

    private Object companies(Req r) {
        String k = r.str("companyName");
        List<Object> out = new ArrayList<>();
        for (Store.Company c : scope(r, null))
            if (k == null || c.name.contains(k.trim())) out.add(companyBean(c));
        return out;
    }

    private Object allCompanies(Req r) {
        Map<String, List<Object>> byCity = new LinkedHashMap<>();
        for (Store.Company c : scope(r, null)) byCity.computeIfAbsent(c.city, x -> new ArrayList<>()).add(companyBean(c));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byCity.entrySet()) out.add(m("city", e.getKey(), "companies", e.getValue()));
        return out;
    }

    /** Stores the multipart part "file" and answers its URL as a bare JSON string. */
    private Object upload(Req r) {
        Req.Part p = r.parts.get("file");
        if (p == null || p.bytes.length == 0) throw fail(400, "没有上传文件");
        Store.Upload up = mStore.saveUpload(p.filename, p.type, p.bytes, r.user.username);
        return AuthRoutes.bare(url("files/" + up.id));
    }

    private Object file(Req r) {
        Store.Upload up = mStore.upload(r.vars.get("id"));
        if (up == null) throw fail(404, "文件不存在");
        return new StandInServer.Raw(up.contentType == null ? "application/octet-stream" : up.contentType, up.bytes);
    }

    /** A plain picture (covers, avatars, camera frames): a colour from seed with a lighter band. */
    static StandInServer.Raw png(int w, int h, int seed) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(seed & 0x7f7f7f | 0x202020));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(seed & 0x7f7f7f | 0x808080));
        g.fillRect(0, h / 3, w, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StandInServer.Raw("image/png", out.toByteArray());
    }
}
