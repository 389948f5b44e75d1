package com.tordalio.fansclub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Routes of messages, notifications, push, profile, settings. Tables: notices {userId (to whom),
 * fromUserId, type, content, momentId, fromId, fromContent, fromImgSmall, createdAt, isRead};
 * follows {userId follows followId}; users carry their push client id (clientCid), WeChat
 * binding (weChatOpenId) and push switches (noticeSwitch {type: on}).
 */
class MineRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
        // Interaction notices of the caller, newest first, after the cursor lastId; reading them
        // marks them read.
        s.route("GET", "message/notice", r -> {
            int me = id(r.user()), lastId = r.num("lastId", 0);
            List<JsonObject> page = db.where("notices", n -> num(n, "userId") == me && (lastId <= 0 || num(n, "id") < lastId));
            page.sort(Comparator.comparingInt(n -> -num(n, "id")));
            page = page.stream().limit(r.num("limit", 20)).collect(Collectors.toList());
            JsonArray list = new JsonArray();
            for (JsonObject n : page) {
                n.addProperty("isRead", 1);
                JsonObject o = n.deepCopy();
                JsonObject from = db.first("users", "id", num(n, "fromUserId"));
                if (from != null) {
                    o.add("fromUserName", from.get("userName"));
                    o.add("fromHeadImg", from.get("headImg"));
                    o.add("fromHeadImgSmall", from.get("headImgSmall"));
                    o.addProperty("isFollow", follow(db, me, num(n, "fromUserId")));
                }
                o.addProperty("passedTime", passed(n.has("createdAt") ? n.get("createdAt").getAsLong() : 0));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("lastId", page.isEmpty() ? lastId : num(page.get(page.size() - 1), "id"));
            data.add("messageList", list);
            return data;
        });
        s.route("GET", "message/unreadMessageNum", r -> {
            int me = id(r.user());
            int unread = db.where("notices", n -> num(n, "userId") == me && num(n, "isRead") == 0).size();
            JsonObject data = new JsonObject();
            data.addProperty("unreadNoticeNum", unread);
            data.addProperty("totalCount", unread);
            return data;
        });
        // Ties the device's push client id to the caller.
        s.route("POST", "app/clientCid", r -> {
            JsonObject me = r.user();
            me.addProperty("clientCid", r.need("cid"));
            me.addProperty("appClientType", r.num("appClientType", 0));
            JsonObject data = new JsonObject();
            data.addProperty("userId", String.valueOf(id(me)));
            return data;
        });

        // A user's page as the caller sees it, by userId or by outId.
        s.route("GET", "user/userInfo", r -> {
            JsonObject u = r.str("outId").isEmpty() ? db.first("users", "id", r.num("userId", 0)) : db.first("users", "outId", r.str("outId"));
            if (u == null) throw new StandInServer.Refusal(400, "用户不存在");
            JsonObject me = r.userOrNull();
            int uid = id(u);
            JsonObject o = me != null && id(me) == uid ? AccountRoutes.profile(u) : person(db, u, me == null ? 0 : id(me));
            o.addProperty("attentionTotalNum", db.where("follows", f -> num(f, "userId") == uid).size());
            o.addProperty("attentionMeTotalNum", db.where("follows", f -> num(f, "followId") == uid).size());
            o.addProperty("topicTotalNum", db.where("moments", m -> num(m, "userId") == uid).size());
            o.addProperty("clubTotalNum", db.where("clubMembers", m -> num(m, "userId") == uid).size());
            o.addProperty("userId", uid);
            o.addProperty("callTotalNum", likes(db, uid, 0));
            return o;
        });
        s.route("GET", "user/bindInfo", r -> {
            JsonObject me = r.user();
            JsonObject data = new JsonObject();
            data.addProperty("phoneBind", me.has("phone") && !me.get("phone").getAsString().isEmpty() ? 1 : 0);
            data.addProperty("weChatBind", me.has("weChatOpenId") ? 1 : 0);
            return data;
        });
        // Binds the WeChat account the authorization code stands for (one account per user).
        s.route("POST", "user/bindWeChatApp", r -> {
            JsonObject me = r.user();
            // The open id is made from the authorization code itself, and WeChat is never asked.
            // Real WeChat codes are used once and exchanged for the user's openid. So here a
            // repeated code always gives the same id, and two codes from one WeChat user give two
            // different ids.
            String openId = "wx-" + r.need("code");
            JsonObject other = db.first("users", "weChatOpenId", openId);
            if (other != null && other != me) throw new StandInServer.Refusal(400, "该微信已绑定其他账号");
            me.addProperty("weChatOpenId", openId);
            return new JsonObject();
        });

        // Push switches by type: 1 follow, 2 comment, 3 chat, 5 like, 7 parties (on until turned off).
        s.route("GET", "user/noticeSwitch", r -> {
            JsonObject sw = switches(r.user());
            JsonObject data = new JsonObject();
            for (int type : new int[]{1, 2, 3, 4, 5, 7}) {
                data.addProperty("" + type, !sw.has("" + type) || sw.get("" + type).getAsBoolean());
            }
            return data;
        });
        // Turns one switch on or off (operate true/1 or false/0); type 6 mutes a team (teamId).
        s.route("POST", "user/turnNoticeSwitch", r -> {
            JsonObject me = r.user();
            boolean on = "true".equals(r.need("operate")) || "1".equals(r.str("operate"));
            String type = r.need("type");
            String key = "6".equals(type) ? "team-" + r.need("teamId") : type;
            switches(me).addProperty(key, on);
            JsonObject data = new JsonObject();
            data.addProperty(type, on);
            return data;
        });

        // Who follows a user, and whom a user follows; lastId = offset.
        s.route("GET", "user/whoAttention", r -> follows(db, r, "followId", "userId"));
        s.route("GET", "user/attentionUsers", r -> follows(db, r, "userId", "followId"));

        // The older "mine" tab: the caller with follow, follower and like counts.
        s.route("GET", "me/home", r -> {
            JsonObject me = r.user();
            int uid = id(me);
            JsonObject data = new JsonObject();
            data.addProperty("userId", uid);
            data.add("userName", me.get("userName"));
            data.add("headImg", me.get("headImg"));
            data.addProperty("attentionTotalNum", db.where("follows", f -> num(f, "userId") == uid).size());
            data.addProperty("attentionMeTotalNum", db.where("follows", f -> num(f, "followId") == uid).size());
            data.addProperty("callTotalNum", likes(db, uid, 0));
            return data;
        });
        // Users ranked by the likes their moments got in the interval (daily, weekly, monthly, all).
        s.route("GET", "user/praiseRank", r -> {
            String interval = r.str("interval");
            long since = "daily".equals(interval) ? 86400 : "weekly".equals(interval) ? 7 * 86400
                    : "monthly".equals(interval) ? 30 * 86400 : 0;
            long from = since == 0 ? 0 : System.currentTimeMillis() / 1000 - since;
            JsonObject me = r.userOrNull();
            List<JsonObject> users = db.where("users", u -> likes(db, id(u), from) > 0);
            users.sort(Comparator.comparingInt(u -> -likes(db, id(u), from)));
            JsonArray out = people(db, users, me == null ? 0 : id(me));
            out.forEach(o -> o.getAsJsonObject().addProperty("callCount", likes(db, o.getAsJsonObject().get("userId").getAsInt(), from)));
            return out;
        });
    }

    /** A page of the follows whose field is the user, as the users on their other side. */
    static JsonObject follows(Store db, StandInServer.Req r, String field, String other) {
        int me = id(r.user()), uid = r.num("userId", me), lastId = r.num("lastId", 0);
        List<JsonObject> all = db.where("follows", f -> num(f, field) == uid);
        all.sort(Comparator.comparingInt(f -> -num(f, "id")));
        List<JsonObject> users = all.stream().skip(lastId).limit(r.num("limit", 20))
                .map(f -> db.first("users", "id", num(f, other))).filter(u -> u != null).collect(Collectors.toList());
        JsonObject data = new JsonObject();
        data.addProperty("lastId", lastId + users.size());
        data.addProperty("totalNum", all.size());
        data.add("users", people(db, users, me));
        return data;
    }

    /** A user as someone else (me) sees them: no account details. */
    static JsonObject person(Store db, JsonObject u, int me) {
        JsonObject o = AccountRoutes.profile(u);
        for (String f : new String[]{"phone", "nimToken", "weChatOpenId", "clientCid", "noticeSwitch", "loginTime"}) o.remove(f);
        o.addProperty("userId", id(u));
        o.addProperty("isFollow", follow(db, me, id(u)));
        return o;
    }

    static JsonArray people(Store db, List<JsonObject> users, int me) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) out.add(person(db, u, me));
        return out;
    }

    /** 0: a does not follow b, 1: a follows b, 2: they follow each other. */
    static int follow(Store db, int a, int b) {
        boolean ab = !db.where("follows", f -> num(f, "userId") == a && num(f, "followId") == b).isEmpty();
        boolean ba = !db.where("follows", f -> num(f, "userId") == b && num(f, "followId") == a).isEmpty();
        return ab ? (ba ? 2 : 1) : 0;
    }

    /** Likes on the user's moments given since the time (seconds; a like without a time counts only for 0). */
    static int likes(Store db, int uid, long since) {
        List<Integer> moments = db.where("moments", m -> num(m, "userId") == uid).stream()
                .map(m -> num(m, "id")).collect(Collectors.toList());
        return db.where("momentLikes", l -> moments.contains(num(l, "momentId"))
                && (l.has("createdAt") ? l.get("createdAt").getAsLong() : 0) >= since).size();
    }

    static JsonObject switches(JsonObject user) {
        if (!user.has("noticeSwitch")) user.add("noticeSwitch", new JsonObject());
        return user.getAsJsonObject("noticeSwitch");
    }

    static String passed(long at) {
        long s = System.currentTimeMillis() / 1000 - at;
        return s < 60 ? "刚刚" : s < 3600 ? s / 60 + "分钟前" : s < 86400 ? s / 3600 + "小时前" : s / 86400 + "天前";
    }

    static int id(JsonObject o) {
        return num(o, "id");
    }

    static int num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }
}
