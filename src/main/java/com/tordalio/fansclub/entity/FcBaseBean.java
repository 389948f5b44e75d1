package com.tordalio.fansclub.entity;

/**
 * Envelope of every backend reply: errcode 0 is success, 409 asks for a new login.
 */
public class FcBaseBean<T> {

    /**
     * An unset errcode stays 0, which reads as success.
     */
    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
