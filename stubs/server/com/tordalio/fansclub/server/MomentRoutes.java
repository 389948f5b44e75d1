package com.tordalio.fansclub.server;

/**
 * Routes of moments, comments, likes, reports, publishing, sharing, web pages, video.
 */
class MomentRoutes {

    static void register(StandInServer s) {
        Store db = s.store;
    }
}
