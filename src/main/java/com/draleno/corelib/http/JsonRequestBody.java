/*
 * Request body that labels its content as UTF-8 JSON and writes the stored string's bytes to the
 * sink on each writeTo call.
 */
package com.draleno.corelib.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

class JsonRequestBody extends RequestBody {
    final String content;
    final OkRequestHelper helper;

    JsonRequestBody(OkRequestHelper helper, String content) {
        this.helper = helper;
        this.content = content;
    }

    public MediaType contentType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(this.content.getBytes());
    }
}
