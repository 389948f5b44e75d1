/*
 * Hands an OkHttp callback's result to the helper's resultListener using helper.requestId. Errors
 * carry the status from toStatusCode both separately and inside the exception.
 */
package com.draleno.corelib.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class StringCallbackRelay3 implements Callback {
    final OkRequestHelper helper;

    StringCallbackRelay3(OkRequestHelper helper) {
        this.helper = helper;
    }

    public void onFailure(Call call, IOException e) {
        if (this.helper.resultListener != null) {
            this.helper.resultListener.onError(this.helper.requestId, this.helper.toStatusCode(e), new HttpException(this.helper.toStatusCode(e), e.getMessage()));
        }

    }

    public void onResponse(Call call, Response response) throws IOException {
        // The body string is consumed and transformed by processResponse in every case, and the
        // success flag is true only for code 200.
        String s = response.body().string();
        s = this.helper.processResponse(s);
        if (this.helper.resultListener != null) {
            this.helper.resultListener.onResponse(this.helper.requestId, 200 == response.code(), response.code(), s);
        }

    }
}
