package com.tordalio.fansclub.server;

/**
 * Routes of clubs, club members, search, tags.
 */
class ClubRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
    }
}
