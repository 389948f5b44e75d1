/*
 * Counts the bytes an upload writes through it. After each write, it reports the running total and
 * the request body's length to the body's CombinedListener.
 */
package com.draleno.corelib.http;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class ProgressSink extends ForwardingSink {
    final ProgressBodies.ProgressRequestBody requestBody;
     long bytesWritten = 0;
     long contentLength = 0;

    ProgressSink(ProgressBodies.ProgressRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        try {
            super.write(source, byteCount);
            // The total is fetched on the first write. An unknown length of -1 is kept, while a
            // length of 0 is fetched again on every write. For example, writes of 8192 and 1000
            // bytes to a 9192-byte body report (8192, 9192) and then (9192, 9192).
            if (contentLength == 0) {
                contentLength = requestBody.contentLength();
            }
            bytesWritten += byteCount;
            if (requestBody.listener != null) {
                requestBody.listener.onProgress(requestBody.callbackId, bytesWritten, contentLength);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
