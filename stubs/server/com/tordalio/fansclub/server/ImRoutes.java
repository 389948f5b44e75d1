package com.tordalio.fansclub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.inprocess.ImEngine;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Routes of party rooms (聚会, IM chat rooms with voice seats), reservations, random matching and
 * the sticker collection. Tables: chatRooms {roomId, chatRoomName, status 1 live / 0 ended,
 * colorType, userId and outId of the owner, inviteCode, gameInfo, seats [{userId, position, mute}],
 * kicked [userId], met [userId], cid}; appointments {appointmentId, chatRoomName, chatRoomIntro,
 * appointmentTime, ownerId, subscribers [userId]}; defaultRoomNames {name}; games {gameId,
 * gameName, contents [..]}; matchQueue {userId}; emoticons {userId, outUserId, img, smallImg,
 * sequence, imgInfo}. The IM cloud's part (match messages, room notices, kicks, closing) goes
 * through the in-process IM's server hooks, from the system account SYSTEM.
 */
class ImRoutes {
    /** The IM account the server speaks for: match messages and room notices come from it. */
    static final String SYSTEM = "fc_match";
    static final int SEATS = 8;

    static void register(StandInServer s) {
        Store db = s.store;
        ImEngine im = ImEngine.get();
        // The IM knows each account's name and head picture, as the app server registered them.
        im.profiles = outId -> {
            JsonObject u = db.first("users", "outId", outId);
            return u == null || !u.has("userName") ? null : new String[]{u.get("userName").getAsString(),
                    u.has("headImgSmall") ? u.get("headImgSmall").getAsString().replace("{server}", s.baseUrl()) : ""};
        };

        // The party tab's cards: live parties, newest first, then the reservations.
        s.route("GET", "nim/chatRoomIds", r -> {
            r.user();
            JsonArray cards = new JsonArray();
            db.where("chatRooms", c -> num(c, "status") == 1).stream()
                    .sorted(Comparator.comparingInt(c -> -num(c, "id")))
                    .forEach(c -> cards.add(card(c.get("roomId").getAsString(), "chatRoom")));
            db.table("appointments").forEach(a -> cards.add(card(a.get("appointmentId").getAsString(), "appointment")));
            return cards;
        });
        s.route("GET", "nim/chatRoomInfo", r -> roomBean(db, room(db, r.need("roomId")), r.userOrNull()));
        s.route("GET", "nim/chatRoomUserNum", r -> map("chatRoomUserNum", seats(room(db, r.need("roomId"))).size()));
        s.route("GET", "nim/chatRoomUserIsKicked", r -> map("isKicked", contains(room(db, r.need("roomId")), "kicked", id(r.user()))));
        s.route("GET", "nim/defaultChatRoomNames", r -> {
            JsonArray names = new JsonArray();
            db.table("defaultRoomNames").forEach(n -> names.add(n.get("name")));
            return names;
        });
        // Opening a party: the caller owns it and takes seat 1 when joining.
        s.route("POST", "nim/createChatRoom", r -> {
            JsonObject me = r.user();
            JsonObject room = new JsonObject();
            room.addProperty("chatRoomName", title(r));
            room.addProperty("colorType", colour(r));
            room.addProperty("status", 1);
            room.addProperty("userId", id(me));
            room.addProperty("outId", me.get("outId").getAsString());
            room.addProperty("inviteCode", UUID.randomUUID().toString().substring(0, 6).toUpperCase());
            room.add("seats", new JsonArray());
            db.insert("chatRooms", room);
            room.addProperty("roomId", "r" + num(room, "id"));
            return roomBean(db, room, me);
        });
        // Renaming or recolouring (owner only); the room hears it.
        s.route("POST", "nim/updateChatRoom", r -> {
            JsonObject me = r.user(), room = owned(db, r, me);
            room.addProperty("chatRoomName", title(r));
            room.addProperty("colorType", colour(r));
            JsonObject info = new JsonObject();
            info.add("roomId", room.get("roomId"));
            info.add("chatRoomName", room.get("chatRoomName"));
            info.add("colorType", room.get("colorType"));
            JsonObject msg = custom(6, "房间信息修改");
            msg.add("roomInfo", info);
            im.sendChatRoomFromServer(room.get("roomId").getAsString(), SYSTEM, msg.toString());
            return roomBean(db, room, me);
        });
        // Taking a voice seat (the owner seat 1, others the first free one) or leaving it; the
        // owner leaving ends the party.
        s.route("POST", "nim/joinChatRoom", r -> {
            JsonObject me = r.user(), room = room(db, r.need("roomId"));
            if ("leave".equals(r.str("type"))) {
                leave(db, im, room, id(me));
                return new JsonObject();
            }
            if (num(room, "status") != 1) throw new StandInServer.Refusal(400, "聚会已经结束");
            if (contains(room, "kicked", id(me))) throw new StandInServer.Refusal(400, "你已被房主踢出该聚会");
            JsonObject seat = seat(room, id(me));
            if (seat == null) {
                List<Integer> taken = seats(room).stream().map(t -> num(t, "position")).collect(Collectors.toList());
                int position = id(me) == num(room, "userId") ? 1 : 2;
                while (taken.contains(position) && position <= SEATS) position++;
                if (position > SEATS || (position == 1 && taken.contains(1))) throw new StandInServer.Refusal(400, "聚会已经满员啦~");
                seat = new JsonObject();
                seat.addProperty("userId", id(me));
                seat.addProperty("position", position);
                seat.addProperty("mute", 0);
                list(room, "seats").add(seat);
                if (!contains(room, "met", id(me))) list(room, "met").add(id(me));
            }
            return map("position", num(seat, "position"));
        });
        s.route("DELETE", "nim/destroyChatRoom", r -> {
            JsonObject room = owned(db, r, r.user());
            close(im, room);
            return new JsonObject();
        });
        s.route("PUT", "nim/saveChatRoomCid", r -> {
            room(db, r.need("roomId")).addProperty("cid", r.need("callId"));
            return new JsonObject();
        });
        // The owner puts someone out: seat freed, no way back in; the room and the IM hear it.
        s.route("POST", "nim/kickFromChatRoom", r -> {
            JsonObject room = owned(db, r, r.user());
            JsonObject target = db.first("users", "outId", r.need("outId"));
            if (target == null || id(target) == num(room, "userId")) throw new StandInServer.Refusal(400, "不能踢出该用户");
            JsonObject seat = seat(room, id(target));
            int position = seat == null ? 0 : num(seat, "position");
            if (seat != null) list(room, "seats").remove(seat);
            if (!contains(room, "kicked", id(target))) list(room, "kicked").add(id(target));
            String roomId = room.get("roomId").getAsString();
            im.sendChatRoomFromServer(roomId, SYSTEM, seatNotice(target, 6, position).toString());
            im.kickChatRoomMember(roomId, target.get("outId").getAsString());
            return new JsonObject();
        });
        s.route("PUT", "nim/setChatRoomUserMute", r -> {
            JsonObject seat = seat(room(db, r.need("roomId")), id(r.user()));
            if (seat == null) throw new StandInServer.Refusal(400, "你不在聚会中");
            seat.addProperty("mute", r.num("mute", 0) == 1 ? 1 : 0);
            return new JsonArray();
        });
        // The owner's games: 1 starts one (its first question), 2 the next question, 3 ends it.
        s.route("POST", "nim/operateGame", r -> {
            JsonObject room = owned(db, r, r.user());
            int type = r.num("type", 0);
            JsonObject game = db.first("games", "gameId", r.need("gameId"));
            if (game == null || type < 1 || type > 3) throw new StandInServer.Refusal(400, "没有这个玩法");
            if (type != 1 && room.get("gameInfo") == null) throw new StandInServer.Refusal(400, "当前没有进行中的玩法");
            JsonArray contents = game.getAsJsonArray("contents");
            int round = type == 1 ? 0 : (num(room, "gameRound") + 1) % contents.size();
            JsonObject info = new JsonObject();
            info.addProperty("category", type);
            info.add("gameId", game.get("gameId"));
            info.add("gameName", game.get("gameName"));
            info.add("content", contents.get(round));
            room.addProperty("gameRound", round);
            if (type == 3) {
                room.remove("gameInfo");
            } else {
                JsonObject gameInfo = info.deepCopy();
                gameInfo.remove("category");
                room.add("gameInfo", gameInfo);
            }
            JsonObject msg = custom(12, "玩法消息");
            msg.add("info", info);
            im.sendChatRoomFromServer(room.get("roomId").getAsString(), SYSTEM, msg.toString());
            return new JsonObject();
        });
        // Who the caller met in the room (everyone who took a seat), with whether they are liked.
        s.route("GET", "nim/getNimUserInfo", r -> {
            JsonObject me = r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : list(room(db, r.need("roomId")), "met")) {
                JsonObject u = db.first("users", "id", e.getAsInt());
                if (u == null || id(u) == id(me)) continue;
                JsonObject p = GroupRoutes.person(db, u, me);
                p.add("isLike", p.get("isFollow"));
                out.add(p);
            }
            return out;
        });
        // The invite code of a party: the room's code, "-", the inviter's id in reversed hex.
        s.route("GET", "nim/chatRoomInviteCode", r -> {
            JsonObject me = r.user(), room = room(db, r.need("roomId"));
            JsonObject data = map("inviteCode", room.get("inviteCode").getAsString() + "-"
                    + new StringBuilder(Integer.toHexString(id(me))).reverse());
            data.addProperty("downloadUrl", "{server}/web/download");
            return data;
        });
        s.route("GET", "nim/getChatRoomCode", r -> {
            String[] code = r.need("inviteCode").split("-");
            JsonObject room = db.first("chatRooms", "inviteCode", code[0]);
            JsonObject inviter = null;
            try {
                inviter = db.first("users", "id", Integer.parseInt(new StringBuilder(code[1]).reverse().toString(), 16));
            } catch (RuntimeException ignored) {
                // a code without its inviter part is not one the app handed out
            }
            if (room == null || inviter == null) throw new StandInServer.Refusal(400, "邀请码无效");
            if (num(room, "status") != 1) throw new StandInServer.Refusal(400, "聚会已经结束");
            JsonObject data = new JsonObject();
            data.add("roomId", room.get("roomId"));
            data.addProperty("inviteCode", r.str("inviteCode"));
            data.add("info", roomBean(db, room, r.userOrNull()));
            data.add("user", brief(inviter));
            return data;
        });
        // At the app's start nobody is in a party yet: the caller's seats are let go.
        s.route("PUT", "nim/resetUserRoom", r -> {
            JsonObject me = r.user();
            for (JsonObject room : db.where("chatRooms", c -> seat(c, id(me)) != null)) leave(db, im, room, id(me));
            return new JsonObject();
        });

        // Reservations of coming parties.
        s.route("GET", "nim/appointmentInfo", r -> {
            JsonObject me = r.user(), a = appointment(db, r.need("id"));
            JsonObject info = new JsonObject();
            for (String f : new String[]{"appointmentId", "chatRoomName", "chatRoomIntro", "appointmentTime"}) info.add(f, a.get(f));
            info.addProperty("isSubscribe", contains(a, "subscribers", id(me)) ? 1 : 0);
            info.addProperty("subscribeCount", list(a, "subscribers").size());
            info.add("owner", brief(db.get("users", num(a, "ownerId"))));
            return info;
        });
        s.route("POST", "nim/subscribe", r -> {
            JsonObject me = r.user(), a = appointment(db, r.need("appointmentId"));
            if (contains(a, "subscribers", id(me))) throw new StandInServer.Refusal(400, "已经预约过了");
            list(a, "subscribers").add(id(me));
            return map("subscribeCount", list(a, "subscribers").size());
        });

        // Random match: the caller waits, or is paired with the one waiting longest; both hear it
        // through the IM (a match message with a new party that the one waiting opens).
        s.route("POST", "nim/addMatch", r -> {
            JsonObject me = r.user();
            if (!db.where("chatRooms", c -> num(c, "status") == 1 && seat(c, id(me)) != null).isEmpty()) {
                throw new StandInServer.Refusal(400, "当前正在聚会中，无法进行匹配");
            }
            db.remove("matchQueue", q -> num(q, "userId") == id(me));
            JsonObject other = db.table("matchQueue").stream().findFirst().orElse(null);
            if (other == null) {
                JsonObject wait = new JsonObject();
                wait.addProperty("userId", id(me));
                db.insert("matchQueue", wait);
                return map("status", 0);
            }
            db.remove("matchQueue", q -> q == other);
            JsonObject owner = db.get("users", num(other, "userId"));
            JsonObject names = db.table("defaultRoomNames").isEmpty() ? null : db.table("defaultRoomNames").get(0);
            JsonObject room = new JsonObject();
            room.addProperty("chatRoomName", names == null ? "随机聚会" : names.get("name").getAsString());
            room.addProperty("colorType", 1 + (int) (Math.random() * 6));
            room.addProperty("status", 1);
            room.addProperty("userId", id(owner));
            room.add("outId", owner.get("outId"));
            room.addProperty("inviteCode", UUID.randomUUID().toString().substring(0, 6).toUpperCase());
            room.add("seats", new JsonArray());
            db.insert("chatRooms", room);
            room.addProperty("roomId", "r" + num(room, "id"));
            im.sendP2PFromServer(SYSTEM, owner.get("outId").getAsString(), null, matchMsg(db, room, owner, 1).toString());
            im.sendP2PFromServer(SYSTEM, me.get("outId").getAsString(), null, matchMsg(db, room, me, 2).toString());
            return map("status", 1);
        });
        // 1 the match was taken, 2 declined: the caller waits again.
        s.route("POST", "nim/confirmMatch", r -> {
            JsonObject me = r.user();
            if (r.num("type", 0) == 2 && db.where("matchQueue", q -> num(q, "userId") == id(me)).isEmpty()) {
                JsonObject wait = new JsonObject();
                wait.addProperty("userId", id(me));
                db.insert("matchQueue", wait);
            }
            return new JsonObject();
        });
        s.route("POST", "nim/cancelMatch", r -> {
            JsonObject me = r.user();
            db.remove("matchQueue", q -> num(q, "userId") == id(me));
            return new JsonObject();
        });
        s.route("GET", "nim/matchFromAccounts", r -> {
            JsonArray ids = new JsonArray();
            db.where("users", u -> u.has("matchAccount") && u.get("matchAccount").getAsBoolean()).forEach(u -> ids.add(u.get("outId")));
            return ids;
        });
        s.route("GET", "user/officialAccIds", r -> {
            JsonArray ids = new JsonArray();
            db.where("users", u -> u.has("official") && u.get("official").getAsBoolean()).forEach(u -> ids.add(u.get("outId")));
            return ids;
        });
        // Two users who wrote to each other like each other; setFriend 1 when that is new.
        s.route("POST", "user/attentionByIm", r -> {
            r.user();
            JsonObject from = db.first("users", "outId", r.need("userIdFrom")), to = db.first("users", "outId", r.need("userIdTo"));
            if (from == null || to == null || id(from) == id(to)) throw new StandInServer.Refusal(400, "用户不存在");
            boolean isNew = GroupRoutes.relation(db, id(from), id(to)) != 2;
            for (int[] pair : new int[][]{{id(from), id(to)}, {id(to), id(from)}}) {
                if (!GroupRoutes.follows(db, pair[0], pair[1])) {
                    JsonObject f = new JsonObject();
                    f.addProperty("userId", pair[0]);
                    f.addProperty("followId", pair[1]);
                    db.insert("follows", f);
                }
            }
            return map("setFriend", isNew ? 1 : 0);
        });

        // The sticker collection, most recently added or moved to the top first.
        s.route("GET", "emoticon/emoticonList", r -> {
            JsonObject me = r.user();
            JsonObject of = r.str("outId").isEmpty() ? me : db.first("users", "outId", r.str("outId"));
            List<JsonObject> mine = of == null ? new ArrayList<>() : db.where("emoticons", e -> num(e, "userId") == id(of));
            mine.sort(Comparator.comparingInt(e -> -num(e, "sequence")));
            List<JsonObject> page = mine.subList(0, Math.min(mine.size(), Math.max(r.num("limit", 300), 1)));
            JsonObject data = new JsonObject();
            data.addProperty("lastId", page.isEmpty() ? "" : String.valueOf(num(page.get(page.size() - 1), "id")));
            data.add("emoticonList", Store.array(page));
            return data;
        });
        s.route("POST", "emoticon/addEmoticon", r -> {
            JsonObject me = r.user();
            String img = r.need("img");
            if (!db.where("emoticons", e -> num(e, "userId") == id(me) && img.equals(e.get("img").getAsString())).isEmpty()) {
                throw new StandInServer.Refusal(400, "已经添加过该表情");
            }
            JsonObject e = new JsonObject();
            e.addProperty("userId", id(me));
            e.add("outUserId", me.get("outId"));
            e.addProperty("img", img);
            e.addProperty("smallImg", img);
            e.addProperty("sequence", topSequence(db, id(me)) + 1);
            JsonObject size = new JsonObject();
            int[] wh = StandInServer.imageSize(db, img);
            size.addProperty("width", wh[0]);
            size.addProperty("height", wh[1]);
            size.addProperty("format", "png");
            e.add("imgInfo", size);
            return db.insert("emoticons", e);
        });
        s.route("PUT", "emoticon/topEmoticon", r -> {
            JsonObject me = r.user(), e = ownEmoticon(db, r, me);
            e.addProperty("sequence", topSequence(db, id(me)) + 1);
            return new JsonArray();
        });
        s.route("DELETE", "emoticon/deleteEmoticon", r -> {
            JsonObject e = ownEmoticon(db, r, r.user());
            db.remove("emoticons", x -> x == e);
            return new JsonArray();
        });
        s.route("GET", "emoticon/emoticonInfo", r -> {
            JsonObject e = db.first("emoticons", "id", r.need("key"));
            if (e == null) throw new StandInServer.Refusal(400, "表情不存在");
            return map("img", e.get("img").getAsString());
        });
    }

    /** A room as the app reads it (RoomBean): seated members filled in, the caller's seat. */
    static JsonObject roomBean(Store db, JsonObject room, JsonObject viewer) {
        JsonObject o = room.deepCopy();
        for (String internal : new String[]{"seats", "kicked", "met", "gameRound"}) o.remove(internal);
        JsonArray users = new JsonArray();
        for (JsonObject seat : seats(room)) {
            JsonObject u = brief(db.get("users", num(seat, "userId")));
            u.add("position", seat.get("position"));
            u.add("mute", seat.get("mute"));
            users.add(u);
        }
        o.add("chatRoomUser", users);
        JsonObject mine = viewer == null ? null : seat(room, id(viewer));
        o.addProperty("position", mine == null ? 0 : num(mine, "position"));
        String roomId = room.get("roomId").getAsString();
        JsonObject ret = new JsonObject();
        ret.addProperty("name", roomId);
        ret.addProperty("pushUrl", "{server}/live/" + roomId + "/push");
        ret.addProperty("rtmpPullUrl", "{server}/live/" + roomId);
        ret.addProperty("cid", room.has("cid") ? room.get("cid").getAsString() : "");
        JsonObject channel = new JsonObject();
        channel.addProperty("channelId", "ch-" + roomId);
        channel.addProperty("channelName", roomId);
        channel.add("status", room.get("status"));
        channel.add("roomId", room.get("id"));
        channel.add("createUserId", room.get("userId"));
        channel.add("ret", ret);
        o.add("channelInfo", channel);
        return o;
    }

    /** The seat leaves; when it is the owner's, the party ends. */
    static void leave(Store db, ImEngine im, JsonObject room, int userId) {
        JsonObject seat = seat(room, userId);
        if (seat != null) list(room, "seats").remove(seat);
        if (userId == num(room, "userId") && num(room, "status") == 1) close(im, room);
    }

    /** The party ends: no seats, and the IM room closes (its members hear it is no longer valid). */
    static void close(ImEngine im, JsonObject room) {
        room.addProperty("status", 0);
        room.add("seats", new JsonArray());
        room.remove("gameInfo");
        im.closeChatRoom(room.get("roomId").getAsString());
    }

    static JsonObject matchMsg(Store db, JsonObject room, JsonObject to, int category) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject info = new JsonObject();
        info.addProperty("category", category);
        info.addProperty("nowTime", now);
        info.addProperty("invalidTime", now + 60);
        info.addProperty("roomInfo", StandInServer.GSON.toJson(roomBean(db, room, to)));
        JsonObject msg = custom(8, "匹配消息");
        msg.add("info", info);
        return msg;
    }

    /** A seat notice (NIMAudioMsg) about one user: 6 put out of the room. */
    static JsonObject seatNotice(JsonObject user, int category, int position) {
        JsonObject av = brief(user);
        av.addProperty("category", category);
        av.addProperty("name", user.get("userName").getAsString());
        av.addProperty("position", position);
        JsonObject msg = custom(3, "音频消息");
        msg.add("avInfo", av);
        return msg;
    }

    static JsonObject custom(int type, String text) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", type);
        msg.addProperty("msg", text);
        return msg;
    }

    static JsonObject brief(JsonObject u) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", id(u));
        for (String f : new String[]{"outId", "userName", "headImg", "headImgSmall", "sex"}) {
            if (u.has(f)) b.add(f, u.get(f));
        }
        return b;
    }

    static JsonObject room(Store db, String roomId) {
        JsonObject room = db.first("chatRooms", "roomId", roomId);
        if (room == null) throw new StandInServer.Refusal(400, "聚会不存在");
        return room;
    }

    static JsonObject owned(Store db, StandInServer.Req r, JsonObject me) {
        JsonObject room = room(db, r.need("roomId"));
        if (num(room, "userId") != id(me)) throw new StandInServer.Refusal(400, "只有房主可以这样做");
        if (num(room, "status") != 1) throw new StandInServer.Refusal(400, "聚会已经结束");
        return room;
    }

    static JsonObject appointment(Store db, String id) {
        JsonObject a = db.first("appointments", "appointmentId", id);
        if (a == null) throw new StandInServer.Refusal(400, "预约不存在");
        return a;
    }

    static JsonObject ownEmoticon(Store db, StandInServer.Req r, JsonObject me) {
        JsonObject e = db.first("emoticons", "id", r.need("emoticonId"));
        if (e == null || num(e, "userId") != id(me)) throw new StandInServer.Refusal(400, "表情不存在");
        return e;
    }

    static int topSequence(Store db, int userId) {
        return db.where("emoticons", e -> num(e, "userId") == userId).stream().mapToInt(e -> num(e, "sequence")).max().orElse(0);
    }

    static String title(StandInServer.Req r) {
        String name = r.str("chatRoomName").trim();
        if (name.isEmpty()) throw new StandInServer.Refusal(400, "必须填写主题");
        return name;
    }

    static int colour(StandInServer.Req r) {
        int type = r.num("type", 1);
        return type >= 1 && type <= 6 ? type : 1;
    }

    static List<JsonObject> seats(JsonObject room) {
        List<JsonObject> out = new ArrayList<>();
        list(room, "seats").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static JsonObject seat(JsonObject room, int userId) {
        for (JsonElement e : list(room, "seats")) {
            if (num(e.getAsJsonObject(), "userId") == userId) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray list(JsonObject record, String field) {
        if (!record.has(field) || !record.get(field).isJsonArray()) record.add(field, new JsonArray());
        return record.getAsJsonArray(field);
    }

    static boolean contains(JsonObject record, String field, int userId) {
        for (JsonElement e : list(record, field)) {
            if (e.getAsInt() == userId) return true;
        }
        return false;
    }

    static JsonObject card(String id, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("type", type);
        return c;
    }

    static JsonObject map(String key, Object value) {
        JsonObject m = new JsonObject();
        m.addProperty(key, String.valueOf(value));
        return m;
    }

    static int num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    static int id(JsonObject o) {
        return num(o, "id");
    }
}
