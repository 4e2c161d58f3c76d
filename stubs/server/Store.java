package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server (its data): one in-memory store of accounts, sessions,
 * profiles, photos and files, moments, likes, topics, greetings, chat records, blocks, settings,
 * visits, orders and notices, seeded from stubs/server/seed.json.
 */
final class Store {

    static final long DAY = 24L * 3600 * 1000;
    static final long TOKEN_LIFE = 30 * DAY;
    static final int GREETINGS_A_DAY = 5;

    static final class User {
        String id;
        String nickname;
        String gender;
        String birthday;
        String career;
        String education;
        String hometown;
        String location;
        String city;
        String religion;
        String signature;
        String mobile;
        String avatar;
        String accountType = "NORMAL";
        List<String> languages = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        List<String> photos = new ArrayList<>();
        double lat;
        double lng;
        boolean online;
        boolean official;
        boolean vip;
        /** Product types this account has bought and holds (VIP brings the privileges its unit names). */
        Set<String> privileges = new LinkedHashSet<>();
        boolean deactivated;
        boolean locationHidden;
        /** A seed user who is always waiting in the flash chat queue. */
        boolean matching;
        long createdAt;
        long lastOnline;
        Map<String, Boolean> settings = new LinkedHashMap<>();
        /** Identities this account logs in with (phone number, or auth type and code). */
        Set<String> logins = new LinkedHashSet<>();
    }

    static class Moment {
        String id;
        String user;
        String text;
        String address;
        String momentType = "COMMON";
        List<String> photos = new ArrayList<>();
        List<String> topics = new ArrayList<>();
        Map<String, Object> video;
        double lat;
        double lng;
        long createdAt;
        boolean deleted;
        /** Who liked it, with when. */
        Map<String, Long> likes = new LinkedHashMap<>();
    }

    static final class Topic {
        String id;
        String name;
        String photo;
        int viewedCount;
    }

    static final class Greeting {
        String id;
        String from;
        String to;
        String content;
        String type = "TEXT";
        String moment;
        long createdAt;
        long updatedAt;
        boolean read;
        boolean deleted;
        boolean privileged;
    }

    /** One chat record, in the shape getChatHistory answers (dataType SAYHI or the IM codes 301-305). */
    static final class Record {
        String id;
        String fr;
        String to;
        long time;
        String dataType;
        String text;
        String greetingType;
        String moment;
        boolean privileged;
    }

    static final class Session {
        String userId;
        long expires;
    }

    static final class StoredFile {
        String contentType;
        byte[] bytes;
    }

    /** The seed file's own shape. */
    static final class Seed {
        List<User> users = new ArrayList<>();
        Map<String, String> photos = new LinkedHashMap<>();
        List<Map<String, String>> tags = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<SeedMoment> moments = new ArrayList<>();
        List<SeedGreeting> greetings = new ArrayList<>();
        List<Map<String, String>> visits = new ArrayList<>();
        /** The places the place search finds: id, name, vicinity, lat, lng. */
        List<Map<String, Object>> places = new ArrayList<>();
        JsonObject config;
        JsonObject vallaria;
        JsonObject blockDocument;
        List<Map<String, Object>> products = new ArrayList<>();
        List<Map<String, Object>> notices = new ArrayList<>();
        List<String> quickWords = new ArrayList<>();
        List<String> replyGuides = new ArrayList<>();
        /** The web pages the app opens in its web view: path -> {title, text}. */
        Map<String, Map<String, String>> pages = new LinkedHashMap<>();
    }

    static final class SeedMoment extends Moment {
        int minutesAgo;
        List<String> likedBy = new ArrayList<>();
    }

    static final class SeedGreeting {
        String from;
        String to;
        String text;
        int minutesAgo;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final Map<String, String> tags = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final Map<String, Moment> moments = new LinkedHashMap<>();
    final Map<String, Greeting> greetings = new LinkedHashMap<>();
    final List<Record> records = new ArrayList<>();
    /** blocker -> (blocked -> when). */
    final Map<String, Map<String, Long>> blocks = new LinkedHashMap<>();
    /** visited -> (visitor -> when), latest last. */
    final Map<String, Map<String, Long>> visits = new LinkedHashMap<>();
    /** Sent SMS codes: messageId -> {phone, code}. */
    final Map<String, String[]> sms = new LinkedHashMap<>();
    /** Reports, feedback, events and logs the app sends, kept in order. */
    final List<Map<String, String>> reports = new ArrayList<>();
    /** Paid orders per user (none unless a test's own call accepts a purchase). */
    final Map<String, List<Map<String, Object>>> orders = new LinkedHashMap<>();
    final Set<String> acceptedPurchases = new LinkedHashSet<>();
    /** Verified purchases per user whose consumption the app has not reported yet. */
    final Map<String, List<Map<String, Object>>> unconsumed = new LinkedHashMap<>();
    /** Flash chats (VallaRia matches): user -> (partner -> started at). */
    final Map<String, Map<String, Long>> flashChats = new LinkedHashMap<>();
    /** Messages the IM stand-in relayed within each flash chat: user -> (partner -> count). */
    final Map<String, Map<String, Integer>> flashMessages = new LinkedHashMap<>();
    final Map<String, Boolean> matching = new LinkedHashMap<>();
    /** When each user last started a match or sent a match heartbeat. */
    final Map<String, Long> matchSeen = new LinkedHashMap<>();
    /** Each user's latest match request: {matchId, match type}. */
    final Map<String, String[]> matchRequests = new LinkedHashMap<>();
    final Seed seed;
    private final List<SeedGreeting> welcomeGreetings = new ArrayList<>();
    private final List<String> welcomeVisitors = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(20000);

    Store(String seedJson) {
        seed = new Gson().fromJson(seedJson, Seed.class);
        long now = System.currentTimeMillis();
        for (Map.Entry<String, String> p : seed.photos.entrySet()) {
            files.put(p.getKey(), solidPng(Color.decode(p.getValue())));
        }
        for (Map<String, String> t : seed.tags) {
            tags.put(t.get("id"), t.get("displayName"));
        }
        for (User u : seed.users) {
            u.createdAt = now - 90 * DAY;
            u.lastOnline = u.online ? now : now - 3 * 3600 * 1000L;
            if (u.avatar == null && !u.photos.isEmpty()) {
                u.avatar = u.photos.get(0);
            }
            if (u.mobile != null) {
                u.logins.add("phone:" + u.mobile);
            }
            if (u.vip) {
                u.privileges.addAll(List.of("VIP", "GREET", "VISITOR", "FLASH_CHAT"));
            }
            defaultSettings(u);
            users.put(u.id, u);
            if (u.matching) matching.put(u.id, true);
        }
        for (Topic t : seed.topics) {
            topics.put(t.id, t);
        }
        for (SeedMoment m : seed.moments) {
            m.createdAt = now - m.minutesAgo * 60000L;
            User author = users.get(m.user);
            m.lat = author.lat;
            m.lng = author.lng;
            for (String liker : m.likedBy) {
                m.likes.put(liker, m.createdAt + 60000L);
            }
            moments.put(m.id, m);
        }
        for (SeedGreeting g : seed.greetings) {
            if ("*".equals(g.to)) {
                welcomeGreetings.add(g);
            } else {
                greet(g.from, g.to, g.text, null, now - g.minutesAgo * 60000L);
            }
        }
        for (Map<String, String> v : seed.visits) {
            if ("*".equals(v.get("visited"))) {
                welcomeVisitors.add(v.get("visitor"));
            } else {
                visit(v.get("visitor"), v.get("visited"), now);
            }
        }
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    private static void defaultSettings(User u) {
        for (String key : new String[]{"greetingPushEnabled", "messagePushEnabled", "nearbyVisibility",
                "systemPushEnabled"}) {
            u.settings.putIfAbsent(key, Boolean.TRUE);
        }
    }

    /** Finds the account of a login identity, or makes one; new accounts get the seed's welcome greetings and visits. */
    synchronized User account(String identity, boolean[] created) {
        for (User u : users.values()) {
            if (u.logins.contains(identity)) {
                return u;
            }
        }
        User u = new User();
        u.id = newId();
        u.nickname = "";
        u.createdAt = System.currentTimeMillis();
        u.lastOnline = u.createdAt;
        u.online = true;
        u.logins.add(identity);
        if (identity.startsWith("phone:")) {
            u.mobile = identity.substring(6);
        }
        defaultSettings(u);
        users.put(u.id, u);
        for (SeedGreeting g : welcomeGreetings) {
            greet(g.from, u.id, g.text, null, u.createdAt - g.minutesAgo * 60000L);
        }
        for (String visitor : welcomeVisitors) {
            visit(visitor, u.id, u.createdAt);
        }
        created[0] = true;
        return u;
    }

    synchronized String newSession(String userId) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        Session s = new Session();
        s.userId = userId;
        s.expires = System.currentTimeMillis() + TOKEN_LIFE;
        sessions.put(token, s);
        return token;
    }

    synchronized Greeting greet(String from, String to, String text, String momentId, long when) {
        Greeting g = new Greeting();
        g.id = newId();
        g.from = from;
        g.to = to;
        g.content = text;
        g.moment = momentId;
        g.type = momentId != null ? "MOMENT" : "TEXT";
        g.createdAt = when;
        g.updatedAt = when;
        g.privileged = users.get(from) != null && users.get(from).vip;
        greetings.put(g.id, g);
        Record r = record(from, to, "SAYHI", text, when);
        r.greetingType = g.type;
        r.moment = momentId;
        r.privileged = g.privileged;
        return g;
    }

    synchronized Record record(String from, String to, String dataType, String text, long when) {
        Record r = new Record();
        r.id = newId();
        r.fr = from;
        r.to = to;
        r.time = when;
        r.dataType = dataType;
        r.text = text;
        records.add(r);
        return r;
    }

    synchronized void visit(String visitor, String visited, long when) {
        if (visitor.equals(visited)) {
            return;
        }
        Map<String, Long> map = visits.computeIfAbsent(visited, k -> new LinkedHashMap<>());
        map.remove(visitor);
        map.put(visitor, when);
    }

    synchronized boolean blocked(String a, String b) {
        return blocks.getOrDefault(a, Map.of()).containsKey(b) || blocks.getOrDefault(b, Map.of()).containsKey(a);
    }

    /** STRANGER, GREET (a greets b), GREETED_BY (b greets a) or CHAT (both, or a reply). */
    synchronized String relation(String a, String b) {
        if (a == null || b == null || a.equals(b)) {
            return "STRANGER";
        }
        boolean sent = false;
        boolean got = false;
        for (Record r : records) {
            boolean ab = r.fr.equals(a) && r.to.equals(b);
            boolean ba = r.fr.equals(b) && r.to.equals(a);
            if ((ab || ba) && !"SAYHI".equals(r.dataType)) {
                return "CHAT";
            }
            sent |= ab;
            got |= ba;
        }
        return sent && got ? "CHAT" : sent ? "GREET" : got ? "GREETED_BY" : "STRANGER";
    }

    synchronized int greetingsSentToday(String userId) {
        long since = System.currentTimeMillis() - DAY;
        int n = 0;
        for (Greeting g : greetings.values()) {
            if (g.from.equals(userId) && g.createdAt > since) {
                n++;
            }
        }
        return n;
    }

    synchronized String storeFile(String contentType, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.contentType = contentType;
        f.bytes = bytes;
        String id = "f" + newId();
        files.put(id, f);
        return id;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static StoredFile solidPng(Color color) {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StoredFile f = new StoredFile();
        f.contentType = "image/png";
        f.bytes = out.toByteArray();
        return f;
    }
}
