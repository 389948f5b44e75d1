/*
 * Read-only, Serializable pair of a tag's numeric id and its text; no setters exist, so only
 * reflection fills both fields.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * A tag of a club.
 */
public class ClubTagsBean implements Serializable {

    private int id;
    private String tag;

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
