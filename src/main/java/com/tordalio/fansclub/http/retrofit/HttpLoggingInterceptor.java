/*
 * OkHttp interceptor that writes lines for each request and its response through a pluggable
 * Logger, at a detail chosen by Level. NONE passes calls straight through. Higher levels log the
 * method, the URL with a masked token, timing and size, and BODY also prints the response text.
 * The body text is read from a buffered copy, so the response returned downstream remains
 * readable.
 */
package com.tordalio.fansclub.http.retrofit;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /**
         * No logs.
         */
        NONE,
        /**
         * Logs request and response lines.
         */
        BASIC,
        /**
         * Logs request and response lines and an end marker.
         */
        HEADERS,
        /**
         * Logs request and response lines and the response body (if present).
         */
        BODY
    }

    public interface Logger {
        void log(String message);

        /**
         * A {@link Logger} that writes to Logcat.
         */
        Logger DEFAULT = new LogcatLogger();
    }

    private final Logger logger;
    /**
     * volatile so that a setLevel from another thread is seen by the next intercept call.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Change the level at which this interceptor logs.
     */

    public HttpLoggingInterceptor setLevel(Level level) {
        // Null is refused rather than treated as NONE.
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Read once, so one request is logged at a single level even if setLevel runs mid-call.
        Level level = this.level;

        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // Without a connection, which is null for interceptors added with addInterceptor, the
        // label defaults to HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

        String token = request.header("token");
        String url = request.url().toString();

        if (url.contains("?")) {
            url += "&";
        }else{
            url +="?";
        }

        // The token value itself is masked so it never reaches the log
        url +="token=" + (token == null || token.isEmpty() ? token : "***");

        String requestStartMessage = "--> "
                + request.method()
                + ' ' + url
                + ' ' + protocolName(protocol);

        // At BASIC the request body size goes on the start line; higher levels print no request
        // size.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // contentLength is -1 when the length is not known in advance, and is printed as
        // unknown-length.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        logger.log("<-- "
                + response.code()
                + ' ' + response.message()
                + ' ' + url
                + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')');

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                // Response headers are not logged.
            }

            // HEADERS stops at the end marker; BODY also stops there when the response has no
            // body, as for a HEAD request or a 204.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                logger.log("<-- END HTTP");
            } else if (bodyEncoded(response.headers())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // Buffers the whole body in memory; the clone below reads a copy, so the original
                // buffer still feeds the converter.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                // Uses the charset from Content-Type when one is given, UTF-8 otherwise.
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                // Skips the text when the body is declared empty; an unknown length (-1) still
                // prints.
                if (contentLength != 0) {
                    logger.log("");
                    logger.log(buffer.clone().readString(charset));
                }

                logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }

        return response;
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Only HTTP_1_0 prints as HTTP/1.0; every other protocol, HTTP/2 included, prints as HTTP/1.1.
     */
    private static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }
}
