/*
 * Fluent front end for configuring a single OkRequestHelper. create() makes a builder holding a
 * fresh helper, and each setter passes its value straight to that same helper and returns the
 * builder for chaining. getHelper() hands the configured helper over. The builder does no
 * validation or ordering of its own, so defaults, repeated calls and which listener is used are
 * all decided by OkRequestHelper.
 */
package com.draleno.corelib.http;

import android.util.Pair;

import com.draleno.corelib.http.interf.CombinedListener;
import com.draleno.corelib.http.interf.DownloadListener;
import com.draleno.corelib.http.interf.ResultListener;

import java.util.List;
import java.util.Map;

public class RequestBuilder {

    private OkRequestHelper helper = null;

    /**
     * The constructor is private, so builders come only from create(), and each builder owns
     * exactly one helper.
     */
    private RequestBuilder() {
        helper = new OkRequestHelper();
    }

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public RequestBuilder addParam(String key, String value) {
        helper.addParam(key, value);
        return this;
    }

    public RequestBuilder addHeaders(Map<String, String> headers) {
        helper.addHeaders(headers);
        return this;
    }

    public RequestBuilder setUrl(String value) {
        helper.setUrl(value);
        return this;
    }

    public RequestBuilder setTag(String value) {
        helper.setTag(value);
        return this;
    }

    public RequestBuilder setCache(boolean state, String keyCache) {
        helper.setCache(state, keyCache);
        return this;
    }

    public RequestBuilder addParams(Map<String, String> value) {
        helper.addParams(value);
        return this;
    }

    public RequestBuilder setFiles(String[] value) {
        helper.setFiles(value);
        return this;
    }

    public RequestBuilder setFileParams(List<Pair<String, String>> value) {
        helper.setFileParams(value);
        return this;
    }

    public RequestBuilder setFileMap(Map<String, Pair<String, String>> value) {
        helper.setFileMap(value);
        return this;
    }

    /**
     * The listener types look swapped: setDownloadListener takes a CombinedListener and
     * setResponseListener takes a DownloadListener. Each is passed to the helper method of the
     * same name.
     */
    public RequestBuilder setDownloadListener(CombinedListener listener) {
        helper.setDownloadListener(listener);
        return this;
    }

    public RequestBuilder setResponseListener(DownloadListener listener) {
        helper.setResponseListener(listener);
        return this;
    }

    public RequestBuilder setCallback(ResultListener callback) {
        helper.setCallback(callback);
        return this;
    }

    public RequestBuilder setTimeout(int connection) {
        helper.setTimeout(connection);
        return this;
    }

    /**
     * Returns the builder's own helper, so any later builder calls still change what the caller
     * received.
     */
    public OkRequestHelper getHelper() {
        return helper;
    }
}
