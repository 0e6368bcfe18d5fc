// Part of the stand-in for the platform server: one HTTP request with its query, form, JSON body,
// multipart parts, path variables and the user of its token.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class Req {
    /** An answer other than 200: sent as {code, message} with that HTTP status. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A multipart part. */
    static final class Part { String name, filename, type; byte[] bytes; }

    final String method, path;
    final Map<String, String> q = new HashMap<>();
    final Map<String, String> vars = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    final byte[] body;
    final String contentType, token;
    Store.User user;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        URI u = ex.getRequestURI();
        // "//x/y" parses with x as the authority; keep it as a path segment
        String p = ((u.getScheme() == null && u.getRawAuthority() != null ? "/" + u.getRawAuthority() : "") + u.getRawPath()).replaceAll("/+", "/");
        path = p.replaceAll("^/|/$", "");
        parseForm(ex.getRequestURI().getRawQuery());
        body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8));
        else if (contentType.startsWith("multipart/form-data")) parseMultipart();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        token = auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void parseForm(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            q.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void parseMultipart() {
        String b = contentType.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0 || hdrEnd > next) break;
            String head = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = head.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            part.filename = head.matches("(?is).*filename=\".*") ? head.replaceFirst("(?is).*filename=\"([^\"]*)\".*", "$1") : null;
            part.type = head.matches("(?is).*content-type:.*") ? head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : null;
            part.bytes = Arrays.copyOfRange(body, hdrEnd + 4, next - 2);
            parts.put(part.name, part);
            if (part.filename == null) q.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    JsonObject json() {
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求体不是JSON对象");
        }
    }

    String str(String k) {
        return q.get(k);
    }

    /** A parameter that must be given and not empty. */
    String need(String k) {
        String v = q.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, "缺少参数 " + k);
        return v.trim();
    }

    int num(String k, int def) {
        String v = q.get(k);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数 " + k + " 不是数字");
        }
    }

    /** true/false (or 1/0); null when absent. */
    Boolean bool(String k) {
        String v = q.get(k);
        if (v == null || v.isEmpty()) return null;
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** Page size: pageSize on app/v2 routes, size elsewhere. */
    int size() {
        int s = num("pageSize", num("size", 10));
        return s < 1 ? 10 : s;
    }
}
