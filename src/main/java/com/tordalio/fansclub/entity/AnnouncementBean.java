/*
 * Read-only holder of an announcement's title and body; with no setters, both stay null unless
 * reflection fills them.
 */
package com.tordalio.fansclub.entity;

/**
 * A club announcement.
 */
public class AnnouncementBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
