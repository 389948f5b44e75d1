package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.TextListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;

import org.json.JSONObject;

/**
 * The app's request verbs over {@link OkRequestHelper}. The asynchronous ones report the body text,
 * or the failure, to a {@link TextListener} under the request id given, on an OkHttp thread.
 */
public class HttpUtils {

    /**
     * GET with the parameters in the query; returns the body text and throws on failure.
     */
    public static String requestString(String url, Map<String, String> params) throws IOException {
        // A non-2xx status comes as an IOException whose cause is an HttpException with the status
        // and the error body.
        return helper(url, params).execute("GET");
    }

    /**
     * GET with the parameters in the query; returns the body text, or null when it failed.
     */
    public static String getString(String url, Map<String, String> params) {
        try {
            return requestString(url, params);
        } catch (IOException | IllegalArgumentException e) {
            OkRequestHelper.reportError(new HttpException(e.getMessage()), url);
            return null;
        }
    }

    /**
     * Each call builds its own helper, so settings are never shared between requests.
     */
    public static void requestAsync(String url, int requestId, TextListener listener, Map<String, String> params) {
        OkRequestHelper helper = helper(url, params);
        helper.requestId = requestId;
        helper.setCallback(new SafeCallback(listener));
        helper.enqueue("GET", null, new StringCallbackRelay1(helper));
    }

    public static void request(String url, int requestId, TextListener listener, Map<String, String> params) {
        OkRequestHelper helper = helper(url, params);
        helper.requestId = requestId;
        helper.setCallback(new ForwardingCallbackE(listener));
        helper.enqueue("GET", null, new StringCallbackRelay4(helper));
    }

    /**
     * POST with the parameters as a form body.
     */
    public static void post(String url, int requestId, TextListener listener, Map<String, String> params) {
        OkRequestHelper helper = helper(url, params);
        helper.requestId = requestId;
        helper.setCallback(new ForwardingCallback(listener));
        helper.enqueue("POST", null, new StringCallbackRelay2(helper));
    }

    /**
     * PUT with the parameters as a form body.
     */
    public static void put(String url, int requestId, TextListener listener, Map<String, String> params) {
        OkRequestHelper helper = helper(url, params);
        helper.requestId = requestId;
        helper.setCallback(new ForwardingCallbackD(listener));
        helper.enqueue("PUT", null, new StringCallbackRelay3(helper));
    }

    /**
     * DELETE with the parameters as a form body.
     */
    public static void delete(String url, int requestId, TextListener listener, Map<String, String> params) {
        OkRequestHelper helper = helper(url, params);
        helper.requestId = requestId;
        helper.setCallback(new ForwardingCallbackF(listener));
        helper.enqueue("DELETE", null, new StringCallbackRelay5(helper));
    }

    /**
     * POST of the JSON object as the body; a non-empty tag tags the request.
     */
    public static void postJson(String url, int requestId, String tag, TextListener listener, JSONObject json) {
        OkRequestHelper helper = helper(url, null);
        helper.requestId = requestId;
        // A null or empty tag leaves the request untagged, unless a cacheKey is set.
        if (tag != null && !tag.isEmpty()) {
            helper.setTag(tag);
        }
        helper.setCallback(new LoggingFailureCallback(listener));
        Callback relay = new StringCallbackRelay6(helper);
        // A null JSON object is sent as "{}". The JSON body replaces any parameters.
        helper.enqueue("POST", new JsonRequestBody(helper, json == null ? "{}" : json.toString()), relay);
    }

    private static OkRequestHelper helper(String url, Map<String, String> params) {
        OkRequestHelper helper = new OkRequestHelper();
        helper.setUrl(url);
        // Null params are allowed; addParams skips them.
        helper.addParams(params);
        return helper;
    }
}
