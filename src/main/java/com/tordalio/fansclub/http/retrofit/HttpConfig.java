/*
 * Network settings RetrofitManager reads: timeouts in seconds (10 connect, 20 read and write),
 * plus the cache directory name and its 50 MiB size.
 */
package com.tordalio.fansclub.http.retrofit;

public class HttpConfig {

    public static final boolean DEBUG = false;


    public static final String CACHE_NAME = "com.draleno.corelibHttpCache";

    public static final long CACHE_SIZE = 50 * 1024 * 1024;

    public static long CONNECT_TIMEOUT = 10;

    public static long READ_TIMEOUT = 20;

    public static long WRITE_TIMEOUT = 20;
}
