/*
 * Wraps OkHttp request and response bodies so that the bytes passing through them are counted and
 * reported. ProgressRequestBody routes writeTo through a ProgressSink, which reports bytes sent to
 * a CombinedListener. ProgressResponseBody routes source() through a ProgressSource, which reports
 * bytes read to a DownloadListener. Both bodies keep the delegate's length and media type, and
 * every report carries the body's callbackId.
 */
package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.CombinedListener;
import com.draleno.corelib.http.interf.DownloadListener;
import com.draleno.corelib.http.interf.StatusCode;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class ProgressBodies {

    public static class ProgressRequestBody extends RequestBody {

        private final RequestBody delegate;
        /**
         * ProgressSink reads this on every write. When it is null, bytes are still counted but
         * nothing is reported.
         */
        final CombinedListener listener;
        final int callbackId;
        /**
         * Holds the buffered wrapper made by the most recent writeTo call.
         */
        private BufferedSink bufferedSink;

        public ProgressRequestBody(int callbackId, RequestBody delegate,
                                   CombinedListener listener) {
            this.callbackId = callbackId;
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public long contentLength() throws IOException {
            // The delegate's length is reported unchanged, so the byte count ProgressSink reaches
            // matches the total it reports.
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            try {
                // The buffered wrapper is built on each call, so every call writes through the
                // sink it was given.
                bufferedSink = Okio.buffer(wrapSink(sink));
                delegate.writeTo(bufferedSink);
                // Without this flush, bytes still held in the wrapper's buffer would neither reach
                // the real sink nor be counted by ProgressSink.
                bufferedSink.flush();
            } catch (Exception e) {
                // The stack trace is printed and the same exception is rethrown, so the request
                // still fails as it would without the wrapper.
                e.printStackTrace();
                throw e;
            }
        }

        private Sink wrapSink(Sink sink) {
            return new ProgressSink(this, sink);
        }
    }

    public static class ProgressResponseBody extends ResponseBody {

        private BufferedSource bufferedSource;
        /**
         * ProgressSource asks this delegate for the total length on every read.
         */
        final ResponseBody delegate;
        final DownloadListener listener;
        final int callbackId;

        public ProgressResponseBody(int callbackId, ResponseBody delegate,
                                    DownloadListener listener) {
            this.callbackId = callbackId;
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is made once and cached, so repeated source() calls share one
            // read position and one byte count. A new wrapper on each call would restart the count
            // at zero.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(delegate.source()));
            }
            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return new ProgressSource(this, source);
        }
    }

    /**
     * Callback type for progress carrying a done flag, plus a failure hook keyed by callback id.
     */
    public interface ProgressListener {
        /**
         * 进度回调
         *
         * @param progress 当前进度
         * @param total    总长度
         * @param done     是否完成
         */
        void onProgress(long progress, long total, boolean done);

        /**
         * Reports a failure for the given callback id with a status code and a text message.
         */
        void onFailure(int callbackId, StatusCode code, String message);
    }
}
