// Replacement for the unavailable backend: the in-memory store (seeded from stubs/server/data.json) and every gateway method.
package uniportal.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Store {
    record Dept(String id, String name, String code, String parent) {}
    record Emp(String id, String code, String name, String account, String password, String position, String phone,
               String email, List<String> depts, String intro, String specialty) {}
    record Uni(String app_id, String third_app_id, String name, String version, String note, String publish_time, String by) {}
    record Todo(String id, String user, String title, String task, String proc, String key, String from, String time) {}
    record ToRead(String id, String user, String title, String proc, String from, String time, String status) {}
    record Notice(String id, String title, String author, String time, int top, int importance, String text) {}
    record Sys(String id, String user, String kind, String title, String text, String button, String action, String time) {}
    record Tok(String user, long until) {}
    record SeedGroup(String uuid, String name, String description, String announcement, String owner, List<String> members, String time) {}
    record SeedMsg(String chatType, String from, String to, String content, String time) {}

    static final class Group {
        String uuid, appId, name, description, announcement, owner;
        final LinkedHashMap<String, Map<String, Object>> members = new LinkedHashMap<>(); // userId -> {userId, userInfo, role, nick_name}
    }

    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject cfg, oa;
    final Map<String, String> kinds, pages;
    final List<Dept> depts;
    final List<Emp> emps;
    final List<Uni> unis;
    final List<Todo> todos;
    final List<ToRead> toReads;
    final List<Notice> notices;
    final List<Sys> sys;
    final List<Map<String, Object>> apps;
    final Map<String, Group> groups = new LinkedHashMap<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> read = new HashSet<>(); // "notice:<user>:<id>" and "sys:<id>"
    final Map<String, Tok> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(); // one-time code -> user@appid
    String appVersion;
    BiConsumer<Collection<String>, Map<String, Object>> push = (users, msg) -> {};

    Store(Path data) throws IOException {
        JsonObject d = GSON.fromJson(Files.readString(data), JsonObject.class);
        cfg = d.getAsJsonObject("config");
        oa = cfg.getAsJsonObject("oa");
        appVersion = cfg.get("appVersion").getAsString();
        kinds = GSON.fromJson(cfg.get("sysKinds"), new TypeToken<Map<String, String>>() {}.getType());
        pages = GSON.fromJson(d.get("pages"), new TypeToken<Map<String, String>>() {}.getType());
        depts = list(d, "depts", Dept.class);
        emps = list(d, "employees", Emp.class);
        unis = list(d, "uniapps", Uni.class);
        todos = list(d, "todos", Todo.class);
        toReads = list(d, "toReads", ToRead.class);
        notices = list(d, "notices", Notice.class);
        sys = list(d, "sysMessages", Sys.class);
        apps = GSON.fromJson(d.get("apps").toString().replace("{base}", Server.BASE), new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (SeedGroup s : list(d, "groups", SeedGroup.class)) {
            Group g = new Group();
            g.uuid = s.uuid(); g.appId = imAppId(); g.name = s.name(); g.description = s.description();
            g.announcement = s.announcement(); g.owner = s.owner();
            s.members().forEach(u -> g.members.put(u, member(u, info(u, null), u.equals(s.owner()))));
            groups.put(g.uuid, g);
        }
        for (SeedMsg s : list(d, "messages", SeedMsg.class))
            messages.add(msg(s.chatType(), s.from(), s.to(), "txt", s.content(), "", "", "0", null, millis(s.time())));
    }

    static <T> List<T> list(JsonObject d, String key, Class<T> c) {
        return new ArrayList<>(GSON.fromJson(d.get(key), TypeToken.getParameterized(List.class, c).getType()));
    }

    /** Dispatches one gateway method; the answer becomes INNER.data. */
    synchronized Object call(String method, Map<String, Object> p) {
        return switch (method) {
            case "uc.portal.login" -> login(p);
            case "uc.portal.baseinfo" -> baseInfo(userOf(p));
            case "uc.portal.refreshtoken" -> refresh(p);
            case "uc.portal.getcodebytoken" -> codeByToken(p);
            case "uc.portal.mobile-apps" -> mobileApps(p);
            case "uc.portal.last-uniapp" -> lastUni(p);
            case "uc.portal.get-uniapp" -> getUni(p);
            case "app.distribution.getversion" -> m("version", appVersion, "download", Server.BASE + "files/apk/uniportal-" + appVersion + ".apk",
                    "note", cfg.get("apkNote").getAsString(), "platform", "android");
            case "uc.contact.user" -> contactUser(p);
            case "uc.contact.depts", "uc.contact.search-department-list" -> depts(p);
            case "uc.contact.users" -> users(p);
            case "uc.contact.search-user-list" -> searchUsers(p);
            case "oa.service.getTodoList" -> todoList(p);
            case "oa.service.toReadList" -> toReadList(p);
            case "oa.service.getCmsList" -> cmsList(p);
            case "oa.service.getCmsArticle" -> cmsArticle(p);
            case "messageCenter.app.messageList" -> sysList(p);
            case "im-service.group.get-group-list" -> groupList(p);
            case "im-service.group.create-group" -> createGroup(p);
            case "im-service.group.invite-group-users" -> invite(p);
            case "im-service.group.query-group-info" -> groupInfo(p);
            case "im-service.group.query-group-users" -> groupUsers(group(p));
            case "im-service.group.quit-group" -> quit(p);
            case "im-service.group.modify-group-info" -> modify(p);
            case "im-service.im-message.app-chat-msg-list" -> chatList(p);
            case "im-service.im-message.app-group-msg-list" -> groupMsgList(p);
            default -> throw new ApiError(40400, "不支持的接口: " + method);
        };
    }

    // ---- accounts and tokens

    Map<String, Object> login(Map<String, Object> p) {
        String acc = str(p, "account", "acc_name", "username"), pwd = str(p, "password");
        Emp e = emps.stream().filter(x -> acc.equals(x.account())).findFirst().orElse(null);
        if (e == null || !pwd.equals(e.password())) throw new ApiError(40101, "账号或密码错误");
        return issue(e.code());
    }

    Map<String, Object> issue(String user) {
        String access = rnd(), refresh = rnd();
        long now = System.currentTimeMillis();
        tokens.put(access, new Tok(user, now + 7200_000L));
        refreshTokens.put(refresh, new Tok(user, now + 604800_000L));
        return m("access_token", access, "refresh_token", refresh, "expires_in", "7200", "refresh_expires_in", "604800",
                "phone", emp(user).phone(), "is_first", 0, "is_pass_modified", 1);
    }

    /** The employee code the user access token belongs to, or null. */
    synchronized String tokenUser(String token) {
        Tok t = tokens.get(token);
        return t == null || t.until() < System.currentTimeMillis() ? null : t.user();
    }

    Emp userOf(Map<String, Object> p) {
        String u = tokenUser(str(p, "token", "access_token"));
        if (u == null) throw new ApiError(40100, "登录已失效，请重新登录");
        return emp(u);
    }

    Map<String, Object> baseInfo(Emp e) {
        return m("acc_name", nz(e.account()), "created_at", "2024-01-01 08:00:00", "email", e.email(), "empl_code", e.code(),
                "empl_name", e.name(), "his_care_id", "H" + e.code(), "name", e.name(), "tel", e.phone(),
                "updated_at", "2024-06-01 08:00:00", "wechat_id", "", "wework_userid", e.code());
    }

    Map<String, Object> refresh(Map<String, Object> p) {
        Tok t = refreshTokens.get(str(p, "refresh_token"));
        if (t == null || t.until() < System.currentTimeMillis()) throw new ApiError(40102, "登录已过期，请重新登录");
        return issue(t.user());
    }

    Map<String, Object> codeByToken(Map<String, Object> p) {
        Emp e = userOf(p);
        String appid = str(p, "appid", "app_id");
        if (appid.isEmpty()) throw new ApiError(40000, "appid不能为空");
        String code = rnd();
        codes.put(code, e.code() + "@" + appid);
        return m("code", code);
    }

    // ---- workbench and mini programs

    List<Map<String, Object>> mobileApps(Map<String, Object> p) {
        String user = str(p, "userCode");
        if (emp(user) == null) user = userOf(p).code();
        String u = user;
        return apps.stream().sorted(Comparator.comparing((Map<String, Object> a) -> num(a.get("column_order"), 0)).thenComparing(a -> num(a.get("order"), 0)))
                .map(a -> {
                    Map<String, Object> r = m("app_logo", Server.BASE + "files/icon/" + a.get("app_id") + ".png", "column_logo",
                            Server.BASE + "files/icon/column-" + num(a.get("column_order"), 0) + ".png", "column_hidden", "0", "params", "");
                    r.put("mobile_logo", r.get("app_logo"));
                    r.putAll(a);
                    r.put("column_order", num(a.get("column_order"), 0));
                    r.put("order", num(a.get("order"), 0));
                    Object badge = r.remove("badge");
                    r.put("unReadCount", "todo".equals(badge) ? todos.stream().filter(t -> t.user().equals(u)).count()
                            : "notice".equals(badge) ? notices.stream().filter(n -> !read.contains("notice:" + u + ":" + n.id())).count() : 0);
                    return r;
                }).collect(Collectors.toList());
    }

    Uni latest(String appId) {
        return unis.stream().filter(x -> x.app_id().equals(appId)).reduce((a, b) -> b).orElseThrow(() -> new ApiError(40400, "应用不存在"));
    }

    Map<String, Object> lastUni(Map<String, Object> p) {
        Uni u = latest(str(p, "app_id", "appId"));
        return m("note", u.note(), "publish_time", u.publish_time(), "type", "uni-app", "user_code", u.by(), "user_name", emp(u.by()).name(), "version", u.version());
    }

    Map<String, Object> getUni(Map<String, Object> p) {
        String app = str(p, "app_id", "appId"), v = str(p, "version");
        if (uni(app, v) == null) throw new ApiError(40400, "应用版本不存在");
        return m("app_wdt_url", Server.BASE + "files/wgt/" + app + "/" + v + ".wgt");
    }

    Uni uni(String app, String v) {
        return unis.stream().filter(x -> x.app_id().equals(app) && x.version().equals(v)).findFirst().orElse(null);
    }

    synchronized void publishUniapp(String appId, String version) {
        Uni u = latest(appId);
        unis.add(new Uni(appId, u.third_app_id(), u.name(), version, "新版本", now(), u.by()));
    }

    /** Files served under /files/: uploads, the update APK, .wgt packages and the seed's h5 pages. */
    synchronized byte[] file(String path) throws IOException {
        if (files.containsKey(path)) return files.get(path);
        if (pages.containsKey(path)) return pages.get(path).getBytes(StandardCharsets.UTF_8);
        if (path.equals("apk/uniportal-" + appVersion + ".apk"))
            return zip(Map.of("assets/version.txt", appVersion));
        String[] w = path.split("/");
        if (w.length == 3 && w[0].equals("wgt") && w[2].endsWith(".wgt")) {
            Uni u = uni(w[1], w[2].substring(0, w[2].length() - 4));
            if (u != null) return zip(Map.of("manifest.json", GSON.toJson(m("id", u.third_app_id(), "name", u.name(),
                            "version", m("name", u.version(), "code", u.version().replace(".", "")), "launch_path", "index.html")),
                    "index.html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + u.name() + "</title></head><body>" + u.name() + " " + u.version() + "</body></html>"));
        }
        return null;
    }

    static byte[] zip(Map<String, String> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (var e : new TreeMap<>(entries).entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }

    // ---- contacts

    Map<String, Object> contactUser(Map<String, Object> p) {
        String id = str(p, "id", "empl_id", "userCode");
        Emp e = emps.stream().filter(x -> x.id().equals(id) || x.code().equals(id)).findFirst().orElseThrow(() -> new ApiError(40400, "用户不存在"));
        JsonObject inst = cfg.getAsJsonObject("inst");
        List<Object> ds = e.depts().stream().map(this::dept).map(d -> (Object) m("code", d.code(), "his_dept_id", "H" + d.id(),
                "id", Integer.parseInt(d.id()), "name", d.name(), "org_id", 1, "parent_id", Integer.parseInt(d.parent()), "wework_dept_id", d.id())).toList();
        Map<String, Object> employee = m("address", inst.get("name").getAsString(), "avatar", "", "care",
                m("intro", e.intro(), "specialty", e.specialty(), "tag", e.position()), "depts", ds,
                "orgs", List.of(m("code", inst.get("code").getAsString(), "his_org_id", "H" + inst.get("id").getAsString(), "id", 1,
                        "name", inst.get("name").getAsString(), "parent_id", 0, "wework_org_id", "")), "phone", e.phone(), "position", e.position());
        return m("user", m("code", e.code(), "user", m("acc_name", nz(e.account()), "email", e.email(), "empl_id", e.id(), "employee", employee,
                "name", e.name(), "tel", e.phone(), "wechat_id", "", "wework_userid", e.code())));
    }

    Map<String, Object> depts(Map<String, Object> p) {
        String k = str(p, "desc", "keyword");
        List<Object> l = instOk(p) ? depts.stream().filter(d -> d.name().contains(k) || d.code().toLowerCase().contains(k.toLowerCase()))
                .map(d -> (Object) m("dept_code", d.code(), "dept_id", d.id(), "dept_logo", "", "dept_name", d.name(), "his_dept_id", "H" + d.id(), "parent_id", d.parent()))
                .toList() : List.of();
        return pageBean(l, p);
    }

    Map<String, Object> users(Map<String, Object> p) {
        String dept = str(p, "deptid", "dept_id");
        return pageBean(emps.stream().filter(e -> instOk(p) && e.depts().contains(dept))
                .map(e -> (Object) m("empl_id", e.id(), "user_code", e.code(), "user_name", e.name(), "position", e.position())).toList(), p);
    }

    Map<String, Object> searchUsers(Map<String, Object> p) {
        String k = str(p, "desc", "keyword");
        return pageBean(emps.stream().filter(e -> instOk(p) && (e.name().contains(k) || e.code().contains(k) || nz(e.account()).contains(k)))
                .map(e -> (Object) m("empl_id", e.id(), "employee_code", e.code(), "employee_name", e.name(), "position", e.position())).toList(), p);
    }

    boolean instOk(Map<String, Object> p) {
        String i = str(p, "inst_id");
        return i.isEmpty() || i.equals(cfg.getAsJsonObject("inst").get("id").getAsString());
    }

    static Map<String, Object> pageBean(List<Object> all, Map<String, Object> p) {
        return m("total", all.size(), "items", m("data", page(all, num(p.get("page"), 1), num(p.get("per_page"), 20))));
    }

    // ---- OA lists

    Map<String, Object> todoList(Map<String, Object> p) {
        String u = userCode(p);
        List<Todo> l = todos.stream().filter(t -> t.user().equals(u)).sorted(Comparator.comparing(Todo::time).reversed()).toList();
        return oaData(l.size(), page(l, num(p.get("pageNo"), 1), num(p.get("pageSize"), 20)).stream().map(this::todoBean).toList());
    }

    Map<String, Object> toReadList(Map<String, Object> p) {
        String u = userCode(p);
        List<ToRead> l = toReads.stream().filter(t -> t.user().equals(u)).sorted(Comparator.comparing(ToRead::time).reversed()).toList();
        return oaData(l.size(), page(l, num(p.get("pageNo"), 1), num(p.get("pageSize"), 20)).stream().map(this::toReadBean).toList());
    }

    Map<String, Object> cmsList(Map<String, Object> p) {
        String u = userCode(p);
        List<Notice> l = notices.stream().sorted(Comparator.comparing(Notice::top).thenComparing(Notice::time).reversed()).toList();
        return oaPage(l.size(), page(l, num(p.get("pageNo"), 1), num(p.get("pageSize"), 20)).stream().map(n -> noticeBean(n, u)).toList());
    }

    Map<String, Object> cmsArticle(Map<String, Object> p) {
        String u = userCode(p), id = str(p, "articleId", "id");
        Notice n = notices.stream().filter(x -> x.id().equals(id)).findFirst().orElseThrow(() -> new ApiError(40400, "文章不存在"));
        read.add("notice:" + u + ":" + id);
        return oaPage(1, List.of(noticeBean(n, u)));
    }

    String userCode(Map<String, Object> p) {
        String u = str(p, "userCode");
        if (u.isEmpty()) throw new ApiError(40000, "userCode不能为空");
        return u;
    }

    Map<String, Object> oaPage(int total, List<?> records) {
        return m("total", total, "cmsPath", s(oa, "cmsPath"), "appId", s(oa, "appId"), "uniappId", s(oa, "uniappId"), "records", records);
    }

    Map<String, Object> oaData(int total, List<?> records) {
        return m("appId", s(oa, "appId"), "uniappId", s(oa, "uniappId"), "todoPath", s(oa, "todoPath"), "toReadPath", s(oa, "toReadPath"),
                "data", oaPage(total, records));
    }

    Map<String, Object> todoBean(Todo t) {
        long ms = Math.max(0, System.currentTimeMillis() - millis(t.time()));
        return m("assignee", t.user(), "bizId", t.id(), "bizKey", t.key() + "-" + t.id(), "bizRole", "", "bizTitle", t.title(),
                "claimTime", "", "createTime", t.time(), "duration", String.valueOf(ms), "durationStr", ms / 86400_000L + "天" + ms / 3600_000L % 24 + "小时",
                "endTime", "", "excutionId", "EX" + t.id(), "formPath", "/form/" + t.key(), "initiator", emp(t.from()).name(), "isBack", false,
                "isClaim", false, "lastUserId", t.from(), "procDefId", t.key() + ":1", "procDefKey", t.key(), "procDefName", t.proc(),
                "procInsId", "PI" + t.id(), "taskDefKey", "task_" + t.key(), "taskId", t.id(), "taskName", t.task(), "tenantId", "1");
    }

    Map<String, Object> toReadBean(ToRead r) {
        Emp f = emp(r.from()), to = emp(r.user());
        return m("createBy", f.code(), "createDate", r.time(), "createUser", f.name(), "createdTime", r.time(), "delFlag", false,
                "docId", "DOC" + r.id(), "endTime", "", "fromuserId", f.code(), "fromuserName", f.name(), "id", r.id(), "initiatorId", f.code(),
                "initiatorName", f.name(), "neifatype", "院发", "objecttype", 1, "opinion", "", "passreadProgress", r.status().equals("1") ? "已阅" : "未阅",
                "passreadType", "传阅", "processId", "P" + r.id(), "processName", r.proc(), "processUrl", "pages/toread/detail", "status", r.status(),
                "taskName", "阅办", "tips", "请及时阅读", "title", r.title(), "touserId", to.code(), "touserName", to.name(), "updateBy", f.code(),
                "updateDate", r.time(), "updateUser", f.name(), "workitemId", "W" + r.id());
    }

    Map<String, Object> noticeBean(Notice n, String user) {
        boolean seen = read.contains("notice:" + user + ":" + n.id());
        Emp a = emp(n.author());
        return m("authorName", a.name(), "categoryId", "1241013027469357057", "createBy", a.code(), "createDate", n.time(), "createUser", a.name(),
                "delFlag", false, "fileId", "", "frequency", "0", "id", n.id(), "importance", n.importance(), "keyword", "", "mark", 0,
                "readMark", seen ? "1" : "0", "readMarkName", seen ? "已读" : "未读", "releaseTime", n.time(), "releaseUser", Integer.parseInt(a.code()),
                "scopestaff", "全院", "scopestaffId", "all", "text", n.text(), "title", n.title(), "top", n.top(), "types", 1,
                "unread", seen ? "0" : "1", "upAddress", "", "updateBy", a.code(), "updateDate", n.time(), "updateUser", a.name(), "vpHeight", 0.0, "vpWidth", 0.0);
    }

    // ---- system messages (messageCenter)

    Map<String, Object> sysList(Map<String, Object> p) {
        String sid = str(p, "session_id");
        int page = num(p.get("page"), 1), limit = num(p.get("limit"), 20);
        List<Sys> l = sys.stream().filter(x -> sid.equals(x.kind() + "_" + x.user())).sorted(Comparator.comparing(Sys::time).reversed()).toList();
        List<Object> items = page(l, page, limit).stream().map(x -> {
            Map<String, Object> r = m("created_at", x.time(), "deleted_at", "", "id", x.id(), "message", GSON.toJson(sysContent(x)),
                    "session_id", sid, "unread", read.contains("sys:" + x.id()) ? 0 : 1, "updated_at", x.time());
            read.add("sys:" + x.id());
            return (Object) r;
        }).toList();
        return m("total", l.size(), "page", page, "limit", limit, "classify", sid.contains("_") ? sid.substring(0, sid.indexOf('_')) : "", "items", items);
    }

    Map<String, Object> sysContent(Sys x) {
        List<Object> c = new ArrayList<>(List.of(m("type", "text", "content", x.text(), "action", "")));
        if (!nz(x.button()).isEmpty()) c.add(m("type", "button", "content", x.button(), "action", x.action().replace("{base}", Server.BASE)));
        return m("classify", x.kind(), "title", x.title(), "content", c);
    }

    /** Adds a system message for the user and pushes it as a `chat` from "system" (biz_type 08). */
    synchronized String addSystemMessage(String user, String kind, String title, String text, String button, String action) {
        Sys x = new Sys("S" + rnd().substring(0, 12), user, kind, title, text, button, action, now());
        sys.add(x);
        String sid = kind + "_" + user, name = kinds.getOrDefault(kind, kind);
        Map<String, Object> ext = m("tType", "ec", "tMetaData", "", "biz_type", "08", "fromId", "system", "fromName", name, "toId", user,
                "toName", emp(user).name(), "session_id", sid, "session_val", name);
        Map<String, Object> msg = msg("chat", "system", user, "txt", text, "", "", "0", ext, System.currentTimeMillis());
        msg.put("contactId", sid);
        push.accept(List.of(user), msg);
        return x.id();
    }

    // ---- groups

    List<Map<String, Object>> groupList(Map<String, Object> p) {
        String u = str(p, "userId"), app = str(p, "appId");
        return groups.values().stream().filter(g -> g.members.containsKey(u) && (app.isEmpty() || app.equals(g.appId)))
                .map(g -> m("affiliations_count", g.members.size(), "app_id", g.appId, "name", g.name, "user_id", g.owner, "uuid", g.uuid)).toList();
    }

    String createGroup(Map<String, Object> p) {
        String name = str(p, "name"), owner = str(p, "owner");
        if (name.isBlank()) throw new ApiError(40000, "群组名称不能为空");
        if (emp(owner) == null) throw new ApiError(40000, "群主不存在");
        Group g = new Group();
        g.uuid = UUID.randomUUID().toString();
        g.appId = str(p, "appId").isEmpty() ? imAppId() : str(p, "appId");
        g.name = name; g.description = ""; g.announcement = ""; g.owner = owner;
        g.members.put(owner, member(owner, info(owner, null), true));
        for (Map<String, Object> a : maps(p.get("affiliations"))) {
            String u = str(a, "userId");
            if (emp(u) != null && !g.members.containsKey(u)) g.members.put(u, member(u, info(u, a.get("userInfo")), false));
        }
        groups.put(g.uuid, g);
        template(g, "GROUP_TYPE_CREATE", owner, List.of(), g.members.keySet());
        return g.uuid;
    }

    String invite(Map<String, Object> p) {
        Group g = group(p);
        String op = str(asMap(p.get("operator")), "userId");
        if (!g.members.containsKey(op)) throw new ApiError(40300, "您不在该群聊中");
        List<String> added = new ArrayList<>();
        for (Map<String, Object> a : maps(p.get("user"))) {
            String u = str(a, "userId");
            if (emp(u) != null && !g.members.containsKey(u)) {
                g.members.put(u, member(u, info(u, a.get("userInfo")), false));
                added.add(u);
            }
        }
        if (added.isEmpty()) throw new ApiError(40000, "所选成员已在群聊中");
        template(g, "GROUP_TYPE_INVITE", op, added, g.members.keySet());
        return g.uuid;
    }

    Map<String, Object> groupInfo(Map<String, Object> p) {
        Group g = group(p);
        return m("groupInfo", m("announcement", g.announcement, "app_id", g.appId, "description", g.description, "name", g.name, "owner", g.owner, "uuid", g.uuid),
                "groupUser", groupUsers(g));
    }

    List<Map<String, Object>> groupUsers(Group g) {
        return g.members.values().stream().map(x -> m("user_id", x.get("userId"), "userinfo", GSON.toJson(x.get("userInfo")),
                "role", x.get("role"), "nick_name", "")).toList();
    }

    String quit(Map<String, Object> p) {
        Group g = group(p);
        Map<String, Object> user = asMap(p.get("user"));
        String u = user.isEmpty() ? str(p, "userId") : str(user, "userId");
        Map<String, Object> gone = g.members.remove(u);
        if (gone == null) throw new ApiError(40300, "您不在该群聊中");
        if (g.members.isEmpty()) groups.remove(g.uuid);
        else if (u.equals(g.owner)) {
            g.owner = g.members.keySet().iterator().next();
            g.members.get(g.owner).put("role", "owner");
        }
        template(g, "GROUP_TYPE_QUIT", u, List.of(u), g.members.keySet());
        return g.uuid;
    }

    String modify(Map<String, Object> p) {
        Group g = group(p);
        String op = str(asMap(p.get("operator")), "userId");
        if (!op.equals(g.owner)) throw new ApiError(40300, "只有群主才能修改群信息");
        if (p.get("name") != null && str(p, "name").isBlank()) throw new ApiError(40000, "群组名称不能为空");
        if (p.get("name") != null) g.name = str(p, "name");
        if (p.get("description") != null) g.description = str(p, "description");
        if (p.get("announcement") != null) g.announcement = str(p, "announcement");
        template(g, "GROUP_TYPE_GROUP_INFO_CHANGE", op, List.of(), g.members.keySet());
        return g.uuid;
    }

    Group group(Map<String, Object> p) {
        Group g = groups.get(str(p, "uuid", "group"));
        if (g == null) throw new ApiError(40400, "群组不存在");
        return g;
    }

    Map<String, Object> member(String u, Map<String, Object> info, boolean owner) {
        return m("userId", u, "userInfo", info, "role", owner ? "owner" : "member", "nick_name", "");
    }

    /** The member's userInfo as the client sent it, with the name filled from the employee record. */
    Map<String, Object> info(String u, Object sent) {
        Map<String, Object> i = m("metadata", u, "name", emp(u).name(), "vatar", "", "type", "ec", "phone", "");
        asMap(sent).forEach((k, v) -> { if (v != null && !"".equals(v)) i.put(k, v); });
        return i;
    }

    /** Stores a group template message (ContentBean JSON) from "system" and pushes it to the given members. */
    void template(Group g, String type, String operator, List<String> changed, Collection<String> to) {
        Map<String, Object> opInfo = g.members.containsKey(operator) ? asMap(g.members.get(operator).get("userInfo")) : info(operator, null);
        Map<String, Object> content = m("type", type,
                "affiliations", g.members.values().stream().map(x -> m("metadata", x.get("userId"), "name", asMap(x.get("userInfo")).get("name"),
                        "userType", "ec", "user_id", x.get("userId"))).toList(),
                "affiliationsCount", g.members.size(),
                "infoChange", m("name", g.name, "description", g.description, "announcement", g.announcement, "owner", g.owner, "uuid", g.uuid),
                "memberChange", changed.stream().map(u -> m("userId", u, "userInfo", g.members.containsKey(u) ? g.members.get(u).get("userInfo") : info(u, null))).toList(),
                "group", m("groupInfo", m("announcement", g.announcement, "app_id", g.appId, "description", g.description, "name", g.name, "uuid", g.uuid)),
                "operator", m("userId", operator, "userInfo", opInfo));
        Map<String, Object> msg = msg("group", "system", g.uuid, "template", GSON.toJson(content), "", "", "0",
                m("fromId", "system", "fromName", "系统消息", "toName", g.name), System.currentTimeMillis());
        messages.add(msg);
        push.accept(new ArrayList<>(to), msg);
    }

    // ---- chat messages

    /** Stores a message sent over the socket by `from`; returns the stored payload (the ack data). */
    synchronized Map<String, Object> chat(String from, Map<String, Object> d, byte[] file) {
        String chatType = str(d, "chatType"), to = str(d, "toUser"), type = str(d, "messageType");
        Collection<String> recipients;
        if ("group".equals(chatType)) {
            Group g = groups.get(to);
            if (g == null) throw new ApiError(40400, "群组不存在");
            if (!g.members.containsKey(from)) throw new ApiError(40300, "您不在该群聊中");
            recipients = g.members.keySet().stream().filter(u -> !u.equals(from)).toList();
        } else if ("chat".equals(chatType)) {
            if (emp(to) == null) throw new ApiError(40400, "用户不存在");
            recipients = List.of(to);
        } else throw new ApiError(40000, "chatType错误");
        String path = "";
        if (type.equals("img") || type.equals("audio")) {
            if (file == null || file.length == 0) throw new ApiError(40000, "文件为空");
            String name = str(d, "fileName");
            String rel = "chat/" + UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : type.equals("img") ? ".jpg" : ".amr");
            files.put(rel, file);
            path = Server.BASE + "files/" + rel;
        } else if (str(d, "content").isEmpty()) throw new ApiError(40000, "发送内容不能为空");
        Map<String, Object> ext = asMap(parse(str(d, "extend")));
        Map<String, Object> msg = msg(chatType, from, to, type, str(d, "content"), str(d, "fileName"), path, str(d, "duration").isEmpty() ? "0" : String.valueOf(num(d.get("duration"), 0)), ext, System.currentTimeMillis());
        if (!str(d, "appId").isEmpty()) msg.put("appId", str(d, "appId"));
        messages.add(msg);
        push.accept(recipients, msg);
        return msg;
    }

    Map<String, Object> msg(String chatType, String from, String to, String type, String content, String fileName, String path, String duration,
                            Map<String, Object> ext, long at) {
        Map<String, Object> e = m("tType", "ec", "tMetaData", from, "biz_type", "04", "fromId", from, "fromName", emp(from) == null ? from : emp(from).name(),
                "toId", to, "toName", emp(to) != null ? emp(to).name() : groups.containsKey(to) ? groups.get(to).name : to);
        if (ext != null) ext.forEach((k, v) -> { if (v != null && !"".equals(v)) e.put(k, String.valueOf(v)); });
        return m("uuid", UUID.randomUUID().toString(), "appId", imAppId(), "chatType", chatType, "contactId", "group".equals(chatType) ? to : from,
                "eventType", "chat", "fromUser", from, "toUser", to, "messageType", type, "content", content, "fileName", fileName,
                "originalName", fileName, "fileRemotePath", path, "thumbnailRemotePath", type.equals("img") ? path : "", "duration", duration,
                "userInfo", GSON.toJson(m("username", from, "name", e.get("fromName"))), "success", true, "timeStamp", String.valueOf(at),
                "extend", GSON.toJson(e));
    }

    Map<String, Object> chatList(Map<String, Object> p) {
        String a = str(p, "fromUser"), b = str(p, "toUser"), app = str(p, "appId");
        return reply(messages.stream().filter(x -> "chat".equals(x.get("chatType")) && (app.isEmpty() || app.equals(x.get("appId")))
                && (a.equals(x.get("fromUser")) && b.equals(x.get("toUser")) || b.equals(x.get("fromUser")) && a.equals(x.get("toUser")))).toList(), num(p.get("rows"), 20));
    }

    Map<String, Object> groupMsgList(Map<String, Object> p) {
        Group g = group(p);
        if (!g.members.containsKey(str(p, "userId"))) throw new ApiError(40300, "您已不在该群聊中");
        return reply(messages.stream().filter(x -> "group".equals(x.get("chatType")) && g.uuid.equals(x.get("toUser"))).toList(), num(p.get("rows"), 20));
    }

    static Map<String, Object> reply(List<Map<String, Object>> all, int rows) {
        List<Object> last = all.subList(Math.max(0, all.size() - rows), all.size()).stream().map(x -> (Object) m("payload", GSON.toJson(x))).toList();
        return m("data", last, "isMore", all.size() > rows ? 1 : 0);
    }

    // ---- helpers

    Emp emp(String code) { return emps.stream().filter(e -> e.code().equals(code)).findFirst().orElse(null); }

    Dept dept(String id) { return depts.stream().filter(d -> d.id().equals(id)).findFirst().orElseThrow(); }

    String imAppId() { return s(cfg, "imAppId"); }

    static String s(JsonObject o, String k) { return o.get(k).getAsString(); }

    static <T> List<T> page(List<T> l, int no, int size) {
        int from = Math.max(0, (no - 1) * size);
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + size));
    }

    /** The first non-empty of the given keys as a string; numbers that arrived as 1.0 come back as "1". */
    static String str(Map<String, Object> p, String... keys) {
        for (String k : keys) {
            Object v = p.get(k);
            if (v instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue())) return String.valueOf(n.longValue());
            if (v != null && !v.toString().isEmpty()) return v.toString();
        }
        return "";
    }

    static int num(Object v, int def) {
        try {
            return v instanceof Number n ? n.intValue() : v == null || v.toString().isBlank() ? def : (int) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

    static List<Map<String, Object>> maps(Object o) {
        return o instanceof List<?> l ? l.stream().map(Store::asMap).toList() : List.of();
    }

    static Object parse(String json) {
        try { return GSON.fromJson(json, Map.class); } catch (RuntimeException e) { return null; }
    }

    static String nz(String s) { return s == null ? "" : s; }

    static String rnd() { return UUID.randomUUID().toString().replace("-", ""); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static long millis(String time) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(); } catch (Exception e) { return 0; }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
}
