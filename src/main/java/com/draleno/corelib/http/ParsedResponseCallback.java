/*
 * Relays an OkHttp call result to the helper's progressListener under helper.requestId. Failures
 * become onError with the mapped status, and responses are read to text and passed through
 * helper.processResponse first.
 */
package com.draleno.corelib.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ParsedResponseCallback implements Callback {
    final OkRequestHelper helper;

    ParsedResponseCallback(OkRequestHelper helper) {
        this.helper = helper;
    }

    public void onFailure(Call call, IOException e) {
        if (this.helper.progressListener != null) {
            HttpException exception = new HttpException(this.helper.toStatusCode(e), e.getMessage());
            this.helper.progressListener.onError(this.helper.requestId, exception);
        }

    }

    public void onResponse(Call call, Response response) throws IOException {
        if (this.helper.progressListener != null) {
            // success is true only for exactly 200, so for example a 204 arrives with success
            // false and code 204.
            this.helper.progressListener.onResponse(this.helper.requestId, 200 == response.code(), response.code(), this.helper.processResponse(response.body().string()));
        } else {
            response.close();
        }

    }
}
