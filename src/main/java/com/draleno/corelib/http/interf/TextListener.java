/*
 * Callback pair for a request that yields either text or an exception, tagged by request id.
 */
package com.draleno.corelib.http.interf;

public interface TextListener {
    void onText(int requestId, String text);

    void onException(int requestId, Exception exception);
}
