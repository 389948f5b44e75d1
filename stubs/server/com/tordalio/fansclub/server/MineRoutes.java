package com.tordalio.fansclub.server;

/**
 * Routes of messages, notifications, push, profile, settings.
 */
class MineRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
    }
}
