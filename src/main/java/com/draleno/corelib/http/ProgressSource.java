/*
 * Counts the bytes read from a download body. After every read, including the final one at the end
 * of the stream, it reports the running count and the delegate's content length to the response
 * body's DownloadListener.
 */
package com.draleno.corelib.http;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * 统计读取进度的Source
 */
class ProgressSource extends ForwardingSource {
    final ProgressBodies.ProgressResponseBody responseBody;
     long bytesRead = 0;

    ProgressSource(ProgressBodies.ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesReadTemp = super.read(sink, byteCount);
        // read() returns the number of bytes read, or -1 if this source is exhausted.
         long fullLength = 0;
        //增加当前读取的字节数，如果读取完成了read会返回-1
        bytesRead += bytesReadTemp != -1 ? bytesReadTemp : 0;
        // A read at the end of the stream adds nothing, so the listener gets one more call with
        // the final total. For example, a 10-byte body read as 8, then 2, then -1 reports 8, 10
        // and 10. The length is -1 when the delegate does not know it.
        if (responseBody.listener != null) {
            fullLength = responseBody.delegate.contentLength();
            responseBody.listener.onProgress(responseBody.callbackId, bytesRead, fullLength);
        }
        return bytesReadTemp;
    }
}
