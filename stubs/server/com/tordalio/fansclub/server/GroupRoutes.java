package com.tordalio.fansclub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.inprocess.ImEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * Routes of groups (小组) and teams (群聊), and the friends list. Tables: groups {groupName,
 * groupLogo, groupIntro, groupCreateUserId, groupReadyId}, groupMembers {groupId, userId},
 * groupApplies {groupId, userId, status 0 waiting|1 passed}, groupReadies (a group being boosted:
 * the group's fields and groupId, 0 until it is made), groupHelps {groupReadyId, userId: the
 * creator and its boosters; the sixth makes the group}, teams (TeamListBean fields plus
 * announcement, background, topic, signal, ownerId, tags), teamMembers {teamId, userId};
 * friends are users who follow each other (follows {userId, followId}).
 */
class GroupRoutes {
    /** Boosters, the creator counted, that make a pending group a group. */
    static final int HELPS = 6;

    static void register(StandInServer s) {
        Store db = s.store;
        // The caller's groups for the home strip: pending groups and groups the caller made
        // first (isFlag 1), then the groups joined (isFlag 2).
        s.route("GET", "group/groupList", r -> {
            int me = id(r.user());
            JsonArray list = new JsonArray();
            for (JsonObject g : db.where("groupReadies", g -> num(g, "groupId") == 0 && num(g, "groupCreateUserId") == me)) list.add(item(db, g, true, 1));
            List<JsonObject> mine = db.where("groups", g -> isMember(db, num(g, "id"), me));
            mine.sort((a, b) -> Boolean.compare(num(b, "groupCreateUserId") == me, num(a, "groupCreateUserId") == me));
            for (JsonObject g : mine) list.add(item(db, g, false, num(g, "groupCreateUserId") == me ? 1 : 2));
            return listOf(list);
        });
        // Groups to discover: a fresh random batch of up to 5 groups the caller is not in.
        s.route("GET", "group/groupRandom", r -> {
            int me = id(r.user());
            List<JsonObject> others = db.where("groups", g -> !isMember(db, num(g, "id"), me));
            Collections.shuffle(others);
            JsonArray list = new JsonArray();
            for (JsonObject g : others.subList(0, Math.min(5, others.size()))) list.add(item(db, g, false, 2));
            return listOf(list);
        });
        s.route("GET", "group/groupInfo", r -> info(db, db.get("groups", r.num("groupId", 0)), r.user()));
        // Asks to join; the owner passes the request in the members screen.
        s.route("POST", "group/applyGroupJoin", r -> {
            int me = id(r.user()), groupId = num(db.get("groups", r.num("groupId", 0)), "id");
            if (isMember(db, groupId, me)) throw new StandInServer.Refusal(400, "你已经是小组成员了");
            if (!db.where("groupApplies", a -> num(a, "groupId") == groupId && num(a, "userId") == me && num(a, "status") == 0).isEmpty()) {
                throw new StandInServer.Refusal(400, "已经申请过了，请等待通过");
            }
            db.insert("groupApplies", fields("groupId", groupId, "userId", me, "status", 0));
            return new JsonArray();
        });
        s.route("DELETE", "group/leaveGroup", r -> {
            int me = id(r.user());
            JsonObject g = db.get("groups", r.num("groupId", 0));
            if (num(g, "groupCreateUserId") == me) throw new StandInServer.Refusal(400, "组长不能退出小组");
            if (!db.remove("groupMembers", m -> num(m, "groupId") == num(g, "id") && num(m, "userId") == me)) {
                throw new StandInServer.Refusal(400, "你不是小组成员");
            }
            return new JsonArray();
        });
        // A new group starts pending, with its creator as the first booster.
        s.route("POST", "group/createGroup", r -> {
            int me = id(r.user());
            JsonObject g = db.insert("groupReadies", fields("groupName", r.need("name").trim(), "groupIntro", r.str("intro"),
                    "groupLogo", r.need("logo"), "groupCreateUserId", me, "groupId", 0));
            db.insert("groupHelps", fields("groupReadyId", num(g, "id"), "userId", me));
            return ready(db, g, me);
        });
        s.route("PUT", "group/updateGroup", r -> {
            JsonObject me = r.user(), g = owned(db, r.num("groupId", 0), me);
            g.addProperty("groupName", r.need("name").trim());
            g.addProperty("groupIntro", r.str("intro"));
            g.addProperty("groupLogo", r.need("logo"));
            return info(db, g, me);
        });
        s.route("GET", "group/groupReadyInfo", r -> ready(db, db.get("groupReadies", r.num("groupReadyId", 0)), id(r.user())));
        // Boosts a pending group; the sixth booster makes the group, with the boosters as members.
        s.route("POST", "group/groupCreateHelp", r -> {
            int me = id(r.user());
            JsonObject g = db.get("groupReadies", r.num("groupReadyId", 0));
            int readyId = num(g, "id");
            if (num(g, "groupId") > 0) throw new StandInServer.Refusal(400, "小组已经创建成功了");
            if (!helps(db, readyId, me).isEmpty()) throw new StandInServer.Refusal(400, "你已经助力过了");
            db.insert("groupHelps", fields("groupReadyId", readyId, "userId", me));
            List<JsonObject> helps = helps(db, readyId, 0);
            if (helps.size() >= HELPS) {
                JsonObject made = db.insert("groups", fields("groupName", str(g, "groupName"), "groupIntro", str(g, "groupIntro"),
                        "groupLogo", str(g, "groupLogo"), "groupCreateUserId", num(g, "groupCreateUserId"), "groupReadyId", readyId));
                g.addProperty("groupId", num(made, "id"));
                for (JsonObject h : helps) db.insert("groupMembers", fields("groupId", num(made, "id"), "userId", num(h, "userId")));
            }
            return ready(db, g, me);
        });
        s.route("DELETE", "group/cancelGroupReady", r -> {
            int me = id(r.user());
            JsonObject g = db.get("groupReadies", r.num("groupReadyId", 0));
            if (num(g, "groupCreateUserId") != me) throw new StandInServer.Refusal(400, "只有发起人可以取消创建");
            if (num(g, "groupId") > 0) throw new StandInServer.Refusal(400, "小组已经创建成功了");
            db.remove("groupHelps", h -> num(h, "groupReadyId") == num(g, "id"));
            db.remove("groupReadies", o -> o == g);
            return new JsonObject();
        });
        // Members in join order, paged by the membership id (lastId).
        s.route("GET", "group/groupUserList", r -> {
            JsonObject me = r.user(), g = db.get("groups", r.num("groupId", 0));
            return page(db, db.where("groupMembers", m -> num(m, "groupId") == num(g, "id")), r, me);
        });
        // Join requests of a group (sent as clubId), for its owner.
        s.route("GET", "group/applyClubList", r -> {
            JsonObject me = r.user(), g = owned(db, r.num("clubId", 0), me);
            return page(db, db.where("groupApplies", a -> num(a, "groupId") == num(g, "id")), r, me);
        });
        // The owner passes a join request: the user becomes a member.
        s.route("PUT", "group/applyGroupOperation", r -> {
            JsonObject me = r.user(), a = db.get("groupApplies", r.num("applyId", 0));
            owned(db, num(a, "groupId"), me);
            if (num(a, "status") == 1) throw new StandInServer.Refusal(400, "已经通过了");
            a.addProperty("status", 1);
            if (!isMember(db, num(a, "groupId"), num(a, "userId"))) {
                db.insert("groupMembers", fields("groupId", num(a, "groupId"), "userId", num(a, "userId")));
            }
            return new JsonObject();
        });
        s.route("POST", "group/removeGroupMember", r -> {
            JsonObject me = r.user(), g = owned(db, r.num("groupId", 0), me);
            int userId = r.num("userId", 0);
            if (userId == id(me)) throw new StandInServer.Refusal(400, "不能移除组长");
            if (!db.remove("groupMembers", m -> num(m, "groupId") == num(g, "id") && num(m, "userId") == userId)) {
                throw new StandInServer.Refusal(400, "Ta不是小组成员");
            }
            return new JsonObject();
        });
        // Friends (of userId, else of the caller), page by page; with groupId, who is in it.
        s.route("GET", "user/friendsList", r -> {
            JsonObject me = r.user();
            int of = r.num("userId", 0) > 0 ? r.num("userId", 0) : id(me), groupId = r.num("groupId", 0);
            List<JsonObject> friends = db.where("users", u -> relation(db, of, id(u)) == 2);
            int limit = Math.max(r.num("limit", 20), 1), from = Math.min((Math.max(r.num("page", 1), 1) - 1) * limit, friends.size());
            JsonArray users = new JsonArray();
            for (JsonObject u : friends.subList(from, Math.min(from + limit, friends.size()))) {
                JsonObject p = person(db, u, me);
                p.addProperty("isOnline", u.has("isOnline") ? num(u, "isOnline") : 0);
                p.addProperty("isJoinGroup", groupId > 0 && isMember(db, groupId, id(u)) ? 1 : 0);
                p.addProperty("isInviteCreateGroup", 0);
                users.add(p);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalNum", friends.size());
            data.addProperty("attentionNum", db.where("follows", f -> num(f, "userId") == of).size());
            data.add("users", users);
            return data;
        });
        teams(s, db);
    }

    /** The team routes (nim/*): lists, info, members, create, update, join, kick, leave, dissolve. */
    static void teams(StandInServer s, Store db) {
        ImEngine im = ImEngine.get();
        // The IM knows the stored teams and their members, as it knows the ones made later.
        for (JsonObject t : db.where("teams", t -> db.first("users", "id", num(t, "ownerId")) != null)) {
            im.createTeam(str(t, "teamId"), str(db.first("users", "id", num(t, "ownerId")), "outId"));
            for (JsonObject m : db.where("teamMembers", m -> str(m, "teamId").equals(str(t, "teamId")))) {
                im.addTeamMember(str(t, "teamId"), str(db.get("users", num(m, "userId")), "outId"));
            }
        }
        // Teams worth a look: the 50 newest.
        s.route("GET", "nim/interestingTeamList", r -> teamPage(db, db.where("teams", t -> true), 0, 50, r.userOrNull()));
        // A club's teams, or the teams of a tag (推荐: all), newest first, paged by lastId.
        s.route("GET", "nim/teamList", r -> {
            int clubId = r.num("clubId", 0);
            String tag = r.str("tag");
            return teamPage(db, db.where("teams", t -> (clubId <= 0 || num(t, "clubId") == clubId)
                    && (tag.isEmpty() || "推荐".equals(tag) || str(t, "tags").equals(tag))), r.num("lastId", 0), r.num("limit", 20), r.userOrNull());
        });
        s.route("GET", "nim/getTeamInfo", r -> {
            JsonObject t = team(db, r.need("teamId")), me = r.user();
            JsonObject o = fields("teamId", str(t, "teamId"), "teamName", str(t, "teamName"), "icon", str(t, "icon"),
                    "background", str(t, "image"), "activityIcon", str(t, "activityIcon"), "clubId", num(t, "clubId"),
                    "clubName", str(t, "clubName"), "announcement", str(t, "announcement"), "topic", str(t, "topic"), "signal", str(t, "signal"));
            o.addProperty("creator", num(t, "ownerId") == id(me));
            return o;
        });
        // Members in join order, paged by the membership id (lastId).
        s.route("GET", "nim/teamMembers", r -> {
            String teamId = str(team(db, r.need("teamId")), "teamId");
            int lastId = r.num("lastId", 0), limit = Math.max(r.num("limit", 20), 1);
            JsonArray members = new JsonArray();
            int last = lastId;
            for (JsonObject m : db.where("teamMembers", m -> str(m, "teamId").equals(teamId) && num(m, "id") > lastId)) {
                if (members.size() == limit) break;
                members.add(person(db, db.get("users", num(m, "userId")), null));
                last = num(m, "id");
            }
            JsonObject data = new JsonObject();
            data.addProperty("lastId", last);
            data.add("teamMembers", members);
            return data;
        });
        // A new team, its creator the owner and first member; the IM gets the team too.
        s.route("POST", "nim/createTeam", r -> {
            JsonObject me = r.user(), t = new JsonObject();
            edit(db, t, r, true);
            db.insert("teams", t);
            t.addProperty("teamId", "t" + num(t, "id"));
            t.addProperty("ownerId", id(me));
            t.addProperty("signal", String.format("%06d", num(t, "id")));
            db.insert("teamMembers", fields("teamId", str(t, "teamId"), "userId", id(me)));
            im.createTeam(str(t, "teamId"), str(me, "outId"));
            return teamItem(db, t, me);
        });
        s.route("POST", "nim/updateTeam", r -> {
            JsonObject me = r.user(), t = ownTeam(db, r.need("teamId"), me);
            edit(db, t, r, false);
            return teamItem(db, t, me);
        });
        // Joins the caller (outId) to the team.
        s.route("POST", "nim/addIntoTeam", r -> {
            JsonObject me = r.user(), t = team(db, r.need("teamId"));
            if (!r.str("outId").isEmpty() && !r.str("outId").equals(str(me, "outId"))) ownTeam(db, str(t, "teamId"), me);
            JsonObject u = r.str("outId").isEmpty() ? me : db.first("users", "outId", r.str("outId"));
            if (u == null) throw new StandInServer.Refusal(400, "用户不存在");
            if (!inTeam(db, str(t, "teamId"), id(u))) {
                db.insert("teamMembers", fields("teamId", str(t, "teamId"), "userId", id(u)));
                im.addTeamMember(str(t, "teamId"), str(u, "outId"));
            }
            return null;
        });
        // The owner removes members (outIds, comma separated); the owner stays.
        s.route("POST", "nim/kickFromTeam", r -> {
            JsonObject me = r.user(), t = ownTeam(db, r.need("teamId"), me);
            for (String outId : r.need("outIds").split(",")) {
                JsonObject u = db.first("users", "outId", outId.trim());
                if (u == null || id(u) == id(me)) throw new StandInServer.Refusal(400, "不能移除: " + outId);
                db.remove("teamMembers", m -> str(m, "teamId").equals(str(t, "teamId")) && num(m, "userId") == id(u));
                im.removeTeamMember(str(t, "teamId"), str(u, "outId"));
            }
            return teamItem(db, t, me);
        });
        // A member (outId) leaves the team; the owner can only dissolve it.
        s.route("POST", "nim/leaveTeam", r -> {
            JsonObject me = r.user(), t = team(db, r.need("teamId"));
            if (num(t, "ownerId") == id(me)) throw new StandInServer.Refusal(400, "群主不能退出群聊");
            db.remove("teamMembers", m -> str(m, "teamId").equals(str(t, "teamId")) && num(m, "userId") == id(me));
            im.removeTeamMember(str(t, "teamId"), str(me, "outId"));
            return teamItem(db, t, me);
        });
        // The owner dissolves the team: it and its members are gone, here and in the IM.
        s.route("DELETE", "nim/deleteTeam", r -> {
            JsonObject t = ownTeam(db, r.need("teamId"), r.user());
            for (JsonObject m : db.where("teamMembers", m -> str(m, "teamId").equals(str(t, "teamId")))) {
                im.removeTeamMember(str(t, "teamId"), str(db.get("users", num(m, "userId")), "outId"));
            }
            db.remove("teamMembers", m -> str(m, "teamId").equals(str(t, "teamId")));
            db.remove("teams", x -> x == t);
            return null;
        });
    }

    /** Writes the team fields a create (name needed) or an update (only the fields sent) gives. */
    static void edit(Store db, JsonObject t, StandInServer.Req r, boolean create) {
        if (create && r.str("tname").trim().isEmpty()) throw new StandInServer.Refusal(400, "群名称不能为空");
        if (create || r.num("clubId", 0) > 0) {
            JsonObject club = db.first("clubs", "id", r.num("clubId", 0));
            t.addProperty("clubId", club == null ? 0 : num(club, "id"));
            t.addProperty("clubName", club == null ? "" : str(club, "clubName"));
        }
        if (create) t.addProperty("type", r.num("type", 0));
        for (String[] f : new String[][]{{"tname", "teamName"}, {"tags", "tags"}, {"announcement", "announcement"}, {"icon", "icon"}, {"background", "image"}}) {
            if (!r.str(f[0]).trim().isEmpty()) t.addProperty(f[1], r.str(f[0]).trim());
            else if (create) t.addProperty(f[1], "");
        }
    }

    static JsonObject teamPage(Store db, List<JsonObject> teams, int lastId, int limit, JsonObject me) {
        teams.sort((a, b) -> num(b, "id") - num(a, "id"));
        JsonArray list = new JsonArray();
        int last = 0;
        for (JsonObject t : teams) {
            if ((lastId > 0 && num(t, "id") >= lastId) || list.size() >= Math.max(limit, 1)) continue;
            list.add(teamItem(db, t, me));
            last = num(t, "id");
        }
        JsonObject data = new JsonObject();
        data.addProperty("lastId", last);
        data.add("teamList", list);
        return data;
    }

    /** A team as the cards read it: members as the online count, the newest five, joined, its tag. */
    static JsonObject teamItem(Store db, JsonObject t, JsonObject me) {
        JsonObject o = t.deepCopy();
        List<JsonObject> members = db.where("teamMembers", m -> str(m, "teamId").equals(str(t, "teamId")));
        o.addProperty("teamMemberNumOnline", members.size());
        o.addProperty("joined", me != null && inTeam(db, str(t, "teamId"), id(me)));
        JsonArray recent = new JsonArray();
        for (int i = members.size() - 1; i >= 0 && recent.size() < 5; i--) recent.add(person(db, db.get("users", num(members.get(i), "userId")), null));
        o.add("recentUser", recent);
        JsonArray tags = new JsonArray();
        if (!str(t, "tags").isEmpty()) tags.add(fields("tagName", str(t, "tags")));
        o.add("tagList", tags);
        return o;
    }

    static JsonObject team(Store db, String teamId) {
        JsonObject t = db.first("teams", "teamId", teamId);
        if (t == null) throw new StandInServer.Refusal(400, "群聊不存在");
        return t;
    }

    static JsonObject ownTeam(Store db, String teamId, JsonObject me) {
        JsonObject t = team(db, teamId);
        if (num(t, "ownerId") != id(me)) throw new StandInServer.Refusal(400, "只有群主可以操作");
        return t;
    }

    static boolean inTeam(Store db, String teamId, int userId) {
        return !db.where("teamMembers", m -> str(m, "teamId").equals(teamId) && num(m, "userId") == userId).isEmpty();
    }

    /** A group (or a pending one) as a list item. */
    static JsonObject item(Store db, JsonObject g, boolean pending, int flag) {
        JsonObject o = fields("groupName", str(g, "groupName"), "groupLogo", str(g, "groupLogo"), "groupIntro", str(g, "groupIntro"),
                "groupCreateUserId", num(g, "groupCreateUserId"), "isFlag", flag);
        o.addProperty("groupId", pending ? 0 : num(g, "id"));
        o.addProperty("groupReadyId", pending ? num(g, "id") : num(g, "groupReadyId"));
        o.addProperty("groupHelpCount", pending ? helps(db, num(g, "id"), 0).size() : 0);
        return o;
    }

    /** A group as the caller sees it: role 1 owner, 2 member, 0 neither; isApply 0 waiting, -1 not asked. */
    static JsonObject info(Store db, JsonObject g, JsonObject me) {
        int groupId = num(g, "id"), my = id(me);
        List<JsonObject> members = db.where("groupMembers", m -> num(m, "groupId") == groupId);
        JsonObject o = item(db, g, false, 0);
        o.remove("isFlag");
        o.addProperty("isCreated", 1);
        o.addProperty("role", num(g, "groupCreateUserId") == my ? 1 : isMember(db, groupId, my) ? 2 : 0);
        o.addProperty("isApply", isMember(db, groupId, my) ? 1 : db.where("groupApplies", a -> num(a, "groupId") == groupId
                && num(a, "userId") == my && num(a, "status") == 0).isEmpty() ? -1 : 0);
        o.addProperty("groupTotal", members.size());
        o.add("groupMembers", people(db, members.subList(0, Math.min(6, members.size())), me));
        return o;
    }

    /** A pending group: its boosters as members; isCreated 1 once made; isHelp 1 when the caller boosted. */
    static JsonObject ready(Store db, JsonObject g, int me) {
        JsonObject o = item(db, g, true, 0);
        o.remove("isFlag");
        o.addProperty("groupId", num(g, "groupId"));
        o.addProperty("isCreated", num(g, "groupId") > 0 ? 1 : 0);
        o.addProperty("isHelp", helps(db, num(g, "id"), me).isEmpty() ? 0 : 1);
        List<JsonObject> helps = helps(db, num(g, "id"), 0);
        o.addProperty("groupTotal", helps.size());
        o.add("groupMembers", people(db, helps, db.first("users", "id", me)));
        return o;
    }

    /** Membership or apply records (or users) as GroupMembersBean, paged by record id. */
    static JsonObject page(Store db, List<JsonObject> records, StandInServer.Req r, JsonObject me) {
        int lastId = r.num("lastId", 0), limit = Math.max(r.num("limit", 20), 1);
        List<JsonObject> after = new ArrayList<>();
        for (JsonObject o : records) if (num(o, "id") > lastId && after.size() < limit) after.add(o);
        JsonObject data = new JsonObject();
        data.add("list", people(db, after, me));
        data.addProperty("lastId", after.isEmpty() ? lastId : num(after.get(after.size() - 1), "id"));
        data.addProperty("total", records.size());
        return data;
    }

    static JsonArray people(Store db, List<JsonObject> records, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records) {
            JsonObject p = person(db, db.get("users", num(o, "userId")), me);
            p.addProperty("id", num(o, "id"));
            if (o.has("status")) p.addProperty("status", num(o, "status"));
            out.add(p);
        }
        return out;
    }

    /** A user as the member lists read it; isFollow 1 followed by the caller, 2 friends. */
    static JsonObject person(Store db, JsonObject u, JsonObject me) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", id(u));
        for (String f : new String[]{"outId", "userName", "headImg", "headImgSmall", "signature", "sex", "lastLoginTime"}) {
            if (u.has(f)) p.add(f, u.get(f));
        }
        p.addProperty("isFollow", me == null ? 0 : relation(db, id(me), id(u)));
        return p;
    }

    /** 0 none, 1 a follows b, 2 they follow each other. */
    static int relation(Store db, int a, int b) {
        if (a == b || !follows(db, a, b)) return 0;
        return follows(db, b, a) ? 2 : 1;
    }

    static boolean follows(Store db, int a, int b) {
        return !db.where("follows", f -> num(f, "userId") == a && num(f, "followId") == b).isEmpty();
    }

    static boolean isMember(Store db, int groupId, int userId) {
        return !db.where("groupMembers", m -> num(m, "groupId") == groupId && num(m, "userId") == userId).isEmpty();
    }

    /** Boost records of a pending group, of one user or (0) all. */
    static List<JsonObject> helps(Store db, int readyId, int userId) {
        Predicate<JsonObject> test = h -> num(h, "groupReadyId") == readyId && (userId == 0 || num(h, "userId") == userId);
        return db.where("groupHelps", test);
    }

    /** The group, when the caller is its owner; else a refusal. */
    static JsonObject owned(Store db, int groupId, JsonObject me) {
        JsonObject g = db.get("groups", groupId);
        if (num(g, "groupCreateUserId") != id(me)) throw new StandInServer.Refusal(400, "只有组长可以操作");
        return g;
    }

    static JsonObject listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static JsonObject fields(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    static int id(JsonObject o) {
        return num(o, "id");
    }

    static int num(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsInt() : 0;
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }
}
