// Replacement for the unavailable backend (gateway + IM). Start: Server.main, or Server.ensureStarted() from tests.
// HTTP on <uniportal.host>:18080, Socket.IO on <uniportal.host>:18081; seed data from -Duniportal.data (default stubs/server/data.json).
package uniportal.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public final class Server {
    public static final String HOST = System.getProperty("uniportal.host", "127.0.0.1");
    public static final int HTTP_PORT = 18080, IM_PORT = 18081;
    public static final String BASE = "http://" + HOST + ":" + HTTP_PORT + "/";
    static Store store;

    private Server() {}

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("uniportal server: " + BASE + " , socket.io http://" + HOST + ":" + IM_PORT + "/im-tool/socket.io");
        Thread.currentThread().join();
    }

    /** Starts both servers once per JVM; a port already held (by another instance) is left to that instance. */
    public static synchronized void ensureStarted() {
        if (store != null) return;
        try {
            store = new Store(Path.of(System.getProperty("uniportal.data", "stubs/server/data.json")));
            Gateway gateway = new Gateway(store);
            try {
                gateway.start(HOST, HTTP_PORT);
            } catch (BindException e) {
                System.out.println("uniportal server: port " + HTTP_PORT + " in use, using the running instance");
            }
            Im im = new Im(store, HOST, IM_PORT);
            try {
                im.io.start();
                store.push = im::push;
            } catch (Exception e) { // netty rethrows the BindException unchecked
                im.io.stop();
                if (!(e instanceof BindException)) throw e;
                System.out.println("uniportal server: port " + IM_PORT + " in use, using the running instance");
            }
        } catch (Exception e) {
            store = null;
            throw new IllegalStateException("uniportal server failed to start", e);
        }
    }

    // ---- hooks for tests; they go through POST /admin, so they reach the instance that holds the port (another class loader too)

    /** Forgets every app token, so the next gateway call answers 50001 and the app fetches a new one. */
    public static void expireAppTokens() { admin("expireAppTokens"); }

    /** The version app.distribution.getversion reports (seed: "1.0.0", the app's own). */
    public static void setAppVersion(String version) { admin("setAppVersion", version); }

    /** Adds a message to the user's system session "notice_<userCode>" and pushes it as a "chat" from "system"; returns its id. */
    public static String pushSystemMessage(String userCode, String title, String text) { return admin("pushSystemMessage", userCode, title, text); }

    /** Publishes a newer mini-program version for app_id (what uc.portal.last-uniapp then reports). */
    public static void publishUniapp(String appId, String version) { admin("publishUniapp", appId, version); }

    /** The next gateway call of this method answers HTTP 503, as an unreachable service would. */
    public static void failNext(String method) { admin("failNext", method); }

    static String admin(String... args) {
        ensureStarted();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + "admin").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(Store.GSON.toJson(args).getBytes(StandardCharsets.UTF_8));
            if (c.getResponseCode() != 200) throw new IllegalStateException("admin " + args[0] + ": HTTP " + c.getResponseCode());
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
