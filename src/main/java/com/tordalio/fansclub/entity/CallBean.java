package com.tordalio.fansclub.entity;

/**
 * Result of a like or unlike: after is the like state once the call is done (1 liked, 0 not).
 */
public class CallBean {

    /**
     * An unset field stays 0, which reads as not liked.
     */
    private int after;

    public int getAfter() {
        return after;
    }
}
