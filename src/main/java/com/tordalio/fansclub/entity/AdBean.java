/*
 * Carries one opening ad image address; url has no setter, so only reflection can fill it.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * An opening ad image.
 */
public class AdBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
