/*
 * Builds the resolver map that GraphQL.execute runs requests against: root() binds each root field
 * name to an Fn that reads its arguments and the signed-in user (me), then reads or changes the
 * shared Store, locking it around several compound updates. Results are plain maps tagged with
 * __typename by obj, put together by the view methods and cut into pages of at most PAGE items by
 * page, whose cursors are item counts. Distances use the caller position held in lat and lng,
 * which starts at me's stored position and changes when a resolver hands its lat and lng arguments
 * to here. Failures are thrown as GraphQL.Error with a code, and flash chat matching also sends
 * its outcomes later through ImServer.sendCustom.
 */
package server;

import com.google.gson.Gson;
import server.GraphQL.Fn;
import server.Store.Greeting;
import server.Store.Moment;
import server.Store.Record;
import server.Store.Topic;
import server.Store.User;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's API server (GraphQL resolvers): the root fields of the app's 63
 * operations, each computed from the request's arguments, the signed-in user and the store.
 */
final class Schema {

    static final int PAGE = 20;

    private final Store store;
    private final String base;
    private final User me;
    private double lat;
    private double lng;

    Schema(Store store, String base, User me) {
        this.store = store;
        this.base = base;
        this.me = me;
        if (me != null) {
            lat = me.lat;
            lng = me.lng;
        }
    }

    private static String ago(long when) {
        long minutes = (System.currentTimeMillis() - when) / 60000;
        if (minutes < 1) return "just now";
        if (minutes < 60) return minutes + " min ago";
        return minutes < 24 * 60 ? minutes / 60 + " h ago" : minutes / (24 * 60) + " d ago";
    }

    /** The root resolvers; every one needs a signed-in user. */
    Map<String, Object> root() {
        Map<String, Object> r = new LinkedHashMap<>();
        // feed and moments
        r.put("feed", (Fn) a -> feed(str(a, "channelName"), a.get("filters"), a));
        r.put("momentDetail", (Fn) a -> momentView(moment(str(a, "momentId")), here(a)));
        r.put("relation", (Fn) a -> store.relation(me.id, str(a, "userId")));
        r.put("publishMoment", (Fn) this::publish);
        r.put("deletePost", (Fn) a -> {
            Moment m = moment(str(a, "id"));
            if (!m.user.equals(me.id)) {
                throw new GraphQL.Error(403, "Not your moment");
            }
            m.deleted = true;
            return true;
        });
        r.put("likePost", (Fn) a -> like(str(a, "id"), true));
        r.put("cancelLikePost", (Fn) a -> like(str(a, "id"), false));
        r.put("postList", (Fn) a -> postList(a));
        r.put("likedPost", (Fn) a -> {
            here(a);
            List<Map<String, Object>> edges = new ArrayList<>();
            for (Moment m : liveMoments()) {
                if (m.likes.containsKey(me.id)) {
                    edges.add(momentEdge("MomentActionEdge", m, m.likes.get(me.id)));
                }
            }
            edges.sort(Comparator.comparing(e -> -Long.parseLong((String) e.get("likedAt"))));
            return page(edges, str(a, "after"));
        });
        r.put("usersWhoLikedPost", (Fn) a -> {
            here(a);
            Moment m = moment(str(a, "srcId"));
            List<Map<String, Object>> edges = new ArrayList<>();
            List<Map.Entry<String, Long>> likes = new ArrayList<>(m.likes.entrySet());
            Collections.reverse(likes);
            for (Map.Entry<String, Long> e : likes) {
                User u = store.users.get(e.getKey());
                if (u != null && !store.blocked(me.id, u.id)) {
                    Map<String, Object> edge = edge("MomentActionEdge", userView(u));
                    edge.put("likedAt", String.valueOf(e.getValue()));
                    edge.put("distance", dist(u));
                    edge.put("relation", store.relation(me.id, u.id));
                    edges.add(edge);
                }
            }
            Map<String, Object> p = page(edges, str(a, "after"));
            p.put("totalCount", edges.size());
            return p;
        });
        // topics
        r.put("topicDetail", (Fn) a -> topicView(topic(str(a, "topicId"))));
        r.put("topicDetails", (Fn) a -> {
            List<Object> out = new ArrayList<>();
            for (Object id : list(a.get("topicIds"))) {
                Topic t = store.topics.get(String.valueOf(id));
                if (t != null) {
                    out.add(topicView(t));
                }
            }
            return out;
        });
        r.put("topicList", (Fn) a -> {
            List<Topic> all = new ArrayList<>(store.topics.values());
            all.sort(Comparator.comparing(t -> -usedCount(t)));
            List<Map<String, Object>> edges = new ArrayList<>();
            for (Topic t : all) {
                edges.add(edge("TopicEdge", topicView(t)));
            }
            return page(edges, str(a, "after"));
        });
        r.put("viewTopic", (Fn) a -> {
            topic(str(a, "topicId")).viewedCount++;
            return true;
        });
        // users and profiles
        r.put("user", (Fn) a -> {
            User u = user(str(a, "userId"));
            return u.deactivated ? null : userView(u);
        });
        r.put("users", (Fn) a -> {
            List<Object> out = new ArrayList<>();
            for (Object id : list(a.get("userIds"))) {
                User u = store.users.get(String.valueOf(id));
                if (u != null) {
                    out.add(userView(u));
                }
            }
            return out;
        });
        r.put("userDistance", (Fn) a -> {
            here(a);
            List<Object> out = new ArrayList<>();
            for (Object id : list(a.get("oppositeId"))) {
                User u = store.users.get(String.valueOf(id));
                out.add(u == null ? null : dist(u));
            }
            return out;
        });
        r.put("singleUserDistance", (Fn) a -> {
            here(a);
            return dist(user(str(a, "oppositeId")));
        });
        r.put("updateUser", (Fn) this::updateUser);
        r.put("visitProfile", (Fn) a -> {
            store.visit(me.id, user(str(a, "userId")).id, System.currentTimeMillis());
            return true;
        });
        r.put("profileVisitors", (Fn) a -> {
            here(a);
            List<Map<String, Object>> edges = new ArrayList<>();
            List<Map.Entry<String, Long>> list = new ArrayList<>(store.visits.getOrDefault(me.id, Map.of()).entrySet());
            Collections.reverse(list);
            for (Map.Entry<String, Long> v : list) {
                User u = store.users.get(v.getKey());
                if (u != null && !store.blocked(me.id, u.id)) {
                    Map<String, Object> edge = edge("ProfileVisitorEdge", userView(u));
                    // the app shows this text as it is
                    edge.put("visitedAt", ago(v.getValue()));
                    edge.put("relation", store.relation(me.id, u.id));
                    edge.put("distance", dist(u));
                    edges.add(edge);
                }
            }
            Map<String, Object> p = page(edges, str(a, "after"));
            p.put("totalCount", edges.size());
            p.put("showUnlock", !holds("VISITOR") && edges.size() > 3);
            p.put("visibleCount", holds("VISITOR") ? edges.size() : Math.min(3, edges.size()));
            return p;
        });
        r.put("recommendedTags", (Fn) a -> {
            List<Object> out = new ArrayList<>();
            for (String id : store.tags.keySet()) {
                out.add(tagView(id));
            }
            return out;
        });
        r.put("search", (Fn) this::search);
        // blocks
        r.put("blockedUsers", (Fn) a -> {
            List<Map<String, Object>> edges = new ArrayList<>();
            List<Map.Entry<String, Long>> list = new ArrayList<>(store.blocks.getOrDefault(me.id, Map.of()).entrySet());
            Collections.reverse(list);
            for (Map.Entry<String, Long> b : list) {
                Map<String, Object> edge = edge("BlockedUserEdge", userView(store.users.get(b.getKey())));
                edge.put("blockTime", b.getValue());
                edges.add(edge);
            }
            return page(edges, str(a, "after"));
        });
        r.put("blockUser", (Fn) a -> {
            String id = user(str(a, "userId")).id;
            synchronized (store) {
                store.blocks.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).put(id, System.currentTimeMillis());
                store.flashChats.getOrDefault(me.id, new LinkedHashMap<>()).remove(id);
            }
            return true;
        });
        r.put("unblockUser", (Fn) a -> {
            synchronized (store) {
                return store.blocks.getOrDefault(me.id, new LinkedHashMap<>()).remove(str(a, "userId")) != null;
            }
        });
        // settings and location
        r.put("userSettings", (Fn) a -> {
            Map<String, Object> s = obj("UserSetting");
            s.putAll(me.settings);
            return s;
        });
        r.put("updateUserSetting", (Fn) a -> {
            Map<?, ?> in = (Map<?, ?>) a.get("input");
            String name = String.valueOf(in.get("settingName"));
            if (!me.settings.containsKey(name)) {
                throw new GraphQL.Error(400, "Unknown setting " + name);
            }
            me.settings.put(name, Boolean.parseBoolean(String.valueOf(in.get("settingValue"))));
            return true;
        });
        r.put("updateLocation", (Fn) a -> {
            me.lat = num(a, "lat");
            me.lng = num(a, "lng");
            me.locationHidden = false;
            return true;
        });
        r.put("deleteLocation", (Fn) a -> {
            me.locationHidden = true;
            return true;
        });
        // greetings (say hi) and chat records
        r.put("greetings", (Fn) a -> {
            List<Map<String, Object>> edges = new ArrayList<>();
            for (Greeting g : inbox()) {
                edges.add(edge("GreetingEdge", greetingView(g)));
            }
            return page(edges, str(a, "after"));
        });
        r.put("greetingSummary", (Fn) a -> {
            Map<String, Object> s = obj("GreetingSummary");
            List<Object> nodes = new ArrayList<>();
            int unread = 0;
            for (Greeting g : inbox()) {
                nodes.add(userView(store.users.get(g.from)));
                unread += g.read ? 0 : 1;
            }
            s.put("nodes", nodes);
            s.put("totalCount", nodes.size());
            s.put("unreadCount", unread);
            return s;
        });
        r.put("greetingsByUserIds", (Fn) a -> {
            List<Object> out = new ArrayList<>();
            for (Object id : list(a.get("fromIds"))) {
                for (Greeting g : inbox()) {
                    if (g.from.equals(String.valueOf(id))) {
                        out.add(greetingView(g));
                    }
                }
            }
            return out;
        });
        r.put("greetingByUserId", (Fn) a -> {
            for (Greeting g : inbox()) {
                if (g.from.equals(str(a, "fromIds"))) {
                    return greetingView(g);
                }
            }
            return null;
        });
        r.put("readGreeting", (Fn) a -> {
            Greeting g = store.greetings.get(str(a, "greetingId"));
            if (g == null || !g.to.equals(me.id)) {
                throw new GraphQL.Error(404, "No such greeting");
            }
            g.read = true;
            g.updatedAt = System.currentTimeMillis();
            return true;
        });
        r.put("deleteGreeting", (Fn) a -> {
            boolean any = false;
            for (Greeting g : inbox()) {
                if (g.from.equals(str(a, "userId"))) {
                    g.deleted = true;
                    any = true;
                }
            }
            return any;
        });
        r.put("greetingRemainTimes", (Fn) a -> remainTimes());
        r.put("sendGreetingV2", (Fn) a -> {
            User to = user(str(a, "toUser"));
            if (store.blocked(me.id, to.id)) {
                throw new GraphQL.Error(100017, "You can't greet this user");
            }
            if (blockStatus(me).get("blockGreeting") == Boolean.TRUE) {
                throw new GraphQL.Error(40002, "Greeting is blocked for this account");
            }
            if (remainTimes() <= 0) {
                throw new GraphQL.Error(40001, "No greetings left today");
            }
            Map<?, ?> in = (Map<?, ?>) a.get("input");
            String moment = "MOMENT".equals(in.get("type")) ? (String) in.get("id") : null;
            store.greet(me.id, to.id, String.valueOf(in.get("content")), moment, System.currentTimeMillis());
            Map<String, Object> out = obj("SendGreetingResult");
            out.put("remainTimes", remainTimes());
            return out;
        });
        r.put("replyGreeting", (Fn) a -> {
            User to = user(str(a, "toUser"));
            if (store.blocked(me.id, to.id)) {
                throw new GraphQL.Error(100017, "You can't reply to this user");
            }
            Map<?, ?> in = (Map<?, ?>) a.get("input");
            for (Greeting g : inbox()) {
                if (g.from.equals(to.id)) {
                    g.read = true;
                }
            }
            store.record(me.id, to.id, "302", String.valueOf(in.get("content")), System.currentTimeMillis());
            return true;
        });
        r.put("replyGuide", (Fn) a -> {
            Map<String, Object> out = obj("ReplyGuide");
            out.put("word", pick(store.seed.replyGuides, str(a, "targetId")));
            return out;
        });
        r.put("quickSayhiWord", (Fn) a -> {
            Map<String, Object> out = obj("QuickSayhiWord");
            String word = pick(store.seed.quickWords, str(a, "targetId"));
            out.put("id", String.valueOf(store.seed.quickWords.indexOf(word)));
            out.put("word", word);
            out.put("buttonWord", word);
            return out;
        });
        r.put("chatHistory", (Fn) a -> history((Map<?, ?>) a.get("queryParam")));
        r.put("chatHistories", (Fn) a -> {
            List<Object> out = new ArrayList<>();
            for (Object p : list(a.get("queryParams"))) {
                out.add(history((Map<?, ?>) p));
            }
            return out;
        });
        r.put("clearChatHistory", (Fn) a -> {
            String other = str(a, "userId");
            synchronized (store) {
                store.records.removeIf(x -> (x.fr.equals(me.id) && x.to.equals(other))
                        || (x.fr.equals(other) && x.to.equals(me.id)));
            }
            return true;
        });
        r.put("chats", (Fn) a -> {
            List<Map<String, Object>> edges = new ArrayList<>();
            for (User u : store.users.values()) {
                if (!u.id.equals(me.id) && "CHAT".equals(store.relation(me.id, u.id)) && !store.blocked(me.id, u.id)) {
                    edges.add(edge("ChatEdge", userView(u)));
                }
            }
            return page(edges, str(a, "after"));
        });
        // notices
        r.put("appNotices", (Fn) a -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : store.seed.notices) {
                Map<String, Object> v = new LinkedHashMap<>(n);
                v.put("__typename", "AppNotice");
                out.add(v);
            }
            return out;
        });
        r.put("noticeList", (Fn) a -> {
            here(a);
            List<Map<String, Object>> nodes = new ArrayList<>();
            for (Map<String, Object> n : notices()) {
                nodes.add(n);
            }
            Map<String, Object> p = page(nodes, str(a, "after"));
            p.put("nodes", p.remove("edges"));
            return p;
        });
        r.put("noticeListSummary", (Fn) a -> {
            List<Map<String, Object>> list = notices();
            Map<String, Object> s = obj("NoticeListSummary");
            s.put("unreadCount", list.size());
            s.put("message", list.isEmpty() ? "" : list.get(0).get("message"));
            s.put("showedUserLikeAt", list.isEmpty() ? null : list.get(0).get("likedAt"));
            s.put("showedUser", list.isEmpty() ? null : list.get(0).get("user"));
            return s;
        });
        // products and purchases (the store never takes money: orders stay unpaid)
        r.put("products", (Fn) a -> {
            List<Map<String, Object>> edges = new ArrayList<>();
            for (Map<String, Object> p : store.seed.products) {
                Map<String, Object> node = new LinkedHashMap<>(p);
                node.put("__typename", "Product");
                List<Object> units = new ArrayList<>();
                for (Object u : list(p.get("units"))) {
                    Map<String, Object> unit = new LinkedHashMap<>(cast(u));
                    unit.put("__typename", "ProductUnit");
                    unit.put("userCanPurchase", !holds(String.valueOf(p.get("productType"))));
                    List<Object> privileges = new ArrayList<>();
                    for (Object pv : list(unit.get("privileges"))) {
                        Map<String, Object> priv = obj("Privilege");
                        priv.put("privilegeType", pv);
                        priv.put("valid", holds(String.valueOf(pv)));
                        privileges.add(priv);
                    }
                    unit.put("privileges", privileges);
                    units.add(unit);
                }
                node.put("units", units);
                edges.add(edge("ProductEdge", node));
            }
            return page(edges, null);
        });
        r.put("payPreCheck", (Fn) a -> {
            Map<?, ?> in = (Map<?, ?>) a.get("payPreCheckInput");
            Map<String, Object> out = obj("PayPreCheckResult");
            out.put("productId", in.get("productId"));
            out.put("purchasedBefore", paid(String.valueOf(in.get("productId"))));
            String type = productType(String.valueOf(in.get("productId")));
            out.put("success", type != null && !holds(type));
            out.put("errMsg", type == null ? "No such product" : holds(type) ? "Already purchased" : null);
            return out;
        });
        r.put("payStatus", (Fn) a -> {
            Map<?, ?> in = (Map<?, ?>) a.get("payStatusInput");
            return payResponse(String.valueOf(in.get("paymentNo")), String.valueOf(in.get("productId")),
                    paid(String.valueOf(in.get("productId"))));
        });
        r.put("payVerifyPurchase", (Fn) a -> verify((Map<?, ?>) a.get("payVerifyInput"), false));
        r.put("payVerifyConsumption", (Fn) a -> verify((Map<?, ?>) a.get("payVerifyInput"), true));
        r.put("payUnconsumedList", (Fn) a -> {
            synchronized (store) {
                return new ArrayList<>(store.unconsumed.getOrDefault(me.id, List.of()));
            }
        });
        r.put("orderList", (Fn) a -> {
            List<Map<String, Object>> nodes = new ArrayList<>(store.orders.getOrDefault(me.id, List.of()));
            Map<String, Object> p = page(nodes, str(a, "after"));
            p.put("nodes", p.remove("edges"));
            return p;
        });
        // flash chat (VallaRia) matching
        r.put("match", (Fn) a -> {
            if (a.get("lat") != null) {
                me.lat = num(a, "lat");
                me.lng = num(a, "lng");
            }
            // an active match pairs with a user waiting in the queue (a seed user who always waits, or one still
            // on IM whose heartbeat came within two heartbeat periods); a passive (silent) one waits there
            String partner = null;
            boolean active = "ACTIVELY_MATCH".equals(str(a, "type"));
            String[] request = {str(a, "matchId"), str(a, "type")};
            String[] theirRequest = null;
            long alive = System.currentTimeMillis()
                    - 2 * store.seed.vallaria.getAsJsonObject("heartbeatConfig").get("frequency").getAsLong();
            synchronized (store) {
                for (Map.Entry<String, Boolean> m : store.matching.entrySet()) {
                    if (active && m.getValue() && !m.getKey().equals(me.id) && (store.users.get(m.getKey()).matching
                            || ImServer.online(m.getKey()) && store.matchSeen.getOrDefault(m.getKey(), 0L) > alive)) {
                        partner = m.getKey();
                        break;
                    }
                }
                store.matching.put(me.id, partner == null || me.matching);
                store.matchRequests.put(me.id, request);
                store.matchSeen.put(me.id, System.currentTimeMillis());
                if (partner != null) {
                    // a seed user who is always matching stays in the queue; an app user leaves it
                    if (!store.users.get(partner).matching) store.matching.put(partner, false);
                    theirRequest = store.matchRequests.remove(partner);
                    long now = System.currentTimeMillis();
                    store.flashChats.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).put(partner, now);
                    store.flashChats.computeIfAbsent(partner, k -> new LinkedHashMap<>()).put(me.id, now);
                }
            }
            String self = me.id;
            if (partner != null) {
                String other = partner;
                if (theirRequest == null) theirRequest = new String[]{"", "PASSIVELY_MATCH"};
                String mine = matchEvent(self, other, str(a, "type"), str(a, "matchId"));
                String theirs = matchEvent(other, self, theirRequest[1], theirRequest[0]);
                // the result comes a moment later over IM, as a queue's match would
                CompletableFuture.delayedExecutor(2, TimeUnit.SECONDS).execute(() -> {
                    ImServer.sendCustom(self, mine);
                    ImServer.sendCustom(other, theirs);
                    // then each gets the new flash session (type 114), which the app saves and lists
                    ImServer.sendCustom(self, sessionEvent(other));
                    ImServer.sendCustom(other, sessionEvent(self));
                });
            } else if (active) {
                // no one paired with this request within the queue's time (maxMatchTime): it fails
                int wait = store.seed.vallaria.getAsJsonObject("globalConfig")
                        .get("maxMatchTime").getAsInt();
                CompletableFuture.delayedExecutor(wait, TimeUnit.SECONDS).execute(() -> {
                    synchronized (store) {
                        if (store.matchRequests.get(self) != request) return;
                        store.matchRequests.remove(self);
                        store.matching.put(self, store.users.get(self).matching);
                    }
                    ImServer.sendCustom(self, matchEvent(self, null, request[1], request[0]));
                });
            }
            Map<String, Object> out = obj("MatchResult");
            out.put("isStarted", true);
            return out;
        });
        r.put("matchHeartbeat", (Fn) a -> {
            Map<String, Object> out = obj("MatchHeartbeat");
            synchronized (store) {
                store.matchSeen.put(me.id, System.currentTimeMillis());
            }
            out.put("matchStatus", store.matching.getOrDefault(me.id, false) ? "MATCHING" : "NOT_MATCHING");
            return out;
        });
        r.put("acceptMatchResult", (Fn) a -> {
            User from = user(str(a, "fromId"));
            synchronized (store) {
                store.matching.put(me.id, false);
                long now = System.currentTimeMillis();
                store.flashChats.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).put(from.id, now);
                store.flashChats.computeIfAbsent(from.id, k -> new LinkedHashMap<>()).put(me.id, now);
            }
            Map<String, Object> out = obj("AcceptMatchResult");
            out.put("remainMatchTimes", remainMatches(me));
            return out;
        });
        r.put("removeMatchedUser", (Fn) a -> {
            synchronized (store) {
                store.flashChats.getOrDefault(str(a, "userId"), new LinkedHashMap<>()).remove(me.id);
                return store.flashChats.getOrDefault(me.id, new LinkedHashMap<>()).remove(str(a, "userId")) != null;
            }
        });
        r.put("flashChats", (Fn) a -> {
            List<Map<String, Object>> edges = new ArrayList<>();
            for (Map.Entry<String, Long> f : store.flashChats.getOrDefault(me.id, Map.of()).entrySet()) {
                Map<String, Object> edge = edge("FlashChatEdge", userView(store.users.get(f.getKey())));
                edge.putAll(flashInfo(f.getKey(), f.getValue()));
                edge.put("createdAt", f.getValue());
                edges.add(edge);
            }
            return page(edges, str(a, "after"));
        });
        r.put("flashChatsInfo", (Fn) a -> {
            List<Object> out = new ArrayList<>();
            for (Object id : list(a.get("userIds"))) {
                Long at = store.flashChats.getOrDefault(me.id, Map.of()).get(String.valueOf(id));
                if (at != null) {
                    Map<String, Object> info = obj("FlashChatInfo");
                    info.put("userId", String.valueOf(id));
                    info.putAll(flashInfo(String.valueOf(id), at));
                    info.put("relation", flashRelation(String.valueOf(id), info));
                    out.add(info);
                }
            }
            return out;
        });
        r.put("vallaRiaMatchInfo", (Fn) a -> {
            Map<String, Object> out = obj("VallaRiaMatchInfo");
            Map<String, Long> chats = store.flashChats.getOrDefault(me.id, Map.of());
            out.put("matchId", me.id);
            out.put("score", null);
            out.put("name", me.nickname);
            out.put("count", chats.size());
            out.put("createdAt", me.createdAt);
            out.put("updatedAt", System.currentTimeMillis());
            out.put("status", store.matching.getOrDefault(me.id, false) ? 1 : 0);
            return out;
        });
        r.put("shareApp", (Fn) a -> {
            store.reports.add(Map.of("kind", "share", "user", me.id, "from", str(a, "from"), "info", str(a, "info")));
            return true;
        });
        return r;
    }

    // ---- views ----

    Map<String, Object> userView(User u) {
        Map<String, Object> v = obj("User");
        v.put("id", u.id);
        v.put("nickname", u.nickname);
        v.put("age", u.birthday == null ? null : Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears());
        v.put("gender", u.gender);
        v.put("birthdayDate", u.birthday);
        v.put("birthday", u.birthday);
        v.put("createdAt", Instant.ofEpochMilli(u.createdAt).toString());
        v.put("online", u.online);
        v.put("lastOnlineTime", u.lastOnline);
        v.put("career", u.career);
        v.put("education", u.education);
        v.put("hometown", u.hometown);
        v.put("location", u.location);
        v.put("city", u.city);
        v.put("languages", u.languages);
        List<Object> names = new ArrayList<>();
        for (String code : u.languages) {
            names.add(entryValue(store.seed.config.getAsJsonArray("languages"), code));
        }
        v.put("languagesDisplay", names);
        List<Object> tags = new ArrayList<>();
        for (String t : u.tags) {
            tags.add(tagView(t));
        }
        v.put("tags", tags);
        v.put("religion", u.religion);
        v.put("religionDisplay", u.religion == null ? null : entryValue(
                store.seed.config.getAsJsonObject("religions").getAsJsonArray("en"), u.religion));
        v.put("signature", u.signature);
        v.put("official", u.official);
        v.put("claw", false);
        v.put("accountType", u.accountType);
        v.put("avatar", u.avatar == null ? "" : url(u.avatar));
        List<Object> album = new ArrayList<>();
        for (String p : u.photos) {
            album.add(image(p));
        }
        v.put("album", album);
        v.put("blockStatus", blockStatus(u));
        int likes = 0;
        int count = 0;
        for (Moment m : liveMoments()) {
            if (m.user.equals(u.id)) {
                count++;
                likes += m.likes.size();
            }
        }
        v.put("likeCount", likes);
        v.put("momentCount", count);
        v.put("warning", null);
        v.put("mobile", me != null && me.id.equals(u.id) ? u.mobile : null);
        v.put("vip", u.vip);
        v.put("blackStatus", me != null && store.blocks.getOrDefault(me.id, Map.of()).containsKey(u.id));
        return v;
    }

    Map<String, Object> momentView(Moment m, Object unused) {
        Map<String, Object> v = obj("Moment");
        v.put("id", m.id);
        List<Object> album = new ArrayList<>();
        for (String p : m.photos) {
            album.add(image(p));
        }
        v.put("album", album);
        v.put("createTime", String.valueOf(m.createdAt));
        v.put("currentTime", String.valueOf(System.currentTimeMillis()));
        List<String> likers = new ArrayList<>(m.likes.keySet());
        Collections.reverse(likers);
        List<Object> latest = new ArrayList<>();
        for (String id : likers.subList(0, Math.min(3, likers.size()))) {
            latest.add(userView(store.users.get(id)));
        }
        v.put("latestLikedUser", latest);
        v.put("likedCount", m.likes.size());
        v.put("liked", me != null && m.likes.containsKey(me.id));
        v.put("text", m.text == null ? "" : m.text);
        v.put("user", userView(store.users.get(m.user)));
        v.put("warning", null);
        v.put("distance", me == null ? null : (double) Store.distance(lat, lng, m.lat, m.lng));
        v.put("authoredBy", "USER");
        v.put("momentType", m.momentType);
        v.put("rankStatus", "NORMAL");
        v.put("hasSensitiveWords", false);
        List<Object> topics = new ArrayList<>();
        for (String t : m.topics) {
            if (store.topics.containsKey(t)) {
                topics.add(topicView(store.topics.get(t)));
            }
        }
        v.put("topic", topics);
        if (m.video != null) {
            Map<String, Object> video = obj("Video");
            video.putAll(m.video);
            video.put("videoUrl", url(String.valueOf(m.video.get("id"))));
            video.put("coverUrl", m.video.get("cover") == null ? null : url(String.valueOf(m.video.get("cover"))));
            v.put("video", video);
        } else {
            v.put("video", null);
        }
        v.put("address", m.address);
        return v;
    }

    Map<String, Object> topicView(Topic t) {
        Map<String, Object> v = obj("Topic");
        v.put("id", t.id);
        v.put("name", t.name);
        v.put("usedCount", usedCount(t));
        v.put("viewedCount", t.viewedCount);
        v.put("album", t.photo == null ? List.of() : List.of(image(t.photo)));
        v.put("postList", (Fn) a -> {
            here(a);
            List<Map<String, Object>> edges = new ArrayList<>();
            for (Moment m : liveMoments()) {
                if (m.topics.contains(t.id)) {
                    edges.add(momentEdge("MomentFeedEdge", m, null));
                }
            }
            return page(edges, str(a, "after"));
        });
        return v;
    }

    private Map<String, Object> tagView(String id) {
        Map<String, Object> v = obj("Tag");
        v.put("id", id);
        v.put("displayName", store.tags.getOrDefault(id, id));
        return v;
    }

    private Map<String, Object> greetingView(Greeting g) {
        Map<String, Object> v = obj("Greeting");
        v.put("id", g.id);
        v.put("content", g.content);
        v.put("createdAt", String.valueOf(g.createdAt));
        v.put("updatedAt", String.valueOf(g.updatedAt));
        Map<String, Object> from = obj("User");
        from.put("id", g.from);
        v.put("from", from);
        Map<String, Object> to = obj("User");
        to.put("id", g.to);
        v.put("to", to);
        v.put("readStatus", g.read);
        v.put("type", g.type);
        v.put("reference", reference(g.moment, g.content));
        v.put("isPrivileged", g.privileged);
        return v;
    }

    private Map<String, Object> reference(String momentId, String text) {
        if (momentId != null && store.moments.containsKey(momentId)) {
            Map<String, Object> ref = obj("GreetingMomentInfo");
            Moment m = store.moments.get(momentId);
            ref.put("id", momentId);
            ref.put("thumbUrl", m.photos.isEmpty() ? null : url(m.photos.get(0)));
            return ref;
        }
        Map<String, Object> ref = obj("GreetingTextInfo");
        ref.put("text", text);
        return ref;
    }

    private Map<String, Object> image(String fileId) {
        Map<String, Object> v = obj("Image");
        String u = url(fileId);
        v.put("id", fileId);
        v.put("originalUrl", u);
        v.put("mediumUrl", u);
        v.put("smallUrl", u);
        v.put("thumbnailUrl", u);
        v.put("facecropUrl", u);
        return v;
    }

    private Map<String, Object> blockStatus(User u) {
        Map<String, Object> v = obj("BlockStatus");
        boolean banned = "BANNED".equals(u.accountType) || "VIOLATION".equals(u.accountType);
        v.put("blockGreeting", banned);
        v.put("blockPublishMoment", banned);
        v.put("blockLikeMoment", banned);
        v.put("blockVallaRia", banned);
        return v;
    }

    private Map<String, Object> payResponse(String paymentNo, String productId, boolean success) {
        Map<String, Object> v = obj("PayResponse");
        v.put("paymentNo", paymentNo);
        v.put("productId", productId);
        v.put("success", success);
        return v;
    }

    // ---- jobs ----

    private Object feed(String channel, Object filters, Map<String, Object> a) {
        here(a);
        Map<String, String> f = new LinkedHashMap<>();
        for (Object o : list(filters)) {
            Map<?, ?> m = (Map<?, ?>) o;
            f.put(String.valueOf(m.get("name")), String.valueOf(m.get("condition")));
        }
        String type = "moments";
        for (com.google.gson.JsonElement c : store.seed.config.getAsJsonArray("feedChannel")) {
            if (c.getAsJsonObject().get("name").getAsString().equals(channel)) {
                type = c.getAsJsonObject().get("type").getAsString();
            }
        }
        List<Map<String, Object>> edges = new ArrayList<>();
        if (type.equals("people")) {
            List<User> people = new ArrayList<>();
            for (User u : store.users.values()) {
                boolean gender = !f.containsKey("gender") || "all".equals(f.get("gender"))
                        || f.get("gender").equalsIgnoreCase(u.gender);
                boolean online = !"online".equals(f.get("online")) || u.online;
                if (!u.id.equals(me.id) && !u.deactivated && !u.locationHidden && !store.blocked(me.id, u.id)
                        && u.settings.get("nearbyVisibility") && gender && online) {
                    people.add(u);
                }
            }
            people.sort(Comparator.comparingDouble(this::dist));
            for (User u : people) {
                Map<String, Object> edge = edge("UserFeedEdge", userView(u));
                edge.put("address", u.city);
                edge.put("relation", store.relation(me.id, u.id));
                edge.put("greeted", !"STRANGER".equals(store.relation(me.id, u.id)));
                edge.put("distance", dist(u));
                edges.add(edge);
            }
        } else {
            // the topic card leads the feed, so it comes with the first page (the app asks for it with "0")
            if (!store.topics.isEmpty()) {
                Map<String, Object> card = obj("TopicCard");
                List<Object> topics = new ArrayList<>();
                for (Topic t : store.topics.values()) {
                    topics.add(topicView(t));
                }
                card.put("topics", topics);
                edges.add(edge("TopicCardFeedEdge", card));
            }
            for (Moment m : liveMoments()) {
                edges.add(momentEdge("MomentFeedEdge", m, null));
            }
        }
        return page(edges, str(a, "after"));
    }

    private Object postList(Map<String, Object> a) {
        here(a);
        User owner = user(str(a, "userId"));
        List<Map<String, Object>> edges = new ArrayList<>();
        for (Moment m : liveMoments()) {
            if (m.user.equals(owner.id)) {
                edges.add(momentEdge("MomentActionEdge", m, m.createdAt));
            }
        }
        return page(edges, str(a, "after"));
    }

    private Object publish(Map<String, Object> a) {
        Map<?, ?> in = (Map<?, ?>) a.get("input");
        if (blockStatus(me).get("blockPublishMoment") == Boolean.TRUE) {
            throw new GraphQL.Error(403, "Publishing is blocked for this account");
        }
        Moment m = new Moment();
        m.id = store.newId();
        m.user = me.id;
        m.text = (String) in.get("text");
        m.address = (String) in.get("address");
        m.lat = in.get("lat") != null ? ((Number) in.get("lat")).doubleValue() : me.lat;
        m.lng = in.get("lng") != null ? ((Number) in.get("lng")).doubleValue() : me.lng;
        for (Object p : list(in.get("album"))) {
            m.photos.add(fileId(String.valueOf(p)));
        }
        for (Object t : list(in.get("topicId"))) {
            topic(String.valueOf(t));
            m.topics.add(String.valueOf(t));
        }
        if (in.get("videoInfo") != null) {
            Map<?, ?> vi = (Map<?, ?>) in.get("videoInfo");
            m.momentType = "VIDEO";
            m.video = new LinkedHashMap<>();
            m.video.put("id", fileId(String.valueOf(vi.get("id"))));
            m.video.put("cover", vi.get("cover") == null ? null : fileId(String.valueOf(vi.get("cover"))));
            m.video.put("width", intOf(vi.get("width")));
            m.video.put("height", intOf(vi.get("height")));
            m.video.put("duration", intOf(vi.get("duration")));
        }
        if ((m.text == null || m.text.isEmpty()) && m.photos.isEmpty() && m.video == null) {
            throw new GraphQL.Error(400, "A moment needs text, photos or a video");
        }
        m.createdAt = System.currentTimeMillis();
        store.moments.put(m.id, m);
        return momentView(m, null);
    }

    private Object like(String id, boolean like) {
        Moment m = moment(id);
        if (like) {
            if (blockStatus(me).get("blockLikeMoment") == Boolean.TRUE) {
                throw new GraphQL.Error(403, "Liking is blocked for this account");
            }
            m.likes.putIfAbsent(me.id, System.currentTimeMillis());
            return true;
        }
        return m.likes.remove(me.id) != null;
    }

    private Object updateUser(Map<String, Object> a) {
        Map<?, ?> in = (Map<?, ?>) a.get("input");
        for (String key : new String[]{"nickname", "gender", "location", "hometown", "religion", "career", "education",
                "signature"}) {
            if (in.containsKey(key)) {
                String value = in.get(key) == null ? null : String.valueOf(in.get(key));
                switch (key) {
                    case "nickname": me.nickname = value; break;
                    case "gender": me.gender = value; break;
                    case "location": me.location = value; break;
                    case "hometown": me.hometown = value; break;
                    case "religion": me.religion = value; break;
                    case "career": me.career = value; break;
                    case "education": me.education = value; break;
                    default: me.signature = value; break;
                }
            }
        }
        Object birthday = in.containsKey("birthdayDate") ? in.get("birthdayDate") : in.get("birthday");
        if (birthday != null) {
            me.birthday = String.valueOf(birthday).substring(0, 10);
        }
        if (in.containsKey("languages")) {
            me.languages = new ArrayList<>();
            for (Object l : list(in.get("languages"))) {
                me.languages.add(String.valueOf(l));
            }
        }
        if (in.containsKey("tags")) {
            me.tags = new ArrayList<>();
            for (Object t : list(in.get("tags"))) {
                Map<?, ?> tag = (Map<?, ?>) t;
                String id = tag.get("id") != null ? String.valueOf(tag.get("id")) : "t" + store.newId();
                store.tags.putIfAbsent(id, String.valueOf(tag.get("displayName")));
                me.tags.add(id);
            }
        }
        if (in.containsKey("album")) {
            me.photos = new ArrayList<>();
            for (Object p : list(in.get("album"))) {
                me.photos.add(fileId(String.valueOf(p)));
            }
        }
        if (in.get("avatar") != null) {
            me.avatar = fileId(String.valueOf(in.get("avatar")));
        } else if (me.avatar == null && !me.photos.isEmpty()) {
            me.avatar = me.photos.get(0);
        }
        return userView(me);
    }

    private Object search(Map<String, Object> a) {
        String q = str(a, "q").toLowerCase();
        List<Map<String, Object>> nodes = new ArrayList<>();
        if ("TAG".equals(str(a, "t"))) {
            for (String id : store.tags.keySet()) {
                if (store.tags.get(id).toLowerCase().contains(q)) {
                    Map<String, Object> n = obj("SearchResult");
                    n.put("id", id);
                    n.put("title", store.tags.get(id));
                    n.put("content", store.tags.get(id));
                    n.put("entity", tagView(id));
                    nodes.add(n);
                }
            }
        } else {
            for (User u : store.users.values()) {
                if (!u.id.equals(me.id) && !store.blocked(me.id, u.id) && u.nickname.toLowerCase().contains(q)) {
                    Map<String, Object> n = obj("SearchResult");
                    n.put("id", u.id);
                    n.put("title", u.nickname);
                    n.put("content", u.signature);
                    n.put("entity", userView(u));
                    nodes.add(n);
                }
            }
        }
        Map<String, Object> p = page(nodes, str(a, "after"));
        p.put("nodes", p.remove("edges"));
        return p;
    }

    private Object history(Map<?, ?> param) {
        String other = String.valueOf(param.get("userId"));
        // the app sends the time of its oldest local message as a decimal string
        long end = param.get("endPullTime") != null ? Long.parseLong(String.valueOf(param.get("endPullTime"))) : Long.MAX_VALUE;
        if (end <= 0) {
            end = Long.MAX_VALUE;
        }
        int size = param.get("size") != null ? ((Number) param.get("size")).intValue() : PAGE;
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (Record x : store.records) {
                boolean between = (x.fr.equals(me.id) && x.to.equals(other)) || (x.fr.equals(other) && x.to.equals(me.id));
                if (between && x.time < end) {
                    out.add(recordView(x));
                }
            }
        }
        Map<String, Object> w = obj("ChatHistoryWrapper");
        w.put("userId", other);
        w.put("records", out.subList(Math.max(0, out.size() - size), out.size()));
        return w;
    }

    private Map<String, Object> recordView(Record x) {
        Map<String, Object> v = obj("ChatRecord");
        v.put("id", x.id);
        v.put("fr", x.fr);
        v.put("to", x.to);
        // every record is of a one-to-one chat (the app reads "10" as that chat type)
        v.put("messageType", "10");
        v.put("time", String.valueOf(x.time));
        Map<String, Object> d = obj("ChatRecordData");
        d.put("dataType", x.dataType);
        d.put("text", x.text);
        d.put("greetingType", x.greetingType);
        d.put("isPrivileged", x.privileged);
        d.put("reference", "SAYHI".equals(x.dataType) ? reference(x.moment, x.text) : null);
        v.put("data", d);
        return v;
    }

    private List<Map<String, Object>> notices() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Moment m : liveMoments()) {
            if (!m.user.equals(me.id)) {
                continue;
            }
            for (Map.Entry<String, Long> like : m.likes.entrySet()) {
                User u = store.users.get(like.getKey());
                if (u == null || u.id.equals(me.id) || store.blocked(me.id, u.id)) {
                    continue;
                }
                Map<String, Object> n = obj("Notice");
                n.put("currentTime", String.valueOf(System.currentTimeMillis()));
                n.put("distance", dist(u));
                n.put("likedAt", String.valueOf(like.getValue()));
                n.put("message", u.nickname + " liked your moment");
                n.put("momentId", m.id);
                n.put("momentImage", m.photos.isEmpty() ? null : url(m.photos.get(0)));
                n.put("noticeType", "LIKE");
                n.put("readStatus", false);
                n.put("momentStatus", m.deleted ? "DELETED" : "COMMON");
                n.put("user", userView(u));
                out.add(n);
            }
        }
        out.sort(Comparator.comparing(n -> -Long.parseLong((String) n.get("likedAt"))));
        return out;
    }

    private Object verify(Map<?, ?> in, boolean consumed) {
        String productId = String.valueOf(in.get("productId"));
        String data = String.valueOf(in.get("purchaseData"));
        boolean ok;
        synchronized (store) {
            ok = store.acceptedPurchases.contains(data);
            if (ok && !paid(productId)) {
                Map<String, Object> order = obj("Order");
                order.put("id", store.newId());
                order.put("price", String.valueOf(in.get("price")));
                order.put("productId", productId);
                order.put("purchasedAt", System.currentTimeMillis());
                store.orders.computeIfAbsent(me.id, k -> new ArrayList<>()).add(order);
                grant(productId);
            }
            List<Map<String, Object>> open = store.unconsumed.computeIfAbsent(me.id, k -> new ArrayList<>());
            open.removeIf(u -> data.equals(u.get("purchaseData")));
            if (ok && !consumed) {
                Map<String, Object> u = obj("PayUnconsumed");
                for (String k : List.of("productId", "price", "currencyCode", "purchaseData", "signature")) {
                    u.put(k, String.valueOf(in.get(k)));
                }
                open.add(u);
            }
        }
        return payResponse(data, productId, ok);
    }

    /** Whether the signed-in account holds this product type's privilege (bought and not ended). */
    private boolean holds(String type) {
        return me.privileges.contains(type);
    }

    /** The product type a unit's product id belongs to, or null. */
    private String productType(String productId) {
        for (Map<String, Object> p : store.seed.products) {
            for (Object u : list(p.get("units"))) {
                if (productId.equals(cast(u).get("productId"))) {
                    return String.valueOf(p.get("productType"));
                }
            }
        }
        return null;
    }

    /** A verified purchase opens its product's privilege, and a VIP unit those it names too. */
    private void grant(String productId) {
        String type = productType(productId);
        if (type == null) {
            return;
        }
        me.privileges.add(type);
        if ("VIP".equals(type)) {
            me.vip = true;
            for (Map<String, Object> p : store.seed.products) {
                for (Object u : list(p.get("units"))) {
                    if (productId.equals(cast(u).get("productId"))) {
                        for (Object pv : list(cast(u).get("privileges"))) {
                            me.privileges.add(String.valueOf(pv));
                        }
                    }
                }
            }
        }
    }

    private boolean paid(String productId) {
        for (Map<String, Object> o : store.orders.getOrDefault(me.id, List.of())) {
            if (productId.equals(o.get("productId"))) {
                return true;
            }
        }
        return false;
    }

    private int remainTimes() {
        return holds("GREET") ? 999 : Math.max(0, Store.GREETINGS_A_DAY - store.greetingsSentToday(me.id));
    }

    /** The IM custom event (type 112) that tells a user (userId) whom the flash chat matched, or (targetId null) that it failed. */
    private String matchEvent(String userId, String targetId, String type, String matchId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("targetId", targetId == null ? "" : targetId);
        data.put("matchType", type);
        data.put("matchId", matchId);
        data.put("result", targetId == null ? "FAIL" : "SUCCESS");
        data.put("duration", "2");
        if (targetId != null) {
            data.put("gender", store.users.get(targetId).gender);
        } else {
            data.put("failReason", "no one else is matching");
        }
        data.put("remainCount", remainMatches(store.users.get(userId)));
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("eventType", 112);
        event.put("data", new Gson().toJson(data));
        return new Gson().toJson(event);
    }

    /** The IM custom event (type 114) that hands a user the flash session with targetId. */
    private static String sessionEvent(String targetId) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("eventType", 114);
        event.put("data", new Gson().toJson(Map.of("targetId", targetId)));
        return new Gson().toJson(event);
    }

    private int remainMatches(User user) {
        int limit = user.privileges.contains("FLASH_CHAT") ? 999 : 3;
        long since = System.currentTimeMillis() - Store.DAY;
        int used = 0;
        for (long at : store.flashChats.getOrDefault(user.id, Map.of()).values()) {
            used += at > since ? 1 : 0;
        }
        return Math.max(0, limit - used);
    }

    /** A flash chat is unlocked (CHAT) once its progress is full. */
    private String flashRelation(String other, Map<String, Object> info) {
        return (int) info.get("percent") >= 100 ? "CHAT" : store.relation(me.id, other);
    }

    /** The IM custom event (type 113) with the state of the flash chat with other, the fields of flashChatsInfo. */
    String flashEvent(String other) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", other);
        data.putAll(flashInfo(other, store.flashChats.get(me.id).get(other)));
        data.put("relation", flashRelation(other, data));
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("eventType", 113);
        event.put("data", new Gson().toJson(data));
        return new Gson().toJson(event);
    }

    private Map<String, Object> flashInfo(String other, long at) {
        Map<String, Object> v = new LinkedHashMap<>();
        long left = Math.max(0, at + Store.DAY - System.currentTimeMillis());
        int messages = 0;
        for (Record x : store.records) {
            messages += (x.fr.equals(me.id) && x.to.equals(other)) || (x.fr.equals(other) && x.to.equals(me.id)) ? 1 : 0;
        }
        messages += store.flashMessages.getOrDefault(me.id, Map.of()).getOrDefault(other, 0);
        v.put("percent", Math.min(100, messages * 10));
        v.put("ttl", String.valueOf(left));
        return v;
    }

    // ---- helpers ----

    private List<Greeting> inbox() {
        List<Greeting> out = new ArrayList<>();
        for (Greeting g : store.greetings.values()) {
            if (g.to.equals(me.id) && !g.deleted && !store.blocked(me.id, g.from)) {
                out.add(g);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private List<Moment> liveMoments() {
        List<Moment> out = new ArrayList<>();
        for (Moment m : store.moments.values()) {
            User author = store.users.get(m.user);
            if (!m.deleted && author != null && !author.deactivated && (me == null || !store.blocked(me.id, m.user))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong(m -> -m.createdAt));
        return out;
    }

    private Map<String, Object> momentEdge(String type, Moment m, Long at) {
        Map<String, Object> edge = edge(type, momentView(m, null));
        edge.put("distance", (double) Store.distance(lat, lng, m.lat, m.lng));
        edge.put("relation", store.relation(me.id, m.user));
        edge.put("liked", m.likes.containsKey(me.id));
        edge.put("likedAt", at == null ? null : String.valueOf(at));
        return edge;
    }

    private Map<String, Object> edge(String type, Map<String, Object> node) {
        Map<String, Object> e = obj(type);
        e.put("node", node);
        return e;
    }

    /** One page from cursor "after" (an index); each item gets its cursor. */
    private Map<String, Object> page(List<Map<String, Object>> items, String after) {
        int from = 0;
        if (after != null && !after.isEmpty()) {
            try {
                // a cursor counts the items up to it; the app asks for its first page with "0"
                from = Integer.parseInt(after);
            } catch (NumberFormatException e) {
                throw new GraphQL.Error(400, "Bad cursor " + after);
            }
        }
        int to = Math.min(items.size(), from + PAGE);
        List<Map<String, Object>> slice = new ArrayList<>();
        for (int i = from; i < to; i++) {
            Map<String, Object> item = items.get(i);
            item.put("cursor", String.valueOf(i + 1));
            slice.add(item);
        }
        Map<String, Object> info = obj("PageInfo");
        info.put("startCursor", slice.isEmpty() ? null : String.valueOf(from + 1));
        info.put("endCursor", slice.isEmpty() ? after : String.valueOf(to));
        info.put("hasNextPage", to < items.size());
        Map<String, Object> p = obj("Connection");
        p.put("pageInfo", info);
        p.put("edges", slice);
        return p;
    }

    /** Takes the caller's position from the lat/lng arguments when given. */
    private Object here(Map<String, Object> a) {
        if (a.get("lat") instanceof Number && a.get("lng") instanceof Number) {
            lat = num(a, "lat");
            lng = num(a, "lng");
        }
        return null;
    }

    private double dist(User u) {
        return Store.distance(lat, lng, u.lat, u.lng);
    }

    private int usedCount(Topic t) {
        int n = 0;
        for (Moment m : liveMoments()) {
            n += m.topics.contains(t.id) ? 1 : 0;
        }
        return n;
    }

    private String pick(List<String> words, String seed) {
        if (words.isEmpty()) {
            return "";
        }
        return words.get(Math.floorMod(String.valueOf(seed).hashCode() + remainTimes(), words.size()));
    }

    private User user(String id) {
        User u = store.users.get(id);
        if (u == null) {
            throw new GraphQL.Error(404, "No such user " + id);
        }
        return u;
    }

    private Moment moment(String id) {
        Moment m = store.moments.get(id);
        if (m == null || m.deleted) {
            throw new GraphQL.Error(404, "No such moment " + id);
        }
        return m;
    }

    private Topic topic(String id) {
        Topic t = store.topics.get(id);
        if (t == null) {
            throw new GraphQL.Error(404, "No such topic " + id);
        }
        return t;
    }

    /** An uploaded file's id, also when the app hands back the URL it was given. */
    private String fileId(String ref) {
        String id = ref.substring(ref.lastIndexOf('/') + 1);
        if (!store.files.containsKey(id)) {
            throw new GraphQL.Error(400, "No such file " + ref);
        }
        return id;
    }

    String url(String fileId) {
        return base + "files/" + fileId;
    }

    private static String entryValue(com.google.gson.JsonArray entries, String key) {
        for (com.google.gson.JsonElement e : entries) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return key;
    }

    static Map<String, Object> obj(String typename) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", typename);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : o == null ? List.of() : List.of(o);
    }

    private static String str(Map<String, Object> a, String key) {
        Object v = a.get(key);
        return v == null ? null : v instanceof Double && ((Double) v) == Math.rint((Double) v)
                ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }

    private static double num(Map<String, Object> a, String key) {
        Object v = a.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
    }

    private static Integer intOf(Object v) {
        return v instanceof Number ? ((Number) v).intValue() : null;
    }
}
