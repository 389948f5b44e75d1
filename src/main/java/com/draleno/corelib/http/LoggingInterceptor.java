/*
 * Passes each request through the chain unchanged. For any response outside the 2xx range, it
 * sends an HttpException naming the code, together with the request URL, to
 * OkRequestHelper.reportError.
 */
package com.draleno.corelib.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class LoggingInterceptor implements Interceptor {
    LoggingInterceptor() {
    }

    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            OkRequestHelper.reportError(new HttpException("http response code:" + response.code()), response.request().url().toString());
        }

        // The response is returned as received in both cases, so the logging never changes what
        // callers get.
        return response;
    }
}
