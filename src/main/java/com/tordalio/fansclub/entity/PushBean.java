package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * Payload of a push message; type 1 carries no redirection.
 */
public class PushBean implements Serializable {

    private int type;
    /**
     * Expect null for type 1, so test the type or check for null before following it.
     */
    private RedirectionBean redirection;

    public int getType() {
        return type;
    }

    public RedirectionBean getRedirection() {
        return redirection;
    }
}
