/*
 * Holds a server reply: an int code, a message string and an untyped data list, with getters and
 * setters so a converter can fill it.
 */
package com.tordalio.fansclub.api;

import java.util.List;

public class ApiResult {

    private int code;
    private String message;
    private List<?> data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }
}
