package com.draleno.corelib.http;

import android.util.Pair;

import com.draleno.corelib.http.interf.CombinedListener;
import com.draleno.corelib.http.interf.DownloadListener;
import com.draleno.corelib.http.interf.ResultListener;
import com.draleno.corelib.http.interf.StatusCode;
import com.draleno.corelib.util.Logger;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request's settings (url, parameters, headers, files, timeout) and listeners, and the shared
 * OkHttp client that runs it. Parameters go in the query string of a GET and in the body of the
 * other verbs; a POST with files is sent as multipart.
 */
public class OkRequestHelper {
    /**
     * Shared by all requests. Defaults are 10 s connect and 20 s read and write.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new LoggingInterceptor())
            .build();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    String url;
    String tag;
    boolean useCache = true;
    String cacheKey;
    int timeoutSeconds;
    /**
     * Insertion order is kept in the query string and body; adding a key again replaces its value.
     */
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    final List<FilePart> fileParts = new ArrayList<>();

    /**
     * Receives the outcome of a text request.
     */
    ResultListener resultListener;
    /**
     * Receives the progress and outcome of a file download.
     */
    DownloadListener downloadListener;
    /**
     * Receives upload progress and the outcome of an upload.
     */
    CombinedListener progressListener;
    int requestId;
    int callbackId;

    public OkRequestHelper() {
    }

    /**
     * Stops every queued and running request.
     */
    public static void cancelAll() {
        // Derived per-request clients share this dispatcher through newBuilder, so their calls are
        // stopped too.
        CLIENT.dispatcher().cancelAll();
    }

    static void reportError(HttpException exception, String url) {
        Logger.error("OkRequestHelper", url + " failed: " + exception.getMessage());
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParams(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    public void addHeaders(Map<String, String> values) {
        if (values != null) {
            headers.putAll(values);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * With useCache false the request always goes to the network; cacheKey also tags the request
     * when no tag is set.
     */
    public void setCache(boolean useCache, String cacheKey) {
        this.useCache = useCache;
        this.cacheKey = cacheKey;
    }

    /**
     * Files sent as multipart parts named "file".
     */
    public void setFiles(String[] paths) {
        if (paths != null) {
            for (String path : paths) {
                // Every file gets the same part name, "file".
                fileParts.add(new FilePart("file", null, path));
            }
        }
    }

    /**
     * Multipart parts as (part name, file path).
     */
    public void setFileParams(List<Pair<String, String>> parts) {
        if (parts != null) {
            for (Pair<String, String> part : parts) {
                fileParts.add(new FilePart(part.first, null, part.second));
            }
        }
    }

    /**
     * Multipart parts keyed by part name, each (file name, file path); the file name is sent as
     * given.
     */
    public void setFileMap(Map<String, Pair<String, String>> parts) {
        if (parts != null) {
            for (Map.Entry<String, Pair<String, String>> entry : parts.entrySet()) {
                // A null file name falls back to the file's own name when the body is built.
                fileParts.add(new FilePart(entry.getKey(), entry.getValue().first, entry.getValue().second));
            }
        }
    }

    public void setDownloadListener(CombinedListener listener) {
        this.progressListener = listener;
    }

    public void setResponseListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setCallback(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Connect, read and write timeout in seconds for this request; 0 keeps the defaults.
     */
    public void setTimeout(int seconds) {
        // Any value of 0 or below keeps the defaults; a positive value sets all three timeouts to
        // it.
        this.timeoutSeconds = seconds;
    }

    /**
     * Exceptions outside the listed types map to ERROR_OTHER.
     */
    StatusCode toStatusCode(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return StatusCode.ERROR_SOCKET_TIME_OUT;
        }
        if (e instanceof UnknownHostException) {
            return StatusCode.ERROR_CONNECTION_NONE;
        }
        if (e instanceof ConnectException) {
            return StatusCode.ERROR_CONNECTION;
        }
        if (e instanceof BindException) {
            return StatusCode.ERROR_BIND;
        }
        if (e instanceof MalformedURLException || e instanceof IllegalArgumentException) {
            return StatusCode.ERROR_URL;
        }
        if (e instanceof SecurityException) {
            return StatusCode.ERROR_PERMISSION_DENIED;
        }
        return StatusCode.ERROR_OTHER;
    }

    /**
     * The body text as listeners get it: null becomes "", a leading byte-order mark and outer
     * white space are dropped.
     */
    String processResponse(String body) {
        if (body == null) {
            return "";
        }
        if (body.startsWith("\uFEFF")) {
            body = body.substring(1);
        }
        return body.trim();
    }

    /**
     * Sends the request with the given verb; a JSON body, when given, replaces the parameters.
     */
    void enqueue(String method, RequestBody jsonBody, Callback callback) {
        Request request;
        try {
            request = buildRequest(method, jsonBody);
        } catch (IllegalArgumentException e) {
            // This failure is delivered at once on the calling thread, not an OkHttp thread, with
            // a null Call, so the callback must not depend on the call.
            callback.onFailure(null, new IOException("bad url: " + url, e));
            return;
        }
        client().newCall(request).enqueue(callback);
    }

    /**
     * Sends the request and waits for its body text; a non-2xx status is an HttpException.
     */
    String execute(String method) throws IOException {
        Response response = client().newCall(buildRequest(method, null)).execute();
        try {
            // The body is read before the status check so that the error body goes into the
            // exception.
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                // The status is carried as the cause, so callers catching IOException read it from
                // getCause.
                throw new IOException(new HttpException(response.code(), body));
            }
            return processResponse(body);
        } finally {
            // Closing in finally releases the connection on both the success and the error path.
            response.close();
        }
    }

    private OkHttpClient client() {
        // newBuilder shares the pool, dispatcher and interceptors, so a custom timeout changes
        // only the timeouts.
        if (timeoutSeconds <= 0) {
            return CLIENT;
        }
        return CLIENT.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    private Request buildRequest(String method, RequestBody jsonBody) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // tag wins over cacheKey when both are set.
        if (tag != null || cacheKey != null) {
            builder.tag(tag != null ? tag : cacheKey);
        }
        if (!useCache) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        // A GET sends its params in the query and ignores the JSON body and the files.
        if ("GET".equals(method)) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("bad url: " + url);
            }
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        // Precedence: JSON body, then multipart when files are set, otherwise a form of the
        // params.
        RequestBody body = jsonBody != null ? jsonBody : fileParts.isEmpty() ? formBody() : multipartBody();
        return builder.url(url).method(method, body).build();
    }

    private RequestBody formBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Null values are sent as empty strings.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return form.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Params go before the file parts and keep their insertion order.
            multipart.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        for (FilePart part : fileParts) {
            File file = new File(part.path);
            String fileName = part.fileName != null ? part.fileName : file.getName();
            // The file is read when the body is written, so it must still exist at send time; if
            // it does not, the request fails.
            multipart.addFormDataPart(part.name, fileName, RequestBody.create(OCTET_STREAM, file));
        }
        return multipart.build();
    }

    private static final class FilePart {
        final String name;
        /**
         * Null means the name of the file at path is used.
         */
        final String fileName;
        final String path;

        FilePart(String name, String fileName, String path) {
            this.name = name;
            this.fileName = fileName;
            this.path = path;
        }
    }
}
