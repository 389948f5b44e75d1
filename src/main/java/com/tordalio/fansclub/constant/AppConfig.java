package com.tordalio.fansclub.constant;

import com.tordalio.fansclub.AppBuildConfig;

/**
 * Server addresses and build switches. The backend is read from the system property
 * "fansclub.server" (default: a server on this machine), so no run contacts a fixed host.
 */
public class AppConfig {

    /**
     * Read once when the class loads; setting the property later does not change any address
     * below, as all of them derive from it.
     */
    private static final String SERVER = System.getProperty("fansclub.server", "http://127.0.0.1:8765");

    public static final boolean debug = AppBuildConfig.DEBUG;

    /**
     * WeChat mini-program type: 0 release, 1 test, 2 preview.
     */
    public static final int envFlag = 0;

    /**
     * Retrofit base; ApiService paths are relative to it.
     */
    public static final String API_BASE_URL = SERVER + "/";

    /**
     * Same server without the trailing slash; callers append "/...".
     */
    public static final String apiBaseUrl = SERVER;

    /**
     * Web pages (agreement, shared moments, team and party pages).
     */
    public static final String BASE_URL = SERVER + "/web";
    /**
     * WEB_BASE_URL and webBaseUrl are aliases of BASE_URL and always hold the same text.
     */
    public static final String WEB_BASE_URL = BASE_URL;
    public static final String webBaseUrl = BASE_URL;

    /**
     * MessageFormat patterns: {0} is the group-ready id.
     */
    public static final String teamPageUrl = BASE_URL + "/team/{0,number,#}";
    /**
     * Alias of teamPageUrl. The "#" pattern prints the id without grouping, so 12345 gives
     * ".../team/12345", not "12,345".
     */
    public static final String TEAM_PAGE_URL = teamPageUrl;

    /**
     * MessageFormat pattern: {0} is the room id, {1} the inviting user's id.
     */
    public static final String partyPageUrl = BASE_URL + "/party/{0}?userId={1,number,#}";

    public static final String OSS_BUCKET = "fansclub";
    public static final String OSS_URL = SERVER + "/oss/" + OSS_BUCKET;

    /**
     * Id of the official club that the club guide posts to.
     */
    public static final int officialClubId = 1;

    /**
     * User id of the official account, whose moments are marked as official.
     */
    public static final int officialUserId = 1;

    /**
     * The installed version; the update check offers only a version with a higher id.
     */
    public static final int versionCode = AppBuildConfig.VERSION_CODE;
}
