package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import server.Store.Session;
import server.Store.StoredFile;
import server.Store.User;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own API server: a local HTTP server on 127.0.0.1 (a free port), reached
 * as the app's web host http://webapp.example/ (requests for that host are routed here), that
 * answers the app's GraphQL operations (POST /graphql), its REST paths (/app/config, /user/login,
 * /user/sendsms, ...), the web pages it opens (/app/privacy, /user/helpCenter, ...) and file
 * uploads (POST /file/upload, served back by GET /files/{id}) from
 * one in-memory {@link Store} seeded from stubs/server/seed.json. REST answers {"data": ...} or
 * {"error": {"code", "message"}}; GraphQL answers {"data"} or {"errors": [{message, extensions:
 * {code}}]}. An unknown token answers 10001 (signed out), an expired one 10009 (token expired),
 * and a token in its last day carries the t_exp header so the app renews it.
 */
public final class ApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static String base;
    /** The app's own web host (one that BaseWebviewActivity.isValidUrl accepts). */
    private static final String WEB_HOST = "webapp.example";
    private static Store store;

    private ApiServer() {
    }

    /** Starts the server once (later calls return the same URL) and returns its base URL, ending in "/". */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try {
            store = new Store(stubFile("server/seed.json"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ApiServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "ApiServer");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            // The real server answers on the app's own web host, where the app's page addresses
            // (base + "/user/helpCenter", ...) pass its web view's host check. Requests for that
            // host, from the app's HTTP clients and its web view alike, reach this server as
            // through an HTTP proxy; other hosts go as before.
            Proxy here = new Proxy(Proxy.Type.HTTP, server.getAddress());
            ProxySelector before = ProxySelector.getDefault();
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return WEB_HOST.equals(uri.getHost()) ? List.of(here) : before == null ? List.of(Proxy.NO_PROXY) : before.select(uri);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            base = "http://" + WEB_HOST + "/";
            return base;
        } catch (IOException e) {
            throw new IllegalStateException("ApiServer could not start", e);
        }
    }

    /** The code last sent by SMS to this phone number (the stand-in's SMS gateway only logs it). */
    public static synchronized String smsCode(String phone) {
        String code = null;
        for (String[] sent : store.sms.values()) {
            code = sent[0].equals(phone) ? sent[1] : code;
        }
        return code;
    }

    /** Lets a test's own call mark one Play purchase (its purchaseData) as paid; nothing else pays. */
    public static synchronized void acceptPurchase(String purchaseData) {
        store.acceptedPurchases.add(purchaseData);
    }

    /** Lets a test's own call end a token's life now, as time would; the server then answers 10009 to it. */
    public static synchronized void expireToken(String token) {
        synchronized (store) {
            Session s = store.sessions.get(token);
            if (s != null) {
                s.expires = System.currentTimeMillis();
            }
        }
    }

    /** Lets a test's own call offer another version (JSON) in /app/config's upgrade; returns the offer it replaces. */
    public static synchronized String offerUpgrade(String upgrade) {
        synchronized (store) {
            JsonElement old = store.seed.config.get("upgrade");
            store.seed.config.add("upgrade", JsonParser.parseString(upgrade));
            return old.toString();
        }
    }

    /** Lets a test's own call set another /app/config entry (JSON, e.g. loginSwitch); returns the one it replaces. */
    public static synchronized String setConfig(String key, String json) {
        synchronized (store) {
            JsonElement old = store.seed.config.get(key);
            store.seed.config.add(key, JsonParser.parseString(json));
            return String.valueOf(old);
        }
    }

    /** What the app has sent to a report path (/event/report, /app/reportLog, ...), oldest first. */
    public static List<Map<String, String>> reports(String path) {
        List<Map<String, String>> sent = new java.util.ArrayList<>();
        synchronized (store) {
            for (Map<String, String> r : store.reports) {
                if (path.equals(r.get("path"))) sent.add(r);
            }
        }
        return sent;
    }

    /** The account a token (from /user/login or /im/token) belongs to, or null; for the other local stand-ins. */
    public static synchronized String userId(String token) {
        Session s = token == null ? null : store.sessions.get(token);
        return s == null || s.expires < System.currentTimeMillis() ? null : s.userId;
    }

    /** A message the IM stand-in relayed: within a flash chat it counts toward the unlock, and both get the new state. */
    static void relayed(String from, String to) {
        String[] events;
        synchronized (store) {
            if (!store.flashChats.getOrDefault(from, Map.of()).containsKey(to)) {
                return;
            }
            store.flashMessages.computeIfAbsent(from, k -> new LinkedHashMap<>()).merge(to, 1, Integer::sum);
            store.flashMessages.computeIfAbsent(to, k -> new LinkedHashMap<>()).merge(from, 1, Integer::sum);
            events = new String[]{new Schema(store, base, store.users.get(from)).flashEvent(to),
                    new Schema(store, base, store.users.get(to)).flashEvent(from)};
        }
        ImServer.sendCustom(from, events[0]);
        ImServer.sendCustom(to, events[1]);
    }

    /** Whether the app has notices to show (the IM server stand-in announces them). */
    static synchronized boolean hasNotices() {
        return !store.seed.notices.isEmpty();
    }

    /** A stand-in's data file under stubs/: from the class path, else from the source tree above the working folder. */
    public static String stubFile(String path) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/" + path);
        if (in != null) {
            try (InputStream s = in) {
                return new String(s.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/" + path);
            if (f.isFile()) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("stubs/" + path + " not found");
    }

    // ---- HTTP ----

    private static final class Reply extends RuntimeException {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            // From the raw request target: the app joins its base address (ending in "/") and paths
            // starting with "/", and "//app/config" would parse as host "app" with path "/config".
            // Through the proxy route the target is absolute ("http://webapp.example//app/config").
            String path = ex.getRequestURI().toString().replaceFirst("^http://[^/]*", "").replaceFirst("[?#].*$", "").replaceAll("/+", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                StoredFile f;
                synchronized (store) {
                    f = store.files.get(path.substring(7));
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType, f.bytes);
                }
                return;
            }
            Map<String, String> page = store.seed.pages.get(path);
            if (page != null && ex.getRequestMethod().equals("GET")) {
                String title = html(page.get("title"));
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                        + "<body><h1>" + title + "</h1><p>" + html(page.get("text")) + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/graphql")) {
                graphql(ex, body);
                return;
            }
            if (path.equals("/maps/api/place/nearbysearch/json")) {
                json(ex, places(form(ex, body)));
                return;
            }
            Object data;
            try {
                synchronized (store) {
                    data = rest(ex, path, body);
                }
            } catch (Reply r) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("code", r.code);
                error.put("message", r.getMessage());
                json(ex, Map.of("error", error));
                return;
            }
            if (data == NOT_FOUND) {
                send(ex, 404, "text/plain", ("No route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            if (data != null) {
                out.put("data", data);
            }
            json(ex, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void graphql(HttpExchange ex, byte[] body) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            JsonObject request = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            Map<String, Object> variables = request.has("variables") && request.get("variables").isJsonObject()
                    ? GSON.fromJson(request.get("variables"), new TypeToken<Map<String, Object>>() { }.getType())
                    : Map.of();
            GraphQL.Operation op = GraphQL.parse(request.get("query").getAsString());
            synchronized (store) {
                User me = signedIn(ex);
                if (me == null) {
                    throw new Reply(10001, "Please sign in");
                }
                out.put("data", GraphQL.execute(op, new Schema(store, base, me).root(), variables));
            }
        } catch (RuntimeException e) {
            int code = e instanceof Reply ? ((Reply) e).code : e instanceof GraphQL.Error ? ((GraphQL.Error) e).code : 500;
            if (code == 500) {
                e.printStackTrace();
            }
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("message", e.getMessage());
            error.put("extensions", Map.of("code", code));
            out.put("data", null);
            out.put("errors", java.util.List.of(error));
        }
        json(ex, out);
    }

    /**
     * The place search the app calls as the Places web service's nearby search: the seed's places
     * nearest first from "location" (lat,lng), those whose name holds "name" when given, 20 a page;
     * "pagetoken" is the offset that next_page_token gave. The key is not checked.
     */
    private static Map<String, Object> places(Map<String, String> form) {
        String[] at = form.getOrDefault("location", "").split(",");
        if (at.length != 2) {
            return Map.of("status", "INVALID_REQUEST", "results", java.util.List.of());
        }
        double lat = Double.parseDouble(at[0]);
        double lng = Double.parseDouble(at[1]);
        String name = form.getOrDefault("name", "").toLowerCase(java.util.Locale.ROOT);
        java.util.List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> p : store.seed.places) {
            if (String.valueOf(p.get("name")).toLowerCase(java.util.Locale.ROOT).contains(name)) {
                found.add(p);
            }
        }
        found.sort(java.util.Comparator.comparingDouble(p -> Store.distance(lat, lng,
                ((Number) p.get("lat")).doubleValue(), ((Number) p.get("lng")).doubleValue())));
        int from = form.containsKey("pagetoken") ? Integer.parseInt(form.get("pagetoken")) : 0;
        int to = Math.min(found.size(), from + 20);
        java.util.List<Object> results = new java.util.ArrayList<>();
        for (Map<String, Object> p : found.subList(Math.min(from, to), to)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("place_id", p.get("id"));
            r.put("name", p.get("name"));
            r.put("vicinity", p.get("vicinity"));
            r.put("geometry", Map.of("location", Map.of("lat", p.get("lat"), "lng", p.get("lng"))));
            results.add(r);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        out.put("results", results);
        if (to < found.size()) {
            out.put("next_page_token", String.valueOf(to));
        }
        return out;
    }

    private static final Object NOT_FOUND = new Object();

    /** Answers one REST path; returns the "data" part, or throws Reply for an "error" answer. */
    private static Object rest(HttpExchange ex, String path, byte[] body) {
        Map<String, String> form = form(ex, body);
        Map<String, Object> ok = Map.of("result", true);
        switch (path) {
            case "/app/config": {
                JsonObject config = store.seed.config;
                String keys = form.get("configKeys");
                if (keys == null) {
                    return config;
                }
                JsonObject out = new JsonObject();
                for (String key : keys.split(",")) {
                    if (config.has(key.trim())) {
                        out.add(key.trim(), config.get(key.trim()));
                    }
                }
                return out;
            }
            case "/event/report":
            case "/event/clientTracking":
            case "/app/reportLog":
                report(path, form);
                return ok;
            case "/user/sendsms":
            case "/user/resendsms": {
                String phone = need(form, "countryCode") + need(form, "phoneNumber");
                if (!phone.matches("\\+?[0-9]{6,16}")) {
                    throw new Reply(20002, "Invalid phone number");
                }
                String id = form.get("messageId");
                if (path.equals("/user/sendsms") || id == null || !store.sms.containsKey(id)) {
                    id = store.newId();
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                store.sms.put(id, new String[]{phone, code});
                System.out.println("ApiServer SMS to " + phone + ": verification code " + code);
                return Map.of("messageId", id);
            }
            case "/user/login":
                return login(form);
            default:
                break;
        }
        User me = signedIn(ex);
        if (me == null) {
            throw new Reply(10001, "Please sign in");
        }
        switch (path) {
            case "/user/logout":
                store.sessions.remove(token(ex));
                return Map.of("logout", true);
            case "/user/renew_token":
                store.sessions.remove(token(ex));
                return Map.of("token", store.newSession(me.id));
            case "/user/bindMobile": {
                String phone = need(form, "firebase_token");
                if (!phone.matches("\\+?[0-9]{6,16}")) {
                    throw new Reply(20002, "This phone could not be verified");
                }
                for (User u : store.users.values()) {
                    if (u != me && u.logins.contains("phone:" + phone)) {
                        throw new Reply(20003, "This phone is bound to another account");
                    }
                }
                me.mobile = phone;
                me.logins.add("phone:" + phone);
                return Map.of("phone", phone);
            }
            case "/user/deactive":
                me.deactivated = true;
                store.sessions.values().removeIf(s -> s.userId.equals(me.id));
                report(path, form);
                return ok;
            case "/user/getBlockDocument":
                return store.seed.blockDocument;
            case "/user/contacts/upload":
                report(path, form);
                return ok;
            case "/user/switchGender":
                me.gender = "MALE".equals(me.gender) ? "FEMALE" : "MALE";
                return Map.of("gender", me.gender);
            case "/app/vallaria":
                return store.seed.vallaria;
            case "/user/praisePopup":
                // Asked once the account is three days old; "" (no data) means no popup.
                return System.currentTimeMillis() - me.createdAt > 3 * Store.DAY ? Map.of("show", true) : null;
            case "/im/token":
                return Map.of("token", store.newSession(me.id), "uid", me.id);
            case "/user/report": {
                report(path, form);
                if (Boolean.parseBoolean(form.get("block")) && store.users.containsKey(form.get("remote_id"))) {
                    store.blocks.computeIfAbsent(me.id, k -> new LinkedHashMap<>())
                            .put(form.get("remote_id"), System.currentTimeMillis());
                }
                return Map.of("status", "success", "message", "Thanks, we will look into it");
            }
            case "/im/autoFeedback":
                report(path, form);
                return ok;
            case "/app/mcheck":
                if (!me.official) {
                    throw new Reply(403, "Not a developer account");
                }
                return ok;
            case "/file/upload":
                return upload(ex, body);
            default:
                break;
        }
        if (path.startsWith("/payment/privileges/")) {
            // the test environment's privilege calls: "delete" or "expire" ends one the account holds
            String[] parts = path.split("/");
            String type = parts.length == 5 ? parts[4] : "";
            if (parts.length != 5 || !me.id.equals(parts[3])
                    || !("delete".equals(form.get("action")) || "expire".equals(form.get("action")))) {
                throw new Reply(400, "Bad privilege call");
            }
            if (!me.privileges.remove(type)) {
                throw new Reply(40001, "This privilege needs a purchase");
            }
            if ("VIP".equals(type)) {
                me.vip = false;
                me.privileges.removeAll(List.of("GREET", "VISITOR", "FLASH_CHAT"));
            }
            report(path, form);
            return ok;
        }
        return NOT_FOUND;
    }

    private static Object login(Map<String, String> form) {
        String type = need(form, "auth_type");
        String code = need(form, "code");
        String identity;
        switch (type) {
            case "sms": {
                String[] sent = store.sms.get(form.get("messageId"));
                if (sent == null || !sent[1].equals(code)) {
                    throw new Reply(20001, "Wrong verification code");
                }
                identity = "phone:" + sent[0];
                break;
            }
            case "cellphone":
                // the phone number the sign-in verified: the same account as an SMS login of that number
                identity = "phone:" + code;
                break;
            case "facebook":
                identity = type + ":" + code;
                break;
            default:
                throw new Reply(400, "Unknown auth_type " + type);
        }
        boolean[] created = new boolean[1];
        User u = store.account(identity, created);
        if (u.deactivated) {
            if (!Boolean.parseBoolean(form.get("activate"))) {
                throw new Reply(20008, "This account was deactivated; sign in again to restore it");
            }
            u.deactivated = false;
        }
        // the code is used up by a sign-in, not by the deactivated answer (the app repeats it to restore)
        if (type.equals("sms")) {
            store.sms.remove(form.get("messageId"));
        }
        u.online = true;
        u.lastOnline = System.currentTimeMillis();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("token", store.newSession(u.id));
        out.put("user_id", u.id);
        out.put("push_alias", u.id);
        out.put("user_status", u.nickname == null || u.nickname.isEmpty() ? "new" : "normal");
        out.put("is_signup", created[0]);
        out.put("sms_type", type.equals("sms") ? "sms" : "");
        out.put("gender", u.gender == null ? "" : u.gender);
        return out;
    }

    private static Object upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            throw new Reply(400, "Expected a multipart upload");
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String fileId = null;
        String kind = "IMG";
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (headers.contains("filename=")) {
                fileId = store.storeFile("application/octet-stream", content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (headers.contains("name=\"type\"")) {
                kind = content;
            }
        }
        if (fileId == null) {
            throw new Reply(400, "No file in the upload");
        }
        StoredFile f = store.files.get(fileId);
        if (kind.equals("IMG") && sniff(f.bytes) == null) {
            store.files.remove(fileId);
            throw new Reply(415, "Not an image");
        }
        f.contentType = kind.equals("IMG") ? sniff(f.bytes) : kind.equals("VIDEO") ? "video/mp4"
                : kind.equals("AUDIO") ? "audio/mp4" : "application/octet-stream";
        String url = base + "files/" + fileId;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", fileId);
        out.put("url", url);
        out.put("ext", Map.of("MEDIUM", url, "THUMBNAIL", url));
        return out;
    }

    private static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        return b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P' ? "image/webp" : null;
    }

    private static void report(String path, Map<String, String> form) {
        Map<String, String> r = new LinkedHashMap<>(form);
        r.put("path", path);
        store.reports.add(r);
    }

    /** The account of the request's cookie token; 10009 when it has expired, t_exp when it is in its last day. */
    private static User signedIn(HttpExchange ex) {
        String token = token(ex);
        Session s = token == null ? null : store.sessions.get(token);
        if (s == null) {
            return null;
        }
        long left = s.expires - System.currentTimeMillis();
        if (left <= 0) {
            throw new Reply(10009, "Token expired");
        }
        if (left < Store.DAY) {
            ex.getResponseHeaders().add("t_exp", String.valueOf(s.expires));
        }
        User u = store.users.get(s.userId);
        u.lastOnline = System.currentTimeMillis();
        return u;
    }

    private static String token(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("cookie");
        return cookie == null || cookie.isEmpty() ? null : cookie.trim();
    }

    private static String need(Map<String, String> form, String key) {
        String v = form.get(key);
        if (v == null || v.isEmpty()) {
            throw new Reply(400, "Missing " + key);
        }
        return v;
    }

    private static Map<String, String> form(HttpExchange ex, byte[] body) {
        Map<String, String> out = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String query = ex.getRequestURI().getRawQuery();
        String encoded = (query == null ? "" : query) + "&"
                + (type != null && type.startsWith("application/x-www-form-urlencoded")
                ? new String(body, StandardCharsets.UTF_8) : "");
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void json(HttpExchange ex, Object value) throws IOException {
        String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
