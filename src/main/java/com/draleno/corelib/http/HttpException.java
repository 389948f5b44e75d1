package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.StatusCode;

/**
 * A failed request: either an HTTP status with the error body, or a transport failure category.
 */
public class HttpException extends Exception {
    private final int code;
    private final StatusCode statusCode;

    public HttpException(String message) {
        this(-1, StatusCode.ERROR_OTHER, message);
    }

    public HttpException(int code, String message) {
        this(code, StatusCode.ERROR_SERVER, message);
    }

    public HttpException(StatusCode statusCode, String message) {
        this(-1, statusCode, message);
    }

    private HttpException(int code, StatusCode statusCode, String message) {
        super(message);
        this.code = code;
        this.statusCode = statusCode;
    }

    /**
     * The HTTP status, or -1 when no response came.
     */
    public int getCode() {
        return code;
    }
}
