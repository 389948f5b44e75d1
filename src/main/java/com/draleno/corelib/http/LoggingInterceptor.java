package com.draleno.corelib.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reports every non-successful response to the helper's error reporting and still returns it
 * unchanged.
 */
class LoggingInterceptor implements Interceptor {
    LoggingInterceptor() {
    }

    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.X()) {
            OkRequestHelper.reportError(new HttpException("http response code:" + response.T()), response.ea().h().toString());
        }

        return response;
    }
}
