package com.tordalio.fansclub.server;

import com.google.gson.JsonObject;

/**
 * Routes of the start, the account and the home screen: opening ads, login, profile.
 */
class AccountRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
        // The opening ads: every stored ad image.
        s.route("GET", "appOpeningAd", r -> Store.array(db.table("ads")));
        // Password login (phone + password); answers the new token.
        s.route("POST", "user/appLogin", r -> {
            JsonObject user = db.first("users", "phone", r.need("phone"));
            if (user == null || !r.need("password").equals(user.get("password").getAsString())) {
                throw new StandInServer.Refusal(400, "手机号或密码错误");
            }
            return token(db, user);
        });
        // The signed-in user's own profile.
        s.route("GET", "user/profile", r -> profile(r.user()));
    }

    static JsonObject token(Store db, JsonObject user) {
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
}
