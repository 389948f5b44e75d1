package com.tordalio.fansclub.server;

/**
 * Routes of the start, the account and the home screen (opening ads, ...).
 */
class AccountRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
        // The opening ads: every stored ad image.
        s.route("GET", "appOpeningAd", r -> Store.array(db.table("ads")));
    }
}
