/*
 * Classifies request outcomes and pairs each constant with a short English message. Callbacks
 * attach these to HttpException and to ResultListener errors.
 */
package com.draleno.corelib.http.interf;

public enum StatusCode {
    OK("success"),
    ERROR_PARAM("param error"),
    ERROR_URL("url error"),
    ERROR_SERVER("server error"),
    ERROR_CONNECTION("connection error"),
    ERROR_CONNECTION_NONE("no connection error"),
    ERROR_BIND("bind error"),
    ERROR_SOCKET_TIME_OUT("socket time out error"),
    ERROR_PERMISSION_DENIED("permission denied error"),
    ERROR_OTHER("unknown error");

    private String msg;

    private StatusCode(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the fixed text given to the constant; for example, ERROR_BIND gives "bind error".
     */
    public String getMsg() {
        return this.msg;
    }
}
