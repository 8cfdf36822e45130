// Replacement for the unavailable backend: the IM socket server (Socket.IO v2 / Engine.IO 3, path /im-tool/socket.io).
package uniportal.server;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.protocol.JacksonJsonSupport;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

final class Im {
    final Store store;
    final SocketIOServer io;
    final Map<String, Set<SocketIOClient>> online = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> offline = new HashMap<>(); // delivered at the user's next authentication

    @SuppressWarnings("rawtypes")
    Im(Store store, String host, int port) {
        this.store = store;
        Configuration c = new Configuration();
        c.setHostname(host);
        c.setPort(port);
        c.setContext("/im-tool/socket.io");
        c.setMaxFramePayloadLength(32 << 20);
        c.setMaxHttpContentLength(32 << 20);
        c.getSocketConfig().setReuseAddress(true);
        c.setJsonSupport(new JacksonJsonSupport() { // netty-socketio inlines binary attachments as Base64 with line breaks
            @Override protected void init(ObjectMapper m) {
                super.init(m);
                m.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);
            }
        });
        io = new SocketIOServer(c);
        io.addEventListener("authentication", Map.class, (cl, d, ack) -> auth(cl, Store.asMap(d)));
        io.addEventListener("chat", Map.class, (cl, d, ack) -> chat(cl, Store.asMap(d), ack));
        io.addDisconnectListener(cl -> {
            String u = cl.get("user");
            if (u != null) online.getOrDefault(u, Set.of()).remove(cl);
        });
    }

    /** {username, token: the user's access token, ...} -> "authenticated" or "unauthorized"(reason). */
    void auth(SocketIOClient cl, Map<String, Object> d) {
        String user = Store.str(d, "username");
        if (user.isEmpty() || !user.equals(store.tokenUser(Store.str(d, "token")))) {
            cl.sendEvent("unauthorized", "认证失败：token无效或已过期");
            return;
        }
        cl.set("user", user);
        online.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet()).add(cl);
        cl.sendEvent("authenticated", Store.m("username", user));
        List<Map<String, Object>> queued;
        synchronized (offline) { queued = offline.remove(user); }
        if (queued != null) queued.forEach(m -> send(cl, m));
    }

    /** {chatType, content, messageType, fromUser, toUser, appId, fileName, fileData, duration, extend}; acks the stored message. */
    void chat(SocketIOClient cl, Map<String, Object> d, AckRequest ack) {
        String user = cl.get("user");
        Object reply;
        if (user == null) reply = Store.m("success", false, "msg", "unauthorized");
        else try {
            reply = store.chat(user, d, bytes(d.get("fileData")));
        } catch (Store.ApiError e) {
            reply = Store.m("success", false, "msg", e.getMessage());
        }
        if (ack.isAckRequested()) ack.sendAckData(reply);
    }

    /** The binary attachment arrives as Base64 text (netty-socketio inlines attachments); a plain number array is accepted too. */
    static byte[] bytes(Object o) {
        if (o instanceof byte[] b) return b;
        if (o instanceof String s) return Base64.getMimeDecoder().decode(s);
        if (o instanceof List<?> l) {
            byte[] b = new byte[l.size()];
            for (int i = 0; i < b.length; i++) b[i] = ((Number) l.get(i)).byteValue();
            return b;
        }
        return new byte[0];
    }

    void push(Collection<String> users, Map<String, Object> msg) {
        for (String u : users) {
            Set<SocketIOClient> s = online.get(u);
            if (s == null || s.isEmpty()) synchronized (offline) { offline.computeIfAbsent(u, k -> new ArrayList<>()).add(msg); }
            else s.forEach(cl -> send(cl, msg));
        }
    }

    /** Server -> client "chat" always asks for an ack (the client casts its last argument to Ack). */
    static void send(SocketIOClient cl, Map<String, Object> msg) {
        cl.sendEvent("chat", new AckCallback<>(Object.class, 60) {
            @Override public void onSuccess(Object result) {}
        }, msg);
    }
}
