// Replacement for the unavailable backend: the HTTP side (app token, SM4-wrapped gateway envelope, file downloads).
package uniportal.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

final class Gateway {
    final Store store;
    final Set<String> appTokens = Collections.synchronizedSet(new HashSet<>());
    final Set<String> failing = Collections.synchronizedSet(new HashSet<>());
    final byte[] key;
    HttpServer http;

    Gateway(Store store) {
        this.store = store;
        key = Store.s(store.cfg, "aesKey").getBytes(StandardCharsets.UTF_8);
    }

    void start(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/token/generate", x -> handle(x, this::token));
        http.createContext("/gateway/index", x -> handle(x, this::gateway));
        http.createContext("/files/", x -> handle(x, this::file));
        http.createContext("/admin", x -> handle(x, this::admin));
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "uniportal-http"); t.setDaemon(true); return t; }));
        http.start();
    }

    interface Handler { void run(HttpExchange x) throws Exception; }

    void handle(HttpExchange x, Handler h) throws IOException {
        try {
            h.run(x);
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "application/json", json(Store.m("code", 50000, "msg", String.valueOf(e))));
        } finally {
            x.close();
        }
    }

    /** GET /token/generate?grant_type=api_credentials, Authorization: Base64("APP_ID:APP_KEY") (a "Basic " prefix is tolerated). */
    void token(HttpExchange x) throws IOException {
        String auth = Objects.toString(x.getRequestHeaders().getFirst("Authorization"), "").replaceFirst("^Basic ", "").trim();
        String want = Base64.getEncoder().encodeToString((Store.s(store.cfg, "appId") + ":" + Store.s(store.cfg, "appKey")).getBytes(StandardCharsets.UTF_8));
        if (!Objects.toString(x.getRequestURI().getQuery(), "").contains("grant_type=api_credentials"))
            send(x, 400, "application/json", json(Store.m("code", 40000, "msg", "grant_type must be api_credentials")));
        else if (!auth.equals(want)) send(x, 401, "application/json", json(Store.m("code", 40100, "msg", "invalid app credentials")));
        else {
            String t = Store.rnd();
            appTokens.add(t);
            send(x, 200, "application/json", json(Store.m("access_token", t, "token_type", "api_credentials", "expires_in", 7200)));
        }
    }

    /** POST /gateway/index: {app_id, token_type, token, nonce_str, method, version, biz_content, sign}. */
    void gateway(HttpExchange x) throws IOException {
        JsonObject env = Store.GSON.fromJson(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        String method = env.has("method") ? env.get("method").getAsString() : "";
        if (failing.remove(method)) {
            send(x, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!env.has("token") || !appTokens.contains(env.get("token").getAsString())) {
            send(x, 200, "application/json", json(Store.m("code", 50001, "msg", "token invalid")));
            return;
        }
        Map<String, Object> p = new LinkedHashMap<>();
        try {
            Map<String, Object> biz = Store.asMap(Store.GSON.fromJson(dec(env.get("biz_content").getAsString()), Map.class));
            for (String slot : List.of("headers", "query", "urlParams", "body")) p.putAll(Store.asMap(biz.get(slot)));
        } catch (RuntimeException e) {
            send(x, 200, "application/json", json(Store.m("code", 40001, "msg", "biz_content invalid")));
            return;
        }
        Map<String, Object> inner;
        try {
            inner = Store.m("code", 10000, "msg", "ok", "data", store.call(method, p));
        } catch (Store.ApiError e) {
            inner = Store.m("code", e.code, "msg", e.getMessage());
        }
        System.out.println("[gateway] " + method + " -> " + inner.get("code") + ("ok".equals(inner.get("msg")) ? "" : " " + inner.get("msg")));
        send(x, 200, "application/json", json(Store.m("code", 10000, "data", enc(json(inner)))));
    }

    /** POST /admin ["hook", args...]: the test hooks of Server, answered by whichever instance holds the port. */
    void admin(HttpExchange x) throws IOException {
        String[] a = Store.GSON.fromJson(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), String[].class);
        String r = switch (a[0]) {
            case "expireAppTokens" -> { appTokens.clear(); yield ""; }
            case "setAppVersion" -> { synchronized (store) { store.appVersion = a[1]; } yield a[1]; }
            case "pushSystemMessage" -> store.addSystemMessage(a[1], "notice", a[2], a[3], "查看详情", "h5@" + Server.BASE + "files/h5/notice.html");
            case "publishUniapp" -> { store.publishUniapp(a[1], a[2]); yield a[2]; }
            case "failNext" -> { failing.add(a[1]); yield a[1]; }
            default -> throw new IllegalArgumentException(a[0]);
        };
        send(x, 200, "text/plain; charset=utf-8", r.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /files/<path>: uploads, APK, .wgt, h5 pages, and generated app icons (icon/<name>.png). */
    void file(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring("/files/".length());
        byte[] b = path.startsWith("icon/") && path.endsWith(".png") ? icon(path) : store.file(path);
        if (b == null) send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(x, 200, type(path), b);
    }

    static byte[] icon(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String type(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return switch (ext) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "html" -> "text/html; charset=utf-8";
            case "amr" -> "audio/amr";
            case "mp3" -> "audio/mpeg";
            case "m4a", "aac" -> "audio/mp4";
            case "apk" -> "application/vnd.android.package-archive";
            default -> "application/octet-stream";
        };
    }

    static byte[] json(Object o) { return Store.GSON.toJson(o).getBytes(StandardCharsets.UTF_8); }

    static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type.startsWith("application/json") ? "application/json; charset=utf-8" : type);
        x.sendResponseHeaders(status, body.length);
        x.getResponseBody().write(body);
    }

    // SM4/ECB/PKCS7, key = UTF-8 bytes of AES_KEY, standard Base64 (line breaks tolerated on input)
    String enc(byte[] plain) { return Base64.getEncoder().encodeToString(sm4(true, plain)); }

    String dec(String b64) { return new String(sm4(false, Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8); }

    byte[] sm4(boolean encrypt, byte[] in) {
        PaddedBufferedBlockCipher c = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        c.init(encrypt, new KeyParameter(key));
        byte[] out = new byte[c.getOutputSize(in.length)];
        int n = c.processBytes(in, 0, in.length, out, 0);
        try {
            n += c.doFinal(out, n);
        } catch (InvalidCipherTextException e) {
            throw new IllegalArgumentException(e);
        }
        return Arrays.copyOf(out, n);
    }
}
