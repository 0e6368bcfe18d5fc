// Part of the stand-in for the platform server: login, the signed-in user, password change, app
// settings and the update package they point at (api.md §2).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class AuthRoutes extends Routes {

    AuthRoutes(StandInServer s) {
        super(s);
        open("POST", "login", this::login);
        get("v2/me", r -> user(r.user));
        post("user/pwd", this::password);
        get("app/getRongCloudToken", r -> "rc-" + Integer.toHexString((r.user.id + r.token).hashCode()));
        get("v2/checksys", this::settings);
        open("GET", "download/{name}", this::apk);
        open("GET", "share", r -> html("应用下载", "<p>下载安卓客户端：<a href=\"" + url(mStore.mSettings.androidLink) + "\">安卓版</a></p>"));
    }

    static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Object login(Req r) {
        JsonObject b = r.json();
        Store.User u = mStore.user(String.valueOf(text(b, "username")).trim());
        if (u == null || !u.password.equals(text(b, "password"))) throw fail(500, "用户名或密码错误");
        String t = mStore.issueToken(u);
        return bare(m("accessToken", t, "access_token", t, "refreshToken", null, "tokenType", "Bearer", "expiresIn", 7200));
    }

    static StandInServer.Raw bare(Object json) {
        return new StandInServer.Raw("application/json; charset=utf-8", StandInServer.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static StandInServer.Raw html(String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    Map<String, Object> user(Store.User u) {
        Store.Company c = u.companyId == null || u.companyId.isEmpty() ? null : mStore.company(u.companyId);
        return m("id", u.id, "username", u.username, "name", u.name, "phone", u.phone, "rname", u.rname,
                "roleDesc", u.roleDesc, "company", c == null ? "" : c.name, "companyId", u.companyId == null ? "" : u.companyId,
                "areaId", u.areaId == null ? "" : u.areaId, "avatar", url("img/avatar-" + u.username + ".png"),
                "havElectricalSafety", c == null || hasKind(c, kind("safety")),
                "havPowerMonitor", c == null || hasKind(c, metering(null)));
    }

    private Object password(Req r) {
        JsonObject b = r.json();
        String oldPwd = text(b, "oldPwd"), newPwd = text(b, "newPwd"), userId = text(b, "userId");
        if (userId != null && !userId.isEmpty() && !userId.equals(r.user.id)) throw fail(403, "不能修改他人的密码");
        if (oldPwd == null || !oldPwd.equals(r.user.password)) throw fail(400, "原密码错误");
        if (newPwd == null || newPwd.trim().isEmpty()) throw fail(400, "新密码不能为空");
        mStore.changePassword(r.user, newPwd);
        return "密码修改成功";
    }

    private Object settings(Req r) {
        Store.Settings s = mStore.mSettings;
        return m("msgTotalCount", mStore.mMessages.size(), "remark", s.remark, "androidContent", s.androidContent,
                "ios", s.ios, "androidLink", url(s.androidLink), "androidVersion", s.androidVersion, "iosLink", s.iosLink,
                "wechatLink", url(s.wechatLink), "runEnv", s.runEnv, "iosContent", s.iosContent,
                "updateDate", mStore.mStart, "about", s.about);
    }

    /** The update package named by androidLink: a small archive standing in for the APK. */
    private Object apk(Req r) throws Exception {
        if (!url(mStore.mSettings.androidLink).endsWith("/" + r.vars.get("name"))) throw fail(404, "文件不存在");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionCode=" + (int) mStore.mSettings.androidVersion + "\nbuilt=" + fmt(mStore.mStart.getTime()) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return new StandInServer.Raw("application/vnd.android.package-archive", bytes.toByteArray());
    }
}
