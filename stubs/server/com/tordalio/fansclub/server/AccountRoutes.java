package com.tordalio.fansclub.server;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.Calendar;
import java.util.Comparator;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Routes of the start, the account and the home screen: opening ads, the version record, login,
 * register, passwords, phone binding, profile, the OSS object store, and the home feeds.
 */
class AccountRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
        // The opening ads: every stored ad image.
        s.route("GET", "appOpeningAd", r -> Store.array(db.table("ads")));
        // The newest version record of the asked client type (its id is the version code).
        s.route("GET", "app/version", r -> db.where("versions", v -> v.get("type").getAsString().equals(r.need("type"))).stream()
                .max(Comparator.comparingLong(v -> v.get("id").getAsLong()))
                .orElseThrow(() -> new StandInServer.Refusal(400, "没有版本信息")));

        // The SMS code: a registration code only for a phone not yet taken.
        s.route("POST", "user/sms", r -> {
            String phone = r.need("phone");
            if ("1".equals(r.str("isRegister")) && db.first("users", "phone", phone) != null) {
                throw new StandInServer.Refusal(400, "该手机号已注册");
            }
            db.sendSmsCode(phone);
            JsonObject sent = new JsonObject();
            sent.addProperty("phone", phone);
            return sent;
        });
        s.route("POST", "user/checkSmsVerify", r -> {
            checkCode(db, r);
            JsonObject ok = new JsonObject();
            ok.addProperty("result", true);
            return ok;
        });
        // Password login (phone + password); answers the new token.
        s.route("POST", "user/appLogin", r -> {
            JsonObject user = db.first("users", "phone", r.need("phone"));
            if (user == null || !user.has("password") || !r.need("password").equals(user.get("password").getAsString())) {
                throw new StandInServer.Refusal(400, "手机号或密码错误");
            }
            return token(db, user);
        });
        // Code login; a phone seen for the first time becomes a new user.
        s.route("POST", "user/appSmsLogin", r -> {
            checkCode(db, r);
            JsonObject user = db.first("users", "phone", r.str("phone"));
            return token(db, user != null ? user : newUser(db, r.str("phone")));
        });
        s.route("POST", "user/register", r -> {
            checkCode(db, r);
            if (db.first("users", "phone", r.str("phone")) != null) throw new StandInServer.Refusal(400, "该手机号已注册");
            String password = r.need("password");
            JsonObject user = newUser(db, r.str("phone"));
            user.addProperty("password", password);
            return token(db, user);
        });
        // Forgotten password: the code proves the phone; answers a fresh token.
        s.route("POST", "user/resetPassword", r -> {
            checkCode(db, r);
            JsonObject user = db.first("users", "phone", r.str("phone"));
            if (user == null) throw new StandInServer.Refusal(400, "该手机号未注册");
            user.addProperty("password", r.need("password"));
            return token(db, user);
        });
        // A signed-in user sets a new password.
        s.route("POST", "user/changePassword", r -> {
            JsonObject user = r.user();
            user.addProperty("password", r.need("password"));
            return profile(user);
        });
        // Binds a phone (proved by its code) to the signed-in user.
        s.route("POST", "user/bindPhone", r -> {
            JsonObject user = r.user();
            checkCode(db, r);
            JsonObject owner = db.first("users", "phone", r.str("phone"));
            if (owner != null && owner != user) throw new StandInServer.Refusal(400, "该手机号已绑定其他账号");
            user.addProperty("phone", r.str("phone"));
            return profile(user);
        });
        // The signed-in user's own profile, and its update (only the fields sent).
        s.route("GET", "user/profile", r -> profile(r.user()));
        s.route("PUT", "user/profile", r -> {
            JsonObject user = r.user();
            for (String f : new String[]{"headImg", "userName", "signature", "country", "province", "city"}) {
                if (!r.str(f).isEmpty()) user.addProperty(f, r.str(f));
            }
            if (!r.str("headImg").isEmpty()) user.addProperty("headImgSmall", r.str("headImg"));
            if (r.num("sex", -1) >= 0) user.addProperty("sex", r.num("sex", 0));
            return profile(user);
        });

        // Upload credentials for the OSS stand-in, and the object store itself.
        s.route("GET", "alioss/appToken", r -> {
            JsonObject sts = new JsonObject();
            sts.addProperty("accessKeyId", "STS." + r.user().get("outId").getAsString());
            sts.addProperty("accessKeySecret", UUID.randomUUID().toString());
            sts.addProperty("securityToken", UUID.randomUUID().toString());
            sts.addProperty("expiration", System.currentTimeMillis() / 1000 + 3600);
            return sts;
        });
        s.route("PUT", "oss/*", r -> {
            synchronized (db) {
                db.files.put(r.path, r.body);
            }
            return null;
        });
        s.route("GET", "oss/*", r -> {
            byte[] file;
            synchronized (db) {
                file = db.files.get(r.path);
            }
            if (file == null) throw new StandInServer.Refusal(404, "no object " + r.path);
            String type = URLConnection.guessContentTypeFromName(r.path);
            return new StandInServer.Raw(type == null ? "application/octet-stream" : type, file);
        });

        // The home screen's blocks, with a greeting for the time of day.
        s.route("GET", "appIndexBlocks", r -> {
            JsonObject blocks = db.get("indexBlocks", 1000).deepCopy();
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            JsonObject user = r.userOrNull();
            blocks.addProperty("welcomeText", (hour < 12 ? "早上好" : hour < 18 ? "下午好" : "晚上好")
                    + (user == null ? "" : "，" + user.get("userName").getAsString()));
            return blocks;
        });
        // The feeds, paged by lastId: everyone's, the followed users', the liked ones.
        s.route("GET", "club/topicList", r -> feed(db, r, m -> true));
        s.route("GET", "index/friendTopicList", r -> feed(db, r, followedBy(db, r.user())));
        s.route("GET", "feed/list", r -> feed(db, r, followedBy(db, r.user())));
        s.route("GET", "hot/list", r -> feed(db, r, m -> !db.where("momentLikes", l -> l.get("momentId").getAsInt() == m.get("id").getAsInt()).isEmpty()));
    }

    static void checkCode(Store db, StandInServer.Req r) {
        if (!db.checkSmsCode(r.need("phone"), r.need("code"))) throw new StandInServer.Refusal(400, "验证码错误");
    }

    static JsonObject newUser(Store db, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("sex", 0);
        // the default head: the app takes an address with "defaultHead" for the placeholder avatar
        user.addProperty("headImg", "{server}/web/img/defaultHead.png");
        user.addProperty("headImgSmall", "{server}/web/img/defaultHead.png");
        user.addProperty("lastLoginTime", 0);
        user.addProperty("newUserJobPassed", 0);
        user.addProperty("isSuperAdmin", false);
        db.insert("users", user);
        user.addProperty("outId", "u" + user.get("id").getAsInt());
        return user;
    }

    /** Issues the token; the profile then tells the time of the login before this one (0 at the first). */
    static JsonObject token(Store db, JsonObject user) {
        if (user.has("loginTime")) user.add("lastLoginTime", user.get("loginTime"));
        user.addProperty("loginTime", System.currentTimeMillis() / 1000);
        // The IM account is the outId; its IM token is handed out once, with the profile.
        if (!user.has("nimToken")) user.addProperty("nimToken", UUID.randomUUID().toString().replace("-", ""));
        JsonObject data = new JsonObject();
        data.addProperty("token", db.issueToken(user));
        return data;
    }

    /** A user record as the app sees it: everything but the password. */
    static JsonObject profile(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** Moments of the users this user follows. */
    static Predicate<JsonObject> followedBy(Store db, JsonObject user) {
        int me = user.get("id").getAsInt();
        return m -> db.where("follows", f -> f.get("userId").getAsInt() == me
                && f.get("followId").getAsInt() == m.get("userId").getAsInt()).size() > 0;
    }

    /** One page of the moments chosen (ResouseBean), as the moment routes show them to the caller. */
    static JsonObject feed(Store db, StandInServer.Req r, Predicate<JsonObject> which) {
        return MomentRoutes.list(db, db.where("moments", which), r, r.userOrNull());
    }
}
