/*
 * An OkHttp interceptor that lets the request proceed unchanged and replaces the response body
 * with a ProgressResponseBody. Reading that body then reports progress to the helper's download
 * listener under the helper's callback id.
 */
package com.draleno.corelib.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class ProgressInterceptor implements Interceptor {

    final OkRequestHelper helper;

    ProgressInterceptor(OkRequestHelper helper) {
        this.helper = helper;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // The listener and id are read from the helper each time a response passes through, so
        // changes made to the helper before the call completes take effect.
        return originalResponse.newBuilder()
                .body(new ProgressBodies.ProgressResponseBody(helper.callbackId, originalResponse.body(), helper.downloadListener)).build();
    }
}
