package com.tordalio.fansclub.entity;

/**
 * Unread counts shown on the message badge.
 */
public class UnreadBean {

    /**
     * Two separate counts, notices and a total. Both stay 0 when absent.
     */
    private int unreadNoticeNum;
    private int totalCount;

    public int getUnreadNoticeNum() {
        return unreadNoticeNum;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
