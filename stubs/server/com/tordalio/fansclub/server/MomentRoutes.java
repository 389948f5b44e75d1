package com.tordalio.fansclub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Routes of moments, comments, likes, reports, publishing, sharing, web pages, video.
 * Tables: moments (as stored: userId, clubId — a club's or a group's id —, content, images, link,
 * address/latitude/longitude, publishTime, isTop, featuredAt), momentLikes {momentId, userId, createdAt},
 * comments {momentId, userId, commentId (the reply's parent), content, image, createdAt},
 * commentLikes {commentId, userId}, follows {userId, followId}, shares {momentId, userId},
 * reports {userId, type, reason, targetId}, momentDeletions {momentId, userId, reason},
 * parsedLinks {userId, title, url} (links read for reposting).
 * view() and list() give moments as the app's MomentListBean/ResouseBean read them, for any area.
 */
class MomentRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
        // One moment with its counts, as the signed-in user (if any) sees it; a missing one has id 0.
        s.route("GET", "club/moment", r -> {
            JsonObject m = db.first("moments", "id", r.num("momentId", 0));
            JsonObject data = new JsonObject();
            data.add("momentInfo", m == null ? obj("id", 0) : view(db, m, r.userOrNull()));
            data.add("hotComment", new JsonArray());
            return data;
        });
        // Publishing (the app's FcShareBean as JSON): text, uploaded images, location, a link, a club or group.
        s.route("POST", "club/moment", r -> {
            JsonObject u = r.user();
            JsonObject in = r.json == null ? new JsonObject() : r.json;
            JsonArray images = new JsonArray();
            if (in.has("images") && in.get("images").isJsonArray()) {
                for (JsonElement e : in.getAsJsonArray("images")) {
                    String url = str(e.getAsJsonObject(), "url");
                    if (!url.isEmpty()) images.add(url);
                }
            }
            JsonObject link = in.has("link") && in.get("link").isJsonObject() ? in.getAsJsonObject("link") : null;
            if (r.str("content").trim().isEmpty() && images.size() == 0 && link == null) {
                throw new StandInServer.Refusal(400, "内容不能为空");
            }
            JsonObject m = new JsonObject();
            m.addProperty("userId", u.get("id").getAsInt());
            m.addProperty("clubId", r.num("clubId", 0));
            m.addProperty("publishTime", now());
            m.addProperty("content", r.str("content"));
            m.add("images", images);
            for (String f : new String[]{"address", "latitude", "longitude"}) m.addProperty(f, r.str(f));
            if (link != null) {
                // The app's link bean carries no address: it is the one this user had read under that title.
                link = link.deepCopy();
                String title = str(link, "title");
                List<JsonObject> read = db.where("parsedLinks", x -> num(x, "userId") == num(u, "id") && str(x, "title").equals(title));
                link.addProperty("url", read.isEmpty() ? "" : str(read.get(read.size() - 1), "url"));
                m.add("link", link);
            }
            db.insert("moments", m);
            return obj("momentInfo", view(db, m, u));
        });
        // Deleting (MomentDeleteApi, form body): one's own moment, or any as a super or club admin.
        s.route("DELETE", "club/moment", r -> {
            JsonObject u = r.user();
            JsonObject m = db.get("moments", r.need("momentId"));
            if (!canManage(u, m, false)) throw new StandInServer.Refusal(400, "没有删除权限");
            db.remove("moments", o -> o == m);
            JsonObject d = obj("momentId", m.get("id").getAsInt());
            d.addProperty("userId", u.get("id").getAsInt());
            d.addProperty("reason", r.num("reason", 0));
            db.insert("momentDeletions", d);
            return null;
        });
        // The comments of a moment, newest first, 'limit' after the cursor lastId.
        s.route("GET", "club/momentCommentList", r -> {
            int momentId = r.num("momentId", 0);
            List<JsonObject> page = page(db.where("comments", c -> num(c, "momentId") == momentId), r);
            JsonObject data = obj("lastId", page.isEmpty() ? 0 : num(page.get(page.size() - 1), "id"));
            data.add("commentList", Store.array(page.stream().map(c -> comment(db, c, r.userOrNull())).collect(Collectors.toList())));
            return data;
        });
        // A comment or a reply (commentId), with text, an uploaded image, or both.
        s.route("POST", "moment/comment", r -> {
            JsonObject u = r.user();
            JsonObject m = db.get("moments", r.need("momentId"));
            if (r.str("content").trim().isEmpty() && r.str("image").isEmpty()) throw new StandInServer.Refusal(400, "评论内容不能为空");
            if (r.num("commentId", 0) != 0) db.get("comments", r.num("commentId", 0));
            JsonObject c = obj("momentId", num(m, "id"));
            c.addProperty("userId", num(u, "id"));
            c.addProperty("commentId", r.num("commentId", 0));
            c.addProperty("content", r.str("content"));
            c.addProperty("image", r.str("image"));
            c.addProperty("createdAt", now());
            return comment(db, db.insert("comments", c), u);
        });
        // Deleting one's own comment (an admin of the moment's club may delete any).
        s.route("DELETE", "club/comment", r -> {
            JsonObject u = r.user();
            JsonObject c = db.get("comments", r.need("commentId"));
            JsonObject m = db.first("moments", "id", num(c, "momentId"));
            if (num(c, "userId") != num(u, "id") && (m == null || !canManage(u, m, true))) {
                throw new StandInServer.Refusal(400, "只能删除自己的评论");
            }
            db.remove("comments", o -> o == c);
            return null;
        });
        s.route("POST", "moment/like", r -> like(db, "momentLikes", "momentId", db.get("moments", r.need("id")), r));
        s.route("POST", "comment/like", r -> like(db, "commentLikes", "commentId", db.get("comments", r.need("id")), r));
        // Who liked a moment, newest first, with whether the viewer follows each.
        s.route("GET", "moment/attitudeList", r -> {
            JsonObject viewer = r.userOrNull();
            int momentId = num(db.get("moments", r.need("momentId")), "id");
            List<JsonObject> likes = db.where("momentLikes", l -> num(l, "momentId") == momentId);
            List<JsonObject> page = page(likes, r);
            JsonArray list = new JsonArray();
            for (JsonObject l : page) {
                JsonObject u = db.first("users", "id", num(l, "userId"));
                if (u == null) continue;
                JsonObject a = person(u);
                a.addProperty("sex", num(u, "sex"));
                a.addProperty("isLike", 1);
                a.addProperty("isFollow", relation(db, viewer, num(u, "id")));
                list.add(a);
            }
            JsonObject data = obj("lastId", page.isEmpty() ? 0 : num(page.get(page.size() - 1), "id"));
            data.addProperty("likeNum", likes.size());
            data.addProperty("unlikeNum", 0);
            data.add("attitudeList", list);
            return data;
        });
        // Reporting a moment or a user with one of the report dialog's reasons.
        s.route("POST", "reportViolation", r -> {
            JsonObject u = r.user();
            String type = r.need("type");
            if (!type.equals("moment") && !type.equals("user")) throw new StandInServer.Refusal(400, "不支持的举报类型");
            db.get(type.equals("moment") ? "moments" : "users", r.need("id"));
            JsonObject rep = obj("userId", num(u, "id"));
            rep.addProperty("type", type);
            rep.addProperty("reason", r.need("reason"));
            rep.addProperty("targetId", r.num("id", 0));
            JsonObject data = new JsonObject();
            data.addProperty("reportId", String.valueOf(num(db.insert("reports", rep), "id")));
            return data;
        });
        // Following (isFollow 1) or unfollowing (0) a user; answers the relation after (2: mutual).
        s.route("POST", "user/attention", r -> {
            JsonObject u = r.user();
            int target = num(db.get("users", r.need("userId")), "id");
            if (target == num(u, "id")) throw new StandInServer.Refusal(400, "不能关注自己");
            Predicate<JsonObject> mine = f -> num(f, "userId") == num(u, "id") && num(f, "followId") == target;
            db.remove("follows", mine);
            if (r.num("isFollow", 1) == 1) {
                JsonObject f = obj("userId", num(u, "id"));
                f.addProperty("followId", target);
                db.insert("follows", f);
            }
            JsonObject data = obj("userId", target);
            data.addProperty("isFollow", relation(db, u, target));
            return data;
        });
        // A share of a moment (to WeChat, or reposted inside the app).
        s.route("POST", "moment/share", r -> {
            JsonObject u = r.user();
            JsonObject m = db.get("moments", r.need("momentId"));
            JsonObject sh = obj("momentId", num(m, "id"));
            sh.addProperty("userId", num(u, "id"));
            db.insert("shares", sh);
            return obj("shareNum", db.where("shares", x -> num(x, "momentId") == num(m, "id")).size());
        });
        // Reading a pasted link. Only pages this server holds can be read (no outside host is
        // contacted): a shared moment page is an in-app repost, a link page gives its link's card;
        // anything else comes back without a title, which the app shows as a failed parse.
        s.route("GET", "moment/url", r -> {
            String url = r.str("url").trim();
            String prefix = s.baseUrl() + "/web/";
            JsonObject bean = obj("type", 10);
            if (url.startsWith(prefix + "moment/") || url.startsWith(prefix + "link/")) {
                JsonObject m = db.first("moments", "id", url.substring(url.lastIndexOf('/') + 1));
                if (m != null && url.startsWith(prefix + "moment/")) {
                    JsonObject v = view(db, m, r.userOrNull());
                    bean.addProperty("type", 30);
                    bean.addProperty("momentId", num(m, "id"));
                    bean.addProperty("title", str(v, "content").isEmpty() ? str(v.getAsJsonObject("link"), "title") : str(v, "content"));
                    bean.addProperty("author", str(v, "userName"));
                    bean.addProperty("source", "站内转发");
                    bean.addProperty("headImg", str(v, "headImgSmall"));
                } else if (m != null && m.has("link")) {
                    bean = view(db, m, null).getAsJsonObject("link");
                    bean.remove("momentId");
                }
            }
            JsonObject u = r.userOrNull();
            if (u != null && !str(bean, "title").isEmpty()) {
                JsonObject read = obj("userId", num(u, "id"));
                read.addProperty("title", str(bean, "title"));
                read.addProperty("url", url.replace(s.baseUrl(), "{server}"));
                db.insert("parsedLinks", read);
            }
            return bean;
        });
        // The playable address of a moment's video, found from its page URL.
        s.route("GET", "topic/videoInfo", r -> {
            String url = r.need("url").replace(s.baseUrl(), "{server}");
            for (JsonObject m : db.table("moments")) {
                JsonObject link = m.has("link") ? m.getAsJsonObject("link") : new JsonObject();
                if (url.equals(str(link, "url")) && !str(link, "video").isEmpty()) return str(link, "video");
            }
            throw new StandInServer.Refusal(400, "获取视频地址失败");
        });
        // The moments of a club or group (clubId) or of a user (userId), pinned first.
        s.route("GET", "club/momentList", r -> {
            int clubId = r.num("clubId", 0), userId = r.num("userId", 0);
            return list(db, db.where("moments", m -> (clubId == 0 || num(m, "clubId") == clubId)
                    && (userId == 0 || num(m, "userId") == userId)), r, r.userOrNull());
        });
        // The featured (精选) moments of a club.
        s.route("GET", "featured/list", r -> list(db, db.where("moments", m -> num(m, "featuredAt") > 0
                && num(m, "clubId") == r.num("clubId", 0)), r, r.userOrNull()));
        // Pinning a moment in its club (one pinned per club), or taking the pin away again.
        s.route("POST", "club/setTop", r -> {
            JsonObject u = r.user();
            JsonObject m = db.get("moments", r.need("momentId"));
            if (!canManage(u, m, true)) throw new StandInServer.Refusal(400, "没有置顶权限");
            int top = num(m, "isTop") == 1 ? 0 : 1;
            for (JsonObject o : db.where("moments", o -> num(o, "clubId") == num(m, "clubId"))) o.addProperty("isTop", 0);
            m.addProperty("isTop", top);
            return obj("isTop", top);
        });
    }

    /** A moment as MomentListBean reads it, for the viewer (null when signed out). */
    static JsonObject view(Store db, JsonObject m, JsonObject viewer) {
        JsonObject v = m.deepCopy();
        int id = num(m, "id");
        JsonObject author = db.first("users", "id", num(m, "userId"));
        if (author != null) {
            JsonObject p = person(author);
            for (String f : new String[]{"userName", "headImg", "headImgSmall"}) v.add(f, p.get(f));
            v.addProperty("signature", str(author, "signature"));
        }
        v.addProperty("passedTime", passed(num(m, "publishTime")));
        List<JsonObject> likes = db.where("momentLikes", l -> num(l, "momentId") == id);
        likes.sort(Comparator.comparingInt((JsonObject l) -> num(l, "id")).reversed());
        v.addProperty("likeNum", likes.size());
        v.addProperty("isLike", viewer != null && likes.stream().anyMatch(l -> num(l, "userId") == num(viewer, "id")) ? 1 : 0);
        v.addProperty("commentNum", db.where("comments", c -> num(c, "momentId") == id).size());
        v.addProperty("shareNum", db.where("shares", x -> num(x, "momentId") == id).size());
        v.addProperty("isFollow", viewer != null && (num(viewer, "id") == num(m, "userId") || follows(db, viewer, num(m, "userId"))) ? 1 : 0);
        JsonArray likeUsers = new JsonArray();
        for (JsonObject l : likes.subList(0, Math.min(6, likes.size()))) {
            JsonObject u = db.first("users", "id", num(l, "userId"));
            if (u != null) likeUsers.add(person(u));
        }
        v.add("likeUsers", likeUsers);
        JsonObject club = db.first("clubs", "id", num(m, "clubId"));
        if (club != null) {
            JsonObject info = new JsonObject();
            for (String f : new String[]{"clubName", "clubSlogan", "clubLogo", "clubLogoSmall", "clubIntro"}) info.addProperty(f, str(club, f));
            info.addProperty("clubId", num(club, "id"));
            v.add("clubInfo", info);
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("delete", viewer != null && canManage(viewer, m, false) ? 1 : 0);
        auth.addProperty("setTop", viewer != null && canManage(viewer, m, true) ? 1 : 0);
        auth.addProperty("featured", auth.get("setTop").getAsInt());
        v.add("auth", auth);
        if (!v.has("images")) v.add("images", new JsonArray());
        v.add("imagesObject", images(db, v.getAsJsonArray("images")));
        JsonObject link = m.has("link") ? m.getAsJsonObject("link").deepCopy() : new JsonObject();
        for (String f : new String[]{"title", "author", "text", "source", "headImg", "headImgSmall", "url", "video"}) link.addProperty(f, str(link, f));
        link.addProperty("passedTime", passed(num(m, "publishTime")));
        link.add("imgList", link.has("imgList") ? link.get("imgList") : new JsonArray());
        link.add("imgListObject", images(db, link.getAsJsonArray("imgList")));
        v.add("link", link);
        for (String f : new String[]{"content", "video", "address", "latitude", "longitude"}) v.addProperty(f, str(m, f));
        v.add("tags", m.has("tags") ? m.get("tags") : new JsonArray());
        return v;
    }

    /** A page of moments as ResouseBean reads it: pinned first, then newest first, after lastId. */
    static JsonObject list(Store db, List<JsonObject> moments, StandInServer.Req r, JsonObject viewer) {
        moments.sort(Comparator.comparingInt((JsonObject m) -> num(m, "isTop")).thenComparingInt(m -> num(m, "id")).reversed());
        int lastId = r.num("lastId", 0), limit = Math.max(1, r.num("limit", 10));
        int from = 0;
        for (int i = 0; lastId > 0 && i < moments.size(); i++) if (num(moments.get(i), "id") == lastId) from = i + 1;
        List<JsonObject> page = moments.subList(Math.min(from, moments.size()), Math.min(from + limit, moments.size()));
        JsonObject data = obj("lastId", page.size() < limit ? 0 : num(page.get(page.size() - 1), "id"));
        data.add("momentList", Store.array(page.stream().map(m -> view(db, m, viewer)).collect(Collectors.toList())));
        return data;
    }

    /** Newest first, 'limit' records with ids below lastId (0: from the newest). */
    private static List<JsonObject> page(List<JsonObject> rows, StandInServer.Req r) {
        int lastId = r.num("lastId", 0);
        return rows.stream().filter(o -> lastId <= 0 || num(o, "id") < lastId)
                .sorted(Comparator.comparingInt((JsonObject o) -> num(o, "id")).reversed())
                .limit(Math.max(1, r.num("limit", 10))).collect(Collectors.toList());
    }

    private static JsonObject comment(Store db, JsonObject c, JsonObject viewer) {
        JsonObject v = c.deepCopy();
        JsonObject u = db.first("users", "id", num(c, "userId"));
        if (u != null) {
            JsonObject p = person(u);
            for (String f : new String[]{"userName", "headImg", "headImgSmall"}) v.add(f, p.get(f));
        }
        v.add("image", str(c, "image").isEmpty() ? JsonNull.INSTANCE : image(db, str(c, "image")));
        List<JsonObject> likes = db.where("commentLikes", l -> num(l, "commentId") == num(c, "id"));
        v.addProperty("likeNum", likes.size());
        v.addProperty("isLike", viewer != null && likes.stream().anyMatch(l -> num(l, "userId") == num(viewer, "id")) ? 1 : 0);
        v.addProperty("replyCount", db.where("comments", o -> num(o, "commentId") == num(c, "id")).size());
        v.addProperty("passedTime", passed(num(c, "createdAt")));
        if (num(c, "commentId") != 0) {
            JsonObject parent = db.first("comments", "id", num(c, "commentId"));
            JsonObject pv = new JsonObject();
            pv.addProperty("isDelete", parent == null ? "1" : "0");
            pv.addProperty("content", parent == null ? "" : str(parent, "content"));
            pv.add("image", parent == null || str(parent, "image").isEmpty() ? JsonNull.INSTANCE : image(db, str(parent, "image")));
            JsonObject pu = parent == null ? null : db.first("users", "id", num(parent, "userId"));
            pv.addProperty("userId", pu == null ? 0 : num(pu, "id"));
            pv.addProperty("userName", pu == null ? "" : str(pu, "userName"));
            v.add("parentComment", pv);
        }
        return v;
    }

    /** Sets (isLike 1) or clears (0) the caller's like; answers the state after, as CallBean. */
    private static Object like(Store db, String table, String field, JsonObject target, StandInServer.Req r) {
        JsonObject u = r.user();
        Predicate<JsonObject> mine = l -> num(l, field) == num(target, "id") && num(l, "userId") == num(u, "id");
        if (r.num("isLike", 1) == 1) {
            if (db.where(table, mine).isEmpty()) {
                JsonObject l = obj(field, num(target, "id"));
                l.addProperty("userId", num(u, "id"));
                l.addProperty("createdAt", System.currentTimeMillis() / 1000);
                db.insert(table, l);
            }
        } else {
            db.remove(table, mine);
        }
        return obj("after", db.where(table, mine).isEmpty() ? 0 : 1);
    }

    /** The author (deleting only), a super admin, or an admin of the moment's club. */
    static boolean canManage(JsonObject u, JsonObject m, boolean adminOnly) {
        if (!adminOnly && num(u, "id") == num(m, "userId")) return true;
        if (u.has("isSuperAdmin") && u.get("isSuperAdmin").getAsBoolean()) return true;
        if (!u.has("clubAdmin") || !u.get("clubAdmin").isJsonArray()) return false;
        for (JsonElement e : u.getAsJsonArray("clubAdmin")) if (e.getAsString().equals(String.valueOf(num(m, "clubId")))) return true;
        return false;
    }

    /** 0: the viewer does not follow the user, 1: follows, 2: they follow each other. */
    static int relation(Store db, JsonObject viewer, int userId) {
        if (!follows(db, viewer, userId)) return 0;
        return db.where("follows", f -> num(f, "userId") == userId && num(f, "followId") == num(viewer, "id")).isEmpty() ? 1 : 2;
    }

    static boolean follows(Store db, JsonObject viewer, int userId) {
        return viewer != null && !db.where("follows", f -> num(f, "userId") == num(viewer, "id") && num(f, "followId") == userId).isEmpty();
    }

    private static JsonObject person(JsonObject u) {
        JsonObject p = obj("userId", num(u, "id"));
        p.addProperty("id", num(u, "id"));
        for (String f : new String[]{"userName", "headImg", "headImgSmall"}) p.addProperty(f, str(u, f));
        return p;
    }

    private static JsonArray images(Store db, JsonArray urls) {
        JsonArray a = new JsonArray();
        for (JsonElement e : urls) a.add(image(db, e.getAsString()));
        return a;
    }

    /** ImagesObjectBean: the same stored picture serves as the small and the large one. */
    private static JsonObject image(Store db, String url) {
        int[] size = StandInServer.imageSize(db, url);
        JsonObject o = new JsonObject();
        o.addProperty("imgSmall", url);
        o.addProperty("imgLarge", url);
        o.addProperty("isGif", url.endsWith(".gif") ? 1 : 0);
        o.addProperty("isLong", 0);
        o.addProperty("width", size[0]);
        o.addProperty("height", size[1]);
        return o;
    }

    /** The web pages the app opens (shared moments, link pages, agreement, team/party invitations, map). */
    static StandInServer.Raw page(StandInServer s, String path) {
        String[] p = path.split("/");
        String title, body;
        if (p.length == 3 && (p[1].equals("moment") || p[1].equals("link"))) {
            JsonObject m = s.store.first("moments", "id", p[2]);
            if (m == null) throw new StandInServer.Refusal(404, "动态不存在");
            JsonObject v = view(s.store, m, null), link = v.getAsJsonObject("link");
            title = p[1].equals("link") ? str(link, "title") : str(v, "userName") + "的动态";
            body = p[1].equals("link") ? "<p>" + esc(str(link, "source")) + " @" + esc(str(link, "author")) + "</p><p>" + esc(str(link, "text")) + "</p>"
                    : "<p>" + esc(str(v, "content")) + "</p><p>" + esc(str(link, "title")) + "</p><p>赞 " + num(v, "likeNum") + " · 评论 " + num(v, "commentNum") + "</p>";
            for (JsonElement e : v.getAsJsonArray("images")) body += "<img src=\"" + esc(e.getAsString()) + "\">";
        } else if (p.length == 2 && p[1].equals("agreement")) {
            title = "用户协议";
            body = "<p>使用本应用即表示你同意遵守社区规范：尊重他人，不发布违法、色情、广告和侮辱性内容；违规内容可被举报并删除。</p>";
        } else if (p.length == 3 && (p[1].equals("team") || p[1].equals("party"))) {
            // a team page is a group waiting for boosts (its group-ready id), a party page a room
            JsonObject it = p[1].equals("team") ? s.store.first("groupReadies", "id", p[2]) : s.store.first("chatRooms", "roomId", p[2]);
            if (it == null) throw new StandInServer.Refusal(404, "no page " + path);
            title = p[1].equals("team") ? "助力建群邀请" : "聚会邀请";
            body = "<p>" + esc(p[1].equals("team") ? str(it, "groupName") : str(it, "chatRoomName")) + "</p>";
        } else if (p.length == 2 && p[1].equals("map")) {
            title = "位置";
            body = "<p id=\"at\"></p><script>function show(lng, lat) { document.getElementById('at').textContent = lat + ', ' + lng; }</script>";
        } else {
            throw new StandInServer.Refusal(404, "no page " + path);
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new StandInServer.Raw("text/html", html.replace("{server}", s.baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String passed(int time) {
        long d = Math.max(0, now() - time);
        return d < 60 ? "刚刚" : d < 3600 ? d / 60 + "分钟前" : d < 86400 ? d / 3600 + "小时前" : d / 86400 + "天前";
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static int num(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() && !o.get(f).getAsString().isEmpty() ? o.get(f).getAsInt() : 0;
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    private static JsonObject obj(String f, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(f, value);
        return o;
    }

    private static JsonObject obj(String f, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(f, value);
        return o;
    }
}
