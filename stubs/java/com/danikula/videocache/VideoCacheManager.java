// Stands in for the video cache (com.danikula.videocache), which is not served. Its one caller,
// the ijkplayer wrapper, asks for the address to play a video from. Nothing in the app fills a
// cache and the ijkplayer stand-in downloads nothing, so there is never a cached copy to offer:
// the address is the one given, which plays as it is.
package com.danikula.videocache;

public class VideoCacheManager {

    private static final VideoCacheManager INSTANCE = new VideoCacheManager();

    private VideoCacheManager() {
    }

    public static VideoCacheManager getInstance() {
        return INSTANCE;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
