package com.tordalio.fansclub.server;

/**
 * Routes of chat rooms, parties, matching, emoticons, friends.
 */
class ImRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
    }
}
