// Stands in for the platform server's database: the seed file (stubs/server/seed.json) plus
// everything the app writes while the server runs. Tests read the kept writes from here.
package server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store {

    public static class Region { public String id, name; }

    public static class Company {
        public String id, name, city, address, useTypeDes, contactName, contactPhone, regionId;
        public double lat, lng;
        public int mainCapacity, mainTotal, indexImage, createdDays;
    }

    /** A device group, shown as an area in the app. */
    public static class Area { public String id, companyId, name, contactName, contactPhone; }

    public static class User {
        public String id, username, password, name, phone, rname, roleDesc, companyId, areaId;
    }

    /** Spot of a thermal camera: a point or an area with a base temperature. */
    public static class Spot { public int index; public String des; public double temp; }

    public static class Part {
        public String id, name, from, to, maxUp, minDown, diffUp;
        public int no;
        public double temp;
    }

    public static class Channel { public String id, name, range; public List<Part> parts; }

    public static class Device {
        // kind: safety (monitors and breakers), meter, thermal, humiture, fiber, smoke, gas
        public String id, no, kind, companyId, groupId, name, alias, location, model;
        public int hardwareType, offlineDays, createdDays;
        // relay: the device has a remote relay switch; relayStatus: its state (1 open, 0 closed)
        public boolean online, relay, breaker, removed;
        public int relayStatus;
        public double lat, lng;
        // series parameters: load kW, voltage base, temperature base, leakage base, unbalance
        public double load, vbase = 220, temp = 28, leak = 40, unbal = 0.12, hum = 55;
        // thermal camera: P2P uuid, inputs it really has, "<input>_<channel>" codes, NVR paths
        public String uuid, videoCode, thermalCode, videoNvr, heatNvr;
        public List<String> inputs;
        public boolean nvr, ptz;
        public int network;
        public List<Spot> points, areas;
        public String imei, imsi, typeDes;
        public List<Channel> channels;
        // kept writes
        public volatile Date lastCheck;
    }

    public static class Record { public String at, user, content; }

    /** Any event: safety (type 2/3/4), energy warning, thermal, humiture, smoke, gas, fiber. */
    public static class Event {
        public String id, dev, cat, content, at, recover, channel, part;
        public int type;
        public boolean disposed;
        public String memorandum = "", operationUser = "", url = "", photo;
        public List<Record> records;
        public Date time, recoverAt, disposeDate;
    }

    public static class News { public String id, title, newsAbstract, cover, body, at; public boolean click; public Date time; }

    public static class Message { public String title, content, at; public Date time; }

    public static class Settings {
        public float androidVersion;
        public String androidLink, wechatLink, androidContent, iosLink, iosContent, remark, about;
        public int ios, runEnv;
    }

    /** A stored upload: an event photo or a file sent to POST files. */
    public static class Upload { public String id, name, contentType, by; public byte[] bytes; public Date at; }

    /** A relay command sent through /command/controlRelaySwitch. */
    public static class Command { public String deviceId, user; public int status; public Date at; }

    static class Seed {
        Settings settings;
        List<Region> regions;
        List<Company> companies;
        List<Area> areas;
        List<User> users;
        List<Device> devices;
        List<Event> events;
        List<News> news;
        List<Message> messages;
    }

    // the snapshot's instant: readings, seed events and "today" run up to it; writes keep their real time
    final Date mStart = new Date();
    final Settings mSettings;
    final List<Region> mRegions;
    final List<Company> mCompanies;
    final List<Area> mAreas;
    final List<User> mUsers;
    final List<Device> mDevices;
    final List<Event> mEvents;
    final List<News> mNews;
    final List<Message> mMessages;
    final Map<String, String> mTokens = new ConcurrentHashMap<>();
    final Map<String, Upload> mUploads = new ConcurrentHashMap<>();
    final List<Command> mCommands = new CopyOnWriteArrayList<>();

    /**
     * Everything is held in memory, loaded from the seed and written to while the server runs, and
     * it is lost when the process ends, unlike a database, which keeps its data across restarts.
     */
    Store(Reader seed) {
        Seed s = new Gson().fromJson(seed, Seed.class);
        mSettings = s.settings;
        mRegions = s.regions;
        mCompanies = s.companies;
        mAreas = s.areas;
        mUsers = s.users;
        mDevices = s.devices;
        mEvents = new CopyOnWriteArrayList<>(s.events);
        mNews = s.news;
        mMessages = s.messages;
        for (Event e : mEvents) {
            e.time = ago(e.at);
            e.recoverAt = e.recover == null ? null : ago(e.recover);
            if (e.disposed) e.disposeDate = e.recoverAt != null ? e.recoverAt : new Date(e.time.getTime() + 3600_000L);
            if (e.records == null) e.records = new ArrayList<>();
        }
        for (News n : mNews) n.time = ago(n.at);
        for (Message m : mMessages) m.time = ago(m.at);
    }

    static Store load() throws Exception {
        String path = System.getProperty("server.seed", "stubs/server/seed.json");
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return new Store(r);
        }
    }

    /** "2h", "45m", "3d" or "3d 14:20" before the server start; anything else as yyyy-MM-dd HH:mm:ss. */
    Date ago(String s) {
        if (s == null) return null;
        try {
            if (!s.contains("-")) {
                String[] p = s.trim().split(" ");
                int n = Integer.parseInt(p[0].substring(0, p[0].length() - 1));
                char u = p[0].charAt(p[0].length() - 1);
                if (u == 'm') return new Date(mStart.getTime() - n * 60_000L);
                if (u == 'h') return new Date(mStart.getTime() - n * 3600_000L);
                Calendar c = Calendar.getInstance();
                c.setTime(mStart);
                c.add(Calendar.DAY_OF_MONTH, -n);
                if (p.length > 1) {
                    String[] hm = p[1].split(":");
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
                    c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
                    c.set(Calendar.SECOND, 0);
                }
                return c.getTime();
            }
            return Routes.parse(s, "yyyy-MM-dd HH:mm:ss");
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("bad seed time: " + s, e);
        }
    }

    // ---- lookups ----

    /** The instant of the snapshot, taken when the server started. */
    public long now() { return mStart.getTime(); }

    public Company company(String id) {
        for (Company c : mCompanies) if (c.id.equals(id)) return c;
        return null;
    }

    public Area area(String id) {
        for (Area a : mAreas) if (a.id.equals(id)) return a;
        return null;
    }

    public Region region(String id) {
        for (Region r : mRegions) if (r.id.equals(id)) return r;
        return null;
    }

    /** By user name. */
    public User user(String username) {
        for (User u : mUsers) if (u.username.equals(username)) return u;
        return null;
    }

    User userById(String id) {
        for (User u : mUsers) if (u.id.equals(id)) return u;
        return null;
    }

    /** By internal id or device number. */
    public Device device(String idOrNo) {
        if (idOrNo == null) return null;
        for (Device d : mDevices) if (d.id.equals(idOrNo) || idOrNo.equals(d.no)) return d;
        return null;
    }

    public Event event(String id) {
        for (Event e : mEvents) if (e.id.equals(id)) return e;
        return null;
    }

    public List<Device> devices() { return Collections.unmodifiableList(mDevices); }

    public List<Event> events() { return Collections.unmodifiableList(mEvents); }

    public List<Company> companies() { return Collections.unmodifiableList(mCompanies); }

    public List<Upload> uploads() {
        List<Upload> l = new ArrayList<>(mUploads.values());
        l.sort((a, b) -> a.at.compareTo(b.at));
        return l;
    }

    public Upload upload(String id) { return mUploads.get(id); }

    public List<Command> commands() { return Collections.unmodifiableList(mCommands); }

    /** The user a token was issued to, or null. */
    public User tokenUser(String token) {
        String id = token == null ? null : mTokens.get(token);
        return id == null ? null : userById(id);
    }

    // ---- writes ----

    synchronized String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(t, u.id);
        return t;
    }

    synchronized void changePassword(User u, String pwd) {
        u.password = pwd;
        mTokens.values().removeIf(id -> id.equals(u.id));
    }

    Upload saveUpload(String name, String type, byte[] bytes, String by) {
        Upload up = new Upload();
        up.id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot > 0) up.id += name.substring(dot);
        up.name = name;
        up.contentType = type;
        up.bytes = bytes;
        up.by = by;
        up.at = new Date();
        mUploads.put(up.id, up);
        return up;
    }

    synchronized void dispose(Event e, String memo, String user, String url, String photo) {
        e.disposed = true;
        e.disposeDate = new Date();
        if (memo != null) e.memorandum = memo;
        if (user != null) e.operationUser = user;
        if (url != null) e.url = url;
        if (photo != null) e.photo = photo;
    }

    synchronized void relay(Device d, int status, String user) {
        if (status == 2) d.lastCheck = new Date();
        else d.relayStatus = status;
        Command c = new Command();
        c.deviceId = d.id;
        c.status = status;
        c.user = user;
        c.at = new Date();
        mCommands.add(c);
    }
}
