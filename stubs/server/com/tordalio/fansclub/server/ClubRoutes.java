/*
 * Registers club, membership, search, tag and location handlers on StandInServer, all working on
 * the in-memory Store and answering JSON built from its tables. Shared helpers shape records for
 * the caller: club adds the member count and the caller's standing, and person adds the follow
 * relation from GroupRoutes and the clubs both users share. The page and clubPage helpers slice a
 * list by page number or by offset. Membership lives in clubMembers records keyed by clubId and
 * userId; member, members and joinedBy filter those records anew on each call.
 */
package com.tordalio.fansclub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Routes of clubs, club members, search, tags. Tables: clubCategories, clubs (clubTags and an
 * optional announcement {title, content}), clubMembers {clubId, userId, role founder|admin|member,
 * readAnnouncement}, tags, and the tags lists of users and moments; users carry their last
 * latitude/longitude.
 */
class ClubRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
        // Club home: the club as the caller sees it; an unknown club answers an empty record.
        s.route("GET", "club/detail", r -> {
            JsonObject c = db.first("clubs", "id", r.num("clubId", 0));
            return c == null ? new JsonObject() : club(db, c, r.userOrNull());
        });
        s.route("GET", "club/announcement", r -> {
            JsonObject c = db.get("clubs", r.num("clubId", 0));
            if (!c.has("announcement")) throw new StandInServer.Refusal(400, "暂无公告");
            JsonObject m = member(db, c.get("id").getAsInt(), r.userOrNull());
            if (m != null) m.addProperty("readAnnouncement", true);
            return c.get("announcement");
        });
        // Join (isJoin 1) or leave (isJoin 0).
        s.route("POST", "club/join", r -> {
            JsonObject me = r.user();
            int clubId = db.get("clubs", r.num("clubId", 0)).get("id").getAsInt();
            JsonObject m = member(db, clubId, me);
            if (r.num("isJoin", 1) == 1 && m == null) {
                JsonObject added = new JsonObject();
                added.addProperty("clubId", clubId);
                added.addProperty("userId", me.get("id").getAsInt());
                added.addProperty("role", "member");
                db.insert("clubMembers", added);
            } else if (r.num("isJoin", 1) == 0 && m != null) {
                db.remove("clubMembers", o -> o == m);
            }
            return null;
        });
        s.route("GET", "club/category", r -> Store.array(db.table("clubCategories")));
        // Clubs of a category (-1: all, the most members first), or with categoryId 0 or none the
        // clubs of userId (0: the caller); lastId = offset.
        s.route("GET", "club/list", r -> {
            int category = r.num("categoryId", 0);
            if (category == 0) return clubPage(db, joinedBy(db, r.num("userId", 0) > 0 ? r.num("userId", 0) : r.user().get("id").getAsInt()), r);
            List<JsonObject> list = db.where("clubs", c -> category == -1 || c.has("categoryId") && c.get("categoryId").getAsInt() == category);
            if (category == -1) list.sort(Comparator.comparingInt(c -> -members(db, c.get("id").getAsInt(), null).size()));
            return clubPage(db, list, r);
        });
        // The clubs a user has joined (type is the screen asking), lastId = offset.
        s.route("GET", "user/clubList", r ->
                clubPage(db, joinedBy(db, r.num("userId", 0) > 0 ? r.num("userId", 0) : r.user().get("id").getAsInt()), r));
        s.route("GET", "club/management", r -> {
            int clubId = db.get("clubs", r.num("clubId", 0)).get("id").getAsInt();
            JsonObject data = new JsonObject();
            List<JsonObject> founder = members(db, clubId, "founder");
            data.add("founder", founder.isEmpty() ? new JsonObject() : person(db, founder.get(0), r.userOrNull()));
            data.add("admin", people(db, members(db, clubId, "admin"), r.userOrNull()));
            return data;
        });
        // Plain members after the cursor lastId (a clubMembers id).
        s.route("GET", "club/member", r -> {
            int lastId = r.num("lastId", 0);
            List<JsonObject> page = members(db, db.get("clubs", r.num("clubId", 0)).get("id").getAsInt(), "member").stream()
                    .filter(m -> m.get("id").getAsInt() > lastId).limit(r.num("limit", 10)).collect(Collectors.toList());
            JsonObject data = new JsonObject();
            data.addProperty("lastId", page.isEmpty() ? lastId : page.get(page.size() - 1).get("id").getAsInt());
            data.add("members", people(db, page, r.userOrNull()));
            return data;
        });
        // Stores the caller's location; answers the located users (of the club, when one is
        // given) nearest first.
        s.route("POST", "user/location", r -> {
            JsonObject me = r.user();
            double lat = Double.parseDouble(r.need("latitude")), lng = Double.parseDouble(r.need("longitude"));
            me.addProperty("latitude", lat);
            me.addProperty("longitude", lng);
            int clubId = r.num("clubId", 0);
            List<JsonObject> near = db.where("users", u -> u != me && u.has("latitude")
                    && (clubId <= 0 || member(db, clubId, u) != null));
            near.sort(Comparator.comparingDouble(u -> distance(lat, lng, u)));
            JsonArray out = new JsonArray();
            for (JsonObject u : near) {
                JsonObject p = person(db, u, me);
                p.addProperty("distance", (int) distance(lat, lng, u));
                out.add(p);
            }
            return out;
        });

        // Search: moments, teams, clubs, users and tags whose text holds the content.
        s.route("GET", "search/topics", r -> {
            JsonObject data = moments(db, page(db.where("moments", m -> has(m, "content", r.str("content"))), r), r);
            data.addProperty("lastId", "");
            return data;
        });
        s.route("GET", "search/teams", r -> page(db.where("teams", t -> has(t, "teamName", r.str("content"))), r));
        s.route("GET", "search/clubs", r -> {
            JsonObject data = page(db.where("clubs", c -> has(c, "clubName", r.str("content")) || has(c, "clubIntro", r.str("content"))), r);
            data.add("list", clubs(db, data.getAsJsonArray("list"), r.userOrNull()));
            return data;
        });
        s.route("GET", "search/users", r -> {
            JsonObject data = page(db.where("users", u -> has(u, "userName", r.str("content"))), r);
            data.add("list", people(db, asList(data.getAsJsonArray("list")), r.userOrNull()));
            return data;
        });
        s.route("GET", "search/tags", r -> page(db.where("tags", t -> has(t, "tag", r.str("content"))), r));
        // Hot tags: uses by moments published within the interval, the most used first.
        s.route("GET", "search/tagHot", r -> {
            String interval = r.need("interval");
            int days = "daily".equals(interval) ? 1 : "weekly".equals(interval) ? 7 : "monthly".equals(interval) ? 30 : 0;
            long since = days == 0 ? Long.MIN_VALUE : System.currentTimeMillis() / 1000 - days * 86400L;
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject t : db.table("tags")) {
                int id = t.get("id").getAsInt();
                long n = db.where("moments", m -> tagged(m, id) && m.has("publishTime") && m.get("publishTime").getAsLong() >= since).size();
                if (n > 0) {
                    JsonObject h = t.deepCopy();
                    h.addProperty("num", n);
                    hot.add(h);
                }
            }
            hot.sort(Comparator.comparingInt(h -> -h.get("num").getAsInt()));
            return Store.array(hot);
        });

        // Tags: the recommended list (page is the next page to ask for), the caller's own tags,
        // one tag's details and its moments, clubs and users.
        s.route("GET", "tag/list", r -> {
            List<JsonObject> all = db.where("tags", t -> has(t, "tag", r.str("content")));
            int limit = Math.max(r.num("limit", 16), 1), from = r.num("page", 0) * limit;
            if (from >= all.size()) from = 0;
            JsonObject data = new JsonObject();
            data.add("tags", Store.array(all.subList(from, Math.min(from + limit, all.size()))));
            data.addProperty("page", from + limit < all.size() ? from / limit + 1 : 0);
            return data;
        });
        s.route("POST", "tag/add", r -> {
            JsonObject me = r.user();
            JsonArray mine = new JsonArray();
            if (r.json != null && r.json.has("tag")) {
                for (JsonElement e : r.json.getAsJsonArray("tag")) {
                    String name = e.getAsJsonObject().get("tag").getAsString().trim();
                    if (name.isEmpty()) throw new StandInServer.Refusal(400, "标签不能为空");
                    JsonObject t = db.first("tags", "tag", name);
                    if (t == null) {
                        t = new JsonObject();
                        t.addProperty("tag", name);
                        db.insert("tags", t);
                    }
                    mine.add(t.deepCopy());
                }
            }
            me.add("tags", mine);
            return null;
        });
        s.route("GET", "tag/info", r -> {
            JsonObject t = db.first("tags", "id", r.num("tagId", 0));
            if (t == null) throw new StandInServer.Refusal(400, "标签不存在");
            int id = t.get("id").getAsInt();
            JsonObject data = t.deepCopy();
            data.addProperty("num", db.where("moments", m -> tagged(m, id)).size() + db.where("users", u -> tagged(u, id)).size()
                    + db.where("clubs", c -> tagged(c, id)).size());
            return data;
        });
        s.route("GET", "tag/topicList", r -> moments(db, page(db.where("moments", m -> tagged(m, r.num("tagId", 0))), r), r));
        s.route("GET", "tag/clubList", r -> {
            JsonObject data = page(db.where("clubs", c -> tagged(c, r.num("tagId", 0))), r);
            data.add("list", clubs(db, data.getAsJsonArray("list"), r.userOrNull()));
            return data;
        });
        s.route("GET", "tag/userList", r -> {
            JsonObject data = new JsonObject();
            data.add("users", people(db, asList(page(db.where("users", u -> tagged(u, r.num("tagId", 0))), r).getAsJsonArray("list")), r.userOrNull()));
            return data;
        });
    }

    /** A club as ClubListBean reads it, with its member count and the caller's standing. */
    static JsonObject club(Store db, JsonObject c, JsonObject me) {
        JsonObject o = c.deepCopy();
        int id = c.get("id").getAsInt();
        JsonObject m = member(db, id, me);
        o.remove("announcement");
        o.addProperty("clubId", id);
        o.addProperty("clubMemberCount", members(db, id, null).size());
        o.addProperty("hasAnnouncement", c.has("announcement") ? 1 : 0);
        o.addProperty("readAnnouncement", m != null && c.has("announcement") && !m.has("readAnnouncement") ? 1 : 0);
        o.addProperty("isJoined", m != null);
        o.addProperty("isFounder", m != null && "founder".equals(m.get("role").getAsString()));
        o.addProperty("isClubAdmin", m != null && !"member".equals(m.get("role").getAsString()));
        return o;
    }

    static JsonArray clubs(Store db, JsonArray list, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement c : list) out.add(club(db, c.getAsJsonObject(), me));
        return out;
    }

    /** One page of clubs after the offset lastId: ClubBean {clubCount, lastId, clubList}. */
    static JsonObject clubPage(Store db, List<JsonObject> list, StandInServer.Req r) {
        int from = Math.min(Math.max(r.num("lastId", 0), 0), list.size());
        int to = Math.min(from + r.num("limit", 20), list.size());
        JsonObject data = new JsonObject();
        data.addProperty("clubCount", list.size());
        data.addProperty("lastId", to);
        data.add("clubList", clubs(db, Store.array(list.subList(from, to)), r.userOrNull()));
        return data;
    }

    /** One page (page 1 first; 0 counts as 1) of limit records: {list, page, totalNum}. */
    static JsonObject page(List<JsonObject> list, StandInServer.Req r) {
        int limit = Math.max(r.num("limit", 20), 1), page = Math.max(r.num("page", 1), 1);
        int from = Math.min((page - 1) * limit, list.size());
        JsonObject data = new JsonObject();
        data.add("list", Store.array(list.subList(from, Math.min(from + limit, list.size()))));
        data.addProperty("page", page);
        data.addProperty("totalNum", list.size());
        return data;
    }

    static List<JsonObject> joinedBy(Store db, int userId) {
        List<Integer> ids = db.where("clubMembers", m -> m.get("userId").getAsInt() == userId).stream()
                .map(m -> m.get("clubId").getAsInt()).collect(Collectors.toList());
        return db.where("clubs", c -> ids.contains(c.get("id").getAsInt()));
    }

    /** A page's moments as the moment lists read them. */
    static JsonObject moments(Store db, JsonObject page, StandInServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement m : page.getAsJsonArray("list")) out.add(MomentRoutes.view(db, m.getAsJsonObject(), r.userOrNull()));
        page.add("list", out);
        return page;
    }

    /** The caller's membership record of the club, or null. */
    static JsonObject member(Store db, int clubId, JsonObject user) {
        if (user == null) return null;
        int userId = user.get("id").getAsInt();
        List<JsonObject> m = db.where("clubMembers", o -> o.get("clubId").getAsInt() == clubId && o.get("userId").getAsInt() == userId);
        return m.isEmpty() ? null : m.get(0);
    }

    /** Membership records of the club, of one role or (null) all. */
    static List<JsonObject> members(Store db, int clubId, String role) {
        return db.where("clubMembers", o -> o.get("clubId").getAsInt() == clubId && (role == null || role.equals(o.get("role").getAsString())));
    }

    /** A user (or the user of a membership record) as the member and user lists read it. */
    static JsonObject person(Store db, JsonObject record, JsonObject me) {
        JsonObject u = record.has("clubId") ? db.get("users", record.get("userId").getAsInt()) : record;
        int id = u.get("id").getAsInt();
        JsonObject p = new JsonObject();
        p.addProperty("userId", id);
        for (String f : new String[]{"userName", "headImg", "headImgSmall", "sex", "signature", "tags", "lastLoginTime"}) {
            if (u.has(f)) p.add(f, u.get(f));
        }
        p.addProperty("isFollow", me == null ? 0 : GroupRoutes.relation(db, me.get("id").getAsInt(), id));
        JsonArray same = new JsonArray();
        if (me != null) {
            for (JsonObject m : db.where("clubMembers", o -> o.get("userId").getAsInt() == id)) {
                JsonObject c = db.first("clubs", "id", m.get("clubId").getAsInt());
                if (c != null && member(db, c.get("id").getAsInt(), me) != null) {
                    JsonObject sc = new JsonObject();
                    sc.addProperty("clubId", c.get("id").getAsInt());
                    sc.add("clubName", c.get("clubName"));
                    same.add(sc);
                }
            }
        }
        p.add("sameClubs", same);
        return p;
    }

    static JsonArray people(Store db, List<JsonObject> records, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records) out.add(person(db, o, me));
        return out;
    }

    static List<JsonObject> asList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean has(JsonObject o, String field, String text) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().contains(text);
    }

    /** Whether the record's tags (or clubTags) list holds the tag id. */
    static boolean tagged(JsonObject o, int tagId) {
        for (String f : new String[]{"tags", "clubTags"}) {
            if (o.has(f) && o.get(f).isJsonArray()) {
                for (JsonElement t : o.getAsJsonArray(f)) {
                    if (t.getAsJsonObject().has("id") && t.getAsJsonObject().get("id").getAsInt() == tagId) return true;
                }
            }
        }
        return false;
    }

    /** Metres between a point and a located user. */
    static double distance(double lat, double lng, JsonObject u) {
        double la = Math.toRadians(u.get("latitude").getAsDouble()), lo = Math.toRadians(u.get("longitude").getAsDouble());
        double dLat = la - Math.toRadians(lat), dLng = lo - Math.toRadians(lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(la) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
