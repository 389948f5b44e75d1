package com.tordalio.fansclub.server;

/**
 * Routes of groups and teams.
 */
class GroupRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
    }
}
