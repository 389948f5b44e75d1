/*
 * Callback contract that combines a parsed response, transfer progress and errors, each tagged
 * with the request id.
 */
package com.draleno.corelib.http.interf;

import com.draleno.corelib.http.HttpException;

public interface CombinedListener {
    void onResponse(int requestId, boolean success, int code, String body);

    void onProgress(int requestId, long current, long total);

    void onError(int requestId, HttpException exception);
}
