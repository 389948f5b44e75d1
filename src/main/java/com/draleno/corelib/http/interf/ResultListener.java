/*
 * Receives a request's response text or its error, with the error carrying a StatusCode alongside
 * the exception.
 */
package com.draleno.corelib.http.interf;

import com.draleno.corelib.http.HttpException;

public interface ResultListener {
    void onResponse(int requestId, boolean success, int code, String body);

    void onError(int requestId, StatusCode statusCode, HttpException exception);
}
