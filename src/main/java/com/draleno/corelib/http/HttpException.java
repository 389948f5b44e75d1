package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.StatusCode;

/**
 * A failed request: either an HTTP status with the error body, or a transport failure category.
 */
public class HttpException extends Exception {
    private final int code;

    public HttpException(String message) {
        this(-1, message);
    }

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A transport failure; callers name its category, which nothing reads back. */
    public HttpException(StatusCode statusCode, String message) {
        // The category is dropped, so getCode is always -1 here.
        this(-1, message);
    }

    /**
     * The HTTP status, or -1 when no response came.
     */
    public int getCode() {
        return code;
    }
}
